/*
 * Client side of the remote service named by SERVICE: a caller fills a ParametersIn, calls its
 * execute with an authentication object and a listener, and learns the outcome through onSuccess,
 * onWarning or onError. NewInstance builds the Service and the parameter objects through the
 * shared factories, and Service runs a ConnectionRunnable inline, or on a one-thread executor when
 * the listener is an AsyncCallbackListener. The runnable posts every non-null i_ field as a named
 * Extra to a URL built from the auth object, parses the JSON reply with Gson into
 * ParametersOut.SimplifiedMessage and picks the callback from its response value. An ERROR
 * carrying message code 1006 while a token is held triggers one re-login and a single resend.
 */
package soa.api.scheduler;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.resource.Resource;

public interface Scheduler_CreateService {

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// DEFINITION
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	
	public final static String SERVICE 	= "soa.api.scheduler.create";

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// PARAMETERS OUT
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	
	public static class ParametersOut implements IServiceParametersOut {

		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// DECLARATION
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////

		private SimplifiedMessage message = null;

		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// ACCESSORS AND MUTATORS
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////

		public SimplifiedMessage getMessage() {
			return message;
		}
		
		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}

		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// STRUCT CLASSES
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////

		public static class SimplifiedMessage extends Bean {

			private String type = null;
			private Authenticate authenticate = null;
			private Resource data = null;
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

			public Resource getData() {
				return data;
			}
			
			public void setData(Resource data) {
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
	
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// PARAMETERS IN
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	
	public static class ParametersIn implements IServiceParametersIn {

		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// DECLARATION
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////

		private static HashMap<String,String> m_hmTypes = new HashMap<String,String>();
		/**
		 * The next four fields are transport options set by the with* methods and passed to
		 * retrievePostString as separate arguments, never as Extra entries.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		/**
		 * The i_ fields are the service parameters; each non-null one is sent as an Extra keyed by
		 * its name without the i_ prefix.
		 */
		private String i_description = null;
		private String i_cron = null;
		private String i_date = null;
		private String i_endExecution = null;
		private String i_serviceParameters = null;
		private String i_startExecution = null;
		private String i_service = null;
		private String i_name = null;
		private String i_executions = null;
		private String i_api = null;
		private String i_type = null;

		static {
			m_hmTypes.put("i_description", "java.lang.String");
			m_hmTypes.put("i_cron", "java.lang.String");
			m_hmTypes.put("i_date", "java.lang.String");
			m_hmTypes.put("i_endExecution", "java.lang.String");
			m_hmTypes.put("i_serviceParameters", "java.lang.String");
			m_hmTypes.put("i_startExecution", "java.lang.String");
			m_hmTypes.put("i_service", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");
			m_hmTypes.put("i_executions", "java.lang.String");
			m_hmTypes.put("i_api", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
		}

		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// EXECUTE SERVICE
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////

		public void execute(GeoQAuthenticate authentication, ICallbackListener listener) {
			// Builds a fresh Service through the factory on every call and hands it this object;
			// results arrive only through the listener, never as a return value.
			NewInstance.getInstance().execute(authentication, this, listener);
		}
		
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// PARAMETER DESCRIPTION
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		
		public String getParameterType(final String parameterName) {
			if(m_hmTypes != null) {
				// Looks the name up in the static table, so the name must include the i_ prefix,
				// e.g. "i_cron" gives java.lang.String while "cron" gives null.
				return m_hmTypes.get(parameterName);
			}
			return null;
		}

		public String[] getParametersNames() {
			// Names here, the types in getParametersTypes and the static table must stay in the
			// same order and set so that each name pairs with its type.
			return new String[] {"i_description","i_cron","i_date","i_endExecution","i_serviceParameters","i_startExecution","i_service","i_name","i_executions","i_api","i_type"};
		}
		
		public String[] getParametersTypes() {
			return new String[] {"java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String"};
		}

		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// CONFIGURATION
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		
		public ParametersIn withAsynchronousExecution() {
			// Only sets the flag sent through isAsync; whether the call runs on another thread
			// depends on the listener type in Service.execute, not on this flag.
			isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String cron) {
			// Stored for getScheduled and sent with the time zone to retrievePostString; nothing
			// here checks the cron text.
			this.scheduled = cron;
			return this;
		}

		public ParametersIn withTimeZone(String timezone) {
			this.timezone = timezone;
			return this;
		}

		public ParametersIn withExtra(String extra) {
			// Whatever is stored here goes to retrievePostString as the extra-header argument; it
			// stays null when never set.
			this.extra = extra;
			return this;
		}
		
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		// ACCESSORS AND MUTATORS
		//////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////
		
		@Override
		public boolean isAsync() {
			return isAsync;
		}
		
		/**
		 * Read by the runnable for every request, the retry included.
		 */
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
		
		public String getDescription() {
			return i_description;
		}
		
		public ParametersIn setDescription(final String description) {
			// Setters return this so calls can chain, e.g.
			// getInputData().setName(n).setCron(c).execute(auth, listener).
			this.i_description = description;
			return this;
		}
		
		public String getCron() {
			return i_cron;
		}
		
		public ParametersIn setCron(final String cron) {
			// Separate from withScheduleCron: this value travels as the cron Extra, the other
			// through getScheduled.
			this.i_cron = cron;
			return this;
		}
		
		public String getDate() {
			return i_date;
		}
		
		public ParametersIn setDate(final String date) {
			this.i_date = date;
			return this;
		}
		
		public String getEndExecution() {
			return i_endExecution;
		}
		
		public ParametersIn setEndExecution(final String endExecution) {
			this.i_endExecution = endExecution;
			return this;
		}
		
		public String getServiceParameters() {
			return i_serviceParameters;
		}
		
		public ParametersIn setServiceParameters(final String serviceParameters) {
			this.i_serviceParameters = serviceParameters;
			return this;
		}
		
		public String getStartExecution() {
			return i_startExecution;
		}
		
		public ParametersIn setStartExecution(final String startExecution) {
			this.i_startExecution = startExecution;
			return this;
		}
		
		public String getService() {
			return i_service;
		}
		
		public ParametersIn setService(final String service) {
			// Sent as the service Extra, independent of the SERVICE constant that forms the
			// request path.
			this.i_service = service;
			return this;
		}
		
		public String getName() {
			return i_name;
		}
		
		public ParametersIn setName(final String name) {
			this.i_name = name;
			return this;
		}
		
		public String getExecutions() {
			return i_executions;
		}
		
		public ParametersIn setExecutions(final String executions) {
			this.i_executions = executions;
			return this;
		}
		
		public String getApi() {
			return i_api;
		}
		
		public ParametersIn setApi(final String api) {
			this.i_api = api;
			return this;
		}
		
		public String getType() {
			return i_type;
		}
		
		public ParametersIn setType(final String type) {
			this.i_type = type;
			return this;
		}
	}

	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	// NEW INSTANCE
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	
	public static class NewInstance {

		public static ParametersIn getInputData() {
			// Creates a throwaway Service only to obtain a ParametersIn; the cast holds because
			// getParemetersInInstance names ParametersIn as the factory's implementation class.
			return (ParametersIn)getInstance().getParemetersInInstance();
		}

		public static IService getInstance() {
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			// The class name is set on the factory immediately before create, so the factory
			// builds from Service.
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

		public static class Service implements IService {
			
			//////////////////////////////////////////////////////////////////////////
			//////////////////////////////////////////////////////////////////////////
			// IMPLEMENTATION
			//////////////////////////////////////////////////////////////////////////
			//////////////////////////////////////////////////////////////////////////

			public void execute(GeoQAuthenticate authentication, IServiceParametersIn parameters, ICallbackListener listener) {
				try {
					// Any exception while building the task or running it inline is reported as
					// code -1 with the text Connection error.
					ConnectionRunnable runnable = new ConnectionRunnable(authentication, parameters, listener);
					// Only the listener type decides threading; the async flag in the parameters
					// is sent to the server instead.
					if(listener instanceof AsyncCallbackListener) {
						// EXECUTE ASYNC SERVICE
						ExecutorService executor = Executors.newFixedThreadPool(1);
						// A new one-thread pool per call; shutdown right after submit still lets
						// the queued task finish and then lets the thread end, so no pool outlives
						// the request. Exceptions inside the task are absorbed by run and never
						// reach the catch below.
						executor.submit(runnable);
						executor.shutdown();
					} else {
						// SYNC EXECUTION
						runnable.execute();
					}

				} catch(Exception x) {
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			@Override
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				// Naming ParametersIn before create keeps the casts in getInputData and in the
				// runnable valid.
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				// Same pattern for the output side; the runnable repeats it to build its own
				// ParametersOut.
				return factory.create();
			}

			public class ConnectionRunnable implements Runnable {

				//////////////////////////////////////////////////////////////////////////
				//////////////////////////////////////////////////////////////////////////
				// DECLARATION
				//////////////////////////////////////////////////////////////////////////
				//////////////////////////////////////////////////////////////////////////

				private GeoQAuthenticate auth = null;
				/**
				 * Captured at construction; auth supplies the URL, api, token, user type and login
				 * object, and the listener receives the result callbacks.
				 */
				private IServiceParametersIn parameters = null;
				private ICallbackListener listener = null;

				//////////////////////////////////////////////////////////////////////////
				//////////////////////////////////////////////////////////////////////////
				// CONSTRUCTORS
				//////////////////////////////////////////////////////////////////////////
				//////////////////////////////////////////////////////////////////////////

				public ConnectionRunnable(final GeoQAuthenticate authentication, final IServiceParametersIn parameters, final ICallbackListener listener) {
					this.auth = authentication;
					this.parameters = parameters;
					this.listener = listener;
				}

				//////////////////////////////////////////////////////////////////////////
				//////////////////////////////////////////////////////////////////////////
				// IMPLEMENTATION
				//////////////////////////////////////////////////////////////////////////
				//////////////////////////////////////////////////////////////////////////

				@Override
				public void run() {
					try {
						// Swallows whatever execute throws, because run cannot declare checked
						// exceptions; only the output factory setup lies outside execute's own
						// catches.
						execute();
					} catch (Exception e) {}
				}

				public void execute() throws Exception {

					// Compared against getResponse of the parsed message to choose the listener
					// callback.
					final String RESPONSE_ERROR	= "ERROR";
					final String RESPONSE_OK 	= "OK";
					final String RESPONSE_WARNING 	= "WARNING";

					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					// Built before the request so each branch can record its message on the same
					// object passed to onSuccess and onWarning.
					ParametersOut out = (ParametersOut)factory.create();

					try {
						// Example: an auth URL U and api A give U +
						// json/exec/A/soa.api.scheduler.create.
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;

						ArrayList<Extra> extra = new ArrayList<Extra>();

						// ADD USER DEFINED PARAMETERS
						if(this.parameters != null) {
							// The casts below require a ParametersIn; any other
							// IServiceParametersIn implementation raises ClassCastException, which
							// the outer catch reports as a connection error.
							if(null != this.parameters.getParametersNames()) {
								
								// i_description
								if(null != ((ParametersIn)this.parameters).getDescription() && 
										((ParametersIn)this.parameters).getDescription().getClass().getName().equals("java.lang.String")) {
									// Every block here follows the same pattern: a null field is
									// left out entirely rather than sent empty, and the Extra key
									// is the field name minus i_.
									extra.add(new Extra("description", ((ParametersIn)this.parameters).getDescription().toString()));
								}
								
								// i_cron
								if(null != ((ParametersIn)this.parameters).getCron() && 
										((ParametersIn)this.parameters).getCron().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("cron", ((ParametersIn)this.parameters).getCron().toString()));
								}
								
								// i_date
								if(null != ((ParametersIn)this.parameters).getDate() && 
										((ParametersIn)this.parameters).getDate().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("date", ((ParametersIn)this.parameters).getDate().toString()));
								}
								
								// i_endExecution
								if(null != ((ParametersIn)this.parameters).getEndExecution() && 
										((ParametersIn)this.parameters).getEndExecution().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("endExecution", ((ParametersIn)this.parameters).getEndExecution().toString()));
								}
								
								// i_serviceParameters
								if(null != ((ParametersIn)this.parameters).getServiceParameters() && 
										((ParametersIn)this.parameters).getServiceParameters().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("serviceParameters", ((ParametersIn)this.parameters).getServiceParameters().toString()));
								}
								
								// i_startExecution
								if(null != ((ParametersIn)this.parameters).getStartExecution() && 
										((ParametersIn)this.parameters).getStartExecution().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("startExecution", ((ParametersIn)this.parameters).getStartExecution().toString()));
								}
								
								// i_service
								if(null != ((ParametersIn)this.parameters).getService() && 
										((ParametersIn)this.parameters).getService().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("service", ((ParametersIn)this.parameters).getService().toString()));
								}
								
								// i_name
								if(null != ((ParametersIn)this.parameters).getName() && 
										((ParametersIn)this.parameters).getName().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("name", ((ParametersIn)this.parameters).getName().toString()));
								}
								
								// i_executions
								if(null != ((ParametersIn)this.parameters).getExecutions() && 
										((ParametersIn)this.parameters).getExecutions().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("executions", ((ParametersIn)this.parameters).getExecutions().toString()));
								}
								
								// i_api
								if(null != ((ParametersIn)this.parameters).getApi() && 
										((ParametersIn)this.parameters).getApi().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("api", ((ParametersIn)this.parameters).getApi().toString()));
								}
								
								// i_type
								if(null != ((ParametersIn)this.parameters).getType() && 
										((ParametersIn)this.parameters).getType().getClass().getName().equals("java.lang.String")) {
									extra.add(new Extra("type", ((ParametersIn)this.parameters).getType().toString()));
								}
								
							}
						}	

						// One Gson instance serves both the first parse and the retry parse.
						Gson json = new Gson();
						// Token, async flag, schedule, time zone and extra header come from auth
						// and the with* options, while extra carries only the i_ values.
						String response = Utility.getInstance().retrievePostString(url, auth.getToken(), parameters.isAsync(), parameters.getScheduled(), parameters.getTimeZone(), parameters.getExtraHeader(), extra);

						// VALIDATE STRING RESPONSE
						if(null == response) {
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							// A null reply, however the utility produced it, is reported as ERROR
							// through onError with no retry; only the text is set, and the code
							// passed on is read back from the same object.
							message.setMessage(RESPONSE_ERROR);
							out.setMessage( message);

							listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							return;
						}

						// VALIDATE JSON RESPONSE
						try {

							// VALIDATE JSON RESPONSE
							ParametersOut.SimplifiedMessage message = json.fromJson(response, ParametersOut.SimplifiedMessage.class);
							out.setMessage(message);

							// A response value other than ERROR, WARNING or OK falls through all
							// three branches and no callback is made.
							if(RESPONSE_ERROR.equals(message.getResponse())) {
																
								// VALIDATE TOKEN IS EXPIRED 
								if("1006".equals(message.getMessageCode()) && auth.getToken() != null) {
									// User types 1 to 4 choose the login call on auth's login
									// object; any other value skips login, yet the request is
									// still resent.
									switch(auth.getUserType()) {
										case 1 : 
											auth.getLogin().loginAsApplication();
											break;
										case 2 : 
											auth.getLogin().loginAsUser();
											break;
										case 3 : 
											auth.getLogin().loginAsDevice();
											break;
										case 4 : 
											auth.getLogin().loginAsAnonymous();
											break;
									}
									
									// EXECUTE AGAIN
									response = Utility.getInstance().retrievePostString(url, auth.getToken(), parameters.isAsync(), parameters.getScheduled(), parameters.getTimeZone(), parameters.getExtraHeader(), extra);
									
									// VALIDATE STRING RESPONSE
									if(null == response) {
										// When the retried request returns null the error is
										// reported to the listener.
										ParametersOut.SimplifiedMessage error = new ParametersOut.SimplifiedMessage();
										error.setMessage(RESPONSE_ERROR);
										out.setMessage(error);
										listener.onError(new com.pelmerex.Error(error.getMessageCode(), error.getMessage()));
										return;
									} else {
										
										try {
											message = json.fromJson(response, ParametersOut.SimplifiedMessage.class);
											out.setMessage(message);

											// The resent reply is dispatched like the first one,
											// but a second 1006 goes to onError instead of
											// triggering another resend.
											if(RESPONSE_ERROR.equals(message.getResponse())) {
												listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
												return;
											} else if(RESPONSE_WARNING.equals(message.getResponse())) {
												listener.onWarning(out);
											} else if(RESPONSE_OK.equals(message.getResponse())) {
												listener.onSuccess(out);
											}
										} catch(Exception x) {
											// A parse failure on the resent reply, or an exception
											// thrown by the listener callback, is reported as a
											// locally built ERROR message.
											ParametersOut.SimplifiedMessage error = new ParametersOut.SimplifiedMessage();
											error.setMessage(RESPONSE_ERROR);
											out.setMessage(error);
											listener.onError(new com.pelmerex.Error(error.getMessageCode(), error.getMessage()));
											return;
										}
									}
									// Returns whatever the resend's outcome, so the first reply's
									// 1006 error is never itself passed to onError.
									return;
								}
								
								// A non-1006 error, or a 1006 with no token, hands the server's
								// own code and text to the listener.
								listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
								return;
								
							} else if(RESPONSE_WARNING.equals(message.getResponse())) {
								listener.onWarning(out);
							} else if(RESPONSE_OK.equals(message.getResponse())) {
								listener.onSuccess(out);
							}
						} catch(Exception x) {
							// Also catches exceptions thrown by onWarning or onSuccess above,
							// which then lead to a further onError call.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage(RESPONSE_ERROR);
							out.setMessage(message);
							listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							return;
						}
					} catch(Exception x) {
						// Covers failures outside the parse step, such as reading auth, the casts
						// above or retrievePostString throwing; out is not updated here.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}

			}
		}
	}
}
