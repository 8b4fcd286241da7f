/*
 * Sends a location update to the remote service named by SERVICE. A caller fills a ParametersIn
 * through its chained setters, and its execute passes it to a Service obtained through
 * NewInstance. Service runs a ConnectionRunnable on a one-thread pool when the listener is an
 * AsyncCallbackListener, and on the calling thread otherwise. The runnable builds the URL and a
 * list of named string values from ParametersIn and posts them with the token from auth. Gson
 * parses the JSON reply into a SimplifiedMessage stored in a ParametersOut, and its response field
 * picks onSuccess, onWarning or onError. A reply with code 1006 causes one login by user type and
 * one resend of the same request.
 */
package soa.api.user.location;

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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

/**
 * UserLocation_UpdateService is class that call the Web Service "soa.api.user.location.update".
 * 
 */
@SuppressWarnings("all")
public interface UserLocation_UpdateService {
	
	/**
	 * Used as the last path segment of every request URL built by the runnable.
	 */
	public final static String SERVICE = "soa.api.user.location.update";	
	
	public static class NewInstance {
		/**
		 * Returns an empty input object by asking a Service for its input instance; the cast holds
		 * because Service names ParametersIn as its input class.
		 */
		public static UserLocation_UpdateService.ParametersIn getInputData(){
			return  (UserLocation_UpdateService.ParametersIn) getInstance().getParemetersInInstance();
		}
		
		/**
		 * Points the shared service factory at Service by class name before create, so the
		 * IService returned is meant to be a Service.
		 */
		public static IService getInstance () {
			IServiceFactory.ServiceFactory factoryI = IServiceFactory.ServiceFactory.getInstance();
			factoryI.setImplementationClassName(Service.class.getName());
			return factoryI.create();
		}
		
		public static class Service implements IService {
			@Override
			public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener){
				try {
					Runnable run = new ConnectionRunnable(auth, p_mapIn, listener);
					// An AsyncCallbackListener gets the call on a new single-thread pool, and
					// execute returns at once; calling shutdown right after submit still lets the
					// queued task run, while the pool takes no more work. Any other listener is
					// served on the caller's thread, so the outcome is known when execute returns.
					if (listener instanceof AsyncCallbackListener) {
						ExecutorService pool = Executors.newFixedThreadPool(1);
						pool.submit(run);
						pool.shutdown();
					} else {
						((ConnectionRunnable)run).execute();
					}
				} catch (Exception ex ){
					// Reached when creating the output object or starting the task throws; the
					// listener gets the fixed code -1 with a connection error text.
					listener.onError(new Error("-1", "Connection error"));
				}
			}
			
			@Override
			public IServiceParametersIn getParemetersInInstance(){
				IServiceParametersInFactory.ServiceParametersInFactory factoryISI = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factoryISI.setImplementationClassName(ParametersIn.class.getName());
				return factoryISI.create();			
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance(){
				// Output side of the same pattern; the runnable builds its own ParametersOut the
				// same way instead of calling this method.
				IServiceParametersOutFactory.ServiceParametersOutFactory factoryOSI = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factoryOSI.setImplementationClassName(ParametersOut.class.getName());
				return factoryOSI.create();
			}
			
			/**
			 * Holds the auth, input and listener for one request, so the same work can run on a
			 * pool thread through run or inline through execute.
			 */
			public class ConnectionRunnable implements Runnable {
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener) {
					super();
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}
				@Override
				public void run() {
					// Runnable.run cannot declare checked exceptions, so the Exception that
					// execute may throw is caught here.
					try {
						execute();
					} catch (Exception ex ){
								
					}
				}
				
				/**
				 * Builds the request, posts it and reports the outcome to the listener. Every
				 * branch ends in a listener call except a reply whose response is none of ERROR,
				 * WARNING or OK, which returns with no callback.
				 */
				public void execute() throws Exception {
					IServiceParametersOutFactory.ServiceParametersOutFactory factoryOS = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factoryOS.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut p_mapOut = factoryOS.create();;
					try {
						// For example, base B/ and api v1 give
						// B/json/exec/v1/soa.api.user.location.update, and a resource id of 42
						// later makes it end in update/42.
						String	url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						String  response = null;
	
	
		                // Named values are added in the fixed order extra, longitude, apikey,
		                // timestamp, deviceId, latitude, under names without the i_ prefix of the
		                // fields.
		                ArrayList<Extra> extras = new ArrayList<Extra>();
		    
		                // Values are read only when the input reports parameter names, and each
		                // null one is skipped, so setting only longitude 1.5 and latitude 2 sends
		                // just longitude=1.5 and latitude=2.
		                if (p_mapIn != null && p_mapIn.getParametersNames() != null) {
				        			                   		
			                        if(((UserLocation_UpdateService.ParametersIn)p_mapIn).getExtra() != null && 
											    		   ((UserLocation_UpdateService.ParametersIn)p_mapIn).getExtra().getClass().getName().equals("java.lang.String"))
											    		   extras.add(new Extra("extra",((UserLocation_UpdateService.ParametersIn)p_mapIn).getExtra().toString()));
			                        if(((UserLocation_UpdateService.ParametersIn)p_mapIn).getLongitude() != null && 
											    		   ((UserLocation_UpdateService.ParametersIn)p_mapIn).getLongitude().getClass().getName().equals("java.lang.String"))
											    		   extras.add(new Extra("longitude",((UserLocation_UpdateService.ParametersIn)p_mapIn).getLongitude().toString()));
			                        if(((UserLocation_UpdateService.ParametersIn)p_mapIn).getApikey() != null && 
											    		   ((UserLocation_UpdateService.ParametersIn)p_mapIn).getApikey().getClass().getName().equals("java.lang.String"))
											    		   extras.add(new Extra("apikey",((UserLocation_UpdateService.ParametersIn)p_mapIn).getApikey().toString()));
			                        if(((UserLocation_UpdateService.ParametersIn)p_mapIn).getTimestamp() != null && 
											    		   ((UserLocation_UpdateService.ParametersIn)p_mapIn).getTimestamp().getClass().getName().equals("java.lang.String"))
											    		   extras.add(new Extra("timestamp",((UserLocation_UpdateService.ParametersIn)p_mapIn).getTimestamp().toString()));
			                        if(((UserLocation_UpdateService.ParametersIn)p_mapIn).getDeviceId() != null && 
											    		   ((UserLocation_UpdateService.ParametersIn)p_mapIn).getDeviceId().getClass().getName().equals("java.lang.String"))
											    		   extras.add(new Extra("deviceId",((UserLocation_UpdateService.ParametersIn)p_mapIn).getDeviceId().toString()));

		                        if(((UserLocation_UpdateService.ParametersIn)p_mapIn).getLatitude() != null && 
												   	   ((UserLocation_UpdateService.ParametersIn)p_mapIn).getLatitude().getClass().getName().equals("java.lang.String"))
											    extras.add(new Extra("latitude",((UserLocation_UpdateService.ParametersIn)p_mapIn).getLatitude().toString()));
	
					                    // The resource id goes into the URL path, not into the
					                    // named values.
					                    if(((UserLocation_UpdateService.ParametersIn)p_mapIn).getResourceId() != null)
							                    url = url + "/" + ((UserLocation_UpdateService.ParametersIn)p_mapIn).getResourceId().toString();
	                    
		                }
						Gson gson = new Gson();
						// Reads the token from auth at call time; the async flag, cron schedule,
						// time zone and the header value set by withExtra all come from the input
						// object.
						response = Utility.getInstance().retrievePostString(url, auth.getToken(),p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(),extras);
						if (null != response){
							try { 
								
								// Parses the reply and stores it in the output before any branch,
								// so each listener callback below finds the parsed message in
								// p_mapOut.
								ParametersOut.SimplifiedMessage simplifiedMessage = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
								((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
								if ("ERROR".equals(simplifiedMessage.getResponse())) {
									//On error 1006 log in again with the current user type and re-execute the input request.
									if ( "1006".equals(simplifiedMessage.getMessageCode()) && auth.getToken() != null){
										// The user type picks the login call: 4 anonymous, 3
										// device, 2 user, 1 application; any other type skips
										// login but still resends the request.
										switch(auth.getUserType()){
											case 4:
												auth.getLogin().loginAsAnonymous();
												break;
											case 3:
												auth.getLogin().loginAsDevice();
												break;
											case 2:
												auth.getLogin().loginAsUser();
												break;
											case 1:
												auth.getLogin().loginAsApplication();
												break;
											default: break;
										}																		
									}else{
										listener.onError(new Error(simplifiedMessage.getMessageCode(),simplifiedMessage.getMessage()));
				        	        	return;
									}
									//re-execute the input
									response = Utility.getInstance().retrievePostString(url, auth.getToken(),p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(),extras);

									// A null response to the retried request is reported as an
									// error, like a null first response.
									if ( response == null ){
										simplifiedMessage = new ParametersOut.SimplifiedMessage();
										simplifiedMessage.setMessage("ERROR");
										((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
										listener.onError(new Error(simplifiedMessage.getMessageCode(),simplifiedMessage.getMessage()));
										return;
									}
									try { 								
										simplifiedMessage = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
										((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
										// The resend reads auth.getToken() again, so it carries
										// whatever token the login left on auth. Its reply is
										// handled only once: an ERROR here, another 1006 included,
										// goes to onError with no further login.
										if ("ERROR".equals(simplifiedMessage.getResponse())) {
											listener.onError(new Error(simplifiedMessage.getMessageCode(),simplifiedMessage.getMessage()));
					        	        	return;
										}else if ("WARNING".equals(simplifiedMessage.getResponse())) {
											listener.onWarning(p_mapOut);
											return;
										}else if("OK".equals(simplifiedMessage.getResponse())){
											listener.onSuccess(p_mapOut);
					        	        	return;
										}
										return;
									}catch (Exception ex){
										simplifiedMessage = new ParametersOut.SimplifiedMessage();
										simplifiedMessage.setMessage("ERROR");
										((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
										listener.onError(new Error(simplifiedMessage.getMessageCode(),simplifiedMessage.getMessage()));
										return;												
									}
									
								}else if ("WARNING".equals(simplifiedMessage.getResponse())) {
									listener.onWarning(p_mapOut);
									return;
								}else if("OK".equals(simplifiedMessage.getResponse())){
									listener.onSuccess(p_mapOut);
			        	        	return;
								}
								// A response other than ERROR, WARNING or OK ends the call here
								// without notifying the listener.
								return;
							}catch (Exception ex){
								// Reached when the reply cannot be parsed as a SimplifiedMessage
								// or a branch above throws; a new message with ERROR as its text
								// replaces the stored output.
								ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
								simplifiedMessage.setMessage("ERROR");
								((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
								listener.onError(new Error(simplifiedMessage.getMessageCode(),simplifiedMessage.getMessage()));
								return;												
							}
						}else{										
							// A null first reply gets the same treatment; the Error takes its code
							// from a new message whose code is not set here.
							ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
							simplifiedMessage.setMessage("ERROR");
							((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
							listener.onError(new Error(simplifiedMessage.getMessageCode(),simplifiedMessage.getMessage()));
							return;
						}

					}catch (Exception ex){
						// Failures thrown while building or posting the request are reported as
						// code -1.
						listener.onError(new Error("-1", "Connection error"));
					}
				}
				
			}		
		}
	}

    /**
     * Passed to onSuccess and onWarning. It keeps only the last message set, so after a 1006
     * resend it holds the resend's reply, not the first one.
     */
    public static class ParametersOut implements IServiceParametersOut {		
		private SimplifiedMessage message=null;
		public SimplifiedMessage getMessage() {
			return message;
		}
		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}
		

		/**
		 * Gson fills these fields from the JSON reply by field name; getResponse, getMessageCode,
		 * getMessage and setMessage used by the runnable are inherited from Bean.
		 */
		public static class SimplifiedMessage extends Bean{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Stays null when the reply has no data field.
			 */
			private List<ResourceId> data = null;
			private String ticket = null;
			private Paging paging = null;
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
    
    /**
     * The with methods set request options (async flag, cron schedule, time zone, extra header),
     * and the set methods set the values sent to the service; all of them return this, so calls
     * can be chained.
     */
    public static class ParametersIn implements IServiceParametersIn {

   		/**
   		 * Maps each parameter name to its Java type name, all String; the static block fills it
   		 * once when the class is initialized.
   		 */
   		private static HashMap<String, String> m_hmTypes;
    	static {
    		m_hmTypes = new HashMap<String, String>();
    		m_hmTypes.put("i_extra", "java.lang.String");
    		m_hmTypes.put("i_longitude", "java.lang.String");
    		m_hmTypes.put("i_apikey", "java.lang.String");
    		m_hmTypes.put("i_timestamp", "java.lang.String");
    		m_hmTypes.put("i_deviceId", "java.lang.String");
    		m_hmTypes.put("i_latitude", "java.lang.String");
    		m_hmTypes.put("i_resourceId", "java.lang.String");
    	}

           private boolean isAsync = false;
			private String scheduled = null;
			public void execute(GeoQAuthenticate auth, ICallbackListener listener){
				// Routes this input through a Service with the listener; whether the call leaves
				// the caller's thread depends on the listener type, not on isAsync.
				NewInstance.getInstance().execute(auth, this, listener);
			}
			@Override
			public String getParameterType(String name) {
				// Unknown names, including names without the i_ prefix, give null.
				return m_hmTypes != null ? m_hmTypes.get(name) : null;
			}
		
			@Override
			public String[] getParametersNames() {
				// Same seven names as the type map, each matching the type at the same index in
				// getParametersTypes; the runnable reads the values only when this array is not
				// null.
				return new String[]{"i_extra","i_longitude","i_apikey","i_timestamp","i_deviceId","i_latitude","i_resourceId"};
			}
		
			@Override
			public String[] getParametersTypes() {
				return new String[]{"java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String"};
			}

			/**
			 * Sets the flag forwarded to the post call; within this class it does not move the
			 * call off the caller's thread.
			 */
			public ParametersIn withAsynchronousExecution() {
				this.isAsync= true;
				return this;
			}
			public ParametersIn withScheduleCron(String scheduled) {
				this.scheduled = scheduled;
				return this;
			}
			private String timezone = null;
			
			public ParametersIn withTimeZone(String timezone) {
				this.timezone = timezone;
				return this;
			}
			
			private String extra = null;
			/**
			 * Sets the value returned by getExtraHeader and passed to the post as its header
			 * argument, unlike setExtra, which sets the extra value sent among the named values.
			 */
			public ParametersIn withExtra(String extra) {
				this.extra = extra;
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
		private String i_extra = null; 
		public String getExtra(){
			return i_extra;
		}
		public ParametersIn setExtra(String value){
			i_extra=value;
			return this;
		}
		private String i_longitude = null; 
		public String getLongitude(){
			return i_longitude;
		}
		public ParametersIn setLongitude(String value){
			i_longitude=value;
			return this;
		}
		private String i_apikey = null; 
		public String getApikey(){
			return i_apikey;
		}
		public ParametersIn setApikey(String value){
			i_apikey=value;
			return this;
		}
		private String i_timestamp = null; 
		public String getTimestamp(){
			return i_timestamp;
		}
		public ParametersIn setTimestamp(String value){
			i_timestamp=value;
			return this;
		}
		private String i_deviceId = null; 
		public String getDeviceId(){
			return i_deviceId;
		}
		public ParametersIn setDeviceId(String value){
			i_deviceId=value;
			return this;
		}
		private String i_latitude = null; 
		public String getLatitude(){
			return i_latitude;
		}
		public ParametersIn setLatitude(String value){
			i_latitude=value;
			return this;
		}
		private String i_resourceId = null; 
		public String getResourceId(){
			return i_resourceId;
		}
		/**
		 * Appended as a URL path segment, not sent as a named value.
		 */
		public ParametersIn setResourceId(String value){
			i_resourceId=value;
			return this;
		}
		
    }
    
}
