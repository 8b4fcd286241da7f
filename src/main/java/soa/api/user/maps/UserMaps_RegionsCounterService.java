/*
 * Calls a remote JSON GET endpoint for the regions-counter service and reports the parsed reply
 * through a callback listener. A caller builds a ParametersIn, optionally sets a country and
 * request options, then calls execute, which gets a Service from a factory. The Service runs a
 * ConnectionRunnable either on its own one-thread executor, when the listener is an
 * AsyncCallbackListener, or on the calling thread. The runnable builds the URL from the
 * authentication object and sends the country as an extra. It parses the reply into a
 * SimplifiedMessage held by a ParametersOut and ends by calling onError, onWarning or onSuccess on
 * the listener.
 */
package soa.api.user.maps;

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

public interface UserMaps_RegionsCounterService {

	/**
	 * Appended to the request path, giving getURL() + "json/exec/" + getApi() +
	 * "/soa.api.user.maps.regions-counter"; no separator is added before "json", so any separator
	 * has to come from getURL.
	 */
	public static final String SERVICE = "soa.api.user.maps.regions-counter";

	public static class NewInstance{
		/** Creates the input parameters for this service. */
		public static ParametersIn getInputData(){
			// The cast relies on the factory creating the class named in getParemetersInInstance,
			// which is ParametersIn.
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
		/** Creates the service implementation. */
		public static IService getInstance(){
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			// The factory instance is obtained from getInstance and configured with a class name
			// before create, so the name must be set before each create call.
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

		public static class Service implements IService{
			public Service() {
			}
			/**Execute the service call.*/
			public void execute(GeoQAuthenticate auth, IServiceParametersIn parametersIn, ICallbackListener cListener){
				try {
					ConnectionRunnable cRunnable = new ConnectionRunnable(auth, parametersIn, cListener);
					if(cListener instanceof AsyncCallbackListener){
						// Each asynchronous call gets a new one-thread pool; shutdown right after
						// submit lets the queued task finish and then lets the thread end.
						ExecutorService executor= Executors.newFixedThreadPool(1);
						executor.submit(cRunnable);
						executor.shutdown();
					}
					else{
						cRunnable.execute();
					}
				} catch (Exception e) {
					// Reached when building the runnable fails or a synchronous execute throws.
					cListener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}
			public IServiceParametersIn getParemetersInInstance(){
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}
			public IServiceParametersOut getParemetersOutInstance(){
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			public class ConnectionRunnable implements Runnable{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn parametersIn = null;
				private ICallbackListener cListener = null;
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn parametersIn, ICallbackListener cListener) {
					this.auth = auth;
					this.parametersIn = parametersIn;
					this.cListener = cListener;
				}
				public void run(){
					try {
						// Exceptions are dropped here, so in asynchronous mode anything thrown out
						// of execute reaches no listener.
						this.execute();
					} catch (Exception e) {
					}
				}
				public void execute() throws Exception{
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					ParametersOut parametersOut = (ParametersOut)factory.create();
					try {
						String responseJson = null;
						// The same url and extras are reused unchanged for the retry after a new
						// login.
						String url = auth.getURL()+"json/exec/"+auth.getApi()+"/"+SERVICE;
						ArrayList<Extra> extras = new ArrayList<Extra>();
						
								if(parametersIn.getParametersNames() != null){
									// Because getCountry returns a String, the type check passes
									// for any non-null value, so an empty string is still sent as
									// the country extra.
									if(((ParametersIn)parametersIn).getCountry() != null && ((ParametersIn)parametersIn).getCountry().getClass().getName().equals("java.lang.String")){
										extras.add(new Extra("country", ((ParametersIn)parametersIn).getCountry().toString()));
									}
								}
						Gson gson = new Gson();
						responseJson = Utility.getInstance().retrieveGetString(url, auth.getToken(), parametersIn.isAsync(), 
								parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), extras);
						// A null reply gets a fresh message whose text is "ERROR"; the error code
						// is whatever getMessageCode returns on a new SimplifiedMessage.
						if(responseJson == null){
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();	
							message.setMessage("ERROR");
							parametersOut.setMessage(message);
							cListener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()) );
							return;
						}
						try {
							ParametersOut.SimplifiedMessage message = gson.fromJson(responseJson, ParametersOut.SimplifiedMessage.class);
							parametersOut.setMessage(message);
							if("ERROR".equals(message.getResponse())){
								// Code 1006 triggers a retry only when a token exists; otherwise
								// the ERROR is passed straight to onError. A user type outside 1
								// to 4 skips the login but still retries with the current token.
								if("1006".equals(message.getMessageCode()) && auth.getToken() != null){
									// Expired session: log in again with the same user type and retry once
									switch (auth.getUserType()) {
									case 1:
										auth.getLogin().loginAsApplication();
										break;
									case 3:
										auth.getLogin().loginAsDevice();
										break;
									case 4:
										auth.getLogin().loginAsAnonymous();
										break;
									case 2:
										auth.getLogin().loginAsUser();
										break;
									}
									// The retry happens once; if it returns null, no branch
									// returns and control reaches the generic connection error at
									// the end.
									responseJson = Utility.getInstance().retrieveGetString(url, auth.getToken(), parametersIn.isAsync(), 
											parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), extras);
									if(responseJson != null){
										try {
											// A failure while parsing the retried reply, or an
											// exception thrown by a callback, is caught below and
											// turned into an "ERROR" message.
											message = gson.fromJson(responseJson, ParametersOut.SimplifiedMessage.class);
											parametersOut.setMessage(message);
											if("ERROR".equals(message.getResponse())){
												cListener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()) );
												return;
											}
											else if("WARNING".equals(message.getResponse())){
												cListener.onWarning(parametersOut);
												return;
											}
											else if("OK".equals(message.getResponse())){
												cListener.onSuccess(parametersOut);
												return;
											}
										} catch (Exception e) {
											ParametersOut.SimplifiedMessage messageError = new ParametersOut.SimplifiedMessage();	
											messageError.setMessage("ERROR");
											parametersOut.setMessage(messageError);
											cListener.onError(new com.pelmerex.Error(messageError.getMessageCode(), messageError.getMessage()) );
											return;
										}
									}
								}
								else{
									cListener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()) );
									return;
								}
							}
							else if("WARNING".equals(message.getResponse())){
								cListener.onWarning(parametersOut);
								return;
							}
							else if("OK".equals(message.getResponse())){
								cListener.onSuccess(parametersOut);
								return;
							}
							// A response that is none of ERROR, WARNING or OK, or a retry that ends
							// without a callback, falls through to the generic connection error at
							// the end.
						} catch (Exception e) {
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();	
							message.setMessage("ERROR");
							parametersOut.setMessage(message);
							cListener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()) );
							return;
						}
					} catch (Exception e) {
					}
					// Reached when the outer try throws, when the retry fails to return, or when
					// the response is none of ERROR, WARNING or OK.
					cListener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}//class ConnectionRunnable()
		}//Service()
	}//NewInstance()

	/**
	 * Holds the request options and the single input, the country; each setter returns this so
	 * calls can be chained before execute.
	 */
	public static class ParametersIn  implements IServiceParametersIn {
		/** HashMap<String, String> containing the information about parameters.*/
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		/** Indicates if the request to the api will be asynchronous or not.*/
		private boolean isAsync = false;
		/** Cron expression used to schedule the request.*/
		private String scheduled = null;
		/** Indicates the time-zone used to schedule the asynchronous request.*/
		private String timezone = null;
		/** Extra header sent with the request.*/
		private String extra = null;
		static
		{
			// Maps the parameter name "i_country" to its Java type name; getParameterType returns
			// null for any other name.
			m_hmTypes.put("i_country", "java.lang.String");
		}
		/**Constructor*/
		public ParametersIn(){
		}
		/**Execute the service.*/
		public void execute(GeoQAuthenticate auth, ICallbackListener cListener){
			// Each call creates a new Service through the factory and passes this object as its
			// input.
			IService service = NewInstance.getInstance();
			service.execute(auth, this, cListener);
		}
		public String getParameterType(String parameterName) {
			if(m_hmTypes != null) {
				return m_hmTypes.get(parameterName);
			}
			return null;
		}
		public String [] getParametersNames(){
			String [] parametersNames = {"i_country"};
			return parametersNames;
		}
		public String [] getParametersTypes(){
			String [] parametersTypes = {"java.lang.String"};
			return parametersTypes;
		}
		public ParametersIn withAsynchronousExecution(){
			// This flag only travels to retrieveGetString; whether the callback runs on another
			// thread depends on the listener type, not on this flag.
			this.isAsync = true;
			return this;
		}
		/**
		 * Stored as given and forwarded with the request alongside the time zone; nothing here
		 * checks the expression.
		 */
		public ParametersIn withScheduleCron(String scheduled){
			this.scheduled = scheduled;
			return this;
		}
		public ParametersIn withTimeZone(String timezone){
			this.timezone = timezone;
			return this;
		}
		/**
		 * Returned by getExtraHeader and forwarded with the request as the extra header.
		 */
		public ParametersIn withExtra(String extra){
			this.extra = extra;
			return this;
		}
		public boolean isAsync(){
			return this.isAsync;
		}
		public String getScheduled(){
			return this.scheduled;
		}
		public String getTimeZone(){
			return this.timezone;
		}
		public String getExtraHeader(){
			return this.extra;
		}
		private String i_country = null;
		public String getCountry(){ 
			return i_country;
		}
		public ParametersIn setCountry(String country){ 
			this.i_country = country;
			// Returns the same instance, as the with-methods do.
			return ParametersIn.this;
		}
	}

	/**
	 * Wraps the single SimplifiedMessage parsed from the reply; the runnable sets it before
	 * calling onWarning or onSuccess, so listeners read the result through getMessage.
	 */
	public static class ParametersOut  implements IServiceParametersOut {
		/** Simplified message object.*/
		private SimplifiedMessage message = null;
		/**Constructor.*/
		public ParametersOut(){
		}
		public SimplifiedMessage getMessage(){
			return this.message;
		}
		public void setMessage(SimplifiedMessage message){
			this.message = message;
		}
		/**
		 * Gson fills these fields by name from the reply JSON; the response, message code and
		 * message text used by the runnable come from Bean.
		 */
		public static class SimplifiedMessage extends Bean{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * The list of locations returned by the service, or null when the reply carries no
			 * data field.
			 */
			private List<soa.api.user.location.Location> data = null;
			private String ticket = null;
			/**
			 * Paging information from the reply; stays null when the reply has no paging field.
			 */
			private Paging paging = null;
			/**Constructor.*/
			public SimplifiedMessage(){
			}
			public String getType(){
				return this.type;
			}
			public void setType(String type){
				this.type = type;
			}
			public Authenticate getAuthenticate(){
				return this.authenticate;
			}
			public void setAuthenticate(Authenticate authenticate){
				this.authenticate = authenticate;
			}
			public List<soa.api.user.location.Location> getData(){
				return this.data;
			}
			public void setData(List<soa.api.user.location.Location> regions){
				this.data = regions;
			}
			public String getTicket(){
				return this.ticket;
			}
			public void setTicket(String ticket){
				this.ticket = ticket;
			}
			public Paging getPaging(){
				return this.paging;
			}
			public void setPaging(Paging paging){
				this.paging = paging;
			}
		}//SimplifiedMessage()
	}//ParametersOut()

}//UserMaps_RegionsCounterService
