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
import soa.api.user.User_InfoService.ParametersOut.SimplifiedMessage;

public interface User_InfoService {

	/**
	 * Joined with dots, this gives "soa.api.user.info", the last path segment of the URL built in
	 * execute().
	 */
	public static final String SERVICE = 
		  "soa" 
		+ "." + "api" 
		+ "." + "user" 
		+ "." + "info";
	
	
	/** 
	 * Permite ejecutar el servicio soa.api.user.info
	 * 
	 * */
	public static class NewInstance {
		
		/**
		 * Crea instancia de ParametersIn
		 */
		public static ParametersIn getInputData(){
			// The cast holds because getParemetersInInstance() sets ParametersIn as the factory's
			// implementation class.
			return (ParametersIn) getInstance().getParemetersInInstance();
		}
		
		/**
		 * Crea instancia de service
		 */
		public static IService getInstance() {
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
					runnable = new ConnectionRunnable(authenticate, p_mapIn, listener);
					
					//Si es Asincrono lanza el Thread, de otra forma lo realiza directamente
					if (listener instanceof AsyncCallbackListener) {
						// Only an AsyncCallbackListener gets a new single-thread pool. Any other
						// listener runs on the caller's thread. shutdown() still lets the
						// submitted task run.
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit( runnable );
						
						/* This will make the executor accept no new threads
						 and finish all existing threads in the queue */
						executor.shutdown();
					} else {
						// Called directly, so exceptions reach the catch below and become error
						// "-1".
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
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			/**
			 * Obtiene el objeto ParametersOuts
			 */
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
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
					// Exceptions escaping execute() are dropped here. The listener only hears what
					// execute() reports itself.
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
					factry_out.setImplementationClassName(ParametersOut.class.getName());
					// out is always a ParametersOut, so the casts below hold.
					IServiceParametersOut out = factry_out.create();
					
					try {
										
						//Obtiene la URL de la llamada del servicio
						String serviceURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						
						String resource = "";
						// Stays empty: this service sends no named extras, only the optional
						// resource id in the path.
						ArrayList<Extra> e_mapParams = new ArrayList<Extra>();
						
						if (p_mapIn.getParametersNames() != null) {
							
							//Clase ParametersIn
							ParametersIn parametersIn = (ParametersIn) p_mapIn;
							
							// Example: base URL B, api A and resource id 7 give
							// "Bjson/exec/A/soa.api.user.info/7". Without an id the URL ends at
							// "info".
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
						
						
						// A null response is reported as an error with message "ERROR" and Bean's
						// default code.
						if (content == null) {
							SimplifiedMessage  simple = new SimplifiedMessage();
							simple.setMessage("ERROR");
							((ParametersOut) out).setMessage(simple);
							
							listener.onError( new Error( simple.getMessageCode(), simple.getMessage()));
							return;		
						}
						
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
										// the stored user type, then one retry. An unknown user
										// type skips the login but still retries.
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
										// If the retried response is null, it is reported as an
										// error in the else branch below.
										try {
											message = gson.fromJson(
												  content
												, SimplifiedMessage.class
											);
											
											((ParametersOut) out).setMessage(message);
											
											// out is updated before the callback, so listeners see
											// the retried message.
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
										return;
									}
									return;
								}
								
								// Any ERROR other than 1006 with a token goes to the listener
								// unchanged.
								listener.onError( new Error( message.getMessageCode(), message.getMessage()));
								return;
							} else if("WARNING".equals(message.getResponse())) {
								listener.onWarning(out);
								return;
							} else if("OK".equals(message.getResponse())) {
								// A response outside ERROR, WARNING and OK produces no callback.
								listener.onSuccess(out);
								return;
							}
						} catch(Exception e) {
							// Also catches exceptions thrown by a listener callback, which can
							// lead to a second onError.
							SimplifiedMessage  simple = new SimplifiedMessage();
							simple.setMessage("ERROR");
							((ParametersOut) out).setMessage(simple);
							
							listener.onError( new Error( simple.getMessageCode(), simple.getMessage()));
							return;
						}
					} catch( Exception e ) {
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
		 * Null until execute() stores a response.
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
		
		public static class SimplifiedMessage extends Bean {
			private String type;
			private Authenticate authenticate;
			/**
			 * The payload is parsed as Account, the type resolved in this package.
			 */
			private Account data;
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
			
			public Account getData() {
				return data;
			}

			public void setData(Account data) {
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
		 * The single key must match the name in getParametersNames().
		 */
		private static HashMap<String,String> m_hmTypes = new HashMap<String,String>();
		private boolean isAsync;
		private String scheduled;
		private String timezone;
		private String extra;
		
		private String i_resourceId = null;
			
		static {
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
			// Creates a new Service for each call, using this object as the input.
			NewInstance.getInstance().execute(authenticate, this, listener);
		}
		
			/**
		 * Obtiene el tipo de cada elemento
		 */
		public String getParameterType(final String name) {
			return m_hmTypes != null ? m_hmTypes.get( name ) : null;
		}		
		
		/**
		 * Obtiene los nombres de las propiedades
		 */
		public String [] getParametersNames() {
			// Must stay aligned with getParametersTypes(). Never null, so execute() always reads
			// the resource id.
			return new String [] { 
			  "i_resourceId"
			};
		}
		
		/**
		 * Obtiene el tipo de las propiedades
		 */
		public String [] getParametersTypes() {
			return new String [] { 
			  "java.lang.String"
			};
		}

		/**
		 * Ejecuta el servicio de forma asincrona
		 */
		public ParametersIn withAsynchronousExecution() {
			// Only sets the flag sent with the request. Threading depends on the listener type.
			this.isAsync = true;
			return this;
		}
		
		/**
		 * Ejecuta el servicio de forma asincrona en un rango de tiempo
		 */
		public ParametersIn withScheduleCron(String shedule) {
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
		 * Obtiene parametro i_resourceId de tipo String
		 */
		public String getResourceId() {
			return this.i_resourceId;
		}
		
		/**
		 * Setea parametro i_resourceId de tipo String en forma independiente
		 */
		public ParametersIn setResourceId(final String resourceId) {
			// Null leaves the URL ending at the service name. Setters chain by returning this.
			this.i_resourceId = resourceId;
			return this;
		}
	}

}
