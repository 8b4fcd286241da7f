/*
 * Fetches the trigger list from the remote JSON exec endpoint with a GET request, optionally
 * filtered by layer and place, and reports the result to a callback listener. A caller fills a
 * ParametersIn taken from NewInstance.getInputData and calls execute; Service then runs a
 * ConnectionRunnable on a one-thread executor for an AsyncCallbackListener, or inline for any
 * other listener. The runnable adds each non-null filter as an Extra entry, parses the JSON reply
 * into SimplifiedMessage, repeats the request once after a fresh login when the server answers
 * with code 1006, and calls onSuccess, onWarning or onError.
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

public interface Trigger_ListService
{
	/**
	 * Service name appended after json/exec/ and the api name to form the request URL.
	 */
	public final static String SERVICE="soa.api.trigger.list";

	/**
	 * Output passed to onSuccess and onWarning; execute sets its message to the parsed reply, or
	 * to an ERROR placeholder when the reply is missing or unparsable.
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
		 * Gson maps the reply body onto these fields by name; the response status, message code
		 * and message text that execute checks are inherited from Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String					type			= null;
			private Authenticate			authenticate	= null;
			/**
			 * Triggers returned for the request, which stays null when the reply carries no data
			 * field.
			 */
			private java.util.List<Trigger>	data			= null;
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

			public java.util.List<Trigger> getData()
			{
				return data;
			}

			public void setData( java.util.List<Trigger> data )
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
	 * Input for one list call: two optional filters plus the options forwarded to the HTTP helper.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Name-to-type lookup built once at class load; getParameterType returns null for any name
		 * other than the two listed.
		 */
		private static HashMap<String, String> m_hmTypes;
		static
		{
			m_hmTypes = new HashMap<String, String>();
			m_hmTypes.put("i_layerId","java.lang.String");
			m_hmTypes.put("i_placeId","java.lang.String");
		}
		private boolean				isAsync	= false;
		private String				scheduled	= null;
		private String				timezone = null;
		private String				extra = null;
		private String				i_layerId = null;
		private String				i_placeId = null;

		public void execute(GeoQAuthenticate auth, ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth,this,listener);
		}

		public String getParameterType(String p_strParameterName)
		{
			return (m_hmTypes!=null)?m_hmTypes.get(p_strParameterName):(null);
		}

		/**
		 * Order matches getParametersTypes, so both arrays line up entry by entry.
		 */
		public String[] getParametersNames()
		{
			return new String[] {"i_layerId","i_placeId"};
		}

		public String[] getParametersTypes()
		{
			return new String[] {"java.lang.String","java.lang.String"};
		}

		/**
		 * Each option setter returns this so calls chain, e.g.
		 * setLayerId("L1").withTimeZone(tz).withAsynchronousExecution().
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync=true;
			return this;
		}

		/**
		 * Stored only; the cron text, time zone and extra header are handed unchanged to
		 * retrieveGetString on both the first request and the retry.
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

		public String getLayerId()
		{
			return i_layerId;
		}
		/**
		 * A null layer id adds no layerId entry, so the list is not filtered by layer.
		 */
		public ParametersIn setLayerId(String layerId)
		{
			this.i_layerId=layerId;
			return this;
		}
		public String getPlaceId()
		{
			return i_placeId;
		}
		/**
		 * Same rule as the layer id: null means no placeId entry is sent.
		 */
		public ParametersIn setPlaceId(String placeId)
		{
			this.i_placeId=placeId;
			return this;
		}
	}

	/**
	 * Static helpers that obtain the service and a blank input object from the shared factories.
	 */
	public static class NewInstance
	{
		public static ParametersIn getInputData()
		{
			// The cast depends on getParemetersInInstance naming ParametersIn as the class to
			// build.
			IServiceParametersIn _instance = getInstance().getParemetersInInstance();
			return (ParametersIn) _instance;
		}

		public static IService getInstance()
		{
			IServiceFactory.ServiceFactory _factory = IServiceFactory.ServiceFactory.getInstance();
			// Naming the implementation class before create makes the factory return this file's
			// Service.
			_factory.setImplementationClassName(Service.class.getName());
			return _factory.create();
		}

		public static class Service implements IService
		{
			/**
			 * An AsyncCallbackListener gets the request on a new single-thread executor and the
			 * call returns at once; any other listener has it run on the calling thread, which
			 * waits until execute finishes.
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
					    // shutdown does not cancel the submitted task; it lets it run and then
					    // lets the worker thread end.
					    executor.shutdown();
					}
					else
					{
						cr.execute();
					}
				}
				catch(Exception ex)
				{
					// Exceptions from the inline run or from submitting the task reach the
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
			 * Bundles one request's credentials, input and listener so the work can run inline via
			 * execute or on a pool thread via run.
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
				 * Executor entry point; it catches whatever execute throws so nothing propagates
				 * to the pool thread.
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
				 * Unlike a path-based call, the URL here stays fixed and the filters travel as
				 * Extra entries to retrieveGetString; the parsed reply is then routed by its
				 * response field.
				 */
				public void execute() throws Exception
				{
					IServiceParametersOutFactory.ServiceParametersOutFactory factoryOut = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factoryOut.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut out = factoryOut.create();
					try
					{
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
						// Collects the filters; it stays empty when neither layer nor place is
						// set.
						ArrayList<Extra> extra = new ArrayList<Extra>();
						if (p_mapIn.getParametersNames() != null)
						{
							// Each non-null filter becomes a named Extra; e.g. layerId "L1" with
							// no placeId yields the single entry (layerId, L1).
							if (((ParametersIn)p_mapIn).getLayerId() != null && ((ParametersIn)p_mapIn).getLayerId().getClass().getName().equals("java.lang.String"))
							{
								extra.add(new Extra("layerId", ((ParametersIn)p_mapIn).getLayerId().toString()));
							}
							if (((ParametersIn)p_mapIn).getPlaceId() != null && ((ParametersIn)p_mapIn).getPlaceId().getClass().getName().equals("java.lang.String"))
							{
								extra.add(new Extra("placeId", ((ParametersIn)p_mapIn).getPlaceId().toString()));
							}
						}
						Gson gson = new Gson();
						// A null reply, like one Gson fails to parse, ends in the generic ERROR
						// placeholder after the outer block.
						String json = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
						if (json != null)
						{
							try
							{
								ParametersOut.SimplifiedMessage response = gson.fromJson(json, ParametersOut.SimplifiedMessage.class);
								((ParametersOut)out).setMessage(response);
								if ("ERROR".equals(response.getResponse()))
								{
									// Only code 1006 with a token in hand earns one re-login and
									// resend; other errors go straight to onError with the
									// server's code and message.
									if ("1006".equals(response.getMessageCode())  && auth.getToken()!=null)
									{
										// log in again with the same kind of user and retry once
										switch(auth.getUserType())
										{
											// Types other than 1 to 4 log in with nothing new but
											// the request is still resent with the current token.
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
										json = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
										if (json != null)
										{
											// The retried reply decides the callback on its own,
											// so a repeated 1006 is reported through onError
											// rather than retried.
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
											// A null retry reply is reported as a placeholder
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
									// Reached only when the retried reply could not be parsed,
									// giving the same ERROR placeholder.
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
						// Failures in building the URL or in the GET call become code -1,
						// Connection error.
						listener.onError(new com.pelmerex.Error("-1","Connection error"));
					}
				}
			}
		}
	}
}
