/*
 * Sends a delete request for one place, identified by a resource id appended to the service URL,
 * and reports the JSON reply through a callback listener. ParametersIn holds the id plus execution
 * options. NewInstance obtains the Service and input objects from the factories. Service.execute
 * runs a ConnectionRunnable inline or on a one-thread executor, depending on the listener class.
 * The runnable parses the reply with Gson into SimplifiedMessage and dispatches ERROR, WARNING and
 * OK to onError, onWarning and onSuccess, with one re-login and repeat for a single ERROR code
 * while a token is held.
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

public interface Place_DeleteService 
{
	/**
	 * Fixed path of the operation; when the resource id is set, it is added after this as one more
	 * segment.
	 */
	public static final String SERVICE = "soa.api.place.delete";
	
	/**
	 * Builder for one request: set the id with setResourceId, add options with the with* methods,
	 * then call execute. Every setter returns this.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Filled once by the static block with the single parameter name and its type, and shared
		 * by all instances.
		 */
		private static HashMap<String, String> m_hmTypes;
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		/**
		 * Id of the place to delete; when it is null, the request goes to the bare service URL
		 * with no id segment.
		 */
		private String i_resourceId = null;

		static {
			m_hmTypes = new HashMap<String, String>();
			m_hmTypes.put("i_resourceId","java.lang.String" );
		}

		public ParametersIn(){}
		
		public void execute( GeoQAuthenticate authenticate, ICallbackListener listener )
		{
			IService service = NewInstance.getInstance();
			service.execute(authenticate, this, listener);
		}

		/**
		 * Returns a non-null array, so ConnectionRunnable always passes its names check and goes
		 * on to test the id itself.
		 */
		@Override
		public String[] getParametersNames() 
		{
			return( new String[]{ 	"i_resourceId"	} );
		}

		@Override
		public String[] getParametersTypes() 
		{
			return( new String[]{"java.lang.String"} );
		}

		/**
		 * Example: the key i_resourceId yields java.lang.String; any other key yields null.
		 */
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
		 * isAsync, scheduled, timezone and extra are passed straight to retrievePostString. The
		 * isAsync flag does not control threading, which follows only the listener type.
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}
		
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
		
		public String getResourceId() {
			return this.i_resourceId;
		}
		/**
		 * Returns this so the id can be set in the same chain as the options; the value is
		 * concatenated into the URL unchanged.
		 */
		public ParametersIn setResourceId(String value) {
			this.i_resourceId = value;
			return this;
		}
	}
	
	
	/**
	 * Result passed to onSuccess and onWarning. On failure paths it still holds the parsed or
	 * blank message, but only the Error reaches onError.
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
		 * Reply shape that Gson fills from the body; the response, message code and message text
		 * come from the inherited Bean accessors.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Resource ids from the reply; null when the body lacks a data field.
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



	
	/**
	 * Static entry points that build input and service objects through the factories instead of
	 * constructors.
	 */
	public static class NewInstance
	{
		public static ParametersIn getInputData()
		{
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
		
		/**
		 * The class name is set immediately before create because the factory builds whatever
		 * implementation it was last given.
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
			 * Ordinary listeners get the blocking path. For an AsyncCallbackListener, a new
			 * one-thread pool takes the runnable and is shut down at once, which still lets the
			 * submitted task run to the end. Only exceptions thrown on the calling thread reach
			 * this catch and become a -1 Connection error.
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
			 * Inner class of Service holding the captured authentication, input and listener for
			 * one request.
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
				 * Executor path: exceptions escaping execute are discarded, so the listener hears
				 * only what execute reports itself.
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
				 * Builds the result object first so every branch can store a message in it. Each
				 * branch returns right after its single callback, and the final -1 error runs only
				 * if the outer try throws.
				 */
				public void execute() throws Exception
				{
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut p_mapOut = factory.create();

					try 
					{
						String strURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						ArrayList<Extra> headers = new ArrayList<Extra>();


						// Example: base URL U, api A and id 42 give
						// Ujson/exec/A/soa.api.place.delete/42; with a null id the URL ends at the
						// service name.
						if( p_mapIn != null ){
							if( p_mapIn.getParametersNames() != null){ 
								if( ((Place_DeleteService.ParametersIn) p_mapIn).getResourceId() != null){
									strURL += ("/" + ((Place_DeleteService.ParametersIn) p_mapIn).getResourceId().toString());
								}
							}
						}

						Gson gson = new Gson();

						// First request. A null body skips parsing and reports a blank ERROR
						// message through onError.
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
							ParametersOut.SimplifiedMessage message = gson.fromJson(strOriginStream, ParametersOut.SimplifiedMessage.class);
							((ParametersOut) p_mapOut).setMessage(message);

							// The first reply is tested for ERROR before WARNING and OK, so a
							// reply that leads to the retry never reaches the other branches.
							if( "ERROR".equals(message.getResponse()) ){
								// expired token: log in again the same way and retry once
								if("1006".equals(message.getMessageCode()) && auth.getToken() != null)
								{
									// User type 1 logs in as application, 2 as user, 3 as device
									// and 4 as anonymous. Any other value logs in nothing, and the
									// same token is sent again.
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

									// Uses the same URL, including the id segment, and the same
									// options; the token is read again after the login.
									strOriginStream = Utility.getInstance().retrievePostString(strURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), headers);
									if( strOriginStream != null ){
										try
										{
											message = gson.fromJson(strOriginStream, ParametersOut.SimplifiedMessage.class);
											((ParametersOut) p_mapOut).setMessage(message);
											// No further retry here: a second ERROR, whatever its
											// code, is passed to onError.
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
											// Responses other than the three known values end the
											// call without a callback.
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
									// A retry that returns no body is reported as an error through
									// a blank message.
									ParametersOut.SimplifiedMessage message3 = new ParametersOut.SimplifiedMessage();
									message3.setMessage("ERROR");
									((ParametersOut) p_mapOut).setMessage(message3);
									com.pelmerex.Error error = new com.pelmerex.Error( message3.getMessageCode(), message3.getMessage());
									this.listener.onError(error);
									return;
								}
								// An ERROR with another code, or 1006 while auth holds no token,
								// is reported directly with the reply's code and text.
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
							// Reached on JSON parse errors, a null parse result, and exceptions
							// from the login methods or the retry request. All of these are
							// reported as a blank ERROR message instead of the -1 connection
							// error.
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
