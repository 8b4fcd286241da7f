/*
 * Calls the "notify-device" remote service: a ParametersIn carries longitude, latitude and a
 * resource id, NewInstance supplies the IService, and a ConnectionRunnable does the work inline or
 * on a one-thread executor, depending on the listener type. Longitude and latitude travel as Extra
 * headers, while the resource id is appended to the URL path, and the request goes through
 * Utility.retrievePostString. The JSON reply is parsed with Gson into
 * ParametersOut.SimplifiedMessage, whose data is a list of ResourceId, and its response field
 * selects onSuccess, onWarning or onError. An ERROR with code "1006" while a token is held
 * triggers one re-login by user type and one repeat of the same request.
 */
package soa.api.user.location;

import com.pelmerex.AsyncCallbackListener;
import com.pelmerex.GeoQAuthenticate;
import com.pelmerex.ICallbackListener;
import com.pelmerex.Utility;
import com.pelmerex.services.IService;
import com.pelmerex.services.IServiceFactory;
import com.pelmerex.services.IServiceParametersIn;
import com.pelmerex.services.IServiceParametersInFactory;
import com.pelmerex.services.IServiceParametersOut;
import com.pelmerex.services.IServiceParametersOutFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

public interface UserLocation_NotifyDeviceService {

	/**
	 * Last fixed URL segment; with base "B/", api "A" and resource id "42", the request goes to
	 * "B/json/exec/A/soa.api.user.location.notify-device/42".
	 */
	public static final String SERVICE = "soa.api.user.location.notify-device";
	
	public static class ParametersIn implements IServiceParametersIn {
		/**
		 * Shared by every ParametersIn and keyed by field names such as "i_resourceId";
		 * getParameterType gives null for other names.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		/**
		 * Only forwarded to Utility; the listener's type, not this flag, decides whether a worker
		 * thread is used.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/*
		 * input fields
		 */
		private String i_longitude = null;
		private String i_latitude = null;
		/**
		 * Not sent as a header: ConnectionRunnable appends it as is to the URL path, with no
		 * escaping in this code.
		 */
		private String i_resourceId = null;

		static {
			m_hmTypes.put("i_longitude", "java.lang.String");
			m_hmTypes.put("i_latitude", "java.lang.String");
			m_hmTypes.put("i_resourceId", "java.lang.String");
		}

		/**
		 * Builds a fresh service each time and hands it this object; results arrive only through
		 * listener.
		 */
		public void execute(GeoQAuthenticate auth,
				ICallbackListener listener) {
			NewInstance.getInstance().execute(auth, this, listener);
		}

		@Override
		public String getParameterType(String parameterName) {
			return m_hmTypes != null ? m_hmTypes.get(parameterName) : null;
		}

		@Override
		public String[] getParametersNames() {
			// Index i here matches index i of getParametersTypes; execute only checks this array
			// for null.
			return new String[] { "i_longitude", "i_latitude", "i_resourceId" };
		}

		@Override
		public String[] getParametersTypes() {
			return new String[] { "java.lang.String", "java.lang.String", "java.lang.String" };
		}

		/**
		 * Each with* method stores one option and returns this, so calls can be chained.
		 */
		public ParametersIn withAsynchronousExecution() {
			isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String exp) {
			scheduled = exp;
			return this;
		}

		public ParametersIn withTimeZone(String zone) {
			timezone = zone;
			return this;
		}

		public ParametersIn withExtra(String extraHeader) {
			extra = extraHeader;
			return this;
		}

		@Override
		public boolean isAsync() {
			return isAsync;
		}

		@Override
		public String getScheduled() {
			return scheduled;
		}

		@Override
		public String getTimeZone() {
			return timezone;
		}

		@Override
		public String getExtraHeader() {
			return extra;
		}


		/* Getters and setters */

		public String getLongitude() {
			return i_longitude;
		}

		/**
		 * Setters return this, so a request can be built as one chained expression ending in
		 * execute.
		 */
		public ParametersIn setLongitude(String value) {
			this.i_longitude = value;
			return this;
		}

		public String getLatitude() {
			return i_latitude;
		}

		public ParametersIn setLatitude(String value) {
			this.i_latitude = value;
			return this;
		}

		public String getResourceId() {
			return i_resourceId;
		}

		public ParametersIn setResourceId(String value) {
			this.i_resourceId = value;
			return this;
		}

	} // end of ParametersIn


	/**
	 * Passed to onSuccess and onWarning, holding either the parsed reply or a locally built error
	 * message.
	 */
	public static class ParametersOut implements IServiceParametersOut {

		/* simplified message instance */
		private SimplifiedMessage message = null;

		/*
		 * getters
		 */

		public SimplifiedMessage getMessage() {
			return message;
		}

		/*
		 * setters
		 */

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}

		/* define each incoming message as an inner class */

		public static class SimplifiedMessage extends Bean {

			/**
			 * Gson fills these fields by name; the response, message code and message text read by
			 * ConnectionRunnable come from Bean.
			 */
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Null when the reply has no data field.
			 */
			private List<ResourceId> data = null;
			private String ticket = null;
			private Paging paging = null;

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public Authenticate getAuthenticate() {
				return authenticate;
			}

			public void setAuthenticate(Authenticate authenticate) {
				this.authenticate = authenticate;
			}

			public List<ResourceId> getData() {
				return data;
			}

			public void setData(List<ResourceId> data) {
				this.data = data;
			}

			public String getTicket() {
				return ticket;
			}

			public void setTicket(String ticket) {
				this.ticket = ticket;
			}

			public Paging getPaging() {
				return paging;
			}

			public void setPaging(Paging paging) {
				this.paging = paging;
			}
		}
	} // end of ParametersOut

	public static class NewInstance {

		public static ParametersIn getInputData() {
			// The cast relies on getParemetersInInstance naming ParametersIn as the class to
			// create.
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		public static IService getInstance() {
			IServiceFactory.ServiceFactory sf = IServiceFactory.ServiceFactory.getInstance();
			sf.setImplementationClassName(Service.class.getName());
			return sf.create();
		}

		public static class Service implements IService {

			@Override
			public void execute(GeoQAuthenticate auth, IServiceParametersIn parametersIn,
					ICallbackListener listener) {
				// Exceptions from the inline execute() call become code "-1" here; the worker
				// thread's run() discards its own.
				try {

					/* create the connection runnable */
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(
							auth, parametersIn, listener);

					// An AsyncCallbackListener gets a new single-thread executor per call, and
					// shutdown lets that task finish; any other listener waits for the whole
					// request.
					if (listener instanceof AsyncCallbackListener) {
						/* create the thread */
						ExecutorService executor = Executors
								.newFixedThreadPool(1);
						/* execute the async service */
						executor.submit(connectionRunnable);

						/* ask the thread pool to stop when task is end */
						executor.shutdown();
					} else {
						/* execute the direct service */
						connectionRunnable.execute();
					}
				} catch (Exception ex) {
					/* fire internal error */
					listener.onError(new com.pelmerex.Error("-1",
							"Connection error"));
				}
			}

			@Override
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory pif = IServiceParametersInFactory.ServiceParametersInFactory
						.getInstance();
				pif.setImplementationClassName(ParametersIn.class.getName());
				return pif.create(); // return the implementation class for
										// ParametersIn
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory pof = IServiceParametersOutFactory.ServiceParametersOutFactory
						.getInstance();
				pof.setImplementationClassName(ParametersOut.class.getName());
				return pof.create(); // return the implementation class for
										// ParametersOut
			}

			/**
			 * Keeps references to the caller's objects, so the worker reads the input fields when
			 * it runs.
			 */
			public class ConnectionRunnable implements Runnable {

				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth,
						IServiceParametersIn parametersIn,
						ICallbackListener listener) {
					this.auth = auth;
					this.p_mapIn = parametersIn;
					this.listener = listener;
				}

				@Override
				public void run() {
					// Nothing escaping execute() reaches the listener from here.
					try {
						execute();
					} catch (Exception ex) {
						// exceptions from the worker thread are ignored
					}
				}

				/**
				 * Phase one builds the URL and headers and fetches the reply, with any exception
				 * reported as "-1"; phase two parses the reply and picks the callback.
				 */
				public void execute() throws Exception {

					/* create the output object instance */
					IServiceParametersOutFactory.ServiceParametersOutFactory pof = IServiceParametersOutFactory.ServiceParametersOutFactory
							.getInstance();
					pof.setImplementationClassName(ParametersOut.class
							.getName());
					// Made first so that each error branch can attach a message before calling the
					// listener.
					IServiceParametersOut out = pof.create();

					String url = null;
					ArrayList<Extra> headers = null;
					Gson gson = null;
					String messageReq = null;
					try {
						/*
						 * set up the url to consume the service: protocol
						 * address:port context api service
						 */
						url = auth.getURL() + "json/exec/" + auth.getApi()
								+ "/" + UserLocation_NotifyDeviceService.SERVICE;

						/* set up the parameters */
						headers = new ArrayList<Extra>();

						// This guard covers only the header and path steps: a null input still
						// throws at p_mapIn.isAsync() below and ends as "-1", as does an input of
						// another class at the casts.
						if (p_mapIn != null
								&& p_mapIn.getParametersNames() != null) {

							// A non-null String always passes the class-name test, String being
							// final, so this and the latitude block are plain null checks.
							if (((ParametersIn) p_mapIn).getLongitude() != null
									&& ((ParametersIn) p_mapIn)
											.getLongitude()
											.getClass()
											.getName()
											.equals("java.lang.String")) {
								// Headers go longitude first, then latitude; with only latitude
								// set, the list has one entry.
								headers.add(new Extra("longitude",
										((ParametersIn) p_mapIn).getLongitude()
												.toString()));
							}

							if (((ParametersIn) p_mapIn).getLatitude() != null
									&& ((ParametersIn) p_mapIn)
											.getLatitude()
											.getClass()
											.getName()
											.equals("java.lang.String")) {
								headers.add(new Extra("latitude",
										((ParametersIn) p_mapIn).getLatitude()
												.toString()));
							}

							/* the resource id is appended to the url path */
							if (((ParametersIn) p_mapIn).getResourceId() != null) {
								// The path is extended on url itself, so the retry below posts to
								// the same extended address.
								url += "/"
										+ ((ParametersIn) p_mapIn).getResourceId()
												.toString();
							}
						}

						gson = new Gson();
						// Reads the token at call time; the retry reuses url and headers but reads
						// the token again after re-login.
						messageReq = Utility.getInstance()
								.retrievePostString(
										url,
										auth.getToken(),
										p_mapIn.isAsync(),
										p_mapIn.getScheduled(),
										p_mapIn.getTimeZone(),
										p_mapIn.getExtraHeader(),
										headers);
						// A null reply is reported through a fresh message whose text is "ERROR";
						// the return keeps phase two from parsing null.
						if (messageReq == null) {
							/* processing errors */
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut) out).setMessage(message);
							listener.onError(new com.pelmerex.Error(message
									.getMessageCode(), message.getMessage()));
							return;
						}

					} catch (Exception ex) {
						/* processing errors */
						listener.onError(new com.pelmerex.Error("-1",
								"Connection error"));
						return;
					}

					try {
						ParametersOut.SimplifiedMessage message = null;

						// A null parse result makes getResponse() throw, ending in the final
						// catch.
						message = gson.fromJson(messageReq,
								ParametersOut.SimplifiedMessage.class);
						/* store output message in output object */
						((ParametersOut) out).setMessage(message);

						/*
						 * on error code 1006 log in again and repeat the request
						 */
						String response = message.getResponse();

						// A response outside "ERROR", "WARNING" and "OK", including null, fires no
						// callback.
						if ("ERROR".equals(response)) {
							// Other ERROR codes, or "1006" without a token, go straight to onError
							// with the reply's code and message.
							if ("1006"
									.equals(message.getMessageCode())
									&& auth.getToken() != null) {
								// Types 1 to 4 choose the login call; for other values no login
								// happens, but the request is still repeated.
								switch (auth.getUserType()) {
								case 1:
									auth.getLogin().loginAsApplication();
									break;
								case 3:
									auth.getLogin().loginAsDevice();
									break;
								case 2:
									auth.getLogin().loginAsUser();
									break;
								case 4:
									auth.getLogin().loginAsAnonymous();
									break;
								}

								// Single retry: a second "1006" is reported as an ordinary error.
								String messageReq2 = Utility
										.getInstance()
										.retrievePostString(
												url,
												auth.getToken(),
												p_mapIn.isAsync(),
												p_mapIn.getScheduled(),
												p_mapIn.getTimeZone(),
												p_mapIn.getExtraHeader(),
												headers);
								// A null retry reply falls through to the error callback below.
								if (messageReq2 != null) {
									try {
										// Replaces the stored message, so callbacks see the retry
										// reply; exceptions from those callbacks land in this
										// catch.
										message = gson.fromJson(messageReq2,
												ParametersOut.SimplifiedMessage.class);
										/* store output message in output object */
										((ParametersOut) out).setMessage(message);
										if ("ERROR"
												.equals(message.getResponse())) {
											/* fire the error callback */
											listener.onError(new com.pelmerex.Error(message
													.getMessageCode(), message
													.getMessage()));
											return;
										} else if ("WARNING"
												.equals(message.getResponse())) {
											/* fire the warning callback */
											listener.onWarning(out);
											return;
										} else if ("OK"
												.equals(message.getResponse())) {
											/* fire the success callback */
											listener.onSuccess(out);
											return;
										}
									} catch (Exception ex) {
										/* processing errors */
										ParametersOut.SimplifiedMessage message2 = new ParametersOut.SimplifiedMessage();
										message2.setMessage("ERROR");
										((ParametersOut) out).setMessage(message2);
										listener.onError(new com.pelmerex.Error(message2
												.getMessageCode(), message2
												.getMessage()));
										return;
									}
								}
								// Reached after a null retry reply or a retry response that none
								// of the checks matched; both fire the error callback.
								ParametersOut.SimplifiedMessage message3 = new ParametersOut.SimplifiedMessage();
								message3.setMessage("ERROR");
								((ParametersOut) out).setMessage(message3);
								listener.onError(new com.pelmerex.Error(message3
										.getMessageCode(), message3.getMessage()));
								return;
							}

							/* fire the error callback */
							listener.onError(new com.pelmerex.Error(message.getMessageCode(),
									message.getMessage()));
							return;
						} else if ("WARNING".equals(response)) {
							/* fire the warning callback */
							listener.onWarning(out);
							return;
						} else if ("OK".equals(response)) {
							/* fire the success callback */
							listener.onSuccess(out);
						}

						return;
					} catch (Exception ex) {
						/* processing errors */
						try {
							// Listener exceptions from the first dispatch land here too, so a
							// throwing onSuccess is followed by onError.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut) out).setMessage(message);

							/* fire the error callback */
							listener.onError(new com.pelmerex.Error(message.getMessageCode(),
									message.getMessage()));
						} catch (Exception ex2) {
							/* processing errors */
							listener.onError(new com.pelmerex.Error("-1",
									"Connection error"));
						}
						// If building or sending that error fails, the nested catch sends "-1" and
						// "Connection error", so onError can fire twice.
						return;
					}
				}
			}
		}
	}
}
