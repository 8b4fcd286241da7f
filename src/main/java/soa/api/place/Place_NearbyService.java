package soa.api.place;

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

/**
 * Everything needed to call the "soa.api.place.nearby" service is in here: its name, its input and
 * output parameter classes, and the service that sends the request.
 */
public interface Place_NearbyService {
  /**
   * This name is the last URL path segment. For example, getURL() "X/" with getApi() "v1" gives
   * "X/json/exec/v1/soa.api.place.nearby". Because nothing is inserted in between, getURL() must
   * end with "/".
   */
  String SERVICE = "soa.api.place.nearby";
  /**
  This class stores the results that the service has returned after execution.
 **/
  public static class ParametersOut implements IServiceParametersOut {
    private SimplifiedMessage message = null;
    /**
    Returns the simplified output message *@return SimplifiedMessage containing the results of the execution
 **/
    public SimplifiedMessage getMessage(){ return this.message; }
    public void setMessage( SimplifiedMessage message ){ this.message = message; }

    /**
     * Response message returned by the service.
    */
    public static class SimplifiedMessage extends soa.api.common.services.Bean {
      private String type = null;
      private soa.api.common.services.Authenticate authenticate = null;
      /**
       * This holds the places near the given point. The paging field describes the page that this
       * list covers.
       */
      private List<soa.api.place.Place> data = null;
      private String ticket = null;
      private soa.api.common.services.Paging paging = null;
      public String getType(){ return this.type; }
      public void setType(String value){ this.type = value; }
      public soa.api.common.services.Authenticate getAuthenticate(){ return this.authenticate; }
      public void setAuthenticate(soa.api.common.services.Authenticate value){ this.authenticate = value; }
      public List<soa.api.place.Place> getData(){ return this.data; }
      public void setData(List<soa.api.place.Place> value){ this.data = value; }
      public String getTicket(){ return this.ticket; }
      public void setTicket(String value){ this.ticket = value; }
      public soa.api.common.services.Paging getPaging(){ return this.paging; }
      public void setPaging(soa.api.common.services.Paging value){ this.paging = value; }
    }
  }
  /**
  This class stores the input parameters of the service.
 **/
  public static class ParametersIn implements IServiceParametersIn {
    /**
     * The table is static, so it is filled once when the class loads and shared by all instances.
     * Its keys use the "i_" names, and any other name gives null.
     */
    private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

    private boolean isAsync = false;
    private String scheduled = null;
    private String timezone = null;
    private String extra = null;
    private String i_longitude = null;
    private String i_layerId = null;
    private String i_distance = null;
    private String i_latitude = null;
    /**
    Runs the service. *@param authentication GeoQ authentication information *@param callbackListener callback  to return results
 **/
    public void execute(GeoQAuthenticate authentication, ICallbackListener callbackListener) {
      soa.api.place.Place_NearbyService.NewInstance.getInstance().execute(authentication, this, callbackListener);
    }
    static{
      m_hmTypes.put("i_longitude", "java.lang.String" );
      m_hmTypes.put("i_layerId", "java.lang.String" );
      m_hmTypes.put("i_distance", "java.lang.String" );
      m_hmTypes.put("i_latitude", "java.lang.String" );
    }
    /**
    Indicates if the execution is going to be asynchronous *@return true if the execution is going to be asynchronous
 **/
    public boolean isAsync() { return this.isAsync; }
    /**
    Returns the Cron expression of the scheduled execution *@return String with the Cron expression of the scheduled execution
 **/
    public String getScheduled() { return this.scheduled; }
    /**
    Returns the timezone where the user is for the scheduled service *@return String with the timezone value
 **/
    public String getTimeZone() { return this.timezone; }
    /**
    Returns the extra parameters that are going to be sended in the header *@return String with the extra parameters
 **/
    public String getExtraHeader() { return this.extra; }
    /**
    Get the value of the input parameter i_longitude *@return Current value of requested parameter.
 **/
    public String getLongitude(){ return this.i_longitude; }
    /**
     * Setters return this so they can be chained. Each value is sent only if it is not null.
     */
    public ParametersIn setLongitude(String input) { this.i_longitude = input; return this; }
    /**
    Get the value of the input parameter i_layerId *@return Current value of requested parameter.
 **/
    public String getLayerId(){ return this.i_layerId; }
    public ParametersIn setLayerId(String input) { this.i_layerId = input; return this; }
    /**
    Get the value of the input parameter i_distance *@return Current value of requested parameter.
 **/
    public String getDistance(){ return this.i_distance; }
    public ParametersIn setDistance(String input) { this.i_distance = input; return this; }
    /**
    Get the value of the input parameter i_latitude *@return Current value of requested parameter.
 **/
    public String getLatitude(){ return this.i_latitude; }
    public ParametersIn setLatitude(String input) { this.i_latitude = input; return this; }
    /**
    Gets the type name of the given input parameter *@return Fully qualified type name, or null if the parameter is unknown
 **/
    public String getParameterType(String parameterName) { return m_hmTypes != null ? m_hmTypes.get(parameterName) : null; }
    /**
    Gets the names of the input parameters of the service. *@return String array with the names of the input parameters
 **/
    public String[] getParametersNames() { return new String[]{"i_longitude","i_layerId","i_distance","i_latitude"}; }
    /**
    Gets the types of the input parameters of the service, in the same order as getParametersNames *@return String array with the types of the input parameters
 **/
    public String[] getParametersTypes() { return new String[]{"java.lang.String","java.lang.String","java.lang.String","java.lang.String"}; }
    /**
    Establishes the asynchronous mode for the execution of the service *@return Current instance
 **/
    public ParametersIn withAsynchronousExecution(){
      // This flag is sent with the request. It is separate from the choice of thread, which
      // depends only on the callback type.
      this.isAsync = true;
      return this;
    }
    /**
    Register the service of entry parameters to be executed in scheduled mode based on a Cron configuration *@param configuration Cron expression with which you want to schedule execution *@return Current instance
 **/
    public ParametersIn withScheduleCron(String configuration){
      // The expression is passed on as given; nothing here checks it. It is sent along with the
      // timezone.
      this.scheduled = configuration;
      return this;
    }
    /**
    Establish the timezone of the user that will be used for the scheduled execution of the service *@param timezone Timezone identifier *@return Current instance
 **/
    public ParametersIn withTimeZone(String timezone){
      this.timezone = timezone;
      return this;
    }
    /**
    Establishes extra parameters that are going to be sended in the header *@param extras Extra parameters to send in the header *@return Current instance
 **/
    public ParametersIn withExtra(String extras){
      this.extra = extras;
      return this;
    }
  }
  /**
  This class can be used to specify the attributes of the service and get the instance.
 **/
  public static class NewInstance {
    /**
     * The cast holds because getParemetersInInstance sets the factory to ParametersIn.
     */
    public static ParametersIn getInputData() { return (ParametersIn)NewInstance.getInstance().getParemetersInInstance(); }
    /**
     * The factory is a shared instance, so the class name is set right before every create().
     */
    public static IService getInstance(){
      IServiceFactory.ServiceFactory serviceFactory = IServiceFactory.ServiceFactory.getInstance();
      serviceFactory.setImplementationClassName(soa.api.place.Place_NearbyService.NewInstance.Service.class.getName());
      return serviceFactory.create();
    }
    /**
    Manages incoming and outgoing parameters and executes the service on GeoQ
 **/
    public static class Service implements IService {
      /**
      Runs asynchronously when the callback is an AsyncCallbackListener, otherwise synchronously *@param geoQAuthentication GeoQ authentication information *@param parameters Input parameters of the service *@param callback callback  to return results
 **/
      public void execute( GeoQAuthenticate geoQAuthentication, IServiceParametersIn parameters, ICallbackListener callback ){
        ConnectionRunnable runnable;
        try {
          runnable = new ConnectionRunnable(geoQAuthentication, parameters, callback);
          // Only the callback's type decides whether the call runs on another thread. When it
          // does, each call gets its own single-thread executor, and the listener is called on
          // that thread.
          if( callback instanceof AsyncCallbackListener )
          {
            ExecutorService executor = Executors.newFixedThreadPool(1);
            executor.submit(runnable);
            // shutdown() lets the task already submitted finish, then frees the thread. It does
            // not block the caller.
            executor.shutdown();
          }
          else
          {
            runnable.execute();
          }
        } catch (Exception ex) {
          // This is reached only if building the runnable, or the synchronous run, throws past
          // execute's own handling.
          callback.onError( new Error("-1", "Connection error") );
        }
      }
      /**
      Performs the request to the service; run on an executor for asynchronous execution.
 **/
      public class ConnectionRunnable implements Runnable
      {
        private GeoQAuthenticate auth = null;
        private IServiceParametersIn paramsIn = null;
        private ICallbackListener listener = null;
        public ConnectionRunnable(GeoQAuthenticate geoQAuthenticate, IServiceParametersIn parametersIn, ICallbackListener authListener ){
          this.auth = geoQAuthenticate;
          this.paramsIn = parametersIn;
          this.listener = authListener;
        }
        /**
         * run() cannot throw checked exceptions, so execute() is wrapped here. Its own handlers
         * have already reported failures to the listener.
         */
        public void run()
        {
          try
          {
            this.execute();
          }
          catch (Exception ex)
          {
          }
        }

        public void execute() throws Exception
        {
          // The output object is made first, so every listener call in this run receives this same
          // instance.
          IServiceParametersOutFactory.ServiceParametersOutFactory serviceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
          serviceFactory.setImplementationClassName(soa.api.place.Place_NearbyService.ParametersOut.class.getName());
          IServiceParametersOut out = serviceFactory.create();
          try
          {
            String serviceName = soa.api.place.Place_NearbyService.SERVICE;
            // The inputs are not part of this URL; they are sent separately in listParams.
            StringBuilder url = new StringBuilder().append(this.auth.getURL()).append("json/exec/").append(this.auth.getApi()).append("/").append(serviceName);
            ArrayList<Extra> listParams = new ArrayList();
            // Only non-null inputs are sent, with the "i_" prefix dropped, so i_latitude goes out
            // as "latitude". They are added in this order: longitude, layerId, distance, latitude.
            // Coordinates and distance are passed on as the given strings, without parsing or
            // range checks.
            if (this.paramsIn.getParametersNames() != null)
            {
            if (((ParametersIn)this.paramsIn).getLongitude() != null && ((ParametersIn)this.paramsIn).getLongitude().getClass().getName().equals("java.lang.String"))
            listParams.add(new Extra("longitude", ((ParametersIn)this.paramsIn).getLongitude().toString()));
            if (((ParametersIn)this.paramsIn).getLayerId() != null && ((ParametersIn)this.paramsIn).getLayerId().getClass().getName().equals("java.lang.String"))
            listParams.add(new Extra("layerId", ((ParametersIn)this.paramsIn).getLayerId().toString()));
            if (((ParametersIn)this.paramsIn).getDistance() != null && ((ParametersIn)this.paramsIn).getDistance().getClass().getName().equals("java.lang.String"))
            listParams.add(new Extra("distance", ((ParametersIn)this.paramsIn).getDistance().toString()));
            if (((ParametersIn)this.paramsIn).getLatitude() != null && ((ParametersIn)this.paramsIn).getLatitude().getClass().getName().equals("java.lang.String"))
            listParams.add(new Extra("latitude", ((ParametersIn)this.paramsIn).getLatitude().toString()));
            }
            Gson gson = new Gson();
            String message = Utility.getInstance().retrieveGetString(url.toString(), this.auth.getToken(), this.paramsIn.isAsync(), this.paramsIn.getScheduled(), this.paramsIn.getTimeZone(), this.paramsIn.getExtraHeader(), listParams );
            // A null reply goes to onError. The bean built here is still stored in out, so
            // getMessage() is never null after this point.
            if (message == null)
            {
              soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage msg = new soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage();
              msg.setMessage("ERROR");
              ((ParametersOut) out).setMessage(msg);
              Error error = new Error(msg.getMessageCode(), msg.getMessage());
              this.listener.onError( error);
              return;
            }
            try
            {
              // If the reply is not valid JSON, or does not match SimplifiedMessage, Gson throws.
              // The catch below then reports a generic "ERROR".
              soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage msg = gson.fromJson(message, soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage.class);
              ((ParametersOut) out).setMessage(msg);
              if ("ERROR".equals(msg.getResponse())){
                // Expired session: log in again with the same user type and retry once
                if (("1006".equals(msg.getMessageCode())) && (this.auth.getToken() != null))
                {
                  // Each user type 1 to 4 logs in again as it did at first. Any other value skips
                  // the login, and the retry still uses the current token.
                  switch (this.auth.getUserType())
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
                  }
                                    // The retry uses the same URL and parameters but reads the
                                    // token again after the login. Whatever this second reply
                                    // contains is final.
                                    message = Utility.getInstance().retrieveGetString(url.toString(), this.auth.getToken(), this.paramsIn.isAsync(), this.paramsIn.getScheduled(), this.paramsIn.getTimeZone(), this.paramsIn.getExtraHeader(), listParams );
                                    if (message == null)
                                    {
                    msg = new soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage();
                    msg.setMessage("ERROR");
                    ((ParametersOut) out).setMessage(msg);
                    Error error = new Error(msg.getMessageCode(), msg.getMessage());
                    this.listener.onError( error);
                    return;
                    }
                  try
                  {
                    msg = gson.fromJson(message, soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage.class);
                    ((ParametersOut) out).setMessage(msg);

                    if ("ERROR".equals(msg.getResponse()))
                    {
                      Error error = new Error(msg.getMessageCode(), msg.getMessage());
                      this.listener.onError( error);
                    }
                    else if ("WARNING".equals(msg.getResponse()))
                    {
                      this.listener.onWarning(out);
                    }
                    else if ("OK".equals(msg.getResponse()))
                    {
                      this.listener.onSuccess(out);
                    }

                  }
                  catch (Exception exc)
                  {
                    soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage msgs = new soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage();
                    msgs.setMessage("ERROR");
                    ((ParametersOut) out).setMessage(msgs);
                                      Error error = new Error(msgs.getMessageCode(), msgs.getMessage());
                    this.listener.onError( error);
                  }
                  // This return stops the code after the retry, so the listener is not called a
                  // second time.
                  return;
                }
                else
                {
                  Error error = new Error(msg.getMessageCode(), msg.getMessage());
                  this.listener.onError( error);
                }
              }
              else if ("WARNING".equals(msg.getResponse()))
              {
                this.listener.onWarning(out);
              }
              else if ("OK".equals(msg.getResponse()))
              {
                this.listener.onSuccess(out);
              }

            }
            catch (Exception exc)
            {
              soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage msgs = new soa.api.place.Place_NearbyService.ParametersOut.SimplifiedMessage();
              msgs.setMessage("ERROR");
              ((ParametersOut) out).setMessage(msgs);
              Error error = new Error(msgs.getMessageCode(), msgs.getMessage());
              this.listener.onError( error);
            }
          }
          catch (Exception exc)
          {
            // Failures before the reply is parsed, such as building the URL or the network call,
            // are reported with code "-1".
            Error error = new Error("-1", "Connection error");
            this.listener.onError( error);
          }
        }
      }
      /**
      Returns a new instance of the class of inputs parameters. *@return New instance
 **/
      public IServiceParametersIn getParemetersInInstance(){
        // The factory is shared, so the class name is set again right before create().
        IServiceParametersInFactory.ServiceParametersInFactory serviceParametersInFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
        serviceParametersInFactory.setImplementationClassName(soa.api.place.Place_NearbyService.ParametersIn.class.getName());
        return serviceParametersInFactory.create();
      }
      /**
      Returns a new instance of the class of output parameters. *@return New instance
 **/
      public IServiceParametersOut getParemetersOutInstance(){
        IServiceParametersOutFactory.ServiceParametersOutFactory serviceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
        serviceParametersOutFactory.setImplementationClassName(soa.api.place.Place_NearbyService.ParametersOut.class.getName());
        return serviceParametersOutFactory.create();
      }
    }
  }
}
