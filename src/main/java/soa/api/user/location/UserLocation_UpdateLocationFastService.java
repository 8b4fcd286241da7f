/*
 * Calls the remote update-location-fast operation for one resource, sending coordinates, a
 * timestamp and an extra value, and hands the parsed reply to a callback listener. A caller gets a
 * ParametersIn from NewInstance, fills it through the chained setters and calls execute. execute
 * asks the service factory for a Service, which runs a ConnectionRunnable either inline or on a
 * one-thread pool when the listener is asynchronous. The runnable posts the values to a URL built
 * from the authentication object and parses the JSON into ParametersOut.SimplifiedMessage. It logs
 * in again once on error code 1006, then reports onSuccess, onWarning or onError.
 */
package soa.api.user.location;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

public interface UserLocation_UpdateLocationFastService{
	/**
	 * Matches the literal operation name that the runnable appends to the request URL.
	 */
	public static final String SERVICE = "soa.api.user.location.update-location-fast";
	public static class ParametersOut implements com.pelmerex.services.IServiceParametersOut{
		/**
		 * Stays null until execute parses a reply or builds an error message; listeners receive
		 * the whole ParametersOut, so the reply is read through this field.
		 */
		private SimplifiedMessage message=null;
		
		public SimplifiedMessage getMessage()                      {return this.message;}
		public void setMessage(SimplifiedMessage message)         {this.message = message;}
	
		
		
		/**
		 * Gson fills these fields by name from the JSON reply; the response status, message code
		 * and message text that execute reads and sets are not declared here and come from the
		 * Bean superclass.
		 */
		public static class SimplifiedMessage extends Bean{
			private String type=null;
			private Authenticate authenticate=null;
			private List<ResourceId> data=null;
			private String ticket=null;
			private Paging paging=null;
	
			public String getType()                      {return this.type;}
			public void setType( String type)           {this.type = type;}
						public Authenticate getAuthenticate()                      {return this.authenticate;}
			public void setAuthenticate( Authenticate authenticate)           {this.authenticate = authenticate;}
						public List<ResourceId> getData()                      {return this.data;}
			public void setData( List<ResourceId> data)           {this.data = data;}
						public String getTicket()                      {return this.ticket;}
			public void setTicket( String ticket)           {this.ticket = ticket;}
						public Paging getPaging()                      {return this.paging;}
			public void setPaging( Paging paging)           {this.paging = paging;}
					}
	}
	/**
	 * Holds two separate groups: request options (async, cron schedule, time zone, extra header)
	 * set by the with-methods and passed as call settings, and the i_ request values set by the
	 * chained setters and sent as form extras.
	 */
	public static class ParametersIn implements com.pelmerex.services.IServiceParametersIn{
	
		private boolean isAsync   = false;
		private String scheduled  = null;
		private String timezone   = null;
		private String extra      = null;
		/**
		 * Static, so all instances share it; it maps each i_ parameter name to its Java type name
		 * for getParameterType.
		 */
		private static java.util.HashMap<String, String> m_hmTypes  = new java.util.HashMap<String, String>();
		
		static{
			
					m_hmTypes.put("i_extra","java.lang.String");
					m_hmTypes.put("i_longitude","java.lang.String");
					m_hmTypes.put("i_timestamp","java.lang.String");
					m_hmTypes.put("i_latitude","java.lang.String");
					m_hmTypes.put("i_resourceId","java.lang.String");
		}
			
        private String i_extra = null;
        private String i_longitude = null;
        private String i_timestamp = null;
        private String i_latitude = null;
        private String i_resourceId = null;
	
		/**
		 * Builds a new Service through the factory on every call and passes this object as its
		 * arguments; results arrive only through the listener.
		 */
		public void execute(com.pelmerex.GeoQAuthenticate auth, com.pelmerex.ICallbackListener listener){NewInstance.getInstance().execute(auth, this, listener);}
		
		public String getParameterType(String arg_name){
			// Returns null for any name not in the map, e.g. "longitude" without its i_ prefix.
			return (m_hmTypes!=null)?m_hmTypes.get(arg_name):null;
		}
		
		public String[] getParametersNames(){
			return new String[]{
			"i_extra",
			"i_longitude",
			"i_timestamp",
			"i_latitude",
			"i_resourceId"
			};
		}
		
		public String[] getParametersTypes(){
			// Kept in the same order as getParametersNames, so index i of both arrays describes
			// the same parameter.
			return new String[]{
			"java.lang.String",
			"java.lang.String",
			"java.lang.String",
			"java.lang.String",
			"java.lang.String"
			};
		}
		
		public ParametersIn withAsynchronousExecution(){this.isAsync=true; return this;}
		public ParametersIn withScheduleCron(String cron){this.scheduled=cron; return this;}
		public ParametersIn withTimeZone(String timezone){this.timezone=timezone; return this;}
		/**
		 * Sets the extra header value, which is distinct from the i_extra request value set by
		 * setExtra.
		 */
		public ParametersIn withExtra(String extra){this.extra=extra; return this;}
		
		public boolean isAsync(){return this.isAsync;}
		public String getScheduled(){return this.scheduled;}
		public String getTimeZone(){return this.timezone;}
		public String getExtraHeader(){return this.extra;}
		
        public String getExtra(){return this.i_extra;}
        public ParametersIn setExtra(String value){this.i_extra=value; return this;}
        public String getLongitude(){return this.i_longitude;}
        public ParametersIn setLongitude(String value){this.i_longitude=value; return this;}
        public String getTimestamp(){return this.i_timestamp;}
        public ParametersIn setTimestamp(String value){this.i_timestamp=value; return this;}
        public String getLatitude(){return this.i_latitude;}
        public ParametersIn setLatitude(String value){this.i_latitude=value; return this;}
        public String getResourceId(){return this.i_resourceId;}
        public ParametersIn setResourceId(String value){this.i_resourceId=value; return this;}
	
	}
	public static class NewInstance{
		/**
		 * The cast relies on getParemetersInInstance configuring its factory with ParametersIn.
		 */
		public static ParametersIn getInputData(){return (ParametersIn)(getInstance().getParemetersInInstance());}
		public static com.pelmerex.services.IService getInstance(){
			com.pelmerex.services.IServiceFactory.ServiceFactory f=com.pelmerex.services.IServiceFactory.ServiceFactory.getInstance();
			// The class name must be set before create() so that the factory builds this file's
			// Service.
			f.setImplementationClassName(Service.class.getName());
			return f.create();
		}
		
		public static class Service implements com.pelmerex.services.IService{
		
			public void execute(com.pelmerex.GeoQAuthenticate auth, com.pelmerex.services.IServiceParametersIn args, com.pelmerex.ICallbackListener listener){
				try{
					java.util.concurrent.ExecutorService executor=null;
					ConnectionRunnable r = new ConnectionRunnable(auth, args, listener);
					
					// Asynchronous listeners get a single-thread pool; calling shutdown() right
					// after submit still lets the queued task run but accepts no more, so the
					// thread ends when the request finishes and execute returns at once.
					if(listener instanceof com.pelmerex.AsyncCallbackListener){
						executor = java.util.concurrent.Executors.newFixedThreadPool(1);
						executor.submit(r);
						executor.shutdown();
					}
					else{
						r.execute();
					}
				}catch(Exception e){
					// Only exceptions that escape the runnable setup or ConnectionRunnable.execute
					// reach here.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}
			
			public com.pelmerex.services.IServiceParametersIn getParemetersInInstance(){
				com.pelmerex.services.IServiceParametersInFactory.ServiceParametersInFactory f=com.pelmerex.services.IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				f.setImplementationClassName(ParametersIn.class.getName());
				return f.create();
			}
			
			public com.pelmerex.services.IServiceParametersOut getParemetersOutInstance(){
				com.pelmerex.services.IServiceParametersOutFactory.ServiceParametersOutFactory f=com.pelmerex.services.IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				f.setImplementationClassName(ParametersOut.class.getName());
				return f.create();
			}
			
			public class ConnectionRunnable implements Runnable{
				private com.pelmerex.GeoQAuthenticate auth  = null;
				private com.pelmerex.services.IServiceParametersIn paramsIn = null;
				private com.pelmerex.ICallbackListener listener = null;
			
				public ConnectionRunnable(com.pelmerex.GeoQAuthenticate auth_in, com.pelmerex.services.IServiceParametersIn paramsIn_in, com.pelmerex.ICallbackListener listener_in){
					this.auth = auth_in;
					this.paramsIn = paramsIn_in;
					this.listener = listener_in;
				}
			
				public void run(){
					// run cannot declare checked exceptions, so any that escape execute are
					// dropped on the pooled thread.
					try{execute();}catch(Exception e){}
				}
			
			public void execute()throws Exception
			{
			
			// A fresh ParametersOut is made for each call; onSuccess and onWarning receive it.
			com.pelmerex.services.IServiceParametersOutFactory.ServiceParametersOutFactory f=com.pelmerex.services.IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				f.setImplementationClassName(ParametersOut.class.getName());
				ParametersOut params_out=(ParametersOut)f.create();
				
	           

		String response = null;
		try{
			
            // auth.getURL() is concatenated directly, so it must end with a slash; e.g. URL "H/"
            // and API "A" give "H/json/exec/A/soa.api.user.location.update-location-fast".
            String url = auth.getURL()+"json/exec/"+auth.getApi()+"/soa.api.user.location.update-location-fast";
            ArrayList<Extra> extras=new ArrayList<Extra>();
			
           
			// Each non-null value is sent as an extra under its name without the i_ prefix; null
			// values are left out rather than sent empty.
			if(paramsIn != null && paramsIn.getParametersNames() != null){
				
                if(((ParametersIn)paramsIn).getExtra() != null && ((ParametersIn)paramsIn).getExtra().getClass().getName().equals("java.lang.String")){
                    extras.add(new Extra("extra", ((ParametersIn)paramsIn).getExtra().toString()));
                }
			
                if(((ParametersIn)paramsIn).getLongitude() != null && ((ParametersIn)paramsIn).getLongitude().getClass().getName().equals("java.lang.String")){
                    extras.add(new Extra("longitude", ((ParametersIn)paramsIn).getLongitude().toString()));
                }
			
                if(((ParametersIn)paramsIn).getTimestamp() != null && ((ParametersIn)paramsIn).getTimestamp().getClass().getName().equals("java.lang.String")){
                    extras.add(new Extra("timestamp", ((ParametersIn)paramsIn).getTimestamp().toString()));
                }
			
                if(((ParametersIn)paramsIn).getLatitude() != null && ((ParametersIn)paramsIn).getLatitude().getClass().getName().equals("java.lang.String")){
                    extras.add(new Extra("latitude", ((ParametersIn)paramsIn).getLatitude().toString()));
                }
			
                // The resource id goes into the path, not into the extras; with id "7" the example
                // URL above ends in "update-location-fast/7".
                if(((ParametersIn)paramsIn).getResourceId() != null)
                    url+="/"+((ParametersIn)paramsIn).getResourceId().toString();
			
			}
			Gson gson = new Gson();
			
            // Posts with the current token plus the header options from the with-methods; a null
            // result means no usable reply.
            response = com.pelmerex.Utility.getInstance().retrievePostString(url, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), extras);
			
			
			// Only the message text is set to ERROR, so the code passed to onError is whatever a
			// new SimplifiedMessage holds for it.
			if(response==null){
			ParametersOut.SimplifiedMessage ems = new ParametersOut.SimplifiedMessage();
			ems.setMessage("ERROR");
			params_out.setMessage(ems);
			listener.onError(new com.pelmerex.Error(ems.getMessageCode(), ems.getMessage()));
			return;
			}
			else{
			try{
				// Gson returns null for an empty body; ems.getResponse() then throws and the catch
				// below reports onError.
				ParametersOut.SimplifiedMessage ems = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
				params_out.setMessage(ems);
				
			if("ERROR".equals(ems.getResponse())){
				// Only code 1006 with a token present triggers one re-login and one retry; any
				// other ERROR goes straight to onError.
				if("1006".equals(ems.getMessageCode()) && auth.getToken() != null){
				// Expired token: log in again with the same kind of authentication, then retry
				switch(auth.getUserType()){
				// User types outside 1 to 4 skip the re-login; either way the retry reads
				// auth.getToken() again.
				case 1:{auth.getLogin().loginAsApplication();break;}
				case 2:{auth.getLogin().loginAsUser();break;}
				case 3:{auth.getLogin().loginAsDevice();break;}
				case 4:{auth.getLogin().loginAsAnonymous();break;}
				}

				 // Uses the same URL and extras as the first attempt; this second reply is not
				 // retried, even if it carries 1006 again.
				 response = com.pelmerex.Utility.getInstance().retrievePostString(url, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), extras);
				// If the retry returns null, the caller gets onError.
				if(response==null){
					ParametersOut.SimplifiedMessage emsNull = new ParametersOut.SimplifiedMessage();
					emsNull.setMessage("ERROR");
					params_out.setMessage(emsNull);
					listener.onError(new com.pelmerex.Error(emsNull.getMessageCode(), emsNull.getMessage()));
					return;
				}
				
				try{
					ems = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
					params_out.setMessage(ems);
				}catch(Exception obe2){
					ParametersOut.SimplifiedMessage emsObject = new ParametersOut.SimplifiedMessage();
					emsObject.setMessage("ERROR");
					params_out.setMessage(emsObject);
					listener.onError(new com.pelmerex.Error(emsObject.getMessageCode(), emsObject.getMessage()));
					return;
				}
				// The second reply is checked in the same order as the first: ERROR, then WARNING,
				// then OK.
				if("ERROR".equals(ems.getResponse())){listener.onError(new com.pelmerex.Error(ems.getMessageCode(), ems.getMessage()));return;}
				if("WARNING".equals(ems.getResponse())){listener.onWarning(params_out); return;}
				if("OK".equals(ems.getResponse())) {listener.onSuccess(params_out);}
				return;
				}
			else{listener.onError(new com.pelmerex.Error(ems.getMessageCode(), ems.getMessage())); return;}
			}
			else if("WARNING".equals(ems.getResponse())){listener.onWarning(params_out); return;}
			else if("OK".equals(ems.getResponse())) { listener.onSuccess(params_out);}
			return;
			}catch(Exception obe2){
				// A reply that cannot be parsed, or that parses to null, lands here and is
				// reported as a generic ERROR.
				ParametersOut.SimplifiedMessage emsObject = new ParametersOut.SimplifiedMessage();
				emsObject.setMessage("ERROR");
				params_out.setMessage(emsObject);
				listener.onError(new com.pelmerex.Error(emsObject.getMessageCode(), emsObject.getMessage()));
				return;
			}
			}
		} catch (Exception obe) {
			}
		    // Every path inside the try returns, so this runs only after an exception there, such
		    // as a failure in the post call, and it reports the same -1 code as Service.execute.
		    listener.onError(new com.pelmerex.Error("-1", "Connection error"));
		}
	
	
	
	
	
	}
	}
	}
	
	
}
