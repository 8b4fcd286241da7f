package soa.api.messaging;

import com.pelmerex.AsyncCallbackListener;
import com.pelmerex.Error;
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
 * <p><strong>Description: </strong>Sends a new message to one or many users <br> </p>
 * <p><strong>Classification:</strong> Service</p>
 * <p><strong>Reachable through:</strong> JSON (GeoQAuthenticate Service Infrastructure)</p>
 **/
public interface Messaging_SendService {

    /**
     * This name becomes the final segment of the request URL.
     */
    public static final String SERVICE			= "soa.api.messaging.send";

    /**
     *
     * <p><strong>Description: </strong>Output Parameters object, that transport the Service response</p>
     */
    public static class ParametersOut implements IServiceParametersOut{
        // start of default properties

        private SimplifiedMessage message							= null;

        public SimplifiedMessage getMessage(){
            return message;
        }
        public void setMessage(SimplifiedMessage message){
                this.message=message;
        }

        // end of default properties

        /**
        * List of properties for data returned by this service
        */
             public static class SimplifiedMessage extends Bean {
                 /**
                  * This is filled by Gson from the JSON reply. Field names must match the keys in
                  * the reply.
                  */
                 private String type													= null;
                 private Authenticate  	authenticate                                = null;
                 private ResourceId        data			= null;
                 private String        ticket														= null;
                 private Paging        paging												= null;
                 
             	public String getType() {
         			return type;
         		}
             	
         		public void setType(String type) {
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
                 
                 public ResourceId getData() {
         			return data;
         		}
                 
         		public void setData(ResourceId data) {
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

    /**
    *
    * <p><strong>Description: </strong>Input Parameters object, that transport the parameters being sent to the Service </p>
    */
    public static class ParametersIn implements IServiceParametersIn{
        // start of default properties
        private boolean isAsync																						= false;
        private String scheduled																					= null;
        private String timezone																					= null;
        private String extra																							= null;
        // end of default properties
		// start of parameter field object types

		private static HashMap<String, String> m_hmTypes = new HashMap<>();
		/**
		 * Parameter names map to the type names used for marshalling. This table,
		 * getParametersNames and getParametersTypes list the same thirteen entries in the same
		 * order, so they must be changed together.
		 */
		static
		{
			// table of parameter types for marshalling
		   	m_hmTypes.put("i_userId", "java.lang.String");
		   	m_hmTypes.put("i_layerId", "java.lang.String");
		   	m_hmTypes.put("i_connected", "java.lang.String");
		   	m_hmTypes.put("i_groupId", "java.lang.String");
		   	m_hmTypes.put("i_data", "java.lang.String");
		   	m_hmTypes.put("i_extraEqualsTo", "java.lang.String");
		   	m_hmTypes.put("i_deviceId", "java.lang.String");
		   	m_hmTypes.put("i_url", "java.lang.String");
		   	m_hmTypes.put("i_placeId", "java.lang.String");
		   	m_hmTypes.put("i_badge", "java.lang.String");
		   	m_hmTypes.put("i_text", "java.lang.String");
		   	m_hmTypes.put("i_template", "java.lang.String");
		   	m_hmTypes.put("i_platform", "java.lang.String");
		}
		// end of parameter field object types

          /**
          *
          * <p><strong>Description: </strong>Executes the request </p>
          */
          public void execute(GeoQAuthenticate auth, ICallbackListener listener){
             // This runs through a freshly created service. Whether it runs on the calling thread
             // depends on the listener type.
             NewInstance.getInstance().execute(auth, this, listener);
          }

          /**
          *
          * <p><strong>Description: </strong>Returns the match between registered logical parameter name and its type </p>
          * @param logicalName logical parameter name
          */
        public String getParameterType(String logicalName)
        {
            HashMap<String,  String> h;
            // An unknown name returns null, because HashMap.get returns null for a missing key.
            return (h = m_hmTypes)!=null ? h.get(logicalName) : null;
        }
        
          /**
          *
          * <p><strong>Description: </strong>Returns a list of registered parameter names. </p>
          */
        public String[] getParametersNames()
        {
            // The order matches getParametersTypes index by index.
            return new String[] { "i_userId",  "i_layerId",  "i_connected",  "i_groupId",  "i_data",  "i_extraEqualsTo",  "i_deviceId",  "i_url",  "i_placeId",  "i_badge",  "i_text",  "i_template",  "i_platform"};
        }
        
          /**
          *
          * <p><strong>Description: </strong>Returns a list of registered parameter types. </p>
          */
        public String[] getParametersTypes()
        {
            return new String[] { "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String"};
        }

        //start of request configuration
		/**
		 * Sets the request for asynchronous execution
		 */
		 public ParametersIn withAsynchronousExecution() {
		     // This flag is only forwarded to the transport. Whether the call runs on a background
		     // thread is decided by the listener type in Service.execute.
		     isAsync = true;
		     return this;
		 }

		/**
		 * Sets the request for scheduled execution
		 */
		 public ParametersIn withScheduleCron(String value) {
		     // The cron text is passed unchanged with the request.
		     scheduled	= value;
		     return this;
		 }

		/**
		 * Sets the time zone
		 */
		 public ParametersIn withTimeZone(String value) {
		     timezone	= value;
		     return this;
		 }

        /**
         * <p><strong>Description: </strong>Mechanism to pass extra parameters through the header</p>
         */
		 public ParametersIn withExtra(String value) {
		     // This value is sent as the extra header of the request.
		     extra	= value;
		     return this;
		 }

        /**
        *
        * <p><strong>Description: </strong>Returns true if is an asynchronous execution </p>
        */
         
        public boolean isAsync(){
            return isAsync;
        }
        
        /**
        *
        * <p><strong>Description: </strong>Returns the cron rule </p>
        */
         
        public String getScheduled(){
            return scheduled;
        }
        
        /**
        *
        * <p><strong>Description: </strong>Returns the time zone </p>
        */
         
        public String getTimeZone(){
            return timezone;
        }
        
        /**
        *
        * <p><strong>Description: </strong>Returns the custom header </p>
        */
         
        public String getExtraHeader(){
            return extra;
        }
        
        //end of request configuration
    	// start of variable parameters
		private String i_userId																							= null;
		private String i_layerId																							= null;
		private String i_connected																							= null;
		private String i_groupId																							= null;
		private String i_data																							= null;
		private String i_extraEqualsTo																							= null;
		private String i_deviceId																							= null;
		private String i_url																							= null;
		private String i_placeId																							= null;
		private String i_badge																							= null;
		private String i_text																							= null;
		private String i_template																							= null;
		private String i_platform																							= null;
    	// end of variable parameters
    	//start of direct access to the variable parameter
         /**
         * Returns value from the parameter i_userId
         * <p><strong>Description: </strong>DeviceUser ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public String getUserId() {
		return i_userId;
	}

         /**
         * Sets value from the parameter i_userId
         * <p><strong>Description: </strong>DeviceUser ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public ParametersIn setUserId(String value) {
		// The setter returns this, so calls can be chained. A null value leaves the parameter out
		// of the request.
		this.i_userId=value;
		return this;
	}
         /**
         * Returns value from the parameter i_layerId
         * <p><strong>Description: </strong>Layer ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public String getLayerId() {
		return i_layerId;
	}

         /**
         * Sets value from the parameter i_layerId
         * <p><strong>Description: </strong>Layer ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public ParametersIn setLayerId(String value) {
		this.i_layerId=value;
		return this;
	}
         /**
         * Returns value from the parameter i_connected
         * <p><strong>Description: </strong>Connected User. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>1 </p>
         */

	public String getConnected() {
		return i_connected;
	}

         /**
         * Sets value from the parameter i_connected
         * <p><strong>Description: </strong>Connected User. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>1 </p>
         */

	public ParametersIn setConnected(String value) {
		this.i_connected=value;
		return this;
	}
         /**
         * Returns value from the parameter i_groupId
         * <p><strong>Description: </strong>Group of users ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public String getGroupId() {
		return i_groupId;
	}

         /**
         * Sets value from the parameter i_groupId
         * <p><strong>Description: </strong>Group of users ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public ParametersIn setGroupId(String value) {
		this.i_groupId=value;
		return this;
	}
         /**
         * Returns value from the parameter i_data
         * <p><strong>Description: </strong>Data. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public String getData() {
		return i_data;
	}

         /**
         * Sets value from the parameter i_data
         * <p><strong>Description: </strong>Data. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public ParametersIn setData(String value) {
		this.i_data=value;
		return this;
	}
         /**
         * Returns value from the parameter i_extraEqualsTo
         * <p><strong>Description: </strong>Extra. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public String getExtraEqualsTo() {
		return i_extraEqualsTo;
	}

         /**
         * Sets value from the parameter i_extraEqualsTo
         * <p><strong>Description: </strong>Extra. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public ParametersIn setExtraEqualsTo(String value) {
		this.i_extraEqualsTo=value;
		return this;
	}
         /**
         * Returns value from the parameter i_deviceId
         * <p><strong>Description: </strong>Device ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public String getDeviceId() {
		return i_deviceId;
	}

         /**
         * Sets value from the parameter i_deviceId
         * <p><strong>Description: </strong>Device ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public ParametersIn setDeviceId(String value) {
		this.i_deviceId=value;
		return this;
	}
         /**
         * Returns value from the parameter i_url
         * <p><strong>Description: </strong>Url. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public String getUrl() {
		return i_url;
	}

         /**
         * Sets value from the parameter i_url
         * <p><strong>Description: </strong>Url. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public ParametersIn setUrl(String value) {
		this.i_url=value;
		return this;
	}
         /**
         * Returns value from the parameter i_placeId
         * <p><strong>Description: </strong>Place ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public String getPlaceId() {
		return i_placeId;
	}

         /**
         * Sets value from the parameter i_placeId
         * <p><strong>Description: </strong>Place ID. </p>
         * <p><strong>Mandatory: </strong>false </p>
         */

	public ParametersIn setPlaceId(String value) {
		this.i_placeId=value;
		return this;
	}
         /**
         * Returns value from the parameter i_badge
         * <p><strong>Description: </strong>Badge. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public String getBadge() {
		return i_badge;
	}

         /**
         * Sets value from the parameter i_badge
         * <p><strong>Description: </strong>Badge. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public ParametersIn setBadge(String value) {
		this.i_badge=value;
		return this;
	}
         /**
         * Returns value from the parameter i_text
         * <p><strong>Description: </strong>Text. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public String getText() {
		return i_text;
	}

         /**
         * Sets value from the parameter i_text
         * <p><strong>Description: </strong>Text. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public ParametersIn setText(String value) {
		this.i_text=value;
		return this;
	}
         /**
         * Returns value from the parameter i_template
         * <p><strong>Description: </strong>Template. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public String getTemplate() {
		return i_template;
	}

         /**
         * Sets value from the parameter i_template
         * <p><strong>Description: </strong>Template. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public ParametersIn setTemplate(String value) {
		this.i_template=value;
		return this;
	}
         /**
         * Returns value from the parameter i_platform
         * <p><strong>Description: </strong>Audience mack. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public String getPlatform() {
		return i_platform;
	}

         /**
         * Sets value from the parameter i_platform
         * <p><strong>Description: </strong>Audience mack. </p>
         * <p><strong>Mandatory: </strong>false </p>
         * <p><strong>Sample: </strong>Test </p>
         */

	public ParametersIn setPlatform(String value) {
		this.i_platform=value;
		return this;
	}

    	//end of direct access to the variable parameter
    }

    /**
    * Used to instantiate this service
    */
    public static class NewInstance{

        /**
        * Used to instantiate a new Service Parameters In value object
        */
         public static ParametersIn getInputData(){
            // The cast holds because getParemetersInInstance configures its factory with
            // ParametersIn.
            return (ParametersIn)getInstance().getParemetersInInstance();
         }

        /**
        * Used to instantiate a new Service interface
        */
         public static IService getInstance(){
            // Each call sets the implementation class on the shared factory before creating the
            // service. This ensures the factory builds this service's Service class.
            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();
         }

         public static class Service implements IService{
            /**
            *
            * <p><strong>Description: </strong>Executes the service, in the form defined according to the defined authentication,
             * the instructions contained in the input parameter and returns its result through the callback listener passed</p>
            * @param authenticate defines authentication
            * @param parametersIn input parameters
            * @param callbackListener returns response
            */
             public void execute(GeoQAuthenticate authenticate, IServiceParametersIn parametersIn, ICallbackListener callbackListener){
                try{
                        ConnectionRunnable runnable = new ConnectionRunnable(authenticate, parametersIn, callbackListener);
                        // Only an AsyncCallbackListener triggers a background run. It uses a
                        // one-thread executor that is shut down right after submitting, which lets
                        // the task finish and then frees the thread. Every other listener runs on
                        // the caller's thread.
                        if(callbackListener instanceof AsyncCallbackListener){
                            ExecutorService executor = Executors.newFixedThreadPool(1);
                            executor.submit(runnable);
                            executor.shutdown();
                        }
                        else{
                            runnable.execute();
                        }
                }catch(Exception e){
                    // This catch sees only failures raised while the runnable is created or
                    // started, or thrown synchronously by its execute. Errors inside the
                    // background thread never reach it.
                    callbackListener.onError(new Error("-1", "Connection error"));
                }
             }

            /**
            *
             * <p><strong>Description: </strong>Used to instantiate a new Service Parameters In value object</p>
            */
             public IServiceParametersIn getParemetersInInstance(){
                // The factory is told to build ParametersIn, which the runnable later casts params
                // to.
                IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                factory.setImplementationClassName(ParametersIn.class.getName());
                return factory.create();
             }

            /**
            *
             * <p><strong>Description: </strong>Used to instantiate a new Service Parameters Out value object</p>
            */
             public IServiceParametersOut getParemetersOutInstance(){
                IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                factory.setImplementationClassName(ParametersOut.class.getName());
                return factory.create();
             }
            public class ConnectionRunnable implements Runnable{
                private GeoQAuthenticate auth			= null;
                private IServiceParametersIn params		= null;
                private ICallbackListener listener		= null;
                public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn params, ICallbackListener listener) {
                    this.auth			= auth;
                    this.params			= params;
                    this.listener		= listener;
                }
                /**
                 * Exceptions from the background run are swallowed here. Any notice to the caller
                 * comes only from the listener calls inside execute.
                 */
                public void run() {
                    try{
                        execute();
                    }
                    catch(Exception e){

                    }
                }
                       /**
                        * This method sends the request and reports exactly one of onError,
                        * onWarning or onSuccess, except on the silent paths noted below. The
                        * ParametersOut handed to the listener holds the parsed message.
                        */
                       public void execute() throws Exception {
                            IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                            factory.setImplementationClassName(ParametersOut.class.getName());
                            IServiceParametersOut out = factory.create();
                           try{
                               String url=null;
                               
                               url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
                               ArrayList<Extra> extras 		= new ArrayList<Extra>();
                               // Each parameter is sent only when it is non-null, under its name
                               // without the "i_" prefix. For example, setText("Hi") sends the
                               // extra text=Hi, while unset parameters are left out entirely.
                               if(params != null && params.getParametersNames() != null){
         						if(((ParametersIn)params).getUserId() != null && ((ParametersIn)params).getUserId().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("userId", ((ParametersIn)params).getUserId().toString()));
         						if(((ParametersIn)params).getLayerId() != null && ((ParametersIn)params).getLayerId().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("layerId", ((ParametersIn)params).getLayerId().toString()));
         						if(((ParametersIn)params).getConnected() != null && ((ParametersIn)params).getConnected().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("connected", ((ParametersIn)params).getConnected().toString()));
         						if(((ParametersIn)params).getGroupId() != null && ((ParametersIn)params).getGroupId().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("groupId", ((ParametersIn)params).getGroupId().toString()));
         						if(((ParametersIn)params).getData() != null && ((ParametersIn)params).getData().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("data", ((ParametersIn)params).getData().toString()));
         						if(((ParametersIn)params).getExtraEqualsTo() != null && ((ParametersIn)params).getExtraEqualsTo().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("extraEqualsTo", ((ParametersIn)params).getExtraEqualsTo().toString()));
         						if(((ParametersIn)params).getDeviceId() != null && ((ParametersIn)params).getDeviceId().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("deviceId", ((ParametersIn)params).getDeviceId().toString()));
         						if(((ParametersIn)params).getUrl() != null && ((ParametersIn)params).getUrl().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("url", ((ParametersIn)params).getUrl().toString()));
         						if(((ParametersIn)params).getPlaceId() != null && ((ParametersIn)params).getPlaceId().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("placeId", ((ParametersIn)params).getPlaceId().toString()));
         						if(((ParametersIn)params).getBadge() != null && ((ParametersIn)params).getBadge().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("badge", ((ParametersIn)params).getBadge().toString()));
         						if(((ParametersIn)params).getText() != null && ((ParametersIn)params).getText().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("text", ((ParametersIn)params).getText().toString()));
         						if(((ParametersIn)params).getTemplate() != null && ((ParametersIn)params).getTemplate().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("template", ((ParametersIn)params).getTemplate().toString()));
         						if(((ParametersIn)params).getPlatform() != null && ((ParametersIn)params).getPlatform().getClass().getName().equals("java.lang.String"))
         							extras.add(new Extra("platform", ((ParametersIn)params).getPlatform().toString()));
                               }
                               Gson g = new Gson();
                               String gsonReturn = null;
                               // Token, async flag, cron rule, time zone and extra header come
                               // from auth and params. The collected extras go along with them.
                               gsonReturn = Utility.getInstance().retrievePostString(url, auth.getToken(), params.isAsync(), params.getScheduled(), params.getTimeZone(), params.getExtraHeader(), extras);
                               // A null body from the transport is treated as an error reply. A
                               // placeholder message is stored in out before onError, so out is
                               // never left empty on this path.
                               if(gsonReturn == null){
                                ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                                message.setMessage   ("ERROR");
                                ((ParametersOut)out).setMessage(message);
                                listener.onError(new Error(message.getMessageCode(), message.getMessage()));
                                return;
                               }
                                try{
            				        ParametersOut.SimplifiedMessage message = g.fromJson(gsonReturn, ParametersOut.SimplifiedMessage.class);
                                    ((ParametersOut)out).setMessage(message);
                                    if("ERROR".equals(message.getResponse())){
                                        // expired token: log in again with the same user type and retry once
                                        if("1006".equals(message.getMessageCode()) && auth.getToken() != null){
            				                  // User types 1 to 4 each choose a login call. Any
            				                  // other value skips the login, and the request is
            				                  // still posted again.
            				                  switch(auth.getUserType()){
                			                     case 3: 	auth.getLogin().loginAsDevice();break;
                			                     case 2: 		auth.getLogin().loginAsUser();break;
                			                     case 1: 		auth.getLogin().loginAsApplication();break;
                			                     case 4: 	auth.getLogin().loginAsAnonymous();break;
                                                      }
                				               // The URL, flags and extras list are the ones built
                				               // for the first attempt, so the retried request
                				               // carries the same parameters.
                				               gsonReturn = Utility.getInstance().retrievePostString(url, auth.getToken(), params.isAsync(), params.getScheduled(), params.getTimeZone(), params.getExtraHeader(), extras);
                				               // When the retry returns null, the listener gets a
                				               // locally built error message, as for a null first
                				               // reply.
                				               if(gsonReturn != null){
                                                try{
            				                        message = g.fromJson(gsonReturn, ParametersOut.SimplifiedMessage.class);
                                                    ((ParametersOut)out).setMessage(message);
                                                    if("ERROR".equals(message.getResponse())){
                                                        listener.onError(new Error(message.getMessageCode(), message.getMessage()));
                                                        return;
                                                    }
                                                    if("WARNING".equals(message.getResponse())){
                                                        listener.onWarning(out);
                                                        return;
                                                    }
                                                    if("OK".equals(message.getResponse())){
                                                        listener.onSuccess(out);
                                                        return;
                                                    }
                                                }
                                                catch(Exception e_){
                                                    message = new ParametersOut.SimplifiedMessage();
                                                    message.setMessage   ("ERROR");
                                                    ((ParametersOut)out).setMessage(message);
                                                    listener.onError(new Error(message.getMessageCode(), message.getMessage()));
                                                    return;
                                                }
                                                // This is reached when the retried response is not
                                                // ERROR, WARNING or OK. The method returns without
                                                // notifying the listener.
                                                return;
                				                }
                                                else{
                                                    message = new ParametersOut.SimplifiedMessage();
                                                    message.setMessage   ("ERROR");
                                                    ((ParametersOut)out).setMessage(message);
                                                    listener.onError(new Error(message.getMessageCode(), message.getMessage()));
                                                    return;
                                                    
                                                }
                                        }
                                        // This covers every ERROR response that is not a retried
                                        // 1006, and passes on the server's own code and message.
                                        listener.onError(new Error(message.getMessageCode(), message.getMessage()));
                                        return;
                                    }
                                    if("WARNING".equals(message.getResponse())){
                                        listener.onWarning(out);
                                        return;
                                    }
                                    // A response value other than ERROR, WARNING or OK falls
                                    // through all checks, and no callback is made.
                                    if("OK".equals(message.getResponse())){
                                        listener.onSuccess(out);
                                        return;
                                    }
                                }
                                catch(Exception e_){
                                    // A parse failure, or a null result from Gson, lands here. The
                                    // listener then gets a locally built error message instead of
                                    // the raw reply.
                                    ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                                    message.setMessage   ("ERROR");
                                    ((ParametersOut)out).setMessage(message);
                                    listener.onError(new Error(message.getMessageCode(), message.getMessage()));
                                    return;
                                }
                           }
                           catch(Exception e){
                               // Any failure before parsing becomes the fixed code "-1". This
                               // includes building the URL, a null auth, and a null params
                               // reaching isAsync.
                               listener.onError(new Error("-1", "Connection error"));
                           }
    
                }
            }
         }

    }

}
