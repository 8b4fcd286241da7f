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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

/**
 * Interface to Layer generate-kml service
 * 
 *
 */
public interface Layer_GenerateKmlService {

	/**
	 * Service id appended as the last path segment of the request URL, after the base URL,
	 * "json/exec/" and the API name.
	 */
	public static final String SERVICE = "soa.api.layer.generate-kml";
	
	/**
	 * Getter of the service and its ParametersIn
	 *
	 */
	public static class NewInstance {
		
		/**
		 * Ask for a new instance of ParametersIn object
		 * @return ParametersIn
		 */
		public static ParametersIn getInputData() {
		
			// The cast holds because getParemetersInInstance names this interface's ParametersIn
			// as the implementation class.
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
		
		/**
		 * Ask for a new instance of service
		 * @return IService instance
		 */
		public static IService getInstance(){
			
			IServiceFactory.ServiceFactory serviceFactory = IServiceFactory.ServiceFactory.getInstance();
			// The factory is shared and configured by class name before each create, so the name
			// must be set immediately before create is called.
			serviceFactory.setImplementationClassName(Service.class.getName());
			return serviceFactory.create();
			
		}
	
		/**
		 * Class to create the service and execute input parameters
		 *
		 */
		public static class Service implements IService {
			
			/**
			 * Default constructor
			 */
			public Service(){;
				
			}

			/**
			 * Method to call and execute the service
			 * @param serviceCaller is authentication data
			 * @param serviceParameters is service parameters to execute
			 * @param callbackListener is callback object to process requested service
			 */
			@Override
			public void execute(GeoQAuthenticate serviceCaller, IServiceParametersIn serviceParameters, ICallbackListener callbackListener) {
			
				// Whether to run asynchronously depends on the listener type only, not on
				// ParametersIn.isAsync, which is passed to the server instead.
				try{
					//connect to system
					final ConnectionRunnable connection =
							new ConnectionRunnable(serviceCaller, serviceParameters, callbackListener);
					
					//check if this service is asynchronous or not
					if(callbackListener instanceof AsyncCallbackListener){						
						
						//asynchronous
						final ExecutorService executor = Executors.newFixedThreadPool(1);
					    // One thread per call; shutdown lets the submitted task finish and then
					    // releases the thread, so no pool outlives the request.
					    executor.submit(connection);
					    executor.shutdown();
					    
					}else{
						//synchronous
						connection.execute();
					}
					
				}catch(Exception e){
					
					//return error callback on exception
					callbackListener.onError(new com.pelmerex.Error("-1", "Connection error"));
					
				}
			
			}
			
			/**
			 * Method to get a new instance of service ParametersIn object
			 * @return a new instance of service ParametersIn object
			 */
			@Override
			public IServiceParametersIn getParemetersInInstance() {
				
				final IServiceParametersInFactory.ServiceParametersInFactory serviceParemeters = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				serviceParemeters.setImplementationClassName(ParametersIn.class.getName());
				return serviceParemeters.create();
				
			}
			
			/**
			 * Method to get a new instance of service ParametersOut object
			 * @return a new instance of service ParametersOut object
			 */
			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				
				final IServiceParametersOutFactory.ServiceParametersOutFactory serviceParemeters = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				serviceParemeters.setImplementationClassName(ParametersOut.class.getName());
				return serviceParemeters.create();
					
			}
			
		
			
			/**
			 * Class to execute the service withe connection to the system 
			 *
			 */
			public class ConnectionRunnable implements Runnable{

				//data
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				
				/**
				 * Default constructor of ConnectionRunnable
				 * @param aAuth is authentication data
				 * @param pMapIn is services parameters to execute
				 * @param aListener is callback object to process requested service
				 */
				public ConnectionRunnable(GeoQAuthenticate aAuth, IServiceParametersIn pMapIn, ICallbackListener aListener) {
	
					this.auth = aAuth;
					this.p_mapIn = pMapIn;
					this.listener = aListener;
					
				}
				
				/**
				 * Method to be executed on runnable
				 */
				@Override
				public void run() {
					
					// Exceptions are swallowed here; execute already reports request failures
					// through the listener, so only failures in creating ParametersOut or in the
					// listener itself are lost.
					try {
						execute();
					} catch (Exception e) {
						//ignored
					}
					
				}
				
				/**
				 * Method to execute the service and call to the callback implemented
				 */
				public void execute() throws Exception {
				
					// ParametersOut is built before the try so a factory failure propagates to the
					// caller rather than becoming a "Connection error" callback.
					final IServiceParametersOutFactory.ServiceParametersOutFactory serviceParemeters = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					serviceParemeters.setImplementationClassName(ParametersOut.class.getName());			
					final IServiceParametersOut p_mapOut = serviceParemeters.create();
			
					try {
				
						//build service url
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Layer_GenerateKmlService.SERVICE;
					
				    	//get parameters and token
				    	final ArrayList<Extra> token = new ArrayList<Extra>();		    	
				    	// The resource id, when set, becomes an extra path segment, e.g. id "42"
				    	// gives ".../soa.api.layer.generate-kml/42". The cast assumes the
				    	// parameters are this service's ParametersIn.
				    	if(p_mapIn!=null){
				    		
				    		final String[] inputParams = p_mapIn.getParametersNames();
				    		
				    		if(inputParams!=null)
				    			if(((ParametersIn)p_mapIn).getResourceId()!=null)
				    				url += "/" + ((ParametersIn)p_mapIn).getResourceId().toString();
				    		
				    	}
				    	
				    	//execute service
				    	final Gson gson = new Gson();
				    	// p_mapIn is dereferenced here even though the block above tolerates null,
				    	// so a null ParametersIn throws and ends in the "-1" "Connection error"
				    	// callback. The token list is always empty at this point.
				    	String response = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(), token);

				    	//callback to the app of ParametersOut object
				    	if(response!=null){
				    		
				    		try{
				    			//get message
				    			final ParametersOut.SimplifiedMessage message = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
				    			((ParametersOut)p_mapOut).setMessage(message);
				    			
				    			// A response that is none of ERROR, WARNING or OK, or has a null
				    			// response field, reaches no listener callback.
				    			if("ERROR".equals(message.getResponse())){
				    				
				    				// Code 1006 with a token present triggers one re-login chosen
				    				// by user type and one retry of the same URL. Without a token
				    				// the error is reported as is.
				    				if("1006".equals(message.getMessageCode()) && auth.getToken()!=null){
				    					
				    					//login again by user type and retry
				    					switch(auth.getUserType()){
		    
					    					// User types 1 to 4 map to the four login modes; any
					    					// other value skips the re-login but still retries
					    					// with the current token.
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
					    					
				    					// Only one retry is made; a second 1006 is reported
				    					// through onError like any other error.
				    					final String response2 = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(), token);	
					    				// If the retry returns null, it is reported as an error
					    				// like a null first response.
					    				if(response2!=null){
				    						
							    			try{
							    				//get message
							    				final ParametersOut.SimplifiedMessage message2 = gson.fromJson(response2, ParametersOut.SimplifiedMessage.class);
							    				((ParametersOut)p_mapOut).setMessage(message2);
							    				
							    				//checking response
							    				if("ERROR".equals(message2.getResponse())){
							    					listener.onError(new com.pelmerex.Error(message2.getMessageCode(), message2.getMessage()));
							    					
							    				}else if("WARNING".equals(message2.getResponse())){
							    					listener.onWarning(p_mapOut);
							    					
							    				}else if("OK".equals(message2.getResponse())){
							    					listener.onSuccess(p_mapOut);

								    			}
							    				
							    			}catch(Exception e){
							    				
							    				//possible empty message
							    				final ParametersOut.SimplifiedMessage message2 = new ParametersOut.SimplifiedMessage();
								    			// setMessage on SimplifiedMessage sets the message
								    			// text, not the ParametersOut message; the code
								    			// stays whatever the Bean default is.
								    			message2.setMessage("ERROR");
								    			((ParametersOut)p_mapOut).setMessage(message2);
								    			
							    				listener.onError(new com.pelmerex.Error(message2.getMessageCode(),message2.getMessage()));
							    			}
							    			
					    				}else{
					    					
					    					//possible empty message
					    					final ParametersOut.SimplifiedMessage message2 = new ParametersOut.SimplifiedMessage();
					    					message2.setMessage("ERROR");
					    					((ParametersOut)p_mapOut).setMessage(message2);
					    					
					    					listener.onError(new com.pelmerex.Error(message2.getMessageCode(), message2.getMessage()));
					    				}
				    				}
				    				else
				    					listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
				    				
				    			}else if("WARNING".equals(message.getResponse())){
				    				listener.onWarning(p_mapOut);
				    				
				    			}else if("OK".equals(message.getResponse())){
				    				listener.onSuccess(p_mapOut);

				    			}
				    			
				    		}catch(Exception e){
				    			
				    			//possible empty message
				    			final ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
				    			// Parse failures, including JSON that maps to null, are reported
				    			// as an error with message text "ERROR".
				    			message.setMessage("ERROR");
				    			((ParametersOut)p_mapOut).setMessage(message);
				    			
				    			listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));

				    		}
				    		
				    	}else{
				    		
				    		//possible empty message
			    			final ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
			    			// A null response from the POST is treated the same as an unreadable
			    			// one.
			    			message.setMessage("ERROR");
			    			((ParametersOut)p_mapOut).setMessage(message);
			    			
			    			listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
				    		
				    	}
					
					}catch(Exception e){
	
						//return error callback on exception
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
						
					}
				
				}
				
			}

		}
	
	}
	
	/**
	 * Class to handle all service input parameters
	 *
	 */
	public static class ParametersIn implements IServiceParametersIn {

		//hashmap of input data types
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		
		//static types
		static {
			//hashmap of input data types
			m_hmTypes.put("i_resourceId", "java.lang.String");
		}
		
		//extra methods or data
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		
		/**
		 * Default constructor of ParametersIn
		 */
		public ParametersIn(){
			
		}
		
		/**
		 * Method to execute the service with the input parameters
		 * @param serviceCaller is authentication data
		 * @param callbackListener is callback object to process requested service
		 */
		public void execute(GeoQAuthenticate serviceCaller, ICallbackListener callbackListener) {
		
			// Each call builds a new service instance, so no state is shared between requests.
			final IService service = NewInstance.getInstance();
			service.execute(serviceCaller, this, callbackListener);
		}
		
		/**
		 * Getter method for input data types
		 * @param parameterName is the name of the parameter to get data type
		 * @return the string data type name
		 */
		@Override
		public String getParameterType(String parameterName) {
			
			// The map is static and filled once when the class loads; unknown names return null.
			if(m_hmTypes!=null)
				return m_hmTypes.get(parameterName);
			
			return null;
		}
		
		/**
		 * Getter method for the input parameters names
		 * @return a string array with the input parameters names
		 */
		@Override
		public String[] getParametersNames(){
			// Names and types are parallel arrays; index 0 of each describes the same parameter.
			return new String[]{"i_resourceId"};
		}
		
		/**
		 * Getter method for the input parameters types
		 * @return a string array with the input parameters types
		 */
		@Override
		public String[] getParametersTypes(){
			return new String[]{"java.lang.String"};
		}
		
		/**
		 * Setter method for turn service as asynchronous
		 * @return the current object with this method applied
		 */		
		public ParametersIn withAsynchronousExecution(){
			isAsync = true;
			return this;
		}
		/**
		 * Setter method for turn service as scheduled
		 * @param cronScheduling is the data to schedule a task
		 * @return the current object with this method applied
		 */		
		public ParametersIn withScheduleCron(String cronScheduling){
			scheduled = cronScheduling;
			return this;
		}
		
		/**
		 * Setter method for turn service as timezone request
		 * @param timezoneId is the timezone to add
		 * @return the current object with this method applied
		 */		
		public ParametersIn withTimeZone(String timezoneId){
			timezone = timezoneId;
			return this;
		}
		
		/**
		 * Setter method for turn service with extra http header that can be added
		 * @param extraHttpParameters is the extra parameters to add
		 * @return the current object with this method applied
		 */		
		public ParametersIn withExtra(String extraHttpParameters){
			extra = extraHttpParameters;
			return this;
		}
		
		/**
		 * Return if this service request has been requested as asynchronous
		 * @return true if has being requested as asynchronous, false if not
		 */		
		@Override
		public boolean isAsync(){
			return isAsync;
		}
		
		/**
		 * Return the schedule cron-valid data
		 * @return the schedule data
		 */		
		@Override
		public String getScheduled(){
			return scheduled;
		}
		
		/**
		 * Return the timezone ID
		 * @return the timezone ID
		 */		
		@Override
		public String getTimeZone(){
			return timezone;
		}
		
		/**
		 * Return the extra content for the http header
		 * @return the extra content for the http header
		 */		
		@Override
		public String getExtraHeader(){
			return extra;
		}
		
		//Available Getter and Setters
		private String i_resourceId = null;
		
		/**
		 * Getter methods
		 */
		public String getResourceId(){
			return i_resourceId;
		}
		/**
		 * Setter methods
		 */
		
		public ParametersIn setResourceId(String aResourceId){
			
			//ResourceId
			this.i_resourceId = aResourceId;
			
			return this;
		}
				
	}
	
	/**
	 * Class to handle all service output parameters
	 *
	 */
	public static class ParametersOut implements IServiceParametersOut {

		//output parameters from service
		private SimplifiedMessage message = null;
		
		/**
		 * Default constructor of ParametersOut
		 */
		public ParametersOut(){
			super();
		}
		
		/**
		 * Getter method for message parameter
		 * @return simplified message response from requested service
		 */
		public SimplifiedMessage getMessage() {
			return message;
		}
		
		/**
		 * Setter method for message parameter
		 * @param message is the simplified message response from requested service
		 */
		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}
	

		/**
		 * Class to handle all service output SimplifiedMessage parameter
		 *
		 */
		public static class SimplifiedMessage extends Bean{

			//data
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Unlike the delete service, this response carries a single ResourceId in data, not a
			 * list.
			 */
			private ResourceId data = null;
			private String ticket = null;
			private Paging paging = null;
			

			/**
			 * Default constructor of SimplifiedMessage
			 */
			public SimplifiedMessage(){
				super();
			}
			
			/**
			 * Getter method for the type parameter
			 * @return the type for requested message
			 */
			public String getType(){
				return type;
			}
			/**
			 * Getter method for the authenticate parameter
			 * @return the authentication data for requested message
			 */
			public Authenticate getAuthenticate(){
				return authenticate;
			}
			/**
			 * Getter method for the data parameter
			 * @return the data for requested message
			 */
			public ResourceId getData(){
				return data;
			}
			/**
			 * Getter method for the ticket parameter
			 * @return the ticket for requested message
			 */
			public String getTicket(){
				return ticket;
			}
			/**
			 * Getter method for the paging parameter
			 * @return the paging for requested message
			 */
			public Paging getPaging(){
				return paging;
			}
			
			/**
			 * Setter method for the type parameter
			 * @param aType is the type for requested message
			 */
			public void setType(String aType){
				this.type = aType;
			}
			/**
			 * Setter method for the authenticate parameter
			 * @param anAuthenticate is the authentication data for requested message
			 */
			public void setAuthenticate(Authenticate anAuthenticate){
				this.authenticate = anAuthenticate;
			}
			/**
			 * Setter method for the data parameter
			 * @param aData is the data for requested message
			 */
			public void setData(ResourceId aData){			
				this.data = aData;
			}
			/**
			 * Setter method for the ticket parameter
			 * @param aTicket is the ticket for requested message
			 */
			public void setTicket(String aTicket){
				this.ticket = aTicket;
			}
			/**
			 * Setter method for the paging parameter
			 * @param aPaging is the paging for requested message
			 */
			public void setPaging(Paging aPaging){
				this.paging = aPaging;
			}

		}
		
					
	}
	
}
