package soa.api.voilapp;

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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
 * Same layout as the other voilapp services. Here the data is a list of Extra instead of a
 * Resource.
 */
public interface Voilapp_LoginAppService
{
	/**
	 * Service id description.
	 */
	public static final String SERVICE = "soa.api.voilapp.login-app";

	/**
	 * Parameters out.
	 */
	public static class ParametersOut implements IServiceParametersOut
	{
		private SimplifiedMessage message = null;

		/**
		 * @return the message
		 */
		public SimplifiedMessage getMessage()
		{
			return message;
		}

		/**
		 * @param p_o_message the message to set
		 */
		public void setMessage(SimplifiedMessage p_o_message)
		{
			this.message = p_o_message;
		}

/**
		 * Simplified message.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * Gson fills this from the response's data array. It stays null when the response has
			 * no data.
			 */
			private List<Extra> data = null;
			private String ticket = null;
			private Paging paging = null;

			/**
			 * @return the type
			 */
			public String getType() {
				return this.type;
			}

			/**
			 * @param p_o_type the type to set
			 */
			public void setType(String p_o_type) {
				this.type = p_o_type;
			}


			/**
			 * @return the authenticate
			 */
			public Authenticate getAuthenticate() {
				return this.authenticate;
			}

			/**
			 * @param p_o_authenticate the authenticate to set
			 */
			public void setAuthenticate(Authenticate p_o_authenticate) {
				this.authenticate = p_o_authenticate;
			}


			/**
			 * @return the data
			 */
			public List<Extra> getData() {
				return this.data;
			}

			/**
			 * @param p_o_data the data to set
			 */
			public void setData(List<Extra> p_o_data) {
				this.data = p_o_data;
			}


			/**
			 * @return the ticket
			 */
			public String getTicket() {
				return this.ticket;
			}

			/**
			 * @param p_o_ticket the ticket to set
			 */
			public void setTicket(String p_o_ticket) {
				this.ticket = p_o_ticket;
			}


			/**
			 * @return the paging
			 */
			public Paging getPaging() {
				return this.paging;
			}

			/**
			 * @param p_o_paging the paging to set
			 */
			public void setPaging(Paging p_o_paging) {
				this.paging = p_o_paging;
			}

		}

	}

	/**
	 * Parameters In.
	 */
	public static class ParametersIn implements IServiceParametersIn
	{

		/**
		 * Shared by all instances and filled once by the static block below. A name not put here
		 * maps to null.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/**
		 * Both values are sent as named values "password" and "username", each only when non-null.
		 */
		private String i_password=null;
		private String i_username=null;


		/**
		 * Execute the service of the class.
		 *
		 * @param p_o_auth Authentication information.
		 * @param p_o_callback Callback listener
		 */
		public void execute(GeoQAuthenticate p_o_auth, ICallbackListener p_o_callback)
		{
			NewInstance.getInstance().execute(p_o_auth, this, p_o_callback);
		}


		

		static
		{

			// Keep these keys in step with getParametersNames and getParametersTypes.
			m_hmTypes.put("i_password", "java.lang.String");
			m_hmTypes.put("i_username", "java.lang.String");
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getParameterType(String p_s_name)
		{
			return m_hmTypes != null ? m_hmTypes.get(p_s_name) : null;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String[] getParametersNames()
		{
			// Position matters. Each name pairs with the type at the same index in
			// getParametersTypes.
			return new String[] { "i_password", "i_username" };
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String[] getParametersTypes()
		{
			return new String[] {"java.lang.String", "java.lang.String"};
		}


		/**
		 * Set the service to run on asynchronous mode
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}

		/**
		 * Set CRON format string to schedule the service
		 *
		 * @param p_s_cron String with CRON format
		 */
		public ParametersIn withScheduleCron(String p_s_cron)
		{
			this.scheduled = p_s_cron;
			return this;
		}

		/**
		 * Specify the time zone on which the service needs to run.
		 *
		 * @param p_s_id_zone_time the time zone identifier
		 */
		public ParametersIn withTimeZone(String p_s_id_zone_time)
		{
			this.timezone = p_s_id_zone_time;
			return this;
		}

		/**
		 * Set the extra header value to send to the web service.
		 *
		 * @param p_s_extra Value of the extra header depending on the service needs.
		 */
		public ParametersIn withExtra(String p_s_extra)
		{
			this.extra = p_s_extra;
			return this;
		}


		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isAsync()
		{
			return this.isAsync;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getScheduled()
		{
			return this.scheduled;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getTimeZone()
		{
			return this.timezone;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getExtraHeader()
		{
			return this.extra;
		}


		/**
		 * @return the value of parameter i_password.
		 */
		public String getPassword() { return this.i_password; }

		/**
		 * @param p_o_password The value to set to parameter i_password.
		 */
		public ParametersIn setPassword(String p_o_password) {
			this.i_password = p_o_password;
			return this;
		}


		/**
		 * @return the value of parameter i_username.
		 */
		public String getUsername() { return this.i_username; }

		/**
		 * @param p_o_username The value to set to parameter i_username.
		 */
		public ParametersIn setUsername(String p_o_username) {
			this.i_username = p_o_username;
			return this;
		}


	}

	/**
	 * Instance which generate the IService to run connection and execute the service.
	 */
	public static class NewInstance
	{

		/**
		 * Get instance.
		 *
		 * @return IService instance
		 */
		public static IService getInstance()
		{
			// The shared factory is pointed at this Service class before create, so the class name
			// must be set each time.
			IServiceFactory.ServiceFactory o_sv = IServiceFactory.ServiceFactory.getInstance();
			o_sv.setImplementationClassName(Service.class.getName());
			return o_sv.create();
		}

		/**
		 * Get new instance of input data
		 *
		 * @return ParametersIn instance
		 */
		public static ParametersIn getInputData()
		{
			return (ParametersIn)getInstance().getParemetersInInstance();
		}


		/**
		 * Service implementation that executes the call.
		 */
		public static class Service implements IService
		{

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void execute(GeoQAuthenticate p_o_auth, IServiceParametersIn p_o_map, ICallbackListener p_o_listener)
			{
				try
				{
					ConnectionRunnable o_run = new ConnectionRunnable(p_o_auth, p_o_map, p_o_listener);
					// An AsyncCallbackListener gets a one-thread pool and the caller returns at
					// once. shutdown lets the queued task finish before the thread is freed. Any
					// other listener runs inline, and an exception from execute becomes a "-1"
					// error.
					if(p_o_listener instanceof AsyncCallbackListener)
					{
						ExecutorService o_pool = Executors.newFixedThreadPool(1);
						o_pool.submit(o_run);
						o_pool.shutdown();
					}
					else
						o_run.execute();
				}
				catch (Exception e)
				{
					p_o_listener.onError(new Error("-1", "Connection error"));
				}
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public IServiceParametersIn getParemetersInInstance()
			{
				IServiceParametersInFactory.ServiceParametersInFactory o_par = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				o_par.setImplementationClassName(ParametersIn.class.getName());
				return o_par.create();
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public IServiceParametersOut getParemetersOutInstance()
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory o_par = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				o_par.setImplementationClassName(ParametersOut.class.getName());
				return o_par.create();
			}

			/**
			 * Runnable to run the connection.
			 */
			public class ConnectionRunnable implements Runnable
			{

				private GeoQAuthenticate auth = null;
				private IServiceParametersIn p_mapIn = null;
				private ICallbackListener listener = null;

				/**
				 * Create and initialize the <code>ConnectionRunnable</code> instance.
				 * @param p_o_auth GeoQ authenticate information
				 * @param p_o_map Parameters in
				 * @param p_o_listener Callback listener
				 */
				public ConnectionRunnable(GeoQAuthenticate p_o_auth, IServiceParametersIn p_o_map, ICallbackListener p_o_listener)
				{
					this.auth = p_o_auth;
					this.p_mapIn = p_o_map;
					this.listener = p_o_listener;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void run()
				{
					// Used only on the pooled path. execute reports its own failures through the
					// listener.
					try {
						this.execute();
					}
					catch (Exception e) {
					}
				}

				/**
				 * Execute the connection getting the result as ParametersOut
				 *
				 * @throws Exception Connection error
				 */
				public void execute() throws Exception 
				{

					// A new output bean per run, so each callback gets its own.
					IServiceParametersOutFactory.ServiceParametersOutFactory o_par = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					o_par.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut o_out = o_par.create();

					try
					{
						// getURL must end with a slash. With "base/" and "v1" the result is
						// "base/json/exec/v1/soa.api.voilapp.login-app".
						String s_url = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + Voilapp_LoginAppService.SERVICE;

						ArrayList<Extra> a_extra = new ArrayList<Extra>();

						// Password is added before username, so the named values keep that order.
						// A null value is left out instead of being sent empty.
						if( p_mapIn.getParametersNames() != null )
						{

							// i_password
							if( ((ParametersIn)p_mapIn).getPassword() != null && ((ParametersIn)p_mapIn).getPassword().getClass().getName().equals("java.lang.String") )
								a_extra.add(new Extra("password", ((ParametersIn)p_mapIn).getPassword().toString() ));


							// i_username
							if( ((ParametersIn)p_mapIn).getUsername() != null && ((ParametersIn)p_mapIn).getUsername().getClass().getName().equals("java.lang.String") )
								a_extra.add(new Extra("username", ((ParametersIn)p_mapIn).getUsername().toString() ));

						}

						Gson gson = new Gson();

						// Passes the token and the async, schedule, time zone and extra header
						// options. A null result is reported as ERROR.
						String s_type = Utility.getInstance().retrieveGetString(s_url, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), a_extra);
						if( s_type == null )
						{
							ParametersOut.SimplifiedMessage o_msg = new ParametersOut.SimplifiedMessage();
							// Attached to the output before onError, so the error code and text
							// come from this message.
							o_msg.setMessage("ERROR");
							((ParametersOut)o_out).setMessage(o_msg);
							this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));
							return;
						}

						try {

							//json response is correct
							ParametersOut.SimplifiedMessage o_msg = gson.fromJson(s_type, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)o_out).setMessage(o_msg);

							// Only ERROR, WARNING and OK lead to a callback. Any other value, or a
							// missing one, calls no listener method.
							if( "ERROR".equals(o_msg.getResponse()) )
							{

								// Code 1006 with a token held means a new login and exactly one
								// retry of the same request with the same values. A user type
								// outside 1 to 4 logs in with nothing and retries with the old
								// token.
								if( "1006".equals(o_msg.getMessageCode()) && this.auth.getToken() != null )
								{
									//the token expired or is not valid
									
									//get new token using login (1 application, 2 user, 3 device, 4 anonymous)
									switch(this.auth.getUserType())
									{
										case 1: {	
											this.auth.getLogin().loginAsApplication();
											break;
										}
										case 2: {
											this.auth.getLogin().loginAsUser();
											break;
										}
										case 3: {
											this.auth.getLogin().loginAsDevice();
											break;
										}
										case 4: {
											this.auth.getLogin().loginAsAnonymous();
											break;
										}
									}

									//and execute the service again
									String s_result = Utility.getInstance().retrieveGetString(s_url, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), a_extra);
									if( s_result == null )
									{
										o_msg = new ParametersOut.SimplifiedMessage();
										o_msg.setMessage("ERROR");
										((ParametersOut)o_out).setMessage(o_msg);
										this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));
										return;
									}

									// The retry result is checked like the first response, but
									// never retried again.
									try {
										//json response is correct
										o_msg = gson.fromJson(s_result, ParametersOut.SimplifiedMessage.class);
										((ParametersOut)o_out).setMessage(o_msg);

										if( "ERROR".equals(o_msg.getResponse()) )
											this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));
										else if( "WARNING".equals(o_msg.getResponse()) )
											this.listener.onWarning(o_out);
										else if( "OK".equals(o_msg.getResponse()) )
											this.listener.onSuccess(o_out);
									}
									catch (Exception e)
									{
										o_msg = new ParametersOut.SimplifiedMessage();
										o_msg.setMessage("ERROR");
										((ParametersOut)o_out).setMessage(o_msg);
										this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));
									}

									return;
								}

								// Covers all other error codes, and 1006 when no token was held.
								this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));

							}
							else if( "WARNING".equals(o_msg.getResponse()) )
								this.listener.onWarning(o_out);
							else if( "OK".equals(o_msg.getResponse()) )
								this.listener.onSuccess(o_out);

						}
						catch (Exception e)
						{
							// Reached on a JSON parse failure or a throwing callback. A generic
							// ERROR is sent, or "-1" if building it fails.
							try
							{
								ParametersOut.SimplifiedMessage o_msg = new ParametersOut.SimplifiedMessage();
								o_msg.setMessage("ERROR");
								((ParametersOut)o_out).setMessage(o_msg);
								this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));
							}
							catch(Exception ex) { this.listener.onError(new Error("-1", "Connection error")); }
						}

					}
					catch (Exception e)
					{
						// Failures while building the URL or sending the request end up here as
						// code "-1".
						this.listener.onError(new Error("-1", "Connection error"));
					}
				}

			}
		}
	}
}
