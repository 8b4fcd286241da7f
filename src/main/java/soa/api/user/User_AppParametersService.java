/*
 * Defines the client side of the app-parameters call: callers fill a ParametersIn, run it, and
 * receive a ParametersOut holding the parsed SimplifiedMessage through an ICallbackListener.
 * ParametersIn.execute obtains a Service from a factory, which runs a ConnectionRunnable either on
 * the caller's thread or, for an asynchronous listener, on a one-thread executor. The runnable
 * builds a GET URL from the authentication data and the optional resource id, parses the JSON
 * reply with Gson, and calls onSuccess, onWarning or onError according to the reply's response
 * field. A reply with error code 1006 triggers one fresh login and one retry.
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

public interface User_AppParametersService
{
	/**
	 * Appended as the last fixed segment of the request path built in ConnectionRunnable.execute.
	 */
	public static final String SERVICE = "soa.api.user.app-parameters";

	public static class ParametersOut implements IServiceParametersOut
	{
		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage()
		{
			return message;
		}

		public void setMessage(SimplifiedMessage message)
		{
			this.message = message;
		}

		/**
		 * Gson fills this directly from the reply; the response, message code and message read
		 * during dispatch come from the inherited Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;

			private Authenticate authenticate = null;
			private List<Extra> data = null;
			private String ticket = null;
			private Paging paging = null;

			public String getType()
			{
				return type;
			}

			public void setType(String type)
			{
				this.type = type;
			}

			public Authenticate getAuthenticate()
			{
				return authenticate;
			}

			public void setAuthenticate(Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}
			
			public List<Extra> getData() {
				return data;
			}

			public void setData(List<Extra> data) {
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


	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Shared by every instance and filled once by the static block; getParameterType returns
		 * null for any name other than i_resourceId.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		// execution
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		// A unique id to this resource
		private String i_resourceId = null;

		static
		{
			m_hmTypes.put("i_resourceId", "java.lang.String");
		}

		/**
		 * Whether this blocks depends on the listener type, not on isAsync; isAsync, scheduled,
		 * time zone and extra are only passed through to the HTTP call.
		 */
		public void execute(GeoQAuthenticate authenticate, ICallbackListener listener)
		{
			NewInstance.getInstance().execute(authenticate, this, listener);
		}

		@Override
		public String getParameterType(String p_parameterName)
		{
			return ((m_hmTypes != null) ? m_hmTypes.get(p_parameterName) : null);
		}

		@Override
		public String[] getParametersNames()
		{
			return new String[]
			{ "i_resourceId" };
		}

		@Override
		public String[] getParametersTypes()
		{
			return new String[]
			{ "java.lang.String" };
		}

		/**
		 * Each with method returns this so options chain, for example
		 * getInputData().setResourceId("7").withTimeZone(tz).execute(auth, listener).
		 */
		public ParametersIn withAsynchronousExecution()
		{
			isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String cron)
		{
			scheduled = cron;
			return this;
		}

		public ParametersIn withTimeZone(String timeZone)
		{
			timezone = timeZone;
			return this;
		}

		public ParametersIn withExtra(String extra)
		{
			this.extra = extra;
			return this;
		}

		@Override
		public boolean isAsync()
		{
			return isAsync;
		}

		@Override
		public String getScheduled()
		{
			return scheduled;
		}

		@Override
		public String getTimeZone()
		{
			return timezone;
		}

		@Override
		public String getExtraHeader()
		{
			return extra;
		}

		public String getResourceId() {
			return i_resourceId;
		}

		public ParametersIn setResourceId(String i_resourceId) {
			this.i_resourceId = i_resourceId;
			return this;
		}

	}


	public static class NewInstance
	{
		public static ParametersIn getInputData() {
			return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
		}
		
		/**
		 * The factory is given the Service class name before create is called, so these two steps
		 * must stay in this order.
		 */
		public static IService getInstance()
		{
			IServiceFactory.ServiceFactory instance = IServiceFactory.ServiceFactory.getInstance();
			instance.setImplementationClassName(Service.class.getName());
			return instance.create();
		}

		public static class Service implements IService
		{
			@Override
			public void execute(GeoQAuthenticate definition, IServiceParametersIn parameters, ICallbackListener listener)
			{
				try
				{
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(definition, parameters, listener);

					// Each asynchronous call gets a fresh one-thread pool; shutdown right after
					// submit lets the queued task finish and then lets the thread end, so no pool
					// outlives the request.
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService _singleExecutor = Executors.newFixedThreadPool(1);
						_singleExecutor.submit(connectionRunnable);
						_singleExecutor.shutdown();
					}
					else
					{
						connectionRunnable.execute();
					}
				}
				catch (Exception e)
				{
					// Catches what escapes the runnable on the calling thread, as well as failures
					// creating or submitting to the executor.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn in, ICallbackListener listener)
				{
					this.auth = auth;
					this.p_mapIn = in;
					this.listener = listener;
				}

				/**
				 * Exceptions that escape execute are discarded here, so an asynchronous caller
				 * gets no callback for them.
				 */
				public void run()
				{
					try
					{
						execute();
					}
					catch (Exception e)
					{
						// Unexpected behavior
					}
				}

				public void execute() throws Exception
				{
					// The output object is created before the request so that every branch can
					// attach its message to it before calling the listener.
					IServiceParametersOutFactory.ServiceParametersOutFactory outFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					outFactory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut out = outFactory.create();
					try
					{

						String sURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						List<Extra> extra = new ArrayList<Extra>();
						// ParametersIn always returns a one-name array, so this check passes; any
						// other implementation that reports names fails the cast, and the outer
						// catch reports that as Connection error.
						if ((p_mapIn.getParametersNames() != null))
						{
							if ((((ParametersIn) p_mapIn).getResourceId() != null))
							{
								// With base B/, api A and resource id 42, the URL becomes
								// B/json/exec/A/soa.api.user.app-parameters/42; without an id it
								// ends at the service name.
								sURL += ("/" + ((ParametersIn) p_mapIn).getResourceId().toString());
							}
						}

						Gson gson = new Gson();

						// The extra list passed here is always empty.
						String sJsonResponse = Utility.getInstance().retrieveGetString(sURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
						if (sJsonResponse == null)
						{
							ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
							msg.setMessage("ERROR");
							((ParametersOut) out).setMessage(msg);
							listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
							return;
						}

						try
						{

							// A malformed reply, or one that Gson maps to null, makes this line or
							// the next one throw, and the catch below reports it as ERROR.
							ParametersOut.SimplifiedMessage msg = gson.fromJson(sJsonResponse, ParametersOut.SimplifiedMessage.class);
							((ParametersOut) out).setMessage(msg);
							if ("ERROR".equals(msg.getResponse()))
							{
								// Code 1006 is retried only when a token was in use; without a
								// token, or for any other code, the error goes straight to the
								// listener.
								if (("1006").equals(msg.getMessageCode()) && (auth.getToken() != null))
								{
									// If a session was created using login function, retry
									switch (auth.getUserType())
									{
										// User types 1 to 4 select the matching login; any other
										// value skips login and still retries with the current
										// token.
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

									// retry automatically
									sJsonResponse = Utility.getInstance().retrieveGetString(sURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
									// If the retry returns null, it is reported as an error with
									// message "ERROR".
									if (sJsonResponse != null)
									{
										try
										{
											// The retry reply is dispatched like the first one,
											// but a second 1006 is reported as an error rather
											// than retried again.
											msg = gson.fromJson(sJsonResponse, ParametersOut.SimplifiedMessage.class);
											((ParametersOut) out).setMessage(msg);
											if ("ERROR".equals(msg.getResponse()))
											{
												listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
												return;
											}
											else if ("WARNING".equals(msg.getResponse()))
											{
												listener.onWarning(out);
												return;
											}
											else if ("OK".equals(msg.getResponse()))
											{
												listener.onSuccess(out);
											}
										}
										catch (Exception e)
										{
											msg = new ParametersOut.SimplifiedMessage();
											msg.setMessage("ERROR");
											((ParametersOut) out).setMessage(msg);
											listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
											return;
										}
									}
									else
									{
										msg = new ParametersOut.SimplifiedMessage();
										msg.setMessage("ERROR");
										((ParametersOut) out).setMessage(msg);
										listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
									}

								}
								else
								{
									listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
								}
							}
							else if ("WARNING".equals(msg.getResponse()))
							{
								listener.onWarning(out);
								return;
							}
							else if ("OK".equals(msg.getResponse()))
							{
								// A response other than ERROR, WARNING or OK reaches no listener
								// method, both on the first pass and on the retry.
								listener.onSuccess(out);
							}
						}
						catch (Exception e)
						{
							ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
							msg.setMessage("ERROR");
							((ParametersOut) out).setMessage(msg);
							listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
							return;
						}
					}
					catch (Exception e)
					{
						// Reached for failures in building the URL, in the cast or in the first
						// HTTP call, all reported with code -1.
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}

				}
			}

			@Override
			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory instance = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				instance.setImplementationClassName(ParametersIn.class.getName());
				return instance.create();
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory instance = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				instance.setImplementationClassName(ParametersOut.class.getName());
				return instance.create();
			}

		}
	}

}
