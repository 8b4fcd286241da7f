/*
 * Searches groups by name on a remote JSON service, sending the name together with optional items
 * and offset values, and reports the result through a callback listener. A caller gets a
 * ParametersIn from NewInstance.getInputData(), sets these values and any async, schedule, time
 * zone or extra-header options, then calls execute on a factory-built Service. Its
 * ConnectionRunnable turns each non-null value into a query extra, sends a GET through Utility,
 * parses the JSON reply with Gson into a SimplifiedMessage and chooses onError, onWarning or
 * onSuccess from its response value. An error with code "1006" while a token is held leads to a
 * fresh login by user type and one retry.
 */
package soa.api.group;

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

/**
 * The interface only groups the service name, the request and reply types and the implementation
 * under one name.
 */
public interface UserGroup_FindGroupnameService {

	/**
	 * Last URL segment, placed after the api name when the request address is built.
	 */
	public static final String SERVICE = "soa.api.group.find-groupname";

	/**
	 * Setters return this, so a search can be chained, e.g.
	 * getInputData().setName("admins").setItems("10").setOffset("0").execute(auth, cb).
	 */
	public static class ParametersIn implements IServiceParametersIn {
	
		/**
		 * Static and shared by all instances; the static block fills it once with the three
		 * parameter names, each mapped to "java.lang.String".
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		
		/**
		 * These options are not query values; they pass unchanged to Utility.retrieveGetString on
		 * both the first attempt and the retry.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
	
		
		//parameters
		private String i_items = null;
		/**
		 * The paging values are kept as strings and sent as given, without any parsing or range
		 * check here.
		 */
		private String i_offset = null;
		private String i_name = null;
		
		static {
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_offset", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");
		}
		
		/**
		 * Each call builds a new Service through NewInstance.getInstance() and passes this object
		 * as its parameter set.
		 */
		public void execute(GeoQAuthenticate authentication, ICallbackListener callback) {
			NewInstance.getInstance().execute(authentication, this, callback);
		}

		@Override
		public String getParameterType(String paramName) {
			String retVal = null;
			if (m_hmTypes != null) {
				// Unknown names give null, e.g. "i_name" gives "java.lang.String" and "name" gives
				// null, because the keys keep the "i_" prefix.
				retVal = m_hmTypes.get(paramName);
			}
			return retVal;
		}

		@Override
		public String[] getParametersNames() {
	        // The names keep the "i_" prefix, but the query keys sent by ConnectionRunnable drop
	        // it: "items", "offset" and "name".
	        String[] params = {
	        		"i_items",
	        		"i_offset",
	        		"i_name"
	        };
	        return params;
		}
		
		@Override
		public String[] getParametersTypes() {
			// Same order as getParametersNames, so position n in one array matches position n in
			// the other.
			String[] params = { 	"java.lang.String",	"java.lang.String",	"java.lang.String"};
	        return params;
		}
		
		public ParametersIn withAsynchronousExecution(){
			this.isAsync = true;
			return this;
		}
		
		public ParametersIn withScheduleCron(String cron){
			this.scheduled = cron;
			return this;
		}
		
		public ParametersIn withTimeZone(String timeZone){
			this.timezone = timeZone;
			return this;
		}
		
		public ParametersIn withExtra(String extra){
			this.extra = extra;
			return this;
		}
		
		@Override
		public boolean isAsync() {
			return this.isAsync;
		}
		
		@Override
		public String getScheduled() {
			return this.scheduled;
		}
		
		@Override
		public String getTimeZone() {
			return this.timezone;
		}
		
		@Override
		public String getExtraHeader() {
			return this.extra;
		}
		

		public String getItems() {
			return this.i_items;
		}
		
		/**
		 * Leaving this null omits the "items" query value from the request.
		 */
		public ParametersIn setItems(String i_items) {
			this.i_items = i_items;
			return this;
		}
		
		public String getOffset() {
			return this.i_offset;
		}
		
		/**
		 * Leaving this null omits the "offset" query value from the request.
		 */
		public ParametersIn setOffset(String i_offset) {
			this.i_offset = i_offset;
			return this;
		}
		
		public String getName() {
			return this.i_name;
		}
		
		/**
		 * Leaving this null omits the "name" query value from the request.
		 */
		public ParametersIn setName(String i_name) {
			this.i_name = i_name;
			return this;
		}
	}
	
	public static class ParametersOut implements IServiceParametersOut {
		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}
		
		/**
		 * Gson fills these fields from matching JSON keys; getResponse, getMessageCode, setMessage
		 * and getMessage, used by the runnable, are inherited from Bean.
		 */
		public static class SimplifiedMessage extends Bean {

			public SimplifiedMessage() {
			}
						
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Holds the matching entries in the order the server sends them, each parsed into
			 * Data.
			 */
			private List<Data> data = null;
			private String ticket = null;
			/**
			 * Paging details from the reply, kept beside data so a caller can plan the next items
			 * and offset values.
			 */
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
	
	
			public List<Data> getData() {
				return data;
			}
	
	
			public void setData(List<Data> data) {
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
	
	public static class NewInstance {
		/**
		 * A Service is built only to ask it for a ParametersIn; the cast holds because
		 * getParemetersInInstance sets ParametersIn as the class to create.
		 */
		public static ParametersIn getInputData(){
			return ((ParametersIn)getInstance().getParemetersInInstance());
		}
		
		public static IService getInstance(){
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			// The class name is set immediately before create so that the factory produces this
			// file's Service.
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}
		
		
		public static class Service implements IService {
			
			/**
			 * Holds one request's authentication, parameters and callback, so the work can run
			 * inline through execute or on a pool thread through run.
			 */
			public class ConnectionRunnable implements Runnable {
		        private GeoQAuthenticate auth = null;
		        private IServiceParametersIn p_mapIn = null;
		        private ICallbackListener callback = null;
		        
		        public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener callback ) {
		            this.auth = auth;
		            this.p_mapIn = p_mapIn;
		            this.callback = callback;
		        }

		        
		        public void run() {
		        	try {
						execute();
					} catch (Exception e) {
					}
		        }
		        
		        public void execute() throws Exception{
		        	IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
		    		factory.setImplementationClassName(ParametersOut.class.getName());
					// Each branch below stores a message on retval before calling the callback, so
					// a listener reading retval sees the reply that led to that call.
					ParametersOut retval = (ParametersOut)factory.create();
					try {
						// No slash is added between getURL() and "json", so the base URL must end
						// with one; with api A the path ends
						// "json/exec/A/soa.api.group.find-groupname".
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + UserGroup_FindGroupnameService.SERVICE;
						
						String response = null;
						ArrayList<Extra> extras = new ArrayList<Extra>();
						// A null p_mapIn gives 0 here, but the later p_mapIn.isAsync() call then
						// throws and ends in the outer catch with "-1" "Connection error".
						int length = (p_mapIn==null || p_mapIn.getParametersNames()==null)?0:p_mapIn.getParametersNames().length;
						if(length>0){
							// the parameters are passed as query extras
							if(			((ParametersIn)p_mapIn).getItems()!=null && ((ParametersIn)p_mapIn).getItems().getClass().getName().equals("java.lang.String")	) {
								extras.add(new Extra("items", ((ParametersIn)p_mapIn).getItems().toString()));
							}
							if(			((ParametersIn)p_mapIn).getOffset()!=null && ((ParametersIn)p_mapIn).getOffset().getClass().getName().equals("java.lang.String")	) {
								extras.add(new Extra("offset", ((ParametersIn)p_mapIn).getOffset().toString()));
							}
							if(			((ParametersIn)p_mapIn).getName()!=null && ((ParametersIn)p_mapIn).getName().getClass().getName().equals("java.lang.String")	) {
								extras.add(new Extra("name", ((ParametersIn)p_mapIn).getName().toString()));
							}
						}
	        	    
						// The same url and extras are reused for the retry, so only the token can
						// differ between attempts.
						response = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
				
						Gson gson = new Gson();
						ParametersOut.SimplifiedMessage message = null;
						// No reply gives a new message with text "ERROR", and the error code is
						// read from that message; the return skips parsing.
						if(response==null){
							message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							retval.setMessage(message);
							callback.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
							return;
						}
						try {
							// Unparsable JSON, or a reply that gives no message object, throws
							// below and is turned into an "ERROR" report by the catch at the end.
							message = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
							retval.setMessage(message);
							// Any response other than "ERROR", "WARNING" or "OK", including null,
							// makes no callback call.
							if ("ERROR".equals(message.getResponse())) {
								// Only code "1006" with a token present leads to a new login;
								// every other error goes straight to onError with the server's
								// code and text.
								if(("1006".equals(message.getMessageCode())) && auth.getToken()!=null){
									// log in again according to the user type
									switch(auth.getUserType()){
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
									//retry....
									response = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
									// A null reply on the retry becomes a synthetic "ERROR" message.
									if(response!=null){
										try {
											message = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
											retval.setMessage(message);
											if ("ERROR".equals(message.getResponse())) {
												callback.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
											}else{
												if ("WARNING".equals(message.getResponse())) {
													callback.onWarning(retval);
												}else{
													if ("OK".equals(message.getResponse())) {
														callback.onSuccess(retval);
													}
												}
											}
										} catch (Exception exx) {
											message = new ParametersOut.SimplifiedMessage();
											message.setMessage("ERROR");
											retval.setMessage(message);
											callback.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
										}
									}else{
										message = new ParametersOut.SimplifiedMessage();
										message.setMessage("ERROR");
										retval.setMessage(message);
										callback.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
									}
								}else{
									callback.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
								}
							}else{
								if ("WARNING".equals(message.getResponse())) {
									callback.onWarning(retval);
								}else{
									if ("OK".equals(message.getResponse())) {
										callback.onSuccess(retval);
									}
								}
							}
						} catch (Exception ex) {
							message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							retval.setMessage(message);
							callback.onError(new com.pelmerex.Error(message.getMessageCode(),message.getMessage()));
						}
					} catch (Exception e) {
						// Catches failures from building the URL or sending the request outside
						// the inner try, reporting code "-1".
						callback.onError(new com.pelmerex.Error("-1","Connection error"));
					}
		        }
			}
			
			@Override
			public void execute(GeoQAuthenticate authentication, IServiceParametersIn mapIn, ICallbackListener callback) {
				try {					
					ConnectionRunnable conn = new ConnectionRunnable(authentication, mapIn, callback);
					if(callback instanceof AsyncCallbackListener){
						ExecutorService thread = Executors.newFixedThreadPool(1);
						thread.submit(conn);
						// Shutdown lets the submitted task finish and then lets the thread end,
						// without waiting for it here.
						thread.shutdown();	
					}else{
						conn.execute();
					}
				} catch (Exception e) {
					// Reached when building the runnable, submitting it, or running it inline
					// throws; the listener receives code "-1".
					callback.onError(new com.pelmerex.Error("-1","Connection error"));
				}
			}
	
			@Override
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
	    		factory.setImplementationClassName(ParametersIn.class.getName());
				// The factory is told the concrete class first, so the result can be cast to
				// ParametersIn in getInputData.
				return factory.create();
			}
			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
	    		factory.setImplementationClassName(ParametersOut.class.getName());
				// Builds a ParametersOut the same way the runnable does, so both hold the same
				// reply type.
				return factory.create();
			}
		
		}
	}
}
