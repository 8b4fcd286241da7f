/*
 * Calls the remote soa.api.user.find-username operation with the items, offset and name values and
 * reports the parsed list of Account entries to a callback listener. NewInstance.getInputData()
 * supplies a ParametersIn whose setters are chained before its execute hands it to a factory-built
 * Service. Service.execute runs a ConnectionRunnable on a one-thread executor for
 * AsyncCallbackListener listeners, or inline otherwise. The runnable sends a GET with each
 * non-null input as an Extra entry and parses the JSON into SimplifiedMessage. It repeats the
 * request once after re-login on message code 1006, then routes the response value to onError,
 * onWarning or onSuccess.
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
public interface User_FindUsernameService
{
	/**
	 * Forms the last path segment of the request URL; unlike inputs sent in the path, all inputs
	 * here go in the Extra list.
	 */
	public static final String SERVICE = "soa.api.user.find-username";

	/**
	 * Besides the three query values, it carries the delivery options that are passed unchanged to
	 * retrieveGetString; each setter returns this for chaining.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/**
		 * All three are kept as text; each non-null one becomes an Extra entry whose name drops
		 * the i_ prefix.
		 */
		private String i_items = null;
		private String i_offset = null;
		private String i_name = null;

		/**
		 * Filled once by the static block and shared by all instances; lookups for any other field
		 * name return null.
		 */
		private static HashMap<String, String> m_hmTypes = null;
		static
		{
			m_hmTypes = new HashMap<String, String>();
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_offset", "java.lang.String");
			m_hmTypes.put("i_name", "java.lang.String");

		}

		/**
		 * Gets a Service from the factory and runs it with this object, so results come back only
		 * through cListener.
		 */
		public void execute(GeoQAuthenticate auth, ICallbackListener cListener)
		{
			User_FindUsernameService.NewInstance.getInstance().execute(auth, this, cListener);
		}

		public String getParameterType(String field)
		{
			String type = null;
			if (m_hmTypes != null)
				type = m_hmTypes.get(field);

			return type;
		}

		/**
		 * Same order as getParametersTypes, pairing each name with the type at the same index.
		 */
		public String[] getParametersNames()
		{
			return new String[] { "i_items", "i_offset", "i_name", };
		}

		public String[] getParametersTypes()
		{
			return new String[] { "java.lang.String", "java.lang.String", "java.lang.String", };
		}

		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}

		/**
		 * The cron text is stored as given and only forwarded by the runnable.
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

		public String getItems()
		{
			return i_items;
		}

		public ParametersIn setItems(String items)
		{
			this.i_items = items;
			return this;
		}

		public String getOffset()
		{
			return i_offset;
		}

		public ParametersIn setOffset(String offset)
		{
			this.i_offset = offset;
			return this;
		}

		public String getName()
		{
			return i_name;
		}

		public ParametersIn setName(String name)
		{
			this.i_name = name;
			return this;
		}

	}

	/**
	 * The runnable puts the reply here before onWarning or onSuccess receives this object, so
	 * listeners read results via getMessage.
	 */
	public static class ParametersOut implements IServiceParametersOut
	{

		private soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage message = null;

		public soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage getMessage()
			{
				return message;
			}

			public void setMessage(soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage message)
			{
				this.message = message;
			}



		 /**
		  * Gson target for the reply JSON: data receives the Account entries and paging the
		  * reply's paging block, while the response status, message and code come from Bean.
		  */
		 public static class SimplifiedMessage extends Bean {

	 	private String type = null;
		private soa.api.common.services.Authenticate authenticate = null;
		private List<Account> data = null;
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

			public List<Account> getData()
			{
				return data;
			}

			public void setData(List<Account> data)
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
		public static soa.api.user.User_FindUsernameService.ParametersIn getInputData()
		{
			return (soa.api.user.User_FindUsernameService.ParametersIn) getInstance().getParemetersInInstance();
		}

		/**
		 * Sets Service as the implementation class on the factory, then returns the object it
		 * creates.
		 */
		public static IService getInstance()
		{
			IServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(soa.api.user.User_FindUsernameService.NewInstance.Service.class.getName());
			return factory.create();
		}

		public static class Service implements IService
		{
			/**
			 * Bundles one request's auth, input and listener so it can run on a pool thread or
			 * inline.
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
				 * A response value outside ERROR, WARNING and OK leads to no listener call at all.
				 */
				public void execute() throws Exception
				{
					IServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(soa.api.user.User_FindUsernameService.ParametersOut.class.getName());
					IServiceParametersOut out = factory.create();


					try
					{
						// The base URL needs its own trailing slash; with base "U/" and api "v"
						// the result is "U/json/exec/v/soa.api.user.find-username", with no
						// further path part.
						String p_sURL = auth.getURL() + "json/exec/" + auth.getApi() + '/'+ soa.api.user.User_FindUsernameService.SERVICE;
						ArrayList<Extra> p_arrExtraHeaders = new ArrayList<Extra>();
						// A null p_mapIn skips this block, but the GET below then reads its
						// options and throws, which ends in the outer catch with code -1.
						if (p_mapIn != null && p_mapIn.getParametersNames()!= null)
						{
							// The class-name test passes for every non-null value because the
							// getter returns String, so only null values are left out. Example:
							// items "10", offset null, name "x" yields two entries, items=10 and
							// name=x, in that order.
							if (((ParametersIn)p_mapIn).getItems() != null && ((ParametersIn)p_mapIn).getItems().getClass().getName().equals("java.lang.String"))
								p_arrExtraHeaders.add(new Extra("items",((ParametersIn)p_mapIn).getItems().toString()));

							if (((ParametersIn)p_mapIn).getOffset() != null && ((ParametersIn)p_mapIn).getOffset().getClass().getName().equals("java.lang.String"))
								p_arrExtraHeaders.add(new Extra("offset",((ParametersIn)p_mapIn).getOffset().toString()));

							if (((ParametersIn)p_mapIn).getName() != null && ((ParametersIn)p_mapIn).getName().getClass().getName().equals("java.lang.String"))
								p_arrExtraHeaders.add(new Extra("name",((ParametersIn)p_mapIn).getName().toString()));



						}

						Gson gson = new Gson();
						// The Extra list built above is sent along with the token and delivery
						// options; the same list and URL are reused unchanged for the retry.
						String response  = Utility.getInstance().retrieveGetString(p_sURL, auth.getToken(),p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), p_arrExtraHeaders);

						if (response == null)
						{
							soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage retMessage = new soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage();
							// Gives out a message object even though the transport returned
							// nothing, before onError is called.
							retMessage.setMessage("ERROR");
							((ParametersOut) out).setMessage(retMessage);
							listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));
						}
						else
						{
							try
							{
								// Malformed JSON makes Gson throw, and the catch below turns that
								// into the same synthetic ERROR used for a null response.
								soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage retMessage = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
								((ParametersOut) out).setMessage(retMessage);

								if ("ERROR".equals(retMessage.getResponse()))
								{
									/* It handles invalid token errors automatically*/
									if ("1006".equals(retMessage.getMessageCode()) && auth.getToken() != null)
									{
										// Chooses the login call by numeric user type: 1
										// application, 2 user, 3 device, 4 anonymous. An unlisted
										// type skips re-login, yet the GET below is still repeated
										// with the token auth then holds.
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
										// Repeats the GET exactly once; a second 1006 reply goes
										// straight to onError with no further retry.
										response = Utility.getInstance().retrieveGetString(p_sURL, auth.getToken(), p_mapIn.isAsync(),p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), p_arrExtraHeaders);

										// If the repeated request returns null, it is reported
										// as an ERROR with no server code.
										if (response != null)
										{
											try
											{
												// The retried reply replaces the first one on out,
												// so listeners only see the second attempt.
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
												// An unparseable retry reply is reported like an
												// unparseable first reply.
												retMessage = new soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage();
												retMessage.setMessage("ERROR");
												((ParametersOut) out).setMessage(retMessage);
												listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));

											}
										}
										else
										{
											// Null on the retry gets the same synthetic ERROR as a
											// null first response.
											retMessage = new soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage();
											retMessage.setMessage("ERROR");
											((ParametersOut) out).setMessage(retMessage);
											listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));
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
								soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage retMessage = new soa.api.user.User_FindUsernameService.ParametersOut.SimplifiedMessage();
								retMessage.setMessage("ERROR");
								((ParametersOut) out).setMessage(retMessage);
								listener.onError(new com.pelmerex.Error(retMessage.getMessageCode(), retMessage.getMessage()));
							}
						}

					}
					catch (Exception e)
					{
							// Exceptions from URL building or the transport call are reduced to
							// code -1 with a fixed text.
							listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}

			}

			/**
			 * AsyncCallbackListener listeners get the request on a new one-thread pool and this
			 * call returns immediately; shutdown() lets that single task finish and then ends the
			 * thread. Other listeners are served inline before return.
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
					// Covers failures while creating the runnable or running the inline request,
					// reported as code -1.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			/**
			 * getInputData casts this result to ParametersIn, so the class name given to the
			 * factory must match.
			 */
			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(soa.api.user.User_FindUsernameService.ParametersIn.class.getName());
				return factory.create();
			}



			/**
			 * Built the same way as the output object that ConnectionRunnable.execute creates for
			 * each request.
			 */
			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(soa.api.user.User_FindUsernameService.ParametersOut.class.getName());
				return factory.create();
			}

		}







	}
}
