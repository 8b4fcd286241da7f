/*
 * Fetches one user profile for a resource from a remote JSON service and reports the outcome to a
 * callback listener. The caller sets a resource id on ParametersIn, plus optional async, cron
 * schedule, time zone and extra header, then calls execute. That reaches a Service created through
 * NewInstance and the factory. Service runs a ConnectionRunnable on a one-thread executor for
 * async listeners, otherwise inline. The runnable builds the URL, does a GET through Utility,
 * parses the reply with Gson into ParametersOut.SimplifiedMessage and chooses onSuccess, onWarning
 * or onError.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.profiler.UserProfile;

//Data Definition
public interface User_UserProfileService { 

  /**
   * The last fixed segment of the request URL. The resource id, when present, follows it.
   */
  public static final String SERVICE = "soa.api.user.user-profile";

  //Returned value
  public static class ParametersOut implements IServiceParametersOut {
     
    /**
     * Assigned in ConnectionRunnable.execute before the listener is called. It holds the parsed
     * reply, or a new message with text "ERROR" if the reply was null or could not be parsed.
     */
    private SimplifiedMessage message = null;

    public SimplifiedMessage getMessage() { return message; }

    public void setMessage( SimplifiedMessage message) { this.message = message; }

    /**
     * Gson target for the reply. Response status, message code and message text come from getters
     * inherited from Bean, and data holds a single UserProfile rather than a list.
     */
    public static class SimplifiedMessage extends Bean {

      private String type = null;
      private Authenticate authenticate = null;
      private UserProfile data = null;
      private String ticket = null;
      private Paging paging = null;

      public String getType() { return type; }

      public void setType( String type) {  this.type = type; }

      public Authenticate getAuthenticate() { return authenticate; }

      public void setAuthenticate( Authenticate authenticate) {  this.authenticate = authenticate; }

      public UserProfile getData() { return data; }

      public void setData( UserProfile data) {  this.data = data; }

      public String getTicket() { return ticket; }

      public void setTicket( String ticket) {  this.ticket = ticket; }

      public Paging getPaging() { return paging; }

      public void setPaging( Paging paging) {  this.paging = paging; }
    }
  }

  //input parameters
  public class ParametersIn implements IServiceParametersIn {
 
    /**
     * Each call creates a new Service through the factory and passes it this object, so the
     * resource id must be set first.
     */
    public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
      NewInstance.getInstance().execute(auth, this, listener);
    }
/**
 * Maps the single input field name to its type name. getParameterType returns null for any other
 * name.
 */
private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
    static {
     m_hmTypes.put("i_resourceId", "java.lang.String");
    }
    /**
     * The map is filled by the static initializer, so the null branch never applies.
     */
    public String getParameterType(String name) {
     return m_hmTypes!=null?m_hmTypes.get(name):null; 
    }
    @Override
    public String[] getParametersNames() {
      return new String[] { "i_resourceId"};
    }
    @Override
    public String[] getParametersTypes() {
      return new String[] { "java.lang.String"};
    }
    /**
     * Not used in the URL. These values go unchanged to Utility.retrieveGetString on the first
     * request and on any retry.
     */
    private boolean isAsync = false;
    private String scheduled = null;
    private String timezone = null;
    private String extra = null;
    /**
     * The with* methods change this instance and return it, which allows chains such as
     * getInputData().setResourceId("42").withAsynchronousExecution().execute(auth, listener).
     */
    public ParametersIn withAsynchronousExecution() {
      isAsync = true;
      return this;
    }
    public ParametersIn withScheduleCron(String cron) {
      this.scheduled = cron;
      return this;
    }
    public ParametersIn withTimeZone(String tz) {
      this.timezone = tz;
      return this;
    }
    public ParametersIn withExtra(String xtr) {
      this.extra = xtr;
      return this;
    }
    @Override
    public boolean isAsync() {
      return isAsync;
    }
    @Override
    public String getScheduled() {
      return scheduled;
    }
    @Override
    public String getTimeZone() {
      return timezone;
    }
    @Override
    public String getExtraHeader() {
      return extra;
    }
    /**
     * Appended to the URL as a path segment when non-null. When null, the URL ends at the service
     * name.
     */
    private String i_resourceId = null;

    public String getResourceId() { return i_resourceId; }

    public ParametersIn setResourceId( String i_resourceId) { this.i_resourceId = i_resourceId; return this; }
  }

  public static class NewInstance {

    /**
     * The cast holds because getParemetersInInstance sets the factory's class name to ParametersIn
     * before create.
     */
    public static ParametersIn getInputData() {
      return (ParametersIn) getInstance().getParemetersInInstance();
    }

    /**
     * The factory's class name is set to Service before create, so each call returns a Service.
     */
    public static IService getInstance() {
      IServiceFactory.ServiceFactory serviceFactory = IServiceFactory.ServiceFactory.getInstance();
      serviceFactory.setImplementationClassName(Service.class.getName());
      return serviceFactory.create();
    }

    public static class Service implements IService {
      /**
       * Inline failures, and failures while creating or submitting the task, reach the listener as
       * error "-1", "Connection error".
       */
      public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener) {
        try {
          ConnectionRunnable cr = new ConnectionRunnable(auth, p_mapIn, listener);
          if (listener instanceof AsyncCallbackListener) {
            // A new single-thread pool per call. shutdown after submit still runs the queued task
            // and then lets the thread end, so the caller returns before the request happens.
            ExecutorService ex = Executors.newFixedThreadPool(1);
            ex.submit(cr);
            ex.shutdown();
          } else {
            // Other listeners are called back on this thread before execute returns.
            cr.execute();
          }
        } catch(Exception ex) {
          listener.onError(new com.pelmerex.Error("-1", "Connection error"));
        }
      }
      @Override
      public IServiceParametersIn getParemetersInInstance() {
        IServiceParametersInFactory.ServiceParametersInFactory serviceFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
        serviceFactory.setImplementationClassName(ParametersIn.class.getName());
        return serviceFactory.create();
      }

      @Override
      public IServiceParametersOut getParemetersOutInstance() {
        IServiceParametersOutFactory.ServiceParametersOutFactory serviceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
        serviceFactory.setImplementationClassName(ParametersOut.class.getName());
        return serviceFactory.create();
      }

      /**
       * One request's authentication, input and listener. execute does the work, and run wraps it
       * for the executor.
       */
      public class ConnectionRunnable implements Runnable {
        private GeoQAuthenticate auth = null;
        private IServiceParametersIn p_mapIn = null;
        private ICallbackListener listener = null;

        public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener) {
          this.auth = auth;
          this.p_mapIn = p_mapIn;
          this.listener = listener;
        }

        /**
         * run cannot throw checked exceptions, so any that escape execute are dropped here.
         * execute reports most failures itself.
         */
        public void run() {

          try {
            execute();
          } catch(Exception ex) {

          }
        }

        /**
         * p_mapOut, created next, is the object handed to onSuccess and onWarning once its message
         * is set.
         */
        public void execute() throws Exception {
          IServiceParametersOutFactory.ServiceParametersOutFactory serviceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
          serviceFactory.setImplementationClassName(ParametersOut.class.getName());
          IServiceParametersOut p_mapOut = serviceFactory.create();

          try {
            Gson gson = null;
            String json = null;
            String url = null;

            //Build the URL containing the data
            url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
            // Always empty, since this service sends no named extras. The empty list is still
            // passed on each request.
            ArrayList<Extra> extra = new ArrayList<Extra>();


            // getParametersNames never returns null here, so this block always runs.
            if (p_mapIn.getParametersNames() != null) {

              // Example: if auth.getURL() is "B/", auth.getApi() is "A" and the resource id is
              // "7", the URL is "B/json/exec/A/soa.api.user.user-profile/7".
              if (((ParametersIn)p_mapIn).getResourceId() != null) {
                url += "/" + ((ParametersIn)p_mapIn).getResourceId().toString();
              }

            }


            gson = new Gson();

            // A null reply leads to the final ERROR branch. The same URL, extras and options are
            // reused if a retry follows.
            json = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(),  p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
            if(json != null) {
              //Validate JSON (such as errors)
              try {
                // The message is stored before dispatch so the listener can read it. Exceptions
                // here or below, including any thrown by a listener callback, go to the catch that
                // reports a synthetic ERROR.
                ParametersOut.SimplifiedMessage msg = gson.fromJson(json, ParametersOut.SimplifiedMessage.class);
                ((ParametersOut)p_mapOut).setMessage(msg);
                if("ERROR".equals(msg.getResponse())) {
                  // Code 1006 with a non-null token triggers one re-login and retry. User types 1
                  // to 4 pick the login method; any other value retries without a login call.
                  if("1006".equals(msg.getMessageCode()) && auth.getToken() != null) {
                    // Session expired: log in again with the same user type and retry
                    switch(auth.getUserType()) {
                      case 1: auth.getLogin().loginAsApplication();         break;
                      case 2: auth.getLogin().loginAsUser();                break;
                      case 3: auth.getLogin().loginAsDevice();              break;
                      case 4: auth.getLogin().loginAsAnonymous();           break;
                    }
                    // The token is read again after login. This retry's result is dispatched as it
                    // stands, with no further retry.
                    json = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(),  p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
                    if(json != null) {
                      try {
                        msg = gson.fromJson(json, ParametersOut.SimplifiedMessage.class);
                        ((ParametersOut)p_mapOut).setMessage(msg);
                        // ERROR and WARNING return at once. A response outside ERROR, WARNING and
                        // OK gets no callback.
                        if("ERROR".equals(msg.getResponse())) {
                          listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                          return;
                        } else if("WARNING".equals(msg.getResponse())) {
                          listener.onWarning(p_mapOut);
                          return;
                        } else if("OK".equals(msg.getResponse())) {
                          listener.onSuccess(p_mapOut);
                        }
                        return;
                      } catch(Exception ex) {
                        // An unparseable retry reply is reported as an error from a new message
                        // whose text is "ERROR".
                        msg = new ParametersOut.SimplifiedMessage();
                        msg.setMessage("ERROR");
                        ((ParametersOut)p_mapOut).setMessage(msg);
                        listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                        return;
                      }
                    }
                    // Reached when the retry request returned null.
                    msg = new ParametersOut.SimplifiedMessage();
                    msg.setMessage("ERROR");
                    ((ParametersOut)p_mapOut).setMessage(msg);
                    listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                    return;
                  }
                  // All other ERROR replies are passed to the listener with the server's code and
                  // message.
                  listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                } else if("WARNING".equals(msg.getResponse())) {
                  listener.onWarning(p_mapOut);
                } else if("OK".equals(msg.getResponse())) {
                  listener.onSuccess(p_mapOut);
                }
                // A response outside ERROR, WARNING and OK returns here with no listener call.
                return;
              } catch(Exception ex) {
                //Do nothing
              }

              // Reached only after the catch above swallowed an exception from parsing or
              // dispatch.
              ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
              msg.setMessage("ERROR");
              ((ParametersOut)p_mapOut).setMessage(msg);
              listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
              return;
            } else {
              // The first request returned null.
              ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
              msg.setMessage("ERROR");
              ((ParametersOut)p_mapOut).setMessage(msg);
              listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
              return;
            }
          } catch(Exception ex) {
          }
          // Reached only when an exception escaped the block above, for example from building the
          // URL or from retrieveGetString.
          listener.onError(new com.pelmerex.Error("-1", "Connection error"));
        }
      }
    }
  }
}
