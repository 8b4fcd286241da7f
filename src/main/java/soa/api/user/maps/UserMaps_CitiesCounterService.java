/*
 * Calls the remote cities-counter operation and passes its reply to a callback listener. A caller
 * gets a ParametersIn, can set region, country and the async, cron, time-zone and extra options
 * through chained setters, then calls execute. That builds a Service through NewInstance and runs
 * a ConnectionRunnable, either inline or on a one-thread executor when the listener is an
 * AsyncCallbackListener. The runnable builds the request URL and header extras, performs a GET
 * through Utility, and parses the JSON into SimplifiedMessage. It then routes the result to
 * onSuccess, onWarning or onError, with one re-login and retry when the reply is an ERROR with
 * code 1006.
 */
package soa.api.user.maps;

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
import soa.api.user.location.Location;

public  interface UserMaps_CitiesCounterService 
{
	/**
	 * Service identifier appended as the last path segment of the request URL built in
	 * ConnectionRunnable.execute.
	 */
	String SERVICE = "soa.api.user.maps.cities-counter";

	/**
	 * Result holder handed to onWarning and onSuccess; execute attaches either the parsed reply or
	 * a locally built error message to it before reporting.
	 */
	public static class ParametersOut implements IServiceParametersOut 
	{

		private SimplifiedMessage message = null;
	
		public SimplifiedMessage getMessage() 
		{
			return this.message;
		}
		
		public void setMessage(SimplifiedMessage message) 
		{
			this.message = message;
		}
		
		/**
		 * JSON shape that Gson fills from the reply by matching member names to these field names,
		 * so renaming a field changes which reply member it receives; the status, message code and
		 * message text read in execute come from the Bean superclass.
		 */
		public static class SimplifiedMessage  extends Bean 
		{
		
			private String type = null;
			private Authenticate authenticate = null;
			private List<Location> data = null;
			private String ticket = null;
			private Paging paging = null;
			/**
			 * No-argument constructor, which lets Gson and the local error paths create an empty
			 * message.
			 */
			public SimplifiedMessage(){ }
		
			public String getType() 
			{
				return this.type;
			}
		
			public void setType(String type) 
			{
				this.type = type;
			}
		
			public Authenticate getAuthenticate() 
			{
				return this.authenticate;
			}
		
			public void setAuthenticate(Authenticate authenticate) 
			{
				this.authenticate = authenticate;
			}
		
			public List<Location> getData() 
			{
				return this.data;
			}
		
			public void setData(List<Location> data) 
			{
				this.data = data;
			}
		
			public String getTicket() 
			{
				return this.ticket;
			}
		
			public void setTicket(String ticket) 
			{
				this.ticket = ticket;
			}
		
			public Paging getPaging() 
			{
				return this.paging;
			}
		
			public void setPaging(Paging paging) 
			{
				this.paging = paging;
			}
		}
		public ParametersOut(){ }
	}

	public static class ParametersIn implements IServiceParametersIn
	{

		/**
		 * Maps each input parameter name to its Java type name; it is filled once in the static
		 * block and read by getParameterType.
		 */
		private static HashMap<String, String> m_hmTypes;

		static 
		{
			m_hmTypes = new HashMap<String, String>();
			m_hmTypes.put("i_region", "java.lang.String");
			m_hmTypes.put("i_country", "java.lang.String");
		}



		/**
		 * Request options passed unchanged to Utility.retrieveGetString on both the first call and
		 * the retry; they stay false or null unless the matching with-method is called.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/**
		 * Creates a fresh Service and runs it with this object as input, so the callbacks fire
		 * inline or on a worker thread depending only on the listener's type.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth, this, listener);
		}

		/**
		 * Looks up the registered type for a name; a name not in the static map returns null.
		 */
		public String getParameterType(String paramName)
		{
			if (ParametersIn.m_hmTypes != null) return ParametersIn.m_hmTypes.get(paramName);
			return null;
		}

		private String i_region = null;
		private String i_country = null;

		/**
		 * Names and types are parallel arrays in matching order; adding a parameter means updating
		 * both arrays, the static map, the field and the header building in execute.
		 */
		public String[] getParametersNames()
		{
			return new String[]{"i_region",  "i_country" };
		}
		
		public String[] getParametersTypes()
		{
			return new String[]{"java.lang.String",  "java.lang.String" };
		}
		
		public ParametersIn()
		{
		}
		
		/**
		 * Only sets the async flag sent with the request; the thread the request runs on is chosen
		 * by the listener type in Service.execute.
		 */
		public ParametersIn withAsynchronousExecution() {
			this.isAsync = true;
			return this;
		}
	
		public ParametersIn withScheduleCron(String cron) {
			this.scheduled = cron;
			return this;
		}
	
		public ParametersIn withTimeZone(String zone) {
			this.timezone = zone;
			return this;
		}
	
		public ParametersIn withExtra(String key) {
			this.extra = key;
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

		public String getRegion()
		{
			return this.i_region;
		}
		
		/**
		 * Returns this so the setters chain with the with-methods before execute.
		 */
		public ParametersIn setRegion(String i_region)
		{
			this.i_region = i_region;
			return this;
		}

		public String getCountry()
		{
			return this.i_country;
		}
		
		public ParametersIn setCountry(String i_country)
		{
			this.i_country = i_country;
			return this;
		}

	}

	public static class NewInstance
	{
		/**
		 * Builds a Service and asks it for its input object; the cast holds because
		 * getParemetersInInstance points the factory at ParametersIn.
		 */
		public static ParametersIn getInputData()
		{
			IService svc = NewInstance.getInstance();
			return (ParametersIn)svc.getParemetersInInstance();
		}

		public static IService getInstance()
		{
			// The factory is obtained through getInstance and shared by the service classes that
			// call it, so the implementation class name is set immediately before create to get
			// this file's Service.
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			
			return factory.create();
		}

		public static class Service implements IService
		{

			public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
			{
				try
				{
					ConnectionRunnable runner = new ConnectionRunnable(auth, p_mapIn, listener);
					if (listener instanceof AsyncCallbackListener)
					{
						 // A new one-thread pool is made per call; shutdown after submit still
						 // lets the submitted task run to completion, after which the thread ends.
						 ExecutorService executor = Executors.newFixedThreadPool(1);
						 executor.submit(runner);
						 executor.shutdown();
					}
					else
					{
						// Synchronous path: every callback fires on the caller's thread before
						// this method returns.
						runner.execute();
					}
				}
				catch (Exception e)
				{
					// Reached when something escapes the runnable on the inline path or submit
					// fails on the async path; the listener gets code -1.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
		
			/**
			 * Bundles the authentication, input and listener for one request so the same work can
			 * run inline through execute or on a worker thread through run.
			 */
			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
			
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
				{
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}
			
				/**
				 * Exceptions from execute are caught here so none leave the worker thread; all
				 * reporting to the listener happens inside execute.
				 */
				public void run()
				{
					try
					{
						execute();
					}
					 catch (Exception e)	{ }
				}
			
				public void execute() throws Exception
				{
					Gson gson;
					String response;
					String url;
					ArrayList<Extra> headers;
					IServiceParametersOut mapOut;
					// The output holder is created first so each later branch attaches its message
					// to the same object before calling the listener.
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					mapOut = factory.create();
			
					try
					{
						// Example: a base URL of B/ and an api of A give
						// B/json/exec/A/soa.api.user.maps.cities-counter.
						url = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + SERVICE;
						headers = new ArrayList<Extra>();
					// getParametersNames returns a fixed array here, so this block runs; since
					// String is final, the class-name check is true for any non-null value,
					// leaving null as the only value left out. Example: region north with country
					// null adds one extra, region=north.
					if (p_mapIn.getParametersNames() != null)
					{
						// Add the input parameters as header extras
						if (((ParametersIn)p_mapIn).getRegion() != null && ((ParametersIn)p_mapIn).getRegion().getClass().getName().equals("java.lang.String")) headers.add(new Extra("region", ((ParametersIn)p_mapIn).getRegion().toString()));
						if (((ParametersIn)p_mapIn).getCountry() != null && ((ParametersIn)p_mapIn).getCountry().getClass().getName().equals("java.lang.String")) headers.add(new Extra("country", ((ParametersIn)p_mapIn).getCountry().toString()));
					}
						gson = new Gson();
						// The url and headers built here are reused unchanged for the retry below.
						response = Utility.getInstance().retrieveGetString(url, this.auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), headers);
						// A null body becomes a local error message, and onError receives that
						// message's code and text before execution stops.
						if (response == null)
						{
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut)mapOut).setMessage(message);
							this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							return;
						}
					}
					catch (Exception e)
					{
						// Failures while building the URL or performing the request report code -1
						// and stop before any parsing.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
						return;
					}
					try
					{
						ParametersOut.SimplifiedMessage message = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
						((ParametersOut)mapOut).setMessage(message);
						// Checked in the order ERROR, WARNING, OK; a status matching none of them,
						// including null, makes no listener call.
						if ("ERROR".equals(message.getResponse()))
						{
							// Only an ERROR with code 1006 while a token exists leads to one
							// re-login and a single retry; any other error goes straight to
							// onError.
							if ("1006".equals(message.getMessageCode()) && this.auth.getToken() != null)
							{
								// The user type picks the login method; a value outside 1 to 4
								// logs in nothing, but the retry still runs with the current
								// token.
								switch (this.auth.getUserType())
								{
									case 1:
										this.auth.getLogin().loginAsApplication();
										break;
									case 2:
										this.auth.getLogin().loginAsUser();
										break;
									case 3:
										this.auth.getLogin().loginAsDevice();
										break;
									case 4:
										this.auth.getLogin().loginAsAnonymous();
								} 
								// The token is read again after the login, so the retry sends
								// whatever token the login left in auth.
								String responseAgain = Utility.getInstance().retrieveGetString(url, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers);
								// A null retry body is reported as an error, like a null first
								// response.
								if (responseAgain == null)
								{
									ParametersOut.SimplifiedMessage messageAgain = new ParametersOut.SimplifiedMessage();
									messageAgain.setMessage("ERROR");
									((ParametersOut)mapOut).setMessage(messageAgain);
									this.listener.onError(new com.pelmerex.Error(messageAgain.getMessageCode(), messageAgain.getMessage()));
									return;
								}
								try
								{
									// The retry reply is handled like the first one, except that a
									// second 1006 error goes to onError with no further retry.
									ParametersOut.SimplifiedMessage messageAgain = gson.fromJson(responseAgain, ParametersOut.SimplifiedMessage.class);
									((ParametersOut)mapOut).setMessage(messageAgain);
									if ("ERROR".equals(messageAgain.getResponse()))
									{
										this.listener.onError(new com.pelmerex.Error(messageAgain.getMessageCode(), messageAgain.getMessage()));
										return;
									}
									if ("WARNING".equals(messageAgain.getResponse()))
									{
										this.listener.onWarning(mapOut);
										return;
									} 
									if ("OK".equals(messageAgain.getResponse())) this.listener.onSuccess(mapOut); 
								}
								catch (Exception e)
								{
									// A retry reply that cannot be parsed or read is reported
									// through a local error message, as with the first reply.
									ParametersOut.SimplifiedMessage messageAgain = new ParametersOut.SimplifiedMessage();
									messageAgain.setMessage("ERROR");
									((ParametersOut)mapOut).setMessage(messageAgain);
									this.listener.onError(new com.pelmerex.Error(messageAgain.getMessageCode(), messageAgain.getMessage()));
								}
								
							}
							else
							{
								this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							}
							// Every ERROR path returns here, so the WARNING and OK checks below
							// never see an error reply.
							return;
						}
						if ("WARNING".equals(message.getResponse()))
						{
							this.listener.onWarning(mapOut);
							return;
						}
						if ("OK".equals(message.getResponse())) this.listener.onSuccess(mapOut); 
					}
					catch (Exception e)
					{
						try
						{
							// Failures from parsing the first reply, or thrown by the listener
							// calls above, land here; if building or reporting this error message
							// also throws, the listener gets the -1 connection error instead.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut)mapOut).setMessage(message);
							this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
						}
						catch (Exception e2)
						{
							this.listener.onError(new com.pelmerex.Error("-1", "Connection error"));
						}
					}					
				}
			}

		}
	}

}
