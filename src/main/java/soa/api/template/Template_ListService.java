/*
 * Runs a remote call that lists templates and passes the parsed reply to a callback listener.
 * execute builds a GET URL from the authentication data and SERVICE, and adds each set input
 * parameter as an Extra. It sends the request through Utility and parses the JSON reply into
 * SimplifiedMessage. It then calls onError, onWarning or onSuccess on the listener according to
 * the reply's response field. An ERROR with code 1006 while a token is held triggers one re-login
 * and one retry. An AsyncCallbackListener gets the work on a separate thread; any other listener
 * gets it on the caller's thread.
 */
package soa.api.template;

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

public interface Template_ListService {
	/**
	 * SERVICE is also the last URL path segment in execute, so a request ends in
	 * ".../json/exec/<api>/soa.api.template.list".
	 */
	static public final String SERVICE = "soa.api.template.list";
		
	static public class NewInstance {
	    /**
	     * Creates a fresh Service and asks it for its input model; the cast holds because
	     * getParemetersInInstance sets ParametersIn as the implementation class.
	     */
	    static public ParametersIn getInputData() { 
	    	return (ParametersIn)getInstance().getParemetersInInstance(); 
	    }
		/**
		 * The implementation class name must be set before create, because create builds whatever
		 * class the factory was last told to use.
		 */
		static public IService getInstance() {
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		} 
		
		static public class Service implements IService {
			
			/**
			 * With an AsyncCallbackListener, a new single-thread pool runs the task, and shutdown
			 * right after submit still lets that task finish. Any other listener is called before
			 * this method returns. Exceptions reaching this catch are reported with code "-1".
			 */
			@Override
			public void execute(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener listener) {
				
				try {
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(auth, mapIn, listener);
					if (listener instanceof AsyncCallbackListener) {
					    ExecutorService executor = Executors.newFixedThreadPool(1);
					    executor.submit(connectionRunnable);
					    executor.shutdown();
					} else {
						connectionRunnable.execute();
					}
				} catch (Exception e) {
					listener.onError(new Error("-1", "Connection error"));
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
			 * Carries the authentication, input and listener of a single call, so the same work
			 * can run inline through execute or on a pool thread through run.
			 */
			public class ConnectionRunnable implements Runnable {
				
				/**
				 * Supplies the base URL, api name, token and login used for a re-login. The retry
				 * reads getToken again, so it picks up whatever the login call stored.
				 */
				private GeoQAuthenticate auth = null; 
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				
				/**
				 * Constructor
				 * @param p_auth GeoQAuthenticate
				 * @param p_mapIn ParametersIn
				 * @param listener ICallbackListener
				 */
				public ConnectionRunnable(GeoQAuthenticate p_auth, IServiceParametersIn p_mapIn, ICallbackListener listener) {
					this.auth = p_auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				} 
				
				/**
				 * Overridden to execute Runnable
				 */
				@Override
				public void run() {
					// Nothing on the pool thread waits for a result, so exceptions stop here;
					// execute already reports failures to the listener itself.
					try{
						execute();
					}catch(Exception e){}		
				}		

				/**
				 * Sends one request and at most one retry, and ends every handled path with at
				 * most one listener call.
				 */
				public void execute() throws Exception { 
					// Prepare output data
					IServiceParametersOutFactory.ServiceParametersOutFactory outFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					outFactory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut out = outFactory.create();
					try{
												
						// No separator is added after getURL, so the base must end with one; for
						// example, base "X/" and api "A" give
						// "X/json/exec/A/soa.api.template.list".
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Template_ListService.SERVICE;
						
						// The same list is sent with the first request and with the retry.
						ArrayList<Extra> extra = new ArrayList<Extra>();
						
						//add additional parameters into extra parameters
						
						if(p_mapIn.getParametersNames()!=null){
							
														
							// The extra key drops the "i_" prefix of the field name. For these
							// String fields the class check passes for any non-null value. Input
							// that is not a ParametersIn fails this cast and ends in the outer
							// "-1" error.
							if( ((ParametersIn)p_mapIn).getItems() != null &&
									 ((ParametersIn)p_mapIn).getItems().getClass().getName().equals("java.lang.String") )
										extra.add(new Extra("items", ((ParametersIn)p_mapIn).getItems().toString()));
								
														
							if( ((ParametersIn)p_mapIn).getSubType() != null &&
									 ((ParametersIn)p_mapIn).getSubType().getClass().getName().equals("java.lang.String") )
										extra.add(new Extra("subType", ((ParametersIn)p_mapIn).getSubType().toString()));
								
														
							if( ((ParametersIn)p_mapIn).getOffset() != null &&
									 ((ParametersIn)p_mapIn).getOffset().getClass().getName().equals("java.lang.String") )
										extra.add(new Extra("offset", ((ParametersIn)p_mapIn).getOffset().toString()));
								
														
							if( ((ParametersIn)p_mapIn).getType() != null &&
									 ((ParametersIn)p_mapIn).getType().getClass().getName().equals("java.lang.String") )
										extra.add(new Extra("type", ((ParametersIn)p_mapIn).getType().toString()));
								
	
						     
						}
						
						 
						Gson gson = new Gson();
						// The first request sits only inside the outer try, so a failure here is
						// reported as "-1" "Connection error".
						String response = Utility.getInstance().retrieveGetString(
										url,
										auth.getToken(),
										p_mapIn.isAsync(), 
										p_mapIn.getScheduled(), 
										p_mapIn.getTimeZone(), 
										p_mapIn.getExtraHeader(),
										extra);
						// A null reply gets a new SimplifiedMessage whose message text is "ERROR";
						// its code is whatever a new instance holds.
						if (response==null){
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut)out).setMessage(message);
							listener.onError(new Error(message.getMessageCode(), message.getMessage()));
							return;
						}
						try {
							// Gson returns null for an empty body, and the getResponse call below
							// then throws into the catch at the end. The same catch also covers
							// the re-login and the retry request.
							ParametersOut.SimplifiedMessage message = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)out).setMessage(message);
							// A response value other than ERROR, WARNING or OK, including null,
							// leads to no listener call.
							if("ERROR".equals(message.getResponse())){
								//On error code 1006 with a token, log in again and retry
								
								if("1006".equals(message.getMessageCode()) && auth.getToken()!=null){
									
									// relogin according to user type
									switch (auth.getUserType()) {
										case 1: auth.getLogin().loginAsApplication();
										break;
										
										case 2: auth.getLogin().loginAsUser();
										break;
										
										case 3: auth.getLogin().loginAsDevice();
										break;
										
										case 4: auth.getLogin().loginAsAnonymous();
										break;
									}

									//Try again with the new token
									String response2 = Utility.getInstance().retrieveGetString(
													url,
													auth.getToken(),
													p_mapIn.isAsync(), 
													p_mapIn.getScheduled(), 
													p_mapIn.getTimeZone(), 
													p_mapIn.getExtraHeader(),
													extra);		
									
									// If the retry returns null, it is reported as ERROR, the
									// same way as a null first response.
									if(response2!=null){
										// The retry reply is routed like the first one, except
										// that a second 1006 is reported rather than retried.
										try {
											message = gson.fromJson(response2, ParametersOut.SimplifiedMessage.class);
											
											((ParametersOut)out).setMessage(message);
											if("ERROR".equals(message.getResponse())){
												listener.onError(new Error(message.getMessageCode(), message.getMessage()));
											}else if("WARNING".equals(message.getResponse())){
												listener.onWarning(out);
											}else if("OK".equals(message.getResponse())){	
												listener.onSuccess(out);
											}

										} catch (Exception e) {
											message = new ParametersOut.SimplifiedMessage();
											message.setMessage("ERROR");
											((ParametersOut)out).setMessage(message);
											listener.onError(new Error(message.getMessageCode(), message.getMessage()));
										}
									}else{
										message = new ParametersOut.SimplifiedMessage();
										message.setMessage("ERROR");
										((ParametersOut)out).setMessage(message);
										listener.onError(new Error(message.getMessageCode(), message.getMessage()));
									}
									
																	
									
								}else{
									listener.onError(new Error(message.getMessageCode(), message.getMessage()));
								}
							}else if("WARNING".equals(message.getResponse())){
								listener.onWarning(out);
							}else if("OK".equals(message.getResponse())){	
								listener.onSuccess(out);
							}

						} catch (Exception e) {
							// Both a parse failure and an exception from the re-login or the retry
							// end here as an "ERROR" message, not as "-1".
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut)out).setMessage(message);
							listener.onError(new Error(message.getMessageCode(), message.getMessage()));
						}
						
						
					}catch(Exception e){			
						// Catches failures from URL building, the casts and the first request.
						listener.onError(new Error("-1", "Connection error"));
					}			
					

				}
								
			}
			
		}
	}
	
	
	/**
	 * Parameter in model
	 *
	 */
	 static public class ParametersIn implements IServiceParametersIn {
			/**
			 * Maps each field name to its type name for getParameterType; filled once when the
			 * class loads.
			 */
			private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
			
			static {
				m_hmTypes.put("i_items", "java.lang.String");
				m_hmTypes.put("i_subType", "java.lang.String");
				m_hmTypes.put("i_offset", "java.lang.String");
				m_hmTypes.put("i_type", "java.lang.String");
			}

			/**
			 * Lets a caller build the input and run it in one chain; each call creates a new
			 * Service.
			 */
			public void execute(GeoQAuthenticate auth, ICallbackListener listener) { NewInstance.getInstance().execute(auth, this, listener); } 			
			
			private String i_items = null;
			/**
			 * Parameter Getter
			 */
			public String getItems() { return i_items; } 
			
			/**
			 * Parameter Setter
			 * @param i_items String
			 */
			public ParametersIn setItems( String i_items ) { this.i_items = i_items; return this; } 
			
			
			
			private String i_subType = null;
			/**
			 * Parameter Getter
			 */
			public String getSubType() { return i_subType; } 
			
			/**
			 * Parameter Setter
			 * @param i_subType String
			 */
			public ParametersIn setSubType( String i_subType ) { this.i_subType = i_subType; return this; } 
			
			
			
			private String i_offset = null;
			/**
			 * Parameter Getter
			 */
			public String getOffset() { return i_offset; } 
			
			/**
			 * Parameter Setter
			 * @param i_offset String
			 */
			public ParametersIn setOffset( String i_offset ) { this.i_offset = i_offset; return this; } 
			
			
			
			private String i_type = null;
			/**
			 * Parameter Getter
			 */
			public String getType() { return i_type; } 
			
			/**
			 * Parameter Setter
			 * @param i_type String
			 */
			public ParametersIn setType( String i_type ) { this.i_type = i_type; return this; } 
			

			//Specific headers
			private boolean isAsync = false;
			/**
			 * These values are not used in the URL; they go to retrieveGetString as separate
			 * arguments on both the first request and the retry.
			 */
			private String scheduled = null;
			private String timezone = null;
			private String extra = null;
			
			/**
			 * Indicate service must be executed asynchronous
			 * @return this
			 */
			public ParametersIn withAsynchronousExecution(){ isAsync = true; return this; }
			/**
			 * Sets a crontab-style schedule for the job
			 * @param cron
			 * @return this
			 */
			public ParametersIn withScheduleCron(String cron){ scheduled = cron; return this; }
			/**
			 * Sets the time zone of the job
			 * Use it in combination with @see withScheduleCron method
			 * @param timezone
			 * @return this
			 */
			public ParametersIn withTimeZone(String timezone){ this.timezone = timezone; return this; }
			/**
			 * Adds extra information to the HTTP header of the request
			 * @param extra
			 * @return this
			 */
			public ParametersIn withExtra(String extra){ this.extra = extra; return this;}
			public boolean isAsync(){ return isAsync; }
			public String getScheduled(){ return scheduled; }
			public String getTimeZone(){ return timezone; }
			public String getExtraHeader(){ return extra; }

	        /**
	         * Position i in this array matches position i in getParametersTypes, and both match
	         * the keys of m_hmTypes.
	         */
	        @Override 
	        public String[] getParametersNames() { return new String[] { "i_items", "i_subType", "i_offset", "i_type" }; } 
	        
	        @Override
	        public String[] getParametersTypes() { return new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" }; } 
	        
	        /**
	         * Returns null for a name that is not one of the four keys.
	         */
	        @Override
	        public String getParameterType(String name) { return m_hmTypes != null ? m_hmTypes.get(name) : null; }
		}
	
	/**
	 * Parameter out model
	 *
	 */
	 static public class ParametersOut implements IServiceParametersOut {

			/**
			 * execute sets this before any onWarning or onSuccess call, so a listener reads the
			 * reply through getMessage.
			 */
			private SimplifiedMessage message = null;
			/**
			 * Object Getter
			 * @return SimplifiedMessage
			 */
			public SimplifiedMessage getMessage() { return message; } 
			
			/**
			 * Object Setter
			 * @param message SimplifiedMessage
			 */
			public void setMessage(SimplifiedMessage message) { this.message = message; } 

			/**
			 * Target of the Gson parse, which fills these fields from JSON keys of the same names.
			 * The response, code and text that execute checks come from getResponse,
			 * getMessageCode and getMessage inherited from Bean.
			 */
			static public class SimplifiedMessage extends Bean{		
							
				private String type = null;
				private Authenticate authenticate = null;
				/**
				 * Stays null when the reply has no "data" key.
				 */
				private List<Template> data = null;
				private String ticket = null;
				private Paging paging = null;
				
				/**
				 * Attribute
				 * @return type
				 */
				public String getType() { return type; }
				
				/**
				 * Set type's value
				 * @param type String
				 */
				public void setType(String type) { this.type = type; }
				
				/**
				 * Attribute
				 * @return authenticate
				 */
				public Authenticate getAuthenticate(){ return authenticate; }
				
				/**
				 * Set authenticate
				 * @param authenticate object
				 */
				public void setAuthenticate(Authenticate authenticate){ this.authenticate = authenticate; }
				
				/**
				 * Attribute
				 * @return data
				 */
				public List<Template> getData() { return data; }
				
				/**
				 * Set data's value
				 * @param data List<Template>
				 */
				public void setData(List<Template> data) { this.data = data; }
				
				/**
				 * Attribute
				 * @return ticket
				 */
				public String getTicket() { return ticket; }
				
				/**
				 * Set ticket's value
				 * @param ticket String
				 */
				public void setTicket(String ticket) { this.ticket = ticket; }
				
				/**
				 * Attribute
				 * @return paging
				 */
				public Paging getPaging(){ return paging; }
				
				/**
				 * Set paging
				 * @param paging object
				 */
				public void setPaging(Paging paging){ this.paging = paging; }
								
			}
		}
}
