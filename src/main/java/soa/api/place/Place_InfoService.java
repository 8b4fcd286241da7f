/*
 * Fetches a single Place from the remote info operation: callers set a resource id on ParametersIn
 * and call execute, which runs the request through a Service and its ConnectionRunnable on either
 * the caller's thread or a one-thread executor. Unlike the find-placename service, the id is
 * appended to the URL path rather than sent as an extra, so the extras list stays empty. The JSON
 * reply is parsed with Gson into a SimplifiedMessage whose data is one Place, and its response
 * field chooses onError, onWarning or onSuccess, with a single re-login and retry on a 1006 error.
 */
package soa.api.place;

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

public interface Place_InfoService { 
	 
	/**
	 * Appended to the base URL, "json/exec/" and the API name to form the request path, before any
	 * resource id.
	 */
	public static final String SERVICE = "soa.api.place.info";

    public static class NewInstance
    {
        /**
         * Returns a new, empty ParametersIn, relying on getParemetersInInstance having set the
         * factory to that class.
         */
        public static ParametersIn getInputData() {
			return (ParametersIn)getInstance().getParemetersInInstance();
		}

        /**
         * Sets the factory to Service before create, so a fresh Service comes back on each call.
         */
        public static IService getInstance() {
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

		public static class Service implements IService{

			/**
			 * The async path returns as soon as the task is queued; a synchronous run, or a
			 * failure while setting up, reports to the listener before this returns.
			 */
			public void execute(final GeoQAuthenticate auth, final IServiceParametersIn p_mapIn, final ICallbackListener listener) {
				try {
					final ConnectionRunnable cr = new ConnectionRunnable( auth,  p_mapIn, listener);
					// The listener type alone chooses threading; shutdown after submit lets the
					// one queued task finish before the pool's thread ends.
					if (listener instanceof AsyncCallbackListener){
						ExecutorService executor = Executors
								.newFixedThreadPool(1);
						executor.submit(cr);
						executor.shutdown();
					} else {
						cr.execute();
					}
				} catch (Exception e) {
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			/**
			 * Stores the execute arguments so the request can run on the executor as a Runnable or
			 * be called directly.
			 */
			public class ConnectionRunnable implements Runnable{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				public ConnectionRunnable( final GeoQAuthenticate auth, final IServiceParametersIn p_mapIn, final ICallbackListener listener){
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}

				/**
				 * Executor entry point; failures are reported to the listener inside execute, and
				 * nothing more is done with an exception that reaches here.
				 */
				public void run(){
					try {
						execute();
					} catch (Exception e) {
					}
				}

				/**
				 * Sends one GET, with at most one retry, and calls at most one listener method;
				 * null or unparsable replies become a synthetic ERROR message.
				 */
				public void execute() throws Exception {
					IServiceParametersOutFactory.ServiceParametersOutFactory outFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					outFactory.setImplementationClassName(ParametersOut.class.getName());
					// Created before the request so every branch can attach the parsed or
					// synthetic message that onSuccess and onWarning receive.
					IServiceParametersOut out = outFactory.create();
					String strOut = null;

					try {
						// With URL "U/", API "A" and resource id "42", the final path is
						// "U/json/exec/A/soa.api.place.info/42"; no slash is added after getURL.
						String server = auth.getURL() + "json/exec/" + auth.getApi()+ "/" + SERVICE;
						ArrayList<Extra> gv5_hmGetExtras = new ArrayList<Extra>();

						if (p_mapIn.getParametersNames() != null) {
							// A null resource id leaves the path ending at the service name;
							// otherwise the id is added as the last path segment, with no encoding
							// applied here.
							if ((((ParametersIn)p_mapIn).getResourceId() != null) && (((ParametersIn)p_mapIn).getResourceId().getClass().getName().equals("java.lang.String"))) {
								server=server + "/" + 	((ParametersIn)p_mapIn).getResourceId().toString();
							}

						}

						Gson gson = new Gson();

						// The extras list is always empty for this service; the id travels in the
						// path instead.
						strOut = Utility.getInstance().retrieveGetString(server,auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), gv5_hmGetExtras);
						// A null reply is reported as an ERROR message built here rather than
						// parsed from the server.
						if (strOut == null) {
							ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
							msg.setMessage("ERROR");
							((ParametersOut)out).setMessage(msg);
							listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
							return;
						}

						try {
							// Gson fills the response, message code and message fields inherited
							// from Bean, plus the single Place in data.
							ParametersOut.SimplifiedMessage msgOut = gson.fromJson(strOut, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)out).setMessage(msgOut);
							if ("ERROR".equals(msgOut.getResponse())) {
								// The login-and-retry step happens only for a 1006 code while a
								// token is held; every other ERROR goes straight to onError.
								if (("1006".equals(msgOut.getMessageCode())) && (auth.getToken() != null)) {

									// Error 1006: log in again for the current user type and retry the request once
									switch(auth.getUserType())
									{
									// Each user type from 1 to 4 calls its own login method; an
									// unlisted type skips login, and the retry still reads
									// auth.getToken() afresh.
									case 1:
										auth.getLogin().loginAsApplication();
										break;
									case 4:
										auth.getLogin().loginAsAnonymous();
										break;
									case 3:
										auth.getLogin().loginAsDevice();
										break;
									case 2:
										auth.getLogin().loginAsUser();
										break;
									}
									
									// Same URL and options as the first call; a second 1006 is
									// reported without a further retry.
									strOut = Utility.getInstance().retrieveGetString(server, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), gv5_hmGetExtras);

									// If the retry returns null, the listener is told of an error.
									if (strOut != null) {
										try {
											msgOut = gson.fromJson(strOut, ParametersOut.SimplifiedMessage.class);
											((ParametersOut)out).setMessage(msgOut);
											if ("ERROR".equals(msgOut.getResponse())) {
												listener.onError(new com.pelmerex.Error(msgOut.getMessageCode(), msgOut.getMessage()));
											} else if ("WARNING".equals(msgOut.getResponse())) {
												listener.onWarning(out);
											} else if ("OK".equals(msgOut.getResponse())) {
												listener.onSuccess(out);
											} 
										} catch (Exception e) {
											ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
											msg.setMessage("ERROR");
											((ParametersOut)out).setMessage(msg);
											listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
										}
									} else {
										ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
										msg.setMessage("ERROR");
										((ParametersOut)out).setMessage(msg);
										listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
									}
								} else {
									listener.onError(new com.pelmerex.Error(msgOut.getMessageCode(), msgOut.getMessage()));
								}
							} else if ("WARNING".equals(msgOut.getResponse())) {
								listener.onWarning(out);
							} else if ("OK".equals(msgOut.getResponse())) {
								listener.onSuccess(out);
							}
						} catch(Exception e2) {
							// Covers a parse failure, a throwing login or a throwing callback; a
							// throw here falls back to the -1 connection error.
							try {
								ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
								msg.setMessage("ERROR");
								((ParametersOut)out).setMessage(msg);
								listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
							} catch (Exception ee) {
								listener.onError(new com.pelmerex.Error("-1", "Connection error"));
							}
						}
					} catch(Exception e) {
						// Reports failures before parsing, such as a ClassCastException from a
						// foreign parameter class or a throwing first GET.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}

			/**
			 * Returns the empty input bean that getInputData casts to ParametersIn.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory inFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				inFactory.setImplementationClassName(ParametersIn.class.getName());
				return inFactory.create();
			}

			/**
			 * Builds the output holder with the same factory steps execute uses.
			 */
			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory outFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				outFactory.setImplementationClassName(ParametersOut.class.getName());
				return outFactory.create();
			}
		}

    }

    /**
     * Carries the resource id and the generic request options; chained setters return this, and
     * execute creates a new Service for each call.
     */
    public static class ParametersIn implements IServiceParametersIn {
    	private static HashMap<String,String> m_hmTypes = new HashMap<String,String>() ;
		
    static
    {
			m_hmTypes.put("i_resourceId","java.lang.String");
		}

    private String i_resourceId = null;
    private boolean isAsync = false;
    private String scheduled = null;
    private String timezone = null;
    private String extra = null;


        public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
			NewInstance.getInstance().execute(auth, this, listener);
		}

		/**
		 * Looks up the type name for a field name, giving null for anything but "i_resourceId".
		 */
		public String getParameterType(String name) {
			String type = null;
			if (m_hmTypes != null) {
				type = m_hmTypes.get(name);
			}
			return type;
		}

		/**
		 * Lines up by index with getParametersTypes; execute reads the id only when this array is
		 * non-null.
		 */
		public String[] getParametersNames()
		{
			String[] names = {
					"i_resourceId"
				};
			return names;
		}

		public String[] getParametersTypes(){
			String[] types = {
					"java.lang.String"
				};
			return types;
		}

		/**
		 * Sets only the flag passed to the GET call; threading is chosen from the listener type
		 * instead.
		 */
		public ParametersIn withAsynchronousExecution() {
			isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String s) {
			scheduled = s;
			return this;
		}

		public ParametersIn withTimeZone(String s) {
			timezone = s;
			return this;
		}

		public ParametersIn withExtra(String s) {
			extra = s;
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

    
    		/**
    		 * Read by execute and placed into the URL path, not sent as an extra.
    		 */
    		public String getResourceId() {
    			return i_resourceId;
    		}
    
    		public ParametersIn setResourceId(String s) {
    			i_resourceId = s;
    			return this;
    		}
    
  
	}

    /**
     * Output holder whose message is replaced by each parsed reply or by a synthetic ERROR message
     * before the listener sees it.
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
    	 * Target type for Gson; here data is parsed as one Place object rather than a list.
    	 */
    	public static class SimplifiedMessage extends Bean {
    	private String type = null;
    private Authenticate authenticate = null;
    private Place data = null;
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
    
    		public Place getData() {
    			return data;
    		}
    
    		public void setData(Place data) {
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
}
