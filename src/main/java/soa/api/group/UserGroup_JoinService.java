/*
 * Sends one call to the remote operation named by SERVICE and reports the outcome through an
 * ICallbackListener instead of a return value. A caller fills a ParametersIn with an id, a
 * resource id and optional async, cron, time zone and extra header settings, then calls execute.
 * NewInstance gets a Service from the service factory, and Service runs a ConnectionRunnable
 * either inline or on a one-thread pool, depending on the listener type. The runnable POSTs the
 * request, parses the JSON reply into a SimplifiedMessage and maps its response to onSuccess,
 * onWarning or onError. On error code 1006 it logs in again and retries once.
 */
package soa.api.group;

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

public interface UserGroup_JoinService {
	/**
	 * Appended after json/exec/<api>/ in the request path, so it selects which server operation
	 * the POST reaches.
	 */
	String SERVICE = "soa.api.group.join";

	/**
	 * Result holder passed to onSuccess and onWarning; ConnectionRunnable stores the parsed reply
	 * here, or a placeholder message on failure, before it calls the listener.
	 */
	public class ParametersOut implements IServiceParametersOut {
		private SimplifiedMessage message = null;


		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}

		/**
		 * Gson target for the reply body: these fields plus those inherited from Bean, which
		 * supply the response, message code and message read below. A JSON key fills the field of
		 * the same name, and absent keys leave fields null.
		 */
		public static class SimplifiedMessage extends Bean {
			private String type = null;
			private Authenticate authenticate = null;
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

	public class ParametersIn implements IServiceParametersIn {
		/**
		 * Name-to-type table read by getParameterType; it is static, so every instance shares it,
		 * and the static block fills it once.
		 */
		private static HashMap<String,String> m_hmTypes = new HashMap<String,String>();
		/**
		 * Delivery options handed unchanged to retrievePostString; they stay false or null unless
		 * the matching with... method is called.
		 */
		private boolean isAsync = false;
	    private String scheduled = null;
	    private String timezone = null;
	    private String extra = null;
    
		/**
		 * i_id is sent as an extra named "id", while i_resourceId becomes the last segment of the
		 * URL path.
		 */
		private String i_id = null;
		private String i_resourceId = null;

		/**
		 * Static data type mapping - type namespace resolution
		 */
		static {
			m_hmTypes.put("i_id","java.lang.String");
			m_hmTypes.put("i_resourceId","java.lang.String");
		}
    
		/**
		 * Shortcut that gets a new Service from the factory and runs it with this object as input,
		 * so all results arrive through the listener.
		 */
		public void execute (com.pelmerex.GeoQAuthenticate authenticate, com.pelmerex.ICallbackListener listener) {
	    	NewInstance.getInstance().execute(authenticate, this, listener); 
	    }
		
		public ParametersIn() {
			//default constructor
		}

		@Override
		public String getParameterType(String parameterNameIn) {			
			// Any name other than the two keys registered above yields null.
			return m_hmTypes != null ? m_hmTypes.get(parameterNameIn) : null;
		}
		
		@Override
		public String[] getParametersNames() {
			// Kept in step with getParametersTypes and the static map; a new parameter has to be
			// added in all three.
			return new String[] {"i_id","i_resourceId"};
		}

		@Override
		public String[] getParametersTypes() {
			return new String[] {"java.lang.String","java.lang.String"};
		}

	    /**
	     * Each option setter returns this so calls chain, e.g.
	     * setId(x).withAsynchronousExecution().withTimeZone(z).
	     */
	    public ParametersIn withAsynchronousExecution() {
	        this.isAsync = true;
	        return this;
	    }

	    public ParametersIn withScheduleCron(String scheduleInStandardCron) {
	        this.scheduled = scheduleInStandardCron;
	        return this;
	    }

	    public ParametersIn withTimeZone(String timeZone) {
	        this.timezone = timeZone;
	        return this;
	    }

	    public ParametersIn withExtra(String extra) {
	        this.extra = extra;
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

	    public String getId() {
	    	return i_id;
	    }

	    /**
	     * Returns this rather than void so it chains with the with... options.
	     */
	    public ParametersIn setId(String i_id) {
	    	this.i_id = i_id;
	        return this;
	    }

	    public String getResourceId() {
	    	return i_resourceId;
	    }

	    public ParametersIn setResourceId(String i_resourceId) {
	    	this.i_resourceId = i_resourceId;
	        return this;
	    }

	}

	public class NewInstance {
		/**
		 * Builds the empty input through the parameters-in factory; the cast relies on that
		 * factory creating the class named in getParemetersInInstance.
		 */
		public static ParametersIn getInputData() {
			return (ParametersIn)getInstance().getParemetersInInstance();
		}

	  	/**
	  	 * Sets the Service class name on the factory singleton before create(), so create() has
	  	 * the implementation to build.
	  	 */
	  	public static IService getInstance() {
			IServiceFactory.ServiceFactory f = IServiceFactory.ServiceFactory.getInstance();
			f.setImplementationClassName(Service.class.getName());
			return f.create();
		}

		public static class Service implements IService {
			public Service() {
				//default constructor
			}

			/**
			 * An AsyncCallbackListener gets a new single-thread pool for this call; any other
			 * listener runs the request on the caller's thread, which blocks until the callbacks
			 * return.
			 */
			public void execute(com.pelmerex.GeoQAuthenticate auth, IServiceParametersIn p_mapIn, com.pelmerex.ICallbackListener listener) {
				try {
		            ConnectionRunnable connection = new ConnectionRunnable(auth, p_mapIn, listener);
		            if (listener instanceof com.pelmerex.AsyncCallbackListener) {
		                ExecutorService executor = Executors.newFixedThreadPool(1);
			            executor.submit(connection);
			            // shutdown lets the submitted task finish but accepts no more, so the
			            // pool's thread ends after this one request.
			            executor.shutdown();
		            }
		            else connection.execute();
		        } catch (Exception ex) {
		        	// On the async path only setup failures reach here, because run() drops
		        	// exceptions raised inside the pooled task.
		        	listener.onError(new com.pelmerex.Error("-1", "Connection error"));
		        }
			}

			/**
			 * Same factory pattern as getInstance, naming ParametersIn here and ParametersOut
			 * below as the class to create.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory f = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				f.setImplementationClassName(ParametersIn.class.getName());
				return f.create();
			}
			
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory f = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				f.setImplementationClassName(ParametersOut.class.getName());
				return f.create();
			}

		    /**
		     * Holds one request's auth, input and listener, set in the constructor; a new instance
		     * is built for each execute call.
		     */
		    public class ConnectionRunnable implements Runnable {
		    	private GeoQAuthenticate auth = null;
		    	private IServiceParametersIn p_mapIn = null;
		    	private ICallbackListener listener = null;

		    	public ConnectionRunnable(GeoQAuthenticate p_auth, IServiceParametersIn p_mapIn, ICallbackListener p_listener) {
		    		auth = p_auth;
		    		this.p_mapIn = p_mapIn;
		    		listener = p_listener;
		    	}

		        /**
		         * Pool entry point: an exception escaping execute is dropped here with no listener
		         * call, while on the inline path it reaches Service.execute instead.
		         */
		        public void run() {
		        	try {
		        		execute();
		        	}
		        	catch(Exception ex) {
		        		//connection error
		        	}
		        }

		        /**
		         * Builds the URL and extras from the input, POSTs, and turns the reply into a
		         * listener call; a 1006 error with a token present triggers one login and one
		         * repeat POST with the same URL and extras.
		         */
		        public void execute() throws Exception  {
		        	IServiceParametersOutFactory.ServiceParametersOutFactory ifactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					ifactory.setImplementationClassName(ParametersOut.class.getName());
					// Created first so that every branch below, including the failure ones, can
					// store its message in it.
					IServiceParametersOut outToImplementation = ifactory.create();

		        	try {
		        		// With getURL() "U", getApi() "A" and resource id "r7", the final URL is
		        		// "Ujson/exec/A/soa.api.group.join/r7"; no separator is added before json,
		        		// so getURL must supply its own.
		        		String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
		        		ArrayList<Extra> extra = new ArrayList<Extra>();
		        		// Id and resource id are read only when p_mapIn is non-null, and the casts
		        		// assume it is this service's ParametersIn.
		        		if ((p_mapIn!= null) && (p_mapIn.getParametersNames() != null)) {
		        		    // A non-null id becomes one Extra named "id"; a null id leaves the
		        		    // list empty.
		        		    if ((((ParametersIn)p_mapIn).getId() != null) && ( ((ParametersIn)p_mapIn).getId().getClass().getName().equals("java.lang.String"))) {
		        	    		extra.add(new Extra("id",  ((ParametersIn)p_mapIn).getId().toString()));
		        		    }

		        		    if ((((ParametersIn)p_mapIn).getResourceId() != null)) {
		        		    	url = url + "/" + ((ParametersIn)p_mapIn).getResourceId().toString()	;
		        		    }
		        		}
			            Gson gson = new Gson();
			            // p_mapIn is dereferenced here outside the null check above, so a null
			            // input throws and ends in the outer catch as the "-1" error.
			            String jsonString = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);

			            // A null body is reported without parsing: a fresh message whose message
			            // text is "ERROR" and whose code is whatever Bean starts with.
			            if (jsonString == null) {
		            		ParametersOut.SimplifiedMessage m = new ParametersOut.SimplifiedMessage();
		            		m.setMessage("ERROR");
		            		((ParametersOut)outToImplementation).setMessage(m);
		            		listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
			            }
			            else {
			            	try {
			            		
			            		// If Gson throws on the body, or returns null so that getResponse
			            		// throws, the catch at the end of this block reports the
			            		// placeholder error.
			            		ParametersOut.SimplifiedMessage simplifiedMessage = gson.fromJson(jsonString, ParametersOut.SimplifiedMessage.class);	            		
			            		((ParametersOut)outToImplementation).setMessage(simplifiedMessage);

			            		// Response values are compared as exact strings; a value other
			            		// than ERROR, WARNING or OK, including null, triggers no listener
			            		// call.
			            		if ("ERROR".equals(simplifiedMessage.getResponse())) {
				            		boolean process = false;
				            		// Retrying happens only for code 1006 while auth holds a
				            		// token; any other error code, or no token, goes straight to
				            		// onError.
				            		if ("1006".equals(simplifiedMessage.getMessageCode())) {
				            			if (auth.getToken() != null) {
						            		int type = auth.getUserType();
						            		// The user type picks the login call, e.g. 2 runs
						            		// loginAsUser; a type outside 1–4 skips login but
						            		// still sets process, so the request repeats with the
						            		// current token.
						            		switch (type) {
									            case 1: auth.getLogin().loginAsApplication(); break;
									            case 2: auth.getLogin().loginAsUser(); break;
									            case 3: auth.getLogin().loginAsDevice(); break;
									            case 4: auth.getLogin().loginAsAnonymous(); break;
									        }
						            		process = true;
						            	}
				            		}

				            		if (process) {
					            		// Second and last attempt, with the same URL and extras
					            		// and the token read from auth again after the login call;
					            		// a repeated 1006 here goes to onError without another
					            		// retry.
					            		jsonString = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);

						            	// If the retry returns null, a placeholder error is reported.
						            	if (jsonString != null) {
						            		// The retried reply is parsed and dispatched with the
						            		// same ERROR, WARNING and OK mapping as the first one.
						            		try {
						            			simplifiedMessage = gson.fromJson(jsonString, ParametersOut.SimplifiedMessage.class);
							            		((ParametersOut)outToImplementation).setMessage(simplifiedMessage);

							            		if ("ERROR".equals(simplifiedMessage.getResponse())) {
						        		    		listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
						        		    	}
						        		    	else if ("WARNING".equals(simplifiedMessage.getResponse())) {
						        		    		listener.onWarning(outToImplementation);
						        		    	}
						        		    	else if ("OK".equals(simplifiedMessage.getResponse())) {
						        		    		listener.onSuccess(outToImplementation);
						        		    	}
						        		    }
						        		    catch(Exception ex) {
						        		    	ParametersOut.SimplifiedMessage m = new ParametersOut.SimplifiedMessage();
						        		    	m.setMessage("ERROR");
					        		    		((ParametersOut)outToImplementation).setMessage(m);
					        		    		listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
						        		    }
						        	    }
						        	    else {
						        	    	ParametersOut.SimplifiedMessage m = new ParametersOut.SimplifiedMessage();
						        	    	m.setMessage("ERROR");
						        	    	((ParametersOut)outToImplementation).setMessage(m);
						        	    	listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
						        	    }
				            		}
						        	else {
						        		// Error that is not retried: the server's own code and
						        		// message go to the listener.
						        		listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
						        	}
			            		}
			            		else if ("WARNING".equals(simplifiedMessage.getResponse())) {
		        		    		listener.onWarning(outToImplementation);
		        		    	}
		        		    	else if ("OK".equals(simplifiedMessage.getResponse())) {
		        		    		listener.onSuccess(outToImplementation);
		        		    	}
			            	}
			            	catch(Exception exSimplifiedMessage) {
			            		// Catches parse failures and also exceptions thrown by onSuccess,
			            		// onWarning or onError in the block above, so a throwing callback
			            		// is followed by this onError.
			            		ParametersOut.SimplifiedMessage m = new ParametersOut.SimplifiedMessage();
			            		m.setMessage("ERROR");
			            		((ParametersOut)outToImplementation).setMessage(m);
			            		listener.onError(new com.pelmerex.Error(m.getMessageCode(), m.getMessage()));
			            	}
			            }
		        	}catch(Exception ex) {
		        		// Catches failures while building the URL or sending, such as a null auth
		        		// or input, and reports the fixed "-1" code.
		        		listener.onError(new com.pelmerex.Error("-1", "Connection error"));
		        	}
		        }
		    }
		}
	}
}
