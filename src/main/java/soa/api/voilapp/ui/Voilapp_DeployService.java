/*
 * Calls a remote deploy service and delivers its reply to a callback listener. ParametersIn
 * carries the call options. Its execute obtains a Service from the factory, and Service runs a
 * ConnectionRunnable either on the caller's thread or on a single worker thread. The runnable
 * posts to a URL built from the authentication data and parses the JSON reply into
 * ParametersOut.SimplifiedMessage. It then calls onSuccess, onWarning or onError, and for one
 * specific error code it logs in again and retries once.
 */
package soa.api.voilapp.ui;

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

public interface Voilapp_DeployService {

	/**
	 * Used as the final path segment of the request URL built in ConnectionRunnable.execute.
	 */
	public static final String SERVICE = "soa.api.voilapp.ui.deploy"; 

	public static class NewInstance {

		/**
		 * The cast holds because getParemetersInInstance sets the factory's implementation class
		 * to ParametersIn before it calls create.
		 */
		public static ParametersIn getInputData() {
			return (ParametersIn)getInstance()
					.getParemetersInInstance();
		}	
		/**
		 * The implementation class name is set on the factory just before create, so the object
		 * created is a Service.
		 */
		public static IService getInstance() {
			IServiceFactory.ServiceFactory sf = IServiceFactory.ServiceFactory.getInstance();
			sf.setImplementationClassName(Service.class.getName());
			return sf.create();
		}
		public static class Service implements IService {

			/**
			 * Keeps the three call arguments so the same request can run synchronously through
			 * execute or on a worker thread through run.
			 */
			public class ConnectionRunnable implements Runnable {

				private GeoQAuthenticate auth = null;
				private IServiceParametersIn paramsIn = null;
				private ICallbackListener listener = null;
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener) {
					super();
					this.auth = auth;
					this.paramsIn = paramsIn;
					this.listener = listener;
				}


				/**
				 * Entry point on the worker thread; any exception thrown out of execute ends here
				 * and reaches no listener.
				 */
				public void run() {
					try {
						execute();
					} catch (Exception e) {
					}
				}

				/**
				 * Builds an empty ParametersOut, posts the request, and maps the response field of
				 * the parsed reply to exactly one listener call. A reply whose response is none of
				 * ERROR, WARNING or OK produces no callback.
				 */
				public void execute() throws Exception {
					IServiceParametersOutFactory.ServiceParametersOutFactory spof = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					spof.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut paramsOut = spof.create();

					try {
						// With base URL "B/" and API "A", this gives
						// "B/json/exec/A/soa.api.voilapp.ui.deploy".
						String urlStr = auth.getURL()+"json/exec/"+auth.getApi()+"/" + SERVICE;
						ArrayList<Extra> extraoutput = new ArrayList<Extra>();

						if (paramsIn != null) {
							paramsIn.getParametersNames();
						}

						Gson gson = new Gson();

						// The async flag, cron schedule, time zone and extra header from
						// ParametersIn are passed straight through to the POST.
						String result = Utility.getInstance().retrievePostString(urlStr, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), extraoutput);
						if (result != null) {
							try {
								// If JSON parsing fails or any later step in this block throws,
								// including a listener callback, the catch below reports onError.
								ParametersOut.SimplifiedMessage message = gson.fromJson(result, ParametersOut.SimplifiedMessage.class);
								((ParametersOut)paramsOut).setMessage(message);
								
								String Error = message.getResponse();

								if ("ERROR".equals(Error)) {

									// Only this message code with a non-null token leads to a
									// re-login and resend. Other ERROR replies go straight to
									// onError.
									boolean tokenInvalid = "1006".equals(message.getMessageCode()); 
									if (tokenInvalid && auth.getToken() != null) {
										// Log in again with the same kind of user and retry once
										switch (auth.getUserType()) {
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
										// The token is read again here so the resend uses whatever
										// token auth holds after the login.
										result = Utility.getInstance().retrievePostString(urlStr, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), extraoutput);
										// When the retried request returns null, it is reported
										// as an error, like a null first reply.
										if (result != null) {
											try {
												message = gson.fromJson(result, ParametersOut.SimplifiedMessage.class);
												((ParametersOut)paramsOut).setMessage(message);
												Error = message.getResponse();
												// The second reply is mapped the same way as the
												// first, but with no further retry, so at most two
												// requests are sent.
												if ("ERROR".equals(Error)) {
													listener.onError(new Error(message.getMessageCode(),message.getMessage()));
												} else if ("WARNING".equals(Error)) {
													listener.onWarning(paramsOut);
												} else if ("OK".equals(Error)) {
													listener.onSuccess(paramsOut);
												}
											} catch (Exception je) {
												// Parse or callback failures of the retried reply
												// become an ERROR message passed to onError.
												message = new ParametersOut.SimplifiedMessage();
												message.setMessage("ERROR");
												((ParametersOut)paramsOut).setMessage(message);
												listener.onError(new Error(message.getMessageCode(),message.getMessage()));
											}
										} else {
											message = new ParametersOut.SimplifiedMessage();
											message.setMessage("ERROR");
											((ParametersOut)paramsOut).setMessage(message);
											listener.onError(new Error(message.getMessageCode(),message.getMessage()));
										}

									} else {
										listener.onError(new Error(message.getMessageCode(),message.getMessage()));
									}
								} else if ("WARNING".equals(Error)) {
									listener.onWarning(paramsOut);
								} else if ("OK".equals(Error)) {
									listener.onSuccess(paramsOut);
								}
							} catch (Exception je) {
								// Builds a placeholder message whose message text is ERROR, so
								// listeners always get a ParametersOut with a message set.
								ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
								message.setMessage("ERROR");
								((ParametersOut)paramsOut).setMessage(message);
								listener.onError(new Error(message.getMessageCode(),message.getMessage()));
							}
						} else {
							// A null first reply is reported as an error without any retry.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut)paramsOut).setMessage(message);
							listener.onError(new Error(message.getMessageCode(),message.getMessage()));
						}


					} catch (Exception e) {
						Error error = new Error(
								"-1",
								"Connection error"
								);
						listener.onError(error );
					}
				}
			}

			/**
			 * An AsyncCallbackListener makes the request run on a new single-thread executor. Any
			 * other listener blocks the caller until the listener has been called.
			 */
			public void execute(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener) {
				try {
					Runnable connectionRunnable = new ConnectionRunnable(auth, paramsIn, listener);
					if (listener instanceof AsyncCallbackListener) {
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(connectionRunnable);
						// shutdown lets the submitted task finish and then lets the executor's
						// thread end. It is called after every submit, so a new pool is used per
						// call.
						executor.shutdown();
					} else {
						((ConnectionRunnable)connectionRunnable).execute();
					}
				} catch (Exception e) {
					Error error = new Error(
							"-1",
							"Connection error"
							);
					listener.onError(error );
				}
			}	

			@Override
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory spif = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				spif.setImplementationClassName(ParametersIn.class.getName());
				return spif.create();
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory spof = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				spof.setImplementationClassName(ParametersOut.class.getName());
				return spof.create();
			}

		}
	}

	/**
	 * Request options set through chained with methods and read by ConnectionRunnable when it
	 * posts.
	 */
	public static class ParametersIn implements IServiceParametersIn {

		private static HashMap<String, String> m_hmTypes = null;
		public String getParameterType(String fieldName) {
			if (m_hmTypes != null) {
				return m_hmTypes.get(fieldName);
			}
			return null;
		}
		public String[] getParametersNames() {
			return null;
		}
		public String[] getParametersTypes() {
			return null;
		}

		public ParametersIn() {
		}

		/**
		 * Each call creates a fresh Service through the factory and passes this object as the
		 * parameters.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
			NewInstance.getInstance().execute(auth, this, listener);
		}
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		public boolean isAsync() {
			return isAsync;
		}
		public String getScheduled() {
			return scheduled;
		}
		public String getTimeZone() {
			return timezone;
		}
		/**
		 * Each with method changes this object and returns it, so calls can be chained before
		 * execute.
		 */
		public ParametersIn withAsynchronousExecution() {
			this.isAsync = true;
			return this;
		}
		public ParametersIn withScheduleCron(String cron) {
			this.scheduled = cron;
			return this;
		}
		public ParametersIn withTimeZone(String timezone) {
			this.timezone = timezone;
			return this;
		}
		public String getExtraHeader() {
			return extra;
		}
		public ParametersIn withExtra(String header) {
			this.extra = header;
			return this;
		}

	}


	/**
	 * Holds the parsed reply. ConnectionRunnable sets the message before any listener call.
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
		 * Gson target for the JSON reply. The response, message code and message text read by
		 * ConnectionRunnable are inherited from Bean, since they are not declared here.
		 */
		public static class SimplifiedMessage extends Bean {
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
}
