/*
 * Sends the user-update request and reports its outcome to an ICallbackListener. ParametersIn
 * collects six optional string inputs plus call options. NewInstance obtains the IService from a
 * factory, and Service.execute runs a ConnectionRunnable either on a one-thread executor (for an
 * AsyncCallbackListener) or on the caller's thread. The runnable sends five of the inputs as Extra
 * headers and the resource id as a trailing path segment. It posts the request, parses the JSON
 * reply into ParametersOut.SimplifiedMessage and dispatches to onError, onWarning or onSuccess by
 * the response field. An ERROR with code 1006 while a token is held causes one re-login and one
 * repeat of the same request.
 */
package soa.api.user;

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

public interface User_UpdateService {
	/**
	 * This is the endpoint's service segment. With URL "U/", API "A" and resource id "7", the
	 * request goes to "U/json/exec/A/soa.api.user.update/7".
	 */
	public static final String SERVICE = "soa.api.user.update";


	/**
	 * This object is handed to onWarning and onSuccess. Every parsed reply is stored here, and on
	 * a failure a fresh message whose text is "ERROR" is stored instead.
	 */
	public static class ParametersOut implements IServiceParametersOut {

		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}

		/**
		 * A default Gson fills this class by field name, so field names are the JSON keys. The
		 * response, message code and message text that execute reads are not declared here; they
		 * are inherited from Bean.
		 */
		public static class SimplifiedMessage extends Bean {


			private String type = null;
			private Authenticate authenticate = null;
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

	}


	public static class ParametersIn implements IServiceParametersIn {

		/**
		 * This map is static and filled once for every instance. Its keys carry the i_ prefix, so
		 * getParameterType("i_password") returns "java.lang.String" while "password" returns null.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		/**
		 * extra holds the value set by withExtra and read by getExtraHeader, which is passed
		 * separately to retrievePostString. It is distinct from i_extra, which goes out as the
		 * "extra" header.
		 */
		private String extra = null;

		private String i_extra = null;
		private String i_version = null;
		private String i_password = null;
		private String i_email = null;
		private String i_notificationsToken = null;
		private String i_resourceId = null;

		static{
			m_hmTypes.put("i_extra", "java.lang.String");
				m_hmTypes.put("i_version", "java.lang.String");
				m_hmTypes.put("i_password", "java.lang.String");
				m_hmTypes.put("i_email", "java.lang.String");
				m_hmTypes.put("i_notificationsToken", "java.lang.String");
				m_hmTypes.put("i_resourceId", "java.lang.String");
		}



		public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
			NewInstance.getInstance().execute(auth, this, listener);
		}

		@Override
		public String getParameterType(String paramName) {
			if (m_hmTypes != null) {
				return m_hmTypes.get(paramName);
			} else {
				return null;
			}
		}
		@Override
		public String[] getParametersNames() {
			// The six names appear in the same order as the six types in getParametersTypes.
			// ConnectionRunnable only checks that this array is non-null before reading the
			// fields.
			String[] arrParametersNames = new String[] {
				"i_extra",
				"i_version",
				"i_password",
				"i_email",
				"i_notificationsToken",
				"i_resourceId"};
			return arrParametersNames;
		}
		@Override
		public String[] getParametersTypes() {
			String[] arrParametersTypes = new String[] {
				"java.lang.String",
				"java.lang.String",
				"java.lang.String",
				"java.lang.String",
				"java.lang.String",
				"java.lang.String"};
			return arrParametersTypes;
		}

		/**
		 * The value is passed to the server as the async flag. Local threading is decided only by
		 * the listener type in Service.execute.
		 */
		public ParametersIn withAsynchronousExecution() {
			isAsync = true;
			return this;
		}
			
		/**
		 * The schedule, time zone and extra-header values are stored without checks and sent
		 * unchanged with both the first post and the retry.
		 */
		public ParametersIn withScheduleCron(String scheduled) {
			this.scheduled = scheduled;
			return this;
		}

		public ParametersIn withTimeZone(String timezone) {
			this.timezone = timezone;
			return this;
		}

		public ParametersIn withExtra(String extra) {
			this.extra = extra;
			return this;
		}

		@Override
		public boolean isAsync() {
			return this.isAsync;
		}

		@Override
		public String getScheduled() {
			return this.scheduled;
		}

		@Override
		public String getTimeZone() {
			return this.timezone;
		}

		@Override
		public String getExtraHeader() {
			return this.extra;
		}

		public String getExtra() {
			return this.i_extra;
		}

		/**
		 * Every setter returns this for chaining, e.g.
		 * getInputData().setEmail(e).setResourceId(id).execute(auth, listener). A field left null
		 * adds no header and, for the resource id, no path segment.
		 */
		public ParametersIn setExtra(String i_extra) {
			this.i_extra = i_extra;
			return this;
		}

			public String getVersion() {
			return this.i_version;
		}

		public ParametersIn setVersion(String i_version) {
			this.i_version = i_version;
			return this;
		}

			public String getPassword() {
			return this.i_password;
		}

		public ParametersIn setPassword(String i_password) {
			this.i_password = i_password;
			return this;
		}

			public String getEmail() {
			return this.i_email;
		}

		public ParametersIn setEmail(String i_email) {
			this.i_email = i_email;
			return this;
		}

			public String getNotificationsToken() {
			return this.i_notificationsToken;
		}

		public ParametersIn setNotificationsToken(String i_notificationsToken) {
			this.i_notificationsToken = i_notificationsToken;
			return this;
		}

			public String getResourceId() {
			return this.i_resourceId;
		}

		/**
		 * The value is appended to the URL path rather than sent as a header. It is not
		 * type-checked and is used through toString().
		 */
		public ParametersIn setResourceId(String i_resourceId) {
			this.i_resourceId = i_resourceId;
			return this;
		}

		

	}
			
	public static class NewInstance {
		public static ParametersIn getInputData() {
			// The cast holds because getParemetersInInstance sets ParametersIn as the
			// implementation class before calling create().
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		public static IService getInstance() {
			// The implementation class is named on the factory before create().
			// getParemetersInInstance and getParemetersOutInstance use the same pattern for the
			// input and output objects.
			IServiceFactory.ServiceFactory fServiceFactory = IServiceFactory.ServiceFactory.getInstance();
			fServiceFactory.setImplementationClassName(Service.class.getName());
			return fServiceFactory.create();
		}

		public static class Service implements IService {
			@Override
			public void execute(GeoQAuthenticate auth, IServiceParametersIn parametersIn, ICallbackListener listener) {
				try {
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(auth, parametersIn, listener);
					if (listener instanceof AsyncCallbackListener) {
						int cpus = 1;
					  // Each asynchronous call creates its own one-thread pool.
					  ExecutorService executor = Executors.newFixedThreadPool(cpus);
					  executor.submit(connectionRunnable);
					  // shutdown() lets the submitted request finish but accepts no further tasks,
					  // so the thread ends after this call.
					  executor.shutdown();
	        } else {
	          // In the synchronous path, the listener is called on this thread before execute
	          // returns.
	          connectionRunnable.execute();
	        }
				} catch (Exception e) {
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			@Override
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory fServiceParametersInFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				fServiceParametersInFactory.setImplementationClassName(ParametersIn.class.getName());
				return fServiceParametersInFactory.create();
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory fServiceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				fServiceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());
				return fServiceParametersOutFactory.create();
			}

			public class ConnectionRunnable implements Runnable {
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn parametersIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn parametersIn, ICallbackListener listener) {
					this.auth = auth;
					this.parametersIn = parametersIn;
					this.listener = listener;
				}

				@Override
				public void run() {
					// run() cannot throw checked exceptions, so anything execute throws is
					// discarded here. Failures caught inside execute have already been sent to the
					// listener.
					try {
						execute();
					} catch (Exception e) {

					}
				}

				public void execute() throws Exception {
					// One ParametersOut is reused by the first attempt and the retry, so it always
					// holds the latest message.
					IServiceParametersOutFactory.ServiceParametersOutFactory fServiceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					fServiceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut parametersOut = fServiceParametersOutFactory.create();
					try {
						// endpoint is not final because the resource id may extend it below. The
						// extended value is used for both attempts.
						String endpoint = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						ArrayList<Extra> headers = new ArrayList<Extra>();
						// The casts assume the inputs are this file's ParametersIn. Any other
						// IServiceParametersIn type throws ClassCastException, which the outer
						// catch reports as "-1".
						if (parametersIn != null && parametersIn.getParametersNames() != null) {
							// Header names drop the i_ prefix: extra, version, password, email and
							// notificationsToken, in that order. Only non-null fields are added.
							if (((ParametersIn)parametersIn).getExtra() != null && ((ParametersIn)parametersIn).getExtra().getClass().getName().equals("java.lang.String")) {
								headers.add(new Extra("extra", ((ParametersIn)parametersIn).getExtra().toString()));
							}
							if (((ParametersIn)parametersIn).getVersion() != null && ((ParametersIn)parametersIn).getVersion().getClass().getName().equals("java.lang.String")) {
								headers.add(new Extra("version", ((ParametersIn)parametersIn).getVersion().toString()));
							}
							if (((ParametersIn)parametersIn).getPassword() != null && ((ParametersIn)parametersIn).getPassword().getClass().getName().equals("java.lang.String")) {
								headers.add(new Extra("password", ((ParametersIn)parametersIn).getPassword().toString()));
							}
							if (((ParametersIn)parametersIn).getEmail() != null && ((ParametersIn)parametersIn).getEmail().getClass().getName().equals("java.lang.String")) {
								headers.add(new Extra("email", ((ParametersIn)parametersIn).getEmail().toString()));
							}
							if (((ParametersIn)parametersIn).getNotificationsToken() != null && ((ParametersIn)parametersIn).getNotificationsToken().getClass().getName().equals("java.lang.String")) {
								headers.add(new Extra("notificationsToken", ((ParametersIn)parametersIn).getNotificationsToken().toString()));
							}
							// The resource id is sent as a path segment, not as a header
							if (((ParametersIn)parametersIn).getResourceId() != null) {
								// An empty resource id still appends "/", so the path ends in a
								// slash. A value containing "/" adds more path segments.
								endpoint = endpoint + "/" + ((ParametersIn)parametersIn).getResourceId().toString();
							}

						}
						Gson gson = new Gson();
						// The token is read now. The retry reads it again after the re-login.
						String strData = Utility.getInstance().retrievePostString(endpoint, auth.getToken(), parametersIn.isAsync(), parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), headers);
						if (strData != null) {
							try {
								// Malformed JSON throws and is caught below. An empty reply parses
								// to null, and the null dereference that follows lands in the same
								// catch.
								ParametersOut.SimplifiedMessage simplifiedMessage = gson.fromJson(strData, ParametersOut.SimplifiedMessage.class);
								((ParametersOut) parametersOut).setMessage(simplifiedMessage);

								if ("ERROR".equals(simplifiedMessage.getResponse())) {
									// Code 1006: the session token expired; log in again and retry once
									if (!"1006".equals(simplifiedMessage.getMessageCode()) || auth.getToken() == null) {
										// Any other error code, or a null token, ends the call
										// with the server's code and message passed to onError.
										listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
										return;
									}
									// User types 1 to 4 select the matching login. Any other value
									// logs in nothing, and the request is repeated with the
									// current token.
									switch(auth.getUserType()) {
										case 1:
											auth.getLogin().loginAsApplication();
											break;
										case 2:
											auth.getLogin().loginAsUser();
											break;
										case 3:
											auth.getLogin().loginAsDevice();
											break;
										case 4:
											auth.getLogin().loginAsAnonymous();
											break;
									}
									// This is the single retry, with the same endpoint,
									// resource-id path and headers. A second ERROR, even with code
									// 1006, goes straight to onError.
									strData = Utility.getInstance().retrievePostString(endpoint, auth.getToken(), parametersIn.isAsync(), parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), headers);
									if (strData != null) {
										try {
											simplifiedMessage = gson.fromJson(strData, ParametersOut.SimplifiedMessage.class);
											((ParametersOut) parametersOut).setMessage(simplifiedMessage);
											if ("ERROR".equals(simplifiedMessage.getResponse())) {
													listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
												return;
											} else {
												if ("WARNING".equals(simplifiedMessage.getResponse())) {
													listener.onWarning(parametersOut);
												} else if ("OK".equals(simplifiedMessage.getResponse())) {
													listener.onSuccess(parametersOut);
												}
											}
										} catch (Exception e) {
											// Only the text "ERROR" is set, so the code given to
											// onError is whatever an unset message code returns.
											simplifiedMessage = new ParametersOut.SimplifiedMessage();
											simplifiedMessage.setMessage("ERROR");
											((ParametersOut) parametersOut).setMessage(simplifiedMessage);
											listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
											return;
										}
									} else {
										// The retry returned no data, and this is reported as an
										// error message with the text "ERROR".
										simplifiedMessage = new ParametersOut.SimplifiedMessage();
										simplifiedMessage.setMessage("ERROR");
										((ParametersOut) parametersOut).setMessage(simplifiedMessage);
										listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
										return;
									}
								} else if ("WARNING".equals(simplifiedMessage.getResponse())) {
									listener.onWarning(parametersOut);
								} else if ("OK".equals(simplifiedMessage.getResponse())) {
									// The listener calls run inside this try block, so an
									// exception thrown by onSuccess or onWarning is caught below
									// and followed by onError. A response other than ERROR,
									// WARNING or OK calls no listener method.
									listener.onSuccess(parametersOut);
								}
							} catch (Exception e) {
								// This is reached when the first reply cannot be parsed, or when
								// anything in the branches above throws.
								ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
								simplifiedMessage.setMessage("ERROR");
								((ParametersOut) parametersOut).setMessage(simplifiedMessage);
								listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
							}	
						} else {
							ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
							simplifiedMessage.setMessage("ERROR");
							((ParametersOut) parametersOut).setMessage(simplifiedMessage);
							listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
						}
					} catch (Exception e) {
						// This catch covers failures before or during the first post, such as a
						// null auth or an exception from retrievePostString. It always reports
						// code "-1".
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}
		}
	}
}
