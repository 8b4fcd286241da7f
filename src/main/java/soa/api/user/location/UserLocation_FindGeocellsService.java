/*
 * Calls the "find-geocells" remote service: callers fill a ParametersIn with longitude, latitude,
 * neighbours and depth strings, then run it through the IService that NewInstance builds, passing
 * a listener for the result. Service.execute wraps the call in a ConnectionRunnable and runs it on
 * a one-thread executor when the listener is an AsyncCallbackListener, or inline on the caller's
 * thread otherwise. The runnable builds the endpoint URL from the GeoQAuthenticate, turns each set
 * input into an Extra header and passes them to Utility.retrieveGetString. It parses the returned
 * JSON with Gson into ParametersOut.SimplifiedMessage, whose data is a list of GeohashCell, and
 * the response field picks onSuccess, onWarning or onError. An ERROR with code "1006" while a
 * token is held triggers one re-login and one repeat of the same request.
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
import soa.api.geohash.GeohashCell;

public interface UserLocation_FindGeocellsService {

	/**
	 * Forms the last URL segment in ConnectionRunnable.execute; for example, base "B/" and api "A"
	 * give "B/json/exec/A/soa.api.user.location.find-geocells".
	 */
	public static final String SERVICE = "soa.api.user.location.find-geocells";
	
	public static class ParametersIn implements IServiceParametersIn {
		/**
		 * Static, so every ParametersIn shares one map; it is keyed by field names such as
		 * "i_depth", not by header names such as "depth".
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		/**
		 * This flag is only forwarded to Utility as an argument; whether the call runs on a worker
		 * thread is decided by the listener's type in Service.execute.
		 */
		private boolean isAsync = false;
		/**
		 * Scheduling expression, time zone and extra header text stay null until set and are
		 * passed through unchanged on both the first request and the retry.
		 */
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/*
		 * input fields
		 */
		private String i_longitude = null;
		/**
		 * A null input is left out of the request, while any non-null value, even an empty string,
		 * becomes a header.
		 */
		private String i_neighbours = null;
		private String i_depth = null;
		private String i_latitude = null;

		static {
			m_hmTypes.put("i_longitude", "java.lang.String");
			m_hmTypes.put("i_neighbours", "java.lang.String");
			m_hmTypes.put("i_depth", "java.lang.String");
			m_hmTypes.put("i_latitude", "java.lang.String");
		}

		/**
		 * Builds a fresh service through NewInstance and runs it with this object, so results
		 * arrive only through listener, either inline or on a worker thread.
		 */
		public void execute(GeoQAuthenticate auth,
				ICallbackListener listener) {
			NewInstance.getInstance().execute(auth, this, listener);
		}

		@Override
		public String getParameterType(String parameterName) {
			// An unknown name gives null; "i_latitude" gives "java.lang.String".
			return m_hmTypes != null ? m_hmTypes.get(parameterName) : null;
		}

		@Override
		public String[] getParametersNames() {
			// Index i here matches index i of getParametersTypes; ConnectionRunnable only checks
			// this array for null and never iterates it.
			return new String[] { "i_longitude", "i_neighbours", "i_depth", "i_latitude" };
		}

		@Override
		public String[] getParametersTypes() {
			return new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" };
		}

		/**
		 * Each with* method stores one option and returns this, so options can be chained before
		 * execute.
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
		 * Setters also return this, so a request can be written as
		 * getInputData().setLatitude(..).setLongitude(..).execute(auth, listener).
		 */
		public ParametersIn setLongitude(String value) {
			this.i_longitude = value;
			return this;
		}

		public String getNeighbours() {
			return i_neighbours;
		}

		public ParametersIn setNeighbours(String value) {
			this.i_neighbours = value;
			return this;
		}

		public String getDepth() {
			return i_depth;
		}

		public ParametersIn setDepth(String value) {
			this.i_depth = value;
			return this;
		}

		public String getLatitude() {
			return i_latitude;
		}

		public ParametersIn setLatitude(String value) {
			this.i_latitude = value;
			return this;
		}

	} // end of ParametersIn


	/**
	 * Passed to onSuccess and onWarning; ConnectionRunnable stores either the parsed reply here or
	 * a locally built message when the call or the parsing fails.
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
			 * Gson fills these fields by name from the reply; the response, message code and
			 * message text read by ConnectionRunnable are inherited from Bean.
			 */
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Stays null when the reply carries no data field.
			 */
			private List<GeohashCell> data = null;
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

			public List<GeohashCell> getData() {
				return data;
			}

			public void setData(List<GeohashCell> data) {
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
			// The cast relies on getParemetersInInstance naming ParametersIn as the class the
			// factory creates.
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
				// On the inline path, exceptions from connectionRunnable.execute() end in the
				// catch below as code "-1"; on the worker thread, run() discards them instead.
				try {

					/* create the connection runnable */
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(
							auth, parametersIn, listener);

					// A new single-thread executor is made for each async call; shutdown lets the
					// submitted task finish and then lets the thread end, while a non-async
					// listener blocks the caller for the whole request.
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
			 * Holds references, not copies, to auth, the input and the listener, so the worker
			 * reads the ParametersIn fields only when it runs.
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
					// Exceptions escaping execute() are dropped here, so on the async path a
					// failure that execute does not report itself produces no callback.
					try {
						execute();
					} catch (Exception ex) {
						// exceptions from the worker thread are ignored
					}
				}

				/**
				 * Runs in two phases: the first builds the URL and headers and fetches the reply,
				 * and any exception there gives onError("-1", "Connection error"). The second
				 * parses the reply and fires the matching callback.
				 */
				public void execute() throws Exception {

					/* create the output object instance */
					IServiceParametersOutFactory.ServiceParametersOutFactory pof = IServiceParametersOutFactory.ServiceParametersOutFactory
							.getInstance();
					pof.setImplementationClassName(ParametersOut.class
							.getName());
					// Created up front so that every branch, error branches included, can attach a
					// message to it before firing a callback.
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
								+ "/" + UserLocation_FindGeocellsService.SERVICE;

						/* set up the parameters */
						headers = new ArrayList<Extra>();

						// p_mapIn is not null-checked: a null input makes this call throw, and an
						// input that is not a ParametersIn makes the casts below throw, both
						// ending in the "-1" catch.
						if (p_mapIn.getParametersNames() != null) {

							// The field is declared String and String is final, so the class-name
							// test holds for any non-null value and this check reduces to a null
							// check; the three blocks below work the same way.
							if (((ParametersIn) p_mapIn).getLongitude() != null
									&& ((ParametersIn) p_mapIn)
											.getLongitude()
											.getClass()
											.getName()
											.equals("java.lang.String")) {
								// Headers are added in the order longitude, neighbours, depth,
								// latitude; with only depth "6" and latitude "51.5" set, the list
								// is [depth=6, latitude=51.5].
								headers.add(new Extra("longitude",
										((ParametersIn) p_mapIn).getLongitude()
												.toString()));
							}

							if (((ParametersIn) p_mapIn).getNeighbours() != null
									&& ((ParametersIn) p_mapIn)
											.getNeighbours()
											.getClass()
											.getName()
											.equals("java.lang.String")) {
								headers.add(new Extra("neighbours",
										((ParametersIn) p_mapIn).getNeighbours()
												.toString()));
							}

							if (((ParametersIn) p_mapIn).getDepth() != null
									&& ((ParametersIn) p_mapIn)
											.getDepth()
											.getClass()
											.getName()
											.equals("java.lang.String")) {
								headers.add(new Extra("depth",
										((ParametersIn) p_mapIn).getDepth()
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
						}

						gson = new Gson();
						// The URL and header list built above are reused unchanged by the retry,
						// but the token is read again at each call, so the retry sends the token
						// set by the re-login.
						messageReq = Utility.getInstance().retrieveGetString(
								url, auth.getToken(),
								p_mapIn.isAsync(),
								p_mapIn.getScheduled(),
								p_mapIn.getTimeZone(),
								p_mapIn.getExtraHeader(),
								headers);

						// A null reply is reported through a fresh SimplifiedMessage whose message
						// text is "ERROR" and whose code is not set here; the return keeps the
						// second phase from parsing null.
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

						// If parsing yields null, message.getResponse() below throws and the final
						// catch reports an error.
						message = gson.fromJson(messageReq,
								ParametersOut.SimplifiedMessage.class);
						/* store output message in output object */
						((ParametersOut) out).setMessage(message);

						/*
						 * on error code 1006 log in again and repeat the request
						 */
						String response = message.getResponse();

						// Any other response value, including null, fires no callback and ends at
						// the final return.
						if ("ERROR".equals(response)) {
							// Any other ERROR, or "1006" with a null token, goes straight to
							// onError with the reply's own code and message.
							if ("1006"
									.equals(message.getMessageCode())
									&& auth.getToken() != null) {
								// User types 1 to 4 pick the login call; any other value logs in
								// nowhere, yet the request is still repeated once.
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

								// This is the only retry: a second "1006" is handled as a plain
								// error, with no further login.
								String messageReq2 = Utility.getInstance()
										.retrieveGetString(
												url,
												auth.getToken(),
												p_mapIn.isAsync(),
												p_mapIn.getScheduled(),
												p_mapIn.getTimeZone(),
												p_mapIn.getExtraHeader(),
												headers);
								// A null retry reply is reported through the error callback.
								if (messageReq2 != null) {
									// The parsed retry reply replaces the stored message, so
									// onSuccess and onWarning see the retry result; this catch
									// also covers exceptions thrown by those callbacks.
									try {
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
										}

										// A retry response outside the three handled values
										// returns here with no callback.
										return;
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
								ParametersOut.SimplifiedMessage message2 = new ParametersOut.SimplifiedMessage();
								message2.setMessage("ERROR");
								((ParametersOut) out).setMessage(message2);
								listener.onError(new com.pelmerex.Error(message2
										.getMessageCode(), message2.getMessage()));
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
							// Also reached when a listener callback above throws, so a listener
							// that throws in onSuccess then receives onError as well.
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
						// If building or firing that error throws, the nested catch reports "-1"
						// and "Connection error", so onError can be called twice for one request.
						return;
					}
				}
			}
		}
	}
}
