package soa.api.user;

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
 * The interface to the Mobile Service (soa.api.user.password-change).
 */
public interface User_PasswordChangeService {
	/**
	 * The service name (soa.api.user.password-change).
	 */
	public final static String SERVICE = "soa.api.user.password-change";

	/**
	 * The input parameters for the Mobile Service (soa.api.user.password-change).
	 * Each input parameter has its getter and setter.
	 */
	public static class ParametersIn implements IServiceParametersIn {

		/**
		 * Maps each input parameter name to the class name its value must have; a value is sent as
		 * a header only when these match.
		 */
		private final static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

		/** Stores the value for the asynchronous property.
		 */
		private boolean isAsync = false;

		/** Stores the value for the scheduled property.
		 */
		private String scheduled = null;

		/** Stores the value for the time zone property.
		 */
		private String timezone = null;

		/**
		 * Stores the value for the extra header property.
		 */
		private String extra = null;
		
		static {
			// Keys must match the names used in execute, or the password and ticket are dropped
			// from the request.
			m_hmTypes.put("i_password", "java.lang.String");		
			m_hmTypes.put("i_ticket", "java.lang.String");		
		}

		/**
		 * Runs this request through a new Service; the listener type decides whether it blocks.
		 */
		public void execute(final GeoQAuthenticate p_auth, final ICallbackListener p_listener) {

			NewInstance.getInstance().execute(p_auth, this, p_listener);
		}

		public String getParameterType(String p_strParameterName) {

			if (m_hmTypes != null) {
				return m_hmTypes.get(p_strParameterName);
			}

			return null;
		}

		/**
		 * Keep in the same order as getParametersTypes.
		 */
		public String[] getParametersNames() {
			return new String[] { "i_password", "i_ticket" };
		}

		public String[] getParametersTypes() {
			return new String[] { "java.lang.String", "java.lang.String" };
		}

		/**
		 * Flags the service to be executed asynchronously.
		 */
		public ParametersIn withAsynchronousExecution() {
			this.isAsync = true;

			return this;
		}

		/**
		 * Sets the cron schedule for the service.
		 * @param p_strScheduled The cron schedule.
		 */
		public ParametersIn withScheduleCron(final String p_strScheduled) {

			this.scheduled = p_strScheduled;

			return this;
		}

		/**
		 * Sets the system time zone of the user device.
		 * @param p_strTimeZone The user device time zone.
		 */
		public ParametersIn withTimeZone(final String p_strTimeZone) {
			this.timezone = p_strTimeZone;

			return this;
		}

		/**
		 * Sets the extra header for the service.
		 * @param p_strExtraHeader String with the extraHeader.
		 */
		public ParametersIn withExtra(final String p_strExtraHeader) {
			this.extra = p_strExtraHeader;

			return this;
		}

		/* (non-Javadoc)
		 * @see com.pelmerex.services.IServiceParametersIn#isAsync()
		 */
		public boolean isAsync() {
			return this.isAsync;
		}

		/* (non-Javadoc)
		 * @see com.pelmerex.services.IServiceParametersIn#getScheduled()
		 */
		public String getScheduled() {
			return this.scheduled;
		}

		/* (non-Javadoc)
		 * @see com.pelmerex.services.IServiceParametersIn#getTimeZone()
		 */
		public String getTimeZone() {
			return this.timezone;
		}

		/* (non-Javadoc)
		 * @see com.pelmerex.services.IServiceParametersIn#getExtraHeader()
		 */
		public String getExtraHeader() {
			return this.extra;
		}


		/** Stores the value for the input parameter 'Password' (i_password).
		 */
		private String i_password = null;

		/** Stores the value for the input parameter 'Ticket' (i_ticket).
		 */
		private String i_ticket = null;

		/** Gets the data for the input parameter 'Password' (i_password).
		 */
		public String getPassword() {
			return this.i_password;
		}

		/** Sets the value for the input parameter 'Password' (i_password).
		 */
		public ParametersIn setPassword(final String p_strPassword) {
			this.i_password = p_strPassword;

			return this;
		}

		/** Gets the data for the input parameter 'Ticket' (i_ticket).
		 */
		public String getTicket() {
			return this.i_ticket;
		}

		/** Sets the value for the input parameter 'Ticket' (i_ticket).
		 */
		public ParametersIn setTicket(final String p_strTicket) {
			this.i_ticket = p_strTicket;

			return this;
		}

	}

	/**
	 * The output parameters for the Mobile Service (soa.api.user.password-change).
	 */
	public static class ParametersOut implements IServiceParametersOut {

		public static class SimplifiedMessage extends Bean {

			private String type = null;

			private Authenticate authenticate = null;

			/**
			 * For this service the data list holds ResourceId entries; it stays null when the
			 * reply carries none.
			 */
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

		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage() {
			return this.message;
		}

		public void setMessage(final SimplifiedMessage newMessage) {
			this.message = newMessage;
		}

	}

	/**
	 * Creates service instances.
	 */
	public static final class NewInstance {
		/**
		 * Gets a new Input Data instance.
		 * @return the POJO Parameter.
		 */
		public static ParametersIn getInputData() {
			return ((ParametersIn) getInstance().getParemetersInInstance());
		}

		/**
		 * Gets a new IService instance.
		 * @return the IService instance.
		 */
		public static IService getInstance() {
			final IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());

			// The factory builds the class named above, so the cast to IService depends on that
			// name.
			return factory.create();
		}

		/**
		 * The Service implementation.
		 */
		public static class Service implements IService {
			/**
			 * The ConnectionRunnable inner class.
			 */
			public class ConnectionRunnable implements Runnable {

				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;

				/**
				 * The Default Constructor.
				 * @param auth The GeoQAuthenticate instance.
				 * @param p_mapIn The input parameters.
				 * @param listener The callback.
				 */
				public ConnectionRunnable(final GeoQAuthenticate auth, final IServiceParametersIn p_mapIn, final ICallbackListener listener){
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}

				/**
				 * An exception on the worker thread is dropped here and the listener may get no
				 * callback.
				 */
				public void run() {
					try{
						execute();
					} catch(final Exception c_ex){}
				}

				/**
				 * The method to execute the Mobile Service selected (soa.api.user.password-change).
				 * @throws Exception if an error ocurred.
				 */
				public void execute() throws Exception {
					final IServiceParametersOutFactory.ServiceParametersOutFactory factory2 = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory2.setImplementationClassName(ParametersOut.class.getName()); 

					final IServiceParametersOut p_mapOut = factory2.create();

					String strQuery = "";

					try {
						// Same endpoint layout as other services: base URL, "json/exec/", api
						// name, then "soa.api.user.password-change".
						strQuery = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + SERVICE;
						final ArrayList<Extra> headers = new ArrayList<Extra>();

						// Password and ticket travel as headers named "password" and "ticket",
						// each only when non-null and a String.
						if (p_mapIn != null && p_mapIn.getParametersNames() != null) {
							if (((ParametersIn) p_mapIn).getPassword() != null && ((ParametersIn) p_mapIn).getPassword().getClass().getName().equals(((ParametersIn) p_mapIn).getParameterType("i_password"))) {
								headers.add(new Extra("password", ((ParametersIn) p_mapIn).getPassword().toString()));
							}
							if (((ParametersIn) p_mapIn).getTicket() != null && ((ParametersIn) p_mapIn).getTicket().getClass().getName().equals(((ParametersIn) p_mapIn).getParameterType("i_ticket"))) {
								headers.add(new Extra("ticket", ((ParametersIn) p_mapIn).getTicket().toString()));
							}
						}

						final Gson gson = new Gson();
						final Utility utilty = Utility.getInstance();
						// Sent as a POST; the call after the login retry uses the same method and
						// headers.
						final String jsonMessage = utilty.retrievePostString(strQuery, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers);

						if(jsonMessage != null){
							try{
								final ParametersOut.SimplifiedMessage _message = gson.fromJson(jsonMessage, ParametersOut.SimplifiedMessage.class);
								((ParametersOut) p_mapOut).setMessage(_message);

								if("ERROR".equals(_message.getResponse())){
									// Code 1006 with a token present means one new login of the
									// same user type and exactly one retry.
									if("1006".equals(_message.getMessageCode()) && auth.getToken() != null){
										// Token expired: log in again with the same user type and retry once.
										switch(auth.getUserType()){
										// An unlisted user type skips the login but still repeats
										// the request with the current token.
										case 1:
											this.auth.getLogin().loginAsApplication();
											break;
										case 2:
											this.auth.getLogin().loginAsUser();
											break;
										case 3:
											this.auth.getLogin().loginAsDevice();
											break;
										case 4:
											this.auth.getLogin().loginAsAnonymous();
											break;
										}

										String newJsonMessage = utilty.retrievePostString(strQuery, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers);

										// A null reply to the retry is reported to the listener as
										// an error.
										if(newJsonMessage != null){
											try{
												final ParametersOut.SimplifiedMessage newMessage = gson.fromJson(newJsonMessage, ParametersOut.SimplifiedMessage.class);
												((ParametersOut) p_mapOut).setMessage(newMessage);

												if("ERROR".equals(newMessage.getResponse())){
													this.listener.onError(new com.pelmerex.Error(newMessage.getMessageCode(), newMessage.getMessage()));
												}else{
													if("WARNING".equals(newMessage.getResponse())){
														this.listener.onWarning(p_mapOut);
													}else{
														if("OK".equals(newMessage.getResponse())){
															this.listener.onSuccess(p_mapOut);
														}
													}
												}
											} catch(Exception egs){
												final ParametersOut.SimplifiedMessage newMessage = new ParametersOut.SimplifiedMessage();
												newMessage.setMessage("ERROR");
												((ParametersOut) p_mapOut).setMessage(newMessage);
												this.listener.onError(new com.pelmerex.Error(newMessage.getMessageCode(), newMessage.getMessage()));
											}
										}else{
											final ParametersOut.SimplifiedMessage newMessage = new ParametersOut.SimplifiedMessage();
											newMessage.setMessage("ERROR");
											((ParametersOut) p_mapOut).setMessage(newMessage);
											this.listener.onError(new com.pelmerex.Error(newMessage.getMessageCode(), newMessage.getMessage()));
										}
									}else{
										this.listener.onError(new com.pelmerex.Error(_message.getMessageCode(), _message.getMessage()));
									}
								}else{
									if("WARNING".equals(_message.getResponse())){
										this.listener.onWarning(p_mapOut);
									}else{
										// A response other than ERROR, WARNING or OK leads to no
										// callback.
										if("OK".equals(_message.getResponse())){
											this.listener.onSuccess(p_mapOut);
										}
									}
								}
							} catch(Exception gs){
								// Parse failures and null parsed messages are reported as an error
								// whose text is "ERROR" and whose code is unset.
								final ParametersOut.SimplifiedMessage _message = new ParametersOut.SimplifiedMessage();
								_message.setMessage("ERROR");
								((ParametersOut) p_mapOut).setMessage(_message);
								this.listener.onError(new com.pelmerex.Error(_message.getMessageCode(), _message.getMessage()));
							}
						}else{
							final ParametersOut.SimplifiedMessage _message = new ParametersOut.SimplifiedMessage();
							_message.setMessage("ERROR");
							((ParametersOut) p_mapOut).setMessage(_message);
							this.listener.onError(new com.pelmerex.Error(_message.getMessageCode(), _message.getMessage()));
						}
					} catch(final Exception c_ex){
						// Any failure while building or sending the request is reported as code
						// "-1" with a fixed text.
						this.listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}

			/**
			 * Runs the service, on a worker thread when the listener is asynchronous.
			 * @param auth The GeoQAuthenticate instance.
			 * @param mapIn The input parameters.
			 * @param listener The callback.
			 */
			public void execute(final GeoQAuthenticate auth, final IServiceParametersIn mapIn, final ICallbackListener listener) {
				try{
					final ConnectionRunnable connection = new ConnectionRunnable(auth, mapIn, listener);

					if(listener instanceof AsyncCallbackListener){
						// Each async call creates its own one-thread pool; shutdown lets the
						// queued task run and then ends the thread.
						final ExecutorService executor = Executors.newFixedThreadPool(1);
						Runnable worker = connection;

						executor.submit(worker);
						executor.shutdown();
					}else{
						// Without an async listener, the request and all callbacks run on the
						// caller's thread.
						connection.execute();
					}
				} catch(final Exception c_ex){
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			/**
			 * Gets a new Input Data instance.
			 * @return the POJO Parameter.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				final IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());

				return factory.create();
			}

			/**
			 * Gets a new Output Data instance.
			 * @return the POJO Parameter.
			 */
			public IServiceParametersOut getParemetersOutInstance() {
				final IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());

				return factory.create();
			}

		}
	}

}
