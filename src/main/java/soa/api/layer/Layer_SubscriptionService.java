/*
 * Defines the input, output and execution code for the "soa.api.layer.subscription" remote call,
 * which sends an optional layer id and returns a list of Layer entries. A caller fills a
 * ParametersIn and calls execute. That call gets a Service from the factory, which runs a
 * ConnectionRunnable on the caller's thread or on a one-thread pool, depending on the listener.
 * The runnable sends a GET request, parses the JSON reply with Gson, and reports success, warning
 * or error to the listener. On an ERROR with message code 1006 while a token is present, it logs
 * in again according to the user type and repeats the GET once.
 */
package soa.api.layer;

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

public interface Layer_SubscriptionService
{
/**
 * Added to the request path after the API segment; for example, if auth.getApi() returns "a", the
 * path becomes "json/exec/a/soa.api.layer.subscription".
 */
public static final String SERVICE="soa.api.layer.subscription";

/**
 * The only wrapped value is the layer id; the setters return this so calls can be chained.
 */
public static class ParametersIn implements IServiceParametersIn
{

/** 
 * the layer identifier
 */
private String i_id = null;
public String getId(){return this.i_id;}
public ParametersIn setId(String id){this.i_id=id; return this;}


/**
 * Holds only "i_id", so getParameterType returns null for any other name.
 */
private static HashMap<String,String> m_hmTypes= new HashMap<String,String>();
static
{
	// TYPES OF WRAPPED PARAMETERS
	m_hmTypes.put("i_id","java.lang.String");
}

/**
 * These stay false or null unless a with... method sets them, and they are passed unchanged to the
 * GET helper.
 */
private boolean isAsync = false;
private String scheduled = null;
private String timezone = null;
private String extra = null;
	/**
	 * Builds a new Service on every call; whether the caller waits for the reply depends on the
	 * listener type.
	 */
	public void execute(GeoQAuthenticate auth, ICallbackListener listener){NewInstance.getInstance().execute(auth, this, listener );}
	public String getParameterType(String p_sIdentifier){return m_hmTypes!=null?m_hmTypes.get(p_sIdentifier):null;}
	public String[] getParametersNames(){return new String[]{"i_id"};}
	public String[] getParametersTypes(){return new String[]{"java.lang.String"};}
	
	public ParametersIn withAsynchronousExecution(){isAsync = true; return this;}
	public ParametersIn withScheduleCron(String cron ){scheduled = cron; return this;}
	public ParametersIn withTimeZone(String tz){timezone = tz; return this;}
	public ParametersIn withExtra(String ext){extra = ext; return this;}

	public boolean isAsync(){ return isAsync; }
	public String getScheduled(){ return scheduled; }
	public String getTimeZone(){ return timezone; }
	public String getExtraHeader(){ return extra; }


}

/**
 * The runnable sets this message on every outcome before it calls the listener.
 */
public static class ParametersOut implements IServiceParametersOut
{
	private SimplifiedMessage message = null;

	public SimplifiedMessage getMessage(){return this.message;}
	public void setMessage(SimplifiedMessage message){this.message = message;}

/**
 * Gson fills these fields from the matching JSON keys; data holds the Layer entries returned by
 * the call.
 */
public static class SimplifiedMessage  extends Bean 
	{
	private String type = null;
	private Authenticate authenticate = null;
	private List<Layer> data = null;
	private String ticket = null;
	private Paging paging = null;

	public String getType(){return this.type;}
	public void setType(String type){this.type = type;}

	public Authenticate getAuthenticate(){return this.authenticate;}
	public void setAuthenticate(Authenticate authenticate){this.authenticate = authenticate;}

	public List<Layer> getData(){return this.data;}
	public void setData(List<Layer> data){this.data = data;}

	public String getTicket(){return this.ticket;}
	public void setTicket(String ticket){this.ticket = ticket;}

	public Paging getPaging(){return this.paging;}
	public void setPaging(Paging paging){this.paging = paging;}


}
}

/*
* IMPLEMENTATION
*/
public static class NewInstance
{
 
	/**
	 * Sets the implementation class name right before create, so the factory builds the Service
	 * declared below.
	 */
	public static IService getInstance()
	{
		IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance(); 
		factory.setImplementationClassName(Service.class.getName());
		return factory.create();
	}
	/**
	 * The cast holds because getParemetersInInstance sets the parameter factory to ParametersIn
	 * first.
	 */
	public static ParametersIn getInputData(){return (ParametersIn) getInstance().getParemetersInInstance();}
	public static class Service implements IService
	{
		
		public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
		{
		
			// A synchronous failure that escapes execute is reported as code "-1"; on the pool
			// thread, run swallows it.
			try{
				
				ConnectionRunnable connRun = new ConnectionRunnable(auth, p_mapIn, listener);
				// An AsyncCallbackListener gets a new one-thread pool for each call. shutdown lets
				// the submitted task finish and then frees the thread, and execute returns without
				// waiting.
				if( listener instanceof AsyncCallbackListener )
				{
					ExecutorService executor = Executors.newFixedThreadPool(1);
					executor.submit(connRun);
					executor.shutdown();
				}
				else
					connRun.execute();
			}
			catch( Exception ex ) { listener.onError(new Error("-1", "Connection error")); }

		}
		
	/**
	 * Carries the call's auth, input and listener, both to the pool thread and to the direct
	 * execute call.
	 */
	public class ConnectionRunnable implements Runnable
	{
		private GeoQAuthenticate auth = null;
		private IServiceParametersIn p_mapIn = null;
		private ICallbackListener listener = null;

		public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
		{
			this.auth = auth;
			this.p_mapIn = p_mapIn;
			this.listener = listener;
		}

		public void run()
		{
			// Exceptions left over from execute are dropped here, so the listener gets no callback
			// for them.
			try{ execute();	}
			catch(Exception ex){}
		}

		public void execute() throws Exception
		{
			// The output object is created up front so that every branch can attach a message to
			// it.
			IServiceParametersOutFactory.ServiceParametersOutFactory copFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
			copFactory.setImplementationClassName(ParametersOut.class.getName());
			IServiceParametersOut p_mapObjOut = copFactory.create();
			
			try{		
					// Build URL Service
					String urlS= "json/exec/"+auth.getApi()+"/"+SERVICE;
					// A non-null id is sent as a request parameter named "id"; with no id, the
					// list stays empty and the request has no parameters.
					ArrayList<Extra> parameters = new ArrayList<Extra>();
					 if(p_mapIn!=null && p_mapIn.getParametersNames()!=null){
					 	if(((ParametersIn)p_mapIn).getId() != null && ((ParametersIn)p_mapIn).getId().getClass().getName().equals("java.lang.String"))
								parameters.add( new soa.api.common.Extra("id",((ParametersIn)p_mapIn).getId().toString()));

				 	}			

					Gson gson = new Gson();
					 
					// Uses the GET helper, passing the token and the async, schedule, time zone
					// and extra options from the input.
					String strReturn = Utility.getInstance().retrieveGetString(auth.getURL() + urlS, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);

					if(strReturn != null){
						try {
							ParametersOut.SimplifiedMessage result = gson.fromJson(strReturn, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)p_mapObjOut).setMessage(result);
							// Only ERROR, WARNING and OK produce a callback; a missing or
							// different response value leaves the listener without one.
							if("ERROR".equals(result.getResponse())) {	
								// Message code 1006 with a non-null token causes one re-login and
								// one repeated request.
								if("1006".equals(result.getMessageCode()) && auth.getToken() != null){
									// User types 1 to 4 choose the login call; any other value
									// skips the login and still repeats the request.
									switch(auth.getUserType()){										
										case 1: auth.getLogin().loginAsApplication(); break;
										case 2: auth.getLogin().loginAsUser(); break;
										case 3: auth.getLogin().loginAsDevice(); break;
										case 4: auth.getLogin().loginAsAnonymous(); break;
									}
									// The token is read again, so if the login above changed it,
									// the repeated request uses the new value.
									strReturn = Utility.getInstance().retrieveGetString(auth.getURL() + urlS, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);
									// If the retry returns null, it is reported as an ERROR placeholder.
									if(strReturn != null) {
										try{
											result = gson.fromJson(strReturn, ParametersOut.SimplifiedMessage.class);
											((ParametersOut)p_mapObjOut).setMessage(result);
											// This second result is final; a repeated 1006 error
											// goes to the listener without another retry.
											if("ERROR".equals(result.getResponse())) {											
												listener.onError(new Error(result.getMessageCode(), result.getMessage()));
											}else if("WARNING".equals(result.getResponse())) {
												listener.onWarning(p_mapObjOut);
											}else if("OK".equals(result.getResponse())) {												
												listener.onSuccess(p_mapObjOut);
											}
										}catch(Exception ex2){
											// An unparseable retry reply becomes a placeholder
											// message with text "ERROR", which is then passed to
											// onError.
											result = new ParametersOut.SimplifiedMessage();
											result.setMessage("ERROR");
											((ParametersOut)p_mapObjOut).setMessage(result);
											listener.onError(new Error(result.getMessageCode(), result.getMessage()));
										}
									}else{
										result = new ParametersOut.SimplifiedMessage();
										result.setMessage("ERROR");
										((ParametersOut)p_mapObjOut).setMessage(result);
										listener.onError(new Error(result.getMessageCode(), result.getMessage()));
									}
								}else {
									listener.onError(new Error(result.getMessageCode(), result.getMessage()));
								}
							}else if("WARNING".equals(result.getResponse())) {
								listener.onWarning(p_mapObjOut);
							}else if("OK".equals(result.getResponse())) {									
								listener.onSuccess(p_mapObjOut);
							}
						}catch(Exception ex){
							// If a failure occurs while handling the first reply, a placeholder
							// "ERROR" message is reported; if building that throws as well, code
							// "-1" is sent.
							try{
								ParametersOut.SimplifiedMessage result = new ParametersOut.SimplifiedMessage();
								result.setMessage("ERROR");
								((ParametersOut)p_mapObjOut).setMessage(result);
								listener.onError(new Error(result.getMessageCode(), result.getMessage()));
							}catch(Exception ex2){listener.onError(new Error("-1", "Connection error"));} 
						}
					}else{
						// A null first reply is reported the same way as a reply that cannot be
						// parsed.
						ParametersOut.SimplifiedMessage result = new ParametersOut.SimplifiedMessage();
						result.setMessage("ERROR");
						((ParametersOut)p_mapObjOut).setMessage(result);
						listener.onError(new Error(result.getMessageCode(), result.getMessage()));
					}
			}
			catch(Exception ex){listener.onError(new Error("-1", "Connection error"));}
		}
	}

		/**
		 * Sets the parameter factory to ParametersIn right before create.
		 */
		public IServiceParametersIn getParemetersInInstance()
		{
			IServiceParametersInFactory.ServiceParametersInFactory copFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
			copFactory.setImplementationClassName(ParametersIn.class.getName());
			return copFactory.create();
		}
	
		/**
		 * Sets the output factory to ParametersOut right before create.
		 */
		public IServiceParametersOut getParemetersOutInstance()
		{
			IServiceParametersOutFactory.ServiceParametersOutFactory copFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
			copFactory.setImplementationClassName(ParametersOut.class.getName());
			return copFactory.create();
		}
	
	

	}
}
}
