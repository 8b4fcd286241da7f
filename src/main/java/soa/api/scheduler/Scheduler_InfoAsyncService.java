/*
 * Sends a GET to the scheduler info-async service with a ticket value and passes the JSON reply to
 * a callback listener. Callers fill ParametersIn with the ticket and any optional async, cron,
 * time zone or extra-header settings, then call its execute. That call gets a Service from the
 * factory, which runs ConnectionRunnable on the calling thread or, for an AsyncCallbackListener,
 * on a one-thread executor. ConnectionRunnable sends the ticket as an extra value named ticket,
 * parses the reply with Gson into SimplifiedMessage, whose data is a BatchService, and dispatches
 * on its response field. An ERROR with code 1006 while a token is held causes one re-login by user
 * type and a single retry.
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
import soa.api.common.services.BatchService;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
 * Groups the input, output and service types for one endpoint; SERVICE is the last path segment of
 * the request URL.
 */
public interface Scheduler_InfoAsyncService 
{		
	public static final String SERVICE = "soa.api.scheduler.info-async";
	
	public static class ParametersIn implements IServiceParametersIn     
	{  								
		/**
		 * Shared by every instance: maps each accepted parameter name to its Java type name,
		 * filled once by the static block below.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		
		private boolean isAsync = false;
		/**
		 * Request options read by ConnectionRunnable and forwarded unchanged with the request;
		 * each stays null unless its with-method is called.
		 */
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		static
		{
					          			m_hmTypes.put( "i_ticket", "java.lang.String" );

		}
		
		/**
		 * Sent as the extra value named ticket when non-null; when null the request carries no
		 * extra values.
		 */
		private String i_ticket = null;
						
		
		public ParametersIn() { }
		
		/**
		 * Runs the request with this object as input; whether this returns before the listener is
		 * called depends on whether the listener is an AsyncCallbackListener.
		 */
		public void execute(GeoQAuthenticate p_objAuth, ICallbackListener p_objListener)
		{
			NewInstance.getInstance().execute(p_objAuth, this, p_objListener);
		}
				
		/**
		 * Looks the name up in the static type map; any name other than i_ticket yields null.
		 */
		public String getParameterType(String p_strName)
		{
			String strType = null;
			if (ParametersIn.m_hmTypes != null)
				strType = ParametersIn.m_hmTypes.get(p_strName);
			return strType;
		}
		
		public String[] getParametersNames() 
		{
			String[] arrParameters = null;
			arrParameters = new String[] { "i_ticket"};
			return arrParameters;
		}
		
		public String[] getParametersTypes() 
		{
			String[] arrTypes = null;
			arrTypes = new String[] {  "java.lang.String"};
			return arrTypes;
		}

		/**
		 * The with-methods return this so options chain, for example
		 * setTicket(t).withAsynchronousExecution().withTimeZone(tz).
		 */
		public ParametersIn withAsynchronousExecution ()
		{
			isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron (String schedule)
		{
			scheduled = schedule;
			return this;
		}

		public ParametersIn withTimeZone (String timeZone)
		{
			timezone = timeZone;
			return this;
		}

		public ParametersIn withExtra (String ex)
		{
			extra = ex;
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



		
		public String getTicket()
		{ 
			return i_ticket; 
		}

		public ParametersIn setTicket(String p_strParamValue)
		{
			i_ticket = p_strParamValue;
			return this;			
		}
	}
	
	/**
	 * Holder passed to onWarning and onSuccess; after a request it carries the last
	 * SimplifiedMessage parsed or built, on error paths too.
	 */
	public static class ParametersOut implements IServiceParametersOut     
	{   						
    private SimplifiedMessage message = null;

    public SimplifiedMessage getMessage() {
        return message;
    }

    public void setMessage(SimplifiedMessage message) {
        this.message = message;
    }

    /**
     * Gson target for the reply body; the values read through getResponse, getMessage and
     * getMessageCode are inherited from Bean, while data holds a single BatchService.
     */
    public static class SimplifiedMessage extends Bean
    {

        private String type = null;
        private Authenticate authenticate = null;
        private BatchService data = null;
        private String ticket = null;
        private Paging paging = null;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * The authenticate bean
         *
         */
        public Authenticate getAuthenticate() {
            return authenticate;
        }

        /**
         * The authenticate bean
         * 
         */
        public void setAuthenticate(Authenticate authenticate) {
            this.authenticate = authenticate;
        }

        /**
         * The output data of the executed service
         * 
         */
        public BatchService getData() {
            return data;
        }

        /**
         * The output data of the executed service
         * 
         */
        public void setData(BatchService data) {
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
	
	public static class NewInstance
	{		 
		/**
		 * Creates a service only to ask it for a parameter object; the cast expects the factory to
		 * build the ParametersIn class named in getParemetersInInstance.
		 */
		public static ParametersIn getInputData()
		{
			return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
		}
				
		/**
		 * This method returns a new instance of the service
		 * @return The service
		 */
		public static IService getInstance()
		{		
			IServiceFactory.ServiceFactory objFactory = IServiceFactory.ServiceFactory.getInstance();
			// create takes no argument, so the class to build is chosen by this call, which must
			// come first.
			objFactory.setImplementationClassName(Service.class.getName());
							    	 					    
			return objFactory.create();
		}
		
		public static class Service implements IService
		{ 
			 	 	
			public Service()
			{
				super();
			}	
			
			public void execute(GeoQAuthenticate p_objAuth, IServiceParametersIn p_mapIn, ICallbackListener p_objListener)
			{				
				Runnable objRunnable = null;
				
				try
				{
					objRunnable = new ConnectionRunnable(p_objAuth, p_mapIn, p_objListener);
					
					// An AsyncCallbackListener gets the request on a new one-thread pool and this
					// method returns at once; for any other listener the request runs on the
					// calling thread before execute returns.
					if (p_objListener instanceof AsyncCallbackListener)
					{						
						ExecutorService objExecutorService = Executors.newFixedThreadPool(1);												
						objExecutorService.submit(objRunnable);
						// shutdown lets the submitted task finish and then ends the pool thread,
						// so no pool outlives the request.
						objExecutorService.shutdown();
					}
					else
						((ConnectionRunnable)objRunnable).execute();
				}
				catch (Exception ex)
				{	
					// Reached when building the task, submitting it or running it on the calling
					// thread throws; exceptions on the pool thread never reach this catch.
					p_objListener.onError(new com.pelmerex.Error("-1", "Connection error"));	
				}								
			}				
			
			public class ConnectionRunnable implements Runnable
			{	
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				
				public ConnectionRunnable(GeoQAuthenticate p_objAuth, IServiceParametersIn p_mapIn, ICallbackListener p_objListener)
				{				
					this.auth = p_objAuth;
					this.p_mapIn = p_mapIn;
					this.listener = p_objListener;
				}
							
				/**
				 * Pool-thread entry point; exceptions escaping execute are discarded here, so the
				 * listener hears only what execute itself reports.
				 */
				public void run() 
				{
					try
					{
						execute();
					}
					catch (Exception ex)
					{						
					}
				}
				
				/**
				 * Results reach the caller only through the listener; a response field other than
				 * ERROR, WARNING or OK produces no listener call.
				 */
				public void execute() throws Exception
				{ 	
					IServiceParametersOutFactory.ServiceParametersOutFactory objFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					objFactory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut out = objFactory.create();
					
					try
					{
						// The base URL is joined with no separator, so it must end with one; for
						// base B/ and api A the result is
						// B/json/exec/A/soa.api.scheduler.info-async.
						String strURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + soa.api.scheduler.Scheduler_InfoAsyncService.SERVICE;
						ArrayList<Extra> lstExtra = new ArrayList<Extra>();
						
						// Unlike the delete service, the ticket goes into the extra list and not
						// the path, so the URL stays the same for every ticket.
						if (p_mapIn.getParametersNames() != null && ((ParametersIn)p_mapIn).getTicket() != null && ((ParametersIn)p_mapIn).getTicket().getClass().getName().equals("java.lang.String"))
							lstExtra.add(new Extra("ticket", ((ParametersIn)p_mapIn).getTicket().toString()));
						
			
						Gson gson = new Gson();	
						// Sent as a GET with the current token and the extra list; the async,
						// cron, time zone and extra-header values are forwarded unchanged.
						String strJson = Utility.getInstance().retrieveGetString(strURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), lstExtra);
																		
						// A null reply is reported as an error without parsing; the code passed on
						// is whatever a fresh SimplifiedMessage holds.
						if(strJson == null)
						{
							ParametersOut.SimplifiedMessage oMessage = new ParametersOut.SimplifiedMessage();
							oMessage.setMessage("ERROR");			
							((ParametersOut)out).setMessage(oMessage);
							listener.onError(new com.pelmerex.Error(oMessage.getMessageCode(), oMessage.getMessage()));
							return;
						}	
						try{		
							// Malformed JSON, or a null parse result that fails on getResponse,
							// lands in the catch below as an ERROR report.
							ParametersOut.SimplifiedMessage oMessage = gson.fromJson(strJson, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)out).setMessage(oMessage);
							if ("ERROR".equals(oMessage.getResponse()))
							{
								// 1006: log in again with the current user type and retry once
								if ("1006".equals(oMessage.getMessageCode()) && auth.getToken() != null)
								{										
									// User type 1 logs in as application, 2 as user, 3 as device
									// and 4 as anonymous; any other value skips the login and
									// retries with the unchanged token.
									switch(auth.getUserType())
									{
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
									}										
									
									// The retry is made once with the refreshed token; a null
									// reply here is reported as an error.
									strJson = Utility.getInstance().retrieveGetString(strURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), lstExtra);
									if (strJson == null)
									{
										ParametersOut.SimplifiedMessage oRetry = new ParametersOut.SimplifiedMessage();
										oRetry.setMessage("ERROR");
										((ParametersOut)out).setMessage(oRetry);
										listener.onError(new com.pelmerex.Error(oRetry.getMessageCode(), oRetry.getMessage()));
									}
									// Exclusive of the null check above, so a single retry reply
									// yields one routing step; a second 1006 is reported as a
									// plain error and not retried.
									if (strJson != null)
									{	
										try
										{											
											ParametersOut.SimplifiedMessage oError = gson.fromJson(strJson, ParametersOut.SimplifiedMessage.class);
											((ParametersOut)out).setMessage(oError);
											
											if ("ERROR".equals(oError.getResponse()))
											{
												listener.onError(new com.pelmerex.Error(oError.getMessageCode(), oError.getMessage()));			
											}
											else{
												if ("WARNING".equals(oError.getResponse()))
													listener.onWarning(out);
												else if ("OK".equals(oError.getResponse()))
													listener.onSuccess(out);
											}	
										}
										catch( Exception ex)
										{
											ParametersOut.SimplifiedMessage oError = new ParametersOut.SimplifiedMessage();
											oError.setMessage("ERROR");			
											((ParametersOut)out).setMessage(oError);
											listener.onError(new com.pelmerex.Error(oError.getMessageCode(), oError.getMessage()));	
										}
									}
									// Returns here on every retry outcome so the first reply's
									// ERROR is not reported a second time.
									return;						
								}

								// Any ERROR other than 1006 with a token present is passed on with
								// the server's code and message.
								listener.onError(new com.pelmerex.Error(oMessage.getMessageCode(), oMessage.getMessage()));			
								return;						
							}

							if ("WARNING".equals(oMessage.getResponse()))
								listener.onWarning(out);
							else if ("OK".equals(oMessage.getResponse()))
								listener.onSuccess(out);
						}
						catch( Exception ex)
						{
							// Catches parse failures and exceptions thrown while routing and
							// reports them as ERROR, so they do not reach the connection-error
							// catch.
							ParametersOut.SimplifiedMessage oError = new ParametersOut.SimplifiedMessage();
							oError.setMessage("ERROR");			
							((ParametersOut)out).setMessage(oError);
							listener.onError(new com.pelmerex.Error(oError.getMessageCode(), oError.getMessage()));	
						}
					}
					catch (Exception ex)
					{						
						// Covers failures outside the parse step, such as the request call
						// throwing, with the fixed code -1.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}		
			}			
			
			/**
			 * Names ParametersIn as the implementation and returns what the factory creates;
			 * getInputData casts this result.
			 */
			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory objFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				objFactory.setImplementationClassName(ParametersIn.class.getName());
				return objFactory.create();
			}
			
			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory objFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				objFactory.setImplementationClassName(ParametersOut.class.getName());
				return objFactory.create();
			}
		}		
	}		
}
