/*
 * Runs the "soa.api.trackingevents.find" remote call as an HTTP GET with up to four optional text
 * filters, then parses the JSON reply and reports it through a callback listener. A caller fills a
 * ParametersIn and calls its execute, which gets a Service from NewInstance; the Service hands the
 * work to a ConnectionRunnable, either on its own thread or on the caller's thread. The runnable
 * builds the URL and query extras, fetches the reply, and parses it into a SimplifiedMessage. The
 * message's response value picks onError, onWarning or onSuccess. A "1006" error code triggers one
 * re-login and one repeat of the same request.
 */
package soa.api.trackingevents;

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

public interface TrackingEvent_FindService { 

/**
 * Service identifier that forms the last part of the request URL built in
 * ConnectionRunnable.execute.
 */
public static final String SERVICE = "soa.api.trackingevents.find";



public static class ParametersIn implements IServiceParametersIn {

/**
 * Maps each filter name to its type name for getParameterType; a name that is not in the map gives
 * null.
 */
private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
static {
		m_hmTypes.put("i_category", "java.lang.String");
		m_hmTypes.put("i_event", "java.lang.String");
		m_hmTypes.put("i_type", "java.lang.String");
			m_hmTypes.put("i_label", "java.lang.String");
	}



public ParametersIn() {
		super(); 
	}

/**
 * A new service is built for every call, and the listener's class decides whether the request runs
 * on a separate thread or before this method returns.
 */
public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
		NewInstance.getInstance().execute(auth, this, listener);
	}

@Override
public String getParameterType(String name) {
		String strType = null;
		if (m_hmTypes!=null)
			strType = m_hmTypes.get(name);
			return strType;
	}

@Override
public String[] getParametersNames() {
		// Position matters: entry n here pairs with entry n of getParametersTypes.
		String[] arrNames = {"i_category","i_event","i_type","i_label"};
	return arrNames;
}

@Override
public String[] getParametersTypes() {
		String[] arrTypes= {"java.lang.String","java.lang.String","java.lang.String","java.lang.String"};
	return arrTypes;
}



/**
 * The async flag, schedule, time zone and extra header are not read here; execute passes them
 * unchanged to retrieveGetString on every attempt.
 */
private boolean m_bAsync = false;
private String m_iSchedule=null;
private String m_iTimezone=null;
private String m_zExtra=null;



/**
 * Each with* setter returns this, so calls can be chained before execute.
 */
public ParametersIn withAsynchronousExecution() {
	m_bAsync = true;
		return this;
	}

public ParametersIn withScheduleCron(String cron_interval) {
		m_iSchedule=cron_interval;
		return this;
}
public ParametersIn withTimeZone(String timezone_olson_id) {
		m_iTimezone=timezone_olson_id;
		return this;
}

public ParametersIn withExtra(String extra_string_data) {
		m_zExtra=extra_string_data;
		return this;
}

@Override
	public boolean isAsync() {
		return m_bAsync;
	}

@Override
	public String getScheduled() {
		return m_iSchedule;
	}

@Override
	public String getTimeZone() {
		return m_iTimezone;
	}
@Override
	public String getExtraHeader() {
		return m_zExtra;
	}



/**
 * A filter left null is not sent; only non-null filters become request extras.
 */
private String i_category=null;

public String getCategory() {
		return i_category;
	}

public ParametersIn setCategory(String i_category) {
		this.i_category = i_category;
		return this;
	}
private String i_event=null;

public String getEvent() {
		return i_event;
	}

public ParametersIn setEvent(String i_event) {
		this.i_event = i_event;
		return this;
	}
private String i_type=null;

public String getType() {
		return i_type;
	}

public ParametersIn setType(String i_type) {
		this.i_type = i_type;
		return this;
	}
private String i_label=null;

public String getLabel() {
		return i_label;
	}

public ParametersIn setLabel(String i_label) {
		this.i_label = i_label;
		return this;
	}
}


public static class ParametersOut implements IServiceParametersOut {

/**
 * Holds the parsed or locally built reply, and it is set before any listener method is called, so
 * listeners can read it from the ParametersOut they receive.
 */
private SimplifiedMessage message = null;
public SimplifiedMessage getMessage() { return message; }
public void setMessage(SimplifiedMessage message2) { this.message = message2; }

/**
 * Gson fills this bean from the reply JSON by field name; getResponse, getMessageCode and
 * setMessage, used in execute, come from Bean.
 */
public static class SimplifiedMessage  extends Bean {

private String type = null;
public String getType() { return type; }
public void setType(String type) { this.type = type; }


private Authenticate authenticate = null;
public Authenticate getAuthenticate() {
	  return authenticate;
	 }
	 public void setAuthenticate(Authenticate authenticate) {
	  this.authenticate = authenticate;
	 }


private List<TrackingEvent> data = null;
public List<TrackingEvent> getData() { return data; }
public void setData(List<TrackingEvent> data) { this.data = data; }



private String ticket = null;
public String getTicket() { return ticket; }
public void setTicket(String ticket) { this.ticket = ticket; }


private Paging paging = null;
public Paging getPaging() { return paging; }
public void setPaging(Paging paging) { this.paging = paging; }
}
}

public static class NewInstance { 


/**
 * Builds a service only to ask it for a fresh ParametersIn, then casts the result, which holds
 * because getParemetersInInstance names ParametersIn.
 */
public static ParametersIn getInputData() {
return (ParametersIn)getInstance().getParemetersInInstance();
}

/**
 * The implementation class name is set just before create, so each call yields a Service whatever
 * name the factory held before.
 */
public static IService getInstance() {
	IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
	factory.setImplementationClassName(Service.class.getName());
	return factory.create();
		
}

public static class Service  implements IService {

@Override
public void execute(GeoQAuthenticate auth, IServiceParametersIn in, ICallbackListener listener) {
	try {
		ConnectionRunnable runnable = new ConnectionRunnable(auth, in, listener);
		// For an AsyncCallbackListener, a one-thread pool is made per call, and shutdown right
		// after submit still lets the queued task run before the thread ends, so this method
		// returns at once; any other listener runs the request on the caller's thread.
		if (listener instanceof AsyncCallbackListener) {
			// Ejecución en un hilo aparte
			ExecutorService executor = Executors.newFixedThreadPool(1);
			executor.submit(runnable);
			executor.shutdown();
		} else {
			runnable.execute();
		}
	} catch (Exception e) {
		// Reached when building or submitting the runnable throws, or when a synchronous run
		// throws from the part of execute outside its own try block.
		listener.onError(new com.pelmerex.Error("-1", "Connection error"));
	}
}

/**
 * Captures the credentials, input and listener once so the same request can run later on another
 * thread.
 */
public class ConnectionRunnable implements Runnable {
	
	private GeoQAuthenticate r_auth = null;
	private IServiceParametersIn r_parametersIn = null; 
	private ICallbackListener	r_listener = null;
										
	public ConnectionRunnable(GeoQAuthenticate in_auth, 
							IServiceParametersIn in_parametersIn, 
							ICallbackListener in_listener) {
			super();
			
			r_auth = in_auth;
			r_parametersIn = in_parametersIn;
			r_listener = in_listener;
	}
		
	/**
	 * Entry point on the executor thread; the synchronous path calls execute directly instead.
	 */
	@Override
		public void run() { 
			try {
				execute();
			} catch (Exception e) {
				
			}
	}
	
	public void execute() throws Exception {
		
		// Inicializamos para error
		IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
		// The output object is built before the request so every branch below can attach a message
		// to it.
		factory.setImplementationClassName(ParametersOut.class.getName());
		IServiceParametersOut parametersOut = factory.create();
				
		try {
			// With getURL "B/" and getApi "A" this gives
			// "B/json/exec/A/soa.api.trackingevents.find"; the base URL is expected to end with a
			// slash, since none is added.
			String url = r_auth.getURL() + "json/exec/" + r_auth.getApi() + "/" + SERVICE;
			ArrayList<Extra> extra = new ArrayList<Extra>();
			// Each non-null filter becomes an Extra named without its "i_" prefix, in a fixed
			// order; for category "x" and label "y" only, the list is [category=x, label=y].
			// Because String is final, the class-name test passes for any non-null value.
			if (r_parametersIn.getParametersNames()!=null) {
				 if ( ((ParametersIn)r_parametersIn).getCategory()!=null && 
						((ParametersIn)r_parametersIn).getCategory().getClass().getName().equals("java.lang.String") ) 
						extra.add(new Extra("category", 
								((ParametersIn)r_parametersIn).getCategory().toString()));
						
									if ( ((ParametersIn)r_parametersIn).getEvent()!=null && 
											((ParametersIn)r_parametersIn).getEvent().getClass().getName().equals("java.lang.String") ) 
											extra.add(new Extra("event", 
													((ParametersIn)r_parametersIn).getEvent().toString()));	
														if ( ((ParametersIn)r_parametersIn).getType()!=null && 
															((ParametersIn)r_parametersIn).getType().getClass().getName().equals("java.lang.String") ) 
															extra.add(new Extra("type", 
																	((ParametersIn)r_parametersIn).getType().toString()));
																if ( ((ParametersIn)r_parametersIn).getLabel()!=null && 
																	((ParametersIn)r_parametersIn).getLabel().getClass().getName().equals("java.lang.String") ) 
																	extra.add(new Extra("label", 
																			((ParametersIn)r_parametersIn).getLabel().toString()));				 				
				}
				
				Gson gson = new Gson();
				
				// --------------------------------------
				// Hacemos la petición
		        // --------------------------------------				
				String content = 
					Utility.getInstance().retrieveGetString(url, 
															r_auth.getToken(), 
															r_parametersIn.isAsync(), 
															r_parametersIn.getScheduled(), 
															r_parametersIn.getTimeZone(), 
															r_parametersIn.getExtraHeader(),
															extra);
				// No reply body: a local bean marked "ERROR" is reported, and the code returns
				// before any parsing.
				if (content==null) {
					ParametersOut.SimplifiedMessage bean = new ParametersOut.SimplifiedMessage();
					bean.setMessage("ERROR");
					((ParametersOut)parametersOut).setMessage(bean);
					r_listener.onError(new com.pelmerex.Error(bean.getMessageCode(), bean.getMessage()));
					return;
				}
				
				// --------------------------------------
				// Compruebo que no ha habido error
		        // --------------------------------------	
				try {
					
					// Any exception from parsing or from reading the parsed bean is caught below
					// and reported as a local "ERROR" message.
					ParametersOut.SimplifiedMessage bean = gson.fromJson(content, ParametersOut.SimplifiedMessage.class);
					((ParametersOut)parametersOut).setMessage(bean);
					// Dispatch rule: "ERROR" calls onError, "WARNING" calls onWarning and "OK"
					// calls onSuccess; any other response value, null included, calls no listener
					// method.
					if ("ERROR".equals(bean.getResponse())) {
						// Re-login happens only for code "1006" when a token is present. User
						// types 1 to 4 choose the login method; any other value skips login but
						// still repeats the request. The request is repeated only once, so a
						// second "1006" goes to onError.
						if ("1006".equals(bean.getMessageCode()) && r_auth.getToken()!=null) {
							// relogin: 1 aplicación, 2 usuario, 3 dispositivo, 4 anónimo
							int loginType = r_auth.getUserType();
							switch(loginType) {
							case 1:
								r_auth.getLogin().loginAsApplication();
								break;
							case 2: 
								r_auth.getLogin().loginAsUser();
								break;
							case 3:
								r_auth.getLogin().loginAsDevice();
								break;
							case 4:
								r_auth.getLogin().loginAsAnonymous();
								break;
							default: break;
							}
							// repeat request
							content = 
									Utility.getInstance().retrieveGetString(url, 
																			r_auth.getToken(), 
																			r_parametersIn.isAsync(), 
																			r_parametersIn.getScheduled(), 
																			r_parametersIn.getTimeZone(), 
																			r_parametersIn.getExtraHeader(),
																			extra);
							// A null reply on the retry is reported as a locally built "ERROR"
							// message, as on the first attempt.
							if (content!=null) {
								// The repeated reply goes through the same three-way dispatch as
								// the first one.
								try {
									bean = gson.fromJson(content, ParametersOut.SimplifiedMessage.class);
									((ParametersOut) parametersOut).setMessage(bean);
									if ("ERROR".equals(bean.getResponse()))
										r_listener.onError(new com.pelmerex.Error(bean.getMessageCode(), bean.getMessage()));
									else {
										if ("WARNING".equals(bean.getResponse()))
											r_listener.onWarning(parametersOut);
										else {
											if ("OK".equals(bean.getResponse()))
												r_listener.onSuccess(parametersOut);
										}
									}
								} catch (Exception e) {
									// A parse failure on the repeated reply is reported like a
									// parse failure on the first.
									bean = new ParametersOut.SimplifiedMessage();
									bean.setMessage("ERROR");
									((ParametersOut)parametersOut).setMessage(bean);
									r_listener.onError(new com.pelmerex.Error(bean.getMessageCode(), bean.getMessage()));
								}
							} else {
								bean = new ParametersOut.SimplifiedMessage();
								bean.setMessage("ERROR");
								((ParametersOut)parametersOut).setMessage(bean);
								r_listener.onError(new com.pelmerex.Error(bean.getMessageCode(), bean.getMessage()));
							}
							// fin repeat request
						} else {
							// Reached for any other error code, or for "1006" when there is no
							// token, and reported without a retry.
							r_listener.onError(new com.pelmerex.Error(bean.getMessageCode(), bean.getMessage()));							
						}
					} else {
						if ("WARNING".equals(bean.getResponse()))
							r_listener.onWarning(parametersOut);
						else {
							if ("OK".equals(bean.getResponse()))
								r_listener.onSuccess(parametersOut);	
						}
					}
				} catch (Exception e) {
					// Covers a reply that fails to parse or yields a bean whose getters throw, for
					// example a null bean.
					ParametersOut.SimplifiedMessage bean = new ParametersOut.SimplifiedMessage();
					bean.setMessage("ERROR");
					((ParametersOut)parametersOut).setMessage(bean);
					r_listener.onError(new com.pelmerex.Error(bean.getMessageCode(), bean.getMessage()));				
				}
			} catch (Exception e) {
				
				// Error
				r_listener.onError(new com.pelmerex.Error("-1", "Connection error"));
		}
	}
}
	
/**
 * Supplies the empty input object that getInputData returns; the implementation name is set before
 * create, as in getInstance.
 */
public IServiceParametersIn getParemetersInInstance() {
	IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
	factory.setImplementationClassName(ParametersIn.class.getName());
	return factory.create();
}

/**
 * Not called within this file; execute builds its own ParametersOut through the same factory type.
 */
public IServiceParametersOut getParemetersOutInstance() {
	IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
	factory.setImplementationClassName(ParametersOut.class.getName());
	return factory.create();
}
}


} 
}
