/*
 * Calls the remote find-placename operation: callers fill a ParametersIn with optional items,
 * offset and name strings, and its execute method passes itself to a Service created through the
 * shared service factory. The Service wraps the request in a ConnectionRunnable. That runnable
 * runs on a one-thread executor when the listener is an AsyncCallbackListener, and on the caller's
 * thread otherwise. The runnable builds a GET URL from the authentication object, adds each set
 * parameter as an Extra, and parses the JSON reply with Gson into ParametersOut.SimplifiedMessage.
 * The reply's response field picks the listener callback, and a 1006 error while a token is held
 * triggers one re-login and one retry.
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

public interface Place_FindPlacenameService { 
	 
	/**
	 * Last path segment of the request URL built in ConnectionRunnable.execute, after the base
	 * URL, "json/exec/" and the API name.
	 */
	public static final String SERVICE = "soa.api.place.find-placename";

    public static class NewInstance
    {
        /**
         * Returns a new, empty ParametersIn; the cast holds because
         * Service.getParemetersInInstance sets the input factory to ParametersIn's class name.
         */
        public static ParametersIn getInputData() {
			return (ParametersIn)getInstance().getParemetersInInstance();
		}

        /**
         * The factory's implementation class name is set to Service just before create, so these
         * two calls must stay in this order.
         */
        public static IService getInstance() {
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

		public static class Service implements IService{

			/**
			 * Errors thrown while setting up, or during a synchronous run, reach the listener as a
			 * -1 "Connection error"; on the async path this method returns at once and the
			 * executor thread reports through the listener.
			 */
			public void execute(final GeoQAuthenticate auth, final IServiceParametersIn p_mapIn, final ICallbackListener listener) {
				try {
					final ConnectionRunnable cr = new ConnectionRunnable( auth,  p_mapIn, listener);
					// Only an AsyncCallbackListener moves the work off the caller's thread;
					// shutdown right after submit still lets the queued task run to completion and
					// then lets the pool's thread end.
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
			 * Holds the three execute arguments so the same request can run either directly
			 * through execute or as a Runnable on the executor.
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
				 * Executor entry point; execute reports its failures to the listener itself, so
				 * nothing more is done with an exception that reaches here.
				 */
				public void run(){
					try {
						execute();
					} catch (Exception e) {
					}
				}

				/**
				 * Builds the URL and extras, issues one GET, and routes the parsed reply to at
				 * most one listener callback; a null or unparsable reply becomes a synthetic ERROR
				 * message stored on out and sent to onError.
				 */
				public void execute() throws Exception {
					IServiceParametersOutFactory.ServiceParametersOutFactory outFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					outFactory.setImplementationClassName(ParametersOut.class.getName());
					// out is created before the request so every branch can attach its message to
					// it; onWarning and onSuccess receive this same object.
					IServiceParametersOut out = outFactory.create();
					String strOut = null;

					try {
						// No slash is inserted after getURL, so with URL "U/" and API "A" the
						// request goes to "U/json/exec/A/soa.api.place.find-placename".
						String server = auth.getURL() + "json/exec/" + auth.getApi()+ "/" + SERVICE;
						ArrayList<Extra> gv5_hmGetExtras = new ArrayList<Extra>();

						// p_mapIn is cast to this service's ParametersIn, so a different parameter
						// class throws ClassCastException here, which the outer catch reports as a
						// connection error.
						if (p_mapIn.getParametersNames() != null) {
							// Each parameter is sent as an extra only when set; because the getter
							// returns String, the class-name test passes for any non-null value.
							// Setting items to "20" and name to "Rome" while offset stays null
							// sends two extras, items and name.
							if ((((ParametersIn)p_mapIn).getItems() != null) && (((ParametersIn)p_mapIn).getItems().getClass().getName().equals("java.lang.String"))) {
								gv5_hmGetExtras.add(new Extra("items",((ParametersIn)p_mapIn).getItems().toString()));
							}

							if ((((ParametersIn)p_mapIn).getOffset() != null) && (((ParametersIn)p_mapIn).getOffset().getClass().getName().equals("java.lang.String"))) {
								gv5_hmGetExtras.add(new Extra("offset",((ParametersIn)p_mapIn).getOffset().toString()));
							}

							if ((((ParametersIn)p_mapIn).getName() != null) && (((ParametersIn)p_mapIn).getName().getClass().getName().equals("java.lang.String"))) {
								gv5_hmGetExtras.add(new Extra("name",((ParametersIn)p_mapIn).getName().toString()));
							}

						}

						Gson gson = new Gson();

						// After the token, the async flag, cron schedule, time zone and extra
						// header are passed straight from ParametersIn; a null result is treated
						// as a failed call.
						strOut = Utility.getInstance().retrieveGetString(server,auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), gv5_hmGetExtras);
						if (strOut == null) {
							ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
							msg.setMessage("ERROR");
							((ParametersOut)out).setMessage(msg);
							listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
							return;
						}

						try {
							// Gson maps the JSON body onto SimplifiedMessage; the response,
							// message and message code read below come from its Bean parent.
							ParametersOut.SimplifiedMessage msgOut = gson.fromJson(strOut, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)out).setMessage(msgOut);
							// A response other than ERROR, WARNING or OK triggers no callback at
							// all.
							if ("ERROR".equals(msgOut.getResponse())) {
								// The re-login is tried only while a token is held; without one, a
								// 1006 error goes straight to onError.
								if (("1006".equals(msgOut.getMessageCode())) && (auth.getToken() != null)) {

									// Error 1006: log in again for the current user type and retry the request once
									switch(auth.getUserType())
									{
									// User types 1 to 4 each pick one login call, and the retry
									// reads auth.getToken() again afterwards; any other type skips
									// the login and retries with the same token.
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
									
									// The retry repeats the same URL and extras, and its reply is
									// routed like the first, but a second 1006 goes to onError
									// without another attempt.
									strOut = Utility.getInstance().retrieveGetString(server, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), gv5_hmGetExtras);

									// When the retry returns null, the error is reported the same
									// way as for a null first response.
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
							// Reached when parsing fails, the retry's login throws, or a listener
							// callback throws; if this fallback throws too, the listener gets the
							// -1 connection error instead.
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
						// Catches failures before parsing starts, such as a throwing first GET or
						// an onError that throws on the null-reply path.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}

			/**
			 * Creates an empty input bean; getInputData relies on this returning a ParametersIn.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory inFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				inFactory.setImplementationClassName(ParametersIn.class.getName());
				return inFactory.create();
			}

			/**
			 * Uses the same factory steps that execute uses to create its own output object.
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
     * Holds the three request inputs plus the generic request options; setters and with-methods
     * return this so calls chain, and execute sends the bean through a newly created Service.
     */
    public static class ParametersIn implements IServiceParametersIn {
    	/**
    	 * Maps each parameter field name to its type name for getParameterType; filled once by the
    	 * static block below.
    	 */
    	private static HashMap<String,String> m_hmTypes = new HashMap<String,String>() ;
		
    static
    {
			m_hmTypes.put("i_items","java.lang.String");
			m_hmTypes.put("i_offset","java.lang.String");
			m_hmTypes.put("i_name","java.lang.String");
		}

    private String i_items = null;
    private String i_offset = null;
    private String i_name = null;
    private boolean isAsync = false;
    private String scheduled = null;
    private String timezone = null;
    private String extra = null;


        public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
			NewInstance.getInstance().execute(auth, this, listener);
		}

		/**
		 * Returns null for any name other than the three i_ fields.
		 */
		public String getParameterType(String name) {
			String type = null;
			if (m_hmTypes != null) {
				type = m_hmTypes.get(name);
			}
			return type;
		}

		/**
		 * Names and types are rebuilt on every call and line up by index with each other; execute
		 * sends extras only when this array is non-null.
		 */
		public String[] getParametersNames()
		{
			String[] names = {
					"i_items","i_offset","i_name"
				};
			return names;
		}

		public String[] getParametersTypes(){
			String[] types = {
					"java.lang.String","java.lang.String","java.lang.String"
				};
			return types;
		}

		/**
		 * Only sets the flag handed to the GET call; whether the call runs on another thread
		 * depends on the listener type, not on this flag.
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

    
    		public String getItems() {
    			return i_items;
    		}
    
    		public ParametersIn setItems(String s) {
    			i_items = s;
    			return this;
    		}
    
    		public String getOffset() {
    			return i_offset;
    		}
    
    		public ParametersIn setOffset(String s) {
    			i_offset = s;
    			return this;
    		}
    
    		public String getName() {
    			return i_name;
    		}
    
    		public ParametersIn setName(String s) {
    			i_name = s;
    			return this;
    		}
    
  
	}

    /**
     * Result holder given to onWarning and onSuccess; its message is replaced by each parsed reply
     * or by a synthetic ERROR message.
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
    	 * Target type for Gson; data is parsed as a list of Place, with paging alongside it.
    	 */
    	public static class SimplifiedMessage extends Bean {
    	private String type = null;
    private Authenticate authenticate = null;
    private java.util.List<Place> data = null;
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
    
    		public java.util.List<Place> getData() {
    			return data;
    		}
    
    		public void setData(java.util.List<Place> data) {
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
