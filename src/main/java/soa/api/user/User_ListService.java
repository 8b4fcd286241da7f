/*
 * Client side of the remote service soa.api.user.list, taking three optional string parameters:
 * items, offset and accounts. A caller fills ParametersIn and calls its execute method, which
 * passes the object to a Service from NewInstance. That Service runs a ConnectionRunnable on a
 * one-thread executor for an AsyncCallbackListener, or else on the caller's thread. The runnable
 * builds an Extra list from the non-null parameters, fetches the reply with the connection's
 * token, parses it with Gson into a SimplifiedMessage held by ParametersOut and calls onSuccess,
 * onWarning or onError. Message code 1006, when a token was sent, causes a new login by user type
 * and one repeat of the request.
 */
package soa.api.user;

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

/**
 * Bundles the service name with its input, output and runner types.
 */
public interface User_ListService {
	/**
	 * Used as the last URL segment, after "json/exec/" and the API name, to choose the remote
	 * service.
	 */
	String SERVICE = "soa.api.user.list";
	
	/**
	 * Chainable input holder: each setter and with-method returns this, and fields left null are
	 * not sent.
	 */
	class ParametersIn implements IServiceParametersIn {

		/**
		 * Static type table shared by all instances, keyed by the i_-prefixed field names that
		 * getParametersNames also returns.
		 */
		private static HashMap<String,String> m_hmTypes = new HashMap<String, String>();
		static {
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_offset", "java.lang.String");
			m_hmTypes.put("i_accounts", "java.lang.String");
			
		}
		
		 
		/**
		 * Sent to the server as a request flag only; whether the call runs on another thread is
		 * decided by the listener type.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		private String i_items = null;
		private String i_offset = null;
		private String i_accounts = null;
		
		/**
		 * Each call obtains a new Service through NewInstance and passes this holder to it.
		 */
		public void execute (GeoQAuthenticate proConnection,ICallbackListener listener) {
			NewInstance.getInstance().execute(proConnection,this, listener); 
		}

	   
		@Override
		public String getParameterType(String property) {
			if(m_hmTypes!=null)
			   return m_hmTypes.get(property);
			else
				return null;
		}
		@Override
		public String[] getParametersNames() { 
			// Same order as getParametersTypes, so the two arrays line up index by index; each
			// call builds a new array.
			String[] arrFormFields = new String[]{
				  "i_items",
				  "i_offset",
				  "i_accounts"
			};
		   return arrFormFields;
		}
		
		@Override
		public String[] getParametersTypes() { 
			String[] arrFormFields = new String[]{
				  "java.lang.String",
				  "java.lang.String",
				  "java.lang.String"
			};
		   return arrFormFields;
		}
		
		public ParametersIn withAsynchronousExecution(){
			isAsync = true;
			return this;
		}
		
		/**
		 * The cron string goes unchanged to retrieveGetString; nothing here checks it.
		 */
		public ParametersIn withScheduleCron (String cron){
			scheduled = cron;
			return this;
		}
		
		public ParametersIn withTimeZone(String timezone){
			this.timezone = timezone;
			return this;
		}
		
		/**
		 * Stored for getExtraHeader, which supplies the request's extra header argument.
		 */
		public ParametersIn withExtra(String extra){
			this.extra = extra;
			return this;
		}
		
		@Override
		public boolean isAsync() {
			return isAsync;
		}

		@Override
		public String getScheduled() {
			return scheduled;
		}
		
		@Override
		public String getTimeZone() {
			return timezone;
		}
		
		@Override
		public String getExtraHeader() {
			return extra;
		}
		
		 
		public String getItems() {
			return i_items;
		}

		/**
		 * Null keeps items out of the parameter list.
		 */
		public ParametersIn setItems(String i_items) {
			this.i_items = i_items;
			return this;
		}
	   
		 
		/**
		 * Start record offset for paging.
		 * 
		 */
		public String getOffset() {
			return i_offset;
		}

		/**
		 * The offset stays a string and is not parsed here, so any text reaches the server as
		 * given.
		 */
		public ParametersIn setOffset(String i_offset) {
			this.i_offset = i_offset;
			return this;
		}
	   
		 
		public String getAccounts() {
			return i_accounts;
		}

		/**
		 * Null keeps accounts out of the parameter list; when set, it is sent under the name
		 * "accounts".
		 */
		public ParametersIn setAccounts(String i_accounts) {
			this.i_accounts = i_accounts;
			return this;
		}
	   
		 
	}
	
	/**
	 * Keeps only the latest parsed reply, so after a repeated request it holds the reply to the
	 * repeat.
	 */
	class ParametersOut implements IServiceParametersOut {

		private SimplifiedMessage message = null;
		
		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}
		 
		
		/**
		 * Gson fills these fields from JSON keys with the same names; getResponse, getMessageCode
		 * and getMessage, used by execute, come from Bean.
		 */
		public static class SimplifiedMessage extends Bean {  
			private String type = null;
			// authenticate
			private Authenticate authenticate = null;
			// data
			private List<Account> data = null;
			// ticket
			private String ticket = null;
			// paging
			private Paging paging = null;
		 	
			public String getType(){
				return type;
			}
		
			public void setType(String type){
				this.type = type;
			}
		 	
			/**
			 * Authentication
			 */
			public Authenticate getAuthenticate(){
				return authenticate;
			}
		
			public void setAuthenticate(Authenticate authenticate){
				this.authenticate = authenticate;
			}
		 	
			/**
			 * Returned data
			 */
			public List<Account> getData(){
				return data;
			}
		
			public void setData(List<Account> data){
				this.data = data;
			}
		 	
			/**
			 * Processing ticket
			 */
			public String getTicket(){
				return ticket;
			}
		
			public void setTicket(String ticket){
				this.ticket = ticket;
			}
		 	
			/**
			 * Paging
			 */
			public Paging getPaging(){
				return paging;
			}
		
			public void setPaging(Paging paging){
				this.paging = paging;
			}
		 	
	    }
	}
	
	class NewInstance{
		public static IService getInstance(){
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			// Naming Service just before create makes the factory build this file's
			// implementation.
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}
	   
		public static ParametersIn getInputData(){
			// Safe to cast since getParemetersInInstance asks the factory for ParametersIn.
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
	   
		public static class Service implements IService{
		
			@Override
			public void execute  (GeoQAuthenticate proConnection,IServiceParametersIn mapIn,ICallbackListener listener){
				try{
					ConnectionRunnable runnable = new ConnectionRunnable(proConnection,mapIn,listener);
				 
					// For an AsyncCallbackListener a one-thread pool is made per call; after
					// shutdown the queued task still finishes, and this method returns without
					// waiting.
					if(listener instanceof AsyncCallbackListener){
							ExecutorService executorService = Executors.newFixedThreadPool(1); 
							executorService.submit(runnable);
							executorService.shutdown();
					}else{ 
						 // Other listeners run the request on the calling thread, and their
						 // callbacks happen before this method returns.
						 runnable.execute();
					}
				}catch(Exception e){
					// Catches failures while setting up the runnable or its output holder; errors
					// during the request are handled inside ConnectionRunnable.execute.
					listener.onError(new Error("-1","Connection error"));
				}
			}
			 
			/**
			 * Captures connection, input and listener so the work can run on a pool thread through
			 * run or inline through execute.
			 */
			public class ConnectionRunnable implements Runnable{
				private GeoQAuthenticate auth= null;
				private IServiceParametersIn p_mapIn = null;
				
				private ICallbackListener listener = null;
				
				public ConnectionRunnable(GeoQAuthenticate proConnection,IServiceParametersIn mapIn,ICallbackListener listener){
					auth = proConnection;
					p_mapIn = mapIn;
					this.listener = listener;
				}
				
				@Override
				public void run() {
					// Exceptions leaving execute are swallowed, so on a pool thread the listener
					// learns only what execute reports.
					try{
						execute();
					}catch(Exception ex){
						
					}
				}
				
				public void execute() throws Exception{
				    // Becomes true only on the token-error branch and then causes a single repeat.
				    boolean isTokenError = false;
					
					IServiceParametersOutFactory.ServiceParametersOutFactory outFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					outFactory.setImplementationClassName(ParametersOut.class.getName());
					// A single holder serves the whole call; every callback receives this same
					// object.
					IServiceParametersOut out = outFactory.create();
					
					try{
						// getURL is joined without an added separator, so a base ending in a slash
						// and API v give base + "json/exec/v/soa.api.user.list".
						String serviceUrl = auth.getURL() + "json/exec/"+auth.getApi()+"/"+SERVICE;		
						// Filled in the order items, offset, accounts, and only with values that
						// are set.
						ArrayList<Extra> list = new ArrayList<Extra>();
						
						// Never null for ParametersIn; another input type fails at the casts
						// below, and the outer catch reports that as code -1.
						if(p_mapIn.getParametersNames() !=null){
						 
							if(((ParametersIn)p_mapIn).getItems()!=null){
								String className = ((ParametersIn)p_mapIn).getItems().getClass().getName(); 
								// The getter returns a String, so every non-null value passes; the
								// name sent has no i_ prefix.
								if(className.equals("java.lang.String")){
									list.add(new Extra("items",((ParametersIn)p_mapIn).getItems().toString())); 
								}	 
							}
		 	
						 
							if(((ParametersIn)p_mapIn).getOffset()!=null){
								String className = ((ParametersIn)p_mapIn).getOffset().getClass().getName(); 
								if(className.equals("java.lang.String")){
									list.add(new Extra("offset",((ParametersIn)p_mapIn).getOffset().toString())); 
								}	 
							}
		 	
						 
							if(((ParametersIn)p_mapIn).getAccounts()!=null){
								String className = ((ParametersIn)p_mapIn).getAccounts().getClass().getName(); 
								if(className.equals("java.lang.String")){
									list.add(new Extra("accounts",((ParametersIn)p_mapIn).getAccounts().toString())); 
								}	 
							}
		 	
						}
						 			 
						Gson gson = new Gson();
						
						// The same URL, flags and parameter list are used again if the request has
						// to be repeated.
						String returnData = Utility.getInstance().retrieveGetString(serviceUrl,auth.getToken(),p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(),list);
						if(returnData!=null){
							try{
								// An empty reply string makes Gson return null, so getResponse
								// below throws and the catch reports an error.
								ParametersOut.SimplifiedMessage message = gson.fromJson(returnData, ParametersOut.SimplifiedMessage.class);
								((ParametersOut)out).setMessage(message);
								
								// A response value outside ERROR, WARNING and OK produces no
								// callback.
								if("ERROR".equals(message.getResponse())){
									// Without a token, code 1006 is treated like any other error
									// and reported through onError.
									if("1006".equals(message.getMessageCode()) && auth.getToken()!=null){ 
										//token error, get new token
										int userType = auth.getUserType();
										// Types 1 to 4 select the login method; for any other type
										// no login happens, but the request is repeated anyway
										// with the current token.
										switch (userType) {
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
										}
										// The listener has not been called for this reply; it
										// hears only the outcome of the repeat.
										isTokenError = true;
									}else{
										listener.onError(new Error(message.getMessageCode(),message.getMessage()));
									}
								}else if("WARNING".equals(message.getResponse())){
								  listener.onWarning(out);
								}else if("OK".equals(message.getResponse())){
								  listener.onSuccess(out);
								}
								
								if(isTokenError){
									// auth.getToken() is read again here so that a token set by
									// the login above is used; a second 1006 goes to onError and
									// is not repeated.
									returnData = Utility.getInstance().retrieveGetString(serviceUrl,auth.getToken(),p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(),list);	
									// If the repeat returns null, it is reported as an error.
									if(returnData!=null){
									 	try{
											ParametersOut.SimplifiedMessage retryMessage = gson.fromJson(returnData, ParametersOut.SimplifiedMessage.class);
											((ParametersOut)out).setMessage(retryMessage);
											if("ERROR".equals(retryMessage.getResponse())){
												listener.onError(new Error(retryMessage.getMessageCode(),retryMessage.getMessage()));
											}else if("WARNING".equals(retryMessage.getResponse())){
											  listener.onWarning(out);
											}else if("OK".equals(retryMessage.getResponse())){
											  listener.onSuccess(out);
											}
										}catch(Exception e){
											try{
											  // An unparseable repeated reply yields a new message
											  // with text ERROR, stored in out and passed to
											  // onError; if that step throws, code -1 is reported.
											  ParametersOut.SimplifiedMessage errorMessage = new ParametersOut.SimplifiedMessage();
											  errorMessage.setMessage("ERROR");
											  ((ParametersOut)out).setMessage(errorMessage);
											  listener.onError(new Error(errorMessage.getMessageCode(),errorMessage.getMessage()));
											}catch(Exception ex){
											  listener.onError(new Error("-1","Connection error"));	
											}
										}
									}else{
										ParametersOut.SimplifiedMessage errorMessage = new ParametersOut.SimplifiedMessage();
										errorMessage.setMessage("ERROR");
										((ParametersOut)out).setMessage(errorMessage);
										listener.onError(new Error(errorMessage.getMessageCode(),errorMessage.getMessage()));
									}
								}
								
							}catch(Exception e){
								// Also reached when a callback above throws, so a failing
								// onSuccess or onWarning is followed by onError.
								try{
								  ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
								  message.setMessage("ERROR");
								  ((ParametersOut)out).setMessage(message);
								  listener.onError(new Error(message.getMessageCode(),message.getMessage()));
								}catch(Exception ex){
								  listener.onError(new Error("-1","Connection error"));	
								}
							}
		 	
						}else{
							// A null reply skips parsing; out gets a new message marked ERROR, and
							// onError follows.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut)out).setMessage(message);
							listener.onError(new Error(message.getMessageCode(),message.getMessage()));
						}
					}catch(Exception e){
						// Failures in building the URL, the casts or the request call end here as
						// code -1 with a fixed text.
						listener.onError(new Error("-1","Connection error"));
					}
				}
			}
		 
			@Override
			public IServiceParametersIn getParemetersInInstance() { 
				IServiceParametersInFactory.ServiceParametersInFactory factory= IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				// Made in the same way as the holder ConnectionRunnable.execute creates for its
				// replies.
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			
		}
	}
}
