/*
 * Client stub for the layer update service: callers fill a ParametersIn with body fields and
 * request options, then execute sends them as one POST and reports the parsed reply to a callback
 * listener. ParametersIn.execute goes through NewInstance, which asks shared factories for a
 * Service. Service wraps the call in a ConnectionRunnable that runs on the caller's thread or, for
 * an AsyncCallbackListener, on a one-thread executor. The runnable builds the URL from the
 * authentication data and the service name, and appends the resource id as a path segment. It
 * sends the other non-null fields as name/value pairs and parses the JSON reply with Gson into a
 * ParametersOut. An ERROR reply with code 1006 triggers one re-login and one resend before the
 * listener is told the outcome.
 */
package soa.api.layer;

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
 * Update layer.
 */
public interface Layer_UpdateService {

	/**
	 * Service name.
	 */
	String SERVICE = "soa.api.layer.update";
	
	/**
	 * 
	 * InParameters.
	 */
	static class ParametersIn implements IServiceParametersIn {
		/**
		 * Maps each body field name to its Java type. It is static, so all instances share it, and
		 * the static block below fills it once. The isAsync flag and the next three fields are
		 * request options that travel with the call rather than as body fields.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap <String, String>();		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		/**
		 * The i_ fields are the body values. Each non-null one except i_resourceId is sent under
		 * its name without the i_ prefix, while i_resourceId goes into the URL path.
		 */
		private String i_extra = null;
		private String i_description = null;
		private String i_deletePlacesIds = null;
		private String i_addPlacesIds = null;
		private String i_url = null;
		private String i_icon = null;
		private String i_resourceId = null;
		private String i_name = null;

		static{
			// Keys must match getParametersNames. A name absent here makes getParameterType return
			// null, as it does for the option fields.
			m_hmTypes.put("i_extra", "java.lang.String");
			m_hmTypes.put("i_description", "java.lang.String");
			m_hmTypes.put("i_deletePlacesIds", "java.lang.String");
			m_hmTypes.put("i_addPlacesIds", "java.lang.String");
			m_hmTypes.put("i_url", "java.lang.String");
			m_hmTypes.put("i_icon", "java.lang.String");
			m_hmTypes.put("i_resourceId", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");
		}

		/**
		 * Execute service.
		 * @param authenticate see {@link GeoQAuthenticate}.
		 * @param listener see {@link ICallbackListener}.
		 */
		public void execute(GeoQAuthenticate authenticate, ICallbackListener listener){
			// Runs synchronously unless the listener is an AsyncCallbackListener; either way the
			// outcome arrives through the listener, not a return value.
			NewInstance.getInstance().execute(authenticate, this, listener);
		}

		/**
		 * Get parameter type.
		 * @param name parameter name.
		 * @return parameter type.
		 */
		@Override
		public String getParameterType(String name) {
			HashMap<String, String> m_hmTypes = ParametersIn.m_hmTypes;
			return m_hmTypes != null ? m_hmTypes.get(name): null;
		}

		/**
		 * Get parameters names.
		 * @return parameters names.
		 */
		@Override
		public String[] getParametersNames(){
			// Returns a new array on each call, in the same order as getParametersTypes, so index
			// i of both describes one field. The runnable only checks this array for null.
			return new String[] {
"i_extra", "i_description", "i_deletePlacesIds", "i_addPlacesIds", "i_url", "i_icon", "i_resourceId", "i_name", 
			};
		}

		/**
		 * Get parameters types.
		 * @return parameters types.
		 */
		@Override
		public String[] getParametersTypes(){
			return new String[] {
"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", 
			};
		}

		/**
		 * Execute asynchronous.
		 * @return this {@link ParametersIn} instance.
		 */
		public ParametersIn withAsynchronousExecution(){
			// Read back by isAsync and passed to the POST helper. Whether this client waits
			// depends only on the listener type, not on this flag.
			this.isAsync = true;
			return this;
		}

		/**
		 * Schedule service execution.
		 * @param scheduled cron expression.
		 * @return this {@link ParametersIn} instance.
		 */
		public ParametersIn withScheduleCron(java.lang.String scheduled){
			this.scheduled = scheduled;
			return this;
		}

		/**
		 * Time Zone for service execution.
		 * @param timezone time zone.
		 * @return this {@link ParametersIn} instance.
		 */
		public ParametersIn withTimeZone(java.lang.String timezone){
			this.timezone = timezone;
			return this;
		}

		/**
		 * Extra information for service execution.
		 * @param extra extra information.
		 * @return this {@link ParametersIn} instance.
		 */
		public ParametersIn withExtra(java.lang.String extra){
			this.extra = extra;
			return this;
		}

		/**
		 * These four getters feed the option arguments of every POST, including the resend after
		 * re-login.
		 */
		@Override
		public boolean isAsync(){
			return isAsync;
		}

		@Override
		public String getScheduled(){
			return scheduled;
		}

		@Override
		public String getTimeZone(){
			return timezone;
		}

		@Override
		public String getExtraHeader(){
			return extra;
		}
		
		/**
		 * Body field i_extra, sent as "extra". It is distinct from the extra option set by
		 * withExtra and read by getExtraHeader.
		 */
		public String getExtra() {
			return this.i_extra;
		}

		public ParametersIn setExtra(String extra) {
			this.i_extra = extra;
			return this;
		}
		public String getDescription() {
			return this.i_description;
		}

		public ParametersIn setDescription(String description) {
			this.i_description = description;
			return this;
		}
		public String getDeletePlacesIds() {
			return this.i_deletePlacesIds;
		}

		public ParametersIn setDeletePlacesIds(String deletePlacesIds) {
			this.i_deletePlacesIds = deletePlacesIds;
			return this;
		}
		public String getAddPlacesIds() {
			return this.i_addPlacesIds;
		}

		public ParametersIn setAddPlacesIds(String addPlacesIds) {
			this.i_addPlacesIds = addPlacesIds;
			return this;
		}
		public String getUrl() {
			return this.i_url;
		}

		public ParametersIn setUrl(String url) {
			this.i_url = url;
			return this;
		}
		public String getIcon() {
			return this.i_icon;
		}

		public ParametersIn setIcon(String icon) {
			this.i_icon = icon;
			return this;
		}
		/**
		 * Unlike the other fields this one is never sent in the body. A value such as 42 turns a
		 * URL ending in soa.api.layer.update into one ending in soa.api.layer.update/42.
		 */
		public String getResourceId() {
			return this.i_resourceId;
		}

		public ParametersIn setResourceId(String resourceId) {
			this.i_resourceId = resourceId;
			return this;
		}
		public String getName() {
			return this.i_name;
		}

		public ParametersIn setName(String name) {
			this.i_name = name;
			return this;
		}
	}

	/**
	 * 
	 * OutParameters.
	 */
	static class ParametersOut implements IServiceParametersOut{

		/**
		 * Holds the parsed or synthesized reply and is set before any listener call, so onWarning
		 * and onSuccess receive this object with the message already in place.
		 */
		private SimplifiedMessage message = null;


		/**
		 * Get message.
		 * @return {@link SimplifiedMessage}.
		 */
		public SimplifiedMessage getMessage(){
			return this.message;
		}

		/**
		 * Set message.
		 * @param message see {@link SimplifiedMessage}.
		 */
		public void setMessage(SimplifiedMessage message){
			this.message = message;
		}


		/**
		 * 
		 * Class SimplifiedMessage.
		 */
		static public class SimplifiedMessage extends Bean {
			/**
			 * Gson fills these fields from the JSON reply by matching names. The response status,
			 * message code and message used by the runnable come from inherited Bean methods.
			 */
			private String type = null;
			private Authenticate authenticate = null;
			private List<ResourceId> data = null;
			private String ticket = null;
			private Paging paging = null;

			/**
			 * Get type.
			 * @return type value.
			 */
			public String getType(){
				return type;
			}
			/**
			 * Set type.
			 * @param type type value.
			 */
			public void setType(String type){
				this.type = type;
			}

			public Authenticate getAuthenticate(){
				return this.authenticate;
			}

			public void setAuthenticate(Authenticate authenticate){
				this.authenticate = authenticate;
			}

			public List<ResourceId> getData(){
				return this.data;
			}

			public void setData(List<ResourceId> data){
				this.data = data;
			}

			/**
			 * Get ticket.
			 * @return ticket value.
			 */
			public String getTicket(){
				return ticket;
			}
			/**
			 * Set ticket.
			 * @param ticket ticket value.
			 */
			public void setTicket(String ticket){
				this.ticket = ticket;
			}

			public Paging getPaging(){
				return this.paging;
			}

			public void setPaging(Paging paging){
				this.paging = paging;
			}

		}
	}

	/**
	 * 
	 * NewInstance.
	 */
	static class NewInstance {

		/**
		 * Get input parameters.
		 * @return input parameters.
		 */
		static public ParametersIn getInputData() {
			// Creates a Service and asks it for a ParametersIn. The cast holds because the Service
			// sets ParametersIn as the factory's implementation class.
			return (ParametersIn) getInstance().getParemetersInInstance();
		}

		/**
		 * Get implementation service instance.
		 * @return implementation service instance.
		 */
		static public IService getInstance() {
			IServiceFactory.ServiceFactory serviceFactory;
			// The factory comes from getInstance, and its implementation class name is set before
			// each create, so the setter and the create call must stay together in this order.
			serviceFactory = IServiceFactory.ServiceFactory.getInstance();
			serviceFactory.setImplementationClassName(Service.class.getName());
			return serviceFactory.create();
		}

		/**
		 * 
		 * Class Service.
		 */
		static public class Service implements IService {


			/**
			 * Execute service.
			 * @param authenticate see {@link GeoQAuthenticate}.
			 * @param parameters see {@link IServiceParametersIn}.
			 * @param listener see {@link ICallbackListener}.
			 */
			public void execute(final GeoQAuthenticate authenticate,
					final IServiceParametersIn parameters,
					final ICallbackListener listener){

				try{
					final ConnectionRunnable connectionRunnable = new ConnectionRunnable( authenticate, parameters, listener);
					if(listener instanceof AsyncCallbackListener){
						// A new one-thread pool is made per call. Calling shutdown right after
						// submit lets the queued task finish but accepts no more, so the pool's
						// thread ends once the request is done and this method returns at once.
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(connectionRunnable);
						executor.shutdown();
						return;
					}
					// Runs on the caller's thread, so the listener is called before execute
					// returns. An exception thrown out of it becomes the -1 Connection error
					// below.
					connectionRunnable.execute();
				}catch(Exception e){
					listener.onError(new com.pelmerex.Error("-1",
							"Connection error"));
				}
			}
			
			/**
			 * Get input parameters instance.
			 * @return input parameters instance.
			 */
			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory serviceParametersInFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				serviceParametersInFactory.setImplementationClassName(ParametersIn.class.getName());
				return serviceParametersInFactory.create();
			}
			
		 	/**
			 * Get ouput parameters instance.
			 * @return ouput parameters instance.
			 */
			public IServiceParametersOut getParemetersOutInstance(){
				IServiceParametersOutFactory.ServiceParametersOutFactory serviceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				serviceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());
				return serviceParametersOutFactory.create();
			}

			/**
			 * 
			 * Class ConnectionRunnable.
			 */
			public class ConnectionRunnable implements Runnable {
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn paramsIn = null;
				private ICallbackListener listener = null;


				/**
				  * Constructor.
				  * @param auth see {@link GeoQAuthenticate}.
				  * @param paramsIn see {@link IServiceParametersIn}.
				  * @param listener see {@link ICallbackListener}.
				  */
				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener){
					this.auth = auth;
					this.paramsIn = paramsIn;
					this.listener = listener;
				}

				@Override
				public void run(){
					try{
						// On the async path this catch is the last handler, so an exception
						// escaping execute results in no listener call.
						execute();
					}catch(Exception e){}
				}

				/**
				 * Execute.
				 * @throws Exception for communication error.
				 */
				public void execute() throws Exception{
					

					
					// The class name is set on the shared factory right before create so that the
					// cast to ParametersOut holds.
					IServiceParametersOutFactory.ServiceParametersOutFactory serviceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					serviceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());
					ParametersOut out = (ParametersOut) serviceParametersOutFactory.create();

					String url = null;
					ArrayList<Extra> in = null;
					try{
			  			Gson gson = null;
	
						// Example: with base URL B and api A this gives B +
						// "json/exec/A/soa.api.layer.update". The base is concatenated as is, so
						// it must end with a slash.
						url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;

						in = new ArrayList<Extra>();

						// paramsIn must be a ParametersIn, since every check casts it. Any other
						// type throws and is reported as the -1 connection error by the outer
						// catch.
						if(paramsIn != null && paramsIn.getParametersNames() != null){
// String is final, so the class-name check holds for every non-null value. In effect a field is
// sent exactly when it is not null, in the order extra, description, deletePlacesIds,
// addPlacesIds, url, icon, name.
if(((ParametersIn) paramsIn).getExtra() != null && ((ParametersIn) paramsIn).getExtra().getClass().getName().equals("java.lang.String")){
	in.add(new Extra("extra", ((ParametersIn) paramsIn).getExtra().toString()));
}
if(((ParametersIn) paramsIn).getDescription() != null && ((ParametersIn) paramsIn).getDescription().getClass().getName().equals("java.lang.String")){
	in.add(new Extra("description", ((ParametersIn) paramsIn).getDescription().toString()));
}
if(((ParametersIn) paramsIn).getDeletePlacesIds() != null && ((ParametersIn) paramsIn).getDeletePlacesIds().getClass().getName().equals("java.lang.String")){
	in.add(new Extra("deletePlacesIds", ((ParametersIn) paramsIn).getDeletePlacesIds().toString()));
}
if(((ParametersIn) paramsIn).getAddPlacesIds() != null && ((ParametersIn) paramsIn).getAddPlacesIds().getClass().getName().equals("java.lang.String")){
	in.add(new Extra("addPlacesIds", ((ParametersIn) paramsIn).getAddPlacesIds().toString()));
}
if(((ParametersIn) paramsIn).getUrl() != null && ((ParametersIn) paramsIn).getUrl().getClass().getName().equals("java.lang.String")){
	in.add(new Extra("url", ((ParametersIn) paramsIn).getUrl().toString()));
}
if(((ParametersIn) paramsIn).getIcon() != null && ((ParametersIn) paramsIn).getIcon().getClass().getName().equals("java.lang.String")){
	in.add(new Extra("icon", ((ParametersIn) paramsIn).getIcon().toString()));
}
if(((ParametersIn) paramsIn).getResourceId() != null){
	url += "/" + ((ParametersIn) paramsIn).getResourceId().toString();
}
if(((ParametersIn) paramsIn).getName() != null && ((ParametersIn) paramsIn).getName().getClass().getName().equals("java.lang.String")){
	in.add(new Extra("name", ((ParametersIn) paramsIn).getName().toString()));
}
}
						gson = new Gson();
						

						// The same url and pairs list are reused for the resend, so the path and
						// body are identical on both attempts. Only the token is read fresh.
						String value = Utility.getInstance().retrievePostString(url, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), in);

						// No reply text counts as an error. An empty message marked ERROR is
						// stored in out, and its code and message go to onError.
						if(value == null){
							ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
							simplifiedMessage.setMessage("ERROR");
							out.setMessage(simplifiedMessage);

							listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
							return;
						}

						ParametersOut.SimplifiedMessage simplifiedMessage = null;
						

						try{
							// A malformed reply, or a null parse result that makes getResponse
							// throw, lands in the catch below and becomes the same synthesized
							// ERROR.
							simplifiedMessage = gson.fromJson(value, ParametersOut.SimplifiedMessage.class);
					   			out.setMessage(simplifiedMessage);
  							// Dispatch by response status: ERROR goes to onError, WARNING to
  							// onWarning and OK to onSuccess. Any other status, including none,
  							// ends with no listener call.
  							if("ERROR".equals(simplifiedMessage.getResponse())){
								// Expired token: log in again and retry once
								if("1006".equals(simplifiedMessage.getMessageCode()) && auth.getToken() != null){
									// Login type by user type: 1 application, 2 user, 3 device, 4
									// anonymous. Any other value skips login but still resends
									// once.
									switch(auth.getUserType()){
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
									// auth.getToken() is read again so the resend uses the token
									// from the login above. There is no further retry, whatever
									// this reply says.
									value = Utility.getInstance().retrievePostString(url, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), in);
									if(value != null){
							try{
								simplifiedMessage = gson.fromJson(value, ParametersOut.SimplifiedMessage.class);
							out.setMessage(simplifiedMessage);
						  	if("ERROR".equals(simplifiedMessage.getResponse())){
								listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
							}else if("WARNING".equals(simplifiedMessage.getResponse())){
								listener.onWarning(out);
							}else if("OK".equals(simplifiedMessage.getResponse())){
								listener.onSuccess(out);
							}
						}catch(Exception e){
							simplifiedMessage = new ParametersOut.SimplifiedMessage();
							simplifiedMessage.setMessage("ERROR");
							out.setMessage(simplifiedMessage);
							listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
						}
									}else{
										// A missing reply to the resend gets the same synthesized
										// ERROR as a missing first reply.
										simplifiedMessage = new ParametersOut.SimplifiedMessage();
										simplifiedMessage.setMessage("ERROR");
										out.setMessage(simplifiedMessage);
										listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
									}
									// Returning here keeps the first ERROR response from also
									// being reported, so the listener gets exactly one callback
									// for the retried request.
									return;
								}
								// Reached for ERROR replies with another code, or with code 1006
								// when there is no token to renew.
								listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
							}else if("WARNING".equals(simplifiedMessage.getResponse())){
								listener.onWarning(out);
							}else if("OK".equals(simplifiedMessage.getResponse())){
								listener.onSuccess(out);
							}
						}catch(Exception e){
							// Also catches exceptions thrown by the login calls, which are
							// reported as this synthesized ERROR rather than as a connection
							// error.
							simplifiedMessage = new ParametersOut.SimplifiedMessage();
							simplifiedMessage.setMessage("ERROR");
							out.setMessage(simplifiedMessage);
							listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
						}

					}catch(Exception e){
						// Covers failures outside parsing, such as building the URL or sending the
						// first request, and reports them with code -1.
						listener.onError(new com.pelmerex.Error("-1",
								 	"Connection error"));
					}
				}
			}
		}
	}
}
