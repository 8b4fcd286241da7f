/*
 * Sends a delete-list request for places and reports the JSON reply through a callback listener.
 * ParametersIn carries only execution options. NewInstance builds the Service and input objects
 * through the factories. Service.execute runs a ConnectionRunnable either on the calling thread or
 * on a one-thread executor, depending on the listener class. The runnable POSTs to the service
 * URL, parses the reply with Gson into SimplifiedMessage, and routes it to onError, onWarning or
 * onSuccess by its response value. An ERROR reply with code 1006 while a token is held leads to a
 * new login by user type and one repeat of the request.
 */
package soa.api.place;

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

public interface Place_DeleteListService 
{
	/**
	 * Last segment of the request URL; the delete-list call adds no path parameters, so the URL
	 * ends with this value.
	 */
	public static final String SERVICE = "soa.api.place.delete-list";
	
	/**
	 * Holds only the options forwarded to retrievePostString. No request parameters are declared,
	 * so getParametersNames and getParametersTypes return null and no extra path segment is built.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Never assigned in this class, so getParameterType returns null for every key.
		 */
		private static HashMap<String, String> m_hmTypes;
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		
		public ParametersIn(){}
		
		/**
		 * Builds a fresh Service through the factory and runs it with this object as input, so the
		 * listener type decides whether the call blocks.
		 */
		public void execute( GeoQAuthenticate authenticate, ICallbackListener listener )
		{
			IService service = NewInstance.getInstance();
			service.execute(authenticate, this, listener);
		}

		@Override
		public String[] getParametersNames() 
		{
			return null;
		}

		@Override
		public String[] getParametersTypes() 
		{
			return null;
		}

		@Override
		public String getParameterType(String p_strKey) 
		{
			if (m_hmTypes != null)
			{
				return(m_hmTypes.get(p_strKey));
			}
			return(null);
		}
		

		/**
		 * The with* methods return this so options can be chained. isAsync is sent to
		 * retrievePostString as a request flag and is independent of whether the listener makes
		 * the call run on another thread.
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}
		
		/**
		 * Stored unchanged and passed as the scheduled argument of retrievePostString; null is
		 * passed through as is.
		 */
		public ParametersIn withScheduleCron(String schedule)
		{
			this.scheduled = schedule;
			return this;
		}
		
		public ParametersIn withTimeZone(String timezone)
		{
			this.timezone = timezone;
			return this;
		}
		
		/**
		 * Passed as the extra-header argument of retrievePostString and read back through
		 * getExtraHeader.
		 */
		public ParametersIn withExtra(String extra)
		{
			this.extra = extra;
			return this;
		}
		
		
		public boolean isAsync()
		{
			return this.isAsync;
		}
		
		public String getScheduled()
		{
			return this.scheduled;
		}

		public String getTimeZone()
		{
			return this.timezone;
		}

		public String getExtraHeader()
		{
			return this.extra;
		}
		
		
	}
	
	
	/**
	 * Result object handed to onSuccess and onWarning. Its message is set before any callback,
	 * including on failure paths, where a blank message marked ERROR is stored.
	 */
	public static class ParametersOut implements IServiceParametersOut 
	{
		private SimplifiedMessage message = null;
		
		public ParametersOut(){}
		
		public SimplifiedMessage getMessage() 
		{
			return this.message;
		}

		public void setMessage(SimplifiedMessage simplifiedMessage) 
		{
			this.message = simplifiedMessage;
		}
		
		/**
		 * Gson target for the reply body. The fields here cover type, authenticate, data, ticket
		 * and paging, while the response, message code and message accessors are inherited from
		 * Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Resource ids from the reply; this stays null when the JSON has no data field, so
			 * callers must check before iterating.
			 */
			private List<ResourceId> data = null;
			private String ticket = null;
			private Paging paging = null;
			
			public SimplifiedMessage(){}

			public String getType() {
				return this.type;
			}
			public void setType(String type) {
				this.type = type;
			}

			public Authenticate getAuthenticate() {
				return this.authenticate;
			}
			public void setAuthenticate(Authenticate authenticate) {
				this.authenticate = authenticate;
			}

			public List<ResourceId> getData() {
				return this.data;
			}
			public void setData(List<ResourceId> data) {
				this.data = data;
			}

			public String getTicket() {
				return this.ticket;
			}
			public void setTicket(String ticket) {
				this.ticket = ticket;
			}

			public Paging getPaging() {
				return this.paging;
			}
			public void setPaging(Paging paging) {
				this.paging = paging;
			}
		}
	}



	
	public static class NewInstance
	{
		/**
		 * The cast holds because getParemetersInInstance registers ParametersIn as the
		 * implementation class just before create.
		 */
		public static ParametersIn getInputData()
		{
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
		
		/**
		 * The class name is set before create, since create builds whatever class the factory was
		 * last given; the two calls must stay in this order.
		 */
		public static IService getInstance()
		{
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			IService service = factory.create();
			return( service );
		}
		
		public static class Service implements IService
		{
			/**
			 * Listeners that are not AsyncCallbackListener get the whole request on the calling
			 * thread. Only exceptions thrown on the calling thread reach the catch below, where
			 * they become a -1 Connection error.
			 */
			public void execute( GeoQAuthenticate authenticate, IServiceParametersIn parametersIn, ICallbackListener listener )
			{
				try
				{
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(authenticate, parametersIn, listener);
					if ((listener instanceof AsyncCallbackListener) == false )
					{
						connectionRunnable.execute();
					}
					else
					{
						// A new pool is built per call. Calling shutdown right after submit does
						// not cancel the queued task; the pool accepts nothing more and its thread
						// ends once the task completes.
						ExecutorService exeService = Executors.newFixedThreadPool(1);
						exeService.submit(connectionRunnable);
						exeService.shutdown();
					}
				}
				catch(Exception ex)
				{
					com.pelmerex.Error error = new com.pelmerex.Error("-1", "Connection error");
					listener.onError(error);
				}
			}

			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				IServiceParametersIn parameters = factory.create();
				return( parameters );
			}

			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				IServiceParametersOut parameters = factory.create();
				return( parameters );
			}

			/**
			 * Inner class of Service, so each instance needs an enclosing Service; it carries the
			 * authentication, input and listener captured at construction.
			 */
			public class ConnectionRunnable implements Runnable 
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				
				public ConnectionRunnable( GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener )
				{
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}

				/**
				 * Thread entry used by the executor. Exceptions escaping execute are dropped here,
				 * so on this path the listener hears only the callbacks made inside execute.
				 */
				public void run()
				{
					try
					{
						execute();
					}
					catch (Exception e)
					{
					}
				}
				
				/**
				 * Each path ends in at most one listener call followed by a return. The trailing
				 * -1 Connection error is reached only when the outer try throws, for example while
				 * building the URL or during the first retrievePostString.
				 */
				public void execute() throws Exception
				{
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut p_mapOut = factory.create();

					try 
					{
						// Example: base URL U and api A give
						// Ujson/exec/A/soa.api.place.delete-list. Nothing is inserted between U
						// and json, so any separator must already end U.
						String strURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						// Stays empty; the same list is passed to the first request and to the
						// retry.
						ArrayList<Extra> headers = new ArrayList<Extra>();


						if( p_mapIn != null ){
							p_mapIn.getParametersNames();
						}

						Gson gson = new Gson();

						// A null reply counts as a failure: a blank message marked ERROR is stored
						// in the result, and its code and text go to onError.
						String strOriginStream = Utility.getInstance().retrievePostString(strURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), headers);
						if( strOriginStream == null ){
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut) p_mapOut).setMessage(message);
							com.pelmerex.Error error = new com.pelmerex.Error( message.getMessageCode(), message.getMessage());
							this.listener.onError(error);
							return;
						}

						try
						{
							// A parse failure, or a null message from Gson on an empty body, falls
							// to the catch below and is reported like a null reply.
							ParametersOut.SimplifiedMessage message = gson.fromJson(strOriginStream, ParametersOut.SimplifiedMessage.class);
							((ParametersOut) p_mapOut).setMessage(message);

							if( "ERROR".equals(message.getResponse()) ){
								// expired token: log in again the same way and retry once
								if("1006".equals(message.getMessageCode()) && auth.getToken() != null)
								{
									// Logs in again with the method matching the user type: 1
									// application, 2 user, 3 device, 4 anonymous. Other values
									// skip the login, but the request is still repeated.
									switch(auth.getUserType())
									{
									case 1: auth.getLogin().loginAsApplication();
									break;
									case 3: auth.getLogin().loginAsDevice();
									break;
									case 2: auth.getLogin().loginAsUser();
									break;
									case 4: auth.getLogin().loginAsAnonymous();
									break;
									}

									// auth.getToken() is read again, so the retry carries whatever
									// token the login left in auth.
									strOriginStream = Utility.getInstance().retrievePostString(strURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), headers);
									if( strOriginStream != null ){
										try
										{
											message = gson.fromJson(strOriginStream, ParametersOut.SimplifiedMessage.class);
											((ParametersOut) p_mapOut).setMessage(message);
											// The second reply is routed like the first but gets
											// no further retry, so a repeated 1006 goes straight
											// to onError.
											if( "ERROR".equals(message.getResponse()) ){
												com.pelmerex.Error error = new com.pelmerex.Error( message.getMessageCode(), message.getMessage() );
												this.listener.onError(error);
												return;
											}
											else if( "WARNING".equals(message.getResponse()) ){
												this.listener.onWarning(p_mapOut);
												return;
											}
											else if( "OK".equals(message.getResponse()) ){
												this.listener.onSuccess(p_mapOut);
												return;
											}
											// A response other than ERROR, WARNING or OK ends the
											// call with no listener notification.
											return;
										}
										catch(Exception e)
										{

											ParametersOut.SimplifiedMessage message2 = new ParametersOut.SimplifiedMessage();
											message2.setMessage("ERROR");
											((ParametersOut) p_mapOut).setMessage(message2);
											com.pelmerex.Error error = new com.pelmerex.Error( message2.getMessageCode(), message2.getMessage());
											this.listener.onError(error);
											return;
										}
									}
									// When the retry returns no body, a blank message marked
									// "ERROR" is reported through onError.
									ParametersOut.SimplifiedMessage message2 = new ParametersOut.SimplifiedMessage();
									message2.setMessage("ERROR");
									((ParametersOut) p_mapOut).setMessage(message2);
									com.pelmerex.Error error = new com.pelmerex.Error( message2.getMessageCode(), message2.getMessage());
									this.listener.onError(error);
									return;
								}
								// Any other ERROR, including 1006 when no token is set, goes to
								// onError with the reply's own code and text.
								com.pelmerex.Error error = new com.pelmerex.Error( message.getMessageCode(), message.getMessage() );
								this.listener.onError(error);
								return;
							}
							else if( "WARNING".equals(message.getResponse()) ){
								this.listener.onWarning(p_mapOut);
								return;
							}
							else if( "OK".equals(message.getResponse()) ){
								this.listener.onSuccess(p_mapOut);
								return;
							}
							return;
						}
						catch(Exception e1)
						{
							// Covers parse errors and exceptions thrown by the login calls or the
							// retry request. All of these are reported as a blank ERROR message
							// rather than the -1 connection error.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut) p_mapOut).setMessage(message);
							com.pelmerex.Error error = new com.pelmerex.Error( message.getMessageCode(), message.getMessage());
							this.listener.onError(error);
							return;
						}

					} catch (Exception e) {
					}
					com.pelmerex.Error error = new com.pelmerex.Error("-1", "Connection error");
					this.listener.onError(error);
				}
			}
		}
	}
}
