/*
 * Fetches one inbox message from a remote JSON endpoint and hands the parsed result to a callback
 * listener. A caller fills a ParametersIn with a resource id and optional async, schedule, time
 * zone and extra-header settings, then calls its execute. That call gets a Service through
 * NewInstance, which wraps auth, parameters and listener in a ConnectionRunnable. The runnable
 * builds the URL, issues a GET, parses the body into ParametersOut.SimplifiedMessage with Gson,
 * and calls onSuccess, onWarning or onError according to the response field. An ERROR with code
 * 1006 and a non-null token leads to one fresh login and a single retry.
 */
package soa.api.messaging.inbox;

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

public interface Messaging_GetMessageService
{
	/**
	 * Appended as the last fixed path segment of the request URL, ahead of any resource id.
	 */
	public static final String SERVICE = "soa.api.messaging.inbox.get-message";
	
	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Static map from parameter name to Java type name, shared by every instance;
		 * getParameterType returns null for any name not put here in the static block.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		static
		{
			m_hmTypes.put("i_resourceId", "java.lang.String");
		}
		
		
		/**
		 * Per-request options that are not sent as named parameters; they go unchanged to
		 * retrieveGetString beside the URL and token.
		 */
		private boolean	  isAsync	  = false;
		private String	  scheduled   = null;
		private String	  timezone    = null;
		private String    extra		  = null;

		/**
		 * When non-null, it is appended to the URL as one more path segment; when null, the URL
		 * ends at the service name.
		 */
		private String i_resourceId = null;

		
		/**
		 * Runs this object through a newly created Service, so the listener's type decides whether
		 * the request runs on the caller's thread or on a pool thread.
		 */
		public void execute( GeoQAuthenticate auth,
				ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth, this, listener);	
		}
		
		@Override
		public String getParameterType(String sName)
		{
			String sRet = null;
			// m_hmTypes is assigned only at class load, so in the code shown this check always
			// passes.
			if (m_hmTypes != null)
				sRet = m_hmTypes.get(sName);
			
			return sRet;
		}
		
		@Override
		public String[] getParametersNames()
		{
			// This array and getParametersTypes hold one entry each at the same index; keep both
			// in step with m_hmTypes when adding a parameter.
			return new String[]{
				"i_resourceId"
			};
		}
		
		@Override
		public String[] getParametersTypes()
		{
			return new String[]{
				"java.lang.String"
			};
		}
		
		/**
		 * Each with* method sets one option and returns this for chaining, e.g.
		 * NewInstance.getInputData().setResourceId(id).withAsynchronousExecution().execute(auth,
		 * listener).
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}
		
		public ParametersIn withScheduleCron(String scheduled)
		{
			this.scheduled = scheduled;
			return this;
		}
		
		public ParametersIn withTimeZone(String timezone)
		{
			this.timezone = timezone;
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
		
		/**
		 * @return the resourceId
		 */
		public String getResourceId()
		{
			return i_resourceId;
		}

		/**
		 * @param i_resourceId the resourceId to set
		 */
		public ParametersIn setResourceId(String i_resourceId)
		{
			this.i_resourceId = i_resourceId;
			return this;
		}

		
	}
	
	
	
	public static class ParametersOut implements IServiceParametersOut
	{
		/**
		 * The parsed response, or a placeholder whose message is "ERROR"; onSuccess and onWarning
		 * receive this object, while onError receives only a code and a text.
		 */
		private SimplifiedMessage message = null;

		/**
		 * @return the message
		 */
		public SimplifiedMessage getMessage()
		{
			return message;
		}

		/**
		 * @param message the message to set
		 */
		public void setMessage(SimplifiedMessage message)
		{
			this.message = message;
		}






		/**
		 * Gson target for the response body, with data as a single string; the response, message
		 * code and message are read through accessors inherited from Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			
			private String type = null;
			private Authenticate authenticate = null;
			private String data = null;
			private String ticket = null;
			private Paging paging = null;

			/**
			 * @return the type
			 */
			public String getType()
			{
				return type;
			}


			/**
			 * @param type the type to set
			 */
			public void setType(String type)
			{
				this.type = type;
			}


			/**
			 * @return the authenticate
			 */
			public Authenticate getAuthenticate()
			{
				return authenticate;
			}


			/**
			 * @param authenticate the authenticate to set
			 */
			public void setAuthenticate(Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}


			/**
			 * @return the data
			 */
			public String getData()
			{
				return data;
			}


			/**
			 * @param data the data to set
			 */
			public void setData(String data)
			{
				this.data = data;
			}


			/**
			 * @return the ticket
			 */
			public String getTicket()
			{
				return ticket;
			}


			/**
			 * @param ticket the ticket to set
			 */
			public void setTicket(String ticket)
			{
				this.ticket = ticket;
			}


			/**
			 * @return the paging
			 */
			public Paging getPaging()
			{
				return paging;
			}


			/**
			 * @param paging the paging to set
			 */
			public void setPaging(Paging paging)
			{
				this.paging = paging;
			}
			

		}
		
	}
	
	
	public static class NewInstance
	{
		public static ParametersIn getInputData()
		{
			// The cast holds because getParemetersInInstance sets the factory's class name to
			// ParametersIn before creating.
			return (ParametersIn)NewInstance.getInstance().getParemetersInInstance();
		}
		
		public static IService getInstance()
		{
			// The implementation class name is set on the factory returned by getInstance()
			// immediately before create().
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}
		
		public static class Service implements IService
		{

			@Override
			public void execute( GeoQAuthenticate auth,
					IServiceParametersIn p_mapIn,
					ICallbackListener listener)
			{
				try
				{
					ConnectionRunnable runnable = new ConnectionRunnable( auth, p_mapIn, listener);
					// An AsyncCallbackListener gets a one-thread pool; shutdown() only refuses new
					// tasks, so the submitted request still runs and the thread ends afterwards.
					// Any other listener has the request run on the caller's thread before execute
					// returns.
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(runnable);
						executor.shutdown();
					}
					else
					{
						runnable.execute();
					}
				}
				catch (Exception e)
				{
					// Reached when building the runnable, submitting it or running it
					// synchronously throws; the listener then gets code -1.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			@Override
			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			@Override
			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			
			/**
			 * Holds the three call arguments so one request body can run either directly through
			 * execute() or on a pool thread through run().
			 */
			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;
				
				public ConnectionRunnable( GeoQAuthenticate auth,
						IServiceParametersIn p_mapIn,
						ICallbackListener listener)
				{
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = listener;
				}

				@Override
				public void run()
				{
					// On a pool thread, exceptions leaving execute() are dropped here, so every
					// listener notification has to come from inside execute().
					try
					{
						execute();
					}
					catch (Exception e)
					{
						
					}
				}
				
				
				public void execute() throws Exception
				{
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					// A fresh ParametersOut per request; this is the object onSuccess and
					// onWarning receive.
					ParametersOut out = (ParametersOut) factory.create();
					try
					{

						// Example: base URL B/, API A and resource id 42 give
						// B/json/exec/A/soa.api.messaging.inbox.get-message/42; no slash is added
						// before json, so the base URL has to end with one.
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						
						// Passed to the GET call but never filled.
						ArrayList<Extra> extras = new ArrayList<Extra>();
						// getParametersNames always returns a one-element array, so only the
						// resource id null check decides the suffix.
						if (p_mapIn.getParametersNames() != null)
						{
							
							if (((ParametersIn)p_mapIn).getResourceId() != null)
								url = url + "/" + ((ParametersIn)p_mapIn).getResourceId().toString();
							
						}
						
						
						Gson gson = new Gson();
						
						
						
						String data = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
			
						// A null body counts as a failed request; the error is built from a
						// placeholder whose message is "ERROR".
						if (data == null)
						{
							ParametersOut.SimplifiedMessage smsg = new ParametersOut.SimplifiedMessage();
							smsg.setMessage("ERROR");
							out.setMessage(smsg);
							listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
							return;
						}
						
						// Catches parse failures and anything thrown while dispatching, including
						// exceptions from a listener callback, which then lead to a further
						// onError call.
						try
						{		
							
							
							ParametersOut.SimplifiedMessage message = gson.fromJson(data, ParametersOut.SimplifiedMessage.class);
							out.setMessage(message);
													
							// The response field selects the callback; a value other than ERROR,
							// WARNING or OK falls through to the return after this try, and the
							// listener is not called.
							if ("ERROR".equals(message.getResponse()))
							{
								// expired token: log in again with the same user type and retry once
								if ("1006".equals(message.getMessageCode()) && auth.getToken() != null)
								{
									// The login is chosen by user type 1 to 4; any other value
									// skips the login, but the request is still retried with the
									// current token.
									switch (auth.getUserType())
									{
									case 1 : auth.getLogin().loginAsApplication(); break;
									case 2 : auth.getLogin().loginAsUser(); break;
									case 3 : auth.getLogin().loginAsDevice(); break;
									case 4 : auth.getLogin().loginAsAnonymous(); break;
									}
									
									// The token is read again after the login; this is the only
									// retry, whatever the second response holds.
									data = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);
									// A null body on the retry is reported as an error, as on
									// the first call.
									if (data == null)
									{
										ParametersOut.SimplifiedMessage smsg = new ParametersOut.SimplifiedMessage();
										smsg.setMessage("ERROR");
										out.setMessage(smsg);
										listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
										return;
									}
									
									try
									{
										
										ParametersOut.SimplifiedMessage message2 = gson.fromJson(data, ParametersOut.SimplifiedMessage.class);
										out.setMessage(message2);

										if ("ERROR".equals(message2.getResponse()))
										{
											listener.onError(new com.pelmerex.Error(message2.getMessageCode(), message2.getMessage()));
											return;
										}
										
										if ("WARNING".equals(message2.getResponse()))
										{
											listener.onWarning(out);
											return;
										}
										
										if ("OK".equals(message2.getResponse()))
										{
											listener.onSuccess(out);
											return;
										}							
									}
									catch (Exception e)
									{
										ParametersOut.SimplifiedMessage smsg = new ParametersOut.SimplifiedMessage();
										smsg.setMessage("ERROR");
										out.setMessage(smsg);
										listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
										return;
									}
									// Reached only when the retried response is none of ERROR,
									// WARNING or OK.
									return;
								}
								
								// Any other error code, or a null token, goes straight to the
								// listener with the server's code and message.
								listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
								return;
							}
							
							if ("WARNING".equals(message.getResponse()))
							{
								listener.onWarning(out);
								return;
							}
							
							if ("OK".equals(message.getResponse()))
							{
								listener.onSuccess(out);
								return;
							}
						}
						catch (Exception e)
						{
							ParametersOut.SimplifiedMessage smsg = new ParametersOut.SimplifiedMessage();
							smsg.setMessage("ERROR");
							out.setMessage(smsg);
							listener.onError(new com.pelmerex.Error(smsg.getMessageCode(), smsg.getMessage()));
							return;
						}
						return;
						
					}
					catch (Exception e)
					{
						
					}
					// Reached only after the empty catch swallows an exception from the outer try,
					// e.g. from building the URL or from the first GET call; every handled path
					// returns earlier.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}
		}
		
		
		
	}
	
	
}
