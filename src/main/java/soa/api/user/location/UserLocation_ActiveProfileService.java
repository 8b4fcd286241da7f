/*
 * Calls the remote active-profile location operation with an HTTP GET, sending optional longitude
 * and latitude values, and passes the parsed reply to a callback listener. A ParametersIn collects
 * the two coordinates and the async, cron, time-zone and extra-header options; its execute gets a
 * Service from the shared factory and hands itself over. Service runs a ConnectionRunnable inline,
 * or on a one-thread executor when the listener is an AsyncCallbackListener. The runnable adds
 * each non-null coordinate as an Extra and parses the JSON reply into ParametersOut. It retries
 * once after a fresh login on message code 1006, then calls onError, onWarning or onSuccess.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
	This interface provides the client side connector to the service.
*/
@SuppressWarnings("unused")
public interface UserLocation_ActiveProfileService
{
    /**
     * Last segment of the request URL; the coordinates are sent as extras and are not appended
     * after it.
     */
    public static final String SERVICE = "soa.api.user.location.active-profile";


	/**
	 * Output object passed to onWarning and onSuccess; it also holds the locally built message
	 * when onError is called for a missing or unreadable reply.
	 */
	public static class ParametersOut implements IServiceParametersOut
	{
		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage()
		{
			return message;
		}

		public void setMessage(SimplifiedMessage message)
		{
			this.message = message;
		}

		/**
		 * Gson target for the reply body; getResponse, getMessage and getMessageCode, used for
		 * dispatch, are inherited from Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Location payload of the reply; Gson leaves it null when the body has no data field.
			 */
			private Location data = null;
			private String ticket = null;
			private Paging paging = null;

			public String getType()
			{
				return type;
			}

			public void setType(String type)
			{
				this.type = type;
			}

			public Authenticate getAuthenticate()
			{
				return authenticate;
			}

			public void setAuthenticate(Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}

			public Location getData()
			{
				return data;
			}

			public void setData(Location data)
			{
				this.data = data;
			}

			public String getTicket()
			{
				return ticket;
			}

			public void setTicket(String ticket)
			{
				this.ticket = ticket;
			}

			public Paging getPaging()
			{
				return paging;
			}

			public void setPaging(Paging paging)
			{
				this.paging = paging;
			}
		}
	}

    public static class ParametersIn implements IServiceParametersIn
    {
		/**
		 * Static lookup, shared by all instances, from parameter name to Java type name; it
		 * mirrors the two arrays returned below.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		static
		{
			m_hmTypes.put("i_longitude", "java.lang.String");
			m_hmTypes.put("i_latitude", "java.lang.String");
		}
		
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;	
		private String extra = null;

		private String i_longitude = null;
		private String i_latitude = null;

		public void execute(GeoQAuthenticate authenticate, ICallbackListener listener) 
		{
			NewInstance.getInstance().execute(authenticate, this, listener);
		}
		
		public String getParameterType(String parameter)
		{
			// Keys carry the i_ prefix, so "longitude" yields null while "i_longitude" yields
			// "java.lang.String".
			return (m_hmTypes != null ? m_hmTypes.get(parameter) : null);
		}
		
		/**
		 * Index i of this array pairs with index i of getParametersTypes: 0 is longitude and 1 is
		 * latitude.
		 */
		public String[] getParametersNames()
		{
			return new String[]
            {
				"i_longitude",
				"i_latitude"
            };
		}
		
		public String[] getParametersTypes()
		{
			return new String[]
            {
				"java.lang.String",
				"java.lang.String"
            };
		}
		
		/**
		 * This flag is only forwarded to retrieveGetString. Whether the callback arrives on
		 * another thread depends on the listener type in Service.execute, not on this flag.
		 */
		public ParametersIn withAsynchronousExecution()
		{
			isAsync = true;
			return this;
		}
		
		public ParametersIn withScheduleCron (String cron)
		{
			scheduled = cron;	
			return this;
		}
		
		public ParametersIn withTimeZone (String timeZone)
		{
			timezone = timeZone;	
			return this;
		}
		
		/**
		 * The raw value is forwarded as the extra header argument; each with method returns this
		 * for chaining.
		 */
		public ParametersIn withExtra (String extra)
		{
			this.extra = extra;
			return this;
		}

		public boolean isAsync() 
		{
			return isAsync;
		}

		public String getScheduled() 
		{
			return scheduled;
		}
		
		public String getTimeZone() 
		{
			return timezone;
		}

		public String getExtraHeader() 
		{
			return extra;
		}
		
		public String getLongitude() 
		{
			return i_longitude;
		}

		/**
		 * Coordinates are kept as strings and sent unchanged, with no range or number-format check
		 * here; a null value leaves the parameter out.
		 */
		public ParametersIn setLongitude(String longitude) 
		{
			this.i_longitude = longitude;
			return this;
		}
		
		public String getLatitude() 
		{
			return i_latitude;
		}

		public ParametersIn setLatitude(String latitude) 
		{
			this.i_latitude = latitude;
			return this;
		}
    }

	public static class NewInstance
    {
	    /**
	     * Returns a blank ParametersIn; the cast is sound because getParemetersInInstance names
	     * ParametersIn as the class to build.
	     */
	    public static ParametersIn getInputData()
	    {
	    	return (ParametersIn) getInstance().getParemetersInInstance();
	    }

	    public static IService getInstance()
	    {
	        // The shared factory is told which class to build and then asked to create it, so this
	        // yields this file's Service; keep the two calls adjacent.
	        IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
	        factory.setImplementationClassName(Service.class.getName());

	        return factory.create();
	    }

		public static class Service implements IService
		{
			public Service()
			{
			}

			public void execute(GeoQAuthenticate auth, IServiceParametersIn parameters, ICallbackListener listener)
			{
				try
				{	
					ConnectionRunnable runnable = new ConnectionRunnable(auth, parameters, listener);				
					
					// The listener type, not the isAsync flag, picks the thread. An
					// AsyncCallbackListener gets a new single-thread pool whose shutdown lets the
					// queued request finish and then ends the thread. Any other listener runs to
					// completion before execute returns.
					if (listener instanceof AsyncCallbackListener){
						ExecutorService executor = Executors.newFixedThreadPool(1);
		            	executor.submit(runnable);
		            	executor.shutdown();
					}
					else
					{
						runnable.execute();
					}
				}
				catch (Exception e)
				{
					// Only failures thrown on the calling thread land here, for example a rejected
					// submit or an exception that escapes the synchronous execute.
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
			 * A per-call request object; the same instance is either submitted as a Runnable or
			 * driven directly through execute.
			 */
			public class ConnectionRunnable implements Runnable {
				
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;	
				private ICallbackListener listener = null;	
				
				public ConnectionRunnable (GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener){
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}
				
				/**
				 * Thread entry point for the executor branch; it runs the same request path as the
				 * inline branch.
				 */
				public void run() {
					try
	            	{
						execute () ;
	            	}
	            	catch (Exception e)
	            	{}
				}
				
				public void execute () throws Exception
				{	
		            IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
		            factory.setImplementationClassName(ParametersOut.class.getName());
		            
		            // New output holder for this call, shared by both attempts; the retry reply
		            // overwrites the first.
		            IServiceParametersOut p_mapOut = factory.create();			
		            				
					try
					{
						// With getURL() "base/" and getApi() "v1" this gives
						// "base/json/exec/v1/soa.api.user.location.active-profile"; no separator
						// is inserted after getURL().
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + soa.api.user.location.UserLocation_ActiveProfileService.SERVICE;
						// Query parameters collected for retrieveGetString; how they are encoded
						// is left to that method.
						ArrayList<Extra> extras = new ArrayList<Extra>();

						// Start inner parameters, query string
						if (p_mapIn.getParametersNames() != null)
						{

							// Each coordinate is added only when non-null, longitude first. For
							// example, longitude "2.5" with a null latitude gives a single Extra
							// ("longitude", "2.5").
							if (((ParametersIn)p_mapIn).getLongitude() != null && ((ParametersIn)p_mapIn).getLongitude().getClass().getName().equals("java.lang.String"))
							{
								extras.add(new Extra("longitude", ((ParametersIn)p_mapIn).getLongitude().toString()));
							}
							if (((ParametersIn)p_mapIn).getLatitude() != null && ((ParametersIn)p_mapIn).getLatitude().getClass().getName().equals("java.lang.String"))
							{
								extras.add(new Extra("latitude", ((ParametersIn)p_mapIn).getLatitude().toString()));
							}

						}

						Gson gson = new Gson();
						// A null result stands for a failed fetch and is turned into a local ERROR
						// right below.
						String content = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
						
						if (content == null)
						{
							// Builds a message whose text is "ERROR" so the listener still gets an
							// Error with no reply body; the return skips the parse branch.
							soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage message = new soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut) p_mapOut).setMessage(message);
							
							listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							return;
						}
						else
						{
							try
							{
								soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage message = gson.fromJson(content, soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage.class);
								((ParametersOut) p_mapOut).setMessage(message);

								// ERROR may lead to one re-login and retry; WARNING and OK pass
								// the whole output holder, not just the data, to the listener.
								if ("ERROR".equals(message.getResponse()))
								{
									// A retry needs both code 1006 and a current token; a call
									// without a token, or any other code, reports the server's
									// code and message as they are.
									if ("1006".equals(message.getMessageCode()) && auth.getToken() != null)
									{
										// Log in again with the same kind of user, then retry once
										switch (auth.getUserType())
										{
											// Types 1 to 4 select application, user, device or
											// anonymous login; any other value logs nobody in, but
											// the request is still sent again.
											case 1:
											{
												auth.getLogin().loginAsApplication();
												break;
											}
											case 2:
											{
												auth.getLogin().loginAsUser();
												break;
											}
											case 3:
											{
												auth.getLogin().loginAsDevice();
												break;
											}
											case 4:
											{
												auth.getLogin().loginAsAnonymous();
												break;
											}
										}
										
										// Repeats the request with the same URL and extras,
										// reading the token anew after the login above.
										content = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
										
										// A null retry response becomes a local ERROR sent to
										// onError.
										if (content == null)
										{
											soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage message1 = new soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage();
											message1.setMessage("ERROR");
											((ParametersOut) p_mapOut).setMessage(message1);
											
											listener.onError(new com.pelmerex.Error(message1.getMessageCode(), message1.getMessage()));
											return;
										}
										else
										{
											try
											{
												// The second reply replaces the first in p_mapOut;
												// an ERROR now, including code 1006, goes straight
												// to onError because there is no further retry.
												message = gson.fromJson(content, soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage.class);
												((ParametersOut) p_mapOut).setMessage(message);
												
												if ("ERROR".equals(message.getResponse()))
												{
													listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
													return;
												}
												else if ("WARNING".equals(message.getResponse()))
												{		
													listener.onWarning(p_mapOut);
													return;
												}
												else if ("OK".equals(message.getResponse()))
												{
													listener.onSuccess(p_mapOut);
												}
											}
											catch (Exception ex)
											{
												// A parse or callback failure during the retry is
												// reported as a local "ERROR" message, the same as
												// on the first attempt.
												soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage message1 = new soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage();
												message1.setMessage("ERROR");
												((ParametersOut) p_mapOut).setMessage(message1);
												
												listener.onError(new com.pelmerex.Error(message1.getMessageCode(), message1.getMessage()));
											}
										}
									}
									else
									{
										listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
										return;
									}
								}
								else if ("WARNING".equals(message.getResponse()))
								{		
									listener.onWarning(p_mapOut);
									return;
								}
								else if ("OK".equals(message.getResponse()))
								{
									listener.onSuccess(p_mapOut);
								}
							}
							catch (Exception ex)
							{
								// Catches any exception from parsing or dispatch, including a null
								// parse result or a listener callback that throws, and reports a
								// local "ERROR" message.
								soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage message = new soa.api.user.location.UserLocation_ActiveProfileService.ParametersOut.SimplifiedMessage();
								message.setMessage("ERROR");
								((ParametersOut) p_mapOut).setMessage(message);
								
								listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							}
						}
					}
					catch (Exception e)
					{
						// The outermost catch reports the fixed code "-1" for failures outside the
						// parse block, such as building the URL or the fetch itself.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}
		}
	}
}
