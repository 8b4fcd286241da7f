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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.profiler.heat.HeatGeohashes;
import soa.api.user.User_HeatGeohashesService.ParametersOut.SimplifiedMessage;

public interface User_HeatGeohashesService {

	/**
	 * Joined with dots, this gives "soa.api.user.heat-geohashes", the last path segment of the URL
	 * built in execute().
	 */
	public static final String SERVICE = 
		  "soa" 
		+ "." + "api" 
		+ "." + "user" 
		+ "." + "heat-geohashes";
	
	
	/** 
	 * Permite ejecutar el servicio soa.api.user.heat-geohashes
	 * 
	 * */
	public static class NewInstance {
		
		/**
		 * Crea instancia de ParametersIn
		 */
		public static ParametersIn getInputData(){
			// The cast holds because getParemetersInInstance() sets ParametersIn as the factory's
			// implementation class before it creates the object.
			return (ParametersIn) getInstance().getParemetersInInstance();
		}
		
		/**
		 * Crea instancia de service
		 */
		public static IService getInstance() {
			// Each call configures the shared factory and creates a new Service. The class name
			// must be set before create(), or another implementation may be built.
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

        /**
         * Clase Service
         */	
		public static class Service implements IService {

			/**
			 * Ejecuta el servicio
			 */
			public void execute(
					  GeoQAuthenticate authenticate
					, IServiceParametersIn p_mapIn
					, ICallbackListener listener
				) {
				ConnectionRunnable runnable = null;
				
				try {
					// If the constructor or a synchronous run throws, the listener gets error "-1"
					// "Connection error".
					runnable = new ConnectionRunnable(authenticate, p_mapIn, listener);
					
					//Si es Asincrono lanza el Thread, de otra forma lo realiza directamente
					if (listener instanceof AsyncCallbackListener) {
						// Only an AsyncCallbackListener gets its own thread. Any other listener
						// runs on the caller's thread, and its callbacks fire before execute()
						// returns. Each asynchronous call creates a new single-thread pool.
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit( runnable );
						
						/* This will make the executor accept no new threads
						 and finish all existing threads in the queue */
						executor.shutdown();
					} else {
						// The synchronous path calls execute() directly, not run(), so exceptions
						// reach the catch below.
						runnable.execute();
					}
				} catch( Exception e ) {
					listener.onError( new Error("-1", "Connection error"));
				}
			}

			/**
			 * Obtiene el objeto ParametersIn
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				// The factory builds ParametersIn by class name, and NewInstance.getInputData()
				// relies on that for its cast.
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			/**
			 * Obtiene el objeto ParametersOuts
			 */
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				// Same factory pattern as above, producing the ParametersOut that execute() fills.
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			
			/**
			 * Clase interna que maneja el thread
			 */
			public class ConnectionRunnable implements Runnable {
				private GeoQAuthenticate auth      = null;
				private IServiceParametersIn           p_mapIn    = null;
				private ICallbackListener              listener   = null;
				
				public ConnectionRunnable(GeoQAuthenticate authenticate, IServiceParametersIn parameters, ICallbackListener callback) {
					auth = authenticate;
		        	p_mapIn = parameters;
					listener = callback;
				}
				
				
				/**
				 * Ejecuta el servicio
				 */
				public void run() {
					// run() discards any exception thrown by execute(). On the asynchronous path,
					// only the listener calls made inside execute() reach the caller.
					try {
						execute();
					} catch ( Exception e ) {}
				}
				
				
				/**
				 * Procesa la información para ejecutar el servicio
				 */
				public void execute() throws Exception {
					
					//La información de salida es del tipo ParametersOut
					IServiceParametersOutFactory.ServiceParametersOutFactory factry_out = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					// out is always a ParametersOut, so the casts to ParametersOut further down
					// hold.
					factry_out.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut out = factry_out.create();
					
					try {
										
						//Obtiene la URL de la llamada del servicio
						String serviceURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						
						// Stays empty when no resource id is set, so the URL then ends at the
						// service name.
						String resource = "";
						ArrayList<Extra> e_mapParams = new ArrayList<Extra>();
						
						// ParametersIn always returns a non-null array here, so this block always
						// runs for this class. The cast below needs p_mapIn to be a ParametersIn.
						if (p_mapIn.getParametersNames() != null) {
							
							//Clase ParametersIn
							ParametersIn parametersIn = (ParametersIn) p_mapIn;
							
							// month, app and year travel as named extras, not in the path. A null
							// value is left out, not sent empty.
							if (parametersIn.getMonth() != null) {
								if (parametersIn.getMonth().getClass().getName().equals("java.lang.String")) {
									e_mapParams.add(new Extra("month", parametersIn.getMonth().toString()));
								}
							}
							
							if (parametersIn.getApp() != null) {
								if (parametersIn.getApp().getClass().getName().equals("java.lang.String")) {
									e_mapParams.add(new Extra("app", parametersIn.getApp().toString()));
								}
							}
							
							if (parametersIn.getYear() != null) {
								if (parametersIn.getYear().getClass().getName().equals("java.lang.String")) {
									e_mapParams.add(new Extra("year", parametersIn.getYear().toString()));
								}
							}
							
							// Example: base URL B, api A and resource id 42 give
							// "Bjson/exec/A/soa.api.user.heat-geohashes/42".
							if (parametersIn.getResourceId() != null) {
								resource = "/" + parametersIn.getResourceId().toString();
							}
							serviceURL += resource;
						}
						
						//Inicializa la clase gson para el json
						Gson gson = new Gson();
						
						//Llamada al procesamiento del servicio
						String content = Utility.getInstance().retrieveGetString(
							serviceURL
						  , auth.getToken()
						  , p_mapIn.isAsync()
						  , p_mapIn.getScheduled()
						  , p_mapIn.getTimeZone()
						  , p_mapIn.getExtraHeader()
						  , e_mapParams
						);
						
						
						// No content counts as an error. The message text is set to "ERROR", while
						// the code is whatever Bean holds by default.
						if (content == null) {
							SimplifiedMessage  simple = new SimplifiedMessage();
							simple.setMessage("ERROR");
							((ParametersOut) out).setMessage(simple);
							
							listener.onError( new Error( simple.getMessageCode(), simple.getMessage()));
							return;		
						}
						
						// Parsing failures, including a null message from Gson, fall to the catch
						// that reports a generic error.
						try {
							/* Procesa el json para detectar si se requiere autenticar */
							SimplifiedMessage message = gson.fromJson(
								  content
								, SimplifiedMessage.class
							);
							
							//Obtiene la salida del servicio
							((ParametersOut) out).setMessage(message);
							
							//Llama metodo segun la respuesta del servicio
							if( "ERROR".equals( message.getResponse() ) ) {
								//Realiza login de forma automatica
								
								if(("1006").equals(message.getMessageCode()) && auth.getToken() != null) {
									// 1: aplicación, 2: usuario, 3: dispositivo, 4: anónimo
									switch(auth.getUserType()) {
										// Code 1006 with a token present triggers one new login of
										// the stored user type, then one retry. For any other user
										// type no login runs, but the call is still retried with
										// the current token.
										case 1:
											auth.getLogin().loginAsApplication();
											break;
										case 3:
											auth.getLogin().loginAsDevice();
											break;
										case 2:
											auth.getLogin().loginAsUser();
											break;
										case 4:
											auth.getLogin().loginAsAnonymous();
											break;
									}
									
									/* Realiza nuevamente el llamado al servicio con el nuevo token*/
									content = Utility.getInstance().retrieveGetString(
										serviceURL
									  , auth.getToken()
									  , p_mapIn.isAsync()
									  , p_mapIn.getScheduled()
									  , p_mapIn.getTimeZone()
									  , p_mapIn.getExtraHeader()
									  , e_mapParams
								    );
									
									/* Replica el contenido */
									if (content != null) {
										// If the retry returns null, the else branch below reports
										// an error to the listener.
										try {
											message = gson.fromJson(
												  content
												, SimplifiedMessage.class
											);
											
											((ParametersOut) out).setMessage(message);
											
											// The message is stored in out before any callback, so
											// listeners read the retried response from out.
											if("ERROR".equals(message.getResponse())) {
												listener.onError( new Error( message.getMessageCode(), message.getMessage()));
												return;
											} else if("WARNING".equals(message.getResponse())) {
												listener.onWarning(out);
												return;
											} else if("OK".equals(message.getResponse())) {
												listener.onSuccess(out);
												return;
											}
										} catch(Exception e) {
											SimplifiedMessage  simple = new SimplifiedMessage();
											simple.setMessage("ERROR");
											((ParametersOut) out).setMessage(simple);
											
											listener.onError( new Error( simple.getMessageCode(), simple.getMessage()));
											return;
										}
									} else {
										SimplifiedMessage  simple = new SimplifiedMessage();
										simple.setMessage("ERROR");
										((ParametersOut) out).setMessage(simple);
										
										listener.onError( new Error( simple.getMessageCode(), simple.getMessage()));
									}
									// After a retry, control never falls through to the generic
									// error below.
									return;
								}
								
								// Any ERROR other than 1006 with a token is passed on with the
								// server's code and text.
								listener.onError( new Error( message.getMessageCode(), message.getMessage()));
								return;
							} else if("WARNING".equals(message.getResponse())) {
								listener.onWarning(out);
								return;
							} else if("OK".equals(message.getResponse())) {
								// A response other than ERROR, WARNING or OK calls no listener
								// method.
								listener.onSuccess(out);
								return;
							}
						} catch(Exception e) {
							// Reached on a parse failure or an exception thrown by a listener
							// callback. In the second case the listener may be called twice.
							SimplifiedMessage  simple = new SimplifiedMessage();
							simple.setMessage("ERROR");
							((ParametersOut) out).setMessage(simple);
							
							listener.onError( new Error( simple.getMessageCode(), simple.getMessage()));
							return;
						}
					} catch( Exception e ) {
						// The outer catch covers URL building and the first request.
						listener.onError( new Error( "-1", "Connection error"));
						return;
					}
				}
				
			}
		}
	}
	
	
	/**
	 * Clase para recibir la información de salida del servicio
	 */
	public static class ParametersOut implements IServiceParametersOut {
		/**
		 * Stays null until execute() stores the parsed or synthetic response.
		 */
		private SimplifiedMessage  message;

		
		/**
		 * Contructor de la clase
		 */
		public ParametersOut() {
			message = null;
		}

		/**
		 * Obtiene los datos recibidos
		 */
		public SimplifiedMessage getMessage() {
			return message;
		}
		
		/**
		 * Setea los datos recibidos
		 */
		public void setMessage( SimplifiedMessage message ) {
			this.message = message;
		}
		
		/**
		 * Gson fills these fields from the JSON by name. response, messageCode and message come
		 * from Bean.
		 */
		public static class SimplifiedMessage extends Bean {
			private String type;
			private Authenticate authenticate;
			/**
			 * Holds the service payload, parsed as HeatGeohashes.
			 */
			private HeatGeohashes data;
			private String ticket;
			private Paging paging;
			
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
			
			public HeatGeohashes getData() {
				return data;
			}

			public void setData(HeatGeohashes data) {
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
	
	/**
	 * Clase para enviar la información de entrada al servicio para ser procesada
	 */
	public static class ParametersIn implements IServiceParametersIn {
		/**
		 * Keys must match getParametersNames(), and every value is the name of the field's type.
		 */
		private static HashMap<String,String> m_hmTypes = new HashMap<String,String>();
		private boolean isAsync;
		private String scheduled;
		private String timezone;
		private String extra;
		
		private String i_month = null;
		private String i_app = null;
		private String i_year = null;
		private String i_resourceId = null;
			
		static {
			// The static map is shared by all instances and is never changed after this block.
			m_hmTypes.put("i_month", "java.lang.String");
			m_hmTypes.put("i_app", "java.lang.String");
			m_hmTypes.put("i_year", "java.lang.String");
			m_hmTypes.put("i_resourceId", "java.lang.String");
		}
		
		/**
		 * Constructor de la clase
		 */
		public ParametersIn() {
			isAsync = false;
			scheduled = null;
			timezone = null;
			extra = null;			
		}
		
		/**
		 * Ejecuta el metodo execute del servicio y envia como parámetro este objeto
		 */
		public void execute( GeoQAuthenticate authenticate, ICallbackListener listener) {
			// Builds a new Service on every call and passes this object as the input.
			NewInstance.getInstance().execute(authenticate, this, listener);
		}
		
			/**
		 * Obtiene el tipo de cada elemento
		 */
		public String getParameterType(final String name) {
			// Returns null for a name that is not one of the four listed parameters.
			return m_hmTypes != null ? m_hmTypes.get( name ) : null;
		}		
		
		/**
		 * Obtiene los nombres de las propiedades
		 */
		public String [] getParametersNames() {
			// The order must line up with getParametersTypes(), index by index.
			return new String [] { 
			  "i_month"
			, "i_app"
			, "i_year"
			, "i_resourceId"
			};
		}
		
		/**
		 * Obtiene el tipo de las propiedades
		 */
		public String [] getParametersTypes() {
			return new String [] { 
			  "java.lang.String"
			, "java.lang.String"
			, "java.lang.String"
			, "java.lang.String"
			};
		}

		/**
		 * Ejecuta el servicio de forma asincrona
		 */
		public ParametersIn withAsynchronousExecution() {
			// Sets the isAsync flag passed to the request. Whether a thread is used depends only
			// on the listener type.
			this.isAsync = true;
			return this;
		}
		
		/**
		 * Ejecuta el servicio de forma asincrona en un rango de tiempo
		 */
		public ParametersIn withScheduleCron(String shedule) {
			// Passed to the request as given. Null means no schedule.
			this.scheduled = shedule;
			return this;
		}
		
		/**
		 * Setea la zona horaria para la ejecución asincrona
		 */
		public ParametersIn withTimeZone(String timezone) {
			this.timezone = timezone;
			return this;
		}
		
		/**
		 * Setea el dato adicional
		 */
		public ParametersIn withExtra(String extra) {
			// Sent as the extra header of the request.
			this.extra = extra;
			return this;
		}
		
		/**
		 * Obtiene si el servicio se ejecutara de forma asincrona
		 */
		public boolean isAsync() {
			return this.isAsync;
		}
		
		/**
		 * Obtiene cada cuanto se ejecutara el servicio de forma asincrona
		 */
		public String getScheduled() {
			return this.scheduled;
		}
		
		/**
		 * Obtiene la zona horaria para la ejecución asincrona
		 */
		public String getTimeZone() {
			return this.timezone;
		}
		
		/**
		 * Obtiene del dato adicional
		 */
		public String getExtraHeader() {
			return this.extra;
		}

		/**
		 * Obtiene parametro i_month de tipo String
		 */
		public String getMonth() {
			return this.i_month;
		}
		
		/**
		 * Setea parametro i_month de tipo String en forma independiente
		 */
		public ParametersIn setMonth(final String month) {
			// The setters return this, so calls can be chained. Null leaves the parameter out of
			// the request.
			this.i_month = month;
			return this;
		}
		
		/**
		 * Obtiene parametro i_app de tipo String
		 */
		public String getApp() {
			return this.i_app;
		}
		
		/**
		 * Setea parametro i_app de tipo String en forma independiente
		 */
		public ParametersIn setApp(final String app) {
			this.i_app = app;
			return this;
		}
		
		/**
		 * Obtiene parametro i_year de tipo String
		 */
		public String getYear() {
			return this.i_year;
		}
		
		/**
		 * Setea parametro i_year de tipo String en forma independiente
		 */
		public ParametersIn setYear(final String year) {
			this.i_year = year;
			return this;
		}
		
		/**
		 * Obtiene parametro i_resourceId de tipo String
		 */
		public String getResourceId() {
			return this.i_resourceId;
		}
		
		/**
		 * Setea parametro i_resourceId de tipo String en forma independiente
		 */
		public ParametersIn setResourceId(final String resourceId) {
			// Set as a path segment after the service name, using toString() on the value as
			// given.
			this.i_resourceId = resourceId;
			return this;
		}
	}

}
