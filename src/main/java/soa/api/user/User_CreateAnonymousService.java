/*
 * Builds and runs a client call to the remote create-anonymous operation. ParametersIn carries
 * seven optional string request parameters and the execution options: asynchronous flag, cron
 * schedule, time zone and extra header. NewInstance obtains a Service through the shared factory,
 * and the Service runs a ConnectionRunnable, either on a one-thread executor or on the caller's
 * thread. The runnable turns every non-null parameter into a name/value pair and sends them by
 * POST to the json/exec URL. It parses the JSON reply with Gson into
 * ParametersOut.SimplifiedMessage and, depending on its status, calls onError, onWarning or
 * onSuccess, with no re-login or retry.
 */
package soa.api.user;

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
 * This web service creates an anonymous user so that the users of the application will be able to use the functionalities of the
platform. 
 */
public interface User_CreateAnonymousService {
   /** The soa.api.user.create-anonymous ID */
   public final static String SERVICE = "soa.api.user.create-anonymous";

  /**
   * ParametersOut
   * This service returns an instance of this class wrapping the output 
parameters & the message.
   */
   public static class ParametersOut implements IServiceParametersOut {
      /**
       * Holds the decoded reply. It stays null until a response is parsed, and it is replaced by a
       * local message whose text is ERROR when the reply is missing or cannot be parsed.
       */
      private SimplifiedMessage             message         = null;

      public SimplifiedMessage getMessage() {
         return this.message;
      }

      public void setMessage(SimplifiedMessage message) {
         this.message = message;
      }

      /**
       * SimplifiedMessage
       * Simplified message
       */
      public static class SimplifiedMessage extends soa.api.common.services.Bean {
         /**
          * Gson matches these fields to JSON keys by their Java names. The status, code and
          * message text checked by the runnable come from the Bean base class.
          */
         private String type = null;
         private soa.api.common.services.Authenticate authenticate = null;
         /**
          * Payload of a successful reply, read by Gson from the JSON data key.
          */
         private Data data = null;
         private String ticket = null;
         private soa.api.common.services.Paging paging = null;

         public String getType() {
            return this.type;
         }

         public void setType(String type) {
            this.type = type;
         }

         public soa.api.common.services.Authenticate getAuthenticate() {
            return this.authenticate;
         }

         public void setAuthenticate(soa.api.common.services.Authenticate authenticate) {
            this.authenticate = authenticate;
         }

         public Data getData() {
            return this.data;
         }

         public void setData(Data data) {
            this.data = data;
         }

         public String getTicket() {
            return this.ticket;
         }

         public void setTicket(String ticket) {
            this.ticket = ticket;
         }

         public soa.api.common.services.Paging getPaging() {
            return this.paging;
         }

         public void setPaging(soa.api.common.services.Paging paging) {
            this.paging = paging;
         }

      }// End of SimplifiedMessage

   }// End of ParametersOut

  /**
   * ParametersIn
   * Input parameters of the service.
   */
   public static class ParametersIn implements IServiceParametersIn {
      /**
       * Static map from input field name to Java type name. Every instance shares it, and the
       * initializer below fills it once with seven String entries.
       */
      private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
      /**
       * Execution options. They go to the HTTP helper as separate arguments, not as request
       * parameters, and they stay false or null unless a with* method sets them.
       */
      private boolean       isAsync         = false;
      private String        scheduled       = null;
      private String        timezone        = null;
      private String        extra           = null;
      /**
       * Request parameters, each sent under its name without the i_ prefix, and only when
       * non-null. i_extra is the extra request parameter set by setExtra; it is separate from the
       * extra header field above, which withExtra sets.
       */
      private String        i_extra         = null;
      private String        i_version       = null;
      private String        i_key           = null;
      private String        i_deviceId      = null;
      private String        i_notificationsToken = null;
      private String        i_device        = null;
      private String        i_platform      = null;

      static {
         m_hmTypes.put("i_extra", "java.lang.String");
         m_hmTypes.put("i_version", "java.lang.String");
         m_hmTypes.put("i_key", "java.lang.String");
         m_hmTypes.put("i_deviceId", "java.lang.String");
         m_hmTypes.put("i_notificationsToken", "java.lang.String");
         m_hmTypes.put("i_device", "java.lang.String");
         m_hmTypes.put("i_platform", "java.lang.String");
      }

      /**
       * Executes the service using the specified authentication and callback 
  listener.
       */
      public void execute(GeoQAuthenticate auth, ICallbackListener l) {
         // Creates a Service through the factory and passes this object as its input. The outcome
         // is known only through the listener's callbacks.
         NewInstance.getInstance().execute(auth, this, l);
      }

      @Override
      public String getParameterType(String fieldName) {
         // Returns null for any name not in the static map, including names without the i_ prefix.
         return ParametersIn.m_hmTypes != null ? ParametersIn.m_hmTypes
                  .get(fieldName) : null;
      }

      @Override
      public String[] getParametersNames() {
         // The order must match getParametersTypes, so that index i in both arrays refers to the
         // same field. The runnable only checks that this array is non-null.
         return new String[] {
            "i_extra",            "i_version",            "i_key",            "i_deviceId",            "i_notificationsToken",            "i_device",            "i_platform"
         };
      }

      @Override
      public String[] getParametersTypes() {
         // Reads each type from the static map, so adding a field means adding it to the map, to
         // the names array and to this array in the same position.
         return new String[] {
               m_hmTypes.get("i_extra"),               m_hmTypes.get("i_version"),               m_hmTypes.get("i_key"),               m_hmTypes.get("i_deviceId"),               m_hmTypes.get("i_notificationsToken"),               m_hmTypes.get("i_device"),               m_hmTypes.get("i_platform")
         };
      }

      /**
       * Enables asynchronous execution.
       */
      public ParametersIn withAsynchronousExecution() {
         // Each with* method changes and returns this instance, so options can be chained after
         // the setters.
         this.isAsync = true;
         return this;
      }

      /**
       * Enables scheduled execution against cron.
       */
      public ParametersIn withScheduleCron(String cron) {
         this.scheduled = cron;
         return this;
      }

      /**
       * Associates with a time-zone the execution.
       */
      public ParametersIn withTimeZone(String timezone) {
         this.timezone = timezone;
         return this;
      }

      /**
       * Sets the extra header
       */
      public ParametersIn withExtra(String extra) {
         // Sets only the header value passed to the HTTP helper; the extra request parameter is
         // set by setExtra.
         this.extra = extra;
         return this;
      }

      public boolean isAsync() {
         return this.isAsync;
      }

      public String getScheduled() {
         return this.scheduled;
      }

      public String getTimeZone() {
         return this.timezone;
      }

      public String getExtraHeader() {
         return this.extra;
      }

  /**
   * Gets the extra parameter
   */
   public String getExtra() {
      return this.i_extra;
   }

  /**
   * Sets the extra parameter
   */
   public ParametersIn setExtra(String i_extra) {
      // Sent as the request parameter extra, not as the header set by withExtra.
      this.i_extra = i_extra;
      return this;
   }

  /**
   * Gets the version parameter
   */
   public String getVersion() {
      return this.i_version;
   }

  /**
   * Sets the version parameter
   */
   public ParametersIn setVersion(String i_version) {
      this.i_version = i_version;
      return this;
   }

  /**
   * Gets the key parameter
   */
   public String getKey() {
      return this.i_key;
   }

  /**
   * Sets the key parameter
   */
   public ParametersIn setKey(String i_key) {
      // Sent as the key parameter when non-null; its content is not checked here.
      this.i_key = i_key;
      return this;
   }

  /**
   * Gets the deviceId parameter
   */
   public String getDeviceId() {
      return this.i_deviceId;
   }

  /**
   * Sets the deviceId parameter
   */
   public ParametersIn setDeviceId(String i_deviceId) {
      // Sent as deviceId; passing null leaves it out of the request.
      this.i_deviceId = i_deviceId;
      return this;
   }

  /**
   * Gets the notificationsToken parameter
   */
   public String getNotificationsToken() {
      return this.i_notificationsToken;
   }

  /**
   * Sets the notificationsToken parameter
   */
   public ParametersIn setNotificationsToken(String i_notificationsToken) {
      // Sent as notificationsToken when non-null.
      this.i_notificationsToken = i_notificationsToken;
      return this;
   }

  /**
   * Gets the device parameter
   */
   public String getDevice() {
      return this.i_device;
   }

  /**
   * Sets the device parameter
   */
   public ParametersIn setDevice(String i_device) {
      this.i_device = i_device;
      return this;
   }

  /**
   * Gets the platform parameter
   */
   public String getPlatform() {
      return this.i_platform;
   }

  /**
   * Sets the platform parameter
   */
   public ParametersIn setPlatform(String i_platform) {
      // Sent as platform when non-null; like the other setters, it returns this for chaining.
      this.i_platform = i_platform;
      return this;
   }

   }// End of ParametersIn

  /**
   * NewInstance
   * This web service creates an anonymous user so that the users of the application will be able to use the functionalities of the
platform. 
   */
   public static class NewInstance {

  /**
   * Creates a new input parameters instance
   */
   public static ParametersIn getInputData(){
      // Builds a Service only to reach its input factory. The cast holds because that factory is
      // set to create ParametersIn.
      return (ParametersIn)getInstance().getParemetersInInstance();
   }

      public static IService getInstance() {
         IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory
                  .getInstance();
         // The class name is set immediately before create() so that the object created is
         // NewInstance.Service.
         String className = NewInstance.Service.class.getName();
         factory.setImplementationClassName(className);
         return factory.create();
      }

      /**
       * Service
       * This web service creates an anonymous user so that the users of the application will be able to use the functionalities of the
platform. 
       */
      public static class Service implements IService {
        public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn,
                  ICallbackListener l) {
            
            try {
               // Both branches end in ConnectionRunnable.execute, so the request and callback
               // logic is the same for synchronous and asynchronous listeners.
               Runnable r = new ConnectionRunnable(auth, p_mapIn, l);
      // Asynchronously via the CallbackListener?            
               if(l instanceof AsyncCallbackListener) {
                  // A new one-thread pool for each call. shutdown lets the submitted task finish
                  // but accepts no more, so this method returns before the POST completes.
                  ExecutorService executor = Executors.newFixedThreadPool(1);
                  executor.submit(r);
                  executor.shutdown();
               }
               else
                  ((ConnectionRunnable)r).execute();
            }
            catch (Exception e) {
               // Reached from the synchronous branch or from failing to build the runnable.
               // Exceptions thrown inside an executor task go to run() instead.
               Error error = new Error("-1",
                        "Connection error");
               l.onError(error);
            }
         }

        /**
         * Configures the input factory with ParametersIn's class name before create();
         * getInputData casts the result.
         */
        public IServiceParametersIn getParemetersInInstance() {
            IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory
                     .getInstance();
            String className = ParametersIn.class.getName();
            factory.setImplementationClassName(className);
            return factory.create();
         }

        /**
         * Same steps for ParametersOut. The runnable sets up its output object itself instead of
         * calling this.
         */
        public IServiceParametersOut getParemetersOutInstance() {
            IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory
                     .getInstance();
            String className = ParametersOut.class.getName();
            factory.setImplementationClassName(className);
            return factory.create();
         }

        /**
         * An inner, non-static class tied to its Service. It holds the call's arguments so that
         * the same work can run on either thread.
         */
        public class ConnectionRunnable implements Runnable {
            private GeoQAuthenticate auth= null;
            private IServiceParametersIn p_mapIn            = null;
            private ICallbackListener l                     = null;

            public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn,
                     ICallbackListener l) {
               this.auth = auth;
               this.p_mapIn = p_mapIn;
               this.l = l;
            }

            /**
             * Executor entry point. Exceptions from execute are caught and dropped, so no callback
             * is made for them.
             */
            public void run() {
               try {
                  this.execute();
               }
               catch (Exception e) {
                  // Do Nothing
               }
            }

            /**
             * Creates a fresh ParametersOut, sends the POST and reports the parsed status. The
             * casts below require p_mapIn to be a ParametersIn.
             */
            public void execute() throws Exception {
               IServiceParametersOutFactory.ServiceParametersOutFactory oFactory = IServiceParametersOutFactory.ServiceParametersOutFactory
                        .getInstance();
               String className = ParametersOut.class.getName();
               oFactory.setImplementationClassName(className);
               IServiceParametersOut p_mapOut = oFactory.create();
            
               try {
            // Retrieving URL parameters
                  String urlString = auth.getURL()
                        + "json/exec/"
                        + auth.getApi()
                        + "/soa.api.user.create-anonymous";
                  List<Extra> parameters = new ArrayList<Extra>();

                  // Adds pairs in field order: extra, version, key, deviceId, notificationsToken,
                  // device, platform. For example, with only key and platform set, the list holds
                  // two pairs, key then platform.
                  if ( p_mapIn !=null && p_mapIn.getParametersNames() != null ){
                     if ( ((ParametersIn)p_mapIn).getExtra() !=null ){
                        // String is final, so each of these class-name checks passes for any
                        // non-null value.
                        if (((ParametersIn)p_mapIn).getExtra().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("extra", ((ParametersIn)p_mapIn).getExtra().toString()));
                     }
                     if ( ((ParametersIn)p_mapIn).getVersion() !=null ){
                        if (((ParametersIn)p_mapIn).getVersion().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("version", ((ParametersIn)p_mapIn).getVersion().toString()));
                     }
                     if ( ((ParametersIn)p_mapIn).getKey() !=null ){
                        if (((ParametersIn)p_mapIn).getKey().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("key", ((ParametersIn)p_mapIn).getKey().toString()));
                     }
                     if ( ((ParametersIn)p_mapIn).getDeviceId() !=null ){
                        if (((ParametersIn)p_mapIn).getDeviceId().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("deviceId", ((ParametersIn)p_mapIn).getDeviceId().toString()));
                     }
                     if ( ((ParametersIn)p_mapIn).getNotificationsToken() !=null ){
                        if (((ParametersIn)p_mapIn).getNotificationsToken().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("notificationsToken", ((ParametersIn)p_mapIn).getNotificationsToken().toString()));
                     }
                     if ( ((ParametersIn)p_mapIn).getDevice() !=null ){
                        if (((ParametersIn)p_mapIn).getDevice().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("device", ((ParametersIn)p_mapIn).getDevice().toString()));
                     }
                     if ( ((ParametersIn)p_mapIn).getPlatform() !=null ){
                        if (((ParametersIn)p_mapIn).getPlatform().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("platform", ((ParametersIn)p_mapIn).getPlatform().toString()));
                     }
                  }
                  
                  Gson gson = new Gson();
                  // Uses retrievePostString with the same arguments as a GET call. A null result
                  // is handled below as an error with a local message.
                  String responseString = Utility
                           .getInstance()
                           .retrievePostString(urlString, auth.getToken(),p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);
                  // Status checks put the literal first, so a null status matches nothing instead
                  // of throwing.
                  if (responseString != null) {
                     try {
                        ParametersOut.SimplifiedMessage message = gson
                                 .fromJson(responseString,
                                          ParametersOut.SimplifiedMessage.class);
                        ((ParametersOut) p_mapOut).setMessage(message);
                        // Any ERROR, whatever its code, goes straight to onError with the server's
                        // code and text; this path has no re-login or retry.
                        if ("ERROR".equals(message.getResponse())) {
                           l.onError(new Error(message
                                    .getMessageCode(), message
                                    .getMessage()));
                           return;
                        }
                        if ("WARNING".equals(message.getResponse())) {
                           l.onWarning(p_mapOut);
                           return;
                        }
                        // A status other than ERROR, WARNING or OK ends the method with no
                        // listener call.
                        if ("OK".equals(message.getResponse())) {
                           l.onSuccess(p_mapOut);
                        }
                     }
                     catch (Exception e) {
                        // A parse or callback failure replaces the stored message with a local one
                        // whose text is ERROR and whose code is never set, then reports it.
                        ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                        message.setMessage("ERROR");
                        ((ParametersOut) p_mapOut).setMessage(message);
                        l
                                 .onError(new Error(message
                                          .getMessageCode(), message
                                          .getMessage()));
                     }
                  }
                  else {
                     // No body came back. The listener gets the same local ERROR message as for a
                     // parse failure.
                     ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                     message.setMessage("ERROR");
                     ((ParametersOut) p_mapOut).setMessage(message);
                     l.onError(new Error(message.getMessageCode(), message.getMessage()));
                  }
               }
               catch (Exception e) {
                  // Any other exception while building the URL or sending the request is reported
                  // with code -1 and the text Connection error.
                  Error error = new Error("-1",
                           "Connection error");
                  l.onError(error);
               }
            }
         }

      }
   }
  // End of NewInstance
}// End of soa.api.user.create-anonymous
