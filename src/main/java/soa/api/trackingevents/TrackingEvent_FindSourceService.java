package soa.api.trackingevents;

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
 * This interface describes the find-source service.
 * The find-source service provides a method for retrieving the source of the tracking events. 
 */
public interface TrackingEvent_FindSourceService {

	/**
	 * This constant defines the service to be used in the invokation.
	 */
	public static final String SERVICE = "soa.api.trackingevents.find-source";
	
	/**
	 * Class that represents a ParametersOut object.
	 * This object is returned by the service. 
	 */
	public class ParametersOut implements IServiceParametersOut {

		/**
		 * This is the shape Gson fills from the JSON reply. Field names must match the JSON keys,
		 * and a key that is missing leaves its field null.
		 */
		public static class SimplifiedMessage extends Bean{
			
			private String type = null;
			
			private String ticket = null;
			
			private Authenticate authenticate = null;

			/**
			 * Null when the reply has no "data" key, so callers must check for null before
			 * iterating.
			 */
			private List<TrackingEvent> data = null;

			private Paging paging = null;


			/**
			 * This method returns the type of the message.
			 *
			 * @return the type of the message.
			 */
			public String getType() {
				return type;
			}

			/**
			 * This method sets the type of the message.
			 *
			 * @param type of the message.
			 */
			public void setType(String type) {
				this.type = type;
			}

			/**
			 * This method returns the ticket if any.
			 * This value is filled only when the call of the service fails to help the programmer. Use it wisely.
			 * Usage getTicket() == null
			 * @return the ticket if any.
			 */
			public String getTicket() {
				return ticket;
			}
			
			/**
			 * This method sets the ticket if any.
			 * This value is filled only when the call of the service fails to help the programmer. Use it wisely.
			 * @param ticket if it exists.
			 */
			public void setTicket(String ticket) {
				this.ticket = ticket;
			}
			
			/**
			 * This method returns the Authenticate object of the call.
			 *
			 * @return Authenticate object of the call.
			 */
			public Authenticate getAuthenticate() {
				return authenticate;
			}

			/**
			 * This method sets the Authenticate object of the call.
			 *
			 *
			 * @param authenticate object for the call.
			 */
			public void setAuthenticate(Authenticate authenticate) {
				this.authenticate = authenticate;
			}

			/**
			 * This method returns the list of TrackingEvent object from the call.
			 *
			 * @return list of TrackingEvent object from the call.
			 */
			public List<TrackingEvent> getData() {
				return data;
			}

			/**
			 * This method sets the list of TrackingEvent object from the call.
			 *
			 * @param dataTrackingEvent object list.
			 */
			public void setData(List<TrackingEvent> dataTrackingEvent) {
				this.data = dataTrackingEvent;
			}
			
			/**
			 * This method returns the paging object from the call.
			 * 
			 * @return paging object from the call.
			 */
			public Paging getPaging() {
				return paging;
			}

			/**
			 * This method sets the paging object from the call.
			 *
			 * @param paging object from the call.
			 */
			public void setPaging(Paging paging) {
				this.paging = paging;
			}
			
		}
		
		/**
		 * This is the response message by the server and its associated parameters.
		 */
		private SimplifiedMessage message = null;
		
		/**
		 * This method gets the message object returned by the service.
		 * Usage: Use getMessage().getResponse() == null 
		 * @return the message object
		 */
		public SimplifiedMessage getMessage() {
			return message;
		}
		
		/**
		 * This method sets the message object returned by the service.
		 * Usage: Use setMessage(SimplifiedMessage). The programmer should not use this method.
		 * @param message the message object
		 */
		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}
		
	}
	
	/**
	 * Class that represents the input parameters of the service.
	 * The purpose is to enable packaging all the necessary information of the parameters in it.
	 */
	public class ParametersIn implements IServiceParametersIn {
		
		/**
		 * This map is shared by all instances and is only read after the static block fills it.
		 */
		private static HashMap<String, String> m_hmTypes = null;

		static {
			m_hmTypes = new HashMap<String, String>();
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_category", "java.lang.String");
			m_hmTypes.put("i_event", "java.lang.String");
			m_hmTypes.put("i_source", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
		}
		
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra= null;
		
		private String i_items = null;

		private String i_category = null;

		private String i_event = null;

		private String i_source = null;

		private String i_type = null;

		/**
		 * This method performs interaction with the library by using the parameters received in.
		 * 
		 * @param auth contains the authentication data. 
		 * @param listener is the class that handles the interaction.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener listener){
			// A new Service is created for every call, so nothing carries over from one execution
			// to the next.
			IService service = NewInstance.getInstance();
			service.execute(auth, this, listener);
		}

		/**
		 * This method gets the type according to the key.
		 * @param key name of the parameter.
		 * @return the class type of the parameter.
		 */
		public String getParameterType(String key){
			// An unknown key returns null, the same as HashMap.get.
			if(m_hmTypes!=null){
				return m_hmTypes.get(key);
			}else{
				return null;
			}
		}
		
		/**
		 * This method gets the list of names.
		 * @return List of Strings containing the names.
		 */
		public String[] getParametersNames(){
			// The names must stay in the same order as getParametersTypes, entry by entry, and
			// must match the keys of m_hmTypes.
			return new String[]{"i_items","i_category","i_event","i_source","i_type"};
		}

		/**
		 * This method gets the type of the variables.
		 * @return List of Strings containing the names of the classes.
		 */
		public String[] getParametersTypes(){
			// Each entry gives the type of the name at the same index in getParametersNames.
			return new String[]{"java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String"};
		}
		
		
		/**
		 * This method adds a parameter in asynchronous mode.
		 * Usage: withAsynchronousExecution();
		 * @return the instance object.
		 */
		public ParametersIn withAsynchronousExecution(){
			// This flag is passed on in the request. Whether the call runs on another thread
			// depends on the listener type instead.
			this.isAsync = true;
			return this;
		}
		
		
		/**
		 * This method adds a parameter that schedules.
		 * Usage: withScheduleCron('String');
		 * @param scheduled of the call.
		 * @return the instance object.
		 */
		public ParametersIn withScheduleCron(String scheduled){
			this.scheduled = scheduled;
			return this;
		}
		
		/**
		 * This method adds a parameter that enables setting timezone.
		 * Usage: withTimeZone('String');
		 * @param timezone of the call.
		 * @return the instance object.
		 */
		public ParametersIn withTimeZone(String timezone){
			this.timezone = timezone;
			return this;
		}
		
		/**
		 * This method adds an extra header parameter.
		 * Usage: withExtra('String');
		 * @param extra definition in String of the extra parameter.
		 * @return the instance object.
		 */
		public ParametersIn withExtra(String extra){
			this.extra = extra;
			return this;
		}
		
		/**
		 * This method retrieves if the call is in asynchronous mode.
		 * Usage: isAsync();
		 * @return if the call is asynchronous or not.
		 */
		public boolean isAsync(){
			return this.isAsync;
		}
		
		/**
		 * This method retrieves if the call is in scheduled mode.
		 * Usage: getScheduled();
		 * @return the scheduled date if any.
		 */
		public String getScheduled(){
			return this.scheduled;
		}
		
		/**
		 * This method retrieves if the call has timezone settings.
		 * Usage: getTimeZone();
		 * @return the timezone if any.
		 */
		public String getTimeZone(){
			return this.timezone;
		}
		
		/**
		 * This method retrieves if the call has extra notifications settings.
		 * Usage: getExtraHeader();
		 * @return the extra parameter if any.
		 */
		public String getExtraHeader(){
			return this.extra;
		}

		
		/**
		 * This method gets the items.
		 * 
		 * @return the i_items
		 */
		public String getItems() {
			return i_items;
		}


		/**
		 * This method sets the items.
		 * Usage example: setItems('string').
		 * @param i_items a value to be set
		 */
		public ParametersIn setItems(String i_items) {
			this.i_items = i_items;
			return this;
		}


		
		/**
		 * This method gets the category.
		 * 
		 * @return the i_category
		 */
		public String getCategory() {
			return i_category;
		}


		/**
		 * This method sets the category.
		 * Usage example: setCategory('string').
		 * @param i_category a value to be set
		 */
		public ParametersIn setCategory(String i_category) {
			this.i_category = i_category;
			return this;
		}


		
		/**
		 * This method gets the event.
		 * 
		 * @return the i_event
		 */
		public String getEvent() {
			return i_event;
		}


		/**
		 * This method sets the event.
		 * Usage example: setEvent('string').
		 * @param i_event a value to be set
		 */
		public ParametersIn setEvent(String i_event) {
			this.i_event = i_event;
			return this;
		}


		
		/**
		 * This method gets the source.
		 * 
		 * @return the i_source
		 */
		public String getSource() {
			return i_source;
		}


		/**
		 * This method sets the source.
		 * Usage example: setSource('string').
		 * @param i_source a value to be set
		 */
		public ParametersIn setSource(String i_source) {
			this.i_source = i_source;
			return this;
		}


		
		/**
		 * This method gets the type.
		 * 
		 * @return the i_type
		 */
		public String getType() {
			return i_type;
		}


		/**
		 * This method sets the type.
		 * Usage example: setType('string').
		 * @param i_type a value to be set
		 */
		public ParametersIn setType(String i_type) {
			this.i_type = i_type;
			return this;
		}


		
	}

	/**
	 * This class retrieves the instance to perform the operation.
	 */
	public class NewInstance {

		/**
		 * This method creates the input parameter mapping.
		 * 
		 * @return the ParametersIn object.
		 */
		public static ParametersIn getInputData(){
			// The cast works only because getParemetersInInstance points its factory at
			// ParametersIn just before create().
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		/**
		 * This method creates the service instance through the service factory.
		 * @return the service instance.
		 */
		public static IService getInstance(){
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			// The factory comes from getInstance() and is set to this Service class on every call.
			// Because of that, create() here yields the Service defined in this file.
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

		/**
		 * This public class contains the implementation of this invokation library.
		 */
		public static class Service implements IService{

			/**
			 * This method executes the instructions to perform the call.
			 * @param auth contains the authentication data.
			 * @param paramsIn contains the input parameters.
			 * @param listener is the class that handles the interaction.
			 */
			public void execute(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener){
				try{
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(auth,paramsIn,listener);
					// Only an AsyncCallbackListener moves the call off the caller's thread. Any
					// other listener runs the whole HTTP round trip, and its callbacks, on the
					// calling thread before execute returns.
					if(listener instanceof AsyncCallbackListener){
						// Each asynchronous call gets its own one-thread pool. shutdown() right
						// after submit lets the queued task still run to the end, then frees the
						// thread, and the caller does not wait for it.
						ExecutorService executor = Executors.newFixedThreadPool( 1 );
						executor.submit(connectionRunnable);
						executor.shutdown();
					}else{
						connectionRunnable.execute();
					}
				}catch(Exception ex){
					//if something bad happens report a connection error
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			/**
			 * This method creates an instance of the ServiceParametersIn object.
			 * @return the ParametersIn object.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				// Setting the class name right before create() matters when the same factory is
				// shared with other services that set their own class.
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			/**
			 * This method creates an instance of the IServiceParametersOut object.
			 * @return the ParametersOut object.
			 */
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}

			/**
			 * This is a class that is used to run the task in it.
			 */
			public class ConnectionRunnable implements Runnable{
				
				/**
				 * The authentication data for the call.
				 */
				private GeoQAuthenticate auth = null;
				
				/**
				 * The parameters in data for the call.
				 */
				private IServiceParametersIn paramsIn = null;
				
				/**
				 * The listener implementation for the call.
				 */
				private ICallbackListener listener = null;
				
				/**
				 * The public constructor of the class.
				 * @param auth is the authentication data.
				 * @param paramsIn contains the input parameters.
				 * @param listener is the listener.
				 */
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener){
					this.auth = auth;
					this.paramsIn = paramsIn;
					this.listener = listener;
				}

				/**
				 * This method runs the connection.
				 */
				public void run() {
					// execute() already turns its own failures into listener.onError, so the catch
					// here only keeps exceptions from the worker thread out of the executor, where
					// nothing would read them.
					try{
						execute();
					}catch(Exception ex){
					}
				}

				/**
				 * This method performs the call and notifies the listener of the result.
				 * @throws Exception if fails.
				 */
				public void execute() throws Exception {
					// Every execution builds its own ParametersOut, so the results of two calls
					// never share one object.
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut paramsOut = factory.create(); 
					
					String messageData = null;
					try{
						//build the service URI
						String uri = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
										
						// Query names drop the "i_" prefix of the fields, so "i_items" is sent as
						// "items". A null field is left out of the request rather than sent empty.
						ArrayList<Extra> arrParams = new ArrayList<Extra>();
						if(paramsIn.getParametersNames()!=null){
							
							// The getClass test is always true for a non-null String. In effect,
							// only the null check decides whether the value is sent.
							if(((ParametersIn)paramsIn).getItems()!=null && ((ParametersIn)paramsIn).getItems().getClass().getName().equals("java.lang.String")){
								arrParams.add(new Extra("items", ((ParametersIn)paramsIn).getItems().toString()));
							}
							
								
							
							if(((ParametersIn)paramsIn).getCategory()!=null && ((ParametersIn)paramsIn).getCategory().getClass().getName().equals("java.lang.String")){
								arrParams.add(new Extra("category", ((ParametersIn)paramsIn).getCategory().toString()));
							}
							
								
							
							if(((ParametersIn)paramsIn).getEvent()!=null && ((ParametersIn)paramsIn).getEvent().getClass().getName().equals("java.lang.String")){
								arrParams.add(new Extra("event", ((ParametersIn)paramsIn).getEvent().toString()));
							}
							
								
							
							if(((ParametersIn)paramsIn).getSource()!=null && ((ParametersIn)paramsIn).getSource().getClass().getName().equals("java.lang.String")){
								arrParams.add(new Extra("source", ((ParametersIn)paramsIn).getSource().toString()));
							}
							
								
							
							if(((ParametersIn)paramsIn).getType()!=null && ((ParametersIn)paramsIn).getType().getClass().getName().equals("java.lang.String")){
								arrParams.add(new Extra("type", ((ParametersIn)paramsIn).getType().toString()));
							}
							
								
						}
						//used to transform the JSON String response into the message object.
						Gson gson = new Gson();
						//The messageData is a the JSON String response from the service.
						messageData = Utility.getInstance().retrieveGetString(uri, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), arrParams);
						//if there is no response it reports a generic error message
						if(messageData == null){
							//instantiate the Message
							ParametersOut.SimplifiedMessage messageResponse = new ParametersOut.SimplifiedMessage();
							// With no response body there is nothing to parse, so a message is
							// built locally to carry the error text. Its code is whatever
							// SimplifiedMessage holds by default.
							messageResponse.setMessage("ERROR");
							((ParametersOut) paramsOut).setMessage(messageResponse);
							// After this error the method returns early, so no success or warning
							// callback follows for the same call.
							listener.onError(new com.pelmerex.Error(messageResponse.getMessageCode(), messageResponse.getMessage()));
							return;
						}
						
						try{
							//Create the ParametersOut.SimplifiedMessage object from the messageData JSON string
							ParametersOut.SimplifiedMessage messageResponse = gson.fromJson(messageData, ParametersOut.SimplifiedMessage.class );
							((ParametersOut) paramsOut).setMessage(messageResponse);
		
							// A "1006" code with a non-null token leads to a fresh login and
							// exactly one retry with the new token. Any other error code, or a
							// null token, falls through to the single onError below.
							if("ERROR".equals(messageResponse.getResponse())){
								//Access point refused the token.
								if("1006".equals(messageResponse.getMessageCode())){
									//Token is invalid, renew it!
									if(auth.getToken()!=null){
										//retrieve the authentication type from the GeoqAuthenticate object previously configured
										switch(auth.getUserType()){
										case 2:
											auth.getLogin().loginAsUser();
											break;
										case 1:
											auth.getLogin().loginAsApplication();
											break;
										case 3:
											auth.getLogin().loginAsDevice();
											break;
										case 4:
											auth.getLogin().loginAsAnonymous();
											break;
										}
										
										//retry the invokation with the new valid token
										messageData = Utility.getInstance().retrieveGetString(uri, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), arrParams);
										
										// A null response on the retry is reported as an error, the
										// same way as a null response on the first attempt.
										if(messageData == null){
											messageResponse = new ParametersOut.SimplifiedMessage();
											messageResponse.setMessage("ERROR");
											((ParametersOut) paramsOut).setMessage(messageResponse);
											listener.onError(new com.pelmerex.Error(messageResponse.getMessageCode(), messageResponse.getMessage()));
											return;
										}
										try{
											messageResponse = gson.fromJson(messageData, ParametersOut.SimplifiedMessage.class);
											((ParametersOut) paramsOut).setMessage(messageResponse);
											// The retry answer is sent to the listener by the same
											// ERROR, WARNING and OK rules used for the first
											// answer.
											if("ERROR".equals(messageResponse.getResponse())){
												listener.onError(new com.pelmerex.Error(messageResponse.getMessageCode(), messageResponse.getMessage()));
											}else{
												if("WARNING".equals(messageResponse.getResponse())){
													listener.onWarning(paramsOut);
												}else{
													if("OK".equals(messageResponse.getResponse())){
														listener.onSuccess(paramsOut);
													}
												}
											}
											return;
										}catch(Exception ex){
											// A retry response that does not parse is reported the
											// same way as a first response that does not parse.
											messageResponse = new ParametersOut.SimplifiedMessage();
											messageResponse.setMessage("ERROR");
											((ParametersOut) paramsOut).setMessage(messageResponse);
											listener.onError(new com.pelmerex.Error(messageResponse.getMessageCode(), messageResponse.getMessage()));
											return;
										}
									}
								}
								// Reached for any ERROR other than a renewable "1006", using the
								// code and text the server sent back.
								listener.onError(new com.pelmerex.Error(messageResponse.getMessageCode(), messageResponse.getMessage()));
								return;
							}else{
								if("WARNING".equals(messageResponse.getResponse())){
									listener.onWarning(paramsOut);
									return;
								}else{
									if("OK".equals(messageResponse.getResponse())){
										listener.onSuccess(paramsOut);
										return;
									}
								}
							}
		
						}catch(Exception ex){
							// Reached when the JSON cannot be parsed, or when Gson yields null, as
							// it does for empty input, and the following getResponse call throws.
							// Either way the listener gets a generic "ERROR".
							ParametersOut.SimplifiedMessage messageResponse = new ParametersOut.SimplifiedMessage();
							messageResponse.setMessage("ERROR");
							((ParametersOut) paramsOut).setMessage(messageResponse);
							listener.onError(new com.pelmerex.Error(messageResponse.getMessageCode(), messageResponse.getMessage()));
							return;
						}
		
					}catch(Exception ex){
						//if something bad happens report a connection error
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
				
			}
		}
	}

}
