/*
 * Fetches a single tracking event by resource id from the remote info service. Callers fill
 * ParametersIn, whose execute() builds a Service through NewInstance; the Service runs a
 * ConnectionRunnable on the calling thread, or on a one-thread executor for an
 * AsyncCallbackListener. The runnable puts the resource id into the URL path rather than the
 * query, sends a GET with no query parameters through Utility, parses the JSON reply with Gson and
 * reports it by its response value as success, warning or error. On message code 1006 with a token
 * already held, it logs in again as the same user type and repeats the call once.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

public interface TrackingEvent_InfoService {

	/**
	 * Path segment naming the service; the resource id, when set, follows it, e.g. getURL() "U/",
	 * getApi() "A" and id "42" give U/json/exec/A/soa.api.trackingevents.info/42.
	 */
	public static final String SERVICE = "soa.api.trackingevents.info";

	/**
	 * ParametersOut class
	 */
	public static class ParametersOut implements IServiceParametersOut {

		/**
		 * Set by execute() to the parsed reply, or to a new message with text "ERROR" on failure;
		 * onSuccess and onWarning receive this holder.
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
			 * Data is a single TrackingEvent object here, so a JSON array under data fails to
			 * parse and is reported through onError.
			 */
			private TrackingEvent 	data = null;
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

			public TrackingEvent getData() 
			{
				return this.data;
			}

			public void setData(TrackingEvent p_value) 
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
		 * Static map shared by every instance; i_resourceId is its only entry, and
		 * getParameterType gives null for other names.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

		static {
			m_hmTypes.put("i_resourceId", "java.lang.String");
		}

		/**
		 * Passed unchanged to Utility.retrieveGetString; each keeps its default of false or null
		 * unless a with method sets it.
		 */
		private boolean		isAsync   		= false;
		private String		scheduled  		= null;
		private String		timezone		= null;
		private String		extra			= null;

		/**
		 * Creates a new Service per call; threading follows the listener type, see
		 * Service.execute.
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
		 * Must stay aligned with getParametersTypes and m_hmTypes.
		 */
		public String[] getParametersNames()
		{
			return new String[] { "i_resourceId" };
		}

		public String[] getParametersTypes()
		{
			return new String[] { "java.lang.String" };
		}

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
		 * A null id leaves the path ending at the service id; a set value is appended unchanged as
		 * the last segment.
		 */
		private String i_resourceId = null;

		public String getResourceId()
		{
			return this.i_resourceId;
		}

		public ParametersIn setResourceId(String p_value)
		{
			this.i_resourceId = p_value;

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
			// Safe to cast since getParemetersInInstance configures its factory with
			// ParametersIn's class name.
			return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
		}

		/**
		 * getInstance method to return a new instance of service
		 */
		public static IService getInstance()
		{
			// Setting the class name just before create() makes the factory return this file's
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
			 * With a synchronous listener the callback fires before this returns; with an
			 * AsyncCallbackListener this returns once the task is queued.
			 */
			public void execute(GeoQAuthenticate p_auth, IServiceParametersIn p_mapIn, ICallbackListener p_listener)
			{
				try
				{
					ConnectionRunnable work = new ConnectionRunnable(p_auth, p_mapIn, p_listener);
					if(p_listener instanceof AsyncCallbackListener)
					{
						// One thread per call; shutdown() after submit lets the queued task run to
						// completion and then the thread ends.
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
					// Catches only what is thrown on this thread; asynchronous task failures are
					// swallowed by run().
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
				 * auth is the caller's object, so a re-login during execute() updates its token
				 * for later calls too.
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
				 * Exceptions are dropped here, so in asynchronous mode the listener hears only
				 * what execute() itself reports.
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
					// Created before the request so each failure path has a holder to store its
					// message in.
					IServiceParametersOutFactory.ServiceParametersOutFactory p_factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					p_factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut p_mapOut = p_factory.create();

					try 
					{
						String path = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + SERVICE;
						// Stays empty: the only input travels in the path, not the query.
						ArrayList<Extra> po_params = new ArrayList<Extra>();

						// getParametersNames() returns a fixed array, so this check always passes.
						if(p_mapIn.getParametersNames() != null)
						{
							if(((ParametersIn)p_mapIn).getResourceId() != null) 
							{
								path += "/" + ((ParametersIn)p_mapIn).getResourceId().toString();
							}
						}


						Gson gson = new Gson();

						// A null result means the request failed; an exception from this call is
						// reported by the outer catch with code -1.
						String message = Utility.getInstance().retrieveGetString(path, this.auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), po_params);

						if(message == null)
						{
							// No reply to parse, so a new message with text "ERROR" is stored and
							// passed to onError.
							ParametersOut.SimplifiedMessage po_message = new ParametersOut.SimplifiedMessage();
							po_message.setMessage("ERROR");
							((ParametersOut)p_mapOut).setMessage(po_message);
							this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
							return;
						}

						try {
							// Malformed JSON, a null result from an empty reply, or an exception
							// from a listener callback inside this try all end in the catch below.
							ParametersOut.SimplifiedMessage po_message = gson.fromJson(message, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)p_mapOut).setMessage(po_message);
							// Exact, case-sensitive matches; a response other than ERROR, WARNING
							// or OK returns with no callback.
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
										// Any other user type skips login, and the call is
										// repeated with the token already held.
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
										// A null reply on the retry is reported as an error with the
										// message "ERROR".
										message = Utility.getInstance().retrieveGetString(path, this.auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), po_params);
										// The retry read auth.getToken() afresh, so it used the
										// token set by the login.
										if(message == null)
										{
											po_message = new ParametersOut.SimplifiedMessage();
											po_message.setMessage("ERROR");
											((ParametersOut)p_mapOut).setMessage(po_message);
											this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
											return;
										}
										try {
											// A retry parse failure is reported here; a null parse
											// result instead fails at getResponse and reaches the
											// catch below.
											po_message = gson.fromJson(message, ParametersOut.SimplifiedMessage.class);
										} catch (Exception ex) {
											po_message = new ParametersOut.SimplifiedMessage();
											po_message.setMessage("ERROR");
											((ParametersOut)p_mapOut).setMessage(po_message);
											this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
											return;
										}
										((ParametersOut)p_mapOut).setMessage(po_message);
										// A second 1006 is reported through onError without
										// another login.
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

								// Every ERROR reply ends here except a 1006 with a token, which
								// returns from within the retry block.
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
							// The listener receives text "ERROR" in place of the caught exception.
							ParametersOut.SimplifiedMessage po_message = new ParametersOut.SimplifiedMessage();
							po_message.setMessage("ERROR");
							((ParametersOut)p_mapOut).setMessage(po_message);
							this.listener.onError(new Error(po_message.getMessageCode(), po_message.getMessage()));
							return;
						}
					}
					catch(Exception ex)
					{
						// Covers failures outside the inner try, such as building the path from
						// auth or a throwing retrieveGetString.
						this.listener.onError(new Error("-1", "Connection error"));
						return;
					}

				} // execute
			} // ConnectionRunnable class  
		} // Service class
	} // NewInstance class
	
}
