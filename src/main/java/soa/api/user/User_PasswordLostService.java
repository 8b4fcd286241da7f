/*
 * Sends the password-lost request and reports its outcome to an ICallbackListener. ParametersIn
 * holds an email, a username and call options. NewInstance obtains the IService from a factory.
 * Service.execute runs a ConnectionRunnable on a one-thread executor when the listener is an
 * AsyncCallbackListener, and otherwise on the caller's thread. The runnable turns non-null inputs
 * into Extra headers, posts them, parses the JSON reply into ParametersOut.SimplifiedMessage and
 * calls onError, onWarning or onSuccess according to the response field. An ERROR with code 1006
 * while a token is held causes one re-login and one repeat of the request.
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

public interface User_PasswordLostService {
	/**
	 * This is the last path segment of the endpoint. If auth.getURL() returns "U/" and
	 * auth.getApi() returns "A", the request goes to "U/json/exec/A/soa.api.user.password-lost".
	 */
	public static final String SERVICE = "soa.api.user.password-lost";


	/**
	 * This object is handed to onWarning and onSuccess. execute stores each parsed reply here, and
	 * on a failure it stores a fresh message whose text is "ERROR".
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
		 * A default Gson fills this class by field name, so renaming a field changes which JSON
		 * key it reads. The response, message code and message text that execute checks are not
		 * declared here; they are inherited from Bean.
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
		 * This map is static and shared by every instance, and the static block fills it once. Its
		 * keys carry the i_ prefix, so "i_email" resolves to "java.lang.String" while "email"
		 * resolves to null.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		private String i_email = null;
		private String i_username = null;

		static{
			m_hmTypes.put("i_email", "java.lang.String");
				m_hmTypes.put("i_username", "java.lang.String");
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
			// Each call builds a new array in the same order as getParametersTypes, so index i of
			// both arrays describes one parameter. ConnectionRunnable only tests it for null.
			String[] arrParametersNames = new String[] {
				"i_email",
				"i_username"};
			return arrParametersNames;
		}
		@Override
		public String[] getParametersTypes() {
			String[] arrParametersTypes = new String[] {
				"java.lang.String",
				"java.lang.String"};
			return arrParametersTypes;
		}

		/**
		 * The value is passed to retrievePostString as its async flag. Whether the local call gets
		 * its own thread depends only on the listener type in Service.execute.
		 */
		public ParametersIn withAsynchronousExecution() {
			isAsync = true;
			return this;
		}
			
		/**
		 * The schedule, time zone and extra-header values are stored as given and sent unchanged
		 * with every post, the retry included.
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

		public String getEmail() {
			return this.i_email;
		}

		/**
		 * The setters return this so calls can be chained, e.g.
		 * NewInstance.getInputData().setEmail(e).setUsername(u).execute(auth, listener). A null
		 * value sends no header.
		 */
		public ParametersIn setEmail(String i_email) {
			this.i_email = i_email;
			return this;
		}

			public String getUsername() {
			return this.i_username;
		}

		public ParametersIn setUsername(String i_username) {
			this.i_username = i_username;
			return this;
		}

			

	}
			
	public static class NewInstance {
		/**
		 * The cast holds because getParemetersInInstance names ParametersIn as the implementation
		 * class before calling create().
		 */
		public static ParametersIn getInputData() {
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		public static IService getInstance() {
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
					  ExecutorService executor = Executors.newFixedThreadPool(cpus);
					  executor.submit(connectionRunnable);
					  // shutdown() still lets the submitted task finish but accepts no new work,
					  // so the pool's single thread ends once the request is done.
					  executor.shutdown();
	        } else {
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
					// run() cannot throw checked exceptions, so whatever execute throws is dropped
					// here. Failures caught inside execute have already been sent to the listener.
					try {
						execute();
					} catch (Exception e) {

					}
				}

				public void execute() throws Exception {
					// One ParametersOut serves both the first attempt and the retry, so the
					// listener sees the latest parsed message.
					IServiceParametersOutFactory.ServiceParametersOutFactory fServiceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					fServiceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut parametersOut = fServiceParametersOutFactory.create();
					try {
						final String endpoint = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						ArrayList<Extra> headers = new ArrayList<Extra>();
						// The casts assume the inputs are this file's ParametersIn. Any other type
						// throws ClassCastException, which the outer catch reports as "-1".
						if (parametersIn != null && parametersIn.getParametersNames() != null) {
							// Header names drop the i_ prefix, so i_email is sent as "email" and
							// i_username as "username".
							if (((ParametersIn)parametersIn).getEmail() != null && ((ParametersIn)parametersIn).getEmail().getClass().getName().equals("java.lang.String")) {
								headers.add(new Extra("email", ((ParametersIn)parametersIn).getEmail().toString()));
							}
							if (((ParametersIn)parametersIn).getUsername() != null && ((ParametersIn)parametersIn).getUsername().getClass().getName().equals("java.lang.String")) {
								headers.add(new Extra("username", ((ParametersIn)parametersIn).getUsername().toString()));
							}


						}
						Gson gson = new Gson();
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
										// Any other error code, or a held token that is null, ends
										// the call here, and the server's code and message go to
										// onError as received.
										listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
										return;
									}
									// Any user type other than 1 to 4 performs no login, and the
									// request is then repeated with the current token.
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
									// This is the only retry, with the same endpoint and headers.
									// A second ERROR, even with code 1006, goes straight to
									// onError.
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
											// The fresh message sets only the text "ERROR", so the
											// code sent to onError is whatever an unset message
											// code returns.
											simplifiedMessage = new ParametersOut.SimplifiedMessage();
											simplifiedMessage.setMessage("ERROR");
											((ParametersOut) parametersOut).setMessage(simplifiedMessage);
											listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
											return;
										}
									} else {
										simplifiedMessage = new ParametersOut.SimplifiedMessage();
										simplifiedMessage.setMessage("ERROR");
										((ParametersOut) parametersOut).setMessage(simplifiedMessage);
										listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
									}
								} else if ("WARNING".equals(simplifiedMessage.getResponse())) {
									listener.onWarning(parametersOut);
								} else if ("OK".equals(simplifiedMessage.getResponse())) {
									// The listener calls run inside this try block, so an
									// exception thrown by onSuccess or onWarning is caught below
									// and followed by an onError call. A response other than
									// ERROR, WARNING or OK calls no listener method at all.
									listener.onSuccess(parametersOut);
								}
							} catch (Exception e) {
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
						// null auth or an exception from retrievePostString.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}
		}
	}
}
