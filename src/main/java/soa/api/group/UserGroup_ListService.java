/*
 * Calls the remote group-list operation with an HTTP GET and passes the parsed reply to a callback
 * listener. A caller gets a ParametersIn from NewInstance.getInputData, sets items and offset plus
 * any scheduling options, then calls execute. That builds a Service through the factory, which
 * wraps the call in a ConnectionRunnable. The runnable runs on a one-thread executor when the
 * listener is an AsyncCallbackListener, and on the caller's thread otherwise. ConnectionRunnable
 * builds the URL and query list, fetches and parses the reply, logs in again and retries once on
 * code 1006, and then calls onError, onWarning or onSuccess.
 */
package soa.api.group;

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

public interface UserGroup_ListService
{
	/**
	 * Used as the last path segment of the request URL built in ConnectionRunnable.execute.
	 */
	public static final String SERVICE = "soa.api.group.list";

	/**
	 * Result object handed to onWarning and onSuccess. Its message holds the parsed reply, or a
	 * locally built ERROR message when no reply came back or the reply could not be parsed.
	 */
	public static class ParametersOut implements IServiceParametersOut
	{ 
		private SimplifiedMessage message = null;
		public SimplifiedMessage getMessage() {return this.message;}
		public void setMessage(SimplifiedMessage value) {this.message = value;}

		/**
		 * Gson fills this from the reply body. The response, message code and message text read by
		 * ConnectionRunnable come through getResponse, getMessageCode and getMessage, which this
		 * class inherits from Bean.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			public String getType() {return this.type;}
			public void setType(String value) {this.type = value;}

			private Authenticate authenticate = null;
			public Authenticate getAuthenticate() {return this.authenticate;}
			public void setAuthenticate(Authenticate value) {this.authenticate = value;}

			private List<Data> data = null;
			public List<Data> getData() {return this.data;}
			public void setData(List<Data> value) {this.data = value;}

			private String ticket = null;
			public String getTicket() {return this.ticket;}
			public void setTicket(String value) {this.ticket = value;}

			private Paging paging = null;
			public Paging getPaging() {return this.paging;}
			public void setPaging(Paging value) {this.paging = value;}
		}
	}

	/**
	 * Holds the two service parameters and the request options. Every setter and with-method
	 * returns this, so calls can be chained before execute.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{
		//------------------------------------------------------------------------
		// Public
		//------------------------------------------------------------------------
		public void execute(GeoQAuthenticate auth, ICallbackListener listener)
		{
			// Passes itself as the parameters, so all values must be set before this call.
			NewInstance.getInstance().execute(auth, this, listener);
		}

		//------------------------------------------------------------------------
		// Implementation
		//------------------------------------------------------------------------
		public String getParameterType(String fieldName)
		{
				// Returns the declared type name, or null for a name not in the map. For example,
				// "i_items" gives "java.lang.String", while "items" gives null.
				return (m_hmTypes == null) ? null : m_hmTypes.get(fieldName);
		}

		public String[] getParametersNames()
		{
			// Names and order match the keys of m_hmTypes and the entries of getParametersTypes.
			return (new String[] { "i_items", "i_offset" });
		}

		public String[] getParametersTypes()
		{
			return (new String[] { "java.lang.String", "java.lang.String" });
		}

		/**
		 * Static and shared by every instance; the block below fills it once when the class loads.
		 */
		private static HashMap<String,String> m_hmTypes = new HashMap<String,String>();
		static
		{
			m_hmTypes.put("i_items", "java.lang.String");
			m_hmTypes.put("i_offset", "java.lang.String");
		}

		//------------------------------------------------------------------------
		// Fields
		//------------------------------------------------------------------------
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		
				private String i_items = null;
				private String i_offset = null;
				
		//------------------------------------------------------------------------
		// Accessors
		//------------------------------------------------------------------------
		
		public ParametersIn withAsynchronousExecution()
		{
			// Only sets the flag that is passed to retrieveGetString. Whether the call runs on
			// another thread is decided in Service.execute by the listener's type, not by this
			// flag.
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
				 * A null value here leaves items out of the request.
				 */
				public String getItems()
				{
					return this.i_items;
				}
				public ParametersIn setItems(String value)
				{
					this.i_items = value;
					return this;
				}
						public String getOffset()
				{
					return this.i_offset;
				}
				/**
				 * A null value leaves offset out of the request, the same as never calling this
				 * setter.
				 */
				public ParametersIn setOffset(String value)
				{
					this.i_offset = value;
					return this;
				}
					}
	
	public static class NewInstance
	{
		public static ParametersIn getInputData()
		{
			// The cast holds because getParemetersInInstance sets ParametersIn as the
			// implementation class.
			return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
		}
		
		public static IService getInstance()
		{
			// The factory comes from getInstance, so the class name is set immediately before
			// create to make it build this file's Service.
			IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(UserGroup_ListService.NewInstance.Service.class.getName());
			return factory.create();
		}
		
		public static class Service implements IService
		{
			public void execute(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener)
			{
				try
				{
					ConnectionRunnable thread = new ConnectionRunnable(auth, paramsIn, listener);
					// An async listener gets a fresh single-thread pool. Calling shutdown right
					// after submit still lets the queued task run, and the pool's thread ends once
					// it finishes.
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(thread);
						executor.shutdown();	
					}
					else
						thread.execute();
				}
				catch(Exception e)
				{
					// Covers exceptions from building the runnable or from the synchronous
					// execute. These are reported as code "-1"; exceptions on the pool thread do
					// not reach this catch.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
			}

			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(UserGroup_ListService.ParametersIn.class.getName());
				return factory.create();
			}

			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(UserGroup_ListService.ParametersOut.class.getName());
				return factory.create();
			}
			
			/**
			 * Carries the auth, parameters and listener into the request, so one object can run
			 * either on the pool or directly.
			 */
			public class ConnectionRunnable implements Runnable
			{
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
				 * execute reports its outcomes through the listener. Any exception that still
				 * escapes it on the pool thread stops here without a callback.
				 */
				public void run()
				{
					try
					{
						this.execute();
					}
					catch(Exception e)
					{
					}
				}
				
				/**
				 * Each path through this method either makes exactly one listener call or returns,
				 * apart from a response value that matches none of ERROR, WARNING or OK. Such a
				 * value gets no callback.
				 */
				public void execute() throws Exception
				{
					// Build the response
					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(UserGroup_ListService.ParametersOut.class.getName());
					IServiceParametersOut paramsOut = factory.create();

					try
					{
						// No separator is added after getURL, so the base must end with one. For
						// example, base "B/" and api "A" give "B/json/exec/A/soa.api.group.list".
						String url = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + UserGroup_ListService.SERVICE;
						
						ArrayList<Extra> paramsExtra = new ArrayList<Extra>();
						if (this.paramsIn.getParametersNames() != null)
						{
							// Only non-null values are sent, under names without the i_ prefix.
							// For example, setItems("20") adds Extra("items", "20").
							if (((ParametersIn) this.paramsIn).getItems() != null && ((ParametersIn) this.paramsIn).getItems().getClass().getName().equals("java.lang.String"))
								paramsExtra.add(new Extra("items", ((ParametersIn) this.paramsIn).getItems().toString()));
							if (((ParametersIn) this.paramsIn).getOffset() != null && ((ParametersIn) this.paramsIn).getOffset().getClass().getName().equals("java.lang.String"))
								paramsExtra.add(new Extra("offset", ((ParametersIn) this.paramsIn).getOffset().toString()));
								

						}			

						// Set input parameters and execute the service
						Gson gson = new Gson();
						// Sends the token, the async flag, the cron schedule, the time zone and
						// the extra header along with the query list.
						String output = Utility.getInstance().retrieveGetString(url, this.auth.getToken(), this.paramsIn.isAsync(), this.paramsIn.getScheduled(), this.paramsIn.getTimeZone(), this.paramsIn.getExtraHeader(), paramsExtra);
						// A null reply becomes an ERROR message built here, so the listener still
						// gets onError.
						if (output == null)
						{
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							((UserGroup_ListService.ParametersOut) paramsOut).setMessage(message);
	
							// The code and text come from Bean's getters on a message where only
							// the message text was set.
							this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							return;
						}
	
						try
						{
							// Try to parse the output to a predefined message
							ParametersOut.SimplifiedMessage message = gson.fromJson(output, ParametersOut.SimplifiedMessage.class);
							((UserGroup_ListService.ParametersOut) paramsOut).setMessage(message);
							// The message is stored in paramsOut before the branch, so the
							// listener sees it on every outcome.
							if ("ERROR".equals(message.getResponse()) == true)
							{
								// On error 1006 log in again with the same user type and retry once
								if ("1006".equals(message.getMessageCode()) && this.auth.getToken() != null)
								{
									// Picks the login matching the current user type. Any value
									// other than 1 to 4 skips the login, but the retry below still
									// runs with the current token.
									switch(auth.getUserType())
									{
										case 1: // Application
											this.auth.getLogin().loginAsApplication();
											break;
										case 2: // User
											this.auth.getLogin().loginAsUser();
											break;
										case 3: // Device
											this.auth.getLogin().loginAsDevice();
											break;
										case 4: // Anonymous
											this.auth.getLogin().loginAsAnonymous();
											break;
									}
									
									// Reuses the same URL and query list. The token is read again
									// here, so a token set by the login above is used.
									output = Utility.getInstance().retrieveGetString(url, this.auth.getToken(), this.paramsIn.isAsync(), this.paramsIn.getScheduled(), this.paramsIn.getTimeZone(), this.paramsIn.getExtraHeader(), paramsExtra);
									// A null reply on the retry is reported as an error, like the
									// null reply on the first try.
									if (output == null)
									{
										message = new ParametersOut.SimplifiedMessage();
										message.setMessage("ERROR");
										((UserGroup_ListService.ParametersOut) paramsOut).setMessage(message);

										this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
										return;
									}
	
									try
									{
										message = gson.fromJson(output, ParametersOut.SimplifiedMessage.class);
										((UserGroup_ListService.ParametersOut) paramsOut).setMessage(message);
										if ("ERROR".equals(message.getResponse()) == true)
											listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
										else if ("WARNING".equals(message.getResponse()) == true)
											listener.onWarning(paramsOut);
										else if ("OK".equals(message.getResponse()) == true)
											listener.onSuccess(paramsOut);
									}
									catch(Exception e)
									{
										// If the output couldnt be parsed to a predefined message then return the usual error message
										message = new ParametersOut.SimplifiedMessage();
										message.setMessage("ERROR");
										((UserGroup_ListService.ParametersOut) paramsOut).setMessage(message);
		
										this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
									}
									// Returning here stops the first reply's dispatch below from
									// running after the retry has been reported.
									return;
								}
								else
									listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
							}
							else if ("WARNING".equals(message.getResponse()) == true)
								listener.onWarning(paramsOut);
							else if ("OK".equals(message.getResponse()) == true)
								listener.onSuccess(paramsOut);
						}
						catch(Exception e)
						{
							// If the output couldnt be parsed to a predefined message then return the usual error message
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							// Covers Gson failing to parse the reply and any exception from
							// reading or dispatching the parsed message.
							message.setMessage("ERROR");
							((UserGroup_ListService.ParametersOut) paramsOut).setMessage(message);
	
							this.listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
						}
					}
					catch(Exception e)
					{
						// Catches exceptions from the request or login calls themselves and
						// reports them as code "-1".
						listener.onError(new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}			
		}
	}
}
