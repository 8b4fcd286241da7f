/*
 * Describes the remote operation soa.api.user.create and runs it. Callers fill a ParametersIn
 * through its chained setters and then call execute. NewInstance builds a Service, which wraps the
 * call in a ConnectionRunnable and runs it on the caller's thread or on a one-thread pool. The
 * runnable posts the non-null fields as name/value pairs, parses the JSON reply into
 * ParametersOut.SimplifiedMessage, and reports through the listener by the reply's response value.
 * On one error code it signs in again and retries once.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
 * Client for the <code>soa.api.user.create</code> service.
 */
public interface User_CreateService 
{
	/**
	 * Service id that forms the last path segment of the request URL built in
	 * ConnectionRunnable.execute.
	 */
	public static final String SERVICE = "soa.api.user.create";

	/**
	 * Input parameters of the service
	 */
	public static class ParametersIn implements IServiceParametersIn 
	{
		/** Execution attributes */
		private boolean isAsync = false;
		/**
		 * Execution options, all null unless set through the with methods; they are passed
		 * unchanged to Utility.retrievePostString with the token and inputs.
		 */
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/**
		 * Service inputs. Each one left null is not sent.
		 */
		private String i_extra = null;

		private String i_version = null;

		private String i_password = null;

		private String i_key = null;

		private String i_email = null;

		private String i_deviceId = null;

		private String i_notificationsToken = null;

		private String i_device = null;

		private String i_username = null;

		private String i_platform = null;


		/** Define the types of all attributes */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		static {
			// Maps each input field name to its Java type name for getParameterType. An unknown
			// name gets null from the map.
			m_hmTypes.put("i_extra", "java.lang.String");
			m_hmTypes.put("i_version", "java.lang.String");
			m_hmTypes.put("i_password", "java.lang.String");
			m_hmTypes.put("i_key", "java.lang.String");
			m_hmTypes.put("i_email", "java.lang.String");
			m_hmTypes.put("i_deviceId", "java.lang.String");
			m_hmTypes.put("i_notificationsToken", "java.lang.String");
			m_hmTypes.put("i_device", "java.lang.String");
			m_hmTypes.put("i_username", "java.lang.String");
			m_hmTypes.put("i_platform", "java.lang.String");
		}

		/**
		 * Executes the service with these parameters. <br>
		 * @param authenticate values to configure access
		 * @param listener the callback that receives the result mapped to the ParametersOut structure
		 */
		public void execute(GeoQAuthenticate authenticate, ICallbackListener listener) 
		{
			// Builds a new Service for every call. Whether the call blocks depends on the listener
			// type, not on isAsync.
			NewInstance.getInstance().execute(authenticate, this, listener);
		}

		/**
		 * Reads the static map filled above, so any instance gives the same answer for the same
		 * name.
		 */
		@Override
		public String getParameterType(String paramName) 
		{
			if (m_hmTypes != null) { return m_hmTypes.get(paramName); }
			return null;
		}

		/**
		 * @return array of string with parameters names
		 */
		public String [] getParametersNames()
		{
			// A new array on each call, in the same order as getParametersTypes, so index i in one
			// matches index i in the other.
			String names[] = {
			    "i_extra", 
			    "i_version", 
			    "i_password", 
			    "i_key", 
			    "i_email", 
			    "i_deviceId", 
			    "i_notificationsToken", 
			    "i_device", 
			    "i_username", 
			    "i_platform" 
			};

			return names;
		}

		/**
		 * @return array of string with parameters types
		 */
		public String [] getParametersTypes()
		{
			// Each entry pairs with the name at the same index in getParametersNames.
			String types[] = {
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String", 
			    "java.lang.String" 
			};

			return types;
		}


		/** build the input parameters class for asynchronous execution */
		public ParametersIn withAsynchronousExecution()
		{
			// Only sets the flag that is passed to retrievePostString. Threading on this side is
			// chosen by the listener type in Service.execute.
			this.isAsync = true;
			return this;
		}

		/** build the input parameters class for scheduled execution */
		public ParametersIn withScheduleCron(String scheduled)
		{
			// The cron string is passed on without being checked here.
			this.scheduled = scheduled;
			return this;
		}

		/** build the input parameters class for time zone execution */
		public ParametersIn withTimeZone(String timezone)
		{
			this.timezone = timezone;
			return this;
		}
		
		/** Add extra headers */
		public ParametersIn withExtra(String extra)
		{
			// Stored apart from i_extra: this value goes out as an extra header, while setExtra
			// sets the input sent under the name extra.
			this.extra = extra;
			return this;
		}

		@Override 
		public boolean isAsync() { return this.isAsync; }
		@Override 
		public String getScheduled() { return this.scheduled; }
		@Override 
		public String getTimeZone() { return this.timezone; }
		@Override 
		public String getExtraHeader() { return this.extra; }


		/**
		 * The setters return this, so calls chain, e.g.
		 * getInputData().setEmail(e).setPassword(p).execute(auth, l).
		 */
		public String getExtra() { return this.i_extra ; }
		public ParametersIn setExtra(String i_extra) 
		{
			this.i_extra = i_extra;
			return this;
		}

		public String getVersion() { return this.i_version ; }
		public ParametersIn setVersion(String i_version) 
		{
			this.i_version = i_version;
			return this;
		}

		public String getPassword() { return this.i_password ; }
		public ParametersIn setPassword(String i_password) 
		{
			this.i_password = i_password;
			return this;
		}

		public String getKey() { return this.i_key ; }
		public ParametersIn setKey(String i_key) 
		{
			this.i_key = i_key;
			return this;
		}

		public String getEmail() { return this.i_email ; }
		public ParametersIn setEmail(String i_email) 
		{
			this.i_email = i_email;
			return this;
		}

		public String getDeviceId() { return this.i_deviceId ; }
		public ParametersIn setDeviceId(String i_deviceId) 
		{
			this.i_deviceId = i_deviceId;
			return this;
		}

		public String getNotificationsToken() { return this.i_notificationsToken ; }
		public ParametersIn setNotificationsToken(String i_notificationsToken) 
		{
			this.i_notificationsToken = i_notificationsToken;
			return this;
		}

		public String getDevice() { return this.i_device ; }
		public ParametersIn setDevice(String i_device) 
		{
			this.i_device = i_device;
			return this;
		}

		public String getUsername() { return this.i_username ; }
		public ParametersIn setUsername(String i_username) 
		{
			this.i_username = i_username;
			return this;
		}

		public String getPlatform() { return this.i_platform ; }
		public ParametersIn setPlatform(String i_platform) 
		{
			this.i_platform = i_platform;
			return this;
		}
	}

	/**
	 * Factory for the service and its input parameters
	 */
	public static class NewInstance
	{
		public static ParametersIn getInputData()
		{
			// The cast works because getParemetersInInstance asks its factory for ParametersIn by
			// class name.
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		public static IService getInstance()
		{
			 // Factory configuration comes before create. Skipping setImplementationClassName
			 // would leave create building whatever class the factory last held.
			 IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			 factory.setImplementationClassName(Service.class.getName());
			 return factory.create();
		}

		/** implementation of this service */
		public static class Service implements IService
		{
			public Service() { }

			/**
			 * A listener that is an AsyncCallbackListener makes the call run off the caller's
			 * thread, and execute returns at once. Any other listener blocks until a callback has
			 * fired.
			 */
			public void execute(GeoQAuthenticate authenticate, IServiceParametersIn parametersIn, ICallbackListener listener)
			{
				try {
					ConnectionRunnable runnable = new ConnectionRunnable(authenticate, parametersIn, listener);
					if(listener instanceof AsyncCallbackListener) 
					{
						// A new one-thread pool per call. shutdown lets the submitted task finish
						// and then ends the pool, so no thread stays behind.
						ExecutorService executorService = Executors.newFixedThreadPool(1);
						executorService.submit(runnable);
						executorService.shutdown();
					}
					else runnable.execute();
				} 
				catch (Exception e) {
					// Reached when setup or submission throws, or on the synchronous path when
					// runnable.execute throws out of its outer catch. The listener then gets code
					// -1.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			/**
			 * Holds the three call arguments so the same request logic can run either directly
			 * through execute or as a pool task through run.
			 */
			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn parametersIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn parametersIn, ICallbackListener listener) 
				{ 
					this.auth = auth;
					this.parametersIn = parametersIn;
					this.listener = listener;
				}

				public void run() 
				{
					// On the pool thread the result reaches the caller only through listener
					// callbacks made inside execute. Anything thrown past them is dropped here.
					try { execute(); } catch (Exception e) {}
				}

				/** execute the service and map the return values and errors */
				public void execute() throws Exception
				{

					// The output holder is created before the request, so each callback gets this
					// object with its message already set.
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut parametersOut = factory.create();

					try {
						// No separator is added after getURL. If getURL returns "base/" and getApi
						// returns "v1", the URL is "base/json/exec/v1/soa.api.user.create".
						String server = auth.getURL() + "json/exec/" +auth.getApi() + "/" + SERVICE;

						String jsonstring = null;
						ArrayList<Extra> inputData = new ArrayList<Extra>();
						if(this.parametersIn != null)
						{
							String names [] = parametersIn.getParametersNames();
							if(names != null)
							{
						    	// Each non-null field is added under its name without the i_
						    	// prefix, in this fixed order. String is final, so the class-name
						    	// test passes for any non-null value. An empty string is still
						    	// sent.
						    	if( ((ParametersIn)parametersIn).getExtra() != null && ((ParametersIn)parametersIn).getExtra().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("extra", ((ParametersIn)parametersIn).getExtra().toString()));
						    	if( ((ParametersIn)parametersIn).getVersion() != null && ((ParametersIn)parametersIn).getVersion().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("version", ((ParametersIn)parametersIn).getVersion().toString()));
						    	if( ((ParametersIn)parametersIn).getPassword() != null && ((ParametersIn)parametersIn).getPassword().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("password", ((ParametersIn)parametersIn).getPassword().toString()));
						    	if( ((ParametersIn)parametersIn).getKey() != null && ((ParametersIn)parametersIn).getKey().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("key", ((ParametersIn)parametersIn).getKey().toString()));
						    	if( ((ParametersIn)parametersIn).getEmail() != null && ((ParametersIn)parametersIn).getEmail().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("email", ((ParametersIn)parametersIn).getEmail().toString()));
						    	if( ((ParametersIn)parametersIn).getDeviceId() != null && ((ParametersIn)parametersIn).getDeviceId().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("deviceId", ((ParametersIn)parametersIn).getDeviceId().toString()));
						    	if( ((ParametersIn)parametersIn).getNotificationsToken() != null && ((ParametersIn)parametersIn).getNotificationsToken().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("notificationsToken", ((ParametersIn)parametersIn).getNotificationsToken().toString()));
						    	if( ((ParametersIn)parametersIn).getDevice() != null && ((ParametersIn)parametersIn).getDevice().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("device", ((ParametersIn)parametersIn).getDevice().toString()));
						    	if( ((ParametersIn)parametersIn).getUsername() != null && ((ParametersIn)parametersIn).getUsername().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("username", ((ParametersIn)parametersIn).getUsername().toString()));
						    	if( ((ParametersIn)parametersIn).getPlatform() != null && ((ParametersIn)parametersIn).getPlatform().getClass().getName().equals("java.lang.String") ) inputData.add(new Extra("platform", ((ParametersIn)parametersIn).getPlatform().toString()));
							}
						}

					    Gson gson = new Gson();
					    // The same inputData list is reused for the retry below, so both attempts
					    // send the same body. A null reply goes to the else branch that reports an
					    // error.
					    jsonstring = Utility.getInstance().retrievePostString(server, auth.getToken(), this.parametersIn.isAsync(), this.parametersIn.getScheduled(), this.parametersIn.getTimeZone(), this.parametersIn.getExtraHeader(), inputData);

					    if(jsonstring!=null)
					    {
							try {
								// Gson fills SimplifiedMessage by field name. A reply that is not
								// valid JSON for that shape throws and reaches the catch that
								// reports ERROR.
								ParametersOut.SimplifiedMessage sm = gson.fromJson(jsonstring, ParametersOut.SimplifiedMessage.class );
								((ParametersOut)parametersOut).setMessage(sm);
								// Dispatch by response: ERROR calls onError, WARNING calls
								// onWarning, OK calls onSuccess. Any other value, null included,
								// calls no listener method.
								if("ERROR".equals( sm.getResponse() ) )
								{
									// Only this code, and only when a token is held, leads to a
									// new sign-in and one retry. Any other ERROR goes straight to
									// onError.
									if("1006".equals(sm.getMessageCode()) && auth.getToken()!=null)
									{
										// sign in again and retry the request
										switch(auth.getUserType())
										{
											// The sign-in method is chosen by getUserType. A type
											// outside 1 to 4 signs in nothing, and the retry runs
											// with the current token.
											case 1: // sign in as application
												auth.getLogin().loginAsApplication();
											break;
											case 2: // sign in as user
												auth.getLogin().loginAsUser();
											break;
											case 3: // sign in as device
												auth.getLogin().loginAsDevice();
											break;
											case 4: // sign in as anonymous
												auth.getLogin().loginAsAnonymous();
											break;
										}
										// auth.getToken() is read again after sign-in, so the
										// retry sends the token the login calls left in auth.
										// There is no further retry whatever this reply holds.
										jsonstring = Utility.getInstance().retrievePostString(server, auth.getToken(), this.parametersIn.isAsync(), this.parametersIn.getScheduled(), this.parametersIn.getTimeZone(), this.parametersIn.getExtraHeader(), inputData);
										// When the retry returns null it is reported as an
										// error, as on the first attempt.
										if(jsonstring==null)
										{
											sm = new ParametersOut.SimplifiedMessage();
											sm.setMessage("ERROR");
											((ParametersOut)parametersOut).setMessage(sm);
											listener.onError(new com.pelmerex.Error(sm.getMessageCode(), sm.getMessage()));
										}
										// The retry reply is dispatched by the same three response
										// values as the first attempt.
										if(jsonstring!=null)
										{ 
											try {
												sm = gson.fromJson(jsonstring, ParametersOut.SimplifiedMessage.class );
												((ParametersOut)parametersOut).setMessage(sm);
												if("ERROR".equals( sm.getResponse() ) ) 
													 listener.onError(new com.pelmerex.Error(sm.getMessageCode(), sm.getMessage()));
												else if("WARNING".equals( sm.getResponse() ) ) listener.onWarning(parametersOut);
												else if("OK".equals( sm.getResponse() ) ) listener.onSuccess(parametersOut);
											} catch (Exception e) { 
												// A retry reply that cannot be parsed ends in
												// onError with a message set to ERROR, as the first
												// attempt does.
												sm = new ParametersOut.SimplifiedMessage();
												sm.setMessage("ERROR");
												((ParametersOut)parametersOut).setMessage(sm);
												listener.onError(new com.pelmerex.Error(sm.getMessageCode(), sm.getMessage()));
											}										
										}
									}
									else
										listener.onError(new com.pelmerex.Error(sm.getMessageCode(), sm.getMessage()));
								}
								else if("WARNING".equals( sm.getResponse() ) ) listener.onWarning(parametersOut);
								else if("OK".equals( sm.getResponse() ) ) listener.onSuccess(parametersOut);
							} catch (Exception e) { 
								// A first reply that cannot be parsed, or an exception thrown by a
								// listener callback above, ends here. The listener gets onError,
								// so a callback that throws can lead to a second callback.
								ParametersOut.SimplifiedMessage sm = new ParametersOut.SimplifiedMessage();
								sm.setMessage("ERROR");
								((ParametersOut)parametersOut).setMessage(sm);
								listener.onError(new com.pelmerex.Error(sm.getMessageCode(), sm.getMessage()));
							}
					    }
					    else
					    {
							// A null reply is reported with a new message whose message text is
							// ERROR. Its code is whatever a new SimplifiedMessage holds.
							ParametersOut.SimplifiedMessage sm = new ParametersOut.SimplifiedMessage();
							sm.setMessage("ERROR");
							((ParametersOut)parametersOut).setMessage(sm);
							listener.onError(new com.pelmerex.Error(sm.getMessageCode(), sm.getMessage()));
					    }
					}
					catch(Exception e) {
						// Covers failures in building the URL or posting, and parametersIn being
						// null at the post. These give code -1 instead of the reply's code.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}

				}
			}

			/** Returns a new input parameters instance */
			public IServiceParametersIn getParemetersInInstance()
			{
				// Same factory pattern as NewInstance.getInstance: the class name must be set
				// before create for getInputData's cast to hold.
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			/** Returns a new output parameters instance */
			public IServiceParametersOut getParemetersOutInstance()
			{
				// Builds the same type that ConnectionRunnable.execute creates for each call.
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
		}
	}

	/**
	 * Output parameters of the service
	 */
	public static class ParametersOut implements IServiceParametersOut 
	{
		 /**
		  * Set before any listener callback on every path that reaches one, so callbacks can read
		  * the parsed reply through getMessage.
		  */
		 private SimplifiedMessage message = null;


		public SimplifiedMessage getMessage() { return this.message; }
		public void setMessage(SimplifiedMessage message) { this.message = message; }

		public static class SimplifiedMessage extends Bean 
		{
			/**
			 * Gson sets these fields from the reply's JSON keys of the same names. Keys that are
			 * missing leave them null.
			 */
			private String type = null;
			private Authenticate authenticate = null;
			private Data data = null;
			private String ticket = null;
			private Paging paging = null;

			public String getType() { return this.type; }
			public void setType(String type) { this.type = type; }
			public Authenticate getAuthenticate() { return this.authenticate; }
			public void setAuthenticate(Authenticate authenticate) { this.authenticate = authenticate; }
			public Data getData() { return this.data; }
			public void setData(Data data) { this.data = data; }
			public String getTicket() { return this.ticket; }
			public void setTicket(String ticket) { this.ticket = ticket; }
			public Paging getPaging() { return this.paging; }
			public void setPaging(Paging paging) { this.paging = paging; }
		}
	}
}
