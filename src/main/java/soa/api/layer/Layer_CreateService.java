/*
 * Creates a layer on a remote JSON service by sending up to six string fields in a POST request,
 * then reports the parsed reply to a callback listener. A caller gets a ParametersIn, fills its
 * fields through chainable setters, may set request options through the with-methods, and calls
 * execute. execute builds a Service through the factory and passes the object in.
 * ConnectionRunnable turns each non-null field into an Extra whose name drops the "i_" prefix, and
 * posts them. The runnable runs on a one-thread executor for an AsyncCallbackListener, and inline
 * otherwise. Gson parses the reply into a SimplifiedMessage, whose data is a ResourceId. The
 * message is stored in a ParametersOut and routed to onSuccess, onWarning or onError. Message code
 * 1006 while a token is present triggers one re-login and one repeated POST.
 */
package soa.api.layer;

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

public interface Layer_CreateService 
{

    /**
     * The request URL ends with this id, for example "B/json/exec/A/soa.api.layer.create" for base
     * "B/" and API "A".
     */
    static final String SERVICE = "soa.api.layer.create";
    
	class ParametersIn implements IServiceParametersIn
	{
	    /**
	     * This static map is shared by all instances and filled once by the static block below.
	     * getParameterType("i_name") gives "java.lang.String", and an unlisted name gives null.
	     */
	    private static HashMap<String,String> m_hmTypes = new HashMap<String,String>();

		/**
		 * These options are passed to the HTTP helper, not sent as body parameters. The header
		 * option extra is separate from the body field i_extra.
		 */
		private boolean isAsync = false;
		private String scheduled = null;
		private String timezone = null;
		private String extra = null;
		
        /**
         * These are the body fields. Each non-null field is posted as a parameter named without
         * its "i_" prefix, so i_name goes out as "name", and a null field is left out.
         */
        private String i_extra = null;
        private String i_description = null;
        private String i_key = null;
        private String i_url = null;
        private String i_icon = null;
        private String i_name = null;
        
        /**
         * Runs once when the class loads, so the type map is filled before getParameterType can be
         * called on any instance.
         */
        static 
        {
            m_hmTypes.put("i_extra", "java.lang.String");
            m_hmTypes.put("i_description", "java.lang.String");
            m_hmTypes.put("i_key", "java.lang.String");
            m_hmTypes.put("i_url", "java.lang.String");
            m_hmTypes.put("i_icon", "java.lang.String");
            m_hmTypes.put("i_name", "java.lang.String");
        }
        
		public ParametersIn()
		{
		}

		/**
		 * Builds a new Service and runs it with this object as input, so all setters and
		 * with-methods must be called first.
		 */
		public void execute ( 
			GeoQAuthenticate auth, 
			ICallbackListener listener 
		)
		{
		    NewInstance.getInstance().execute(auth, this, listener);
		}

		@Override
		public String getParameterType(String parameterName) 
		{
		    String strType = null;
		    
		    // The map is never null here. A name missing from the map returns null.
		    if(m_hmTypes != null)
		        strType =  (m_hmTypes.get(parameterName) != null) ? m_hmTypes.get(parameterName): null;
		    return strType;
		}
		
        /**
         * This array and getParametersTypes are parallel, with index i of one matching index i of
         * the other. ConnectionRunnable builds the body only when this method returns non-null.
         * Adding a field means updating both arrays, the static map, the accessors and the
         * Extra-building block together.
         */
        @Override
        public String[] getParametersNames()
        {
            String[] value;
            
            value = new String[]{
                    "i_extra", 
                    "i_description", 
                    "i_key", 
                    "i_url", 
                    "i_icon", 
                    "i_name"
                            };
            return value;
        }

        @Override
        public String[] getParametersTypes() 
        {
            String[] value;
            
            value = new String[]{
                    "java.lang.String", 
                    "java.lang.String", 
                    "java.lang.String", 
                    "java.lang.String", 
                    "java.lang.String", 
                    "java.lang.String"
                            };
            return value;
        }

		/**
		 * The flag is only passed on to the request helper. A background thread is used only when
		 * the listener is an AsyncCallbackListener.
		 */
		public ParametersIn withAsynchronousExecution()
		{
			this.isAsync = true;
			return this;
		}

		public ParametersIn withScheduleCron(String cron)
		{
			this.scheduled = cron;
			return this;
		}

		public ParametersIn withTimeZone(String timezone)
		{
			this.timezone = timezone;
			return this;
		}

		/**
		 * This sets the header option returned by getExtraHeader, whereas setExtra sets the
		 * i_extra body field posted as "extra".
		 */
		public ParametersIn withExtra(String extra)
		{
			this.extra = extra;
			return this;
		}
		
		@Override
		public boolean isAsync() 
		{
			return this.isAsync;
		}

		@Override
		public String getScheduled() 
		{
			return this.scheduled;
		}

		@Override
		public String getTimeZone() 
		{
			return this.timezone;
		}

		@Override
		public String getExtraHeader() 
		{
			return this.extra;
		}

        public String getExtra() 
        {
            return i_extra;
        }
        
        /**
         * Each setter returns this for chaining, for example
         * getInputData().setName(n).setKey(k).execute(auth, listener). A null value leaves the
         * field out of the request.
         */
        public ParametersIn setExtra(String s_value) 
        {
            this.i_extra = s_value;
            return this;
        }
        
        public String getDescription() 
        {
            return i_description;
        }
        
        public ParametersIn setDescription(String s_value) 
        {
            this.i_description = s_value;
            return this;
        }
        
        public String getKey() 
        {
            return i_key;
        }
        
        public ParametersIn setKey(String s_value) 
        {
            this.i_key = s_value;
            return this;
        }
        
        public String getUrl() 
        {
            return i_url;
        }
        
        public ParametersIn setUrl(String s_value) 
        {
            this.i_url = s_value;
            return this;
        }
        
        public String getIcon() 
        {
            return i_icon;
        }
        
        public ParametersIn setIcon(String s_value) 
        {
            this.i_icon = s_value;
            return this;
        }
        
        public String getName() 
        {
            return i_name;
        }
        
        public ParametersIn setName(String s_value) 
        {
            this.i_name = s_value;
            return this;
        }
        
	}
	
	/**
	 * This holder is given to onSuccess and onWarning, with its message already set by
	 * ConnectionRunnable.
	 */
	class ParametersOut implements IServiceParametersOut
	{
		private SimplifiedMessage message = null;

		public SimplifiedMessage getMessage() {
			return message;
		}

		public void setMessage(SimplifiedMessage message) {
			this.message = message;
		}

		/**
		 * Gson fills this bean from the reply, and fields missing from the JSON stay null. The
		 * response, message code and message that ConnectionRunnable reads are inherited, since
		 * they are not declared here.
		 */
		public static class SimplifiedMessage extends Bean
		{
			private String type = null;
			private Authenticate authenticate = null;
			/**
			 * The payload of a create reply is deserialized as a ResourceId.
			 */
			private ResourceId data = null;
			private String ticket = null;
			private Paging paging = null;

			public String getType() {
				return type;
			}
			public void setType(String type) {
				this.type = type;
			}
			public Authenticate getAuthenticate()
			{
				return authenticate;
			}
			public void setAuthenticate(Authenticate authenticate)
			{
				this.authenticate = authenticate;
			}
			public ResourceId getData() {
				return data;
			}
			public void setData(ResourceId data) {
				this.data = data;
			}
			public String getTicket() {
				return ticket;
			}
			public void setTicket(String ticket) {
				this.ticket = ticket;
			}
			public Paging getPaging() {
				return paging;
			}
			public void setPaging(Paging paging) {
				this.paging = paging;
			}
		}
	}
	
    public static class NewInstance
    { 
        public static ParametersIn getInputData()
        {
            // The cast holds because getParemetersInInstance sets the factory to ParametersIn's
            // class name.
            return (ParametersIn) getInstance().getParemetersInInstance();
        }
        
        public static IService getInstance() 
        {
            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            // The class name is set right before create, so the factory builds this file's
            // Service.
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();
        }
        
        public static class Service implements IService 
        { 
            public void execute (
                GeoQAuthenticate auth, 
                IServiceParametersIn p_mapIn,
                ICallbackListener listener 
            )
                {
                    try
                    {
                        ConnectionRunnable runnable = new ConnectionRunnable(auth, p_mapIn, listener);

                        // Only an AsyncCallbackListener gets a worker thread. Any other listener
                        // has the POST run on the calling thread, and its callback fires before
                        // execute returns.
                        if(listener != null && listener instanceof AsyncCallbackListener)
                        {
                                  // A new one-thread pool is created per call. shutdown after
                                  // submit still lets the task run, and then lets the thread end.
                                  ExecutorService executor = Executors.newFixedThreadPool(1);
                                  executor.submit(runnable);
                                  executor.shutdown();
                        }
                        else
                            runnable.execute();
                    }
                    catch (Exception e) 
                    {
                            // On the synchronous path, this catches exceptions that leave
                            // runnable.execute, such as a failure while creating the output
                            // holder, and reports them with code "-1".
                            listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                    }
                    
                }

            /**
             * Creates an empty input object through the parameters-in factory, set to
             * ParametersIn's class name.
             */
            public IServiceParametersIn getParemetersInInstance() 
                {
                    IServiceParametersInFactory.ServiceParametersInFactory factory =  IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                    factory.setImplementationClassName(ParametersIn.class.getName());
                    return factory.create();
                }

            public IServiceParametersOut getParemetersOutInstance()
            {
                IServiceParametersOutFactory.ServiceParametersOutFactory factory =  IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                factory.setImplementationClassName(ParametersOut.class.getName());
                return factory.create();
            }

            /**
             * Holds the call arguments, so the POST can run directly through execute or on a
             * worker through run.
             */
            public class ConnectionRunnable implements Runnable 
            {
                private GeoQAuthenticate auth = null;
                private IServiceParametersIn p_mapIn = null;
                private ICallbackListener listener = null;

                public ConnectionRunnable (
                    GeoQAuthenticate auth, 
                    IServiceParametersIn p_mapIn,
                    ICallbackListener listener
                )
                {
                    this.auth = auth;
                    this.p_mapIn = p_mapIn;
                    this.listener = listener;
                }
                
                public void run() 
                {
                    // Exceptions that leave execute on the worker thread are caught here and not
                    // passed to the listener.
                    try{execute();}
                        catch (Exception e){}
                }

                public void execute() throws Exception
                {
                    // The output holder is created outside the try block, so a failure here goes
                    // to the caller rather than to a "Connection error" callback.
                    IServiceParametersOutFactory.ServiceParametersOutFactory factory =  IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                        factory.setImplementationClassName(ParametersOut.class.getName());
                            IServiceParametersOut p_mapOut = factory.create();
                    try
                    {
                        // No separator is added after the base URL, so the base must already end
                        // where "json/exec/" can follow.
                        String urlAddress = this.auth.getURL()+"json/exec/"+this.auth.getApi()+"/"+SERVICE;

                        // This list collects the body parameters and is sent unchanged on the
                        // first POST and on the retry.
                        ArrayList<Extra> 
                            value = new ArrayList<Extra>();
                        
                        // Inside this block p_mapIn is cast to this file's ParametersIn. Any other
                        // implementation throws and ends in the "-1" "Connection error" callback.
                        if ( p_mapIn != null 
                            &&
                            p_mapIn.getParametersNames() != null
                         )
                        {
                                
                            // The field is a String, and String is final, so the class-name test
                            // is true whenever the value is non-null. In effect, only null values
                            // are left out.
                            if (
                                ((ParametersIn) p_mapIn).getExtra() != null 
                                && ((ParametersIn) p_mapIn).getExtra().getClass().getName().equals("java.lang.String")
                                    )
                                value.add(
                                            new Extra(
                                                "extra", 
                                                ((ParametersIn) p_mapIn).getExtra().toString()
                                            )
                                        );
                                
                            // For example, setDescription("d") adds the pair ("description", "d"),
                            // while an unset description adds nothing.
                            if (
                                ((ParametersIn) p_mapIn).getDescription() != null 
                                && ((ParametersIn) p_mapIn).getDescription().getClass().getName().equals("java.lang.String")
                                    )
                                value.add(
                                            new Extra(
                                                "description", 
                                                ((ParametersIn) p_mapIn).getDescription().toString()
                                            )
                                        );
                                
                            // The parameter names here must match what the server expects. They
                            // are the field names without "i_", not the names in
                            // getParametersNames.
                            if (
                                ((ParametersIn) p_mapIn).getKey() != null 
                                && ((ParametersIn) p_mapIn).getKey().getClass().getName().equals("java.lang.String")
                                    )
                                value.add(
                                            new Extra(
                                                "key", 
                                                ((ParametersIn) p_mapIn).getKey().toString()
                                            )
                                        );
                                
                            // Parameters are added in the field order of getParametersNames, so
                            // the posted order follows that array.
                            if (
                                ((ParametersIn) p_mapIn).getUrl() != null 
                                && ((ParametersIn) p_mapIn).getUrl().getClass().getName().equals("java.lang.String")
                                    )
                                value.add(
                                            new Extra(
                                                "url", 
                                                ((ParametersIn) p_mapIn).getUrl().toString()
                                            )
                                        );
                                
                            if (
                                ((ParametersIn) p_mapIn).getIcon() != null 
                                && ((ParametersIn) p_mapIn).getIcon().getClass().getName().equals("java.lang.String")
                                    )
                                value.add(
                                            new Extra(
                                                "icon", 
                                                ((ParametersIn) p_mapIn).getIcon().toString()
                                            )
                                        );
                                
                            // If all six fields are null, the list stays empty and an empty POST
                            // is still sent.
                            if (
                                ((ParametersIn) p_mapIn).getName() != null 
                                && ((ParametersIn) p_mapIn).getName().getClass().getName().equals("java.lang.String")
                                    )
                                value.add(
                                            new Extra(
                                                "name", 
                                                ((ParametersIn) p_mapIn).getName().toString()
                                            )
                                        );
                                
                        }
                        Gson gson = new Gson();
                        // A POST request carries the token, the options from p_mapIn and the
                        // collected pairs. A null result goes to the final else branch, which
                        // reports an error.
                        String jsonResponse = Utility.getInstance().retrievePostString(
                            urlAddress, 
                            this.auth.getToken(), 
                            this.p_mapIn.isAsync(), 
                            this.p_mapIn.getScheduled(), 
                            this.p_mapIn.getTimeZone(), 
                            this.p_mapIn.getExtraHeader(), 
                            value
                        );

                        // json to java bean.
                        if(jsonResponse != null)
                        {
                            ParametersOut.SimplifiedMessage simplifiedMessage = null;
                            try
                            {
                              simplifiedMessage = gson.fromJson(jsonResponse, ParametersOut.SimplifiedMessage.class);
                              ((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
                              // A response value other than ERROR, WARNING or OK leads to no
                              // listener callback.
                              if ("ERROR".equals(simplifiedMessage.getResponse()))
                              {
                                // Only message code 1006 with a non-null token gets a re-login and
                                // one repeated POST. Other errors go straight to onError with the
                                // server's code and message.
                                if(
                                    "1006".equals(simplifiedMessage.getMessageCode()) && 
                                    this.auth.getToken() != null
                                )
                                {
                                  // User types 1 to 4 choose the login call. Any other value skips
                                  // the login but still repeats the POST.
                                  switch(this.auth.getUserType())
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
                                  break;
                                  }
                                      
                                  // The same pairs are posted again, and getToken is read again,
                                  // so a token the login stored on auth is used.
                                  jsonResponse = Utility.getInstance().retrievePostString(
                                    urlAddress, 
                                    this.auth.getToken(), 
                                    this.p_mapIn.isAsync(), 
                                    this.p_mapIn.getScheduled(), 
                                    this.p_mapIn.getTimeZone(), 
                                    this.p_mapIn.getExtraHeader(), 
                                    value
                                  );

                                  // A null retry response is reported as an error with the
                                  // same placeholder message.
                                  if(jsonResponse != null) 
                                  {
                                    try
                                      {
                                        simplifiedMessage = gson.fromJson(jsonResponse, ParametersOut.SimplifiedMessage.class);
                                          ((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
                                          // The retry reply is routed like the first one. A second
                                          // 1006 gets no further retry.
                                          if ("ERROR".equals(simplifiedMessage.getResponse()))
                                                listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
                                                else if ("WARNING".equals(simplifiedMessage.getResponse()))
                                                listener.onWarning(p_mapOut);
                                                else if ("OK".equals(simplifiedMessage.getResponse()))
                                                listener.onSuccess(p_mapOut);
                                      }
                                    catch(Exception x)
                                     {
                                       // If parsing or a callback fails on the retry, the stored
                                       // message is replaced by a fresh bean whose message is
                                       // "ERROR". That bean's code and message go to onError.
                                       simplifiedMessage = new ParametersOut.SimplifiedMessage(); 
                                        simplifiedMessage.setMessage("ERROR");
                                        ((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
                                        listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
                                      }
                                    } 
                                  else
                                  {
                                    simplifiedMessage = new ParametersOut.SimplifiedMessage();
                                    simplifiedMessage.setMessage("ERROR");
                                    ((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
                                    listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
                                  }
                                }
                                else
                                    listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
                              } 
                                else if ("WARNING".equals(simplifiedMessage.getResponse()))
                                listener.onWarning(p_mapOut);
                                else if ("OK".equals(simplifiedMessage.getResponse()))
                                listener.onSuccess(p_mapOut);
                            }
                              catch(Exception x)
                            {
                                // This catches Gson parse failures and exceptions from the
                                // callbacks above, and reports them through the same placeholder
                                // bean.
                                simplifiedMessage = new ParametersOut.SimplifiedMessage();
                                simplifiedMessage.setMessage("ERROR");
                                ((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
                              listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
                            }
                        } 
                    else
                    {
                            // When no body came back, the holder still gets a bean whose message
                            // is "ERROR", and onError receives that bean's code and message.
                            ParametersOut.SimplifiedMessage simplifiedMessage = new ParametersOut.SimplifiedMessage();
                            simplifiedMessage.setMessage("ERROR");
                            ((ParametersOut)p_mapOut).setMessage(simplifiedMessage);
                            listener.onError(new com.pelmerex.Error(simplifiedMessage.getMessageCode(), simplifiedMessage.getMessage()));
                    }
                    }
                    catch(Exception e)
                    {listener.onError(new com.pelmerex.Error("-1", "Connection error"));}
                 }                 
             }
        }
    }	
}
