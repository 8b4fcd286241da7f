/*
 * Calls the remote soa.api.user.delete operation for one resource id and reports the parsed reply
 * to a callback listener. A caller gets a ParametersIn from NewInstance.getInputData(), sets the
 * id and any async, cron, time zone or extra values, then calls its execute, which builds a
 * Service through the factory. Service.execute runs a ConnectionRunnable on a one-thread executor
 * for AsyncCallbackListener listeners and on the calling thread otherwise. The runnable POSTs to a
 * URL ending in the id and parses the JSON into SimplifiedMessage. On message code 1006 it logs in
 * again and repeats the request once, then maps the response value to onError, onWarning or
 * onSuccess.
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
import soa.api.common.services.Bean;

@SuppressWarnings("unused")
public interface User_DeleteService
{
	/**
	 * Becomes the last fixed path segment of the request URL built in ConnectionRunnable.execute,
	 * just before the optional resource id.
	 */
	public static final String SERVICE = "soa.api.user.delete";

	/**
	 * Besides the resource id, it carries the delivery options (async flag, cron text, time zone,
	 * extra header), which are handed unchanged to the transport call. Setters return this so
	 * calls can be chained.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/**
		 * When non-null it is appended as a path segment; when null the URL ends at the service
		 * name.
		 */
		private String i_resourceId = null;

		/**
		 * Shared by all instances and filled once by the static block; getParameterType answers
		 * null for any field name not put here.
		 */
		private static HashMap<String, String> m_hmTypes = null;
		static
		{
			m_hmTypes = new HashMap<String, String>();
			m_hmTypes.put("i_resourceId", "java.lang.String");

		}

		/**
		 * Gets a Service from the factory and runs it with this object as input, so results arrive
		 * only through cListener.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener cListener)
		{
			User_DeleteService.NewInstance.getInstance().execute(auth, this, cListener);
		}

		public String getParameterType(String field)
		{
			String type = null;
			if (m_hmTypes != null)
				type = m_hmTypes.get(field);

			return type;
		}

		/**
		 * Listed in the same order as getParametersTypes, so index i of both arrays describes one
		 * field; the runnable only checks that this array is non-null before reading the id.
		 */
		public String[] getParametersNames()
		{
			return new String[] { "i_resourceId", };
		}

		public String[] getParametersTypes()
		{
			return new String[] { "java.lang.String", };
		}

		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}

		/**
		 * Stores the cron text as given, with no syntax check at this point.
		 */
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

		public boolean isAsync()
		{
			return isAsync;
		}

		public String getScheduled()
		{
			return scheduled;
		}

		public String getTimeZone()
		{
			return timezone;
		}

		public String getExtraHeader()
		{
			return extra;
		}

		public String getResourceId()
		{
			return i_resourceId;
		}

		public ParametersIn setResourceId(String resourceId)
		{
			this.i_resourceId = resourceId;
			return this;
		}

	}

	/**
	 * The runnable stores the parsed or synthesized SimplifiedMessage here before calling
	 * onWarning or onSuccess with this object, so listeners read the reply through getMessage.
	 */
	public static class ParametersOut implements IServiceParametersOut
	{

		private soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage message = null;

		public soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage getMessage()
			{
				return message;
			}

			public void setMessage(soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage message)
			{
				this.message = message;
			}



		 /**
		  * Gson fills this from the reply JSON; the response status, message and message code read
		  * by the runnable are inherited from Bean, and data receives the returned ResourceId
		  * entries.
		  */
		 public static class SimplifiedMessage extends Bean {

	 	private String type = null;
		private soa.api.common.services.Authenticate authenticate = null;
		private List<soa.api.common.services.ResourceId> data = null;
		private String ticket = null;
		private soa.api.common.services.Paging paging = null;

			public String getType()
			{
				return type;
			}

			public void setType(String type)
			{
				this.type = type;
			}

			public soa.api.common.services.Authenticate getAuthenticate()
			{
				return authenticate;
			}

			public void setAuthenticate(soa.api.common.services.Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}

			public List<soa.api.common.services.ResourceId> getData()
			{
				return data;
			}

			public void setData(List<soa.api.common.services.ResourceId> data)
			{
				this.data = data;
			}

			public String getTicket()
			{
				return ticket;
			}

			public void setTicket(String ticket)
			{
				this.ticket = ticket;
			}

			public soa.api.common.services.Paging getPaging()
			{
				return paging;
			}

			public void setPaging(soa.api.common.services.Paging paging)
			{
				this.paging = paging;
			}
		 }

	}

	public static class NewInstance
	{
		public static soa.api.user.User_DeleteService.ParametersIn getInputData()
		{
			return (soa.api.user.User_DeleteService.ParametersIn) getInstance().getParemetersInInstance();
		}

		/**
		 * Sets Service as the implementation class on the shared factory call, then returns what
		 * the factory creates.
		 */
		public static IService getInstance()
		{
			IServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(soa.api.user.User_DeleteService.NewInstance.Service.class.getName());
			return factory.create();
		}

		public static class Service implements IService
		{
			/**
			 * Holds one request's auth, parameters and listener so the same call can run on a
			 * worker thread or inline.
			 */
			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener cListener)
				{
					this.auth = auth;
					this.p_mapIn = mapIn;
					this.listener = cListener;
				}

				public void run()
				{
					try
					{
						execute();
					}
					catch (Exception e)
					{
					}
				}

				/**
				 * A response value other than ERROR, WARNING or OK reaches none of the listener
				 * methods.
				 */
				public void execute() throws Exception
				{
					IServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(soa.api.user.User_DeleteService.ParametersOut.class.getName());
					IServiceParametersOut out = factory.create();


					try
					{
						// No separator is added after getURL(), so it needs its own trailing
						// slash. Example: base "U/", api "v", id "42" gives
						// "U/json/exec/v/soa.api.user.delete/42".
						String p_sURL = auth.getURL() + "json/exec/" + auth.getApi() + '/'+ soa.api.user.User_DeleteService.SERVICE;
						ArrayList<Extra> p_arrExtraHeaders = new ArrayList<Extra>();
						// With a null p_mapIn this block is skipped, but the transport call below
						// then reads its options and throws, which the outer catch reports as code
						// -1.
						if (p_mapIn != null && p_mapIn.getParametersNames()!= null)
						{
							if (((ParametersIn)p_mapIn).getResourceId() != null)
								p_sURL += '/' +((ParametersIn)p_mapIn).getResourceId().toString();



						}

						Gson gson = new Gson();
						// The extra-header list stays empty for this service, so the id travels
						// only in the path; the same URL and options are reused for the retry.
						String response  = Utility.getInstance().retrievePostString(p_sURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), p_arrExtraHeaders);

						if (response == null)
						{
							soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage retMessage = new soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage();
							// Gives out a message object even when the transport returned nothing,
							// before onError is called.
							retMessage.setMessage("ERROR");
							((ParametersOut) out).setMessage(retMessage);
							listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));
						}
						else
						{
							try
							{
								// JSON that Gson cannot parse throws into the catch below, which
								// reports the same synthetic ERROR as a null response.
								soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage retMessage = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
								((ParametersOut) out).setMessage(retMessage);

								if ("ERROR".equals(retMessage.getResponse()))
								{
									/* It handles invalid token errors automatically*/
									if ("1006".equals(retMessage.getMessageCode()) && auth.getToken() != null)
									{
										// Re-login follows the numeric user type: 1 application, 2
										// user, 3 device, 4 anonymous. Any other value skips
										// re-login, but the request below is still repeated with
										// whatever token auth then holds.
										switch (auth.getUserType())
										{
											case 1:
												auth.getLogin().loginAsApplication();
												break;
											case 2:
												auth.getLogin().loginAsUser();
												break;
											case 4:

												auth.getLogin().loginAsAnonymous();
												break;
											case 3:
												auth.getLogin().loginAsDevice();
												break;
										}
										// Repeats the identical POST once; if the repeat again
										// returns code 1006 it goes to onError and is not retried
										// further.
										response = Utility.getInstance().retrievePostString(p_sURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), p_arrExtraHeaders);

										// If the repeated request returns null, it is reported as
										// an ERROR with no code from the server.
										if (response == null)
										{
											retMessage = new soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage();
											retMessage.setMessage("ERROR");
											((ParametersOut) out).setMessage(retMessage);
											listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));
										}
										else
										{
											try
											{
												retMessage = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
												((ParametersOut) out).setMessage(retMessage);
												if ("ERROR".equals(retMessage.getResponse()))
												{
													listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));
												}
												else if ("WARNING".equals(retMessage.getResponse()))
													listener.onWarning(out);
												else if ("OK".equals(retMessage.getResponse()))
													listener.onSuccess(out);
											}
											catch (Exception e)
											{
												// An unparseable retry reply is reported with the
												// same synthetic ERROR as an unparseable first
												// reply.
												retMessage = new soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage();
												retMessage.setMessage("ERROR");
												((ParametersOut) out).setMessage(retMessage);
												listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));

											}
										}


									}
									else
										listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));


								}
								else if ("WARNING".equals(retMessage.getResponse()))
									listener.onWarning(out);
								else if ("OK".equals(retMessage.getResponse()))
									listener.onSuccess(out);
							}
							catch (Exception e)
							{
								soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage retMessage = new soa.api.user.User_DeleteService.ParametersOut.SimplifiedMessage();
								retMessage.setMessage("ERROR");
								((ParametersOut) out).setMessage(retMessage);
								listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));
							}
						}

					}
					catch (Exception e)
					{
							// Exceptions from building the URL or from the transport call collapse
							// to code -1 with a fixed text, so the server's own message is lost on
							// this path.
							listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}

			}

			/**
			 * For an AsyncCallbackListener the request goes to a fresh one-thread pool and this
			 * method returns at once; shutdown() lets the submitted task finish and then ends the
			 * pool's thread. Any other listener is served on the calling thread before this
			 * returns.
			 */
			public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
			{
				try
				{
					Runnable connection = new ConnectionRunnable(auth, p_mapIn, listener);
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(connection);
						executor.shutdown();
					}
					else
						((ConnectionRunnable) connection).execute();
				}
				catch (Exception e)
				{
					// Reports anything thrown while creating the runnable or running the inline
					// request as code -1.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			/**
			 * getInputData casts this result to ParametersIn, so the class name set here has to
			 * stay ParametersIn.
			 */
			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(soa.api.user.User_DeleteService.ParametersIn.class.getName());
				return factory.create();
			}



			/**
			 * Built the same way as the output object created inside ConnectionRunnable.execute.
			 */
			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(soa.api.user.User_DeleteService.ParametersOut.class.getName());
				return factory.create();
			}

		}







	}
}
