/*
 * Sends a trigger-creation request to a remote JSON service and reports the parsed reply to a
 * callback listener. ParametersIn collects fifteen optional string fields and four execution
 * options through chainable setters. Its execute obtains a factory-made Service from NewInstance,
 * which wraps the call in a ConnectionRunnable and runs it either on a worker thread or on the
 * caller's thread. The runnable posts every non-null field as a name/value Extra to a URL built
 * from the authentication object and parses the reply with Gson into SimplifiedMessage. It then
 * calls onError, onWarning or onSuccess, logging in again and posting once more when the reply
 * carries code 1006 and a token was held.
 */
package soa.api.trigger;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

public interface Trigger_CreateService {
	
	/**
	 * The request URL in ConnectionRunnable.execute repeats this name as a literal, so renaming
	 * the service means changing both places.
	 */
	static final String	SERVICE = "soa.api.trigger.create";
	
	/**
	 * Input for one request; every setter returns this, so calls can be chained, and each field
	 * starts as null, which means it is left out of the post.
	 */
	public static class ParametersIn implements IServiceParametersIn {

		/**
		 * Filled once when the class loads and read by getParameterType, so a name not put here
		 * yields null from that method.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

		static {			
			m_hmTypes.put("i_description", "java.lang.String");
			m_hmTypes.put("i_days", "java.lang.String");
			m_hmTypes.put("i_key", "java.lang.String");
			m_hmTypes.put("i_placeId", "java.lang.String");
			m_hmTypes.put("i_text", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");
			m_hmTypes.put("i_events", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
			m_hmTypes.put("i_template", "java.lang.String");
			m_hmTypes.put("i_extra", "java.lang.String");
			m_hmTypes.put("i_layerId", "java.lang.String");
			m_hmTypes.put("i_data", "java.lang.String");
			m_hmTypes.put("i_url", "java.lang.String");
			m_hmTypes.put("i_timeTo", "java.lang.String");
			m_hmTypes.put("i_timeFrom", "java.lang.String");
		}

		public ParametersIn() {
		}
		
				
		/**
		 * These execution options are not among the listed parameters; they reach
		 * retrievePostString as separate arguments instead of posted name/value pairs.
		 */
		private boolean		isAsync 	= false;
		private String		scheduled 	= null;
		private String		timezone 	= null;
		private String		extra 		= null;
		

		/**
		 * A new Service is created through the factory on every call, with this object as its
		 * input; whether the request runs on another thread is decided by the listener's type in
		 * Service.execute.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener listener) {				
			IService Service = NewInstance.getInstance();
			Service.execute(auth, this, listener);

		}
		

		public String getParameterType(String crParameter) {
			return ((m_hmTypes != null) ? m_hmTypes.get(crParameter) : null);
		}

		/**
		 * The names line up index for index with getParametersTypes; adding a parameter means
		 * updating both arrays, the static map, a field with its accessors, and the post-building
		 * block in ConnectionRunnable.execute.
		 */
		public String[] getParametersNames() {
			return (new String[] {
					"i_description",  "i_days",  "i_key",  "i_placeId",  "i_text",  "i_name",  "i_events",  "i_type",  "i_template",  "i_extra",  "i_layerId",  "i_data",  "i_url",  "i_timeTo",  "i_timeFrom" });
		}

		public String[] getParametersTypes() {
			return (new String[] {
					"java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String",  "java.lang.String" });

		}
		
		/**
		 * Only sets the async argument passed to retrievePostString; running on a background
		 * thread here depends solely on the listener being an AsyncCallbackListener.
		 */
		public ParametersIn withAsynchronousExecution() {
			this.isAsync = true;
			
			return (this);
		}
		
		/**
		 * Stored as given and forwarded unchanged as the schedule argument of retrievePostString.
		 */
		public ParametersIn withScheduleCron(String cron) {
			this.scheduled = cron;
			
			return (this);
		}
		
		public ParametersIn withTimeZone(String timezone) {
			this.timezone = timezone;
			
			return (this);
		}
		
		/**
		 * Independent of setExtra: this value is returned by getExtraHeader and passed as its own
		 * argument, while setExtra fills i_extra, which is posted as the field named extra.
		 */
		public ParametersIn withExtra(String extra) {
			this.extra = extra;
			
			return (this);
		}


		public boolean	isAsync() {
			return (isAsync);
		}
		
		public String	getScheduled() {
			return (scheduled);
		}
		
		public String	getTimeZone() {
			return (timezone);
		}
		
		public String	getExtraHeader() {
			return (extra);
		}
		
		/**
		 * Request fields; each non-null one is posted under its name without the i_ prefix, so
		 * i_placeId travels as placeId and i_timeFrom as timeFrom.
		 */
		private String i_description = null;
		private String i_days = null;
		private String i_key = null;
		private String i_placeId = null;
		private String i_text = null;
		private String i_name = null;
		private String i_events = null;
		private String i_type = null;
		private String i_template = null;
		private String i_extra = null;
		private String i_layerId = null;
		private String i_data = null;
		private String i_url = null;
		private String i_timeTo = null;
		private String i_timeFrom = null;
		
		public	String getDescription() {
			return (i_description);
		}
		
		/**
		* Alarm description
		* 
		* @param description
		* 
		*/
		
		public ParametersIn setDescription(String description) {
			this.i_description = description;
		
			return (this);
		}	
		public	String getDays() {
			return (i_days);
		}
		
		/**
		* Days of the week to activate the Trigger
		* 
		* @param days
		* 
		*/
		
		public ParametersIn setDays(String days) {
			this.i_days = days;
		
			return (this);
		}	
		public	String getKey() {
			return (i_key);
		}
		
		/**
		* Key to activate the Trigger
		* 
		* @param key
		* 
		*/
		
		public ParametersIn setKey(String key) {
			this.i_key = key;
		
			return (this);
		}	
		public	String getPlaceId() {
			return (i_placeId);
		}
		
		/**
		* Place you applies
		* 
		* @param placeId
		* 
		*/
		
		public ParametersIn setPlaceId(String placeId) {
			this.i_placeId = placeId;
		
			return (this);
		}	
		public	String getText() {
			return (i_text);
		}
		
		/**
		* Alert Text
		* 
		* @param text
		* 
		*/
		
		public ParametersIn setText(String text) {
			this.i_text = text;
		
			return (this);
		}	
		public	String getName() {
			return (i_name);
		}
		
		/**
		* Alert name
		* 
		* @param name
		* 
		*/
		
		public ParametersIn setName(String name) {
			this.i_name = name;
		
			return (this);
		}	
		public	String getEvents() {
			return (i_events);
		}
		
		/**
		* List of events
		* 
		* @param events
		* 
		*/
		
		public ParametersIn setEvents(String events) {
			this.i_events = events;
		
			return (this);
		}	
		public	String getType() {
			return (i_type);
		}
		
		/**
		* Alarm Type
		* 
		* @param type
		* 
		*/
		
		public ParametersIn setType(String type) {
			this.i_type = type;
		
			return (this);
		}	
		public	String getTemplate() {
			return (i_template);
		}
		
		/**
		* Template ID for push events
		* 
		* @param template
		* 
		*/
		
		public ParametersIn setTemplate(String template) {
			this.i_template = template;
		
			return (this);
		}	
		public	String getExtra() {
			return (i_extra);
		}
		
		/**
		* Extra data
		* 
		* @param extra
		* 
		*/
		
		public ParametersIn setExtra(String extra) {
			this.i_extra = extra;
		
			return (this);
		}	
		public	String getLayerId() {
			return (i_layerId);
		}
		
		/**
		* Layer you applies
		* 
		* @param layerId
		* 
		*/
		
		public ParametersIn setLayerId(String layerId) {
			this.i_layerId = layerId;
		
			return (this);
		}	
		public	String getData() {
			return (i_data);
		}
		
		/**
		* List of data Names to activate observation
		* 
		* @param data
		* 
		*/
		
		public ParametersIn setData(String data) {
			this.i_data = data;
		
			return (this);
		}	
		public	String getUrl() {
			return (i_url);
		}
		
		/**
		* HTTP(s) to be notified (callback)
		* 
		* @param url
		* 
		*/
		
		public ParametersIn setUrl(String url) {
			this.i_url = url;
		
			return (this);
		}	
		public	String getTimeTo() {
			return (i_timeTo);
		}
		
		/**
		* Ending date and time
		* 
		* @param timeTo
		* 
		*/
		
		public ParametersIn setTimeTo(String timeTo) {
			this.i_timeTo = timeTo;
		
			return (this);
		}	
		public	String getTimeFrom() {
			return (i_timeFrom);
		}
		
		/**
		* Starting date and time
		* 
		* @param timeFrom
		* 
		*/
		
		public ParametersIn setTimeFrom(String timeFrom) {
			this.i_timeFrom = timeFrom;
		
			return (this);
		}	
	}

	public static class NewInstance {

		public static IService getInstance() {
			// The implementation class name is set on the factory before create is called, so the
			// created object is this file's Service.
			IServiceFactory.ServiceFactory aoFactory = IServiceFactory.ServiceFactory.getInstance();
			aoFactory.setImplementationClassName(Service.class.getName());

			return aoFactory.create();
		}

		/**
		 * The cast holds because getParemetersInInstance names ParametersIn as the class for its
		 * factory to create.
		 */
		public static ParametersIn getInputData() {
			IService Service = getInstance();
		
			return ((ParametersIn) Service.getParemetersInInstance());
		}

		public static class Service implements IService {

			public Service() {
			}

			/**
			 * Exceptions raised on the caller's thread, such as from the synchronous
			 * connection.execute(), land in this catch and become a "-1" connection error, while
			 * those on the worker thread go through ConnectionRunnable.run instead.
			 */
			public void execute(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener) {

				try {
					ConnectionRunnable connection = new ConnectionRunnable(auth, paramsIn, listener);
					
					if (listener instanceof AsyncCallbackListener) {
						// A one-thread pool is made per call; shutdown right after submit still
						// lets the submitted task run to the end but accepts no further work.
						ExecutorService executor = Executors.newFixedThreadPool(1);
						
						executor.submit(connection);
						executor.shutdown();
					} else {
						connection.execute();
					}
				} catch (Exception e) {
					listener.onError(new com.pelmerex.Error("-" + "1", "Connection error"));
				}

			}
			
			/**
			 * Holds the three inputs for one call; execute is invoked directly in the synchronous
			 * case and through run on the worker thread in the asynchronous case.
			 */
			public class ConnectionRunnable implements Runnable  {
				
				private GeoQAuthenticate	auth = null; 
				private IServiceParametersIn	paramsIn = null; 
				private ICallbackListener	listener = null; 
				
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener) {
					this.auth = auth;
					this.paramsIn = paramsIn;
					this.listener = listener;
				}
	
			
				public void run() {
	
					try {
						execute();
					} catch (Exception e) {
						
					}
					
				}
			
				/**
				 * Every path inside the outer try ends in a return, so the connection error at the
				 * bottom is sent only when that try throws, for example while building the URL or
				 * posting.
				 */
				public void execute() throws Exception {

					IServiceParametersOutFactory.ServiceParametersOutFactory aoFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					IServiceParametersOut	out = null;
					
					// The class name must be set before create; the resulting object is filled
					// with the parsed message and handed to onWarning or onSuccess.
					aoFactory.setImplementationClassName(ParametersOut.class.getName());
					
					out = aoFactory.create();
					
					try {
						// No separator is inserted before "json", so auth.getURL() must end with
						// one; a base "B/" with api "A" gives
						// "B/json/exec/A/soa.api.trigger.create".
						String  url = auth.getURL() + "json/exec/" + auth.getApi() + "/soa.api.trigger.create";
						ArrayList<Extra> post = new ArrayList<Extra>();
						
						// paramsIn is cast to ParametersIn for every field, so it must be that
						// class; since String is final, a non-null value always passes the
						// class-name test, making non-null the effective rule, and the order of
						// the adds fixes the order of the posted pairs.
						if (paramsIn != null && paramsIn.getParametersNames() != null) {
							if (((ParametersIn) paramsIn).getDescription() != null && 
								((ParametersIn) paramsIn).getDescription().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("description", (((ParametersIn) paramsIn).getDescription()).toString()));
							if (((ParametersIn) paramsIn).getDays() != null && 
								((ParametersIn) paramsIn).getDays().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("days", (((ParametersIn) paramsIn).getDays()).toString()));
							if (((ParametersIn) paramsIn).getKey() != null && 
								((ParametersIn) paramsIn).getKey().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("key", (((ParametersIn) paramsIn).getKey()).toString()));
							if (((ParametersIn) paramsIn).getPlaceId() != null && 
								((ParametersIn) paramsIn).getPlaceId().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("placeId", (((ParametersIn) paramsIn).getPlaceId()).toString()));
							if (((ParametersIn) paramsIn).getText() != null && 
								((ParametersIn) paramsIn).getText().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("text", (((ParametersIn) paramsIn).getText()).toString()));
							if (((ParametersIn) paramsIn).getName() != null && 
								((ParametersIn) paramsIn).getName().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("name", (((ParametersIn) paramsIn).getName()).toString()));
							if (((ParametersIn) paramsIn).getEvents() != null && 
								((ParametersIn) paramsIn).getEvents().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("events", (((ParametersIn) paramsIn).getEvents()).toString()));
							if (((ParametersIn) paramsIn).getType() != null && 
								((ParametersIn) paramsIn).getType().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("type", (((ParametersIn) paramsIn).getType()).toString()));
							if (((ParametersIn) paramsIn).getTemplate() != null && 
								((ParametersIn) paramsIn).getTemplate().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("template", (((ParametersIn) paramsIn).getTemplate()).toString()));
							if (((ParametersIn) paramsIn).getExtra() != null && 
								((ParametersIn) paramsIn).getExtra().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("extra", (((ParametersIn) paramsIn).getExtra()).toString()));
							if (((ParametersIn) paramsIn).getLayerId() != null && 
								((ParametersIn) paramsIn).getLayerId().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("layerId", (((ParametersIn) paramsIn).getLayerId()).toString()));
							if (((ParametersIn) paramsIn).getData() != null && 
								((ParametersIn) paramsIn).getData().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("data", (((ParametersIn) paramsIn).getData()).toString()));
							if (((ParametersIn) paramsIn).getUrl() != null && 
								((ParametersIn) paramsIn).getUrl().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("url", (((ParametersIn) paramsIn).getUrl()).toString()));
							if (((ParametersIn) paramsIn).getTimeTo() != null && 
								((ParametersIn) paramsIn).getTimeTo().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("timeTo", (((ParametersIn) paramsIn).getTimeTo()).toString()));
							if (((ParametersIn) paramsIn).getTimeFrom() != null && 
								((ParametersIn) paramsIn).getTimeFrom().getClass().getName().equals("java.lang.String")) 
	   						post.add(new Extra("timeFrom", (((ParametersIn) paramsIn).getTimeFrom()).toString()));
						}
						
						Gson	gson = new Gson();
						// A null response is treated as a failed call below and reported as an
						// error, not as a connection error.
						String	response = Utility.getInstance().retrievePostString(url, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), post);
						ParametersOut.SimplifiedMessage	smsg = null;
						
						// The error's message is "ERROR"; its code comes from a freshly built
						// SimplifiedMessage, not from any server reply.
						if (response == null) {
							smsg = new ParametersOut.SimplifiedMessage();
							smsg.setMessage("ERROR");
							((ParametersOut)out).setMessage(smsg);
							listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
							return;
						}
						try {
							// Any exception inside this try, whether from parsing, from reading a
							// null parse result, or from a listener callback, is caught at the
							// bottom and reported through onError with message "ERROR".
							smsg = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);							
														
							((ParametersOut)out).setMessage(smsg);

							// Dispatch on the response field: ERROR goes to onError with the
							// server's code and message, WARNING to onWarning and OK to onSuccess;
							// any other value, including null, returns without calling the
							// listener.
							if ("ERROR".equals(smsg.getResponse())) {
								// The retry needs a held token, and it happens at most once,
								// because the second reply is dispatched without another retry
								// check.
								if ("1006".equals(smsg.getMessageCode()) && auth.getToken() != null) {
									// token expired: log in again with the same kind of account and retry once
									switch (auth.getUserType()) {
									// User types 1 to 4 pick the login kind; for any other value
									// no login runs and the post is repeated with the current
									// token.
									case 1: {
										auth.getLogin().loginAsApplication();
										break;
									}
									case 2: {
										auth.getLogin().loginAsUser();
										break;
									}
									case 3: {
										auth.getLogin().loginAsDevice();
										break;
									}
									case 4: {
										auth.getLogin().loginAsAnonymous();
										break;
									}
						
									}
									
									// The same URL and post list are reused, and auth.getToken()
									// is read again after the login call, so the repeat carries
									// whatever token that login left on auth.
									response = Utility.getInstance().retrievePostString(url, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), post);
									
									// The second reply is dispatched exactly like the first, with
									// the same ERROR, WARNING and OK handling and silent return
									// for other values.
									if (response != null) {
										try {
											smsg = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);							
																		
											((ParametersOut)out).setMessage(smsg);

											if ("ERROR".equals(smsg.getResponse())) {
												listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
												return;
											}
											if ("WARNING".equals(smsg.getResponse())) {
												listener.onWarning(out);
												return;
											}
											if ("OK".equals(smsg.getResponse())) {
												listener.onSuccess(out);
											}
											return;
										} catch (Exception e) {
											smsg = new ParametersOut.SimplifiedMessage();
											smsg.setMessage("ERROR");
											((ParametersOut)out).setMessage(smsg);
											listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
											return;
										}
									}
									
									// A null second reply is reported like a null first reply, as
									// a message of "ERROR".
									smsg = new ParametersOut.SimplifiedMessage();
									smsg.setMessage("ERROR");
									((ParametersOut)out).setMessage(smsg);
									listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
									return;
								}
								
								// Reached for every ERROR reply except 1006 with a token,
								// including 1006 when no token was held.
								listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
								return;
							}
							if ("WARNING".equals(smsg.getResponse())) {
								listener.onWarning(out);
								return;
							}
							if ("OK".equals(smsg.getResponse())) {
								listener.onSuccess(out);
							}
							return;
						} catch (Exception e) {
							smsg = new ParametersOut.SimplifiedMessage();
							smsg.setMessage("ERROR");
							((ParametersOut)out).setMessage(smsg);
							listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
							return;
						}
					} catch (Exception e) {
						// reported to the listener as a connection error below
					}
					listener.onError(new com.pelmerex.Error("-" + "1", "Connection error"));
				}
			}

			/**
			 * Returns a new ParametersIn made through the factory; getInputData depends on it for
			 * its cast.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory aoFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				aoFactory.setImplementationClassName(ParametersIn.class.getName());
				
				return aoFactory.create();
			}

			/**
			 * ConnectionRunnable.execute builds its own output object the same way rather than
			 * calling this method.
			 */
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory aoFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				aoFactory.setImplementationClassName(ParametersOut.class.getName());
				
				return aoFactory.create();
			}

		}

	}

	
	/**
	 * Carries the parsed reply to the listener; on the parsed path setMessage runs before any
	 * listener call, so getMessage is filled inside callbacks.
	 */
	public static class ParametersOut implements IServiceParametersOut {
		
		private SimplifiedMessage	message = null;

		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}
	
		/**
		 * Gson target for the reply body, filled by matching JSON keys to field names;
		 * getResponse, getMessageCode and setMessage, used by execute but not declared here, come
		 * from Bean.
		 */
		public static class SimplifiedMessage extends Bean {
			
			private String type = null;

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}
			private Authenticate authenticate = null;

			public Authenticate getAuthenticate() {
				return authenticate;
			}

			public void setAuthenticate(Authenticate authenticate) {
				this.authenticate = authenticate;
			}
			private ResourceId data = null;

			public ResourceId getData() {
				return data;
			}

			public void setData(ResourceId data) {
				this.data = data;
			}
			private String ticket = null;

			public String getTicket() {
				return ticket;
			}

			public void setTicket(String ticket) {
				this.ticket = ticket;
			}
			private Paging paging = null;

			public Paging getPaging() {
				return paging;
			}

			public void setPaging(Paging paging) {
				this.paging = paging;
			}
		}
	}

}
