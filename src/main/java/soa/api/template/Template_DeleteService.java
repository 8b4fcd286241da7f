/*
 * Builds and sends a template-delete request. ParametersIn carries one resource id plus async,
 * cron schedule, time zone and extra-header options, and its execute hands that input to the
 * IService obtained from NewInstance. Service wraps the call in a ConnectionRunnable that runs on
 * a one-thread executor for an AsyncCallbackListener and on the caller's thread otherwise.
 * ConnectionRunnable appends the id to the service path, posts with an empty extras list and no
 * files, parses the JSON reply into ParametersOut.SimplifiedMessage and reports it through
 * onError, onWarning or onSuccess. A 1006 error while a token is present triggers one re-login on
 * the shared GeoQAuthenticate and one repeat of the post.
 */
package soa.api.template;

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
import soa.api.common.services.ResourceId;

/* ########## Service Declaration ########## */
public interface Template_DeleteService{
  /**
  * The Template_DeleteService SERVICE refers to the Template_DeleteService API operation wich allow the client application to perform the functionality or service described.
  */
  public static final String SERVICE = "soa.api.template.delete";

  /* ########## Service Parameters In Implementation ########## */
  public class ParametersIn implements IServiceParametersIn{

    //Contructor
    public ParametersIn(){}

    //Service parameters definition.
    private boolean isAsync= false;
    /**
     * These options are passed to retrievePostString as separate arguments and are not listed as
     * service parameters.
     */
    private String scheduled = null;
    private String timezone = null;
    private String extra = null;
    /**
     * The only service parameter; it goes into the URL path, not into an Extra entry.
     */
    private String i_resourceId = null;

    /**
    * Contains the service parameters name and their associated type
    */
    private static java.util.HashMap<String, String> m_hmTypes;
    /**
     * Filled at class load with the single i_resourceId key, so getParameterType returns null for
     * every other key.
     */
    static
    {
      m_hmTypes = new java.util.HashMap<String, String>();
      m_hmTypes.put("i_resourceId", "java.lang.String");
    }

    //Executor functionality
    public void execute(GeoQAuthenticate auth, ICallbackListener listener){
      // Resolves a new IService on each call; the listener type decides whether this call blocks.
      Template_DeleteService.NewInstance.getInstance().execute(auth, this, listener);
    }

    /**
    * Returns the parameter type, the parameter is obtained from the entrance.
    */
    public String getParameterType(final String p_sKey)
    {
      return (m_hmTypes != null ? m_hmTypes.get(p_sKey) : null);
    }

    /**
    * Returns the all the service parameters name
    */
    public String[] getParametersNames()
    {
      // The runnable only checks that this array is non-null before reading the id.
      return new String[]{"i_resourceId"};
    }

    /**
    * Returns the all the service parameters types
    */
    public String[] getParametersTypes()
    {
      return new String[]{"java.lang.String"};
    }

    //Asynchronous execution flag setter
    public ParametersIn withAsynchronousExecution(){
      // Only forwards a flag to the server call; client-side threading comes from the listener
      // type.
      this.isAsync = true;
      return this;
    }

    //SchedulerCRON setter.
    public ParametersIn withScheduleCron(String cron){
      this.scheduled = cron;
      return this;
    }

    //TimeZone identifier setter.
    public ParametersIn withTimeZone(String timezoneid){
      this.timezone = timezoneid;
      return this;
    }

    //XtraHeader setter.
    public ParametersIn withExtra(String extra){
      this.extra = extra;
      return this;
    }

    //Execution Flag
    public boolean isAsync(){
      return this.isAsync;
    }

    //SchedulerCRON getter
    public String getScheduled(){
      return this.scheduled;
    }

    //TimeZone getter
    public String getTimeZone(){
      return this.timezone;
    }

    //XtraHeader getter
    public String getExtraHeader(){
      return this.extra;
    }

    public String getResourceId(){
      return this.i_resourceId;
    }
  
    /**
     * The id is not trimmed or encoded: it is appended to the URL exactly as given.
     */
    public ParametersIn setResourceId(String resourceid){
      this.i_resourceId = resourceid;
      return this;
    }
  }

  /* ########## Service Parameters Out Implementation ########## */
  public class ParametersOut implements IServiceParametersOut{

    //Contructor
    public ParametersOut(){}

    //Service parameters definition.
    private SimplifiedMessage message = null;
    /**
    * Contains the data retrived from the service, construted in match with the option messageType 
    */
    public SimplifiedMessage getMessage(){
      // Holds the last parsed reply, or a locally built message whose text is ERROR when the reply
      // was empty or could not be parsed.
      return this.message;
    }

    //Default return Message Setter
    public void setMessage(final SimplifiedMessage message){
      this.message = message;
    }

    /* The SimplifiedMessage Object is the default return paramenter Object type, wich contain the properties returned from the API Server after the service execution. */
    public static class SimplifiedMessage extends Bean{

      //Contructor
      public SimplifiedMessage(){}

      private String type = null;
      private Authenticate authenticate = null;
      /**
       * Gson fills this list of ResourceId from the reply's data field; it stays null when the
       * reply has none.
       */
      private List<ResourceId> data = null;
      private String ticket = null;
      private Paging paging = null;

      //Property retriever.
      public String getType(){
        return this.type;
      }
      //Property setter.
      public void setType(final String type){
        this.type = type;
      }
      //Property retriever.
      public Authenticate getAuthenticate(){
        return this.authenticate;
      }
      //Property setter.
      public void setAuthenticate(final Authenticate authenticate){
        this.authenticate = authenticate;
      }
      //Property retriever.
      public List<ResourceId> getData(){
        return this.data;
      }
      //Property setter.
      public void setData(final List<ResourceId> data){
        this.data = data;
      }
      //Property retriever.
      public String getTicket(){
        return this.ticket;
      }
      //Property setter.
      public void setTicket(final String ticket){
        this.ticket = ticket;
      }
      //Property retriever.
      public Paging getPaging(){
        return this.paging;
      }
      //Property setter.
      public void setPaging(final Paging paging){
        this.paging = paging;
      }
    }
  }

  /* ########## Factory Service Implementation ########## */
  public class NewInstance{

    public static ParametersIn getInputData() {
      // The cast holds because getParemetersInInstance names this file's ParametersIn for the
      // factory.
      return (ParametersIn) Template_DeleteService.NewInstance.getInstance().getParemetersInInstance();
    }

    /**
    * Creates the service implementation through the service factory.
    * @return IService IService implementation.
    **/
    public static IService getInstance()
    {
      //Way to get the implementation instance.
      final IServiceFactory.ServiceFactory requestFactory = IServiceFactory.ServiceFactory.getInstance();
      // The shared factory instance is configured with this class name before create() on each
      // call, so the order of these two lines matters.
      requestFactory.setImplementationClassName(Template_DeleteService.NewInstance.Service.class.getName());
      return requestFactory.create();
    }

    public static class Service implements IService{

      // implement the implicit interface method
      public void execute(GeoQAuthenticate auth, IServiceParametersIn in, ICallbackListener listener){
        try{
          ConnectionRunnable connectionRunnable = new ConnectionRunnable(auth, in, listener);
          // Each async call gets its own one-thread pool; shutdown after submit lets the task run
          // to completion while execute returns immediately.
          if(listener instanceof AsyncCallbackListener){
            ExecutorService service = Executors.newFixedThreadPool(1);
            service.submit(connectionRunnable);
            service.shutdown();
          }else{
            // The request and all callbacks run on the caller's thread before execute returns.
            connectionRunnable.execute();
          }
        }catch(Exception e){
          // Catches only exceptions thrown on the caller's thread; worker-thread exceptions end in
          // ConnectionRunnable.run.
          listener.onError(new com.pelmerex.Error("-1", "Connection error"));
        }
      }

      /**
       * A new instance per request; it shares only the GeoQAuthenticate object with other
       * requests.
       */
      public class ConnectionRunnable implements Runnable{
        private GeoQAuthenticate auth= null;
        private IServiceParametersIn p_mapIn = null;
        private ICallbackListener listener = null;

        public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn in, ICallbackListener listener){
          this.auth= auth;
          this.p_mapIn = in;
          this.listener= listener;
        }

        /**
         * On the executor thread, an exception escaping execute stops here with no listener
         * callback.
         */
        public void run(){
          try{
            execute();
          }catch(Exception e){
          }
        }

        public void execute() throws Exception{
          IServiceParametersOutFactory.ServiceParametersOutFactory outInstanceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
          outInstanceFactory.setImplementationClassName(Template_DeleteService.ParametersOut.class.getName());
          
          // Created before the try so every branch can attach a message to it before notifying the
          // listener.
          ParametersOut p_mapOut = (ParametersOut) outInstanceFactory.create();
          try{
            // With getURL() U, getApi() A and id R, the path is U followed by
            // json/exec/A/soa.api.template.delete/R; with a null id it ends at the service name.
            String apiURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Template_DeleteService.SERVICE;

            // Stays empty: the delete request carries all of its input in the path.
            List<Extra> extraList = new ArrayList<Extra>();

            if(p_mapIn != null && p_mapIn.getParametersNames() != null){
              // Only null is skipped; an empty id still appends a slash, leaving the path ending
              // in soa.api.template.delete/.
              if(((ParametersIn)p_mapIn).getResourceId()!=null){
                apiURL+="/"+((ParametersIn)p_mapIn).getResourceId().toString();
              }
            }

            Gson gson = new Gson();

            // If p_mapIn is null, these calls throw and the outer catch reports Connection error.
            final String encrypted = Utility.getInstance().retrievePostString(apiURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraList);

            if (encrypted != null){
              try{
                // Parse failures, and exceptions thrown by listener callbacks inside this try, go
                // to the catch below and produce an onError.
                ParametersOut.SimplifiedMessage message = gson.fromJson(encrypted, ParametersOut.SimplifiedMessage.class);
                p_mapOut.setMessage(message);
                if("ERROR".equals(message.getResponse())){
                  // Code 1006: log in again with the same user type and retry once
                  if("1006".equals(message.getMessageCode()) &&  auth.getToken() != null){
                    // A user type outside 1 to 4 skips the login, but the retry still runs.
                    switch(auth.getUserType()){
                      case 1: auth.getLogin().loginAsApplication();
                      break;
                      case 2: auth.getLogin().loginAsUser();
                      break;
                      case 3: auth.getLogin().loginAsDevice();
                      break;
                      case 4: auth.getLogin().loginAsAnonymous();
                      break;
                    }
                    
                    // The token is read again here so the retry uses whatever token the login call
                    // left on auth.
                    final String recoveryencrypted = Utility.getInstance().retrievePostString(apiURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraList);
                    if (recoveryencrypted != null){
                      try{
                        ParametersOut.SimplifiedMessage recoveryMessage = gson.fromJson(recoveryencrypted, ParametersOut.SimplifiedMessage.class);
                        p_mapOut.setMessage(recoveryMessage);
                        if("ERROR".equals(recoveryMessage.getResponse())){
                          listener.onError(new com.pelmerex.Error(recoveryMessage.getMessageCode(), recoveryMessage.getMessage()));
                        }else if("WARNING".equals(recoveryMessage.getResponse())){
                          listener.onWarning(p_mapOut);
                        }else if("OK".equals(recoveryMessage.getResponse())){
                          listener.onSuccess(p_mapOut);
                        }
                      }catch(Exception e){
                        ParametersOut.SimplifiedMessage message_1 = new ParametersOut.SimplifiedMessage();
                        // Uses the string setter inherited from Bean; the code passed to onError
                        // is whatever Bean holds when nothing was parsed.
                        message_1.setMessage("ERROR");
                        p_mapOut.setMessage(message_1);
                        listener.onError(new com.pelmerex.Error(message_1.getMessageCode(), message_1.getMessage()));
                      } 
                    }else{
                      ParametersOut.SimplifiedMessage message_2 = new ParametersOut.SimplifiedMessage();
                      message_2.setMessage("ERROR");
                      p_mapOut.setMessage(message_2);
                      listener.onError(new com.pelmerex.Error(message_2.getMessageCode(), message_2.getMessage()));
                    }
                    // The return stops the original 1006 error from being reported twice. A null
                    // retry response is reported to the listener as an error.
                    return;
                  }
                  // Any ERROR without the retry condition is reported once here.
                  listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                }else if("WARNING".equals(message.getResponse())){
                  listener.onWarning(p_mapOut);
                }else if("OK".equals(message.getResponse())){
                  // A response other than ERROR, WARNING or OK falls through with no callback.
                  listener.onSuccess(p_mapOut);
                }
              }catch(Exception e){
                ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                message.setMessage("ERROR");
                p_mapOut.setMessage(message);
                listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
              } 
            }else{
              // A null reply is reported the same way as an unparsable one.
              ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
              message.setMessage("ERROR");
              p_mapOut.setMessage(message);
              listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
            }
          }catch(Exception ex){
            // Catches failures around building and sending the first request, such as a cast to
            // the wrong input type.
            listener.onError(new com.pelmerex.Error("-1", "Connection error"));
          }
        }
      }

      /**
       * getInputData relies on this factory setup naming this file's ParametersIn.
       */
      public IServiceParametersIn getParemetersInInstance(){
        IServiceParametersInFactory.ServiceParametersInFactory requestFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
        requestFactory.setImplementationClassName(ParametersIn.class.getName());
        return requestFactory.create();
      }

      public IServiceParametersOut getParemetersOutInstance(){
        IServiceParametersOutFactory.ServiceParametersOutFactory requestFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
        requestFactory.setImplementationClassName(ParametersOut.class.getName());
        return requestFactory.create();
      }
    }
  }
}
