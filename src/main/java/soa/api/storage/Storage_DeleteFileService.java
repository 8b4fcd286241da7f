/*
 * Sends a delete-file request to a JSON service API and reports the outcome to a callback
 * listener. A caller fills a ParametersIn and calls its execute, which reaches Service.execute
 * through NewInstance.getInstance. Service then runs a ConnectionRunnable on the caller's thread
 * or on its own single-thread pool. The runnable appends the resource id to the URL, sends the
 * path as a named Extra and posts the request. It parses the JSON reply into a SimplifiedMessage
 * inside a ParametersOut and dispatches onSuccess, onWarning or onError, with one re-login and
 * retry on code 1006.
 */
package soa.api.storage;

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

public interface Storage_DeleteFileService {
	/**
	 * Service name used as the last fixed URL segment; a resource id, when given, is appended
	 * after it.
	 */
	public static final String SERVICE = "soa.api.storage.delete-file";	
	/**
	 * Result object passed to onSuccess and onWarning. It carries the parsed reply, or the locally
	 * built "ERROR" message on the paths that create one.
	 */
	public static class ParametersOut implements IServiceParametersOut {
		private SimplifiedMessage message = null;
		public SimplifiedMessage getMessage() { return this.message; }
		public void setMessage(SimplifiedMessage message) { this.message = message; }
		
  	    /**
  	     * Gson target whose fields match JSON keys by name. Here data is a list of ResourceId
  	     * values, and the response, code and message accessors come from the inherited Bean side.
  	     */
  	    public static class SimplifiedMessage extends Bean {
  	    	private String type = null;
			private Authenticate authenticate = null;
			private List<ResourceId> data = null;
			private String ticket = null;
			private Paging paging = null;
			
			/**
			 * Gson and the local error paths both rely on this no-argument constructor.
			 */
			public SimplifiedMessage() {
				
			}
			public String getType() {
                return type;
            }
            public void setType( String type ) {
                this.type = type ;
            }
            public Authenticate getAuthenticate() {
                return authenticate;
            }
            public void setAuthenticate( Authenticate authenticate ) {
                this.authenticate = authenticate ;
            }
            public List<ResourceId> getData() {
                return data;
            }
            public void setData( List<ResourceId> data ) {
                this.data = data ;
            }
            public String getTicket() {
                return ticket;
            }
            public void setTicket( String ticket ) {
                this.ticket = ticket ;
            }
            public Paging getPaging() {
                return paging;
            }
            public void setPaging( Paging paging ) {
                this.paging = paging ;
            }
        }
      }
	
	/**
	 * Holds delivery options set through the with methods and the path and resource id set through
	 * the set methods. The two groups travel separately: options as arguments to
	 * retrievePostString, parameters in the URL or the Extra list.
	 */
	public static class ParametersIn implements IServiceParametersIn {
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		
			/**
			 * Parameter name to Java type name lookup; an unknown name yields null. It must list
			 * the same names as getParametersNames and getParametersTypes.
			 */
			private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		
	  	 	static {
	  	 		m_hmTypes.put("i_path", "java.lang.String");
	  	 		m_hmTypes.put("i_resourceId", "java.lang.String");
	  	 	}
	
		/**
		 * Runs this input through a freshly created Service; an AsyncCallbackListener makes the
		 * call return before the request completes.
		 */
		public void execute(GeoQAuthenticate p_pAuthentication, ICallbackListener callback) {
			Storage_DeleteFileService.NewInstance.getInstance().execute(p_pAuthentication, this, callback);
		}
  	 	@Override
	      public String getParameterType ( String p_strParameter ) {
	         return m_hmTypes != null ? m_hmTypes.get ( p_strParameter ) : null;
	      }  
	     @Override
	      public String[] getParametersNames ( ) {
	         // Parallel to getParametersTypes: entry i here has the type at entry i there.
	         return new String[] {  "i_path",
				 "i_resourceId" };
	      }
	      
	      @Override
	      public String[] getParametersTypes ( ) { 
	         return new String[] { "java.lang.String",
				 "java.lang.String" };
	      }
		
			/**
			 * Returns this so calls chain, as in
			 * getInputData().setResourceId(id).withAsynchronousExecution().
			 */
			public ParametersIn withAsynchronousExecution ( ) {
				this.isAsync = true;
				return this;
			}
			public ParametersIn withScheduleCron(String cron) {
				this.scheduled =  cron;
				return this;
			}
			public ParametersIn withTimeZone(String timezone) {
				this.timezone = timezone;
				return this;
			}
			/**
			 * Sets the extra header value returned by getExtraHeader; this service has no "extra"
			 * request parameter.
			 */
			public ParametersIn withExtra(String extra) {
				this.extra = extra;
				return this;
			}
			
			public boolean isAsync() {
                return this.isAsync;
            }
            public String getScheduled() {
                return this.scheduled;
            }
            public String getTimeZone() {
                return this.timezone;
            }
            public String getExtraHeader() {
                return this.extra;
            }
			
			/**
			 * A null field is not sent; the resource id, when present, goes into the URL rather
			 * than the Extra list.
			 */
			private String i_path = null; 
		
			private String i_resourceId = null; 
		
			public String getPath()
			{
				return i_path;
			}
			public ParametersIn setPath(String i_path) {
		
				this.i_path = i_path;
				return this;
			}
			
			public String getResourceId()
			{
				return i_resourceId;
			}
			public ParametersIn setResourceId(String i_resourceId) {
		
				this.i_resourceId = i_resourceId;
				return this;
			}
	}
	
	public static class NewInstance {
		public static ParametersIn getInputData() {
		    // Safe to cast because getParemetersInInstance has its factory create ParametersIn.
		    return (ParametersIn)getInstance().getParemetersInInstance();
		}
		public static IService getInstance() {
		    IServiceFactory.ServiceFactory o_cFactoryService = IServiceFactory.ServiceFactory.getInstance();
	        // Setting the class name right before create makes the factory return this file's
	        // Service.
	        o_cFactoryService.setImplementationClassName ( Service.class.getName() );
	        return o_cFactoryService.create();
		}
		/**
		 * Starts the request; anything thrown while starting it, or while running it
		 * synchronously, becomes onError "-1", "Connection error".
		 */
		public static class Service implements IService {
			    @Override
			    public void execute(GeoQAuthenticate p_authenticationIn, IServiceParametersIn p_mapIn, ICallbackListener callback) {
			    	try {
			    		ConnectionRunnable cr = new ConnectionRunnable(p_authenticationIn, p_mapIn, callback);
			    		if (callback instanceof AsyncCallbackListener) {
			    			// A one-thread pool is created per asynchronous call. shutdown lets
			    			// the queued task run to its end while this method returns at once,
			    			// and exceptions inside the task are discarded by run.
			    			ExecutorService pool = Executors.newFixedThreadPool(1);
		    	            pool.submit(cr);
		    	            pool.shutdown();
			    		}
			    		else {
			    			// Non-async listeners are called back on the caller's thread before
			    			// execute returns.
			    			cr.execute();
			    		}
			    	} catch(Exception e) {
			    		callback.onError(new com.pelmerex.Error("-1", "Connection error"));
			    	}
			    }
			    
			    @Override 
	            public IServiceParametersIn getParemetersInInstance(){
                	IServiceParametersInFactory.ServiceParametersInFactory o_cFactoryParImp_In = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                	o_cFactoryParImp_In.setImplementationClassName( ParametersIn.class.getName() );
        	        return o_cFactoryParImp_In.create();
	            }
	            
	            @Override
	            public IServiceParametersOut getParemetersOutInstance(){
                	IServiceParametersOutFactory.ServiceParametersOutFactory o_cFactoryParImp_Out = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                	o_cFactoryParImp_Out.setImplementationClassName( ParametersOut.class.getName() );
        	        return o_cFactoryParImp_Out.create();
	            }
	   		/**
	   		 * Inner class carrying one request's authentication, input and listener; run wraps
	   		 * execute and discards any exception it throws.
	   		 */
	   		public class ConnectionRunnable implements Runnable {
	   			private GeoQAuthenticate auth = null;
	   			private IServiceParametersIn p_mapIn = null;
	   			private ICallbackListener listener = null;
	   			
	   			public ConnectionRunnable(GeoQAuthenticate p_authenticationIn, IServiceParametersIn p_mapIn, ICallbackListener callback) {
	   				this.auth = p_authenticationIn;
	   				this.p_mapIn = p_mapIn;	
	   				this.listener = callback;
	   			}
		   		@Override
		   		public void run() {
		   			try {
		   				execute();
		   			} catch(Exception e) {}
		   		}
		   		
			   	/**
			   	 * Creates a ParametersOut, posts the request and routes the reply's response field
			   	 * to a listener callback.
			   	 */
			   	public void execute() throws Exception {
			   		IServiceParametersOutFactory.ServiceParametersOutFactory o_cFactoryParImp_Out = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
	                o_cFactoryParImp_Out.setImplementationClassName( ParametersOut.class.getName() );
	                IServiceParametersOut out = o_cFactoryParImp_Out.create();
	                String url;
	                ArrayList<Extra> extraParams;
	                Gson gson;
	                String response;
	                // Any exception while building the URL or posting gives onError "-1",
	                // "Connection error". The return there also keeps gson and response definitely
	                // assigned for the parsing block below.
	                try {
				url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
				extraParams = new ArrayList<Extra>();

				if(null != p_mapIn && null != p_mapIn.getParametersNames()) {
					if( null!= (((ParametersIn)p_mapIn).getPath()) ) {
						// A non-null path is sent as Extra("path", value); for example,
						// setPath("docs/a.txt") adds Extra("path", "docs/a.txt").
						if (((ParametersIn)p_mapIn).getPath().getClass().getName().equals("java.lang.String"))
							extraParams.add(new Extra("path", ((ParametersIn)p_mapIn).getPath().toString()));
						}
					// the resource id goes into the URL path
					if( null!= (((ParametersIn)p_mapIn).getResourceId()) ) {
							// With a resource id of "42", the URL becomes
							// ".../soa.api.storage.delete-file/42"; without one, it ends at the
							// service name.
							url = url + "/" + ((ParametersIn)p_mapIn).getResourceId().toString();
						}
				}
		
	   			gson = new Gson();
				// The token is fetched at call time, so the retry below sends the token produced
				// by the re-login.
				response = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraParams);
	                	// A null reply is reported with a locally built message set to "ERROR" and
	                	// the code a new SimplifiedMessage returns.
	                	if(response == null) {
	                		ParametersOut.SimplifiedMessage errorMessage = new ParametersOut.SimplifiedMessage();
	           	            errorMessage.setMessage("ERROR");
	           	            ((Storage_DeleteFileService.ParametersOut)out).setMessage(errorMessage);
	                		listener.onError(new com.pelmerex.Error(errorMessage.getMessageCode(), errorMessage.getMessage()));
	                		return;
	                	}
	                } catch (Exception e) {
	                	listener.onError(new com.pelmerex.Error("-1", "Connection error"));
	                	return;
	                }
	                	try {
	                		// "ERROR" goes to onError, "WARNING" to onWarning and "OK" to
	                		// onSuccess. A missing or other response value reaches no listener
	                		// method.
	                		ParametersOut.SimplifiedMessage smsg = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
	    					((Storage_DeleteFileService.ParametersOut)out).setMessage(smsg);
	    					if("ERROR".equals(smsg.getResponse())) {
	    						// Only code 1006 with a non-null token leads to the re-login and
	    						// retry; every other error is passed to onError unchanged.
	    						if("1006".equals(smsg.getMessageCode()) && auth.getToken() != null) {
	    							// session expired: log in again as the same kind of user and retry once
	    							int userType = auth.getUserType();
	    							if(userType == 1) {
	    								auth.getLogin().loginAsApplication();
	    							}
	    							else if(userType == 2) {
	    								auth.getLogin().loginAsUser();
	    							}
	    							else if(userType == 3) {
	    								auth.getLogin().loginAsDevice();
	    							}
	    							else if(userType == 4) {
	    								auth.getLogin().loginAsAnonymous();
	    							}
	    							// One retry with the same URL and Extra list; if it returns
	    							// 1006 again, that is reported as a plain error.
	    							String retryResponse = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraParams);
	    							// A null reply to the retry is reported like a null first reply.
	    							if(retryResponse != null) {
	    								try {
	    									ParametersOut.SimplifiedMessage retryMsg = gson.fromJson(retryResponse, ParametersOut.SimplifiedMessage.class);
	    									((Storage_DeleteFileService.ParametersOut)out).setMessage(retryMsg);
	    									if("ERROR".equals(retryMsg.getResponse())) {
	    										listener.onError(new com.pelmerex.Error(retryMsg.getMessageCode(), retryMsg.getMessage()));
	    									}
	    									else if("WARNING".equals(retryMsg.getResponse())) {
	    										listener.onWarning(out);
	    									}
	    									else if("OK".equals(retryMsg.getResponse())) {
	    										listener.onSuccess(out);
	    									}
	    								} catch (Exception retryError) {
	    									ParametersOut.SimplifiedMessage retryErrorMsg = new ParametersOut.SimplifiedMessage();
	    									retryErrorMsg.setMessage("ERROR");
	    									((Storage_DeleteFileService.ParametersOut)out).setMessage(retryErrorMsg);
	    									listener.onError(new com.pelmerex.Error(retryErrorMsg.getMessageCode(), retryErrorMsg.getMessage()));
	    								}
	    							}
	    							else {
	    								ParametersOut.SimplifiedMessage retryNullMsg = new ParametersOut.SimplifiedMessage();
	    								retryNullMsg.setMessage("ERROR");
	    								((Storage_DeleteFileService.ParametersOut)out).setMessage(retryNullMsg);
	    								listener.onError(new com.pelmerex.Error(retryNullMsg.getMessageCode(), retryNullMsg.getMessage()));
	    							}
	    						}
	    						else {
	                				listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
	    						}
	    					}
	                		else if("WARNING".equals(smsg.getResponse())) {
	            				listener.onWarning(out);
	            			}
	            			else if("OK".equals(smsg.getResponse())) {
	            				listener.onSuccess(out);
	    					}
			} catch (Exception  errr) {
				try {
					ParametersOut.SimplifiedMessage noReadyMsg = new ParametersOut.SimplifiedMessage();
	   	            noReadyMsg.setMessage("ERROR");
	   	            
	   	            ((Storage_DeleteFileService.ParametersOut)out).setMessage(noReadyMsg);
	            	listener.onError(new com.pelmerex.Error(noReadyMsg.getMessageCode(), noReadyMsg.getMessage()));
			} catch (Exception  error) {
				// Fallback used when building or reporting the local error message throws as well.
				listener.onError(new com.pelmerex.Error("-1", "Connection error"));
			}
	                	}
		   		}
		   	}
		}
	}
}
