/*
 * Defines the input, output and execution code for the "soa.api.layer.subscribe" remote call. A
 * caller fills a ParametersIn with a layer id, an optional resource id and optional async,
 * schedule, time zone and extra settings, then calls execute. That call gets a Service from the
 * factory and hands the work to a ConnectionRunnable. The runnable builds the URL, posts the id,
 * parses the JSON reply with Gson into ParametersOut.SimplifiedMessage, and reports success,
 * warning or error to the listener. On an ERROR with message code 1006 while a token is present,
 * it logs in again according to the user type and posts once more.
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
import soa.api.common.services.ResourceId;

public interface Layer_SubscribeService
{
/**
 * Placed after the API segment in the request path; for example, if auth.getApi() returns "a", the
 * path becomes "json/exec/a/soa.api.layer.subscribe".
 */
public static final String SERVICE="soa.api.layer.subscribe";

/**
 * Each setter returns this, so the values and the with... options can be chained before execute is
 * called.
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
 * Appended to the service URL as an extra path segment
 */
private String i_resourceId = null;
public String getResourceId(){return this.i_resourceId;}
public ParametersIn setResourceId(String resourceId){this.i_resourceId=resourceId; return this;}

/**
 * getParameterType looks up names in this map, so any name not put here yields null.
 */
private static HashMap<String,String> m_hmTypes= new HashMap<String,String>();
static
{
	// TYPES OF WRAPPED PARAMETERS
	m_hmTypes.put("i_id","java.lang.String");
	m_hmTypes.put("i_resourceId","java.lang.String");
}

/**
 * These options stay false or null unless a with... method sets them, and the runnable passes them
 * unchanged to the HTTP helper.
 */
private boolean isAsync = false;
private String scheduled = null;
private String timezone = null;
private String extra = null;
	/**
	 * Builds a new Service through the factory on every call; the listener's type decides whether
	 * the call blocks until the reply is handled.
	 */
	public void execute(GeoQAuthenticate auth, ICallbackListener listener){NewInstance.getInstance().execute(auth, this, listener );}
	public String getParameterType(String p_sIdentifier){return m_hmTypes!=null?m_hmTypes.get(p_sIdentifier):null;}
	/**
	 * Both arrays keep the same order, with index 0 for the id and index 1 for the resource id.
	 */
	public String[] getParametersNames(){return new String[]{"i_id", "i_resourceId"};}
	public String[] getParametersTypes(){return new String[]{"java.lang.String", "java.lang.String"};}
	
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
 * On every outcome, including failures, the runnable replaces this message before it calls the
 * listener.
 */
public static class ParametersOut implements IServiceParametersOut
{
	private SimplifiedMessage message = null;

	public SimplifiedMessage getMessage(){return this.message;}
	public void setMessage(SimplifiedMessage message){this.message = message;}

/**
 * Gson fills these fields from the matching JSON keys; data holds the list of resource ids that
 * the call returns.
 */
public static class SimplifiedMessage  extends Bean 
	{
	private String type = null;
	private Authenticate authenticate = null;
	private List<ResourceId> data = null;
	private String ticket = null;
	private Paging paging = null;

	public String getType(){return this.type;}
	public void setType(String type){this.type = type;}

	public Authenticate getAuthenticate(){return this.authenticate;}
	public void setAuthenticate(Authenticate authenticate){this.authenticate = authenticate;}

	public List<ResourceId> getData(){return this.data;}
	public void setData(List<ResourceId> data){this.data = data;}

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
	 * Sets the implementation class name right before create, so the returned IService is the
	 * Service declared below.
	 */
	public static IService getInstance()
	{
		IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance(); 
		factory.setImplementationClassName(Service.class.getName());
		return factory.create();
	}
	/**
	 * The cast holds because getParemetersInInstance sets the parameter factory to ParametersIn
	 * before it creates the object.
	 */
	public static ParametersIn getInputData(){return (ParametersIn) getInstance().getParemetersInInstance();}
	public static class Service implements IService
	{
		
		public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
		{
		
			// On the synchronous path, any exception that escapes connRun.execute ends up as error
			// code "-1"; on the async path, run catches it instead.
			try{
				
				ConnectionRunnable connRun = new ConnectionRunnable(auth, p_mapIn, listener);
				// An async listener gets its own one-thread pool for each call. Calling shutdown
				// right after submit lets the queued task finish and then frees the thread, so
				// execute returns at once.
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
	 * Holds the auth, input and listener for one call; the worker thread and the synchronous path
	 * both use the same object.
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
			// Anything that execute still throws on the pool thread is dropped here, and the
			// listener gets no callback for it.
			try{ execute();	}
			catch(Exception ex){}
		}

		public void execute() throws Exception
		{
			// The output object is built before the request so that every branch below can attach
			// a message to it.
			IServiceParametersOutFactory.ServiceParametersOutFactory copFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
			copFactory.setImplementationClassName(ParametersOut.class.getName());
			IServiceParametersOut p_mapObjOut = copFactory.create();
			
			try{		
					// Build URL Service
					String urlS= "json/exec/"+auth.getApi()+"/"+SERVICE;
					// Only the id is sent as a request parameter, named "id"; the resource id goes
					// into the path instead.
					ArrayList<Extra> parameters = new ArrayList<Extra>();
					 if(p_mapIn!=null && p_mapIn.getParametersNames()!=null){
					 	if(((ParametersIn)p_mapIn).getId() != null && ((ParametersIn)p_mapIn).getId().getClass().getName().equals("java.lang.String"))
								parameters.add( new soa.api.common.Extra("id",((ParametersIn)p_mapIn).getId().toString()));
					 	if(((ParametersIn)p_mapIn).getResourceId() != null){
					 			urlS += "/"+((ParametersIn)p_mapIn).getResourceId().toString();

					 	}
					 }			

					Gson gson = new Gson();
					 
					// The first attempt passes the token, async flag, cron schedule, time zone and
					// extra header to the POST helper.
					String strReturn = Utility.getInstance().retrievePostString(auth.getURL() + urlS, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);

					if(strReturn != null){
						try {
							ParametersOut.SimplifiedMessage result = gson.fromJson(strReturn, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)p_mapObjOut).setMessage(result);
							// Dispatches on the response field (ERROR, WARNING or OK). Any other
							// value, including null, gets no callback. An empty body makes
							// fromJson return null, and the resulting exception is handled by the
							// catch below.
							if("ERROR".equals(result.getResponse())) {	
								// Only message code 1006 with a non-null token leads to a re-login
								// and one retry; any other error goes straight to the listener.
								if("1006".equals(result.getMessageCode()) && auth.getToken() != null){
									// User types 1 to 4 pick the login method. Any other type
									// skips the login but still retries.
									switch(auth.getUserType()){										
										case 1: auth.getLogin().loginAsApplication(); break;
										case 2: auth.getLogin().loginAsUser(); break;
										case 3: auth.getLogin().loginAsDevice(); break;
										case 4: auth.getLogin().loginAsAnonymous(); break;
									}
									// auth.getToken() is read again here, so if the login above
									// changed the token, the retry uses the new one.
									strReturn = Utility.getInstance().retrievePostString(auth.getURL() + urlS, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);
									// If the retry returns null, it is reported as an ERROR placeholder.
									if(strReturn != null) {
										try{
											result = gson.fromJson(strReturn, ParametersOut.SimplifiedMessage.class);
											((ParametersOut)p_mapObjOut).setMessage(result);
											// The retry's result is final: a second 1006 error
											// goes to the listener and is not retried again.
											if("ERROR".equals(result.getResponse())) {											
												listener.onError(new Error(result.getMessageCode(), result.getMessage()));
											}else if("WARNING".equals(result.getResponse())) {
												listener.onWarning(p_mapObjOut);
											}else if("OK".equals(result.getResponse())) {												
												listener.onSuccess(p_mapObjOut);
											}
										}catch(Exception ex2){
											// A retry reply that cannot be parsed is reported
											// through a placeholder message whose text is set to
											// "ERROR".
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
							// If parsing or a callback fails on the first reply, the failure is
							// turned into a placeholder "ERROR" message; if that also throws, code
							// "-1" is reported.
							try{
								ParametersOut.SimplifiedMessage result = new ParametersOut.SimplifiedMessage();
								result.setMessage("ERROR");
								((ParametersOut)p_mapObjOut).setMessage(result);
								listener.onError(new Error(result.getMessageCode(), result.getMessage()));
							}catch(Exception ex2){listener.onError(new Error("-1", "Connection error"));} 
						}
					}else{
						// A null first reply skips parsing and is reported the same way as an
						// unparseable one.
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
		 * Sets the parameter factory to ParametersIn right before create, so the caller gets a
		 * blank input object of this file's type.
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
