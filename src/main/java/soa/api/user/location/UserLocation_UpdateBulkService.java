package soa.api.user.location;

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
 * Client stub for one remote service. ParametersIn carries the call arguments, ParametersOut
 * carries the parsed reply, and NewInstance builds the service object that runs the HTTP call.
 */
public interface UserLocation_UpdateBulkService
{
	/**
	 * This name is the last path segment of the request URL built in execute, so changing it
	 * changes which remote service gets called.
	 */
	public static final String SERVICE = "soa.api.user.location.update-bulk";
	
    /** Service propiedades de entrada */
    public static class ParametersIn implements IServiceParametersIn{
		/**
		 * Static and shared by every instance. It is filled once by the static block, so its keys
		 * must match the names returned by getParametersNames.
		 */
		private static HashMap<String,String> m_hmTypes = new HashMap<String,String>();
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		/**
		 * Sent as the "updates" argument only when non-null. A null value means the argument is
		 * left out of the request, not sent empty.
		 */
		private String i_updates = null;
		/**
		 * This is not sent as an argument. When non-null it is appended to the URL as an extra
		 * path segment.
		 */
		private String i_resourceId = null;

		static {
			m_hmTypes.put("i_updates", "java.lang.String");
			m_hmTypes.put("i_resourceId", "java.lang.String");
		}
		
		/** Execute */
		public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
			// Every call builds a new Service through the factory, so no state carries over
			// between executions.
			NewInstance.getInstance().execute(auth, this, listener);
		}
		
		public String getParameterType(String name){
			// Returns null for any name not registered in the static block.
			return m_hmTypes!=null ? m_hmTypes.get(name) : null;
		}

		public String[] getParametersNames(){
			// The order here must match getParametersTypes index by index.
			return new String[] {
				"i_updates",
				"i_resourceId"
			};
		}

		public String[] getParametersTypes(){
			return new String[] {
				"java.lang.String",
				"java.lang.String"
			};
		}

		/**
		 * This only sets a flag that is passed to retrievePostString. The threading choice is made
		 * separately, from the listener type, in Service.execute.
		 */
		public ParametersIn withAsynchronousExecution(){
			isAsync = true;
			return this;
		}
		public ParametersIn withScheduleCron(String p_scheduled){
			scheduled = p_scheduled;
			return this;
		}
		public ParametersIn withTimeZone(String p_timezone){
			timezone = p_timezone;
			return this;
		}
		public ParametersIn withExtra(String p_extra){
			extra = p_extra;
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
		 * Actualizaciones de la localizaci&oacute;n
		 * @return i_updates
		 */
		public String getUpdates(){
			return i_updates;
		}

		/**
		 * Actualizaciones de la localizaci&oacute;n
		 * @param value i_updates
		 */
		public ParametersIn setUpdates(String value){
			i_updates = value;
			return this;
		}

		/**
		 * Identificador del recurso, se a&ntilde;ade a la URL del servicio
		 * @return i_resourceId
		 */
		public String getResourceId(){
			return i_resourceId;
		}

		/**
		 * Identificador del recurso, se a&ntilde;ade a la URL del servicio
		 * @param value i_resourceId
		 */
		public ParametersIn setResourceId(String value){
			i_resourceId = value;
			return this;
		}

    };
    
    /** Service propiedades de salida */
    public static class ParametersOut implements IServiceParametersOut{
		private ParametersOut.SimplifiedMessage message = null;

		/**
		 * Informaci&oacute;n del mensaje recibido desde el servicio
		 * @return message
		 */
		public SimplifiedMessage getMessage() {
			return message;
		}

		/**
		 * Informaci&oacute;n del mensaje recibido desde el servicio
		 * @param value message
		 */
		public void setMessage(SimplifiedMessage value) {
			message = value;
		}

		public static class SimplifiedMessage extends Bean{
			private String type = null;
			private Authenticate authenticate = null;
			private List<ResourceId> data = null;
			private String ticket = null;
			private Paging paging = null;

			public String getType() {
				return type;
			}

			public void setType(String value) {
				type = value;
			}

			public Authenticate getAuthenticate() {
				return authenticate;
			}

			public void setAuthenticate(Authenticate value) {
				authenticate = value;
			}

			public List<ResourceId> getData() {
				return data;
			}

			public void setData(List<ResourceId> value) {
				data = value;
			}

			public String getTicket() {
				return ticket;
			}

			public void setTicket(String value) {
				ticket = value;
			}

			public Paging getPaging(){
				return paging;
			}

			public void setPaging(Paging paging){
				this.paging = paging;
			}

		}

	}

    /** Service instancia */
    public static class NewInstance{
		/** Obtiene los par&aacute;metros de entrada */
		public static ParametersIn getInputData() {
			return (ParametersIn)getInstance().getParemetersInInstance();
		}
		/** Obtiene la instancia de llamada al servicio */
		public static IService getInstance() {
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			// The factory is a shared singleton configured by class name before create. Another
			// stub that uses the same factory between these two lines could change which class
			// gets built.
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}
		
		public static class Service implements IService{
			
			/** Execute */
			public void execute(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener listener) {
				try {
					ConnectionRunnable run = new ConnectionRunnable(auth, mapIn, listener);					
					// Only an AsyncCallbackListener makes the call run on a worker thread. Every
					// other listener runs on the caller's thread and gets its callback before
					// execute returns.
					if (listener instanceof AsyncCallbackListener) {
						// Each async call gets its own one-thread pool. shutdown lets the
						// submitted task finish, then the thread ends, so no pool outlives the
						// call.
						ExecutorService taskExecutor = Executors.newFixedThreadPool(1);
						taskExecutor.submit(run);
						taskExecutor.shutdown();
					}else {
						run.execute();
					}
	
				}catch(Exception e) {
					// This catch covers the synchronous path only. Exceptions on the worker thread
					// never reach here, and ConnectionRunnable.run discards them.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
				
			}
			
			
			/** Obtiene los par&aacute;metros de entrada */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}
			/** Obtiene los par&aacute;metros de salida */
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			
			public class ConnectionRunnable implements Runnable{
				private GeoQAuthenticate auth = null; 
				private IServiceParametersIn p_mapIn = null; 
				private ICallbackListener listener = null; 
				
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener listener) {
					this.auth = auth;
					this.p_mapIn = mapIn;
					this.listener = listener;
				}
				
				/**
				 * Exceptions are swallowed here, so on the async path any error that escapes
				 * execute produces no callback at all.
				 */
				public void run(){
				  try{
					  execute();
				  }catch(Exception e){
				  }
				}
				
				/**
				 * Sends the request and reports exactly one of onError, onWarning or onSuccess, or
				 * nothing when the reply's response is not ERROR, WARNING or OK.
				 */
				public void execute() throws Exception {
					IServiceParametersOut mapOut = null;
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					mapOut = factory.create();
					
					try{
					  // Obtiene el servicio con el api
					  String p_service = auth.getURL()+"json/exec/"+auth.getApi()+"/"+SERVICE;
					  String response = null;
					  // Ajusta los par&aacute;metros para los argumentos
					  ArrayList<Extra> arguments = new ArrayList<Extra>();
					  // Verifica cuantos par&atilde;metros recibi&oacute;
					  if (p_mapIn != null && p_mapIn.getParametersNames() != null){
						// Prepara los datos para enviar
						if (((ParametersIn)p_mapIn).getUpdates() != null && ((ParametersIn)p_mapIn).getUpdates().getClass().getName().equals("java.lang.String")){
							arguments.add(new Extra("updates", ((ParametersIn)p_mapIn).getUpdates().toString()));
						}
						// The resource id goes in as given, with no escaping. For example, id "42"
						// gives ".../soa.api.user.location.update-bulk/42".
						if (((ParametersIn)p_mapIn).getResourceId() != null){p_service += "/"+((ParametersIn)p_mapIn).getResourceId().toString();};

					  }
					  Gson g = new Gson();
					  // Ejecuta la acci&oacute;n de enviar el los datos al response
					  response = Utility.getInstance().retrievePostString(p_service, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), arguments);
					  // Verifica respuesta nula
					  if (response == null) {
					  	// Obtiene el objeto de m&eacute;todos para salida
					  	ParametersOut m = (ParametersOut)mapOut; 
						// Define el mensaje
						ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
					  	// Mensaje ERROR
					  	message.setMessage("ERROR");
						// Establece el mensaje
						m.setMessage(message);
						// Ejecuta el error message del servicio
						this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
						return;
					  }
					// A Gson parse failure, or a null message from an empty body, lands in the
					// catch below and is reported as a generic ERROR.
					try{
					  // Define el mensaje
					  ParametersOut.SimplifiedMessage message = g.fromJson(response, ParametersOut.SimplifiedMessage.class);
					  // Establece el mensaje
					  ((ParametersOut)mapOut).setMessage(message);
					  // Verifica si el mensaje es error
					  if ("ERROR".equals(message.getResponse())){
						  // Code 1006 with a token present triggers one re-login and a single
						  // retry. The retry itself is never repeated, whatever it returns.
						  if ("1006".equals(message.getMessageCode()) && auth.getToken() != null){
						    // Obtiene el tipo de usuario para login
						    switch(auth.getUserType()) {
						      // User types outside 1 to 4 skip the re-login, but the request is
						      // still resent with the current token.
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
						    // Ejecuta la acci&oacute;n de enviar el los datos al response
						    response = Utility.getInstance().retrievePostString(p_service, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), arguments);
						    // Verifica respuesta nula
						    if (response != null){
							  try{
							    // Define el mensaje
							    message = g.fromJson(response, ParametersOut.SimplifiedMessage.class);
							    // Establece el mensaje
							    ((ParametersOut)mapOut).setMessage(message);
							    // Verifica si el mensaje es error
							    if ("ERROR".equals(message.getResponse())){
							      // Ejecuta el error message del servicio
							      this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							      return;
							    }else if ("WARNING".equals(message.getResponse())){
								  // Ejecuta el onWarning del listener
								  this.listener.onWarning(mapOut);
								  return;
								}else if ("OK".equals(message.getResponse())){
								  // Ejecuta el success del listener
								  this.listener.onSuccess(mapOut);
								  return;
								}else
								  return;
							  }catch(Exception e1){
					  			// Obtiene el objeto de m&eacute;todos para salida
					  			ParametersOut m = (ParametersOut)mapOut; 
								// Define el mensaje
								ParametersOut.SimplifiedMessage message1 = new ParametersOut.SimplifiedMessage();
					  			// Mensaje ERROR
					  			message1.setMessage("ERROR");
								// Establece el mensaje
								m.setMessage(message1);
								// Ejecuta el error message del servicio
								this.listener.onError(new com.pelmerex.Error(message1.getMessageCode(), message1.getMessage()));
								return;
							  }
						    }
						    // When the retry gets a null response, the listener gets a generic ERROR.
						    ParametersOut.SimplifiedMessage message2 = new ParametersOut.SimplifiedMessage();
						    message2.setMessage("ERROR");
						    ((ParametersOut)mapOut).setMessage(message2);
						    this.listener.onError(new com.pelmerex.Error(message2.getMessageCode(), message2.getMessage()));
						    return;
						  }
						  // Ejecuta el error message del servicio
						  this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
						  return;
					  }else if ("WARNING".equals(message.getResponse())){
						  // Ejecuta el onWarning del listener
						  this.listener.onWarning(mapOut);
						  return;
					  }else if ("OK".equals(message.getResponse())){
						  // Ejecuta el success del listener
						  this.listener.onSuccess(mapOut);
					  }else
						  return;
					}catch(Exception e1){
						  try {
			  				// Obtiene el objeto de m&eacute;todos para salida
			  				ParametersOut m = (ParametersOut)mapOut; 
							// Define el mensaje
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
			  				// Mensaje ERROR
			  				message.setMessage("ERROR");
							// Establece el mensaje
							m.setMessage(message);
							// Ejecuta el error message del servicio
							this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							return;
						  }catch(Exception e2){
							  this.listener.onError(new com.pelmerex.Error("-1", "Connection error"));
						  }
					  }
					}catch(Exception e1){
						// Catches failures in building the URL or sending the request. A null
						// p_mapIn also ends up here, because execute reads isAsync from it without
						// checking.
						this.listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
					
				}
				  
			  }
			

		}
		}
	}
