/*
 * Sends an unsubscribe request for a layer to a JSON HTTP endpoint and reports the outcome through
 * a callback listener. Callers fill a ParametersIn with the id, resource id and optional async,
 * schedule, time zone and extra header values, then call its execute, which obtains a Service and
 * hands it the authentication object and listener. Service wraps the work in ConnectionRunnable
 * and runs it on a one-thread executor when the listener is asynchronous, or inline otherwise. The
 * runnable builds the URL, posts the request, parses the reply with Gson into a SimplifiedMessage
 * held by a ParametersOut, and maps its response value to the error, warning or success callback,
 * logging in again and retrying once when the server returns code 1006.
 */
package soa.api.layer;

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

public interface Layer_UnsubscribeService 
{
    
	/**
	 * Service name used as the last fixed path segment of the request URL built in
	 * ConnectionRunnable.execute.
	 */
	public static final String SERVICE = "soa.api.layer.unsubscribe";
	
	
    /**
     * Execute an unsubscription for the User.
     */
    public static class NewInstance
    {
		/**
		 * Sets the implementation class name on the factory singleton before calling create, so
		 * each call points that shared factory at Service first.
		 */
		public static IService getInstance()
		{
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName( Service.class.getName() );
			return factory.create(); 
		}
		
        public static ParametersIn getInputData()
        {
            // The cast assumes the object from Service.getParemetersInInstance is a ParametersIn,
            // the class named to its factory there.
            return (ParametersIn) Layer_UnsubscribeService.NewInstance.getInstance().getParemetersInInstance();
        }


		public static class Service implements IService
		{
			@Override
			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName( Layer_UnsubscribeService.ParametersIn.class.getName() );
	            
				return factory.create(); 
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName( Layer_UnsubscribeService.ParametersOut.class.getName() );
	            
				return factory.create(); 
			}

	        
			@Override
			public void execute(
					GeoQAuthenticate p_objAuthenticate,
					IServiceParametersIn objParams,
					ICallbackListener objListener )
			{
	            try
	            {
	          	  // The same runnable instance is either run on a worker thread or executed
	          	  // directly, depending on the listener type.
	          	  ConnectionRunnable objCR = new ConnectionRunnable(
	          			  	p_objAuthenticate,
	          			  	objParams,
	          			  	objListener);
	          	  
	          	  // Only an AsyncCallbackListener gets background execution; any other listener is
	          	  // called back on the caller's thread before execute returns.
	          	  if( objListener instanceof AsyncCallbackListener )
	          	  {
	                  // A new single-thread pool is created per call; shutdown right after submit
	                  // accepts no further tasks but lets the submitted one run to completion.
	                  ExecutorService es = Executors.newFixedThreadPool( 1 );
	                  es.submit( objCR );
	                  es.shutdown();	          		  
	          	  }
	          	  else
	          	  {
	          		  objCR.execute();
	          	  }
	            }
	            catch(Exception e)
	            {
	            	// Reached when setup or the synchronous path throws, giving the listener code
	            	// -1; on the asynchronous path exceptions are absorbed in run instead.
	            	objListener.onError( new com.pelmerex.Error("-1", "Connection error") );
	            }
			}

			
			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn params = null; 
				private ICallbackListener listener = null;

				
				public ConnectionRunnable(
						GeoQAuthenticate p_objAuthenticate,
						IServiceParametersIn objParams,
						ICallbackListener objListener)
				{
					auth = p_objAuthenticate;
					params = objParams;
					listener = objListener;
				}

				@Override
				public void run()
				{
		            // Exceptions that escape execute on the worker thread end here without any
		            // listener callback.
		            try
		            {
		            	execute();
		            }
		            catch(Exception e)
		            {
		            }
				}

				public void execute() throws Exception
				{
					// A fresh ParametersOut holds the parsed reply for this execution; this same
					// object is what onWarning and onSuccess receive.
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName( Layer_UnsubscribeService.ParametersOut.class.getName() );
		            
					IServiceParametersOut objOut = factory.create();
					
					try
		            {
						// Joins the base URL, the API name and SERVICE; for example base U and API
						// A give Ujson/exec/A/soa.api.layer.unsubscribe, so no separator is added
						// after the base.
						String strHttpAddress = auth.getURL() + "json/exec/" + 
								 auth.getApi()  + "/" + 
								 SERVICE;
						
		            	String strData = null;
		            	ArrayList<Extra> extras = new ArrayList<Extra>();

		            	// ParametersIn always returns a non-null names array, so this block runs
		            	// whenever params is non-null; a null params fails at the post call below
		            	// and is reported as a connection error.
		            	if( params != null && params.getParametersNames() != null )
		            	{
		            		// A non-null id is sent as an extra named id rather than as part of
		            		// the path.
		            		if( ((Layer_UnsubscribeService.ParametersIn)params).getId() != null && ((Layer_UnsubscribeService.ParametersIn)params).getId().getClass().getName().equals( "java.lang.String" ) )
		            			extras.add( new Extra( "id", ((Layer_UnsubscribeService.ParametersIn)params).getId() + "" ) );
		            		// The resource id becomes one more path segment, so R turns the URL
		            		// above into .../soa.api.layer.unsubscribe/R.
		            		if( ((Layer_UnsubscribeService.ParametersIn)params).getResourceId() != null )
		            			strHttpAddress += ("/" + ((Layer_UnsubscribeService.ParametersIn)params).getResourceId() );
		            	}
		            	
		            	//----- Call service
		            	Gson gson = new Gson();
		            	// Posts with the current token, the per-call options from params and the
		            	// extras list; a null result is handled as a failed call rather than an
		            	// exception.
		            	strData = Utility.getInstance().retrievePostString(
		            			strHttpAddress,
		            			auth.getToken(),
		            			params.isAsync(),
		            			params.getScheduled(),
		            			params.getTimeZone(),
		            			params.getExtraHeader(),
		            			extras);
		            	
		            	// No reply body: a SimplifiedMessage whose message is ERROR is stored on
		            	// the output and reported with whatever message code it holds.
		            	if( strData == null )
		            	{
		            		Layer_UnsubscribeService.ParametersOut.SimplifiedMessage msg = new Layer_UnsubscribeService.ParametersOut.SimplifiedMessage();
		            		msg.setMessage( "ERROR" );
		                    ((Layer_UnsubscribeService.ParametersOut) objOut).setMessage( msg );
		                    listener.onError( 
		                    		new com.pelmerex.Error(
		                    			msg.getMessageCode(),
		                    			msg.getMessage()) );
		            	}
		            	else
		            	{
		            		//----- P A R S E
			                try
			                {
	        	            	// Gson fills the message, including the response and message code
	        	            	// read through its inherited accessors; malformed JSON throws and
	        	            	// lands in the catch below.
	        	            	Layer_UnsubscribeService.ParametersOut.SimplifiedMessage msg = gson.fromJson(strData, Layer_UnsubscribeService.ParametersOut.SimplifiedMessage.class );
			                	((Layer_UnsubscribeService.ParametersOut) objOut).setMessage( msg );	                
			                	// Only the exact strings ERROR, WARNING and OK are matched; any
			                	// other or null response ends the call with no listener callback.
			                	if( "ERROR".equals(msg.getResponse()) )
			                	{
			                		// Code 1006 with a token present leads to one new login and a
			                		// single retry; without a token the error is reported
			                		// directly.
			                		if( "1006".equals( msg.getMessageCode() ) && auth.getToken() != null )
			                		{
			                			//----- Log in again according to the user type, then retry
			                			switch( auth.getUserType() )
			                			{
			                			// User types 3, 2, 4 and 1 choose device, user, anonymous
			                			// and application login; any other type skips login and
			                			// the retry reuses the current token.
			                			case 3:
			                				auth.getLogin().loginAsDevice();
			                				break;
			                			case 2:
			                				auth.getLogin().loginAsUser();			                			
			                				break;
			                			case 4:
			                				auth.getLogin().loginAsAnonymous();			                			
			                				break;
			                			case 1:
			                				auth.getLogin().loginAsApplication();			                			
			                				break;
			                			}
			                			
					            		//----- Call service again
					            		strData = Utility.getInstance().retrievePostString(
					            			strHttpAddress,
					            			auth.getToken(),
					            			params.isAsync(),
					            			params.getScheduled(),
					            			params.getTimeZone(),
					            			params.getExtraHeader(),
					            			extras);
					            		
					            		// A null reply on the retry is reported as an error, like a
					            		// null reply on the first attempt.
					            		if( strData != null )
					            		{
					            			//----- P A R S E
    							            try
    							            {
    							            	// The retry's reply replaces the first message on
    							            	// the output and is mapped to callbacks with no
    							            	// further retry, even if it carries 1006 again.
    							            	msg = gson.fromJson(strData, Layer_UnsubscribeService.ParametersOut.SimplifiedMessage.class );
    							                ((Layer_UnsubscribeService.ParametersOut) objOut).setMessage( msg );	        	            	
	    							            if( "ERROR".equals(msg.getResponse()) )
	    							            {
	    							            	listener.onError( 
	    							            		new com.pelmerex.Error(
	    							            			msg.getMessageCode(),
	    							            			msg.getMessage()) );
	    							            }
	    							            else if( "WARNING".equals(msg.getResponse()) )
	    							            	listener.onWarning(objOut);
	    							            else if( "OK".equals(msg.getResponse()) )
	    							            	listener.onSuccess(objOut);        	            
    							            }
    							            catch(Exception e)
    							            {
    						            		// A parse failure on the retry is reported the same
    						            		// way as a missing reply.
    						            		msg = new Layer_UnsubscribeService.ParametersOut.SimplifiedMessage();
    						            		msg.setMessage( "ERROR" );
    						                    ((Layer_UnsubscribeService.ParametersOut) objOut).setMessage( msg );
    									        listener.onError( 
    									        		new com.pelmerex.Error(
    									        			msg.getMessageCode(),
    									        			msg.getMessage()) );
    							            }
					            		}
					            		else
					            		{
					            			msg = new Layer_UnsubscribeService.ParametersOut.SimplifiedMessage();
					            			msg.setMessage( "ERROR" );
					            			((Layer_UnsubscribeService.ParametersOut) objOut).setMessage( msg );
					            			listener.onError( 
					            					new com.pelmerex.Error(
					            						msg.getMessageCode(),
					            						msg.getMessage()) );
					            		}
					            		
			                		}
			                		else
			                		{
						            	// Any ERROR other than 1006 with a token goes straight to
						            	// onError with the server's code and message.
						            	listener.onError( 
						            		new com.pelmerex.Error(
						            			msg.getMessageCode(),
						            			msg.getMessage()) );
			                		}
			                		
			                	} 
			                	else if( "WARNING".equals(msg.getResponse()) )
			                		listener.onWarning(objOut);
			                	else if( "OK".equals(msg.getResponse()) )
			                		listener.onSuccess(objOut);
			                }
			                catch(Exception e)
			                {
	                			// Catches parse failures of the first reply and anything thrown
	                			// inside the retry path, including the login calls and the second
	                			// post, and reports them as ERROR.
	                			Layer_UnsubscribeService.ParametersOut.SimplifiedMessage msg = new Layer_UnsubscribeService.ParametersOut.SimplifiedMessage();
	                			msg.setMessage( "ERROR" );
		                    ((Layer_UnsubscribeService.ParametersOut) objOut).setMessage( msg );
					        listener.onError( 
					        		new com.pelmerex.Error(
					        			msg.getMessageCode(),
					        			msg.getMessage()) );
			                }
		            	}
		            }
		            catch(Exception e)
		            {
			        	// Catches failures outside the parse block, such as building the URL or
			        	// the first post, and reports code -1.
			        	listener.onError( new com.pelmerex.Error("-1", "Connection error" ) );
		            }
				}
				
			}
		}
    }
    
    /**
     * INPUT Parameters
     */
    public static class ParametersIn implements IServiceParametersIn
    {
    	//----- Variables
    	private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        /**
         * Per-call options forwarded unchanged to the post call; by default the call is
         * synchronous, with no schedule, no time zone and no extra header.
         */
        private boolean isAsync = false;
        private String scheduled = null;
    	private String timezone = null;
        private String extra = null;
    	
    	//----- INPUT Parameters
    	private String i_id = null;
    	private String i_resourceId = null;

    	/**
    	 * Fills the shared name-to-type table once when the class loads; getParameterType returns
    	 * null for any name not listed here.
    	 */
    	static
        {
    		m_hmTypes.put("i_id", "java.lang.String");
    		m_hmTypes.put("i_resourceId", "java.lang.String");
        }

        @Override
        public String getParameterType(String name)
        {
            return (m_hmTypes != null ? m_hmTypes.get(name) : null);
        }

        @Override
        public String[] getParametersNames()
        {
            // Names and types come back as new arrays in matching order, so index 0 pairs i_id
            // with String and index 1 pairs i_resourceId with String.
            return new String[]{"i_id","i_resourceId"};
        }

        @Override
        public String[] getParametersTypes()
        {
            return new String[]{"java.lang.String","java.lang.String"};
        }
        
        /**
         * Execute an unsubscription for the User.
         */
        public void execute(GeoQAuthenticate auth, ICallbackListener listener )
        {
        	// Each call obtains a new Service through the factory and passes this object as its
        	// parameters; the listener type decides whether this returns before the request
        	// finishes.
        	Layer_UnsubscribeService.NewInstance.getInstance().execute( auth, this, listener );        	
        }

        /**
         * This is an INPUT PARAMETER
         */ 
        public ParametersIn withAsynchronousExecution()
        {
            // Only marks the request as async for the post call; whether a worker thread is used
            // depends on the listener, not on this flag.
            isAsync = true;
            return this;
        }  
        
        /**
         * This is an INPUT PARAMETER
         */ 
        public ParametersIn withScheduleCron( String p_strScheduled )
        {
        	// Stored as given and passed as the scheduled argument of the post; no format check
        	// happens here.
        	scheduled = p_strScheduled;
        	return this;
        }
            
        public ParametersIn withTimeZone( String p_strTimezone )
        {
        	timezone = p_strTimezone;
        	return this;
        }

        /**
         * Returned by getExtraHeader and sent as the extra header value of the post.
         */
        public ParametersIn withExtra( String p_strExtra )
        {
        	extra = p_strExtra;
        	return this;
        }

		@Override
        public boolean isAsync()
		{
	        return isAsync;
		} 

		
		@Override
		public String getScheduled()
		{
			return scheduled;
		}

		@Override
		public String getTimeZone()
		{
			return timezone;
		}

		@Override
		public String getExtraHeader()
		{
			return extra;
		}


		
		public String getId()
		{
			return i_id;
		}

		/**
		 * Setters return this so calls chain, e.g. setId(a).setResourceId(b).execute(auth,
		 * listener).
		 */
		public ParametersIn setId( String p_strId )
		{
			this.i_id = p_strId;
			return this;
		}

		public String getResourceId()
		{
			return i_resourceId;
		}

		public ParametersIn setResourceId( String p_strResourceId )
		{
			this.i_resourceId = p_strResourceId;
			return this;
		}

    }


    /**
     * OUTPUT Parameters
     */
    public static class ParametersOut implements IServiceParametersOut
    {
    	//----- OUTPUT Parameters
    	private SimplifiedMessage message = null;

    	public SimplifiedMessage getMessage()
    	{
    		return message;
    	}

    	/**
    	 * Holds the last message stored by ConnectionRunnable; after a retry it is the retry's
    	 * reply.
    	 */
    	public void setMessage( SimplifiedMessage p_objMessage )
    	{
    		this.message = p_objMessage;
    	}



    	/**
    	 * Gson target for the reply body; response, message and message code come from Bean, and
    	 * the fields here carry the remaining parts of the reply.
    	 */
    	public static class SimplifiedMessage extends Bean
    	{
    		private String type = null;
    		private Authenticate authenticate = null;
    		private List<ResourceId> data = null;
    		private String ticket = null;
    		private Paging paging = null;
    		
    		public String getType()
    		{
    			return type;
    		}
    		
    		public void setType( String p_strType )
    		{
    			this.type = p_strType;
    		}
    		
    		public Authenticate getAuthenticate()
    		{
    			return authenticate;
    		}
    		
    		public void setAuthenticate( Authenticate p_objAuthenticate )
    		{
    			this.authenticate = p_objAuthenticate;
    		}
    		
    		public List<ResourceId> getData()
    		{
    			return data;
    		}
    		
    		public void setData( List<ResourceId> p_arrData)
    		{
    			this.data = p_arrData;
    		}
    		
    		public String getTicket()
    		{
    			return ticket;
    		}
    		
    		public void setTicket( String p_strTicket )
    		{
    			this.ticket = p_strTicket;
    		}
    		
    		public Paging getPaging()
    		{
    			return paging;
    		}
    		
    		public void setPaging( Paging p_objPaging )
    		{
    			this.paging = p_objPaging;
    		}
    	}
    }
}
