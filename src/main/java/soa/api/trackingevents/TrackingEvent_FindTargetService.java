/*
 * Wraps one remote find-target call over tracking events: callers fill a ParametersIn through its
 * chained setters, then its execute() hands it to a Service built by NewInstance. The Service runs
 * a ConnectionRunnable on the calling thread, or on a one-thread executor when the listener is an
 * AsyncCallbackListener. The runnable turns each non-null input field into a query parameter,
 * issues a GET through Utility, parses the JSON reply with Gson into
 * ParametersOut.SimplifiedMessage, and routes it to onSuccess, onWarning or onError by its
 * response value. A reply with message code 1006, when a token is already held, triggers a fresh
 * login of the same user type and one repeated call.
 */
package soa.api.trackingevents;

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

public interface TrackingEvent_FindTargetService {

	/**
	 * Appended as the last segment of the request path built in ConnectionRunnable.execute().
	 */
	public static final String SERVICE = "soa.api.trackingevents.find-target";

	/**
	 * ParametersOut class
	 */
	public static class ParametersOut implements IServiceParametersOut {

		/**
		 * Filled by execute() with either the Gson result or a new message whose text is "ERROR";
		 * this ParametersOut is what onSuccess and onWarning receive.
		 */
		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage() 
		{
			return this.message;
		}

		public void setMessage(SimplifiedMessage p_value) 
		{
			this.message = p_value;
		}

		/**
		 * SimplifiedMessage class
		 */
		public static class SimplifiedMessage extends Bean {

			private String 			type = null;
			private Authenticate    authenticate = null;
			/**
			 * The reply's data is a JSON array here, deserialized into a list of TrackingEvent; it
			 * stays null when the key is absent.
			 */
			private List<TrackingEvent> data = null;
			private String 			ticket = null;
			private Paging			paging = null;

			public String getType() 
			{
				return this.type;
			}

			public void setType(String p_value) 
			{
				this.type = p_value;
			}

			public Authenticate getAuthenticate() 
			{
				return this.authenticate;
			}

			public void setAuthenticate(Authenticate p_value) 
			{
				this.authenticate = p_value;
			}

			public List<TrackingEvent> getData() 
			{
				return this.data;
			}

			public void setData(List<TrackingEvent> p_value) 
			{
				this.data = p_value;
			}

			public String getTicket() 
			{
				return this.ticket;
			}

			public void setTicket(String p_value) 
			{
				this.ticket = p_value;
			}

			public Paging getPaging() 
			{
				return this.paging;
			}

			public void setPaging(Paging p_value) 
			{
				this.paging = p_value;
			}

		}

	}

	/**
	 * ParametersIn class
	 */
	public static class ParametersIn implements IServiceParametersIn {

		/**
		 * Static and shared by every instance, mapping parameter name to Java type name;
		 * getParameterType gives null for any name not listed. Names carry the i_ prefix, while
		 * the query keys sent in execute() drop it, so i_items is sent as items.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

		static {
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_target", "java.lang.String");
			m_hmTypes.put("i_category", "java.lang.String");
			m_hmTypes.put("i_event", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
		}

		/**
		 * Delivery options passed unchanged to Utility.retrieveGetString next to the query
		 * parameters; each keeps its default of false or null unless the matching with method is
		 * called.
		 */
		private boolean		isAsync   		= false;
		private String		scheduled  		= null;
		private String		timezone		= null;
		private String		extra			= null;

		/**
		 * Builds a new Service for each call and passes this object as its input; which thread
		 * does the work depends on the listener type, see Service.execute.
		 */
		public void execute(GeoQAuthenticate p_auth, ICallbackListener p_listener )
		{
			NewInstance.getInstance().execute(p_auth, this, p_listener);
		}

		public String getParameterType(String pName) 
		{
			return (m_hmTypes != null ?  m_hmTypes.get(pName) : null);
		}

		/**
		 * Order matches getParametersTypes position by position; both arrays and m_hmTypes must
		 * change together when a parameter is added.
		 */
		public String[] getParametersNames()
		{
			return new String[] { "i_items", "i_target", "i_category", "i_event", "i_type" };
		}

		public String[] getParametersTypes()
		{
			return new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" };
		}

		/**
		 * Each option returns this so calls chain, e.g.
		 * getInputData().setTarget(t).withAsynchronousExecution().
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String p_timeline)
		{
			this.scheduled = p_timeline;
			return this;
		}
		
		public ParametersIn withTimeZone(String p_timezone)
		{
			this.timezone = p_timezone;
			return this;
		}
		
		public ParametersIn withExtra(String p_extra)
		{
			this.extra = p_extra;
			return this;
		}

		public boolean isAsync()
		{
			return this.isAsync;
		}

		public String getScheduled()
		{
			return this.scheduled;
		}
		
		public String getTimeZone()
		{
			return this.timezone;
		}
		
		public String getExtraHeader()
		{
			return this.extra;
		}

		/**
		 * A null input is left out of the query entirely rather than sent as an empty value.
		 */
		private String i_items = null;

		public String getItems()
		{
			return this.i_items;
		}

		public ParametersIn setItems(String p_value)
		{
			this.i_items = p_value;

			return this;
		}

		private String i_target = null;

		public String getTarget()
		{
			return this.i_target;
		}

		public ParametersIn setTarget(String p_value)
		{
			this.i_target = p_value;

			return this;
		}

		private String i_category = null;

		public String getCategory()
		{
			return this.i_category;
		}

		public ParametersIn setCategory(String p_value)
		{
			this.i_category = p_value;

			return this;
		}

		private String i_event = null;

		public String getEvent()
		{
			return this.i_event;
		}

		public ParametersIn setEvent(String p_value)
		{
			this.i_event = p_value;

			return this;
		}

		private String i_type = null;

		public String getType()
		{
			return this.i_type;
		}

		public ParametersIn setType(String p_value)
		{
			this.i_type = p_value;

			return this;
		}

	}

	/**
	 * NewInstance class
	 */
	public static class NewInstance {

		/**
		 * getInputData method to return a new instance of service input data
		 */
		public static ParametersIn getInputData()
		{
			// The cast holds because getParemetersInInstance sets its factory to ParametersIn's
			// class name just before create().
			return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
		}

		/**
		 * getInstance method to return a new instance of service
		 */
		public static IService getInstance()
		{
			// The class name is set right before create(), so the IService returned is this file's
			// Service.
			IServiceFactory.ServiceFactory p_factory = IServiceFactory.ServiceFactory.getInstance();
			p_factory.setImplementationClassName(NewInstance.Service.class.getName());
			return p_factory.create();
		}

		/**
		 * Service class
		 */
		public static class Service implements IService {

			/**
			 * A synchronous listener has received its callback before this returns; for an
			 * AsyncCallbackListener this returns once the task is queued, and callbacks arrive on
			 * the pool thread.
			 */
			public void execute(GeoQAuthenticate p_auth, IServiceParametersIn p_mapIn, ICallbackListener p_listener)
			{
				try
				{
					ConnectionRunnable work = new ConnectionRunnable(p_auth, p_mapIn, p_listener);
					if(p_listener instanceof AsyncCallbackListener)
					{
						// A new one-thread pool per call; shutdown() right after submit lets the
						// queued task finish but accepts no more, so the thread ends when the
						// request is done.
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(work);
						executor.shutdown();
					}
					else
					{
						work.execute();
					}
				}
				catch(Exception ex)
				{
					// Only sees exceptions thrown on this thread; in the asynchronous case run()
					// catches exceptions from the task, so request failures there never reach this
					// handler.
					p_listener.onError(new Error("-1", "Connection error"));
				}

			}

			public IServiceParametersIn getParemetersInInstance() {
				IServiceParametersInFactory.ServiceParametersInFactory p_factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				p_factory.setImplementationClassName(ParametersIn.class.getName());
				return p_factory.create();
			}

			public IServiceParametersOut getParemetersOutInstance() {
				IServiceParametersOutFactory.ServiceParametersOutFactory p_factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				p_factory.setImplementationClassName(ParametersOut.class.getName());
				return p_factory.create();
			}

			/**
			 * ConnectionRunnable class
			 */
			public class ConnectionRunnable implements Runnable {

				/**
				 * auth is the caller's object, not a copy, so the re-login in execute() acts on it
				 * and changes its token.
				 */
				private GeoQAuthenticate 	auth   		= null;
				private IServiceParametersIn 	p_mapIn	= null;
				private ICallbackListener 	listener 	= null; 

				public ConnectionRunnable(GeoQAuthenticate p_auth, IServiceParametersIn p_mapIn, ICallbackListener p_listener)
				{
					this.auth = p_auth;	
					this.p_mapIn = p_mapIn;
					this.listener = p_listener;
				}

				/**
				 * Entry point for the executor; exceptions are swallowed here, so in asynchronous
				 * mode the listener hears only what execute() reports itself.
				 */
				public void run()
				{
					try {
						execute();
					}
					catch(Exception ex)
					{
						// ignore
					}
				}

				public void execute() throws Exception
				{
					// The output holder exists before the request so every error path can store a
					// message in it.
					IServiceParametersOutFactory.ServiceParametersOutFactory p_factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					p_factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut p_mapOut = p_factory.create();

					try 
					{
						// No separator is inserted after getURL(), so it must already end with a
						// slash; e.g. getURL() "U/" and getApi() "A" give
						// U/json/exec/A/soa.api.trackingevents.find-target.
						String path = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + SERVICE;
						ArrayList<Extra> po_params = new ArrayList<Extra>();

						// getParametersNames() returns a fixed array here, so this block always
						// runs.
						if(p_mapIn.getParametersNames() != null)
						{
							// The getters return String, a final class, so the class-name test
							// passes for any non-null value and only null leaves a parameter out;
							// keys are added in the order items, target, category, event, type.
							if(((ParametersIn)p_mapIn).getItems() != null && ((ParametersIn)p_mapIn).getItems().getClass().getName().equals("java.lang.String")) {
								po_params.add(new Extra("items", ((ParametersIn)p_mapIn).getItems().toString()));
							}
							if(((ParametersIn)p_mapIn).getTarget() != null && ((ParametersIn)p_mapIn).getTarget().getClass().getName().equals("java.lang.String")) {
								po_params.add(new Extra("target", ((ParametersIn)p_mapIn).getTarget().toString()));
							}
							if(((ParametersIn)p_mapIn).getCategory() != null && ((ParametersIn)p_mapIn).getCategory().getClass().getName().equals("java.lang.String")) {
								po_params.add(new Extra("category", ((ParametersIn)p_mapIn).getCategory().toString()));
							}
							if(((ParametersIn)p_mapIn).getEvent() != null && ((ParametersIn)p_mapIn).getEvent().getClass().getName().equals("java.lang.String")) {
								po_params.add(new Extra("event", ((ParametersIn)p_mapIn).getEvent().toString()));
							}
							if(((ParametersIn)p_mapIn).getType() != null && ((ParametersIn)p_mapIn).getType().getClass().getName().equals("java.lang.String")) {
								po_params.add(new Extra("type", ((ParametersIn)p_mapIn).getType().toString()));
							}

						}


						Gson gson = new Gson();

						// A null return is the failure signal handled next; if the call throws
						// instead, the outer catch reports code -1.
						String message = Utility.getInstance().retrieveGetString(path, this.auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), po_params);

						if(message == null)
						{
							// No JSON arrived, so a new message with text "ERROR" is stored in the
							// output and its code and text go to onError.
							ParametersOut.SimplifiedMessage po_message = new ParametersOut.SimplifiedMessage();
							po_message.setMessage("ERROR");
							((ParametersOut)p_mapOut).setMessage(po_message);
							this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
							return;
						}

						try {
							// Parsing and dispatch share this try: malformed JSON, a null parse
							// result from an empty reply, or an exception thrown by a listener
							// callback all end in the catch below and reach onError.
							ParametersOut.SimplifiedMessage po_message = gson.fromJson(message, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)p_mapOut).setMessage(po_message);
							// Response values are compared exactly and case-sensitively; any value
							// other than ERROR, WARNING or OK returns without calling the
							// listener.
							if("ERROR".equals(po_message.getResponse())) 
							{

								/************************************************************************
								 * 	Se o codigo de mensagem for 1006 (invalid authentication) fazer um login 
								 *  identico ao primeiro e tentar fazer a chamada novamente.
								 ***********************************************************************/
								if("1006".equals(po_message.getMessageCode())) { 
									if(this.auth.getToken() != null) 
									{	// Somente tentar fazer o novo login se já houver um token...
										// 1 = application, 2 = user, 3 = device, 4 = anonymous
										switch (this.auth.getUserType()) {
										// A user type outside 1 to 4 matches no case, so no login
										// runs and the call is still repeated with the current
										// token.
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
										// Exactly one retry, reusing the same path and parameters.
										// A null reply here is reported as an error, like the
										// first attempt.
										message = Utility.getInstance().retrieveGetString(path, this.auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), po_params);
										// The retry reads auth.getToken() again, so it sends
										// whatever token the login left in auth.
										if(message == null)
										{
											po_message = new ParametersOut.SimplifiedMessage();
											po_message.setMessage("ERROR");
											((ParametersOut)p_mapOut).setMessage(po_message);
											this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
											return;
										}
										try {
											// A parse failure on the retry is handled here, but a
											// null parse result still reaches getResponse below,
											// which throws and lands in the catch that reports
											// "ERROR".
											po_message = gson.fromJson(message, ParametersOut.SimplifiedMessage.class);
										} catch (Exception ex) {
											po_message = new ParametersOut.SimplifiedMessage();
											po_message.setMessage("ERROR");
											((ParametersOut)p_mapOut).setMessage(po_message);
											this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
											return;
										}
										((ParametersOut)p_mapOut).setMessage(po_message);
										// The retry's reply is dispatched once; a second 1006 goes
										// to onError with no further login.
										if("ERROR".equals(po_message.getResponse())) 
										{
											this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
											return;
										}
										else if("WARNING".equals(po_message.getResponse())) 
										{
											this.listener.onWarning(p_mapOut);
											return;
										}
										else if("OK".equals(po_message.getResponse())) 
										{
											this.listener.onSuccess(p_mapOut);
										}
										return;
									}
								}

								// Reached for every ERROR reply except a 1006 with a token held,
								// which returns from inside the retry block.
								this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
								return;
							}
							else if("WARNING".equals(po_message.getResponse())) 
							{
								this.listener.onWarning(p_mapOut);
								return;
							}
							else if("OK".equals(po_message.getResponse())) 
							{
								this.listener.onSuccess(p_mapOut);
							}
							return;
						}
						catch(Exception ex)
						{
							// Covers malformed JSON and exceptions from the dispatch above; the
							// listener gets the text "ERROR" rather than the exception itself.
							ParametersOut.SimplifiedMessage po_message = new ParametersOut.SimplifiedMessage();
							po_message.setMessage("ERROR");
							((ParametersOut)p_mapOut).setMessage(po_message);
							this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
							return;
						}
					}
					catch(Exception ex)
					{
						// Failures outside the inner try, such as building the path from auth or
						// retrieveGetString throwing, are reported as a connection error with code
						// -1.
						this.listener.onError(new Error("-1", "Connection error"));
						return;
					}

				} // execute
			} // ConnectionRunnable class  
		} // Service class
	} // NewInstance class
	
}
