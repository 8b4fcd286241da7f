/*
 * Asks a remote JSON service for an event count narrowed by up to four optional string filters:
 * category, event, source and type. ParametersIn collects the filters and request options, and its
 * execute passes them to a factory-built Service. The Service either runs a ConnectionRunnable at
 * once or hands it to a one-thread pool, depending on the listener type. The runnable sends one
 * GET, parses the JSON reply into a SimplifiedMessage stored in ParametersOut, and calls the
 * listener according to the reply's response field. On reply code 1006 it logs in again once and
 * repeats the request.
 */
package soa.api.trackingevents;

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
import java.util.concurrent.Future;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Count;
import soa.api.common.services.Paging;

@SuppressWarnings("unused")
public interface TrackingEvent_CountSourceService
{
	/**
	 * Last path segment of the request URL; it is the only part of the URL that differs from the
	 * events counting service.
	 */
	public static final String SERVICE = "soa.api.trackingevents.count-source";

	static class NewInstance
	{
		/**
		 * Obtains the input object through a new Service; the cast relies on
		 * getParemetersInInstance naming ParametersIn as the class to create.
		 */
		public static ParametersIn getInputData()
		{
			return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
		}

		public static IService getInstance()
		{
			// The shared factory is configured before create, so these two calls must stay in this
			// order.
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

		public static class Service implements IService
		{
			@Override
			public void execute(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener listener)
			{
				try
				{
					ConnectionRunnable object = new ConnectionRunnable(auth, mapIn, listener);
					// Only the listener's type decides the thread. The isAsync input flag is not
					// read here and only reaches the server.
					if (listener instanceof AsyncCallbackListener)
					{
						// A new single-thread pool is made for each asynchronous call; shutdown
						// after submit lets the submitted task finish and refuses any later task.
						ExecutorService executor = Executors.newFixedThreadPool(1);
						@SuppressWarnings("unused")
						Future<?> future = executor.submit(object);
						executor.shutdown();
					}
					else
					{
						// Synchronous path: any callback runs on the calling thread, and
						// exceptions not handled inside execute reach the catch below.
						object.execute();
					}
				}
				catch (Exception e)
				{
					// Reports failures that escape the synchronous run, for example from creating
					// the output object, as code -1.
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

			public class ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener p_listener)
				{
					this.auth = auth;
					this.p_mapIn = p_mapIn;
					this.listener = p_listener;
				}

				/**
				 * Used only on the pool thread; an exception thrown here is swallowed and never
				 * reaches the listener.
				 */
				public void run()
				{
					try
					{
						execute();
					}
					catch (Exception e)
					{
						// ignored
					}
				}

				public void execute() throws Exception
				{
					// A new ParametersOut is made per request and carries whichever message is set
					// last before a listener call.
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut out = factory.create();
					try
					{
						// No separator is inserted after the getURL value: base B with api A
						// yields Bjson/exec/A/soa.api.trackingevents.count-source.
						String s_url = this.auth.getURL() + "json" + "/" + "exec" + "/" + this.auth.getApi() + "/" + TrackingEvent_CountSourceService.SERVICE;
						ArrayList<Extra> array = new ArrayList<Extra>();
						// getParametersNames always returns four names, so this block always runs.
						// A p_mapIn of another class throws ClassCastException, which the outer
						// catch reports as a connection error.
						if (this.p_mapIn.getParametersNames() != null)
						{
							// Each non-null filter becomes an Extra, in the order category, event,
							// source, type, and an empty string is still added. With only source
							// set to s, the list holds a single Extra named source with value s.
							if ((((ParametersIn) this.p_mapIn).getCategory() != null) && (((ParametersIn) this.p_mapIn).getCategory().getClass().getName().equals("java.lang.String")))
							{
								Extra extra = new Extra("category", ((ParametersIn) this.p_mapIn).getCategory().toString());
								array.add(extra);
							}

							if ((((ParametersIn) this.p_mapIn).getEvent() != null) && (((ParametersIn) this.p_mapIn).getEvent().getClass().getName().equals("java.lang.String")))
							{
								Extra extra = new Extra("event", ((ParametersIn) this.p_mapIn).getEvent().toString());
								array.add(extra);
							}

							if ((((ParametersIn) this.p_mapIn).getSource() != null) && (((ParametersIn) this.p_mapIn).getSource().getClass().getName().equals("java.lang.String")))
							{
								Extra extra = new Extra("source", ((ParametersIn) this.p_mapIn).getSource().toString());
								array.add(extra);
							}

							if ((((ParametersIn) this.p_mapIn).getType() != null) && (((ParametersIn) this.p_mapIn).getType().getClass().getName().equals("java.lang.String")))
							{
								Extra extra = new Extra("type", ((ParametersIn) this.p_mapIn).getType().toString());
								array.add(extra);
							}
						}

						Gson gson = new Gson();
						// A single GET whose query values come from the Extra list, sent with the
						// token, async flag, schedule, time zone and extra header.
						String s_json = Utility.getInstance().retrieveGetString(s_url, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), array);
						// A null body skips parsing and sends one onError built from a new message
						// set to ERROR.
						if (s_json == null)
						{
							ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
							simplifiedMessage.setMessage("ERROR");
							((ParametersOut) out).setMessage(simplifiedMessage);
							this.listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
							return;
						}
						try
						{
							// The parsed message is attached to the output before the response
							// check, so the listener sees what the server sent.
							ParametersOut.SimplifiedMessage simplifiedMessage = gson.fromJson(s_json, ParametersOut.SimplifiedMessage.class);
							((ParametersOut) out).setMessage(simplifiedMessage);
							if ("ERROR".equals(simplifiedMessage.getResponse()))
							{
								// expired token: log in again with the same user type and retry once
								if (("1006".equals(simplifiedMessage.getMessageCode())) && (this.auth.getToken() != null))
								{
									// The login chosen matches the stored user type 1 to 4; any
									// other value causes no login before the retry.
									switch (this.auth.getUserType())
									{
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
									}

									// A single retry with the same URL and filters, now using the
									// token as it stands after the login; a failing reply here is
									// not retried again.
									s_json = Utility.getInstance().retrieveGetString(s_url, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), array);
									// If the retried request returns null, it is reported as a
									// generic ERROR without any server message code.
									if (s_json != null)
									{
										try
										{
											simplifiedMessage = gson.fromJson(s_json, ParametersOut.SimplifiedMessage.class);
											((ParametersOut) out).setMessage(simplifiedMessage);
											if ("ERROR".equals(simplifiedMessage.getResponse()))
											{
												this.listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
											}
											else
											{
												if ("WARNING".equals(simplifiedMessage.getResponse()))
												{
													this.listener.onWarning(out);
												}
												else
												{
													if ("OK".equals(simplifiedMessage.getResponse()))
													{
														this.listener.onSuccess(out);
													}
												}
											}
										}
										catch (Exception e)
										{
											simplifiedMessage = new ParametersOut.SimplifiedMessage();
											simplifiedMessage.setMessage("ERROR");
											((ParametersOut) out).setMessage(simplifiedMessage);
											this.listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
										}
										// Ends the run after the retried reply has been handled,
										// so the fallback error below runs only for a null retry
										// body.
										return;
									}
									simplifiedMessage = new ParametersOut.SimplifiedMessage();
									simplifiedMessage.setMessage("ERROR");
									((ParametersOut) out).setMessage(simplifiedMessage);
									this.listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
									return;
								}
								// Errors other than 1006, or a 1006 with no token held, go to the
								// listener with the server's code and message.
								this.listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
							}
							else
							{
								if ("WARNING".equals(simplifiedMessage.getResponse()))
								{
									this.listener.onWarning(out);
								}
								else
								{
									// Replies whose response is not ERROR, WARNING or OK cause no
									// callback.
									if ("OK".equals(simplifiedMessage.getResponse()))
									{
										this.listener.onSuccess(out);
									}
								}
							}
						}
						catch (Exception e)
						{
							// Also catches exceptions thrown by onWarning or onSuccess inside the
							// block above, so a listener can receive a success or warning call
							// followed by an onError.
							ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
							simplifiedMessage.setMessage("ERROR");
							((ParametersOut) out).setMessage(simplifiedMessage);
							this.listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
							return;
						}
					}
					catch (Exception e)
					{
						// Catches failures in URL building, the casts or the GET, and sends code
						// -1.
						this.listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}
		}
	}

	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Shared static map from each filter field name to its type, filled once when the class
		 * loads.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		private String i_category = null;
		private String i_event = null;
		private String i_source = null;
		private String i_type = null;

		static
		{
			m_hmTypes.put("i_category", "java.lang.String");
			m_hmTypes.put("i_event", "java.lang.String");
			m_hmTypes.put("i_source", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
		}

		public void execute(GeoQAuthenticate auth, ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth, this, listener);
		}

		/**
		 * Looks up the static map; a name without the i_ prefix, such as "source", gives null.
		 */
		public String getParameterType(String name)
		{
			if (m_hmTypes != null)
			{
				return m_hmTypes.get(name);
			}
			return null;
		}

		/**
		 * Returns a new four-element array each time, in the same order as getParametersTypes.
		 */
		public String[] getParametersNames()
		{
			String[] return_var = new String[4];
			return_var[0] = "i_category";
			return_var[1] = "i_event";
			return_var[2] = "i_source";
			return_var[3] = "i_type";
			return return_var;
		}

		/**
		 * Index i here gives the type of name i from getParametersNames; all four are String.
		 */
		public String[] getParametersTypes()
		{
			String[] return_var = new String[4];
			return_var[0] = "java.lang.String";
			return_var[1] = "java.lang.String";
			return_var[2] = "java.lang.String";
			return_var[3] = "java.lang.String";
			return return_var;
		}

		/**
		 * Sets the async flag sent with the request; there is no way to clear it on the same
		 * instance.
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String scheduleCron)
		{
			this.scheduled = scheduleCron;
			return this;
		}

		public ParametersIn withTimeZone(String timeZone)
		{
			this.timezone = timeZone;
			return this;
		}

		/**
		 * Stored as-is and sent as the extra-header argument of the GET.
		 */
		public ParametersIn withExtra(String extra)
		{
			this.extra = extra;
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

		public String getCategory()
		{
			return this.i_category;
		}

		public ParametersIn setCategory(String category)
		{
			this.i_category = category;
			return this;
		}

		public String getEvent()
		{
			return this.i_event;
		}

		public ParametersIn setEvent(String event)
		{
			this.i_event = event;
			return this;
		}

		public String getSource()
		{
			return this.i_source;
		}

		/**
		 * Returns this for chaining; a null source leaves the source filter out of the request.
		 */
		public ParametersIn setSource(String source)
		{
			this.i_source = source;
			return this;
		}

		public String getType()
		{
			return this.i_type;
		}

		public ParametersIn setType(String type)
		{
			this.i_type = type;
			return this;
		}
	}

	/**
	 * Output wrapper whose only state is the message that execute sets before each listener call.
	 */
	public static class ParametersOut implements IServiceParametersOut
	{
		private TrackingEvent_CountSourceService.ParametersOut.SimplifiedMessage message = null;

		public SimplifiedMessage getMessage()
		{
			return this.message;
		}

		public void setMessage(SimplifiedMessage o_message)
		{
			this.message = o_message;
		}

		/**
		 * Filled by Gson from the reply by field name; data holds the Count result, while the
		 * response, code and message fields read in execute belong to Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate = null;
			private Count data = null;
			private String ticket = null;
			private Paging paging = null;

			public String getType()
			{
				return this.type;
			}

			public void setType(String type)
			{
				this.type = type;
			}

			public Authenticate getAuthenticate()
			{
				return this.authenticate;
			}

			public void setAuthenticate(Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}

			public Count getData()
			{
				return this.data;
			}

			public void setData(Count data)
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

			public Paging getPaging()
			{
				return this.paging;
			}

			public void setPaging(Paging paging)
			{
				this.paging = paging;
			}
		}
	}
}
