/*
 * Builds, sends and interprets one "soa.api.place.create" request for a place. A caller fills a
 * ParametersIn, taken from NewInstance.getInputData, with up to ten string fields plus delivery
 * options, then calls its execute. NewInstance builds a Service, which runs a ConnectionRunnable
 * either on its own worker thread or on the caller's thread, depending on the listener type. The
 * runnable posts the non-null fields to a URL derived from the GeoQAuthenticate, decodes the JSON
 * reply with Gson into a ParametersOut.SimplifiedMessage and reports it to the listener as an
 * error, warning or success. An error with code "1006" triggers one login and one repeat of the
 * same request.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
 * Service contract.
 */
public interface Place_CreateService {

    /**
     * Service identifier, appended as the last path segment of the request URL built in
     * ConnectionRunnable.execute.
     */
    public final static String SERVICE = "soa.api.place.create";
    
  /**
   * Implementation of the Input Parameters of the soa.api.place.create
   */
  public static class ParametersIn implements IServiceParametersIn {

    /**
     * Maps each input parameter name to its declared Java type for getParameterType. The static
     * block fills it once, so all ten names resolve to "java.lang.String". A new parameter needs
     * an entry here, in both arrays below, a field with accessors, and a copy step in
     * ConnectionRunnable.execute.
     */
    private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

    static {
       m_hmTypes.put("i_extra", "java.lang.String");

       m_hmTypes.put("i_longitude", "java.lang.String");

       m_hmTypes.put("i_description", "java.lang.String");

       m_hmTypes.put("i_layerId", "java.lang.String");

       m_hmTypes.put("i_key", "java.lang.String");

       m_hmTypes.put("i_url", "java.lang.String");

       m_hmTypes.put("i_latitude", "java.lang.String");

       m_hmTypes.put("i_events", "java.lang.String");

       m_hmTypes.put("i_name", "java.lang.String");

       m_hmTypes.put("i_radius", "java.lang.String");

    }

    /**
     * Delegates to a freshly created Service. Service.execute decides from the listener's type
     * whether the listener is called on this thread or on a worker thread.
     */
    public void execute( 
                              GeoQAuthenticate auth, 
                              ICallbackListener icl) {
    	NewInstance.getInstance().execute(auth, this, icl);

    }

    /**
     * Returns null for a name not in the map, and also when the map is null or empty. Keys keep
     * the "i_" prefix, so "i_radius" gives "java.lang.String" while "radius" gives null.
     */
    public String getParameterType(String pname) {

      if (ParametersIn.m_hmTypes == null || ParametersIn.m_hmTypes.isEmpty()) {
        return null;
      }
      return ParametersIn.m_hmTypes.get(pname);
    }


    /**
     * Builds a new array on each call, so callers may change it freely. Position i pairs with
     * position i of getParametersTypes.
     */
    public String[] getParametersNames() {
      return new String[] {                                                                
                "i_extra",                              
                "i_longitude",                              
                "i_description",                              
                "i_layerId",                              
                "i_key",                              
                "i_url",                              
                "i_latitude",                              
                "i_events",                              
                "i_name",                              
                "i_radius"                              
      };
    }

    /**
     * Ten entries, one for each name in getParametersNames at the same index. Every entry is a
     * string, so the pairing holds whatever the order.
     */
    public String[] getParametersTypes() {

      return new String[] {
                                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String",
                                      "java.lang.String"      };
    }


    /**
     * The options below reach Utility.retrievePostString as separate arguments, not as request
     * parameters. Each with... method returns this, so the options chain with the setters.
     */
    private boolean isAsync = false;
    public ParametersIn withAsynchronousExecution() {
      isAsync = true;
      return this;
    }
    
    private String scheduled = null;
    /**
     * Stored unchanged and passed to the post call as the schedule argument; null means none.
     */
    public ParametersIn withScheduleCron(String nonSecure) {
      scheduled = nonSecure;
      return this;
    }
    
    private String timezone = null;
    /**
     * Passed unchanged to the post call as the time-zone argument, next to the schedule.
     */
    public ParametersIn withTimeZone(String timezone) {
      this.timezone = timezone;
      return this;
    }
    
    private String extra = null;
    /**
     * Not the same as setExtra. This value comes back from getExtraHeader and goes to the post
     * call on its own, while setExtra fills i_extra, which is sent as the "extra" request
     * parameter.
     */
    public ParametersIn withExtra(String extra) {
      this.extra = extra;
      return this;
    }


		/**
		 * ConnectionRunnable.execute reads these through the IServiceParametersIn interface, so
		 * they need no cast, unlike the field getters, which need a cast to ParametersIn.
		 */
		public boolean isAsync() {
			return isAsync;
		}
		public String getScheduled() {
      return scheduled;
		}
		public String getTimeZone() {
			return timezone;
		}
		public String getExtraHeader() {
			return extra;
		}

        
    /**
     * Each i_ field starts null and stays out of the request unless it is set. Setters return
     * this, so values can chain, e.g. getInputData().setName("Home").setLatitude("40.1").
     */
    private String i_extra = null;
    public String getExtra() {
       return this.i_extra;
    }
    public ParametersIn setExtra(String i_extra) {
       this.i_extra = i_extra;return this;
    }
                        
    private String i_longitude = null;
    public String getLongitude() {
       return this.i_longitude;
    }
    public ParametersIn setLongitude(String i_longitude) {
       this.i_longitude = i_longitude;return this;
    }
                        
    private String i_description = null;
    public String getDescription() {
       return this.i_description;
    }
    public ParametersIn setDescription(String i_description) {
       this.i_description = i_description;return this;
    }
                        
    private String i_layerId = null;
    public String getLayerId() {
       return this.i_layerId;
    }
    public ParametersIn setLayerId(String i_layerId) {
       this.i_layerId = i_layerId;return this;
    }
                        
    private String i_key = null;
    public String getKey() {
       return this.i_key;
    }
    public ParametersIn setKey(String i_key) {
       this.i_key = i_key;return this;
    }
                        
    private String i_url = null;
    public String getUrl() {
       return this.i_url;
    }
    public ParametersIn setUrl(String i_url) {
       this.i_url = i_url;return this;
    }
                        
    private String i_latitude = null;
    public String getLatitude() {
       return this.i_latitude;
    }
    public ParametersIn setLatitude(String i_latitude) {
       this.i_latitude = i_latitude;return this;
    }
                        
    private String i_events = null;
    public String getEvents() {
       return this.i_events;
    }
    public ParametersIn setEvents(String i_events) {
       this.i_events = i_events;return this;
    }
                        
    private String i_name = null;
    public String getName() {
       return this.i_name;
    }
    public ParametersIn setName(String i_name) {
       this.i_name = i_name;return this;
    }
                        
    private String i_radius = null;
    public String getRadius() {
       return this.i_radius;
    }
    public ParametersIn setRadius(String i_radius) {
       this.i_radius = i_radius;return this;
    }
                
  }

  /**
   * Implementation of the Output Parameters from soa.api.place.create
   */
  public static class ParametersOut implements IServiceParametersOut {

    /**
     * ConnectionRunnable.execute fills this before any listener call, either from the decoded
     * reply or with a locally built "ERROR" message.
     */
    private SimplifiedMessage message = null;
    public SimplifiedMessage getMessage() {
      return this.message;
    }
    public void setMessage(SimplifiedMessage message) {
      this.message = message;
    }

    /**
     * Gson fills these fields from the JSON reply, matching by field name. The response status,
     * message code and message text read by ConnectionRunnable.execute come through accessors
     * inherited from Bean.
     */
    public static class SimplifiedMessage extends
                                                Bean {
        private String type = null;
    
        public String getType() {
          return this.type;
        }
    
        public void setType(String type) {
          this.type = type;
        }
        private Authenticate authenticate = null;
    
        public Authenticate getAuthenticate() {
          return this.authenticate;
        }
    
        public void setAuthenticate(Authenticate authenticate) {
          this.authenticate = authenticate;
        }
                /**
                 * Decoded as a Place object from the reply's "data" member.
                 */
                private Place data = null;
    
        public Place getData() {
          return this.data;
        }
    
        public void setData(Place data) {
          this.data = data;
        }
        private String ticket = null;
    
        public String getTicket() {
          return this.ticket;
        }
    
        public void setTicket(String ticket) {
          this.ticket = ticket;
        }
        private Paging paging = null;
    
        public Paging getPaging() {
          return this.paging;
        }
    
        public void setPaging(Paging paging) {
          this.paging = paging;
        }
      }
  }
  
  public static class NewInstance {

	/**
	 * The cast holds because getParemetersInInstance names ParametersIn as the class the factory
	 * creates.
	 */
	public static ParametersIn getInputData(){
		return (ParametersIn) getInstance().getParemetersInInstance();
	}
    
    /**
     * Each call yields a new IService. The implementation class name is set just before create so
     * that the factory builds this file's Service.
     */
    public static IService getInstance() {
    	IServiceFactory.ServiceFactory sf = IServiceFactory.ServiceFactory.getInstance();
    	sf.setImplementationClassName(Service.class.getName());        
    	return sf.create();
    }
    
    /**
     * Sends each request through a ConnectionRunnable. execute chooses the thread, and the two
     * getters build fresh parameter holders through their factories.
     */
    public static class Service implements IService{
    	/**
    	 * Holds the authentication, input and listener for one request, so the same work can run
    	 * on a worker thread or directly.
    	 */
    	public class ConnectionRunnable implements Runnable {
            private GeoQAuthenticate auth = null;
            private IServiceParametersIn p_mapIn = null;
            
            private ICallbackListener listener = null;
            
            public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener icl) {
            	this.auth = auth;
            	this.p_mapIn = mapIn;
            	this.listener = icl;
            }
    		@Override
    		public void run() {
    			try {
    				execute();    			
    			} catch(Exception ex) {
    				
    			}
    		}
    		
    		/**
    		 * Builds the request, posts it and routes the decoded reply to the listener. Any
    		 * exception the inner handlers do not catch, such as one from the post call, ends in
    		 * onError with code "-1".
    		 */
    		public void execute() throws Exception {
            	IServiceParametersOutFactory.ServiceParametersOutFactory isf = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
            	// Creates the output holder through the factory as ParametersOut; the casts below
            	// depend on that.
            	isf.setImplementationClassName(ParametersOut.class.getName());
            	IServiceParametersOut m_mapOut = isf.create();
            	
            	try {
                    // No separator is added after getURL(). With base "B/" and api "A", the result
                    // is "B/json/exec/A/soa.api.place.create".
                    String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE + "";
                    
                    // Ordered name/value pairs sent as the request parameters. The names drop the
                    // "i_" prefix, so i_layerId is sent as "layerId".
                    ArrayList<Extra> m_mapParameters = new ArrayList<Extra>();

                // Parameters are gathered only when an input object exists. With a null input, the
                // isAsync call below throws and the outer catch reports "Connection error".
                if (p_mapIn != null && p_mapIn.getParametersNames() != null) {

            // Getters return String, a final class, so the class-name test passes for every
            // non-null value and each block reduces to a null check. Pairs are appended in this
            // fixed order, so setting only name "Home" and latitude "40.1" gives [latitude=40.1,
            // name=Home].
            if (((ParametersIn) p_mapIn).getExtra() != null && ((ParametersIn) p_mapIn).getExtra().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("extra", ((ParametersIn) p_mapIn).getExtra().toString()));
            }

            if (((ParametersIn) p_mapIn).getLongitude() != null && ((ParametersIn) p_mapIn).getLongitude().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("longitude", ((ParametersIn) p_mapIn).getLongitude().toString()));
            }

            if (((ParametersIn) p_mapIn).getDescription() != null && ((ParametersIn) p_mapIn).getDescription().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("description", ((ParametersIn) p_mapIn).getDescription().toString()));
            }

            if (((ParametersIn) p_mapIn).getLayerId() != null && ((ParametersIn) p_mapIn).getLayerId().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("layerId", ((ParametersIn) p_mapIn).getLayerId().toString()));
            }

            if (((ParametersIn) p_mapIn).getKey() != null && ((ParametersIn) p_mapIn).getKey().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("key", ((ParametersIn) p_mapIn).getKey().toString()));
            }

            if (((ParametersIn) p_mapIn).getUrl() != null && ((ParametersIn) p_mapIn).getUrl().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("url", ((ParametersIn) p_mapIn).getUrl().toString()));
            }

            if (((ParametersIn) p_mapIn).getLatitude() != null && ((ParametersIn) p_mapIn).getLatitude().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("latitude", ((ParametersIn) p_mapIn).getLatitude().toString()));
            }

            if (((ParametersIn) p_mapIn).getEvents() != null && ((ParametersIn) p_mapIn).getEvents().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("events", ((ParametersIn) p_mapIn).getEvents().toString()));
            }

            if (((ParametersIn) p_mapIn).getName() != null && ((ParametersIn) p_mapIn).getName().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("name", ((ParametersIn) p_mapIn).getName().toString()));
            }

            if (((ParametersIn) p_mapIn).getRadius() != null && ((ParametersIn) p_mapIn).getRadius().getClass().getName().equals("java.lang.String")) {
              m_mapParameters.add(new Extra("radius", ((ParametersIn) p_mapIn).getRadius().toString()));
            }

                }
                
                    Gson m_gson = new Gson();
                    
                    // Sends the token, async flag, schedule, time zone and extra header together
                    // with the pairs. A null result is treated as a failed call.
                    String result = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), m_mapParameters);          
                    
                    ParametersOut.SimplifiedMessage m_message;
                    // The error passed on uses a new SimplifiedMessage whose text is set to
                    // "ERROR". Its code is whatever a new SimplifiedMessage holds.
                    if (result == null) {
            			m_message = new ParametersOut.SimplifiedMessage();
            			m_message .setMessage("ERROR");
            			
            			((ParametersOut) m_mapOut).setMessage(m_message);             
            			listener.onError(new com.pelmerex.Error(m_message.getMessageCode(), m_message.getMessage()) );
                    } else {
                    	try {
                    		// Gson decodes a blank reply to null, so the getResponse call below
                    		// throws and the catch reports "ERROR". Malformed JSON also ends up in
                    		// that catch.
                    		m_message = m_gson.fromJson(result, ParametersOut.SimplifiedMessage.class);
                            
                            ((ParametersOut) m_mapOut).setMessage(m_message);

                            if ("ERROR".equals(m_message.getResponse())) {
                                // Error 1006: log in again with the current user type and retry once
                                boolean regenerate =  "1006".equals(m_message.getMessageCode()); 
                                // The request is retried only when the code is "1006" and a token
                                // was present. Otherwise the reply's own code and text go to
                                // onError.
                                if (regenerate && auth.getToken() != null ) {
                                    // A user type outside 1 to 4 matches no case. No login runs,
                                    // but the request is still sent again.
                                    switch(auth.getUserType()) {
                                    	case 1: // application
                                    			auth.getLogin().loginAsApplication();
                                    		break;
                                    	case 2: // user
                                    			auth.getLogin().loginAsUser();
                                    		break;
                                    	case 3: // device
                                    			auth.getLogin().loginAsDevice();
                                    		break;
                                    	case 4: // anonymous
                                    			auth.getLogin().loginAsAnonymous();
                                    		break;
                                    }                                    
            	                    // The retry reuses the same URL and parameter list and reads
            	                    // the token again after the login. If this second call returns
            	                    // null, it is reported as an "ERROR" message through onError.
            	                    result = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), m_mapParameters);                                  

                                    // The second reply is routed like the first but without
                                    // another retry, so a repeated "1006" goes straight to
                                    // onError.
                                    if (result != null) {
                                    try {
                                        m_message = m_gson.fromJson(result, ParametersOut.SimplifiedMessage.class);
                                        
                                        ((ParametersOut) m_mapOut).setMessage(m_message);

                                        if ("ERROR".equals(m_message.getResponse())) {
                                            listener.onError(new com.pelmerex.Error(m_message.getMessageCode(), m_message.getMessage()) );
                                        } else if ("WARNING".equals(m_message.getResponse())) {
                                            listener.onWarning(m_mapOut);
                                        } else if ("OK".equals(m_message.getResponse())) {
                                            listener.onSuccess(m_mapOut);
                                        }
                                    }
                                    catch (Exception ex) {
                            			m_message = new ParametersOut.SimplifiedMessage();
                            			m_message .setMessage("ERROR");
                            			
                            			((ParametersOut) m_mapOut).setMessage(m_message);             
                            			
                            			listener.onError(new com.pelmerex.Error(m_message.getMessageCode(), m_message.getMessage()) );
                                    }
                                    } else {
                            			// Reached when the repeated post returns null.
                            			m_message = new ParametersOut.SimplifiedMessage();
                            			m_message .setMessage("ERROR");
                            			
                            			((ParametersOut) m_mapOut).setMessage(m_message);             
                            			
                            			listener.onError(new com.pelmerex.Error(m_message.getMessageCode(), m_message.getMessage()) );
                                    }
                                } else {
                                    listener.onError(new com.pelmerex.Error(m_message.getMessageCode(), m_message.getMessage()) );
                                }
                            } else if ("WARNING".equals(m_message.getResponse())) {
                                // WARNING and OK both pass the whole ParametersOut, so listeners
                                // read the decoded message through getMessage.
                                listener.onWarning(m_mapOut);
                            } else if ("OK".equals(m_message.getResponse())) {
                                listener.onSuccess(m_mapOut);
                            }                                	
                    	}
                    	catch(Exception exx) {
                			// Catches decode failures and exceptions thrown in the branches above,
                			// including those from listener methods, and reports a new "ERROR"
                			// message.
                			m_message = new ParametersOut.SimplifiedMessage();
                			m_message .setMessage("ERROR");
                			
                			((ParametersOut) m_mapOut).setMessage(m_message);             
                			
                			listener.onError(new com.pelmerex.Error(m_message.getMessageCode(), m_message.getMessage()) );
                    	}
                    }
            	}
            	catch (Exception ex) {
        			// Reached for failures outside the decode block, for example an exception from
        			// retrievePostString. The fixed code "-1" separates these from errors reported
        			// by the server.
        			listener.onError(new com.pelmerex.Error("-1", "Connection error"));
            	}
    		 }
        }

    	@Override
        public void execute( 
				    GeoQAuthenticate auth, 
				    IServiceParametersIn in, 
				    ICallbackListener listener) {
    		
    		try {
    			Runnable r = null;
        		
    			// Only an AsyncCallbackListener gets a worker thread. Any other listener is called
    			// on the caller's thread before execute returns.
    			if (listener instanceof AsyncCallbackListener) {
    				r = new ConnectionRunnable(auth, in, listener);

    	    		// A new single-thread pool is made for each request. shutdown right after
    	    		// submit lets the task finish but accepts no further work, so the thread ends
    	    		// once the request is done.
    	    		ExecutorService executorService = Executors.newFixedThreadPool(1);
    	    		executorService.submit(r);
    	    		executorService.shutdown();
    			} else {
    				// Runs the same code directly. The catch below turns any exception it lets out
    				// into a "-1" error.
    				r = new ConnectionRunnable(auth, in, listener);
    				((ConnectionRunnable) r).execute();
    			}    	
    		} catch (Exception ex) {
    			listener.onError(new com.pelmerex.Error("-1", "Connection error"));
    		}
    	}

		@Override
		public IServiceParametersIn getParemetersInInstance() {
	    	IServiceParametersInFactory.ServiceParametersInFactory isf = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
	    	isf.setImplementationClassName(ParametersIn.class.getName());
	    	return isf.create();
		}
		@Override
		public IServiceParametersOut getParemetersOutInstance() {
	    	// Same pattern for outputs. ConnectionRunnable.execute builds its own ParametersOut
	    	// the same way instead of calling this.
	    	IServiceParametersOutFactory.ServiceParametersOutFactory isf = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
	    	isf.setImplementationClassName(ParametersOut.class.getName());
	    	return isf.create();
		} 	    	
    }
  }

}
