/*
 * Sends an update request for one template resource to a remote JSON service and passes the parsed
 * reply to a callback listener. Callers fill a ParametersIn through its chained setters and
 * with-options, then call its execute, which gets a Service through NewInstance and runs a
 * ConnectionRunnable. That runnable goes to a one-thread executor when the listener is an
 * AsyncCallbackListener, and runs on the calling thread otherwise. It builds the URL, posts the
 * non-null fields as extras, parses the reply into ParametersOut.SimplifiedMessage and calls
 * onSuccess, onWarning or onError. A reply with code 1006 leads to one fresh login and one
 * repeated post.
 */
package soa.api.template;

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
import soa.api.common.services.Bean;
import soa.api.common.services.ResourceId;

/**
 * Declares no abstract methods; it only groups the service name and the nested input, output and
 * service classes.
 */
public interface Template_UpdateService {

	/**
	 * Forms the path segment after the api name in the request URL, for example base +
	 * "json/exec/" + api + "/soa.api.template.update".
	 */
	public final static String SERVICE = "soa.api.template.update";
	
	public static class ParametersIn implements IServiceParametersIn {
		/**
		 * Static, so every ParametersIn shares it. The block below fills it once with the six
		 * input names, each mapped to its type name.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		/**
		 * These four options are not part of the six typed parameters. They are handed unchanged
		 * to retrievePostString, and null means the option was not set.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		static {
			m_hmTypes.put("i_description", "java.lang.String");
			m_hmTypes.put("i_subType", "java.lang.String");
			m_hmTypes.put("i_url", "java.lang.String");
			m_hmTypes.put("i_resourceId", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
		}
		/**
		 * Goes through NewInstance, so a caller can chain
		 * NewInstance.getInputData().setName(n).execute(auth, listener).
		 */
		public void execute(GeoQAuthenticate auth,
				ICallbackListener listener) {
			NewInstance.getInstance().execute(auth, this, listener);
		}
		
		public java.lang.String getParameterType(String parameterName) {
			// Returns null for any name that is not one of the six keys, such as "name" without
			// its "i_" prefix.
			return m_hmTypes==null?null:m_hmTypes.get(parameterName);
		}
		
		/**
		 * Entry k here pairs with entry k of getParametersTypes. Each call builds a new array, so
		 * callers cannot change a shared one.
		 */
		public java.lang.String[] getParametersNames() {
			return new java.lang.String[] {"i_description","i_subType","i_url","i_resourceId","i_name","i_type"
			};
		}
		
		public java.lang.String[] getParametersTypes() {
			return new java.lang.String[] {"java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String","java.lang.String"
			};
		}
		
		
		/**
		 * Only sets the flag passed to the post call. Whether a worker thread is used depends on
		 * the listener's type, not on this flag.
		 */
		public ParametersIn withAsynchronousExecution() {
			this.isAsync = true;
			return this;
		}
		
		public ParametersIn withScheduleCron(String value) {
			this.scheduled = value;
			return this;
		}
		
		public ParametersIn withTimeZone(String value) {
			this.timezone = value;
			return this;
		}
		
		public ParametersIn withExtra(String value) {
			this.extra = value;
			return this;
		}
		
		public boolean isAsync() {
			return this.isAsync;
		}
		
		public String getScheduled() {
			return this.scheduled;
		}
		
		public String getTimeZone() {
			return this.timezone;
		}
		
		public String getExtraHeader() {
			return this.extra;
		}
		/**
		 * All inputs start as null, and a null field is left out of the request.
		 */
		private java.lang.String i_description=null;
		private java.lang.String i_subType=null;
		private java.lang.String i_url=null;
		private java.lang.String i_resourceId=null;
		private java.lang.String i_name=null;
		private java.lang.String i_type=null;
		
		public java.lang.String getDescription() {
			return this.i_description;
		}
		
		public ParametersIn setDescription(java.lang.String description) {
			this.i_description = description;
			return this;
		}

		public java.lang.String getSubType() {
			return this.i_subType;
		}
		
		public ParametersIn setSubType(java.lang.String subType) {
			this.i_subType = subType;
			return this;
		}

		public java.lang.String getUrl() {
			return this.i_url;
		}
		
		public ParametersIn setUrl(java.lang.String url) {
			this.i_url = url;
			return this;
		}

		public java.lang.String getResourceId() {
			return this.i_resourceId;
		}
		
		/**
		 * Unlike the other inputs, this value is appended to the URL path and is not sent as an
		 * extra.
		 */
		public ParametersIn setResourceId(java.lang.String resourceId) {
			this.i_resourceId = resourceId;
			return this;
		}

		public java.lang.String getName() {
			return this.i_name;
		}
		
		public ParametersIn setName(java.lang.String name) {
			this.i_name = name;
			return this;
		}

		public java.lang.String getType() {
			return this.i_type;
		}
		
		public ParametersIn setType(java.lang.String type) {
			this.i_type = type;
			return this;
		}

	}
	
	public static class ParametersOut implements IServiceParametersOut {
		/**
		 * Gson fills this from the reply JSON by matching keys to field names. The response
		 * status, message code and message text are read through Bean's accessors.
		 */
		public static class SimplifiedMessage extends Bean{

			private String type=null;
			private soa.api.common.services.Authenticate authenticate=null;
			private List<ResourceId> data =null;
			private String ticket =null;
			private soa.api.common.services.Paging paging =null;
			
			public String getType()
			{
				return this.type;
			}
			
			public void setType(String type)
			{
				this.type = type;
			}
			
			public soa.api.common.services.Authenticate getAuthenticate()
			{
				return this.authenticate;
			}
			
			public void setAuthenticate(soa.api.common.services.Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}
			
			public List<ResourceId> getData()
			{
				return this.data;
			}
			
			public void setData(List<ResourceId> data)
			{
				this.data = data;
			}
			
			public String getTicket()
			{
				return this.ticket;
			}
			
			public void setTicket(String ticket)
			{
				this.ticket = ticket;
			}
			
			public soa.api.common.services.Paging getPaging()
			{
				return this.paging;
			}
			
			public void setPaging(soa.api.common.services.Paging paging)
			{
				this.paging = paging;
			}
			
		}
		
		/**
		 * Stays null until execute stores either a parsed reply or an "ERROR" placeholder.
		 */
		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}
			
	}	

	public static class NewInstance {
		/**
		 * The cast holds because getParemetersInInstance sets ParametersIn as the implementation
		 * class.
		 */
		public static ParametersIn getInputData() {
			return (ParametersIn) getInstance().getParemetersInInstance();
		}
		
		public static IService getInstance() {
			IServiceFactory.ServiceFactory mFactory = IServiceFactory.ServiceFactory.getInstance();
			// The implementation class is set before create(), so the factory builds this file's
			// Service.
			mFactory.setImplementationClassName(Service.class.getName());
			
			return mFactory.create();
		}
		
		public static class Service implements IService {
			public void execute(GeoQAuthenticate auth,
					IServiceParametersIn p_mapIn, ICallbackListener listener) {
				try {
					ConnectionRunnable runnable = new ConnectionRunnable(auth, p_mapIn, listener);
					
					// An AsyncCallbackListener gets the work on a new single-thread pool. Any
					// other listener runs it synchronously before execute returns.
					if (listener instanceof AsyncCallbackListener) {
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(runnable);
						// Already-submitted work still runs after shutdown(). The pool just takes
						// no new tasks, and its thread ends once the task finishes.
						executor.shutdown();
					} else {
						// On this path an exception thrown by execute reaches the catch below and
						// becomes error "-1" "Connection error". On the executor path it goes
						// through run() instead.
						runnable.execute();
					}
				} catch (Exception ex) {
					
					listener.onError(new com.pelmerex.Error("-1",
							"Connection error"));
				}
			}
			
			/**
			 * Captures the auth, inputs and listener, so the same request can run on either
			 * thread.
			 */
			public class ConnectionRunnable implements Runnable {
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				
				public ConnectionRunnable(GeoQAuthenticate auth,
						IServiceParametersIn p_mapIn, ICallbackListener listener) {
					
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}
				
				/**
				 * Any exception from execute is caught here, and no listener method is called from
				 * this method.
				 */
				public void run() {
					try {
						execute();
					} catch (Exception ex) {
						
					}
				}
				
				public void execute() throws Exception {
					IServiceParametersOutFactory.ServiceParametersOutFactory mFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					mFactory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut p_mapOut = mFactory.create(); ;
					
					try {
						// The base from getURL() is concatenated directly, so any separator before
						// "json/exec/" has to come from it. With resource id r, the URL ends
						// ".../soa.api.template.update/r".
						String url = auth.getURL() + "json/exec/"
								+ auth.getApi() + "/"
								+ Template_UpdateService.SERVICE;
						// Extras are added in a fixed order: description, subType, url, name,
						// type. Each is added only if non-null.
						List<Extra> extras = new ArrayList<Extra>();
						if (p_mapIn!=null&&p_mapIn.getParametersNames()!=null) {
										

							// For these String fields the class-name test holds whenever the value
							// is non-null, so null is the only case skipped.
							if (((ParametersIn)p_mapIn).getDescription() != null&&((ParametersIn)p_mapIn).getDescription().getClass().getName().equals("java.lang.String"))
								extras.add(new Extra("description", (((ParametersIn)p_mapIn).getDescription()).toString()));
							
										

							if (((ParametersIn)p_mapIn).getSubType() != null&&((ParametersIn)p_mapIn).getSubType().getClass().getName().equals("java.lang.String"))
								extras.add(new Extra("subType", (((ParametersIn)p_mapIn).getSubType()).toString()));
							
										

							if (((ParametersIn)p_mapIn).getUrl() != null&&((ParametersIn)p_mapIn).getUrl().getClass().getName().equals("java.lang.String"))
								extras.add(new Extra("url", (((ParametersIn)p_mapIn).getUrl()).toString()));
							
										

							// the resource id is part of the path, not a posted field
							if (((ParametersIn)p_mapIn).getResourceId() != null)
								url += "/" + ((((ParametersIn)p_mapIn).getResourceId()).toString());
																
							

							if (((ParametersIn)p_mapIn).getName() != null&&((ParametersIn)p_mapIn).getName().getClass().getName().equals("java.lang.String"))
								extras.add(new Extra("name", (((ParametersIn)p_mapIn).getName()).toString()));
							
										

							if (((ParametersIn)p_mapIn).getType() != null&&((ParametersIn)p_mapIn).getType().getClass().getName().equals("java.lang.String"))
								extras.add(new Extra("type", (((ParametersIn)p_mapIn).getType()).toString()));

						}
						
						Gson gson = new Gson();
						
						// The same token, options and extras are used again for the retry below.
						String strPrm = Utility.getInstance().retrievePostString(url,
								auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
						
						if (strPrm != null) {
							try {
								ParametersOut.SimplifiedMessage message = gson.fromJson(
										strPrm, ParametersOut.SimplifiedMessage.class);
								
								((ParametersOut) p_mapOut).setMessage(message);
								
								// An ERROR reply retries only when the code is "1006" and a token
								// was sent. Any other error goes straight to onError with the
								// reply's code and text.
								if ("ERROR".equals(message.getResponse())) {
									// error 1006 with a token: log in again as the same kind of user and retry once
									if ("1006".equals(message.getMessageCode())
											&& auth.getToken() != null) {
										// User types 1 to 4 choose the matching login call. Any
										// other value skips the re-login but still posts again.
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
										
										// Runs at most once, since this branch does not loop. A
										// second "1006" goes to onError like any other error.
										strPrm = Utility.getInstance().retrievePostString(url,
												auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
										
										if (strPrm != null) {
											try {
												message = gson.fromJson(
														strPrm, ParametersOut.SimplifiedMessage.class);
												
												((ParametersOut) p_mapOut).setMessage(message);
												
												if ("ERROR".equals(message.getResponse())) {
													listener.onError(new com.pelmerex.Error(message
															.getMessageCode(), message
															.getMessage()));
													return;
												} else if ("WARNING"
														.equals(message.getResponse())) {
													listener.onWarning(p_mapOut);
													return;
												} else if ("OK".equals(message.getResponse())) {
													listener.onSuccess(p_mapOut);
													return;
												}
											} catch (Exception ex) {
												
												// If the retried reply cannot be parsed, an "ERROR"
												// placeholder is stored in the output and its code
												// and text go to onError.
												ParametersOut.SimplifiedMessage smessage = new ParametersOut.SimplifiedMessage();
												smessage.setMessage("ERROR");
												((ParametersOut) p_mapOut).setMessage(smessage);
												listener.onError(new com.pelmerex.Error(smessage
														.getMessageCode(), smessage
														.getMessage()));
												return;
											}
										} else {
											ParametersOut.SimplifiedMessage smessage = new ParametersOut.SimplifiedMessage();
											smessage.setMessage("ERROR");
											((ParametersOut) p_mapOut).setMessage(smessage);
											listener.onError(new com.pelmerex.Error(smessage
													.getMessageCode(), smessage
													.getMessage()));
											return;
										}
									} else {
										listener.onError(new com.pelmerex.Error(message
												.getMessageCode(), message.getMessage()));
										return;
									}
								} else if ("WARNING".equals(message.getResponse())) {
									listener.onWarning(p_mapOut);
									return;
								} else if ("OK".equals(message.getResponse())) {
									listener.onSuccess(p_mapOut);
									return;
								}
								// A reply that is parsed but is not ERROR, WARNING or OK ends here
								// with no listener call.
								return;
							} catch (Exception ex) {
								
								// If the first reply cannot be parsed, or any step inside this try
								// throws, the same placeholder-and-onError handling applies.
								ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
								message.setMessage("ERROR");
								((ParametersOut) p_mapOut).setMessage(message);
								listener.onError(new com.pelmerex.Error(message.getMessageCode(),
										message.getMessage()));
								return;
							}
						} else {
							// A null reply from the post is reported the same way as a parse
							// failure.
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((ParametersOut) p_mapOut).setMessage(message);
							listener.onError(new com.pelmerex.Error(message.getMessageCode(),
									message.getMessage()));
							return;
						}
					} catch (Exception ex) {
						;
					}

					// Reached only when something in the outer try throws outside the inner
					// catches, such as building the URL, the post itself or a login call. Every
					// other branch above returns first.
					listener.onError(new com.pelmerex.Error("-1",
							"Connection error"));
				}
			}

			/**
			 * Sets ParametersIn as the factory's implementation class before create(), so the
			 * result can be cast to ParametersIn.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory mFactory = IServiceParametersInFactory.ServiceParametersInFactory
						.getInstance();
				mFactory.setImplementationClassName(ParametersIn.class.getName());
				return mFactory.create();
			}
			
			/**
			 * Sets ParametersOut as the implementation class, in the same way execute does when it
			 * creates its output.
			 */
			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory mFactory = IServiceParametersOutFactory.ServiceParametersOutFactory
						.getInstance();
				mFactory.setImplementationClassName(ParametersOut.class.getName());
				return mFactory.create();
			}
		}
	}
}
