/*
 * Client side of the remote service soa.api.user.list-in-group. ParametersIn gathers three
 * optional string parameters (items, groupId, offset) and some execution options, and its execute
 * method hands itself to a Service built through NewInstance. Service runs a ConnectionRunnable,
 * either on a one-thread executor or on the caller's thread, depending on the listener's type. The
 * runnable turns every non-null parameter into an Extra, fetches the reply string through Utility
 * with the connection's token, parses it with Gson into SimplifiedMessage and reports through the
 * listener. On message code 1006 with a token present, it logs in again by user type and sends the
 * request once more.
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
 * Groups the input, output and execution types of one remote call under the service name held in
 * SERVICE.
 */
public interface User_ListInGroupService {
	/**
	 * Appended to the request URL after the API segment, so this string decides which remote
	 * service is called.
	 */
	String SERVICE = "soa.api.user.list-in-group";
	
	/**
	 * Mutable holder whose setters and with-methods return this so calls can chain; each field
	 * stays null until set, and null parameters are left out of the request.
	 */
	class ParametersIn implements IServiceParametersIn {

		/**
		 * Static and shared by every instance; maps each i_-prefixed field name to its type name
		 * and holds the same three names that getParametersNames lists.
		 */
		private static HashMap<String,String> m_hmTypes = new HashMap<String, String>();
		static {
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_groupId", "java.lang.String");
			m_hmTypes.put("i_offset", "java.lang.String");
			
		}
		
		 
		/**
		 * Forwarded to retrieveGetString only; the thread a call runs on depends on the listener
		 * type in Service.execute, not on this flag.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		private String i_items = null;
		private String i_groupId = null;
		private String i_offset = null;
		
		/**
		 * Builds a Service through NewInstance on every call and passes this object in; with an
		 * AsyncCallbackListener it returns before any reply arrives.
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
			// Parallel to getParametersTypes: entry i of both arrays describes the same field, and
			// a new array is made on each call.
			String[] arrFormFields = new String[]{
				  "i_items",
				  "i_groupId",
				  "i_offset"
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
		 * Cron expression passed unchanged to the request; its format is not checked on this side.
		 */
		public ParametersIn withScheduleCron (String cron){
			scheduled = cron;
			return this;
		}
		
		public ParametersIn withTimeZone(String timezone){
			this.timezone = timezone;
			return this;
		}
		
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
		
		/**
		 * Returns the value set by withExtra, which the request receives as its extra header
		 * argument.
		 */
		@Override
		public String getExtraHeader() {
			return extra;
		}
		
		 
		public String getItems() {
			return i_items;
		}

		/**
		 * Passing null leaves the items parameter out of the request.
		 */
		public ParametersIn setItems(String i_items) {
			this.i_items = i_items;
			return this;
		}
	   
		/**
		 * Group Id, to get all users assigned the same group
		 * 
		 */
		public String getGroupId() {
			return i_groupId;
		}

		public ParametersIn setGroupId(String i_groupId) {
			this.i_groupId = i_groupId;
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
		 * Kept as a string and sent unchanged; no numeric check happens here, so "20" and "abc"
		 * both go to the server.
		 */
		public ParametersIn setOffset(String i_offset) {
			this.i_offset = i_offset;
			return this;
		}
	   
		 
	}
	
	/**
	 * Holds the last parsed reply; after a repeated request, the message here is the second reply,
	 * not the first.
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
		 * Filled by Gson from the reply JSON, which matches keys to these field names; the
		 * response, message code and message used in execute are inherited from Bean.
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
			// The implementation class is set right before create, so the factory builds this
			// file's Service.
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}
	   
		public static ParametersIn getInputData(){
			// The cast holds because Service.getParemetersInInstance names ParametersIn as the
			// class to create.
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
	   
		public static class Service implements IService{
		
			@Override
			public void execute  (GeoQAuthenticate proConnection,IServiceParametersIn mapIn,ICallbackListener listener){
				try{
					ConnectionRunnable runnable = new ConnectionRunnable(proConnection,mapIn,listener);
				 
					// An async listener gets its own one-thread pool per call; shutdown still lets
					// the submitted task run to its end, so the caller returns at once.
					if(listener instanceof AsyncCallbackListener){
							ExecutorService executorService = Executors.newFixedThreadPool(1); 
							executorService.submit(runnable);
							executorService.shutdown();
					}else{ 
						 // Synchronous listeners are called back on this thread before execute
						 // returns.
						 runnable.execute();
					}
				}catch(Exception e){
					// Reached when building the runnable or the output holder throws; failures
					// inside the request itself are reported by ConnectionRunnable.execute.
					listener.onError(new Error("-1","Connection error"));
				}
			}
			 
			/**
			 * Carries one call's connection, input and listener, so the same work can run from run
			 * on a pool thread or from execute directly.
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
					// Anything escaping execute is dropped here, so on the pool thread the
					// listener hears only what execute reports itself.
					try{
						execute();
					}catch(Exception ex){
						
					}
				}
				
				public void execute() throws Exception{
				    // Set only on the token-error branch; it makes the request repeat exactly
				    // once.
				    boolean isTokenError = false;
					
					IServiceParametersOutFactory.ServiceParametersOutFactory outFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					outFactory.setImplementationClassName(ParametersOut.class.getName());
					// One holder per call: the same object goes to each listener callback and
					// receives each parsed reply.
					IServiceParametersOut out = outFactory.create();
					
					try{
						// No separator is added after getURL, so a base ending in a slash with API
						// segment v gives base + "json/exec/v/soa.api.user.list-in-group".
						String serviceUrl = auth.getURL() + "json/exec/"+auth.getApi()+"/"+SERVICE;		
						// Parameters are added in a fixed order (items, groupId, offset), and
						// unset ones are skipped.
						ArrayList<Extra> list = new ArrayList<Extra>();
						
						// For ParametersIn the names array is never null; a different input type
						// makes the casts below throw ClassCastException, which the outer catch
						// reports with code -1.
						if(p_mapIn.getParametersNames() !=null){
						 
							if(((ParametersIn)p_mapIn).getItems()!=null){
								String className = ((ParametersIn)p_mapIn).getItems().getClass().getName(); 
								// The field is declared as String, so this check passes for every
								// non-null value; the parameter name sent drops the i_ prefix.
								if(className.equals("java.lang.String")){
									list.add(new Extra("items",((ParametersIn)p_mapIn).getItems().toString())); 
								}	 
							}
		 	
						 
							if(((ParametersIn)p_mapIn).getGroupId()!=null){
								String className = ((ParametersIn)p_mapIn).getGroupId().getClass().getName(); 
								if(className.equals("java.lang.String")){
									list.add(new Extra("groupId",((ParametersIn)p_mapIn).getGroupId().toString())); 
								}	 
							}
		 	
						 
							if(((ParametersIn)p_mapIn).getOffset()!=null){
								String className = ((ParametersIn)p_mapIn).getOffset().getClass().getName(); 
								if(className.equals("java.lang.String")){
									list.add(new Extra("offset",((ParametersIn)p_mapIn).getOffset().toString())); 
								}	 
							}
		 	
						}
						 			 
						Gson gson = new Gson();
						
						String returnData = Utility.getInstance().retrieveGetString(serviceUrl,auth.getToken(),p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(),list);
						if(returnData!=null){
							try{
								// Gson returns null for empty input; the getResponse call that
								// follows then throws, and the catch below turns that into an
								// error callback.
								ParametersOut.SimplifiedMessage message = gson.fromJson(returnData, ParametersOut.SimplifiedMessage.class);
								((ParametersOut)out).setMessage(message);
								
								// A response other than ERROR, WARNING or OK leads to no callback
								// at all.
								if("ERROR".equals(message.getResponse())){
									// A new login happens only when a token was sent; without one,
									// code 1006 goes to onError like any other error.
									if("1006".equals(message.getMessageCode()) && auth.getToken()!=null){ 
										//token error, get new token
										int userType = auth.getUserType();
										// User types 1 to 4 choose the login kind; any other value
										// skips login, yet the request is still repeated with the
										// current token.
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
										// No callback has been made for this reply, so the
										// listener hears only the outcome of the repeated request.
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
									// The token is read again here, after the login above may have
									// changed it; a second 1006 goes straight to onError with no
									// further repeat.
									returnData = Utility.getInstance().retrieveGetString(serviceUrl,auth.getToken(),p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(),list);	
									// A null retry reply is reported as an error, like a null first
									// reply.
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
											  // If the repeated reply cannot be parsed, out gets a
											  // new message whose text is ERROR and its fields
											  // feed onError; if that step throws, code -1 is
											  // reported instead.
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
								try{
								  // Covers parse failures and exceptions thrown from the callbacks
								  // above, so a throwing onSuccess also leads to onError.
								  ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
								  message.setMessage("ERROR");
								  ((ParametersOut)out).setMessage(message);
								  listener.onError(new Error(message.getMessageCode(),message.getMessage()));
								}catch(Exception ex){
								  listener.onError(new Error("-1","Connection error"));	
								}
							}
		 	
						}else{
							// Without any reply no parsing is tried; out still gets a fresh
							// message marked ERROR before onError is called.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut)out).setMessage(message);
							listener.onError(new Error(message.getMessageCode(),message.getMessage()));
						}
					}catch(Exception e){
						// Catches failures in building the URL, in the casts or in the request
						// call, and reports code -1 with a fixed text.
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
				// Built the same way as the holder that ConnectionRunnable.execute creates for its
				// results.
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			
		}
	}
}
