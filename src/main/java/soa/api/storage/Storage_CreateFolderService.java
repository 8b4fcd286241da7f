/*
 * Sends a create-folder request to a JSON service API and reports the outcome to a callback
 * listener. A caller fills a ParametersIn, built directly or through NewInstance.getInputData, and
 * calls its execute. That call goes through NewInstance.getInstance to Service.execute, which
 * wraps the work in a ConnectionRunnable and runs it either on the caller's thread or on a new
 * single-thread pool. ConnectionRunnable builds the URL from the authentication object, turns each
 * non-null input into a named Extra, posts the request and parses the JSON reply into a
 * SimplifiedMessage held by a ParametersOut. It then calls onSuccess, onWarning or onError, and a
 * reply with code 1006 leads to one re-login and one retry.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

public interface Storage_CreateFolderService {
	/**
	 * Service name used as the last URL segment. For example, a base "B/" and api "a" give
	 * "B/json/exec/a/soa.api.storage.create-folder".
	 */
	public static final String SERVICE = "soa.api.storage.create-folder";	
	/**
	 * Result object passed to onSuccess and onWarning. It holds the parsed reply, or, where a
	 * local error message is built, that message instead.
	 */
	public static class ParametersOut implements IServiceParametersOut {
		private SimplifiedMessage message = null;
		public SimplifiedMessage getMessage() { return this.message; }
		public void setMessage(SimplifiedMessage message) { this.message = message; }
		
  	    /**
  	     * Gson fills this class by matching JSON keys to field names. The response, message code
  	     * and message are read through accessors it inherits, since none are declared here. Here
  	     * data holds a single ResourceId.
  	     */
  	    public static class SimplifiedMessage extends Bean {
  	    	private String type = null;
			private Authenticate authenticate = null;
			private ResourceId data = null;
			private String ticket = null;
			private Paging paging = null;
			
			/**
			 * The no-argument constructor lets Gson and the local error paths create an empty
			 * message.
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
            public ResourceId getData() {
                return data;
            }
            public void setData( ResourceId data ) {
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
	 * Request input with two groups of state. Delivery options (async flag, cron schedule, time
	 * zone, extra header) are set through the with methods, and operation parameters through the
	 * set methods. withExtra and setExtra write different fields: the first becomes the value from
	 * getExtraHeader, the second the "extra" request parameter.
	 */
	public static class ParametersIn implements IServiceParametersIn {
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		
			/**
			 * Maps each parameter name to its Java type name; getParameterType returns null for a
			 * name not listed. When adding a parameter, keep this map, getParametersNames and
			 * getParametersTypes in step.
			 */
			private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		
	  	 	static {
	  	 		m_hmTypes.put("i_extra", "java.lang.String");
	  	 		m_hmTypes.put("i_fileFolderType", "java.lang.String");
	  	 		m_hmTypes.put("i_path", "java.lang.String");
	  	 	}
	
		/**
		 * Gets a new Service from the factory and runs this object as its input, so the callback's
		 * type decides whether the call blocks.
		 */
		public void execute(GeoQAuthenticate p_pAuthentication, ICallbackListener callback) {
			Storage_CreateFolderService.NewInstance.getInstance().execute(p_pAuthentication, this, callback);
		}
  	 	@Override
	      public String getParameterType ( String p_strParameter ) {
	         return m_hmTypes != null ? m_hmTypes.get ( p_strParameter ) : null;
	      }  
	     @Override
	      public String[] getParametersNames ( ) {
	         // Names are returned in the same order as getParametersTypes, position by position.
	         return new String[] {  "i_extra",
				 "i_fileFolderType",
				 "i_path" };
	      }
	      
	      @Override
	      public String[] getParametersTypes ( ) { 
	         return new String[] { "java.lang.String",
				 "java.lang.String",
				 "java.lang.String" };
	      }
		
			/**
			 * Each with method returns this, so options chain, as in
			 * getInputData().setPath(p).withAsynchronousExecution().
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
			 * Operation parameters; a null field is left out of the request rather than sent
			 * empty.
			 */
			private String i_extra = null; 
		
			private String i_fileFolderType = null; 
		
			private String i_path = null; 
		
			public String getExtra()
			{
				return i_extra;
			}
			public ParametersIn setExtra(String i_extra) {
		
				this.i_extra = i_extra;
				return this;
			}
			
			public String getFileFolderType()
			{
				return i_fileFolderType;
			}
			public ParametersIn setFileFolderType(String i_fileFolderType) {
		
				this.i_fileFolderType = i_fileFolderType;
				return this;
			}
			
			public String getPath()
			{
				return i_path;
			}
			public ParametersIn setPath(String i_path) {
		
				this.i_path = i_path;
				return this;
			}
	}
	
	public static class NewInstance {
		public static ParametersIn getInputData() {
		    // The cast holds because getParemetersInInstance names ParametersIn as the class its
		    // factory creates.
		    return (ParametersIn)getInstance().getParemetersInInstance();
		}
		public static IService getInstance() {
		    IServiceFactory.ServiceFactory o_cFactoryService = IServiceFactory.ServiceFactory.getInstance();
	        // The implementation class name is set just before create, so the factory builds this
	        // file's Service.
	        o_cFactoryService.setImplementationClassName ( Service.class.getName() );
	        return o_cFactoryService.create();
		}
		/**
		 * Exceptions thrown while starting the request, or while running it on the synchronous
		 * path, are reported as error "-1", "Connection error".
		 */
		public static class Service implements IService {
			    @Override
			    public void execute(GeoQAuthenticate p_authenticationIn, IServiceParametersIn p_mapIn, ICallbackListener callback) {
			    	try {
			    		ConnectionRunnable cr = new ConnectionRunnable(p_authenticationIn, p_mapIn, callback);
			    		if (callback instanceof AsyncCallbackListener) {
			    			// Each call with an AsyncCallbackListener gets its own one-thread
			    			// pool, and execute returns at once. shutdown lets the submitted task
			    			// finish and the thread end. run drops exceptions on that thread, so
			    			// results reach the caller only through the listener.
			    			ExecutorService pool = Executors.newFixedThreadPool(1);
		    	            pool.submit(cr);
		    	            pool.shutdown();
			    		}
			    		else {
			    			// Any other listener is served on the calling thread, which waits
			    			// until the request and its callback finish.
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
	   		 * Inner class holding one request's authentication, input and listener; run and
	   		 * execute each do the whole exchange.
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
			   	 * Builds a fresh ParametersOut, sends the request and calls the listener according
			   	 * to the reply's response field.
			   	 */
			   	public void execute() throws Exception {
			   		IServiceParametersOutFactory.ServiceParametersOutFactory o_cFactoryParImp_Out = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
	                o_cFactoryParImp_Out.setImplementationClassName( ParametersOut.class.getName() );
	                IServiceParametersOut out = o_cFactoryParImp_Out.create();
	                String url;
	                ArrayList<Extra> extraParams;
	                Gson gson;
	                String response;
	                // Failures while building the URL or posting are reported as "-1", "Connection
	                // error". The return in that catch also makes gson and response definitely
	                // assigned before the parsing block below.
	                try {
				url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
				extraParams = new ArrayList<Extra>();

				// Each non-null parameter becomes an Extra named without its "i_" prefix; for
				// example, setPath("docs") adds Extra("path", "docs").
				if(null != p_mapIn && null != p_mapIn.getParametersNames()) {
					if( null!= (((ParametersIn)p_mapIn).getExtra()) ) {
						if (((ParametersIn)p_mapIn).getExtra().getClass().getName().equals("java.lang.String"))
							extraParams.add(new Extra("extra", ((ParametersIn)p_mapIn).getExtra().toString()));
						}
					if( null!= (((ParametersIn)p_mapIn).getFileFolderType()) ) {
						if (((ParametersIn)p_mapIn).getFileFolderType().getClass().getName().equals("java.lang.String"))
							extraParams.add(new Extra("fileFolderType", ((ParametersIn)p_mapIn).getFileFolderType().toString()));
						}
					if( null!= (((ParametersIn)p_mapIn).getPath()) ) {
						if (((ParametersIn)p_mapIn).getPath().getClass().getName().equals("java.lang.String"))
							extraParams.add(new Extra("path", ((ParametersIn)p_mapIn).getPath().toString()));
						}
				}
		
	   			gson = new Gson();
				// auth.getToken() is read at call time, so the retry further down uses whatever
				// token the re-login set.
				response = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraParams);
	                	// A null reply becomes a local message whose message is "ERROR". Its code
	                	// is whatever getMessageCode returns on a new SimplifiedMessage.
	                	if(response == null) {
	                		ParametersOut.SimplifiedMessage errorMessage = new ParametersOut.SimplifiedMessage();
	           	            errorMessage.setMessage("ERROR");
	           	            ((Storage_CreateFolderService.ParametersOut)out).setMessage(errorMessage);
	                		listener.onError(new com.pelmerex.Error(errorMessage.getMessageCode(), errorMessage.getMessage()));
	                		return;
	                	}
	                } catch (Exception e) {
	                	listener.onError(new com.pelmerex.Error("-1", "Connection error"));
	                	return;
	                }
	                	try {
	                		// The response field picks the callback: "ERROR" calls onError,
	                		// "WARNING" calls onWarning and "OK" calls onSuccess. Any other value,
	                		// or none, calls no listener method.
	                		ParametersOut.SimplifiedMessage smsg = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
	    					((Storage_CreateFolderService.ParametersOut)out).setMessage(smsg);
	    					if("ERROR".equals(smsg.getResponse())) {
	    						// Code 1006 with a token present triggers one re-login and one
	    						// retry. Without a token, the else branch below reports the error
	    						// directly.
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
	    							// The retry reuses the same URL and parameters, and a second
	    							// 1006 is reported as an ordinary error without another retry.
	    							String retryResponse = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraParams);
	    							// A null reply to the retry is reported like a null first reply.
	    							if(retryResponse != null) {
	    								try {
	    									ParametersOut.SimplifiedMessage retryMsg = gson.fromJson(retryResponse, ParametersOut.SimplifiedMessage.class);
	    									((Storage_CreateFolderService.ParametersOut)out).setMessage(retryMsg);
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
	    									((Storage_CreateFolderService.ParametersOut)out).setMessage(retryErrorMsg);
	    									listener.onError(new com.pelmerex.Error(retryErrorMsg.getMessageCode(), retryErrorMsg.getMessage()));
	    								}
	    							}
	    							else {
	    								ParametersOut.SimplifiedMessage retryNullMsg = new ParametersOut.SimplifiedMessage();
	    								retryNullMsg.setMessage("ERROR");
	    								((Storage_CreateFolderService.ParametersOut)out).setMessage(retryNullMsg);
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
	   	            
	   	            ((Storage_CreateFolderService.ParametersOut)out).setMessage(noReadyMsg);
	            	listener.onError(new com.pelmerex.Error(noReadyMsg.getMessageCode(), noReadyMsg.getMessage()));
			} catch (Exception  error) {
				// Last fallback, used if building or reporting the local error message itself
				// throws.
				listener.onError(new com.pelmerex.Error("-1", "Connection error"));
			}
	                	}
		   		}
		   	}
		}
	}
}
