/*
 * Builds and runs a client call to the remote user-count operation. ParametersIn carries an
 * optional platform value and the execution options: asynchronous flag, cron schedule, time zone
 * and extra header. NewInstance obtains a Service through the shared factory, and the Service
 * hands the work to a ConnectionRunnable, either on a one-thread executor or on the caller's
 * thread. The runnable sends a GET to the json/exec URL, parses the JSON reply with Gson into
 * ParametersOut.SimplifiedMessage, and reports through the listener's onError, onWarning or
 * onSuccess. If the reply is an ERROR with code 1006 while a token is set, it logs in again for
 * the stored user type and retries once.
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
 * This web service does not require parameters. The user's 
session is obtained, and then, the service returns the count of 
the objects that belong to the specified entity. 
 */
public interface User_CountService {
   /** The soa.api.user.count ID */
   public final static String SERVICE = "soa.api.user.count";

  /**
   * ParametersOut
   * This service returns an instance of this class wrapping the output 
parameters & the message.
   */
   public static class ParametersOut implements IServiceParametersOut {
      /**
       * Holds the decoded reply. It stays null until the runnable parses a response. When the
       * reply is missing or cannot be parsed, it is replaced by a locally built message whose text
       * is ERROR.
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
          * Gson fills these fields by their Java names from the JSON reply, so renaming one
          * changes which JSON key it reads. The status, message code and message text that the
          * runnable reads are not declared here; they come from the Bean base class.
          */
         private String type = null;
         private soa.api.common.services.Authenticate authenticate = null;
         /**
          * Payload of a successful reply, typed as the shared Count bean and read from the JSON
          * data key.
          */
         private soa.api.common.services.Count data = null;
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

         public soa.api.common.services.Count getData() {
            return this.data;
         }

         public void setData(soa.api.common.services.Count data) {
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
       * Maps each input field name to its Java type name. Because the map is static, every
       * instance shares one map, which the initializer below fills once.
       */
      private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
      /**
       * Execution options. They are passed to the HTTP helper as separate arguments, not as
       * request parameters, and they stay false or null unless a with* method sets them.
       */
      private boolean       isAsync         = false;
      private String        scheduled       = null;
      private String        timezone        = null;
      private String        extra           = null;
      /**
       * The only request parameter. It is sent under the name platform when non-null and left out
       * of the request otherwise.
       */
      private String        i_platform      = null;

      static {
         m_hmTypes.put("i_platform", "java.lang.String");
      }

      /**
       * Executes the service using the specified authentication and callback 
  listener.
       */
      public void execute(GeoQAuthenticate auth, ICallbackListener l) {
         // Creates a fresh Service through the factory and passes this object as its input.
         // Results come back only through the listener's callbacks, never as a return value.
         NewInstance.getInstance().execute(auth, this, l);
      }

      @Override
      public String getParameterType(String fieldName) {
         // Returns null for any name not put in the static map; for example, platform without the
         // i_ prefix gives null.
         return ParametersIn.m_hmTypes != null ? ParametersIn.m_hmTypes
                  .get(fieldName) : null;
      }

      @Override
      public String[] getParametersNames() {
         // Must stay in the same order as getParametersTypes, so that index i in both arrays
         // describes the same field. The runnable only checks that this array is non-null.
         return new String[] {
            "i_platform"
         };
      }

      @Override
      public String[] getParametersTypes() {
         return new String[] {
               m_hmTypes.get("i_platform")
         };
      }

      /**
       * Enables asynchronous execution.
       */
      public ParametersIn withAsynchronousExecution() {
         // Each with* method changes this instance and returns it, so calls can be chained, as in
         // getInputData().setPlatform(p).withAsynchronousExecution().
         this.isAsync = true;
         return this;
      }

      /**
       * Enables scheduled execution against cron.
       */
      public ParametersIn withScheduleCron(String cron) {
         // Stored as given; the cron text is only forwarded to the HTTP helper and is not checked
         // here.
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
   * Gets the platform parameter
   */
   public String getPlatform() {
      return this.i_platform;
   }

  /**
   * Sets the platform parameter
   */
   public ParametersIn setPlatform(String i_platform) {
      // Returns this so the setter can be chained with the with* options.
      this.i_platform = i_platform;
      return this;
   }

   }// End of ParametersIn

  /**
   * NewInstance
   * This web service does not require parameters. The user's 
session is obtained, and then, the service returns the count of 
the objects that belong to the specified entity. 
   */
   public static class NewInstance {

  /**
   * Creates a new input parameters instance
   */
   public static ParametersIn getInputData(){
      // Builds a Service only to reach its input factory. The cast holds because
      // getParemetersInInstance sets ParametersIn as the class for the factory to create.
      return (ParametersIn)getInstance().getParemetersInInstance();
   }

      public static IService getInstance() {
         // The implementation class name is set right before create() so that the object created
         // is NewInstance.Service.
         IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory
                  .getInstance();
         String className = NewInstance.Service.class.getName();
         factory.setImplementationClassName(className);
         return factory.create();
      }

      /**
       * Service
       * This web service does not require parameters. The user's 
session is obtained, and then, the service returns the count of 
the objects that belong to the specified entity. 
       */
      public static class Service implements IService {
        public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn,
                  ICallbackListener l) {
            
            try {
               // Both branches end in ConnectionRunnable.execute, so the same request and callback
               // logic runs whether or not the listener is asynchronous.
               Runnable r = new ConnectionRunnable(auth, p_mapIn, l);
      // Asynchronously via the CallbackListener?            
               if(l instanceof AsyncCallbackListener) {
                  // A one-thread pool is created for each call. submit queues the task, and
                  // shutdown refuses new work but lets the queued task finish, so this method
                  // returns before the request completes.
                  ExecutorService executor = Executors.newFixedThreadPool(1);
                  executor.submit(r);
                  executor.shutdown();
               }
               else
                  ((ConnectionRunnable)r).execute();
            }
            catch (Exception e) {
               // Reached only from the synchronous branch or from failing to build the runnable.
               // On the asynchronous branch, exceptions thrown by the task go to run() instead.
               Error error = new Error("-1",
                        "Connection error");
               l.onError(error);
            }
         }

        /**
         * Configures the input factory with ParametersIn's class name and creates one instance;
         * getInputData relies on this to get an object it can cast.
         */
        public IServiceParametersIn getParemetersInInstance() {
            IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory
                     .getInstance();
            String className = ParametersIn.class.getName();
            factory.setImplementationClassName(className);
            return factory.create();
         }

        /**
         * Same steps for ParametersOut. The runnable repeats these steps itself instead of calling
         * this method.
         */
        public IServiceParametersOut getParemetersOutInstance() {
            IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory
                     .getInstance();
            String className = ParametersOut.class.getName();
            factory.setImplementationClassName(className);
            return factory.create();
         }

        /**
         * An inner, non-static class, so each instance needs an enclosing Service. It holds the
         * call's arguments so the work can run on the executor thread or on the caller's thread.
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
             * Entry point on the executor thread. Anything execute throws is caught and dropped
             * here, so the listener is not told about it.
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
             * Creates a fresh ParametersOut, sends the request and reports through the listener.
             * The casts below require p_mapIn to be a ParametersIn.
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
                        + "/soa.api.user.count";
                  List<Extra> parameters = new ArrayList<Extra>();

                  // Request parameters are collected as name/value Extra pairs, and the i_ prefix
                  // is dropped from each name sent.
                  if ( p_mapIn !=null && p_mapIn.getParametersNames() != null ){
                     if ( ((ParametersIn)p_mapIn).getPlatform() !=null ){
                        // String is final, so this check passes for any non-null platform value.
                        if (((ParametersIn)p_mapIn).getPlatform().getClass().getName().equals("java.lang.String") )
                           parameters.add(new Extra("platform", ((ParametersIn)p_mapIn).getPlatform().toString()));
                     }
                  }
                  
                  Gson gson = new Gson();
                  // The token, execution options and parameters are sent together. A null result
                  // is handled below as an error with a locally built message.
                  String responseString = Utility
                           .getInstance()
                           .retrieveGetString(urlString, auth.getToken(),p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);
                  if (responseString != null) {
                     try {
                        ParametersOut.SimplifiedMessage message = gson
                                 .fromJson(responseString,
                                          ParametersOut.SimplifiedMessage.class);
                        ((ParametersOut) p_mapOut).setMessage(message);
                        // Each status check puts the literal first, so a null status matches no
                        // branch instead of throwing. An ERROR with code 1006 while a token is set
                        // leads to one re-login and retry; any other ERROR goes to the onError
                        // call below.
                        if ("ERROR".equals(message.getResponse())) {
               // Invalid or expired token
                  if ("1006".equals(message.getMessageCode()) && auth.getToken() != null) {
               // Login
                     switch(auth.getUserType()) {
                        // Logs in with the method that matches the stored user type. Any other
                        // type value skips login, and the retry then uses the current token.
                        case 4:
                           auth.getLogin().loginAsAnonymous();
                           break;
                        case 2:
                           auth.getLogin().loginAsUser();
                           break;
                        case 1:
                           auth.getLogin().loginAsApplication();
                           break;
                        case 3:
                           auth.getLogin().loginAsDevice();
                     }

                  // Retry with the new token
                     responseString = Utility
                              .getInstance()
                              .retrieveGetString(urlString, auth.getToken(),p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), parameters);

                     // A null response on the retry leads to a single onError carrying a local
                     // "ERROR" message.
                     if(responseString != null) {
                        try {
                           // The retry's reply replaces the first one in p_mapOut, so the listener
                           // sees only the second result.
                           message = gson.fromJson(responseString, ParametersOut.SimplifiedMessage.class);
                           ((ParametersOut) p_mapOut).setMessage(message);
                           if ("ERROR".equals(message.getResponse())) {
                              l.onError(new Error(message.getMessageCode(), message.getMessage()));
                              return;
                           }
                           else if ("WARNING".equals(message.getResponse())) {
                              l.onWarning(p_mapOut);
                              return;
                           }
                           else if ("OK".equals(message.getResponse())) {
                              l.onSuccess(p_mapOut);
                              return;
                           }
                        }
                        catch (Exception e) {
                           // A parse or callback failure on the retry gives the listener an Error
                           // built from a fresh message. Its text is ERROR and its code is never
                           // set.
                           message = new ParametersOut.SimplifiedMessage();
                           message.setMessage("ERROR");
                           ((ParametersOut) p_mapOut).setMessage(message);
                           l
                                 .onError(new Error(message
                                          .getMessageCode(), message
                                          .getMessage()));
                           return;
                        }
                     }
                     else {
                        message = new ParametersOut.SimplifiedMessage();
                        message.setMessage("ERROR");
                        ((ParametersOut) p_mapOut).setMessage(message);
                        l.onError(new Error(message.getMessageCode(), message.getMessage()));
                     }
                     // Ends the retry path whatever the retried status was, so control never
                     // reaches the handling of the first reply below.
                     return;
                  }
                           // An ERROR whose code is not 1006, or a 1006 with no token set, reports
                           // the server's own code and text.
                           l.onError(new Error(message
                                    .getMessageCode(), message
                                    .getMessage()));
                           return;
                        }
                        if ("WARNING".equals(message.getResponse())) {
                           l.onWarning(p_mapOut);
                           return;
                        }
                        if ("OK".equals(message.getResponse())) {
                           l.onSuccess(p_mapOut);
                           return;
                        }
                     }
                     catch (Exception e) {
                        // Replaces any message set before the failure, so p_mapOut holds the local
                        // ERROR message when onError runs.
                        ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                        message.setMessage("ERROR");
                        ((ParametersOut) p_mapOut).setMessage(message);
                        l
                                 .onError(new Error(message
                                          .getMessageCode(), message
                                          .getMessage()));
                        return;
                     }
                  }
                  else {
                     // No body came back. The listener gets the same local ERROR message as for a
                     // parse failure, so the Error alone does not tell the two cases apart.
                     ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                     message.setMessage("ERROR");
                     ((ParametersOut) p_mapOut).setMessage(message);
                     l.onError(new Error(message.getMessageCode(), message.getMessage()));
                  }
               }
               catch (Exception e) {
                  // Any other exception while building the URL or sending the request reports the
                  // fixed code -1 with the text Connection error.
                  Error error = new Error("-1",
                           "Connection error");
                  l.onError(error);
               }
            }
         }

      }
   }
  // End of NewInstance
}// End of soa.api.user.count
