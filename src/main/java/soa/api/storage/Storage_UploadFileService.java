package soa.api.storage;

import com.pelmerex.AsyncCallbackListener;
import com.pelmerex.GeoQAuthenticate;
import com.pelmerex.ICallbackListener;
import com.pelmerex.Utility;
import com.pelmerex.services.IServiceParametersIn;
import com.pelmerex.services.IServiceParametersInFactory;
import com.pelmerex.services.IServiceParametersOut;
import com.pelmerex.services.IServiceParametersOutFactory;
import com.pelmerex.services.IUploadService;
import com.pelmerex.services.IUploadServiceFactory;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

/**
 * Defines the interface of soa.api.storage.upload-file service
 */
public interface Storage_UploadFileService
{
	/**
	 * Service fully qualified name
	 */
	public static final java.lang.String SERVICE = "soa.api.storage.upload-file";

	/**
	 * Defines the input parameters object of a soa.api.storage.upload-file service
	 */
	public static class ParametersIn implements com.pelmerex.services.IServiceParametersIn
	{
		/**
		 * Maps each parameter name to its Java type name; it must stay in step with
		 * getParametersNames() and getParametersTypes(), which list the same two names in the same
		 * order.
		 */
		private static java.util.HashMap<java.lang.String,java.lang.String> m_hmTypes = new java.util.HashMap<java.lang.String,java.lang.String>();
	

		/**
		 * Defines the parameters metadata
		 */
		static
		{
			m_hmTypes.put("i_extra", "java.lang.String");
			m_hmTypes.put("i_path", "java.lang.String");
	
			
		}

		/**
		 * Executes soa.api.storage.upload-file service
		 * @param
		 *          authenticate - object that keeps basic information about authentication
		 * @param
		 *          listener - result listener
		 */
		public void execute(com.pelmerex.GeoQAuthenticate authenticate, com.pelmerex.ICallbackListener listener)
		{
			NewInstance.getInstance().execute(authenticate, this, listener);
		} 

		/**
		 * Executes soa.api.storage.upload-file service
		 * @param
		 *          authenticate - object that keeps basic information about authentication
		 * @param
		 *          file - file to upload    
		 * @param
		 *          listener - result listener
		 *
		 */
		public void execute(com.pelmerex.GeoQAuthenticate auth, java.io.File file, com.pelmerex.ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth, this, file, listener);
		}

		/**
		 * Executes soa.api.storage.upload-file service
		 * @param
		 *          authenticate - object that keeps basic information about authentication
		 * @param
		 *          files - list of files to upload 
		 * @param
		 *          listener - result listener
		 *
		 */
		public void execute(com.pelmerex.GeoQAuthenticate auth, List files, com.pelmerex.ICallbackListener listener)
		{
			NewInstance.getInstance().execute(auth, this, files, listener);
		}

		/**
		 * Gets parameter type for a given parameter name
		 * @param
		 *          strName parameter name
		 * @return
		 *          parameter type
		 */
		public java.lang.String getParameterType(java.lang.String strName)
		{
			// Unknown names return null rather than throwing.
			return m_hmTypes != null ? m_hmTypes.get(strName): null;
		}


		/**
		 * Gets parameters names
		 * @return
		 *           parameters names
		 */
		public java.lang.String[] getParametersNames()
		{
			// A new array is returned on each call, so callers may change it without affecting
			// this object.
			return new java.lang.String[]	{
						"i_extra",
						"i_path"
			};
		}

		/**
		 * Gets parameters types
		 * @return
		 *           parameters types
		 */
		public java.lang.String[] getParametersTypes()
		{
			return new java.lang.String[] {
						"java.lang.String",
						"java.lang.String"
			};
		}

		/**
		 * The transaction will be run in asynchronous mode
		 * @return
		 *           this parameters object
		 */
		public ParametersIn withAsynchronousExecution()
		{
			// These settings are read by the request sender as request options; they are separate
			// from the i_extra and i_path service parameters.
			isAsync = true;
			return this;
		}

		/**
		 * Allows schedule running of the transaction
		 * @return
		 *           this parameters object
		 */
		public ParametersIn withScheduleCron(String strScheduledCron)
		{
			scheduled = strScheduledCron;
			return this;
		}

		/**
		 * Set the timezone for the scheduling 
		 * @return
		 *           this parameters object
		 */
		public ParametersIn withTimeZone(String strTimeZone)
		{
			timezone = strTimeZone;
			return this;
		}

		/**
		 * Set additional information to the headers of the request. 
		 */
		public ParametersIn withExtra(String strExtraHeader)
		{
			// This header value is different from setExtra(), which sets the i_extra parameter
			// sent as the "extra" field.
			extra = strExtraHeader;
			return this;
		}

		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;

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

		private java.lang.String i_extra = null;
		private java.lang.String i_path = null;


		/**
		 * Defines the getter of 'i_extra' parameter
		 *
			 * @return
		 *           input value of 'i_extra' parameter.
		 */
		public  java.lang.String getExtra()
		{
				return i_extra;
		}

		/**
		 * Defines the setter of 'i_extra' parameter
		 *
		 @param
		 *          value - input value of 'i_extra' parameter;
		 *
		 */
		public ParametersIn setExtra(java.lang.String value)
		{
			i_extra = value;
			return this;
		}

		/**
		 * Defines the getter of 'i_path' parameter
		 *
			 * @return
		 *           input value of 'i_path' parameter.
		 */
		public  java.lang.String getPath()
		{
				return i_path;
		}

		/**
		 * Defines the setter of 'i_path' parameter
		 *
		 @param
		 *          value - input value of 'i_path' parameter;
		 *
		 */
		public ParametersIn setPath(java.lang.String value)
		{
			i_path = value;
			return this;
		}

	}

	/**
	 * Defines the output parameters object of a soa.api.storage.upload-file service
	 */
	public static class ParametersOut implements com.pelmerex.services.IServiceParametersOut
	{
		/**
		 * Defines a simplified message of the response
		 */
		static public class SimplifiedMessage extends Bean
		{
		
			private	java.lang.String	type = null; 
			private	Authenticate	authenticate = null; 
			private	ResourceId	data = null; 
			private	java.lang.String	ticket = null; 
			private	Paging	paging = null; 
	
			/**
			 * Gets type value
			 * @return
			 *         type
			 */
			public java.lang.String getType()
			{
						return type;
				
			}

			/**
			 * Sets type value
			 * @param
			 *         type
			 */
			public void setType(java.lang.String value)
			{
				type  = value;
			}
	
			/**
			 * Gets authenticate value
			 * @return
			 *         authenticate
			 */
			public Authenticate getAuthenticate()
			{
						return authenticate;
				
			}

			/**
			 * Sets authenticate value
			 * @param
			 *         authenticate
			 */
			public void setAuthenticate(Authenticate value)
			{
				authenticate  = value;
			}
	
			/**
			 * Gets data value
			 * @return
			 *         data
			 */
			public ResourceId getData()
			{
						return data;
				
			}

			/**
			 * Sets data value
			 * @param
			 *         data
			 */
			public void setData(ResourceId value)
			{
				data  = value;
			}
	
			/**
			 * Gets ticket value
			 * @return
			 *         ticket
			 */
			public java.lang.String getTicket()
			{
						return ticket;
				
			}

			/**
			 * Sets ticket value
			 * @param
			 *         ticket
			 */
			public void setTicket(java.lang.String value)
			{
				ticket  = value;
			}
	
			/**
			 * Gets paging value
			 * @return
			 *         paging
			 */
			public Paging getPaging()
			{
						return paging;
				
			}

			/**
			 * Sets paging value
			 * @param
			 *         paging
			 */
			public void setPaging(Paging value)
			{
				paging  = value;
			}
	
		}

		private SimplifiedMessage message = null;

		/**
		 * Gets the message of the response
		 */
		public SimplifiedMessage getMessage()
		{
			return message;
		}

		/**
		 * Sets the message of the response
		 */
		public void setMessage(SimplifiedMessage value)
		{
			message = value;
		}

	}

	/**
	 * Creates the service profile of the soa.api.storage.upload-file service
	 */
	public static class NewInstance 
	{
		public static ParametersIn getInputData()
		{
			// The cast holds because getParemetersInInstance() sets the factory to create
			// ParametersIn.
			return (ParametersIn)NewInstance.getInstance().getParemetersInInstance();
		}

		/**
		 * Each call sets the factory's implementation class before creating, so the factory
		 * produces this service's Service class even if it was last set for another service.
		 */
		public static IUploadService getInstance()
		{
			IUploadServiceFactory.ServiceFactory factory = IUploadServiceFactory.ServiceFactory.getInstance();
			factory.setImplementationClassName(Service.class.getName());
			return factory.create();
		}

		public static class Service implements IUploadService
		{
			@Override
			/**
			 * Allows run soa.api.storage.upload-file service
			 * @param
			 *          authenticate - object that keeps basic information about authentication
			 * @param
			 *          parameters - input parameters of the service
			 * @param
			*           file - file to upload
			 * @param
			 *          listener - class that waits result from soa.api.storage.upload-file service
			 * 
			 */
			public void execute(GeoQAuthenticate authenticate, IServiceParametersIn parameters, java.io.File file, com.pelmerex.ICallbackListener listener) 
			{

		
				try
				{

					List<File> files = null;

					// A null file leaves the list null, so the request is sent with no attachment
					// rather than with an empty list.
					if (file != null)
					{
						files = new ArrayList<File>(1);
						files.add(file);
					}

					ConnectionRunnable connectionRunnable = new ConnectionRunnable(authenticate, parameters, files, listener);
				
					// Only an AsyncCallbackListener makes the request run on a background thread;
					// every other listener blocks the calling thread until the upload and any
					// retry finish.
					if (listener instanceof AsyncCallbackListener)
					{
						// A single-thread pool is created per call and shut down right after
						// submission; shutdown lets the submitted task finish and then releases
						// the thread.
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(connectionRunnable);
					    executor.shutdown();
					}
					else
					{
						connectionRunnable.execute();
					}
				}
				catch(Exception e)
				{
					// If listener is null this call throws a NullPointerException out of execute,
					// since the catch itself dereferences it.
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
				
			}

			@Override
			/**
			 * Allows run soa.api.storage.upload-file service
			 * @param
			 *          authenticate - object that keeps basic information about authentication
			 * @param
			 *          parameters - input parameters of the service
			 * @param
			 *          files - list of files to upload
			 * @param
			 *          listener - class that waits result from soa.api.storage.upload-file service
			 * 
			 */
			public void execute(GeoQAuthenticate authenticate, IServiceParametersIn parameters, List<File> files, com.pelmerex.ICallbackListener listener) 
			{

				try
				{
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(authenticate, parameters, files, listener);
					
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(connectionRunnable);
					    executor.shutdown();
					}
					else
					{
						connectionRunnable.execute();
					}
				}
				catch(Exception e)
				{
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
				
			}

			@Override
			/**
			 * Allows run soa.api.storage.upload-file service
			 * @param
			 *           authenticate - object that keeps basic information about authentication
			 * @param
			 *           parameters - input parameters of the service
			 * @param
			 *          listener - class that waits result from soa.api.storage.upload-file service
			 * 
			 */
			public void execute(GeoQAuthenticate authenticate, IServiceParametersIn parameters, com.pelmerex.ICallbackListener listener) 
			{

				try

				{
					// This overload never attaches files; only the path and extra parameters are
					// sent.
					ConnectionRunnable connectionRunnable = new ConnectionRunnable(authenticate, parameters, null, listener);
				
					if (listener instanceof AsyncCallbackListener)
					{
						ExecutorService executor = Executors.newFixedThreadPool(1);
						executor.submit(connectionRunnable);
					    executor.shutdown();
					}
					else
					{
						connectionRunnable.execute();
					}

				}
				catch(Exception e)
				{
					listener.onError(new com.pelmerex.Error("-1", "Connection error"));
				}
				
			}

			@Override
			/**
			 * Creates the parameters' in object of soa.api.storage.upload-file service
			 * 
			 * @return 
			 * 		the parameters' object that was created.
			 */
			public IServiceParametersIn getParemetersInInstance() 
			{
				IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
				factory.setImplementationClassName(ParametersIn.class.getName());
				return factory.create();
			}

			@Override
			/**
			 * Creates the parameters' out object of soa.api.storage.upload-file service
			 * 
			 * @return 
			 * 		the parameters' object that was created.
			 */
			public IServiceParametersOut getParemetersOutInstance() 
			{
				IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
				factory.setImplementationClassName(ParametersOut.class.getName());
				return factory.create();
			}


			/**
			 * Carries one request and its login retry; the fields are set once in the constructor
			 * and then only read.
			 */
			public class  ConnectionRunnable implements Runnable
			{
				private GeoQAuthenticate auth = null;
				private IServiceParametersIn parametersIn = null;
				private ICallbackListener listener = null;
				private List<File> files = null;

				public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn parametersIn, List<File> files, ICallbackListener listener)
				{
					this.auth = auth;
					this.parametersIn = parametersIn;
					this.listener = listener;
					this.files = files;
				}

				/**
				 * Exceptions are swallowed because execute() already reports failures through the
				 * listener; anything thrown outside those handlers leaves the caller without a
				 * callback.
				 */
				@Override
				public void run()
				{

					try
					{
						execute();
					}
					catch(Exception e)
					{

					}
				}


				public void execute() throws Exception
				{

					IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
					factory.setImplementationClassName(ParametersOut.class.getName());

					ParametersOut out = (ParametersOut)factory.create();

					try
					{
	
						String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE + "/" + "upload";
						List<Extra> extras = new ArrayList<Extra>();

						if (parametersIn != null && parametersIn.getParametersNames() != null)
						{
							// The class name check always passes for a non-null value because
							// getExtra() is typed String; only non-null values are sent, so an
							// unset parameter is left out of the request and never sent empty.
							if(((ParametersIn)parametersIn).getExtra() !=null && ((ParametersIn)parametersIn).getExtra().getClass().getName().equals("java.lang.String"))
							{
								extras.add(new Extra("extra", ((ParametersIn)parametersIn).getExtra().toString()));
							}
							if(((ParametersIn)parametersIn).getPath() !=null && ((ParametersIn)parametersIn).getPath().getClass().getName().equals("java.lang.String"))
							{
								extras.add(new Extra("path", ((ParametersIn)parametersIn).getPath().toString()));
							}
					
							
						}	
						

						Gson gson = new Gson();

						// parametersIn is dereferenced here without the null check made above, so
						// a null parameters object raises an exception that ends in the outer
						// "Connection error" callback.
						String strJson = Utility.getInstance().retrievePostString(url, auth.getToken(), parametersIn.isAsync(), parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), extras, files);

						if(strJson == null)
						{
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							out.setMessage(message);
							// The message built here has only its text set, so the error code
							// passed on is whatever getMessageCode() returns on a fresh message.
							listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));	
							return;		
						}

						boolean isTokenOk = true;

						try
						{
							ParametersOut.SimplifiedMessage message = gson.fromJson(strJson, ParametersOut.SimplifiedMessage.class);
							out.setMessage(message);
							// A reply whose response is none of ERROR, WARNING or OK falls through
							// with no callback here; the listener is then only called if the token
							// retry below runs.
							if("ERROR".equals(message.getResponse()))
							{
								// 1006 means the token expired: log in again and retry once
								if("1006".equals(message.getMessageCode()) && auth.getToken() != null)
								{
									isTokenOk = false;
								}
								else
								{
									listener.onError( new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));	
									return;						
								}
							}
							else if("WARNING".equals(message.getResponse()))
							{
								listener.onWarning(out);
								return;
							}
							else if("OK".equals(message.getResponse()))
							{
								listener.onSuccess(out);
								return;
							}
						}
						catch(Exception e)
						{
							ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
							message.setMessage("ERROR");
							out.setMessage(message);
							listener.onError( new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));	
							return;						
						}

						// Reached only after a 1006 error with a token; the login mode follows
						// auth.getUserType() as 1 application, 2 user, 3 device, 4 anonymous, and
						// any other value skips login and resends with the unchanged token.
						if(!isTokenOk)
						{
							try
							{
								switch(auth.getUserType())
								{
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

								// The second request reuses the same url, extras and files, and
								// there is no further retry, so a second 1006 is passed to
								// onError.
								strJson = Utility.getInstance().retrievePostString(url, auth.getToken(), parametersIn.isAsync(), parametersIn.getScheduled(), parametersIn.getTimeZone(), parametersIn.getExtraHeader(), extras, files);
								// A null body on the retry reports ERROR, like the first request.
								if(strJson == null)
								{
									ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
									message.setMessage("ERROR");
									out.setMessage(message);
									listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
									return;
								}

								try
								{
									ParametersOut.SimplifiedMessage message = gson.fromJson(strJson, ParametersOut.SimplifiedMessage.class);
									out.setMessage(message);
					
									if("ERROR".equals(message.getResponse()))
									{
										listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));	
										return;						
									}
									else if("WARNING".equals(message.getResponse()))
									{
										listener.onWarning(out);
										return;
									}
									else if("OK".equals(message.getResponse()))
									{
										listener.onSuccess(out);
										return;
									}
								}
								catch(Exception e)
								{
									ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
									message.setMessage("ERROR");
									out.setMessage(message);
									listener.onError( new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));	
									return;						
								}
							}
							catch(Exception e)
							{
								ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
								message.setMessage("ERROR");
								out.setMessage(message);
								listener.onError( new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));	
								return;						
							}
						}
						
					}
					catch(Exception e)
					{
						listener.onError( new com.pelmerex.Error("-1", "Connection error"));
					}
				}
			}

		}

	}

}
