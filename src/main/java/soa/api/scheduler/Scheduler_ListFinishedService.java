/*
 * Client-side call to the scheduler's list-finished service. ParametersIn collects the items,
 * offset and type inputs and the execution options, and its execute hands itself to a Service
 * built by NewInstance. Service wraps the call in a ConnectionRunnable. It runs that on a
 * one-thread executor when the listener is an AsyncCallbackListener, and on the caller's thread
 * otherwise. The runnable builds the endpoint URL, turns non-null inputs into Extra values, issues
 * a GET through Utility, parses the JSON into SimplifiedMessage with Gson and routes the result by
 * its response field to onError, onWarning or onSuccess.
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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
 * The interface declares no methods; it only groups the service name constant with the nested
 * request, result and service types.
 */
public interface Scheduler_ListFinishedService 
{

	/**
	 * Last path segment of the request URL built in ConnectionRunnable.execute.
	 */
	String SERVICE = "soa.api.scheduler.list-finished";
	
	/**
	 * Result holder given to onWarning and onSuccess; execute stores the parsed or error message
	 * here before it fires the callback for that message.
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
		 * Gson fills this from the response JSON by matching keys to field names. The response,
		 * message code and message text that execute reads come from accessors inherited from
		 * Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Tasks returned by the call; stays null when the JSON has no data key.
			 */
			private List<Task> data = null;
			private String ticket = null;
			/**
			 * Paging details of the returned page, left null when the response has none.
			 */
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
			public List<Task> getData()
			{
				return data;
			}
			public void setData(List<Task> data)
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
	
	/**
	 * Request values plus execution options; setters and with* methods return this so calls chain,
	 * e.g. getInputData().setItems("10").setOffset("0").execute(auth, listener).
	 */
	public static class ParametersIn implements IServiceParametersIn 
	{
		/**
		 * Static, so one name-to-type table serves every instance; the static block fills it once
		 * when the class loads.
		 */
		private static HashMap<String, String>  m_hmTypes = new HashMap<String, String>();
		/**
		 * These four options are not sent as Extra values; execute passes them unchanged to
		 * retrieveGetString next to the token.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;


		/**
		 * Each non-null one of these becomes an Extra named without the i_ prefix: items, offset
		 * or type.
		 */
		private String i_items = null;
		private String i_offset = null;
		private String i_type = null;

		static
		{
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_offset", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
		}

		/**
		 * Whether this blocks depends on the listener type, not on isAsync, which is only
		 * forwarded to the request.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener listener)
		{
			Scheduler_ListFinishedService.NewInstance.getInstance().execute(auth, this, listener);
		}

		/**
		 * Looks names up with the i_ prefix, so "i_items" gives java.lang.String while "items" or
		 * any unknown name gives null.
		 */
		public String getParameterType(String p_strName)
		{
			return m_hmTypes != null ? m_hmTypes.get(p_strName) : null; 
		}

		/**
		 * Same order as getParametersTypes, so index i of one array describes index i of the
		 * other.
		 */
		public String[] getParametersNames()
		{
			return new String[] {"i_items"
						,"i_offset"
						,"i_type"
					}
				;
		}

		public String[] getParametersTypes()
		{
			return new String[] {"java.lang.String"
						,"java.lang.String"
						,"java.lang.String"
					}
				;
		}

		/**
		 * Only sets the flag forwarded to retrieveGetString; the threading of the call itself is
		 * chosen in Service.execute by the listener type.
		 */
		public ParametersIn withAsynchronousExecution()
		{
			isAsync = true;
			return this;
		}	
		
		/**
		 * The cron expression is stored as given, without validation, and forwarded with the
		 * request.
		 */
		public ParametersIn withScheduleCron(String cronExp)
		{
			this.scheduled = cronExp;
			return this;
		}

		public ParametersIn withTimeZone(String timezone)
		{
			this.timezone = timezone;
			return this;
		}

		public ParametersIn withExtra(String header)
		{
			this.extra = header;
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

				 

		public String getItems()
		{
			return this.i_items;
		}
		public ParametersIn setItems(String p)
		{
			this.i_items = p; 
			return this;
		}

		public String getOffset()
		{
			return this.i_offset;
		}
		public ParametersIn setOffset(String p)
		{
			this.i_offset = p; 
			return this;
		}

		public String getType()
		{
			return this.i_type;
		}
		public ParametersIn setType(String p)
		{
			this.i_type = p; 
			return this;
		}

	}
	
	public static class NewInstance
	{
		/**
		 * The cast holds because getParemetersInInstance names ParametersIn as the class for its
		 * factory to create.
		 */
		public static ParametersIn getInputData ()
		{
			return (ParametersIn)Scheduler_ListFinishedService.NewInstance.getInstance().getParemetersInInstance();
		}

		/**
		 * Names Service as the implementation class on the factory before create(), so what
		 * create() returns is built from that name.
		 */
		public static IService getInstance()
		{
			IServiceFactory.ServiceFactory serviceFactory = IServiceFactory.ServiceFactory.getInstance();
			serviceFactory.setImplementationClassName(Service.class.getName());
			return serviceFactory.create();
		}
		
		public static class Service implements IService
	{
		/**
		 * Async listeners get a new single-thread executor per call. Calling shutdown() right
		 * after submit lets the queued task finish while refusing more, and this method returns at
		 * once. Otherwise execute() runs on the caller's thread, and any exception escaping it is
		 * reported as error -1.
		 */
		public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
		{
			try
			{
				ConnectionRunnable connectionThread = new ConnectionRunnable(auth, p_mapIn, listener);
				if (listener instanceof AsyncCallbackListener)
				{
					ExecutorService executor = Executors.newFixedThreadPool(1);
					executor.submit(connectionThread);
					executor.shutdown();
					
				 }
				 else
				 {
					connectionThread.execute();
				 }
			}
		  	catch(Exception e)
			{
				listener.onError(new com.pelmerex.Error("-1", "Connection error")); 
			}
			
		}
		
		/**
		 * Builds an input holder through the parameters factory, naming ParametersIn as the class
		 * to create.
		 */
		public IServiceParametersIn getParemetersInInstance()
	{
		IServiceParametersInFactory.ServiceParametersInFactory serviceParametersInFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
		serviceParametersInFactory.setImplementationClassName(ParametersIn.class.getName());
		return serviceParametersInFactory.create();
				
	}	
		
		public IServiceParametersOut getParemetersOutInstance()
	{
		IServiceParametersOutFactory.ServiceParametersOutFactory serviceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
		serviceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());
		return serviceParametersOutFactory.create();
		
	}		

		/**
		 * Carries the call's auth, inputs and listener so the same request logic can run either on
		 * the caller's thread or on the executor's.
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
			 * Executor entry point; exceptions escaping execute are dropped here, so on the async
			 * path only callbacks fired inside execute reach the caller.
			 */
			public void run()
			{
				try
				{
					execute();
				}
				catch(Exception e) {}
			}
			
			/**
			 * A parsed response whose response field is none of ERROR, WARNING or OK returns
			 * without any callback.
			 */
			public void execute() throws Exception
			{

		// The output holder is made before the request so every branch below can attach its
		// message to it.
		IServiceParametersOutFactory.ServiceParametersOutFactory serviceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
		serviceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());
		IServiceParametersOut p_mapOut = serviceParametersOutFactory.create();

				try
				{
					
					// For base B/ and api A this yields
					// B/json/exec/A/soa.api.scheduler.list-finished.
					String urlAddress = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Scheduler_ListFinishedService.SERVICE ;
			
					// Extra values sent with the GET; the list stays empty when all three inputs
					// are null.
					ArrayList<Extra> eh = new ArrayList<Extra>();
				
		 			if (p_mapIn.getParametersNames() != null)
					{
		// Each non-null input adds one Extra in a fixed order; e.g. items "10", offset null and
		// type "x" give [items=10, type=x].
		if (((ParametersIn)p_mapIn).getItems() != null && ((ParametersIn)p_mapIn).getItems().getClass().getName().equals("java.lang.String"))
				eh.add(new Extra("items", ((ParametersIn)p_mapIn).getItems().toString() ));
		if (((ParametersIn)p_mapIn).getOffset() != null && ((ParametersIn)p_mapIn).getOffset().getClass().getName().equals("java.lang.String"))
				eh.add(new Extra("offset", ((ParametersIn)p_mapIn).getOffset().toString() ));
		if (((ParametersIn)p_mapIn).getType() != null && ((ParametersIn)p_mapIn).getType().getClass().getName().equals("java.lang.String"))
				eh.add(new Extra("type", ((ParametersIn)p_mapIn).getType().toString() ));


				}
					
				Gson g = new Gson();
                Utility u = Utility.getInstance();
			
				// The first attempt uses the current token; a null result is treated as a failed
				// call.
				String strResponse = u.retrieveGetString(urlAddress, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), eh);
				
				if (strResponse == null)
				{
					// Builds a local message with text ERROR so the listener receives an Error;
					// its code is whatever a new message holds by default.
					ParametersOut.SimplifiedMessage newMessage = new ParametersOut.SimplifiedMessage();
					newMessage.setMessage("ERROR");
					((ParametersOut)p_mapOut).setMessage(newMessage);
					this.listener.onError(new com.pelmerex.Error(newMessage.getMessageCode(), newMessage.getMessage()));
					return;
				}
				else
				{
					try
					{					
						// Malformed JSON makes Gson throw; the catch below turns that into an
						// ERROR report.
						ParametersOut.SimplifiedMessage newMessage = g.fromJson(strResponse, ParametersOut.SimplifiedMessage.class);			
						((ParametersOut)p_mapOut).setMessage(newMessage);
						if ("ERROR".equals(newMessage.getResponse()))
						{
							// Without a token, or with any other code, the error goes straight to
							// onError below.
							if ("1006".equals(newMessage.getMessageCode()) && auth.getToken() != null)
							{
								// expired token: log in again with the same user type and retry once
								switch(auth.getUserType())
								{
									// A user type outside 1 to 4 skips the login, so the retry
									// sends the token already held.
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

								// Reads auth.getToken() again after the login step instead of
								// reusing the value sent in the first attempt.
								strResponse = u.retrieveGetString(urlAddress, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), eh);
								
								// A null retry response ends the call with an ERROR message.
								if (strResponse == null)
								{
									ParametersOut.SimplifiedMessage newMessage2 = new ParametersOut.SimplifiedMessage();
									newMessage2.setMessage("ERROR");
									((ParametersOut)p_mapOut).setMessage(newMessage2);
									this.listener.onError(new com.pelmerex.Error(newMessage2.getMessageCode(), newMessage2.getMessage()));
									return;
								}
								if (strResponse != null)
								{
									try
									{		
										ParametersOut.SimplifiedMessage newMessage2 = g.fromJson(strResponse, ParametersOut.SimplifiedMessage.class);			
										((ParametersOut)p_mapOut).setMessage(newMessage2);
										
										// Same three-way routing as the first response; the
										// retry's message replaces the first one in p_mapOut.
										if ("ERROR".equals(newMessage2.getResponse()))
											this.listener.onError(new com.pelmerex.Error(newMessage2.getMessageCode(), newMessage2.getMessage()));
										else if ("WARNING".equals(newMessage2.getResponse()))
											this.listener.onWarning(p_mapOut);
										else if ("OK".equals(newMessage2.getResponse()))
											this.listener.onSuccess(p_mapOut);										
										
									}
									catch(Exception errorWC)
									{
										ParametersOut.SimplifiedMessage newMessage2 = new ParametersOut.SimplifiedMessage();
										newMessage2.setMessage("ERROR");
										((ParametersOut)p_mapOut).setMessage(newMessage2);
										this.listener.onError(new com.pelmerex.Error(newMessage2.getMessageCode(), newMessage2.getMessage()));					
										return;										
									}
								}
								
								// Returning here means only the retried outcome is reported; the
								// first response's 1006 error is never passed to the listener.
								return;								
							}
							else
							{
								this.listener.onError(new com.pelmerex.Error(newMessage.getMessageCode(), newMessage.getMessage()));
							}	
						}
						else if ("WARNING".equals(newMessage.getResponse()))
						{
							this.listener.onWarning(p_mapOut);
						}
						else if ("OK".equals(newMessage.getResponse()))
						{
							this.listener.onSuccess(p_mapOut);
						}

						return;
					}
					catch(Exception error)
					{
						// An exception from parsing or from the callbacks in the try above is
						// reported once as an ERROR message; if that report itself throws, control
						// falls through to the connection error at the end.
						try
						{
							ParametersOut.SimplifiedMessage newMessage = new ParametersOut.SimplifiedMessage();
							newMessage.setMessage("ERROR");
							((ParametersOut)p_mapOut).setMessage(newMessage);
							this.listener.onError(new com.pelmerex.Error(newMessage.getMessageCode(), newMessage.getMessage()));
							return;
						}
						catch(Exception error2) {}
					}
					
				}
			
			}
			catch(Exception error3) {}
			
			// Reached only after a swallowed exception, such as a failing cast of p_mapIn to
			// ParametersIn or a failing auth call before the request, and then reports error -1.
			this.listener.onError(new com.pelmerex.Error("-1", "Connection error"));

			return;
		}

		}
	}
		
	}
}
