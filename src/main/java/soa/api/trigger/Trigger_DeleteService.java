/*
 * Sends a delete request for one trigger to the remote JSON exec endpoint and reports the outcome
 * to a callback listener. Callers take a ParametersIn from NewInstance.getInputData, set the
 * resource id and any async, cron, time-zone or extra-header options, then call execute, which
 * hands the parameters to Service. Service runs a ConnectionRunnable either on a one-thread
 * executor, when the listener is an AsyncCallbackListener, or on the calling thread. The runnable
 * posts the request, parses the JSON reply into SimplifiedMessage, retries once after a fresh
 * login on code 1006, and then calls onSuccess, onWarning or onError.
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

public interface Trigger_DeleteService
{
	/**
	 * Service name that forms the last fixed path segment of the exec URL built in
	 * ConnectionRunnable.execute.
	 */
	public final static String SERVICE="soa.api.trigger.delete";

	/**
	 * Result holder handed to onSuccess and onWarning; its message is replaced by the parsed
	 * reply, or by a placeholder marked ERROR when no usable reply arrives.
	 */
	public static class ParametersOut implements IServiceParametersOut
	{
		private SimplifiedMessage	message	= null;

		public SimplifiedMessage getMessage()
		{
			return message;
		}

		public void setMessage(SimplifiedMessage message)
		{
			this.message = message;
		}

		/**
		 * Gson target for the whole reply body, filled field by field from the JSON; the response
		 * status, message code and message text read in execute are inherited from Bean, not
		 * declared here.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String					type			= null;
			private Authenticate			authenticate	= null;
			/**
			 * Ids of the affected resources as returned by the server; Gson leaves it null when
			 * the reply has no data field.
			 */
			private java.util.List<ResourceId> data = null;
			private String					ticket			= null;
			private Paging					paging			= null;

			public String getType()
			{
				return type;
			}

			public void setType( String type )
			{
				this.type = type;
			}

			public Authenticate getAuthenticate()
			{
				return authenticate;
			}

			public void setAuthenticate( Authenticate authenticate )
			{
				this.authenticate = authenticate;
			}

			public java.util.List<ResourceId> getData()
			{
				return data;
			}

			public void setData( java.util.List<ResourceId> data )
			{
				this.data = data;
			}

			public String getTicket()
			{
				return ticket;
			}

			public void setTicket( String ticket )
			{
				this.ticket = ticket;
			}

			public Paging getPaging()
			{
				return paging;
			}

			public void setPaging( Paging paging )
			{
				this.paging = paging;
			}
		}
	}

	/**
	 * Input for one delete call; besides the resource id it carries the per-request options that
	 * execute forwards to the HTTP helper.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Maps each parameter name to its Java type name, filled once when the class loads;
		 * getParameterType answers from it and returns null for any name not listed.
		 */
		private static HashMap<String, String> m_hmTypes;
		static
		{
			m_hmTypes = new HashMap<String, String>();
			m_hmTypes.put("i_resourceId","java.lang.String");
		}
		private boolean				isAsync	= false;
		private String				scheduled	= null;
		private String				timezone = null;
		private String				extra = null;
		private String				i_resourceId = null;

		public void execute(GeoQAuthenticate auth, ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth,this,listener);
		}

		public String getParameterType(String p_strParameterName)
		{
			return (m_hmTypes!=null)?m_hmTypes.get(p_strParameterName):(null);
		}

		/**
		 * Kept in step with getParametersTypes, so entry i of each array describes the same
		 * parameter.
		 */
		public String[] getParametersNames()
		{
			return new String[] {"i_resourceId"};
		}

		public String[] getParametersTypes()
		{
			return new String[] {"java.lang.String"};
		}

		/**
		 * Setters return this so options can be chained, e.g.
		 * setResourceId("42").withAsynchronousExecution().
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync=true;
			return this;
		}

		/**
		 * The cron expression, time zone and extra header are only stored here; they go unchanged
		 * to the HTTP helper on the first request and on the retry.
		 */
		public ParametersIn withScheduleCron(String scheduled)
		{
			this.scheduled=scheduled;
			return this;
		}

		public ParametersIn withTimeZone(String timezone)
		{
			this.timezone=timezone;
			return this;
		}

		public ParametersIn withExtra(String extra)
		{
			this.extra=extra;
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

		public String getResourceId()
		{
			return i_resourceId;
		}
		/**
		 * A null id leaves the exec URL without a trailing resource segment.
		 */
		public ParametersIn setResourceId(String resourceId)
		{
			this.i_resourceId=resourceId;
			return this;
		}
	}

	/**
	 * Entry points that obtain the service and a blank input object through the shared factories.
	 */
	public static class NewInstance
	{
		public static ParametersIn getInputData()
		{
			// The cast holds only because getParemetersInInstance names ParametersIn as the class
			// the factory builds.
			IServiceParametersIn _instance = getInstance().getParemetersInInstance();
			return (ParametersIn) _instance;
		}

		public static IService getInstance()
		{
			IServiceFactory.ServiceFactory _factory = IServiceFactory.ServiceFactory.getInstance();
			// The implementation class is set on the factory before create, so the instance
			// returned is this file's Service.
			_factory.setImplementationClassName(Service.class.getName());
			return _factory.create();
		}

		public static class Service implements IService
		{
			/**
			 * Picks the thread by listener type: an AsyncCallbackListener gets a new single-thread
			 * executor, while any other listener runs the request on the caller's thread, so the
			 * call blocks until execute returns.
			 */
			public void execute(GeoQAuthenticate auth, IServiceParametersIn parameters, ICallbackListener listener)
			{
				try
				{
					ConnectionRunnable cr=new ConnectionRunnable(auth,parameters,listener);
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(cr);
					    // shutdown still lets the submitted task finish and then lets the worker
					    // thread end, so each asynchronous call uses its own short-lived pool.
					    executor.shutdown();
					}
					else
					{
						cr.execute();
					}
				}
				catch(Exception ex)
				{
					// Any exception from the inline run or from submitting the task reaches the
					// listener as code -1, Connection error.
					listener.onError(new com.pelmerex.Error("-1","Connection error"));
				}
			}

			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory _factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				_factory.setImplementationClassName(ParametersIn.class.getName());
				return _factory.create();
			}

			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory _factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				_factory.setImplementationClassName(ParametersOut.class.getName());
				return _factory.create();
			}

			/**
			 * Holds one request's credentials, input and listener, so the same work can run inline
			 * through execute or on a pool thread through run.
			 */
			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate		auth			= null;
				private IServiceParametersIn	p_mapIn			= null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
				{
					this.auth=auth;
					this.p_mapIn=p_mapIn;
					this.listener=listener;
				}

				/**
				 * Entry used by the executor; anything execute throws is caught here, so nothing
				 * propagates to the pool thread.
				 */
				public void run()
				{
					try
					{
						execute();
					}
					catch(Exception ex)
					{
					}
				}

				/**
				 * Builds the URL as base URL + json/exec/ + api + / + service, plus / + resource
				 * id when one is set; e.g. api A and id 42 give
				 * .../json/exec/A/soa.api.trigger.delete/42. The reply is parsed and routed by its
				 * response field.
				 */
				public void execute() throws Exception
				{
					// A fresh output object for each request carries the parsed message to the
					// listener.
					IServiceParametersOutFactory.ServiceParametersOutFactory factoryOut = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factoryOut.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut out = factoryOut.create();
					try
					{
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						// Left empty because the delete request sends its id in the path, not as
						// extra entries.
						ArrayList<Extra> extra = new ArrayList<Extra>();
						if (p_mapIn != null && p_mapIn.getParametersNames() != null)
						{
							if (((ParametersIn)p_mapIn).getResourceId() != null)
							{
								url += "/" + ((ParametersIn)p_mapIn).getResourceId().toString();
							}
						}
						Gson gson = new Gson();
						// A null reply, like one Gson cannot parse, falls through to the generic
						// ERROR placeholder at the end.
						String json = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
						if (json != null)
						{
							try
							{
								ParametersOut.SimplifiedMessage response = gson.fromJson(json, ParametersOut.SimplifiedMessage.class);
								((ParametersOut)out).setMessage(response);
								if ("ERROR".equals(response.getResponse()))
								{
									// Code 1006 with a token present leads to one re-login and
									// resend; with no token, or any other code, the error goes
									// straight to onError.
									if ("1006".equals(response.getMessageCode())  && auth.getToken()!=null)
									{
										// log in again with the same kind of user and retry once
										switch(auth.getUserType())
										{
											// User types outside 1 to 4 skip the login but still
											// resend with the current token.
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
										json = Utility.getInstance().retrievePostString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
										if (json != null)
										{
											// The retried reply decides the callback by itself, so
											// a second 1006 goes to onError rather than being
											// retried again.
											try
											{
												response = gson.fromJson(json, ParametersOut.SimplifiedMessage.class);
												((ParametersOut)out).setMessage(response);
												if ("ERROR".equals(response.getResponse()))
												{
													listener.onError(new com.pelmerex.Error(response.getMessageCode(),response.getMessage()));
												}
												else if ("WARNING".equals(response.getResponse()))
												{
													listener.onWarning(out);
												}
												else if ("OK".equals(response.getResponse()))
												{
													listener.onSuccess(out);
												}
												return;
											}
											catch(Exception ex2)
											{
											}
										}
										else
										{
											// An empty retry reply is reported as a placeholder
											// whose message is set to ERROR.
											ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
											msg.setMessage("ERROR");
											((ParametersOut)out).setMessage(msg);
											listener.onError(new com.pelmerex.Error(msg.getMessageCode(),msg.getMessage()));
											return;
										}
									}
									else
									{
										listener.onError(new com.pelmerex.Error(response.getMessageCode(),response.getMessage()));
										return;
									}
									// Reached only when the retried reply could not be parsed; it
									// reports the same ERROR placeholder.
									ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
									msg.setMessage("ERROR");
									((ParametersOut)out).setMessage(msg);
									listener.onError(new com.pelmerex.Error(msg.getMessageCode(),msg.getMessage()));
								}
								else if ("WARNING".equals(response.getResponse()))
								{
									listener.onWarning(out);
								}
								else if ("OK".equals(response.getResponse()))
								{
									listener.onSuccess(out);
								}
								return;
							}
							catch(Exception ex2)
							{
							}
						}
						// Reached when the first reply is null or could not be parsed.
						ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
						msg.setMessage("ERROR");
						((ParametersOut)out).setMessage(msg);
						listener.onError(new com.pelmerex.Error(msg.getMessageCode(),msg.getMessage()));
					}
					catch(Exception ex)
					{
						// Failures while building the URL or calling the HTTP helper become code
						// -1, Connection error.
						listener.onError(new com.pelmerex.Error("-1","Connection error"));
					}
				}
			}
		}
	}
}
