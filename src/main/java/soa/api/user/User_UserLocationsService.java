/*
 * Fetches a location list for a resource from a remote JSON service and reports the outcome to a
 * callback listener. The caller fills ParametersIn with a resource id, period and type, and
 * optionally async, cron schedule, time zone and extra header, then calls execute, which gets a
 * Service through NewInstance and the factory. Service runs a ConnectionRunnable either on a
 * one-thread executor or on the caller's thread, depending on the listener type. The runnable
 * builds the request URL, does a GET through Utility, parses the reply with Gson into
 * ParametersOut.SimplifiedMessage and calls onSuccess, onWarning or onError.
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
import soa.api.common.Location;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

//Data Definition
public interface User_UserLocationsService { 

  /**
   * The last fixed path segment of the request URL, after the API name and before the optional
   * resource id.
   */
  public static final String SERVICE = "soa.api.user.user-locations";

  //Returned value
  public static class ParametersOut implements IServiceParametersOut {
     
    /**
     * Set by ConnectionRunnable.execute before any listener callback fires. It holds either the
     * parsed reply or, when the reply is missing or cannot be parsed, a new message whose text is
     * "ERROR".
     */
    private SimplifiedMessage message = null;

    public SimplifiedMessage getMessage() { return message; }

    public void setMessage( SimplifiedMessage message) { this.message = message; }

    /**
     * Gson target for the JSON reply. The response status, message code and message text are read
     * through getters inherited from Bean; data carries the location list.
     */
    public static class SimplifiedMessage extends Bean {

      private String type = null;
      private Authenticate authenticate = null;
      private List<Location> data = null;
      private String ticket = null;
      private Paging paging = null;

      public String getType() { return type; }

      public void setType( String type) {  this.type = type; }

      public Authenticate getAuthenticate() { return authenticate; }

      public void setAuthenticate( Authenticate authenticate) {  this.authenticate = authenticate; }

      public List<Location> getData() { return data; }

      public void setData( List<Location> data) {  this.data = data; }

      public String getTicket() { return ticket; }

      public void setTicket( String ticket) {  this.ticket = ticket; }

      public Paging getPaging() { return paging; }

      public void setPaging( Paging paging) {  this.paging = paging; }
    }
  }

  //input parameters
  public class ParametersIn implements IServiceParametersIn {
 
    /**
     * Creates a Service through the factory on each call and passes it this object, so every
     * request field must be set before calling.
     */
    public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
      NewInstance.getInstance().execute(auth, this, listener);
    }
/**
 * Maps each input field name to the type name of its value. getParameterType looks names up here
 * and returns null for any name not listed.
 */
private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
    static {
     m_hmTypes.put("i_resourceId", "java.lang.String");
     m_hmTypes.put("i_period", "java.lang.String");
     m_hmTypes.put("i_type", "java.lang.String");
    }
    /**
     * The null test cannot fail, because the static initializer above builds the map when the
     * class loads.
     */
    public String getParameterType(String name) {
     return m_hmTypes!=null?m_hmTypes.get(name):null; 
    }
    @Override
    public String[] getParametersNames() {
      return new String[] { "i_resourceId", "i_period", "i_type"};
    }
    @Override
    public String[] getParametersTypes() {
      return new String[] { "java.lang.String", "java.lang.String", "java.lang.String"};
    }
    /**
     * These options play no part in the URL. They go unchanged to Utility.retrieveGetString on
     * every request, the retry included.
     */
    private boolean isAsync = false;
    private String scheduled = null;
    private String timezone = null;
    private String extra = null;
    /**
     * Each with* method changes this instance and returns it, so calls chain, e.g.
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
     * A non-null resource id becomes a URL path segment, and a non-null period or type is sent as
     * a named Extra. Null values are left out.
     */
    private String i_resourceId = null;
    private String i_period = null;
    private String i_type = null;

    public String getResourceId() { return i_resourceId; }

    public ParametersIn setResourceId( String i_resourceId) { this.i_resourceId = i_resourceId; return this; }

    public String getPeriod() { return i_period; }

    public ParametersIn setPeriod( String i_period) { this.i_period = i_period; return this; }

    public String getType() { return i_type; }

    public ParametersIn setType( String i_type) { this.i_type = i_type; return this; }
  }

  public static class NewInstance {

    /**
     * Returns a new ParametersIn. The cast holds because getParemetersInInstance sets the
     * factory's class name to ParametersIn before creating it.
     */
    public static ParametersIn getInputData() {
      return (ParametersIn) getInstance().getParemetersInInstance();
    }

    /**
     * The factory's class name is set to Service before create, so each call returns a Service
     * from that factory.
     */
    public static IService getInstance() {
      IServiceFactory.ServiceFactory serviceFactory = IServiceFactory.ServiceFactory.getInstance();
      serviceFactory.setImplementationClassName(Service.class.getName());
      return serviceFactory.create();
    }

    public static class Service implements IService {
      /**
       * An exception while running synchronously, or while creating or submitting the task,
       * reaches the listener as error "-1", "Connection error".
       */
      public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener) {
        try {
          ConnectionRunnable cr = new ConnectionRunnable(auth, p_mapIn, listener);
          if (listener instanceof AsyncCallbackListener) {
            // Each call gets a new single-thread pool. Calling shutdown right after submit still
            // lets the queued task run, after which the thread ends. The caller returns before the
            // request is made.
            ExecutorService ex = Executors.newFixedThreadPool(1);
            ex.submit(cr);
            ex.shutdown();
          } else {
            // A listener that is not an AsyncCallbackListener gets its callback on the calling
            // thread, before this method returns.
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
       * Holds the authentication, input and listener for one request. execute does the work; run
       * adapts it to Runnable for the executor.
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
         * Exceptions are dropped here because Runnable.run cannot throw checked ones. execute
         * reports most failures to the listener itself.
         */
        public void run() {

          try {
            execute();
          } catch(Exception ex) {

          }
        }

        /**
         * The ParametersOut created below is the object passed to onSuccess and onWarning, so its
         * message is set before those calls.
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
            // Named extras for retrieveGetString. The list stays empty when period and type are
            // both null.
            ArrayList<Extra> extra = new ArrayList<Extra>();


            // getParametersNames always returns a non-null array here, so this block always runs.
            if (p_mapIn.getParametersNames() != null) {

              // Example: if auth.getURL() returns "B/", auth.getApi() returns "A" and the resource
              // id is "42", the URL is "B/json/exec/A/soa.api.user.user-locations/42".
              if (((ParametersIn)p_mapIn).getResourceId() != null) {
                url += "/" + ((ParametersIn)p_mapIn).getResourceId().toString();
              }
              // The field is declared String and String is final, so the class-name test passes
              // whenever the value is non-null.
              if (((ParametersIn)p_mapIn).getPeriod() != null && ((ParametersIn)p_mapIn).getPeriod().getClass().getName().equals("java.lang.String")) {
                extra.add(new Extra("period", ((ParametersIn)p_mapIn).getPeriod().toString()));
              }
              if (((ParametersIn)p_mapIn).getType() != null && ((ParametersIn)p_mapIn).getType().getClass().getName().equals("java.lang.String")) {
                extra.add(new Extra("type", ((ParametersIn)p_mapIn).getType().toString()));
              }

            }


            gson = new Gson();

            // A null result leads to the ERROR branch at the end. A retry reuses the same URL,
            // extras and options.
            json = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(),  p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
            if(json != null) {
              //Validate JSON (such as errors)
              try {
                // The message is stored in p_mapOut before dispatch so the listener can read it.
                // Any exception here or in the branches below goes to the catch that reports a
                // synthetic ERROR, including one thrown by a listener callback.
                ParametersOut.SimplifiedMessage msg = gson.fromJson(json, ParametersOut.SimplifiedMessage.class);
                ((ParametersOut)p_mapOut).setMessage(msg);
                if("ERROR".equals(msg.getResponse())) {
                  // Code 1006 triggers one re-login and retry, but only when a token was sent.
                  // auth.getUserType() values 1 to 4 choose the login method; for any other value
                  // the retry runs with no login call.
                  if("1006".equals(msg.getMessageCode()) && auth.getToken() != null) {
                    // Session expired: log in again with the same user type and retry
                    switch(auth.getUserType()) {
                      case 1: auth.getLogin().loginAsApplication();         break;
                      case 2: auth.getLogin().loginAsUser();                break;
                      case 3: auth.getLogin().loginAsDevice();              break;
                      case 4: auth.getLogin().loginAsAnonymous();           break;
                    }
                    // auth.getToken() is read again, so the retry uses the token left by the login
                    // call. Its result is dispatched without a further retry.
                    json = Utility.getInstance().retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(),  p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
                    if(json != null) {
                      try {
                        msg = gson.fromJson(json, ParametersOut.SimplifiedMessage.class);
                        ((ParametersOut)p_mapOut).setMessage(msg);
                        // ERROR and WARNING return at once. A response other than ERROR, WARNING
                        // or OK gets no callback.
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
                        // A retry reply that cannot be parsed is reported as an error built from a
                        // new message whose text is "ERROR".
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
                  // Other ERROR replies, and a 1006 with no token, go straight to the listener
                  // with the server's code and message.
                  listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                } else if("WARNING".equals(msg.getResponse())) {
                  listener.onWarning(p_mapOut);
                } else if("OK".equals(msg.getResponse())) {
                  listener.onSuccess(p_mapOut);
                }
                // As in the retry path, a response other than ERROR, WARNING or OK returns here
                // without calling the listener.
                return;
              } catch(Exception ex) {
                //Do nothing
              }

              // Reached only after the catch above swallowed a parse or dispatch exception.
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
          // Reached only when an exception escaped the block above, for example while building the
          // URL or inside retrieveGetString.
          listener.onError(new com.pelmerex.Error("-1", "Connection error"));
        }
      }
    }
  }
}
