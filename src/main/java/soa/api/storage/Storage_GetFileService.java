/*
 * Calls the remote service soa.api.storage.get-file with an HTTP GET and reports the parsed reply
 * to an ICallbackListener. A caller fills a ParametersIn with a path, a resource id and optional
 * async, cron, time-zone and extra-header settings, then calls its execute. That execute builds a
 * Service through NewInstance and hands itself over. Service runs a ConnectionRunnable on the
 * caller's thread or on a one-thread pool, depending on the listener type. The runnable builds the
 * URL, fetches the reply through Utility, parses it with Gson into ParametersOut.SimplifiedMessage
 * and calls onSuccess, onWarning or onError, logging in again and retrying once when the reply
 * carries code 1006.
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

public interface Storage_GetFileService {

	/**
	 * Service name placed at the end of the request path built in ConnectionRunnable.execute,
	 * after "json/exec/" and the API value read from the authentication object.
	 */
	public static final String SERVICE = "soa.api.storage.get-file";
	
	/**
	 * Result holder passed to the listener's onSuccess and onWarning. ConnectionRunnable.execute
	 * stores the parsed or substituted message here before any callback fires, so a listener can
	 * read it through getMessage.
	 */
	public static class ParametersOut implements IServiceParametersOut {

		private SimplifiedMessage message = null;
		
	    public SimplifiedMessage getMessage() {
	    	return message;
	    }
	    
	    public void setMessage(SimplifiedMessage message) {
	    	this.message = message;
	    }

	    /**
	     * Shape of the JSON reply that Gson fills by field name. The response status, message code
	     * and message text read in execute come from the Bean base class; these fields carry the
	     * reply's own payload, with data as a storage Node.
	     */
	    public static class SimplifiedMessage extends Bean {
	    	
	    	private String type = null;
	    	
	    	private Authenticate authenticate = null;
	    	
	    	private soa.api.storage.Node data = null;
	    	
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

	    	public soa.api.storage.Node getData() {
	    		return data;
	    	}

	    	public void setData(soa.api.storage.Node data) {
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
	 * Input for one call, built with chained setters. The with… methods fill the transport options
	 * that execute passes to Utility, while path and resource id are the service arguments.
	 */
	public static class ParametersIn implements IServiceParametersIn {
		
	    private boolean isAsync = false;
	    
	    private String isScheduled = null;
	    
	    private String timeZone = null;
	    
	    private String extraHeader = null;
	    
	    /**
	     * Static, so every instance shares one map from parameter name to Java type name; the
	     * static block below fills it once and getParameterType reads it.
	     */
	    private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		
	    private String i_path = null;
	    
	    private String i_resourceId = null;
	    
	    static
	    {
	    	m_hmTypes.put("i_path", "java.lang.String");
	    	m_hmTypes.put("i_resourceId", "java.lang.String");
	    }
		
        /**
         * Builds a new service instance on every call and passes this object as its parameters.
         * Depending on the listener's type, the listener gets the outcome before this returns or
         * later on a worker thread.
         */
        public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
        	NewInstance.getInstance().execute(auth, this, listener);
        }

	    @Override
	    public String getParameterType(String parameter)
	    {
	        // Returns "java.lang.String" for "i_path" and "i_resourceId" and null for any other
	        // name.
	        return (m_hmTypes != null) ? m_hmTypes.get(parameter) : null;
	    }
	    
	    @Override
	    public String[] getParametersNames() {
	    	// Names are in the same order as getParametersTypes, so index i in one array matches
	    	// index i in the other.
	    	return new String[] {
    			"i_path", 
    			"i_resourceId" 
			};
	    }

	    @Override
	    public String[] getParametersTypes() {
	    	return new String[] {
	    		"java.lang.String", 
	    		"java.lang.String" 
			};
	    }

	    public ParametersIn() {
	    	super();
	    }
	    	    
	    /**
	     * Only marks the request as asynchronous for Utility. Whether the work runs on another
	     * thread is chosen in Service.execute from the listener's type, not from this flag.
	     */
	    public ParametersIn withAsynchronousExecution() {
	    	this.isAsync = true;
	    	return this;
	    }
	    
	    /**
	     * The cron string and the time zone below are passed unchanged to
	     * Utility.retrieveGetString; leaving them null passes null.
	     */
	    public ParametersIn withScheduleCron(String cron) {
	    	this.isScheduled = cron;
	    	return this;
	    }
	    
	    public ParametersIn withTimeZone(String timezone) {
	    	this.timeZone = timezone;
	    	return this;
	    }
	    
	    public ParametersIn withExtra(String extra) {
	    	this.extraHeader = extra;
	    	return this;
	    }
	    
	    @Override
	    public boolean isAsync() {
	    	return this.isAsync;
	    }
	    
	    @Override
	    public String getScheduled() {
	    	return this.isScheduled;
	    }
	    
	    @Override
	    public String getTimeZone() {
	    	return this.timeZone;
	    }
	    
	    @Override
	    public String getExtraHeader() {
	    	return this.extraHeader;
	    }
	
	    public String getPath() {
	    	return i_path;
	    }
	    
	    public ParametersIn setPath(String i_path) {
	    	this.i_path = i_path;
	    	return this;
	    }
	
	    public String getResourceId() {
	    	return i_resourceId;
	    }
	    
	    /**
	     * A non-null resource id is appended to the URL as one more path segment rather than sent
	     * as a named value.
	     */
	    public ParametersIn setResourceId(String i_resourceId) {
	    	this.i_resourceId = i_resourceId;
	    	return this;
	    }
	
	}
	
	public static class NewInstance {
		
		/**
		 * The cast to ParametersIn relies on getParemetersInInstance below naming that class for
		 * the factory.
		 */
		public static ParametersIn getInputData() {
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
		
		public static IService getInstance() {
			// The class name is set on the factory right before create, so the object created is
			// this file's Service.
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
	        factory.setImplementationClassName(Service.class.getName());
	        return factory.create();
		}
		
		public static class Service implements IService {

			@Override
			public void execute(GeoQAuthenticate auth, IServiceParametersIn parameters, ICallbackListener listener) {
				try {	
					ConnectionRunnable connection = new ConnectionRunnable(auth, parameters, listener);
					// An AsyncCallbackListener gets the work on a fresh one-thread pool. Calling
					// shutdown right after submit still lets the queued task run but accepts no
					// more, so the pool's thread ends once the request finishes.
					if (listener instanceof AsyncCallbackListener) {
						ExecutorService executor = Executors.newFixedThreadPool(1);
				        executor.submit(connection);
				        executor.shutdown();
					} else {
						// Otherwise the request runs on the caller's thread, and an exception it
						// throws reaches the catch below as error "-1" "Connection error". In the
						// pooled case run drops such exceptions instead.
						connection.execute();
					}
				} catch (Exception e) {
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			@Override
			public IServiceParametersIn getParemetersInInstance() {
		        IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance() {
		        IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			
		    /**
		     * Non-static inner class, so it exists only through a Service instance; it holds the
		     * authentication, parameters and listener of one request.
		     */
		    public class ConnectionRunnable implements Runnable {
		       
		    	private GeoQAuthenticate auth = null;
		    	private IServiceParametersIn parametersIn = null;
		    	private ICallbackListener listener = null;
		    		    	
		    	public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn parametersIn, ICallbackListener listener) {
			    	this.auth = auth;
			    	this.parametersIn = parametersIn;
			    	this.listener = listener;
		    	}
		    	
		        @Override
		        public void run() {
		        	// Exceptions from execute on the pool thread end here without reaching the
		        	// listener; execute reports only the failures it catches itself.
		        	try {
		        		execute();
		        	} catch (Exception e) {
		        		
		        	}
		        }

		        public void execute() throws Exception {
		        	
		        	// The output object is created before the request, so every outcome, including
		        	// a null or unparsable reply, stores a message in it before the listener is
		        	// called.
		        	IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut parametersOut = factory.create();
					
				    try {	
				    	
			            String result = null;
	
			            String host = auth.getURL();
			            // With API value a and resource id 42, the final URL is host +
			            // "json/exec/a/soa.api.storage.get-file/42". The host is joined with no
			            // separator, so the URL depends on how the host value ends.
			            String path = "json/exec/" + auth.getApi() + "/" + SERVICE;
			            String token = auth.getToken();
						String extraHeader = parametersIn.getExtraHeader();
			            ArrayList<Extra> extra = new ArrayList<Extra>();
		            	
		            	if(parametersIn.getParametersNames()!=null)
				    	{
	    			    	// The casts to ParametersIn assume the parameters came from this
	    			    	// file's class; any other type throws here and is reported by the
	    			    	// outer catch as "Connection error". A non-null path is sent as the
	    			    	// named value "path".
	    			    	if(((ParametersIn)parametersIn).getPath() != null && ((ParametersIn)parametersIn).getPath().getClass().getName().equals("java.lang.String")) {
	    			    		extra.add(new Extra("path", ((ParametersIn)parametersIn).getPath().toString()));
				    		}
	    			    	if(((ParametersIn)parametersIn).getResourceId() != null) {
	    			    		path += "/" + ((ParametersIn)parametersIn).getResourceId().toString();
				    		}
				    	}
	
						boolean isAsync = parametersIn.isAsync();
						String isScheduled = parametersIn.getScheduled();
						String timeZone = parametersIn.getTimeZone();
	
						Gson gson = new Gson();
						// Token, async flag, cron, time zone, extra header and the Extra list all
						// go to Utility, which returns the reply body as a string or null.
						result = Utility.getInstance()
						         		.retrieveGetString(host + path, token,
						         				   isAsync, isScheduled, timeZone, extraHeader, extra);
	
						// A null reply skips parsing: a new message with text "ERROR" is stored,
						// and onError gets that message's code and text.
						if (result == null) {
							ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
							msg.setMessage("ERROR");
							
							ParametersOut out = (ParametersOut)parametersOut;
			            	out.setMessage(msg);
			            	
							listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
			            	return;
						}
						
						try {
							// Gson returns null for an empty reply. msg.getResponse() then throws,
							// and the catch at the end turns that into an "ERROR" message.
							ParametersOut.SimplifiedMessage msg = gson.fromJson(result, ParametersOut.SimplifiedMessage.class);
							ParametersOut out = (ParametersOut)parametersOut;
			            	out.setMessage(msg);
			            	// Only the exact responses ERROR, WARNING and OK lead to a callback.
			            	// Any other value, or a null one, stores the message and calls no
			            	// listener method.
			            	if ("ERROR".equals(msg.getResponse())) {
		            			// Code 1006 with a non-null token leads to one new login and a
		            			// second request. Any other error code, or a null token, goes
		            			// straight to onError in the else below.
		            			if ("1006".equals(msg.getMessageCode()) && auth.getToken() != null) {
		            				// token expired: log in again with the same user type and retry once
				            		switch(auth.getUserType())
				            		{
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
				            			// User types other than 1 to 4 skip the login, yet the
				            			// request is still repeated with the token as it stands.
				            			default:
				            				break;			            				
				            		}
				            		// The token is read again so that a token changed by the login
				            		// is the one sent; all other request settings are reused
				            		// unchanged.
				            		result = Utility.getInstance()
				            				.retrieveGetString(host + path, auth.getToken(),
	        				    		                   isAsync, isScheduled, timeZone, extraHeader, extra);
			            			// If the retry returns null, it is reported as an error with message "ERROR".
			            			if (result != null) {
			            				try {
	        			            		msg = gson.fromJson(result, ParametersOut.SimplifiedMessage.class);
	        			            		out = (ParametersOut)parametersOut;
	        				            	out.setMessage(msg);
	        				            	
	        				            	// The second reply is dispatched like the first but
	        				            	// without any further retry, so a second 1006 goes to
	        				            	// onError.
	        				            	if ("ERROR".equals(msg.getResponse())) {
	    										listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
	    				            		}
	        				            	else if ("WARNING".equals(msg.getResponse())) {
		    				            		listener.onWarning(parametersOut);
		    								}
	        				            	else if ("OK".equals(msg.getResponse())) {
	    				            			listener.onSuccess(parametersOut);
	        				            	}
	        			            	} catch (Exception e) {
	        			            		// If the second reply fails to parse, the stored
	        			            		// message is replaced by an "ERROR" one before
	        			            		// onError.
	        			            		msg = new ParametersOut.SimplifiedMessage();
	    									msg.setMessage("ERROR");
	    									
	    					            	out.setMessage(msg);
	    					            	listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
	        			            	}
			            			} else {
			            				msg = new ParametersOut.SimplifiedMessage();
			            				msg.setMessage("ERROR");
			            				out.setMessage(msg);
			            				listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
			            			}
			            		}
			            		else {
			            			listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
			            		}
	            			}
	            			else if ("WARNING".equals(msg.getResponse())) {
	            				listener.onWarning(parametersOut);
							}
	            			else if ("OK".equals(msg.getResponse())) {
    			            	listener.onSuccess(parametersOut);
	            			}
		            	} catch(Exception e) {
		            		// Any exception while parsing or dispatching the first reply ends here
		            		// with an "ERROR" message stored and onError called. That includes
		            		// exceptions from the login calls, the retry request or a listener
		            		// callback, so onError can follow another callback.
		            		ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
							msg.setMessage("ERROR");
							
							ParametersOut out = (ParametersOut)parametersOut;
			            	out.setMessage(msg);
							listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
		            	}
				    } catch(Exception e) {
				    	// Failures before the reply is parsed become error "-1" "Connection
				    	// error"; examples are reading the authentication object, a wrong
				    	// parameter type or the request itself.
				    	listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				    }
				}
			}
		}
	}
}
