/*
 * Calls the remote storage operation that adds a file from one path to a folder path, posting both
 * paths as named parameters and reporting the result through a callback listener. A caller fills a
 * ParametersIn and calls its execute, which gets a Service from the factory. Service.execute runs
 * a ConnectionRunnable either on its own thread, when the listener is an AsyncCallbackListener, or
 * inline. The runnable posts the request, parses the JSON reply into
 * ParametersOut.SimplifiedMessage, and picks onError, onWarning or onSuccess from its response
 * field, logging in again and retrying once on message code 1006.
 */
package soa.api.storage;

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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

/**
 * The interface declares no methods of its own; it groups the service name with the nested classes
 * that build, run and describe the call.
 */
public interface Storage_AddFileToFolderService 
{
	// add-file-to-folder(i_fromPath, i_toPath)
	public static final String SERVICE = "soa.api.storage.add-file-to-folder";

	public static class NewInstance
	{
		/**
		 * Sets the shared factory's implementation class name to Service and then asks it to
		 * create the instance; each call repeats both steps.
		 */
		public static IService getInstance()
		{
			IServiceFactory.ServiceFactory oFactory = IServiceFactory.ServiceFactory.getInstance();
			oFactory.setImplementationClassName(Service.class.getName());
			return oFactory.create();
		}
		
		/**
		 * Creates a Service only to reach getParemetersInInstance; the cast holds because that
		 * method sets the factory's class name to ParametersIn just before create.
		 */
		public static ParametersIn getInputData()
		{
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
   
		public static class Service implements IService
		{
			/**
			 * An AsyncCallbackListener gets a new one-thread pool per call; shutdown after submit
			 * lets the task run to the end and then lets the thread stop. Any other listener runs
			 * the request on the caller's thread, so its callbacks fire before this method
			 * returns. An exception raised while building or running the call inline is reported
			 * as error -1 "Connection error".
			 */
			@Override
			public void execute(GeoQAuthenticate p_oAuth, IServiceParametersIn p_mapIn, ICallbackListener p_oListener)
			{
				try
				{
					ConnectionRunnable oCall = new ConnectionRunnable(p_oAuth, p_mapIn, p_oListener);

					if ( p_oListener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(oCall);
						executor.shutdown();
					}
					else
						oCall.execute();							

				} 
				catch (Exception e) 
				{
					p_oListener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}
		
			@Override
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory oFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				oFactory.setImplementationClassName(Storage_AddFileToFolderService.ParametersIn.class.getName());
				return oFactory.create();
			}
			
			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory oFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				oFactory.setImplementationClassName(Storage_AddFileToFolderService.ParametersOut.class.getName());
				return oFactory.create();
			}	
			
			/**
			 * One instance carries one request: the authentication, input and listener given to
			 * the constructor.
			 */
			public class ConnectionRunnable implements java.lang.Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				
				public ConnectionRunnable(GeoQAuthenticate p_auth,IServiceParametersIn p_mapIn, ICallbackListener p_oListener)
			    {
					this.auth = p_auth;
					this.p_mapIn = p_mapIn;
					this.listener = p_oListener;
			    }
				
				/**
				 * Executor entry point; any exception that escapes execute is caught and dropped
				 * here, so on the async path the caller hears only the callbacks issued inside
				 * execute.
				 */
				public void run() 
				{
			        try 
			        {
			        	execute();
			        }
			        catch (Exception e) {
					}
			    }
				
				public void execute() throws Exception
				{
					// A fresh ParametersOut per request; each branch that parses or builds a
					// message stores it here before calling the listener.
					IServiceParametersOutFactory.ServiceParametersOutFactory oFactoryOut = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					oFactoryOut.setImplementationClassName(Storage_AddFileToFolderService.ParametersOut.class.getName());
					IServiceParametersOut p_mapOut = oFactoryOut.create();
					
					try
					{
						// For example, a base URL U and api A give
						// "Ujson/exec/A/soa.api.storage.add-file-to-folder".
						String strUrl = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						
						ArrayList<Extra> parameters =  new ArrayList<Extra>();	
						// Only non-null paths are sent, as fromPath and toPath; a null path is
						// simply left out. An input of another class fails the cast and ends in
						// the outer catch as a connection error.
						if (p_mapIn != null) {
							if (p_mapIn.getParametersNames() != null) {
								if ((((Storage_AddFileToFolderService.ParametersIn)p_mapIn).getFromPath() != null) &&  (((Storage_AddFileToFolderService.ParametersIn)p_mapIn).getFromPath().getClass().getName().equals("java.lang.String")))
									parameters.add( new Extra("fromPath", ((Storage_AddFileToFolderService.ParametersIn)p_mapIn).getFromPath().toString()));
								if ((((Storage_AddFileToFolderService.ParametersIn)p_mapIn).getToPath() != null) &&  (((Storage_AddFileToFolderService.ParametersIn)p_mapIn).getToPath().getClass().getName().equals("java.lang.String")))
									parameters.add( new Extra("toPath", ((Storage_AddFileToFolderService.ParametersIn)p_mapIn).getToPath().toString()));
							}
						}
						
						Gson gson = new Gson();
						// The token, async flag, cron schedule, time zone and extra header all
						// come from auth and the input; the same parameters list is reused
						// unchanged for the retry.
						String strResponse = Utility.getInstance().retrievePostString(strUrl, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(),parameters);
						
						if (strResponse != null)
						{
							try
							{
								// If Gson cannot parse the reply, or returns null for an empty one
								// so that getResponse throws, control drops to the catch below,
								// which reports a built error.
								Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage message = gson.fromJson(strResponse, Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage.class);
								((Storage_AddFileToFolderService.ParametersOut)p_mapOut).setMessage(message);
								
								if ( "ERROR".equals( message.getResponse() )) {
									// Code 1006 with a token present starts one login chosen by
									// user type (1 application, 2 user, 3 device, 4 anonymous; any
									// other value skips login) and then a single retry. A retry
									// that fails again is reported, not retried.
									if ("1006".equals(message.getMessageCode()) && auth.getToken() != null){
										// Call login
										switch (auth.getUserType()) {
										case 1:  auth.getLogin().loginAsApplication(); break;
										case 2:  auth.getLogin().loginAsUser(); break;
										case 3:  auth.getLogin().loginAsDevice(); break;
										case 4:  auth.getLogin().loginAsAnonymous(); break;
										}	
										
										// The retry reads auth.getToken() again, so it sends
										// whatever token auth holds after the login call.
										String strResponse1 = Utility.getInstance().retrievePostString(strUrl, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);
										// A null reply to the retry is reported as an error whose
										// message text is "ERROR".
										if (strResponse1 == null){
											Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage message1 = new Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage();
											message1.setMessage("ERROR");
											((Storage_AddFileToFolderService.ParametersOut)p_mapOut).setMessage(message1);
											listener.onError(new com.pelmerex.Error(message1.getMessageCode(),message1.getMessage()));
										}
										if (strResponse1 != null){
											try
											{
												Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage message1 = gson.fromJson(strResponse1, Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage.class);
												((Storage_AddFileToFolderService.ParametersOut)p_mapOut).setMessage(message1);
												
												// The retry reply is dispatched by the same three
												// response values as the first reply.
												if ("ERROR".equals(message1.getResponse()))
													listener.onError(new com.pelmerex.Error(message1.getMessageCode(),message1.getMessage()));
												else if ( "WARNING".equals(message1.getResponse()))
													listener.onWarning(p_mapOut);
												else if ( "OK".equals(message1.getResponse()))
													listener.onSuccess(p_mapOut);
											}
							          		catch (Exception e)
											{
								          		// A retry reply that Gson cannot parse becomes the
								          		// same built error as an unparsable first reply.
								          		Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage message1 = new Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage();
												message1.setMessage("ERROR");
												((Storage_AddFileToFolderService.ParametersOut)p_mapOut).setMessage(message1);
												listener.onError(new com.pelmerex.Error(message1.getMessageCode(),message1.getMessage()));
											}
											
										}
										
									}
									else {
										// Any other error, including 1006 when no token is held,
										// goes straight to onError with the server's code and
										// text.
										listener.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
									}	
								} 
								else if ( "WARNING".equals(message.getResponse()))
									listener.onWarning(p_mapOut);
								else if ( "OK".equals(message.getResponse())) 
									listener.onSuccess(p_mapOut);
							}
							catch (Exception e)
							{
								// The built message has only its text set, so the Error gets
								// whatever message code a new SimplifiedMessage returns.
								Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage message = new Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage();
								message.setMessage("ERROR");
								((Storage_AddFileToFolderService.ParametersOut)p_mapOut).setMessage(message);
								listener.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
							}
						}
						else
						{
							// No reply at all to the first request is reported the same way as an
							// unparsable one.
							Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage message = new Storage_AddFileToFolderService.ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((Storage_AddFileToFolderService.ParametersOut)p_mapOut).setMessage(message);
							listener.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
						}
					}
					catch (Exception e)
					{
						// Failures outside the parse blocks, such as building the URL or the post
						// call throwing, report code -1 and store no message in p_mapOut.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}
		}
		
	}


/* PARAMETERS IN */	
	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Static map from parameter name to type name, filled once by the static block below and
		 * read by getParameterType.
		 */
		private static java.util.HashMap<String, String> m_hmTypes;		

		/**
		 * Request options read by ConnectionRunnable for the post; they change only through the
		 * with* methods and default to false or null.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
	
		/**
		 * The two paths sent as fromPath and toPath; left null, a path is not sent.
		 */
		private String i_fromPath = null;
		private String i_toPath = null;
		
		static
		{
			m_hmTypes = new java.util.HashMap<String, String>();
			m_hmTypes.put("i_fromPath", "java.lang.String");
			m_hmTypes.put("i_toPath", "java.lang.String");
		}
		
		/**
		 * Gets a new Service for each call and passes this object as its input.
		 */
		public void execute(GeoQAuthenticate p_oAuth, ICallbackListener p_oListener)
		{
			Storage_AddFileToFolderService.NewInstance.getInstance().execute(p_oAuth, this, p_oListener);
		}
		
		@Override
		public String getParameterType(String parameterName) 
		{
			// Names other than i_fromPath and i_toPath give null.
			if (m_hmTypes != null)
				return m_hmTypes.get(parameterName);
			
			return null;
		}

		@Override
		public String[] getParametersNames() {
			// The order matches getParametersTypes, position by position.
			return new String[] {"i_fromPath",  "i_toPath"};
		}

		@Override
		public String[] getParametersTypes() {
			return new String[] {"java.lang.String",  "java.lang.String"};
		}
		
		/**
		 * Each with* method returns this, so options can be chained before execute.
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}
		
		public ParametersIn withScheduleCron(String p_strValue)
		{
			this.scheduled = p_strValue;
			return this;
		}
		
		public ParametersIn withTimeZone(String p_strValue)
		{
			this.timezone = p_strValue;
			return this;
		}
		
		public ParametersIn withExtra(String p_strValue)
		{
			this.extra = p_strValue;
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
		public String getFromPath() {
			return i_fromPath;
		}
		public ParametersIn setFromPath(String i_fromPath) {
			this.i_fromPath = i_fromPath;
			return this;
		}
		public String getToPath() {
			return i_toPath;
		}
		public ParametersIn setToPath(String i_toPath) {
			this.i_toPath = i_toPath;
			return this;
		}
		
	}

	
/* PARAMETERS OUT */	
	public static class ParametersOut implements IServiceParametersOut
	{
		/**
		 * Holds the parsed or built reply; stays null when the request ends in the
		 * connection-error path.
		 */
		private SimplifiedMessage message = null;
		
		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}

		/**
		 * The Gson target for replies; getResponse, getMessageCode, getMessage and setMessage used
		 * for dispatch are inherited from Bean, and these fields take any matching JSON members.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate;
			private List<ResourceId> data;
			private String ticket;
			private Paging paging;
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
}
