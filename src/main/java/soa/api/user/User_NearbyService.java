/*
 * Calls the remote soa.api.user.nearby service with longitude, latitude, distance and extra values
 * and hands the parsed reply to a callback listener. A caller fills a ParametersIn through its
 * chained setters and calls its execute, which asks a factory for a Service. Service.execute wraps
 * the call in a ConnectionRunnable and runs it either on the caller's thread or, for an
 * AsyncCallbackListener, on a one-thread executor. ConnectionRunnable turns each non-null input
 * into a named Extra, sends them with the token and the async, schedule, time-zone and
 * extra-header settings through Utility.retrieveGetString, and parses the JSON reply into a
 * ParametersOut. An ERROR reply with code 1006 and a token set triggers one re-login and one
 * retry; every other result goes to onError, onWarning or onSuccess.
 */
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

public interface User_NearbyService {

	/**
	 * Used as the last path segment of the request query built in ConnectionRunnable.execute.
	 */
	public static final String SERVICE = "soa.api.user.nearby";

	public static class ParametersIn implements IServiceParametersIn {

		/**
		 * Filled once, at class load, by the static block below; getParameterType reads it to
		 * check each value's runtime class before the value becomes a request entry.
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
			m_hmTypes.put("i_longitude", "java.lang.String");		
			m_hmTypes.put("i_extra", "java.lang.String");		
			m_hmTypes.put("i_distance", "java.lang.String");		
			m_hmTypes.put("i_latitude", "java.lang.String");		
		}

		public void execute(final GeoQAuthenticate p_auth, final ICallbackListener p_listener) {

			NewInstance.getInstance().execute(p_auth, this, p_listener);
		}

		public String getParameterType(String p_strParameterName) {

			// The map is final and initialised at its declaration, so this branch always runs; a
			// name not in the map, such as "longitude" without the prefix, yields null.
			if (m_hmTypes != null) {
				return m_hmTypes.get(p_strParameterName);
			}

			return null;
		}

		/**
		 * Names and types are parallel arrays: index i of one matches index i of the other. Each
		 * call returns new arrays, so a caller may change them freely.
		 */
		public String[] getParametersNames() {
			return new String[] { "i_longitude", "i_extra", "i_distance", "i_latitude" };
		}

		public String[] getParametersTypes() {
			return new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" };
		}

		/**
		 * Flags the service to be executed asynchronously.
		 */
		public ParametersIn withAsynchronousExecution() {
			// This flag is only forwarded to the request call; whether the call runs on another
			// thread is decided by the listener type in Service.execute.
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
			// Sets the separate extra header passed as getExtraHeader, not the i_extra input
			// parameter set by setExtra.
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


		/** Stores the value for the input parameter 'Longitude' (i_longitude).
		 */
		private String i_longitude = null;

		/** Stores the value for the input parameter 'extra' (i_extra).
		 */
		private String i_extra = null;

		/** Stores the value for the input parameter 'Distance' (i_distance).
		 */
		private String i_distance = null;

		/** Stores the value for the input parameter 'Latitude' (i_latitude).
		 */
		private String i_latitude = null;

		/** Gets the data for the input parameter 'Longitude' (i_longitude).
		 */
		public String getLongitude() {
			return this.i_longitude;
		}

		/** Sets the value for the input parameter 'Longitude' (i_longitude).
		 */
		public ParametersIn setLongitude(final String p_strLongitude) {
			this.i_longitude = p_strLongitude;

			return this;
		}

		/** Gets the data for the input parameter 'extra' (i_extra).
		 */
		public String getExtra() {
			return this.i_extra;
		}

		/** Sets the value for the input parameter 'extra' (i_extra).
		 */
		public ParametersIn setExtra(final String p_strExtra) {
			// Sent as the "extra" request entry, unlike the header value stored by withExtra.
			this.i_extra = p_strExtra;

			return this;
		}

		/** Gets the data for the input parameter 'Distance' (i_distance).
		 */
		public String getDistance() {
			return this.i_distance;
		}

		/** Sets the value for the input parameter 'Distance' (i_distance).
		 */
		public ParametersIn setDistance(final String p_strDistance) {
			this.i_distance = p_strDistance;

			return this;
		}

		/** Gets the data for the input parameter 'Latitude' (i_latitude).
		 */
		public String getLatitude() {
			return this.i_latitude;
		}

		/** Sets the value for the input parameter 'Latitude' (i_latitude).
		 */
		public ParametersIn setLatitude(final String p_strLatitude) {
			this.i_latitude = p_strLatitude;

			return this;
		}

	}

	/**
	 * Filled by ConnectionRunnable.execute and handed to onWarning or onSuccess; message stays
	 * null until then.
	 */
	public static class ParametersOut implements IServiceParametersOut {

		/**
		 * Gson fills these fields by name from the reply JSON, together with the fields of Bean
		 * that supply getResponse, getMessageCode and getMessage; keys missing from the JSON leave
		 * a field null.
		 */
		public static class SimplifiedMessage extends Bean {

			private String type = null;

			private Authenticate authenticate = null;

			private List<Device> data = null;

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

			public List<Device> getData() {
				return data;
			}

			public void setData(List<Device> data) {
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

	public static final class NewInstance {
		public static ParametersIn getInputData() {
			return ((ParametersIn) getInstance().getParemetersInInstance());
		}

		/**
		 * Sets the implementation class name on the factory before calling create, so each call
		 * yields an instance built from this file's Service class.
		 */
		public static IService getInstance() {
			final IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());

			return factory.create();
		}

		public static class Service implements IService {
			public class ConnectionRunnable implements Runnable {

				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(final GeoQAuthenticate auth, final IServiceParametersIn p_mapIn, final ICallbackListener listener){
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}

				public void run() {
					// Exceptions that escape execute, such as from the output factory before its
					// try block, are dropped here, so on the asynchronous path the listener gets
					// no callback for them.
					try{
						execute();
					} catch(final Exception c_ex){}
				}

				public void execute() throws Exception {
					final IServiceParametersOutFactory.ServiceParametersOutFactory factory2 = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory2.setImplementationClassName(ParametersOut.class.getName()); 

					// p_mapOut is created before the request so every branch below can attach a
					// message to it.
					final IServiceParametersOut p_mapOut = factory2.create();

					String strQuery = "";

					try {
						// getURL() must end with its own separator; for example getURL() "base/"
						// and getApi() "v1" give "base/json/exec/v1/soa.api.user.nearby".
						strQuery = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + SERVICE;
						final ArrayList<Extra> headers = new ArrayList<Extra>();

						// getParametersNames never returns null here, so this check always passes;
						// a null p_mapIn throws at this point and is reported through the
						// "Connection error" catch at the end.
						if (p_mapIn.getParametersNames() != null) {
							// Since the fields are String and String is final,
							// getClass().getName() is always "java.lang.String" for a non-null
							// value, so each value is sent whenever it is not null. Request names
							// drop the "i_" prefix: i_longitude becomes "longitude".
							if (((ParametersIn) p_mapIn).getLongitude() != null && ((ParametersIn) p_mapIn).getLongitude().getClass().getName().equals(((ParametersIn) p_mapIn).getParameterType("i_longitude"))) {
								headers.add(new Extra("longitude", ((ParametersIn) p_mapIn).getLongitude().toString()));
							}
							if (((ParametersIn) p_mapIn).getExtra() != null && ((ParametersIn) p_mapIn).getExtra().getClass().getName().equals(((ParametersIn) p_mapIn).getParameterType("i_extra"))) {
								headers.add(new Extra("extra", ((ParametersIn) p_mapIn).getExtra().toString()));
							}
							if (((ParametersIn) p_mapIn).getDistance() != null && ((ParametersIn) p_mapIn).getDistance().getClass().getName().equals(((ParametersIn) p_mapIn).getParameterType("i_distance"))) {
								headers.add(new Extra("distance", ((ParametersIn) p_mapIn).getDistance().toString()));
							}
							if (((ParametersIn) p_mapIn).getLatitude() != null && ((ParametersIn) p_mapIn).getLatitude().getClass().getName().equals(((ParametersIn) p_mapIn).getParameterType("i_latitude"))) {
								headers.add(new Extra("latitude", ((ParametersIn) p_mapIn).getLatitude().toString()));
							}
						}

						final Gson gson = new Gson();
						final Utility utilty = Utility.getInstance();
						// The token is read here and again before the retry, so the retry picks up
						// whatever token the re-login stored.
						final String jsonMessage = utilty.retrieveGetString(strQuery, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers);

						if(jsonMessage != null){
							try{
								// A parse failure, or an exception thrown while reading the parsed
								// message or inside a listener callback in this block, is caught
								// at the catch below and reported through onError.
								final ParametersOut.SimplifiedMessage _message = gson.fromJson(jsonMessage, ParametersOut.SimplifiedMessage.class);
								((ParametersOut) p_mapOut).setMessage(_message);

								if("ERROR".equals(_message.getResponse())){
									if("1006".equals(_message.getMessageCode()) && auth.getToken() != null){
										// Token expired: log in again with the same user type and retry once.
										switch(auth.getUserType()){
										// Codes 1 to 4 choose the login method; any other user
										// type skips the re-login, and the retry still runs with
										// the current token.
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

										// Reuses the same query and request entries as the first
										// call, so only the token can differ.
										String newJsonMessage = utilty.retrieveGetString(strQuery, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers);

										// If the retry returns null, the listener gets an error
										// with no message code.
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
														// A response other than ERROR, WARNING or OK,
														// including null, reaches no callback at all.
														if("OK".equals(newMessage.getResponse())){
															this.listener.onSuccess(p_mapOut);
														}
													}
												}
											} catch(Exception egs){
												final ParametersOut.SimplifiedMessage newMessage = new ParametersOut.SimplifiedMessage();
												// A message is built here only to carry the error
												// text; its message code is never set by this code.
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
										// ERROR replies with any code other than 1006, or with no
										// token set, go straight to the listener with the server's
										// code and message.
										this.listener.onError(new com.pelmerex.Error(_message.getMessageCode(), _message.getMessage()));
									}
								}else{
									if("WARNING".equals(_message.getResponse())){
										this.listener.onWarning(p_mapOut);
									}else{
										// As in the retry branch, an unrecognised or missing
										// response value calls no listener method.
										if("OK".equals(_message.getResponse())){
											this.listener.onSuccess(p_mapOut);
										}
									}
								}
							} catch(Exception gs){
								final ParametersOut.SimplifiedMessage _message = new ParametersOut.SimplifiedMessage();
								_message.setMessage("ERROR");
								((ParametersOut) p_mapOut).setMessage(_message);
								this.listener.onError(new com.pelmerex.Error(_message.getMessageCode(), _message.getMessage()));
							}
						}else{
							// A null reply from the request call is turned into an error message,
							// the same way a parse failure is.
							final ParametersOut.SimplifiedMessage _message = new ParametersOut.SimplifiedMessage();
							_message.setMessage("ERROR");
							((ParametersOut) p_mapOut).setMessage(_message);
							this.listener.onError(new com.pelmerex.Error(_message.getMessageCode(), _message.getMessage()));
						}
					} catch(final Exception c_ex){
						// Catches exceptions from building the query or sending the request; the
						// listener then gets code "-1" instead of a server code.
						this.listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}

			public void execute(final GeoQAuthenticate auth, final IServiceParametersIn mapIn, final ICallbackListener listener) {
				try{
					final ConnectionRunnable connection = new ConnectionRunnable(auth, mapIn, listener);

					// The listener's type, not the isAsync flag, picks the thread: asynchronous
					// listeners get callbacks on the worker thread, and others get them before
					// this method returns.
					if(listener instanceof AsyncCallbackListener){
						// Each call creates its own one-thread pool; shutdown right after submit
						// lets the queued task finish but accepts no further tasks, so the thread
						// ends once the call completes.
						final ExecutorService executor = Executors.newFixedThreadPool(1);
						Runnable worker = connection;

						executor.submit(worker);
						executor.shutdown();
					}else{
						connection.execute();
					}
				} catch(final Exception c_ex){
					// Only reached on the synchronous path or if creating the runnable or
					// submitting it throws; exceptions inside the worker thread never get here.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			/**
			 * The method name is spelled as the interface requires; getInputData casts its result
			 * to ParametersIn, which holds because the class name is set just before create.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				final IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());

				return factory.create();
			}

			public IServiceParametersOut getParemetersOutInstance() {
				final IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());

				return factory.create();
			}

		}
	}

}
