/*
 * Client stub for the remote count-target service: ParametersIn holds four optional string filters
 * and the execution options, and its execute passes them to a Service built by the factory.
 * Service wraps them in a ConnectionRunnable, which runs on a single-thread executor when the
 * listener is an AsyncCallbackListener and on the caller's thread otherwise. The runnable builds
 * the request address from the authentication object and turns each non-null filter into a header.
 * It then issues a GET through Utility, parses the JSON reply into SimplifiedMessage and sends the
 * result to the listener as a success, warning or error. On an error with code 1006 while a token
 * exists, it logs in again once and repeats the same request.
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
import soa.api.common.services.Count;
import soa.api.common.services.Paging;

public interface TrackingEvent_CountTargetService 
{
	/**
	 * Appended as the last path segment of the request address built in
	 * ConnectionRunnable.execute.
	 */
	public static final String SERVICE = "soa.api.trackingevents.count-target";
	
	public static class ParametersIn implements IServiceParametersIn
	{
		/**
		 * Static map shared by every instance, keyed by the prefixed parameter names;
		 * getParametersNames and getParametersTypes repeat the same names and types in the same
		 * order, so all three must change together.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
		static
		{
			m_hmTypes.put("i_target", "java.lang.String");
			m_hmTypes.put("i_category", "java.lang.String");
			m_hmTypes.put("i_event", "java.lang.String");
			m_hmTypes.put("i_type", "java.lang.String");
		}

		/**
		 * Passed unchanged to Utility.retrieveGetString as request options; isAsync does not
		 * choose the local thread, which depends only on the listener type.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/**
		 * Each call builds a fresh Service through the factory and passes this object as its
		 * parameters, so filters must be set before execute.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth, this, listener);
		}


		public String getParameterType(String name)
		{

			// Keys keep the "i_" prefix, so getParameterType("target") returns null while
			// getParameterType("i_target") returns "java.lang.String".
			return ((m_hmTypes == null) ? null : m_hmTypes.get(name));
		}


		@SuppressWarnings("compatibility:-5091444495329030578")
		public String[] getParametersNames()
		{
			return new String[]{ "i_target", "i_category", "i_event", "i_type" };
		}


		@SuppressWarnings("compatibility:6817001905300349238")
		public String[] getParametersTypes()
		{
			return new String[]{ "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" };
		}

		/**
		 * The with and set methods return this, so a request can be chained, e.g.
		 * getInputData().setTarget(t).withAsynchronousExecution().execute(auth, listener).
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


		/**
		* Get the i_target {@code String}.
		* @return A {@code String} value.
		*/
		public String getTarget()
		{

			// Filters default to null, and a null filter is left out of the request headers.
			return i_target;
		}


		/**
		* Set the i_target {@code String}.
		* @param i_target A {@code String} value.
		* @example <code>
		* task.setTarget("Hello world")
		* </code>
		*/
		public ParametersIn setTarget(String i_target)
		{

			this.i_target = i_target;
			return this;
		}


		/**
		* Get the i_category {@code String}.
		* @return A {@code String} value.
		*/
		public String getCategory()
		{

			return i_category;
		}


		/**
		* Set the i_category {@code String}.
		* @param i_category A {@code String} value.
		* @example <code>
		* task.setCategory("Hello world")
		* </code>
		*/
		public ParametersIn setCategory(String i_category)
		{

			this.i_category = i_category;
			return this;
		}


		/**
		* Get the i_event {@code String}.
		* @return A {@code String} value.
		*/
		public String getEvent()
		{

			return i_event;
		}


		/**
		* Set the i_event {@code String}.
		* @param i_event A {@code String} value.
		* @example <code>
		* task.setEvent("Hello world")
		* </code>
		*/
		public ParametersIn setEvent(String i_event)
		{

			this.i_event = i_event;
			return this;
		}


		/**
		* Get the i_type {@code String}.
		* @return A {@code String} value.
		*/
		public String getType()
		{

			return i_type;
		}


		/**
		* Set the i_type {@code String}.
		* @param i_type A {@code String} value.
		* @example <code>
		* task.setType("Hello world")
		* </code>
		*/
		public ParametersIn setType(String i_type)
		{

			this.i_type = i_type;
			return this;
		}

		
		/**
		* Target.
		*/
		private String i_target = null;

		
		/**
		* Category.
		*/
		private String i_category = null;

		
		/**
		* Event.
		*/
		private String i_event = null;

		
		/**
		* Type.
		*/
		private String i_type = null;
	}

	public static class ParametersOut implements IServiceParametersOut
	{
		/**
		 * Holds the parsed reply; after a 1006 retry it is replaced by the retry's message before
		 * the listener sees it.
		 */
		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage()
		{
			return this.message;
		}

		public void setMessage(SimplifiedMessage message)
		{
			this.message = message;
		}


		/**
		 * Gson fills these fields by name from the JSON reply; getResponse, getMessageCode,
		 * getMessage and setMessage used in execute are not declared here and come from Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{

			public String getType()
			{
				return type;
			}

			public void setType(final String type)
			{
				this.type = type;
			}
			private String type = null;


			public Authenticate getAuthenticate()
			{
				return authenticate;
			}

			public void setAuthenticate(final Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}
			private Authenticate authenticate = null;


			public Count getData()
			{
				return data;
			}

			public void setData(final Count data)
			{
				this.data = data;
			}
			private Count data = null;


			public String getTicket()
			{
				return ticket;
			}

			public void setTicket(final String ticket)
			{
				this.ticket = ticket;
			}
			private String ticket = null;


			public Paging getPaging()
			{
				return paging;
			}

			public void setPaging(final Paging paging)
			{
				this.paging = paging;
			}
			private Paging paging = null;

		}

	}

	public static class NewInstance
	{
		public static ParametersIn getInputData()
		{
			// The cast holds because getParemetersInInstance sets the factory's class name to
			// ParametersIn right before create.
			return (ParametersIn)(getInstance().getParemetersInInstance());
		}


		public static IService getInstance()
		{
			// The factory is a shared singleton, so its class name is set immediately before
			// create; that order is what makes create return this Service.
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return (factory.create());
		}
		
		public static class Service implements IService
		{
			public void execute(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener)
			{
				try
				{
					Runnable command = new ConnectionRunnable(auth, paramsIn, listener);
	
					// An AsyncCallbackListener gets a new one-thread pool per call, and shutdown
					// right after submit still lets the queued task run before the thread ends.
					// Any other listener runs the request on the calling thread, where exceptions
					// from execute reach the catch below.
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(command);
						executor.shutdown();
					}
					else
					{
						((ConnectionRunnable)command).execute();
					}
				}
				catch (Exception err)
				{
					listener.onError(new Error("-1", "Connection error"));
				}
			}


			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}


			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}
			
			public class ConnectionRunnable implements Runnable
			{
				/**
				 * The request's inputs, kept so run can hand them to execute on the executor
				 * thread.
				 */
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn paramsIn = null;
				private ICallbackListener listener = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener)
				{
					this.auth = auth;
					this.paramsIn = paramsIn;
					this.listener = listener;
				}


				/**
				 * On the executor path, exceptions that escape execute stop here and produce no
				 * listener callback.
				 */
				public void run()
				{
					try
					{
						execute();
					}
					catch (Exception err)
					{
					}
				}

				
				public void execute() throws Exception
				{
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());
					// The output object is created once and reused for the first reply and any
					// retry.
					ParametersOut out = (ParametersOut)factory.create();

					try
					{
						// No separator is added after getURL, so with URL "U" and API "A" the
						// address is "Ujson/exec/A/soa.api.trackingevents.count-target".
						String address = auth.getURL() + "json/exec/" + auth.getApi() + "/" + TrackingEvent_CountTargetService.SERVICE;
						ArrayList<Extra> headers = new ArrayList<Extra>();
	
						// Header names drop the "i_" prefix; a ParametersIn with no filters set
						// sends an empty header list.
						if (paramsIn.getParametersNames() != null)
						{

	
							// The class-name test passes for any non-null String, so in practice
							// only null decides whether the header is added.
							if (((ParametersIn)paramsIn).getTarget() != null && ((ParametersIn)paramsIn).getTarget().getClass().getName().equals("java.lang.String"))
							{
								headers.add(new Extra("target", ((ParametersIn)paramsIn).getTarget().toString()));
							}

							if (((ParametersIn)paramsIn).getCategory() != null && ((ParametersIn)paramsIn).getCategory().getClass().getName().equals("java.lang.String"))
							{
								headers.add(new Extra("category", ((ParametersIn)paramsIn).getCategory().toString()));
							}

							if (((ParametersIn)paramsIn).getEvent() != null && ((ParametersIn)paramsIn).getEvent().getClass().getName().equals("java.lang.String"))
							{
								headers.add(new Extra("event", ((ParametersIn)paramsIn).getEvent().toString()));
							}

							if (((ParametersIn)paramsIn).getType() != null && ((ParametersIn)paramsIn).getType().getClass().getName().equals("java.lang.String"))
							{
								headers.add(new Extra("type", ((ParametersIn)paramsIn).getType().toString()));
							}
	
						}

						Gson gson = new Gson();

						// The token, request options and filter headers go in one GET; a null
						// result is answered with the fallback error further down.
						String response = Utility.getInstance().retrieveGetString(address, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), headers);
	
						if (response != null)
						{
							try
							{
								// Malformed JSON throws and empty text makes Gson return null,
								// whose getResponse call then throws; both end in the fallback
								// error of the matching catch.
								ParametersOut.SimplifiedMessage sm = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
								out.setMessage(sm);
	
								// A response value other than ERROR, WARNING or OK leads to no
								// listener call at all.
								if ("ERROR".equals(sm.getResponse()))
								{
									// Expired token: log in again with the same user type and retry once
									if ("1006".equals(sm.getMessageCode()) && auth.getToken() != null)
									{
										// User types 1, 2, 3 and 4 call loginAsApplication,
										// loginAsUser, loginAsDevice and loginAsAnonymous; any
										// other value skips login and the retry uses the current
										// token.
										switch (auth.getUserType())
										{
											case 1:
												auth.getLogin().loginAsApplication();
												break;
											case 4:
												auth.getLogin().loginAsAnonymous();
												break;
											case 2:
												auth.getLogin().loginAsUser();
												break;
											case 3:
												auth.getLogin().loginAsDevice();
												break;
										}
	
										// Only the token can differ on the retry; the address and
										// headers are reused, and a second 1006 goes straight to
										// onError, so there is at most one retry.
										response = Utility.getInstance().retrieveGetString(address, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), headers);
	
										// A null retry response reports the same fallback error
										// as a null first response.
										if (response != null)
										{
											try
											{
												ParametersOut.SimplifiedMessage sm2 = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
												out.setMessage(sm2);
	
												if ("ERROR".equals(sm2.getResponse()))
												{
													listener.onError(new Error(sm2.getMessageCode(), sm2.getMessage()));
												}
												else
													if ("WARNING".equals(sm2.getResponse()))
													{
														listener.onWarning(out);
													}
													else
														if ("OK".equals(sm2.getResponse()))
														{
															listener.onSuccess(out);
														}
											}
											catch (Exception err2)
											{
												// Fallback reply: a fresh message with its message
												// text set to "ERROR", whose code and message then
												// build the reported Error.
												ParametersOut.SimplifiedMessage sm2 = new ParametersOut.SimplifiedMessage();
												sm2.setMessage("ERROR");
												out.setMessage(sm2);
	
												listener.onError(new Error(sm2.getMessageCode(), sm2.getMessage()));
											}
										}
										else
										{
											ParametersOut.SimplifiedMessage sm2 = new ParametersOut.SimplifiedMessage();
											sm2.setMessage("ERROR");
											out.setMessage(sm2);

											listener.onError(new Error(sm2.getMessageCode(), sm2.getMessage()));
										}
	
										// Returning here keeps the first reply from also being
										// dispatched, so the retry branch makes the only callback.
										return;
									}
	
									// An ERROR with any other code, or with no token, is reported
									// as is, using the server's code and message.
									listener.onError(new Error(sm.getMessageCode(), sm.getMessage()));
								}
								else
									if ("WARNING".equals(sm.getResponse()))
									{
										listener.onWarning(out);
									}
									else
										if ("OK".equals(sm.getResponse()))
										{
											listener.onSuccess(out);
										}
							}
							catch (Exception err)
							{
								// An exception thrown by onSuccess or onWarning also lands in this
								// catch, so the listener then receives onError as well.
								ParametersOut.SimplifiedMessage sm = new ParametersOut.SimplifiedMessage();
								sm.setMessage("ERROR");
								out.setMessage(sm);
	
								listener.onError(new Error(sm.getMessageCode(), sm.getMessage()));
							}
						}
						else
						{
							// A null first response gets the same fallback error as an unparsable
							// one.
							ParametersOut.SimplifiedMessage sm = new ParametersOut.SimplifiedMessage();
							sm.setMessage("ERROR");
							out.setMessage(sm);

							listener.onError(new Error(sm.getMessageCode(), sm.getMessage()));
						}
	
					}
					catch (Exception err)
					{
						// Failures before any reply is parsed, such as building the address or the
						// GET itself, are reported as code "-1".
						listener.onError(new Error("-1", "Connection error"));
					}
	
				}

			}

		}

	}

}
