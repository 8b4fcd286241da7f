/*
 * Client binding for one remote call that sends a longitude, latitude, distance and accounts value
 * and gets back a list of Device records. Callers fill a ParametersIn through its chaining setters
 * and call execute. NewInstance builds a Service through the shared factories, and Service hands
 * the work to a ConnectionRunnable. That runnable runs on a one-thread executor when the listener
 * is an AsyncCallbackListener and on the calling thread otherwise. It posts the set parameters to
 * a URL built from the GeoQAuthenticate, parses the JSON reply with Gson into ParametersOut, and
 * reports through onSuccess, onWarning or onError, with one re-login and retry on error code 1006.
 */
package soa.api.user.location;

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
import soa.api.user.Device;

/**
 * Service class soa.api.user.location.find-devices   
 */
public interface UserLocation_FindDevicesService {

	/**
	 * Appended as the last segment of the request URL built in ConnectionRunnable.execute.
	 */
	public static final String SERVICE= "soa.api.user.location.find-devices"; //Service name
	
    /**
	 * <pre>
	 *          Service parameters in implementation class
	 * </pre>   
	 */        
	public static class ParametersIn implements IServiceParametersIn {
		
        /**
         * Maps each parameter name to its Java type name for getParameterType, which returns null
         * for an unknown name; it must list the same names as getParametersNames and
         * getParametersTypes.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        
        static {
        	m_hmTypes.put("i_longitude", "java.lang.String");        
        	m_hmTypes.put("i_distance", "java.lang.String");        
        	m_hmTypes.put("i_accounts", "java.lang.String");        
        	m_hmTypes.put("i_latitude", "java.lang.String");        
        }    

        /**
         * Call options rather than service parameters: they are passed, in this order after the
         * token, to each retrievePostString call and are never added to the Extra list.
         */
        private boolean isAsync= false;
        private String scheduled= null;
        private String timezone= null;
        private String extra= null;
                
        /**
         * Each stays null until its setter runs; a null value is left out of the request entirely
         * rather than sent empty.
         */
        private String i_longitude= null;
        private String i_distance= null;
        private String i_accounts= null;
        private String i_latitude= null;
        
	    /**
		 * executes this service
		 * @param auth user authenticate parameters
		 * @param l callback
		 */
	    public void execute(GeoQAuthenticate auth, ICallbackListener l) {
			// Creates a new Service for each call and passes this object as its input, so the
			// fields are read when the runnable runs, which for an AsyncCallbackListener can
			// happen after this method returns.
			NewInstance.getInstance().execute(auth, this, l);
		}
	    
	    public ParametersIn() {
	    }
	    
	    public String getParameterType(String pName) {
	        if (m_hmTypes != null) {
	            return m_hmTypes.get(pName);
	        }
	        return null;
	    }
	    
	    /**
	     * Index-aligned with getParametersTypes; both arrays and m_hmTypes must change together
	     * when a parameter is added. The runnable only checks this array for null before reading
	     * the typed getters.
	     */
	    public String [] getParametersNames() {
	        return new String [] {
	                                "i_longitude",
	                                "i_distance",
	                                "i_accounts",
	                                "i_latitude",
	                             };
	    }
	    
	    public String [] getParametersTypes() {
	        return new String [] {
	                                "java.lang.String",
	                                "java.lang.String",
	                                "java.lang.String",
	                                "java.lang.String",
	                             };
	    }
	    
	    /**
	     * Options return this so they chain with the setters, as in
	     * getInputData().setLatitude(lat).setLongitude(lon).setDistance(d).withAsynchronousExecution().execute(auth,
	     * listener). The isAsync flag only travels to retrievePostString; whether the call runs on
	     * a background thread is decided by the listener type in Service.execute.
	     */
	    public ParametersIn withAsynchronousExecution() {
	    	isAsync= true;
	    	return this;
	    }
	    
	    public ParametersIn withScheduleCron(String cron) {
	    	scheduled= cron;
	    	return this;
	    }
	    
	    public ParametersIn withTimeZone(String tz) {
	    	timezone= tz;
	    	return this;
	    }
	    
	    public ParametersIn withExtra(String xt) {
	    	extra= xt;
	    	return this;
	    }
	    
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
	    
        public String getLongitude() {
        	return i_longitude;
        }
        
        public ParametersIn setLongitude(String p) {
        	i_longitude= p;
        	return this;
        }        
        public String getDistance() {
        	return i_distance;
        }
        
        public ParametersIn setDistance(String p) {
        	i_distance= p;
        	return this;
        }        
        public String getAccounts() {
        	return i_accounts;
        }
        
        public ParametersIn setAccounts(String p) {
        	i_accounts= p;
        	return this;
        }        
        public String getLatitude() {
        	return i_latitude;
        }
        
        public ParametersIn setLatitude(String p) {
        	i_latitude= p;
        	return this;
        }        
	}

    /**
	 * <pre>
	 *          Service output parameters implementation class
	 * </pre>   
	 */        
    public static class ParametersOut implements IServiceParametersOut {
		
        /**
         * Stays null until ConnectionRunnable.execute stores the parsed or synthesized reply,
         * which it does before calling onSuccess or onWarning; onError receives an Error instead
         * of this object.
         */
        private SimplifiedMessage message= null;
        
        public ParametersOut() {
        }
        
        public SimplifiedMessage getMessage() {
        	return message;
        }
        
        public void setMessage(SimplifiedMessage p) {
        	message= p;
        }
        
		/**
		 * Gson fills this class from the response body; the response, message code and message
		 * tested in execute come through getters inherited from Bean, not from fields declared
		 * here.
		 */
		public static class SimplifiedMessage extends Bean {

			private String type= null;
			private Authenticate authenticate= null;
			private List<Device> data= null; // list of devices data
			private String ticket= null;
			private Paging paging= null;

			public String getType() {
				return type;
			}

			public void setType(String p) {
				type= p;
			}

			public Authenticate getAuthenticate() {
				return authenticate;
			}

			public void setAuthenticate(Authenticate p) {
				authenticate= p;
			}

			public List<Device> getData() {
				return data;
			}

			public void setData(List<Device> p) {
				data= p;
			}

			public String getTicket() {
				return ticket;
			}

			public void setTicket(String p) {
				ticket= p;
			}

			public Paging getPaging() {
				return paging;
			}

			public void setPaging(Paging p) {
				paging= p;
			}

		}

	}
	
	/**
	 * <pre>
	 *          Creates new instance of the service
	 * </pre>   
	 */        
    public static class NewInstance {

    	/**
		 * @return the input data implementation class
		 */
        public static ParametersIn getInputData() {
        	// Obtains the input object through a new Service's getParemetersInInstance; the cast
        	// holds because that method names ParametersIn as the factory's implementation class.
        	return (ParametersIn) getInstance().getParemetersInInstance();
        }
        
        /**
		 * @return a new instance of the service
		 */
	    public static IService getInstance() {
	    	// The factory is given Service's class name before create, so the returned IService is
	    	// the Service class below.
	    	IServiceFactory.ServiceFactory factory= IServiceFactory.ServiceFactory.getInstance();	    	
	    	factory.setImplementationClassName(Service.class.getName());	    	
	    	return factory.create();
	    }        
        
        /**
		 * <pre>
		 *           The service implementation class
		 * </pre>   
		 */        
	    public static class Service implements IService {
	    	
	    	public Service() {
	    	}
	    		    	
	    	public IServiceParametersIn getParemetersInInstance() {
		    	IServiceParametersInFactory.ServiceParametersInFactory factory= IServiceParametersInFactory.ServiceParametersInFactory.getInstance();	    	
		    	factory.setImplementationClassName(ParametersIn.class.getName());	    	
		    	return factory.create();	    		
	    	}
	    	
	    	public IServiceParametersOut getParemetersOutInstance() {
		    	IServiceParametersOutFactory.ServiceParametersOutFactory factory= IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();	    	
		    	factory.setImplementationClassName(ParametersOut.class.getName());	    	
		    	return factory.create();	    		
	    	}
	    	
			/**
			 * Executes the service
			 * 
			 * @param auth - authenticate parameters
			 * @param pIn - input parameters
			 * @param c - listener
			 */
	    	public void execute(GeoQAuthenticate auth, IServiceParametersIn pIn, ICallbackListener c) {
	    		try {	    		
	    			
			    	Runnable r= new ConnectionRunnable(auth, pIn, c);
			    	
			     	// The listener's type, not ParametersIn.isAsync, picks the thread: an
			     	// AsyncCallbackListener gets a new single-thread pool per call, while any
			     	// other listener blocks the caller until the request and its callbacks finish.
			     	if (c instanceof AsyncCallbackListener) {
				    	ExecutorService executor= Executors.newFixedThreadPool(1);
				    	executor.submit(r);
				    	executor.shutdown();  // must call this to tell executor no more tasks
						// or you might wait forever!
	
			     	} else
			     		((ConnectionRunnable)r).execute();
	    			
				} catch (Exception e) {
					// Reached by exceptions from the synchronous execute or from submitting the
					// task; failures inside an async task never come here because run catches
					// them.
					c.onError(new com.pelmerex.Error("-1", "Connection error"));
				}	    		
	    	}
	    	
	        /**
			 * <pre>
			 *          The runnable class used for async and sync call
			 * </pre>   
			 */        
	    	public class ConnectionRunnable implements Runnable {
	    		
	    		/**
	    		 * Captured at construction and read only when execute runs, possibly on the
	    		 * executor's thread.
	    		 */
	    		private GeoQAuthenticate auth= null;
	    		private IServiceParametersIn parametersIn= null;
	    		private ICallbackListener listener= null;
	    		
	    		public ConnectionRunnable(GeoQAuthenticate a, IServiceParametersIn p, ICallbackListener c) {
	    			auth= a;
	    			parametersIn= p;
	    			listener= c;
	    		}
	    		
				@Override
				public void run() {
					// Runnable.run cannot throw checked exceptions, so anything execute lets
					// escape, such as a factory failure before its try or an exception from
					// onError itself, is dropped here and the listener gets no further callback.
					try {
						
						execute();
						
					} catch(Exception e) {}
				}
				
				/**
				 * Executes the call to the server
				 * @throws Exception
				 */
				public void execute() throws Exception {
					// Created outside the try below, so a factory failure bypasses the listener:
					// it propagates to Service.execute on the synchronous path and is dropped by
					// run on the async one.
					IServiceParametersOutFactory.ServiceParametersOutFactory factory= IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();	    	
			    	factory.setImplementationClassName(ParametersOut.class.getName());	    	
			    	ParametersOut pOut= (ParametersOut) factory.create();					
					
	    			try {
		    			// The base URL is joined without adding a separator, so it must end with
		    			// one; with base "B/" and api "A" the result is
		    			// "B/json/exec/A/soa.api.user.location.find-devices".
		    			String url= auth.getURL()+"json/exec/"+auth.getApi()+"/"+ SERVICE;

		    			List<Extra> list= new ArrayList<Extra>();
	    				// Parameters become Extra entries keyed without the i_ prefix, in the
	    				// order longitude, distance, accounts, latitude, and only when set; a
	    				// non-null String field always passes the class-name test. The casts
	    				// assume parametersIn is a ParametersIn; any other type throws into the
	    				// outer catch.
	    				if (parametersIn != null && parametersIn.getParametersNames() != null ) {
	    					if (((ParametersIn)parametersIn).getLongitude() != null && ((ParametersIn)parametersIn).getLongitude().getClass().getName().equals("java.lang.String")) { 
	    						list.add(new Extra("longitude", ((ParametersIn)parametersIn).getLongitude().toString()));
	    					}
	    					if (((ParametersIn)parametersIn).getDistance() != null && ((ParametersIn)parametersIn).getDistance().getClass().getName().equals("java.lang.String")) { 
	    						list.add(new Extra("distance", ((ParametersIn)parametersIn).getDistance().toString()));
	    					}
	    					if (((ParametersIn)parametersIn).getAccounts() != null && ((ParametersIn)parametersIn).getAccounts().getClass().getName().equals("java.lang.String")) { 
	    						list.add(new Extra("accounts", ((ParametersIn)parametersIn).getAccounts().toString()));
	    					}
	    					if (((ParametersIn)parametersIn).getLatitude() != null && ((ParametersIn)parametersIn).getLatitude().getClass().getName().equals("java.lang.String")) { 
	    						list.add(new Extra("latitude", ((ParametersIn)parametersIn).getLatitude().toString()));
	    					}
	    				}
	    				
	    				Gson g= new Gson();
	    				// One POST carrying the token, the call options and the Extra list; a null
	    				// result means no usable reply and is handled as a connection error below.
	    				String ret= Utility.getInstance().retrievePostString(url, auth.getToken(), parametersIn.isAsync(), parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), list);
	    				if (ret != null) { 
				    		ParametersOut.SimplifiedMessage m= null;
				    		try {
				    			// A malformed body makes Gson throw, which the catch at the end of
				    			// this block turns into an error callback.
				    			m= g.fromJson(ret, ParametersOut.SimplifiedMessage.class);
				    			pOut.setMessage(m);

					    		// ERROR goes to onError with the server's code and message,
					    		// WARNING and OK pass the whole ParametersOut, and any other
					    		// response value, including null, produces no callback at all.
					    		if ("ERROR".equals(m.getResponse())) {
					    			
					    			// Code 1006 with a token held triggers one re-login and a
					    			// single retry; any other error, or 1006 without a token, goes
					    			// straight to onError.
					    			if ("1006".equals(m.getMessageCode()) && auth.getToken() != null) { // TRY TO LOGIN AGAIN
					    				
					    				// AUTOMATIC LOGIN
					    				switch(auth.getUserType()) {				    					
					    					// User types 1 to 4 select application, user, device
					    					// and anonymous login; any other value skips login but
					    					// the retry below still runs.
					    					case 1:	auth.getLogin().loginAsApplication();
					    					break;
					    					case 2:	auth.getLogin().loginAsUser();
					    					break;
					    					case 3:	auth.getLogin().loginAsDevice();
					    					break;
					    					case 4:	auth.getLogin().loginAsAnonymous();
					    					break;				    					
					    				}
					    				
					    				// TRY THE CALL AGAIN
								       	ret= Utility.getInstance().retrievePostString(url, auth.getToken(), parametersIn.isAsync(), parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), list);
				    				
					    				// The retry reads auth.getToken() afresh, so it sends
					    				// whatever token the login left; its result is dispatched
					    				// the same way but is not retried again, even on another
					    				// 1006.
					    				if (ret != null) {
								    		try {
								    			m= g.fromJson(ret, ParametersOut.SimplifiedMessage.class);
								    			pOut.setMessage(m);

									    		if ("ERROR".equals(m.getResponse())) {			    			
									    			listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
									    			
									    		} else if ("WARNING".equals(m.getResponse())) {			    			
									    			listener.onWarning(pOut);			    			
									    		
									    		} else if ("OK".equals(m.getResponse())) {			    			
									    			listener.onSuccess(pOut);							    			
									    		}
								    		} catch(Exception e) {
								    			// HERE WE HAVE A PROBLEM WITH RESULT STRING!
								    			m= new ParametersOut.SimplifiedMessage();
								    			// An unparseable reply is replaced by a new message
								    			// whose message text is ERROR; the Error passed on
								    			// carries that text and whatever code a new message
								    			// holds.
								    			m.setMessage("ERROR");
								    			pOut.setMessage(m);
								    			listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
								    			return;
								    		}
					    				} else {
					    					// An empty retry result is reported the same way as an
					    					// unparseable one.
					    					m= new ParametersOut.SimplifiedMessage();
					    					m.setMessage("ERROR");
					    					pOut.setMessage(m);
					    					listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
					    				}
					    				
					    			} else {				    						    				
						    			listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
					    			}
					    		
					    		} else if ("WARNING".equals(m.getResponse())) {
					    			listener.onWarning(pOut);
					    		
					    		} else if ("OK".equals(m.getResponse())) {			    			
					    			listener.onSuccess(pOut);							    			
					    		}
				    		} catch(Exception e) {
				    			// HERE WE HAVE A PROBLEM WITH RESULT STRING OR ITS HANDLING!
				    			m= new ParametersOut.SimplifiedMessage();
				    			// This catch also covers the re-login and the listener calls
				    			// above, so an exception thrown by onSuccess or onWarning is
				    			// reported back to the same listener through onError after the
				    			// callback that threw.
				    			m.setMessage("ERROR");
				    			pOut.setMessage(m);
				    			listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
				    			return;
				    		}
				    	
	    				} else { // CONNECTION ERROR
			    			// No reply from the first POST is reported like a parse failure, with
			    			// ERROR as the message text.
			    			ParametersOut.SimplifiedMessage m= null;			    			
			    			m= new ParametersOut.SimplifiedMessage();
			    			m.setMessage("ERROR");
			    			pOut.setMessage(m);	    				
			    			listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
	    				}
	    				
	    			} catch (Exception _e) {
						// Covers URL building, parameter reading and the first POST; these
						// failures get the fixed code -1 and a generic message instead of a server
						// code.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));

	    			} 
				}
			}
		}
	}
}
