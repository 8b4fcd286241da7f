/*
 * Sends a create call for the service named by SERVICE and reports the reply through a callback. A
 * caller fills ParametersIn with description, key and name plus optional async, cron schedule,
 * time zone and extra header, then calls execute, which gets a Service through NewInstance.
 * Service wraps the call in a ConnectionRunnable and runs it on a one-thread pool for an
 * AsyncCallbackListener, or on the calling thread otherwise. The runnable posts the parameters,
 * parses the reply into ParametersOut.SimplifiedMessage and calls onSuccess, onWarning or onError;
 * on code 1006 it logs in again and retries once.
 */
package soa.api.group;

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

public interface UserGroup_CreateService {
	/**
	 * Forms the last path segment of the request URL built in ConnectionRunnable.execute.
	 */
	public static final String	SERVICE	= "soa.api.group.create";

	public class ParametersIn implements IServiceParametersIn {
		/**
		 * A static map from field name to Java type name, shared by all instances and filled once
		 * by the static block. getParametersNames and getParametersTypes list the same three
		 * entries in the same order.
		 */
		private static HashMap<String, String>	m_hmTypes	= new HashMap<String, String>();

		private boolean			isAsync		= false;
		private String			scheduled	= null;
		private String			timezone	= null;
		private String			extra		= null;

		private java.lang.String	i_description	= null;
		private java.lang.String	i_key	= null;
		private java.lang.String	i_name	= null;


		static {
			m_hmTypes.put("i_description", "java.lang.String");
			m_hmTypes.put("i_key", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");
		}

		/**
		 * Gets the service through NewInstance.getInstance on each call and passes this object to
		 * it as the input.
		 */
		public void execute(GeoQAuthenticate p_Auth, ICallbackListener p_Callback) {
			NewInstance.getInstance().execute(p_Auth, this, p_Callback);
		}

		/**
		 * A name that is not in the map gives null.
		 */
		public String getParameterType(String p_Parameter) {
			if (m_hmTypes != null) {
				return m_hmTypes.get(p_Parameter);
			}
			return null;
		}

		public String[] getParametersNames() {
			return new String[] {
				"i_description",
				"i_key",
				"i_name"	 };
		}

		public String[] getParametersTypes() {
			return new String[] {
				"java.lang.String",
				"java.lang.String",
				"java.lang.String"	};
		}


		/**
		 * These options are passed unchanged to retrievePostString on every request, the retry
		 * included.
		 */
		public ParametersIn withAsynchronousExecution() {
			this.isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String p_Scheduled) {
			this.scheduled = p_Scheduled;
			return this;
		}

		public ParametersIn withTimeZone(String p_TimeZone) {
			this.timezone = p_TimeZone;
			return this;
		}

		public ParametersIn withExtra(String p_Extra) {
			this.extra = p_Extra;
			return this;
		}

		public boolean isAsync() {
			return isAsync;
		}

		public String getScheduled() {
			return scheduled;
		}

		public String getTimeZone() {
			return timezone;
		}

		public String getExtraHeader() {
			return extra;
		}

		public java.lang.String getDescription() {
			return i_description;
		}

		public ParametersIn setDescription(java.lang.String p_Value) {
			this.i_description = p_Value;
			return this;
		}

		public java.lang.String getKey() {
			return i_key;
		}

		public ParametersIn setKey(java.lang.String p_Value) {
			this.i_key = p_Value;
			return this;
		}

		public java.lang.String getName() {
			return i_name;
		}

		public ParametersIn setName(java.lang.String p_Value) {
			this.i_name = p_Value;
			return this;
		}

	}

	public class NewInstance {

		public static ParametersIn getInputData() {
			// The cast holds because getParemetersInInstance names ParametersIn as the class to
			// create.
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		/**
		 * Names Service as the factory's implementation class before calling create, and does so
		 * again on every call.
		 */
		public static IService getInstance() {
			IServiceFactory.ServiceFactory l_Service = IServiceFactory.ServiceFactory.getInstance();
			l_Service.setImplementationClassName(Service.class.getName());
			return l_Service.create();
		}

		public static class Service implements IService {

			public void execute(GeoQAuthenticate p_Auth, IServiceParametersIn p_mapIn, ICallbackListener p_Callback) {
				Runnable l_CallService = null;
				try {
					l_CallService = new ConnectionRunnable(p_Auth, p_mapIn, p_Callback);
					// An async callback gets a new single-thread pool, and shutdown lets the
					// submitted task finish but accepts no more, so this method returns before the
					// reply arrives. Otherwise execute runs on this thread and the callbacks fire
					// before return.
					if (p_Callback instanceof AsyncCallbackListener) {
						ExecutorService l_Executor = Executors.newFixedThreadPool(1);
						l_Executor.submit(l_CallService);
						l_Executor.shutdown();
					} else {
						((ConnectionRunnable) l_CallService).execute();
					}
				} catch (Exception e) {
					// Catches exceptions thrown while building or starting the runnable; failures
					// inside execute are reported there.
					p_Callback.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory l_Service = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				l_Service.setImplementationClassName(ParametersIn.class.getName());
				return l_Service.create();
			}

			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory l_Service = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				l_Service.setImplementationClassName(ParametersOut.class.getName());
				return l_Service.create();
			}

			public class ConnectionRunnable implements Runnable {
				private GeoQAuthenticate		m_Auth		= null;
				private IServiceParametersIn	p_mapIn		= null;
				private ICallbackListener		m_Callback	= null;

				public ConnectionRunnable(GeoQAuthenticate p_Auth, IServiceParametersIn p_mapIn, ICallbackListener p_Callback) {
					this.m_Auth = p_Auth;
					this.p_mapIn = p_mapIn;
					this.m_Callback = p_Callback;
				}

				/**
				 * Any exception that escapes execute is dropped, so on the pool thread the
				 * callbacks are the only outcome a caller sees.
				 */
				public void run() {
					try {
						execute();
					} catch (Exception e) {

					}
				}

				public void execute() throws Exception {
					IServiceParametersOutFactory.ServiceParametersOutFactory l_out = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					l_out.setImplementationClassName(ParametersOut.class.getName());
					ParametersOut mapOut = (ParametersOut) l_out.create();
					try {
						// With getURL "X/" and api "v1", the URL is
						// "X/json/exec/v1/soa.api.group.create"; no slash is added before json.
						String l_Url = m_Auth.getURL() + "json/exec/" + m_Auth.getApi() + "/" + SERVICE;
						List<Extra> l_Parameters = new ArrayList<Extra>();
						// Each input is added only when non-null, under its name without the i_
						// prefix; the class-name test holds for any non-null String.
						if (p_mapIn != null && p_mapIn.getParametersNames() != null) {
							if (((ParametersIn) p_mapIn).getDescription() != null && ((ParametersIn) p_mapIn).getDescription().getClass().getName().equals("java.lang.String")) {
								l_Parameters.add(new Extra("description", ((ParametersIn) p_mapIn).getDescription().toString()));
							}
							if (((ParametersIn) p_mapIn).getKey() != null && ((ParametersIn) p_mapIn).getKey().getClass().getName().equals("java.lang.String")) {
								l_Parameters.add(new Extra("key", ((ParametersIn) p_mapIn).getKey().toString()));
							}
							if (((ParametersIn) p_mapIn).getName() != null && ((ParametersIn) p_mapIn).getName().getClass().getName().equals("java.lang.String")) {
								l_Parameters.add(new Extra("name", ((ParametersIn) p_mapIn).getName().toString()));
							}
						}
						Gson l_Gson = new Gson();
						// The token and execution options travel with the parameter list; a null
						// reply goes to the else branch at the end.
						String l_JsonResponse = Utility.getInstance().retrievePostString(l_Url, m_Auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), l_Parameters);
						if (l_JsonResponse != null) {
							ParametersOut.SimplifiedMessage l_Response = null;
							try {
								l_Response = l_Gson.fromJson(l_JsonResponse, ParametersOut.SimplifiedMessage.class);
								mapOut.setMessage(l_Response);
								// A status other than ERROR, WARNING or OK leads to no callback at
								// all.
								if ("ERROR".equals(l_Response.getResponse())) {
									// Code 1006: log in again with the same user type and retry once
									if ("1006".equals(l_Response.getMessageCode()) && m_Auth.getToken() != null) {
										// User types 1 to 4 choose application, user, device or
										// anonymous login; any other type skips login but still
										// retries with the current token.
										switch (m_Auth.getUserType()) {
											case 1:
												m_Auth.getLogin().loginAsApplication();
												break;
											case 2:
												m_Auth.getLogin().loginAsUser();
												break;
											case 3:
												m_Auth.getLogin().loginAsDevice();
												break;
											case 4:
												m_Auth.getLogin().loginAsAnonymous();
												break;
										}
										// The retry sends the same URL and parameters with the
										// token as it stands after login. Its reply is routed like
										// the first one, but without a further retry.
										l_JsonResponse = Utility.getInstance().retrievePostString(l_Url, m_Auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), l_Parameters);
										if (l_JsonResponse != null) {
											try {
												l_Response = l_Gson.fromJson(l_JsonResponse, ParametersOut.SimplifiedMessage.class);
												mapOut.setMessage(l_Response);
												if ("ERROR".equals(l_Response.getResponse())) {
													m_Callback.onError(new com.pelmerex.Error(l_Response.getMessageCode(), l_Response.getMessage()));
												} else if ("WARNING".equals(l_Response.getResponse())) {
													m_Callback.onWarning(mapOut);
												} else if ("OK".equals(l_Response.getResponse())) {
													m_Callback.onSuccess(mapOut);
												}
											} catch (Exception e) {
												// A reply that cannot be parsed becomes a message
												// with the text "ERROR" and no code, so onError
												// receives a null code.
												l_Response = new ParametersOut.SimplifiedMessage();
												l_Response.setMessage("ERROR");
												mapOut.setMessage(l_Response);
												m_Callback.onError(new com.pelmerex.Error(l_Response.getMessageCode(), l_Response.getMessage()));
											}
										} else {
											l_Response = new ParametersOut.SimplifiedMessage();
											l_Response.setMessage("ERROR");
											mapOut.setMessage(l_Response);
											m_Callback.onError(new com.pelmerex.Error(l_Response.getMessageCode(), l_Response.getMessage()));
										}
									} else {
										m_Callback.onError(new com.pelmerex.Error(l_Response.getMessageCode(), l_Response.getMessage()));
									}
								} else if ("WARNING".equals(l_Response.getResponse())) {
									m_Callback.onWarning(mapOut);
								} else if ("OK".equals(l_Response.getResponse())) {
									m_Callback.onSuccess(mapOut);
								}
							} catch (Exception e) {
								l_Response = new ParametersOut.SimplifiedMessage();
								l_Response.setMessage("ERROR");
								mapOut.setMessage(l_Response);
								m_Callback.onError(new com.pelmerex.Error(l_Response.getMessageCode(), l_Response.getMessage()));
							}
						} else {
							ParametersOut.SimplifiedMessage l_Response = new ParametersOut.SimplifiedMessage();
							l_Response.setMessage("ERROR");
							mapOut.setMessage(l_Response);
							m_Callback.onError(new com.pelmerex.Error(l_Response.getMessageCode(), l_Response.getMessage()));
						}
					} catch (Exception e) {
						// Anything thrown outside the parsing blocks, including by
						// retrievePostString, ends as error code -1.
						m_Callback.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}
		}
	}

	/**
	 * Holds the parsed reply handed to the callbacks; execute creates a new one for each call.
	 */
	public class ParametersOut implements IServiceParametersOut {
		private SimplifiedMessage	message	= null;		;

		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage p_Message) {
			this.message = p_Message;
		}

		/**
		 * Gson fills these fields and the inherited Bean fields by matching JSON names, and fields
		 * absent from the reply stay null.
		 */
		public static class SimplifiedMessage extends Bean {
			private String			type;
			private Authenticate	authenticate;
			private ResourceId		data;
			private String			ticket;
			private Paging			paging;

			public SimplifiedMessage() {
			}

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

			public ResourceId getData() {
				return data;
			}

			public void setData(ResourceId data) {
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

}
