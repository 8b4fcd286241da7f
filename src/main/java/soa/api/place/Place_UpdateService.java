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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

/**
 * Service to update Places.
 */
public interface Place_UpdateService {

	/**
	 * Service name.
	 */
	String SERVICE = "soa.api.place.update";

	/**
	 * Return object.
	 */
	public static class ParametersOut implements IServiceParametersOut {

		/**
		 * Message (object).
		 */
		private SimplifiedMessage message = null;

		/**
		 * Message Getter.
		 */
		public SimplifiedMessage getMessage() {
			return message;
		}

		/**
		 * Message Setter.
		 */
		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}

		/**
		 * Message (inner class).
		 */
		public static class SimplifiedMessage extends Bean {

			/**
			 * Bean properties.
			 */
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

	/**
	 * Parameter in class.
	 */
	public static class ParametersIn implements IServiceParametersIn {

		/**
		 * Parameter types container.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

		// add parameter types
		static {
			// Every name listed in getParametersNames() needs an entry here. Otherwise
			// getParameterType returns null for it.
			m_hmTypes.put("i_extra", "java.lang.String");
			m_hmTypes.put("i_longitude", "java.lang.String");
			m_hmTypes.put("i_description", "java.lang.String");
			m_hmTypes.put("i_layerId", "java.lang.String");
			m_hmTypes.put("i_url", "java.lang.String");
			m_hmTypes.put("i_latitude", "java.lang.String");
			m_hmTypes.put("i_resourceId", "java.lang.String");
			m_hmTypes.put("i_events", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");
			m_hmTypes.put("i_radius", "java.lang.String");
		}

		/**
		 * parameters in Properties. <br>
		 * For each defined input parameter, there will be a identical Java Bean
		 * attribute. The information related to the parameter will be stored in
		 * these attributes.
		 */

		/**
		 * Atributte: asynchronous execution.
		 */
		private boolean isAsync = false;

		/**
		 * Atributte: scheduled (cron notation).
		 */
		private String scheduled = null;

		/**
		 * Atributte: timezone.
		 */
		private String timezone = null;

		/**
		 * Atributte: extra headers.
		 */
		private String extra = null;

		/**
		 * i_extra is sent in the request body as the "extra" parameter. It is separate from the
		 * extra field, which is passed on as a header value through getExtraHeader().
		 */
		private String i_extra = null;
		private String i_longitude = null;
		private String i_description = null;
		private String i_layerId = null;
		private String i_url = null;
		private String i_latitude = null;
		private String i_resourceId = null;
		private String i_events = null;
		private String i_name = null;
		private String i_radius = null;

		/**
		 * Builder method for the execution of the service.<br>
		 * To execute the service is necessary the autheniticated object.<br>
		 * 
		 * @param user
		 *            (GeoQAuthenticate instance)
		 * @param listener
		 *            (ICallbackListener instance)
		 */
		public void execute(GeoQAuthenticate user, ICallbackListener listener) {
			// Each call gets a new service instance from the factory and passes this object as its
			// input.
			NewInstance.getInstance().execute(user, this, listener);
		}

		/**
		 * Parameters Type getter.
		 * 
		 * @param parameterName
		 *            (parameter's name)
		 */
		public String getParameterType(String parameterName) {
			// Unknown names return null.
			return m_hmTypes != null ? m_hmTypes.get(parameterName) : null;
		}

		/**
		 * Parameters Names getter.
		 */
		public String[] getParametersNames() {
			// The order here must stay parallel to getParametersTypes(), index by index.
			return new String[] { "i_extra", "i_longitude", "i_description",
					"i_layerId", "i_url", "i_latitude", "i_resourceId",
					"i_events", "i_name", "i_radius" };
		}

		/**
		 * Parameters Types getter.
		 */
		public String[] getParametersTypes() {
			// One entry per name in getParametersNames(). All ten parameters are typed as String.
			return new String[] { "java.lang.String", "java.lang.String",
					"java.lang.String", "java.lang.String", "java.lang.String",
					"java.lang.String", "java.lang.String", "java.lang.String",
					"java.lang.String", "java.lang.String" };
		}

		/**
		 * Sets service invocation in Asynchronous Mode <br>
		 * 
		 * @return ParametersIn instance
		 */
		public ParametersIn withAsynchronousExecution() {
			// Each with... method returns this, so calls can be chained before execute().
			isAsync = true;
			return this;
		}

		/**
		 * Defines a schedule in Cron Notation <br>
		 * 
		 * @param cronExpression
		 *            (Cron notation)
		 * @return ParametersIn instance
		 */
		public ParametersIn withScheduleCron(String cronExpression) {
			// The cron expression is stored unchecked and passed on as given with the request.
			scheduled = cronExpression;
			return this;
		}

		/**
		 * Sets the timezone of the application. <br>
		 * 
		 * @param timeZoneID
		 *            timezone ID
		 * @return ParametersIn instance
		 */
		public ParametersIn withTimeZone(String timeZoneID) {
			timezone = timeZoneID;
			return this;
		}

		/**
		 * Sets extra information through the header. <br>
		 * 
		 * @param extra
		 *            (header information)
		 * @return ParametersIn instance
		 */
		public ParametersIn withExtra(String extra) {
			this.extra = extra;
			return this;
		}

		/**
		 * Asyncronous mode getter.
		 */
		public boolean isAsync() {
			return isAsync;
		}

		/**
		 * Scheduled mode getter (cron notation).
		 */
		public String getScheduled() {
			return scheduled;
		}

		/**
		 * Timezone getter.
		 */
		public String getTimeZone() {
			return timezone;
		}

		/**
		 * Extra information getter.
		 */
		public String getExtraHeader() {
			return extra;
		}

		/**
		 * Parameter (i_extra) getter method<br>
		 */
		public String getExtra() {
			return this.i_extra;
		}

		/**
		 * Parameter (i_extra) setter method<br>
		 * 
		 * @param i_extra
		 *            (Extra parameters)
		 */
		public ParametersIn setExtra(String i_extra) {
			this.i_extra = i_extra;
			return this;
		}

		/**
		 * Parameter (i_longitude) getter method<br>
		 */
		public String getLongitude() {
			return this.i_longitude;
		}

		/**
		 * Parameter (i_longitude) setter method<br>
		 * 
		 * @param i_longitude
		 *            Longitude
		 */
		public ParametersIn setLongitude(String i_longitude) {
			this.i_longitude = i_longitude;
			return this;
		}

		/**
		 * Parameter (i_description) getter method<br>
		 */
		public String getDescription() {
			return this.i_description;
		}

		/**
		 * Parameter (i_description) setter method<br>
		 * 
		 * @param i_description
		 *            (Description)
		 */
		public ParametersIn setDescription(String i_description) {
			this.i_description = i_description;
			return this;
		}

		/**
		 * Parameter (i_layerId) getter method<br>
		 */
		public String getLayerId() {
			return this.i_layerId;
		}

		/**
		 * Parameter (i_layerId) setter method<br>
		 * 
		 * @param i_layerId
		 *            Layer ID
		 */
		public ParametersIn setLayerId(String i_layerId) {
			this.i_layerId = i_layerId;
			return this;
		}

		/**
		 * Parameter (i_url) getter method<br>
		 */
		public String getUrl() {
			return this.i_url;
		}

		/**
		 * Parameter (i_url) setter method<br>
		 * 
		 * @param i_url
		 *            (URL definition)
		 */
		public ParametersIn setUrl(String i_url) {
			this.i_url = i_url;
			return this;
		}

		/**
		 * Parameter (i_latitude) getter method<br>
		 */
		public String getLatitude() {
			return this.i_latitude;
		}

		/**
		 * Parameter (i_latitude) setter method<br>
		 * 
		 * @param i_latitude
		 *            Latitude
		 */
		public ParametersIn setLatitude(String i_latitude) {
			this.i_latitude = i_latitude;
			return this;
		}

		/**
		 * Parameter (i_resourceId) getter method<br>
		 */
		public String getResourceId() {
			return this.i_resourceId;
		}

		/**
		 * Parameter (i_resourceId) setter method<br>
		 * 
		 * @param i_resourceId
		 *            (Resource ID)
		 */
		public ParametersIn setResourceId(String i_resourceId) {
			this.i_resourceId = i_resourceId;
			return this;
		}

		/**
		 * Parameter (i_events) getter method<br>
		 */
		public String getEvents() {
			return this.i_events;
		}

		/**
		 * Parameter (i_events) setter method<br>
		 * 
		 * @param i_events
		 *            (Events)
		 */
		public ParametersIn setEvents(String i_events) {
			this.i_events = i_events;
			return this;
		}

		/**
		 * Parameter (i_name) getter method<br>
		 */
		public String getName() {
			return this.i_name;
		}

		/**
		 * Parameter (i_name) setter method<br>
		 * 
		 * @param i_name
		 *            Resource name
		 */
		public ParametersIn setName(String i_name) {
			this.i_name = i_name;
			return this;
		}

		/**
		 * Parameter (i_radius) getter method<br>
		 */
		public String getRadius() {
			return this.i_radius;
		}

		/**
		 * Parameter (i_radius) setter method<br>
		 * 
		 * @param i_radius
		 *            Radius
		 */
		public ParametersIn setRadius(String i_radius) {
			this.i_radius = i_radius;
			return this;
		}

	}

	/**
	 * Service generator.
	 */
	public static class NewInstance {

		/**
		 * Returns a parameterIn instance. <br>
		 * 
		 * @return ParametersIn instance
		 */
		public static ParametersIn getInputData() {
			// The factory creates ParametersIn because getParemetersInInstance() sets that class
			// name first, which is why the cast holds.
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		/**
		 * Returns a service instance.
		 * 
		 * @return IService instance
		 */
		public static IService getInstance() {
			IServiceFactory.ServiceFactory serviceFactory = IServiceFactory.ServiceFactory
					.getInstance();
			// The factory instance comes from a static getInstance(). The implementation class
			// name is set on it just before create(), so the name and the create() call must stay
			// together.
			serviceFactory.setImplementationClassName(Service.class.getName());
			return serviceFactory.create();
		}

		/**
		 * Service.
		 */
		public static class Service implements IService {

			/**
			 * Service execution. <br>
			 * If the listener is an AsyncCallbackListener, the service is
			 * executed on a separate thread; otherwise it is executed on the
			 * calling thread.
			 * 
			 * @param authenticate
			 *            (GeoQAuthenticate instance)
			 * @param parametersIn
			 *            (IServiceParametersIn instance)
			 * @param callbackListener
			 *            (ICallbackListener instance)
			 */
			public void execute(final GeoQAuthenticate authenticate,
					final IServiceParametersIn parametersIn,
					final ICallbackListener callbackListener) {
				try {
					ConnectionRunnable cr = new ConnectionRunnable(
							authenticate, parametersIn, callbackListener);
					if (callbackListener instanceof AsyncCallbackListener) {
						// Each asynchronous call gets its own single-thread pool. Calling shutdown
						// right after submit lets the submitted task finish and then releases the
						// thread, so no pool outlives the call.
						ExecutorService taskExecutor = Executors
								.newFixedThreadPool(1);
						taskExecutor.submit(cr);
						taskExecutor.shutdown();
					} else {
						// When the listener is not asynchronous, the request and all callbacks run
						// on the calling thread. Anything thrown here is caught below.
						cr.execute();
					}
				} catch (Exception e) {
					// Reports failures raised while building or running the request on this thread
					// as error "-1". On the asynchronous path, failures are caught in run()
					// instead.
					callbackListener.onError(new com.pelmerex.Error("-1",
							"Connection error"));
				}
			}

			/**
			 * Service execution.
			 */
			public class ConnectionRunnable implements Runnable {

				/**
				 * Attributes.
				 */
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn parametersIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate authenticate,
						IServiceParametersIn parametersIn,
						ICallbackListener listener) {
					this.auth = authenticate;
					this.parametersIn = parametersIn;
					this.listener = listener;
				}

				/**
				 * Executes asynchronously.
				 */
				public void run() {
					try {
						// Failures are dropped here because execute() already reports through the
						// listener on every path it handles.
						execute();
					} catch (Exception e) {
					}
				}

				/**
				 * Executes synchronously.
				 * 
				 * @throws Exception
				 *             (Exception occurred)
				 */
				public void execute() throws Exception {
					// Service Out
					IServiceParametersOutFactory.ServiceParametersOutFactory parameterFactory = IServiceParametersOutFactory.ServiceParametersOutFactory
							.getInstance();
					// The class name is set before create() so the factory builds a ParametersOut,
					// which the casts below rely on.
					parameterFactory
							.setImplementationClassName(ParametersOut.class
									.getName());
					IServiceParametersOut parametersOut = parameterFactory
							.create();

					try {
						// The base URL, "json/exec/", the api value and the service name are
						// joined directly. Any separator between them must already be part of the
						// values returned by auth.
						String url = auth.getURL() + "json/exec/"
								+ auth.getApi() + "/"
								+ Place_UpdateService.SERVICE;
						// Parameters are added in a fixed order and only when non-null, so unset
						// fields are not sent at all.
						ArrayList<Extra> parameters = new ArrayList<Extra>();

						/**
						 * In case of service execution with parameters.
						 */
						if (parametersIn != null
								&& parametersIn.getParametersNames() != null) {
							if (((ParametersIn) parametersIn).getExtra() != null) {
								// The getter is typed String and String is final, so this check
								// holds for every non-null value. Only null values are left out of
								// the request.
								if (((ParametersIn) parametersIn).getExtra()
										.getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"extra",
													((ParametersIn) parametersIn)
															.getExtra()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getLongitude() != null) {
								if (((ParametersIn) parametersIn)
										.getLongitude().getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"longitude",
													((ParametersIn) parametersIn)
															.getLongitude()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getDescription() != null) {
								if (((ParametersIn) parametersIn)
										.getDescription().getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"description",
													((ParametersIn) parametersIn)
															.getDescription()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getLayerId() != null) {
								if (((ParametersIn) parametersIn).getLayerId()
										.getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"layerId",
													((ParametersIn) parametersIn)
															.getLayerId()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getUrl() != null) {
								if (((ParametersIn) parametersIn).getUrl()
										.getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"url",
													((ParametersIn) parametersIn)
															.getUrl()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getLatitude() != null) {
								if (((ParametersIn) parametersIn).getLatitude()
										.getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"latitude",
													((ParametersIn) parametersIn)
															.getLatitude()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getResourceId() != null) {
								// The resource id goes into the URL path as a trailing segment
								// rather than into the parameter list, so the request addresses
								// one place. For example, with api "v1" and id "42" the path ends
								// in "json/exec/v1/soa.api.place.update/42".
								url += "/"
										+ ((ParametersIn) parametersIn)
												.getResourceId().toString();
							}
							if (((ParametersIn) parametersIn).getEvents() != null) {
								if (((ParametersIn) parametersIn).getEvents()
										.getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"events",
													((ParametersIn) parametersIn)
															.getEvents()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getName() != null) {
								if (((ParametersIn) parametersIn).getName()
										.getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"name",
													((ParametersIn) parametersIn)
															.getName()
															.toString()));
								}
							}
							if (((ParametersIn) parametersIn).getRadius() != null) {
								if (((ParametersIn) parametersIn).getRadius()
										.getClass().getName()
										.equals("java.lang.String")) {
									parameters
											.add(new Extra(
													"radius",
													((ParametersIn) parametersIn)
															.getRadius()
															.toString()));
								}
							}
						}

						// A new Gson instance is created on each execution.
						Gson gson = new Gson();
						Utility utility = Utility.getInstance();
						/**
						 * Executing the service
						 */
						String strResult = utility
								.retrievePostString(url, auth.getToken(),
										parametersIn.isAsync(),
										parametersIn.getScheduled(),
										parametersIn.getTimeZone(),
										parametersIn.getExtraHeader(),
										parameters);
						if (strResult == null) {
							// A null response is reported as an error without any parse attempt.
							// The message is built locally so parametersOut still carries a
							// message.
							ParametersOut.SimplifiedMessage simpleMessage = new Place_UpdateService.ParametersOut.SimplifiedMessage();
							simpleMessage.setMessage("ERROR");
							((ParametersOut) parametersOut)
									.setMessage(simpleMessage);
							// The code passed to onError comes from the locally built message,
							// which has no server response behind it.
							listener.onError(new com.pelmerex.Error(simpleMessage
									.getMessageCode(), simpleMessage
									.getMessage()));
							return;
						}
						ParametersOut.SimplifiedMessage message = null;

						try {
							/**
							 * Trying to unmarshal the answer
							 */
							message = gson.fromJson(strResult,
									ParametersOut.SimplifiedMessage.class);
							((ParametersOut) parametersOut).setMessage(message);
							// A "1006" error code triggers one re-login and one retry, and only
							// when a token was present. Any other error code, or a missing token,
							// goes straight to onError.
							if ("ERROR".equals(message.getResponse())) {
								/**
								 * Attempt to execute the service again after
								 * renewing the authentication
								 */
								if ("1006".equals(message.getMessageCode())
										&& auth.getToken() != null) {

									/**
									 * Log in again with the current user type
									 * (1 application, 2 user, 3 device,
									 * 4 anonymous)
									 */
									int type = auth.getUserType();
									// The login mode is chosen by the stored user type. Any other
									// value skips the re-login, but the request is still sent a
									// second time with the current token.
									switch (type) {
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

									/**
									 * Execute again with the renewed
									 * authentication
									 */
									strResult = Utility.getInstance().retrievePostString(url,
											auth.getToken(),
											parametersIn.isAsync(),
											parametersIn.getScheduled(),
											parametersIn.getTimeZone(),
											parametersIn.getExtraHeader(),
											parameters);
									// A null result on the retry is reported as an error, the same
									// way as a null result on the first request.
									if (strResult == null) {
										ParametersOut.SimplifiedMessage simpleMessage = new Place_UpdateService.ParametersOut.SimplifiedMessage();
										simpleMessage.setMessage("ERROR");
										((ParametersOut) parametersOut)
												.setMessage(simpleMessage);
										listener.onError(new com.pelmerex.Error(simpleMessage
												.getMessageCode(), simpleMessage
												.getMessage()));
										return;
									}
									try {
										/**
										 * Try to unmarshal the answer
										 */
										message = gson
												.fromJson(
														strResult,
														Place_UpdateService.ParametersOut.SimplifiedMessage.class);
										((ParametersOut) parametersOut)
												.setMessage(message);
										// The retried response is dispatched the same way as the
										// first, but a second 1006 is not retried again.
										if ("ERROR".equals(message.getResponse())) {
											listener.onError(new com.pelmerex.Error(message
													.getMessageCode(), message
													.getMessage()));
											return;
										} else if ("WARNING"
												.equals(message.getResponse())) {
											listener.onWarning(parametersOut);
											return;
										} else if ("OK".equals(message
												.getResponse())) {
											listener.onSuccess(parametersOut);
											return;
										}
										// Responses other than ERROR, WARNING or OK end here
										// without a listener callback.
										return;
									} catch (Exception e) {
										/** Creating a simplified message */
										ParametersOut.SimplifiedMessage simpleMessage = new Place_UpdateService.ParametersOut.SimplifiedMessage();
										simpleMessage.setMessage("ERROR");
										((ParametersOut) parametersOut)
												.setMessage(simpleMessage);
										listener.onError(new com.pelmerex.Error(simpleMessage
												.getMessageCode(), simpleMessage
												.getMessage()));
										return;
									}
								} else {
									listener.onError(new com.pelmerex.Error(message
											.getMessageCode(), message
											.getMessage()));
									return;
								}
							} else if ("WARNING".equals(message.getResponse())) {
								listener.onWarning(parametersOut);
								return;
							} else if ("OK".equals(message.getResponse())) {
								listener.onSuccess(parametersOut);
								return;
							}
							// Responses other than ERROR, WARNING or OK end here without a
							// listener callback.
							return;
						} catch (Exception e) {
							/**
							 * Creating a simplified message
							 */
							ParametersOut.SimplifiedMessage simpleMessage = new Place_UpdateService.ParametersOut.SimplifiedMessage();
							simpleMessage.setMessage("ERROR");
							((ParametersOut) parametersOut)
									.setMessage(simpleMessage);
							listener.onError(new com.pelmerex.Error(simpleMessage
									.getMessageCode(), simpleMessage
									.getMessage()));
							return;
						}
					} catch (Exception e) {
					}
					// Reached only when the outer try throws, because every path inside it
					// returns. That includes a null parametersIn, which fails at isAsync() and is
					// reported as a connection error.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));

				}
			}

			/**
			 * Returns a parameterIn instance. <br>
			 * 
			 * @return ParametersIn instance
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory parameterFactory = IServiceParametersInFactory.ServiceParametersInFactory
						.getInstance();
				// The class name is set before create() so the factory builds a ParametersIn.
				parameterFactory
						.setImplementationClassName(ParametersIn.class
								.getName());
				return parameterFactory.create();
			}

			/**
			 * Returns a parameterOut instance. <br>
			 * 
			 * @return ParametersOut instance
			 */
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory parameterFactory = IServiceParametersOutFactory.ServiceParametersOutFactory
						.getInstance();
				// The class name is set before create() so the factory builds a ParametersOut.
				parameterFactory
						.setImplementationClassName(ParametersOut.class
								.getName());
				return parameterFactory.create();
			}

		}

	}

}
