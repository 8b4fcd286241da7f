/*
 * Sends a delete request for one group resource to a remote JSON service and reports the result
 * through a callback listener. A caller gets a ParametersIn from NewInstance.getInputData(), sets
 * the resource id and any async, schedule, time zone or extra-header options, then calls execute.
 * That hands the parameters to a factory-built Service, which wraps them in a ConnectionRunnable.
 * The runnable builds the URL, POSTs through Utility, parses the JSON reply with Gson into a
 * SimplifiedMessage and chooses onError, onWarning or onSuccess from its response value. The work
 * runs on its own thread only when the callback is an AsyncCallbackListener.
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
import soa.api.common.services.ResourceId;

/**
 * The interface only groups the service name, the request and reply types and the implementation,
 * so callers reach all of them through one name.
 */
public interface UserGroup_DeleteService {

	/**
	 * Last URL segment, placed after the api name when ConnectionRunnable builds the request
	 * address.
	 */
	public static final String SERVICE = "soa.api.group.delete";

	/**
	 * Setters return this so a request can be chained, e.g.
	 * getInputData().setResourceId("42").withAsynchronousExecution().execute(auth, cb).
	 */
	public static class ParametersIn implements IServiceParametersIn {
	
		/**
		 * Static, so all instances share it; the static block fills it once, mapping each
		 * parameter name to its Java type name for getParameterType.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		
		/**
		 * These four options are not sent as parameters; they pass unchanged to
		 * Utility.retrievePostString on every attempt, including the retry.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
	
		
		//parameters
		private String i_resourceId = null;
		
		static {
			m_hmTypes.put("i_resourceId", "java.lang.String");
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
				// Unknown names give null, e.g. "i_resourceId" gives "java.lang.String" and "x"
				// gives null.
				retVal = m_hmTypes.get(paramName);
			}
			return retVal;
		}

		@Override
		public String[] getParametersNames() {
	        // The single name makes the length check in ConnectionRunnable.execute non-zero, which
	        // is what lets the resource id reach the URL.
	        String[] params = { "i_resourceId" };
	        return params;
		}
		
		@Override
		public String[] getParametersTypes() {
			String[] params = { "java.lang.String"};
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
		

		public String getResourceId() {
			return this.i_resourceId;
		}
		
		/**
		 * Leaving this null sends the request with no id segment after the service name.
		 */
		public ParametersIn setResourceId(String i_resourceId) {
			this.i_resourceId = i_resourceId;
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

			/**
			 * The no-argument constructor is also used directly to build the "ERROR" message when
			 * there is no usable reply.
			 */
			public SimplifiedMessage() {
			}
						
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
			 * Holds one request's authentication, parameters and callback, so the same work can
			 * run inline through execute or on a pool thread through run.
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
					// Every branch below stores a message on retval before calling the callback,
					// so a listener reading retval sees the reply that led to that call.
					ParametersOut retval = (ParametersOut)factory.create();
					try {
						// No slash is added between getURL() and "json", so the base URL must end
						// with one; with api A the path ends "json/exec/A/soa.api.group.delete".
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + UserGroup_DeleteService.SERVICE;
						
						String response = null;
						// Stays empty for this service, because the resource id goes into the path
						// and not into the extras.
						ArrayList<Extra> extras = new ArrayList<Extra>();
						// A null p_mapIn gives 0 here, but the later p_mapIn.isAsync() call then
						// throws and ends in the outer catch with "-1" "Connection error".
						int length = (p_mapIn==null || p_mapIn.getParametersNames()==null)?0:p_mapIn.getParametersNames().length;
						if(length>0){
							StringBuilder builder = new StringBuilder();
							
							// the resource id is passed as a path segment
							if ( ((ParametersIn)p_mapIn).getResourceId() != null  ) {
								// For id "42" the URL ends "soa.api.group.delete/42"; the id is
								// appended as given.
								builder.append("/"+((ParametersIn)p_mapIn).getResourceId());
							}
							url += builder.toString();
						}
	        	    
						// The same url and extras are reused for the retry, so only the token can
						// differ between attempts.
						response = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
				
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
									response = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
									// A null reply on the retry is reported as an "ERROR" message.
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
				return factory.create();
			}
		
		}
	}
}
