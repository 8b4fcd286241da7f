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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.resource.Resource;

/**
 * Groups the service id, the typed input and output beans, and the runner that calls the remote
 * service and reports through a listener.
 */
public interface Voilapp_InfoAppService
{
	/**
	 * Service id description.
	 */
	public static final String SERVICE = "soa.api.voilapp.info-app";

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
			private Resource data = null;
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
			public Resource getData() {
				return this.data;
			}

			/**
			 * @param p_o_data the data to set
			 */
			public void setData(Resource p_o_data) {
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
		 * Shared by all instances and filled once by the static block below. getParameterType
		 * returns null for any name not put here.
		 */
		private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

		/**
		 * Not the same as the extra field above. That field is sent as a header; this one is sent
		 * as the named value "extra".
		 */
		private String i_extra=null;


		/**
		 * Execute the service of the class.
		 *
		 * @param p_o_auth Authentication information.
		 * @param p_o_callback Callback listener
		 */
		public void execute(GeoQAuthenticate p_o_auth, ICallbackListener p_o_callback)
		{
			// Builds a fresh Service on every call, so no state is carried over between
			// executions.
			NewInstance.getInstance().execute(p_o_auth, this, p_o_callback);
		}


		

		static
		{

			// Keep this key and type in step with getParametersNames and getParametersTypes.
			m_hmTypes.put("i_extra", "java.lang.String");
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
			// Position matters. Entry i here pairs with entry i of getParametersTypes.
			return new String[] { "i_extra" };
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String[] getParametersTypes()
		{
			return new String[] {"java.lang.String"};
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
		 * @return the value of parameter i_extra.
		 */
		public String getExtra() { return this.i_extra; }

		/**
		 * @param p_o_extra The value to set to parameter i_extra.
		 */
		public ParametersIn setExtra(String p_o_extra) {
			this.i_extra = p_o_extra;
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
			// must be set on every call.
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
					// An AsyncCallbackListener gets a one-thread pool and this method returns at
					// once. shutdown still lets the submitted task run to its end and then frees
					// the thread. Any other listener runs on the caller's thread, and an exception
					// thrown out of execute becomes a "-1" error.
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
					// Used only on the pooled path. execute already reports its own failures
					// through the listener.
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

					// A new output bean per run, so listener callbacks never share one.
					IServiceParametersOutFactory.ServiceParametersOutFactory o_par = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					o_par.setImplementationClassName(ParametersOut.class.getName());
					IServiceParametersOut o_out = o_par.create();

					try
					{
						// No slash is added after getURL, so it must end with one. If getURL gives
						// "base/" and getApi gives "v1", the result is
						// "base/json/exec/v1/soa.api.voilapp.info-app".
						String s_url = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + Voilapp_InfoAppService.SERVICE;

						// Holds named values for the request. i_extra is added only when it is
						// non-null.
						ArrayList<Extra> a_extra = new ArrayList<Extra>();

						// i_extra
						if( p_mapIn.getParametersNames() != null && ((ParametersIn)p_mapIn).getExtra() != null && ((ParametersIn)p_mapIn).getExtra().getClass().getName().equals("java.lang.String") )
							a_extra.add(new Extra("extra", ((ParametersIn)p_mapIn).getExtra().toString() ));


						Gson gson = new Gson();

						// Passes the token along with the async flag, the schedule, the time zone
						// and the extra header. A null result means nothing came back and is
						// reported as ERROR.
						String s_type = Utility.getInstance().retrieveGetString(s_url, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), a_extra);
						if( s_type == null )
						{
							ParametersOut.SimplifiedMessage o_msg = new ParametersOut.SimplifiedMessage();
							// The message is attached to the output before onError, so the error
							// code and text come from it.
							o_msg.setMessage("ERROR");
							((ParametersOut)o_out).setMessage(o_msg);
							this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));
							return;
						}

						try {

							//json response is correct
							ParametersOut.SimplifiedMessage o_msg = gson.fromJson(s_type, ParametersOut.SimplifiedMessage.class);
							((ParametersOut)o_out).setMessage(o_msg);

							// Only ERROR, WARNING and OK trigger a callback. Any other response
							// value, or none, calls no listener method.
							if( "ERROR".equals(o_msg.getResponse()) )
							{

								// Code 1006 with a token held means the token is no longer
								// accepted. The code logs in again according to the user type and
								// retries the call exactly once. The retry's own ERROR goes
								// straight to onError, with no second retry. A user type outside 1
								// to 4 skips the login and retries with the same token.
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

									// The retry result is handled the same way as the first
									// response, but without the 1006 branch.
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

								// Covers every other error code, and 1006 when no token is held.
								this.listener.onError(new Error(o_msg.getMessageCode(), o_msg.getMessage()));

							}
							else if( "WARNING".equals(o_msg.getResponse()) )
								this.listener.onWarning(o_out);
							else if( "OK".equals(o_msg.getResponse()) )
								this.listener.onSuccess(o_out);

						}
						catch (Exception e)
						{
							// Reached when the JSON cannot be parsed or a callback throws. A
							// generic ERROR is built, and if even that fails, the "-1" connection
							// error is sent.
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
						// Catches failures while building the URL or making the request, reported
						// as code "-1".
						this.listener.onError(new Error("-1", "Connection error"));
					}
				}

			}
		}
	}
}
