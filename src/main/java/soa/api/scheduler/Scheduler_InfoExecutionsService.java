/*
 * Fetches scheduler information for one resource from a remote JSON service through a single HTTP
 * GET, and reports the result to a callback listener as an error, a warning or a success. Callers
 * get a ParametersIn bean from NewInstance.getInputData(), set the resource id and options, and
 * call execute. That call creates a Service, and Service runs a ConnectionRunnable either on a new
 * single-thread executor or inline. ConnectionRunnable builds the URL from the authentication
 * data, parses the response with Gson into a SimplifiedMessage held by a ParametersOut, and
 * dispatches on the response text. When the server answers ERROR with code 1006 and a token is
 * present, it logs in again once and repeats the request.
 */
package soa.api.scheduler;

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

public interface Scheduler_InfoExecutionsService
{
    /**
     * Service name, appended as the last fixed path segment after "json/exec/<api>/" when the
     * request URL is built.
     */
    public final static String SERVICE = "soa.api.scheduler.info-executions";    

    public static class ParametersIn implements IServiceParametersIn
    {
        /**
         * A static map shared by all ParametersIn instances and filled once by the static block
         * below; getParameterType looks names up here.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        
        static
        {
            m_hmTypes.put("i_resourceId", "java.lang.String");
        }
        
        /**
         * This array and the one from getParametersTypes are parallel: index 0 of each describes
         * the single parameter i_resourceId.
         */
        public String[] getParametersNames()
        {
           return new String[] { "i_resourceId" };
        }

        public String[] getParametersTypes()
        {
           return new String[] { "java.lang.String" };
        }

          /**
           * Returns "java.lang.String" for "i_resourceId" and null for any other name, because the
           * map holds only that one entry.
           */
          public String getParameterType(String p_strName)
          {
             return((m_hmTypes != null) ? m_hmTypes.get(p_strName) : null);
          }

          /**
           * Builds a fresh Service through the factory on every call and hands it this bean; the
           * kind of listener passed in decides whether the request runs on another thread.
           */
          public void execute(final GeoQAuthenticate p_auth, final ICallbackListener p_listener)
          {
             Scheduler_InfoExecutionsService.NewInstance.getInstance().execute(p_auth, this, p_listener);
          }

          /**
           * This getter and the three below it are read by ConnectionRunnable and passed unchanged
           * to Utility.retrieveGetString, for the first request and for the retry alike.
           */
          public boolean isAsync() {
             return isAsync;
          }

          public String getScheduled() {
             return scheduled;
          }

          public String getTimeZone() {
             return timezone;
          }

          public String getExtraHeader() {
             return extra;
          }

          /**
           * Fluent setter that only turns the flag on; no method here sets it back to false, so a
           * bean reused after this call stays asynchronous.
           */
          public ParametersIn withAsynchronousExecution() {
             isAsync = true;
             return this;
          }

          /**
           * Stores the schedule string as given, with no parsing or checking; it is forwarded as
           * the scheduled argument of the GET call.
           */
          public ParametersIn withScheduleCron(String scheduled) {
             this.scheduled = scheduled;
             return this;
           }
      
          public ParametersIn withTimeZone(String timezone) {
             this.timezone = timezone;
             return this;
          }
         
          public ParametersIn withExtra(String extra) {
             this.extra = extra;
             return this;
          }

          public String getResourceId() {
             return i_resourceId;
          }

          /**
           * Returns this so calls can be chained. A null id leaves the URL without a resource
           * segment; for example, id "42" makes the URL end in "info-executions/42".
           */
          public ParametersIn setResourceId(String value) {
             this.i_resourceId = value;
             return this;
          }
          
          /**
           * Defaults are false and null, meaning the option is not set; the GET helper receives
           * these values as they are.
           */
          private boolean isAsync = false;
          private String scheduled = null;
          private String timezone = null;
          private String extra = null;

          private String i_resourceId;
    }

    /**
     * Holds the parsed reply. ConnectionRunnable stores the message here before calling onWarning
     * or onSuccess, so the listener always receives it filled in.
     */
    public static class ParametersOut implements IServiceParametersOut
    {
       public SimplifiedMessage getMessage() 
       {
          return message;
       }

       public void setMessage(SimplifiedMessage value) 
       {
          this.message = value;
       }
  
       /**
        * Gson target for the JSON body: the fields type, authenticate, data, ticket and paging
        * match JSON keys by name. Response, message code and message text are read and written
        * through Bean.
        */
       static public class SimplifiedMessage extends Bean
       {
          public String getType() 
          {
             return type;
          }

          public void setType(String value) 
          {
             this.type = value;
          }

          public Authenticate getAuthenticate() 
          {
             return authenticate;
          }

          public void setAuthenticate(Authenticate value) 
          {
             this.authenticate = value;
          }

          public List<TaskExecution> getData() 
          {
             return data;
          }

          public void setData(List<TaskExecution> value) 
          {
             this.data = value;
          }

          public String getTicket() 
          {
              return ticket;
          }

          public void setTicket(String value) 
          {
             this.ticket = value;
          }

          public Paging getPaging() 
          {
              return paging;
          }

          public void setPaging(Paging value) 
          {
              this.paging = value;
          }

          private String type = null;
          private Authenticate authenticate = null;
          /**
           * For this service, data is a list of TaskExecution entries, and it stays null when the
           * JSON has no "data" key.
           */
          private List<TaskExecution> data = null;
          private String ticket = null;
          private Paging paging = null;
       }

       private SimplifiedMessage message = null;
    }

    /**
     * Static entry points. Each method sets the implementation class name on the factory obtained
     * from getInstance() right before calling create(), so that the factory builds the classes of
     * this interface.
     */
    public static class NewInstance
    {
       /**
        * Casts the bean built by the Service factory to ParametersIn, so it relies on
        * getParemetersInInstance producing that class.
        */
       public static ParametersIn getInputData()
       {
          return (ParametersIn)NewInstance.getInstance().getParemetersInInstance();
       }

       public static IService getInstance()
       {
          final IServiceFactory.ServiceFactory l_objServiceFactory = IServiceFactory.ServiceFactory.getInstance();

          l_objServiceFactory.setImplementationClassName(NewInstance.Service.class.getName());

          return(l_objServiceFactory.create());
       }

       public static class Service implements IService
       {
          /**
           * Holds the three arguments of Service.execute so that the same request logic can run
           * inline or as a task submitted to an executor.
           */
          public class ConnectionRunnable implements Runnable 
          {
             private GeoQAuthenticate auth = null;
             private IServiceParametersIn p_mapIn = null;
             private ICallbackListener listener = null;

             public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener) 
             {
                this.auth = auth;
                this.p_mapIn = p_mapIn;
                this.listener = listener;
             }

             /**
              * Entry point on the executor thread. Runnable.run cannot throw checked exceptions,
              * so anything execute throws is discarded here.
              */
             public void run() 
             {
                try 
                {
                   execute();
                } 
                catch (Exception e) {}
             }

             /**
              * Flow: create the output bean, build the URL, send the GET, parse the body, then
              * dispatch to the listener. Every path in the inner try ends in a return, so the
              * final onError below runs only when something fails before or outside those blocks.
              */
             public void execute() throws Exception 
             {
                IServiceParametersOutFactory.ServiceParametersOutFactory l_objServiceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                l_objServiceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName()); 
                IServiceParametersOut l_objParametersOut = l_objServiceParametersOutFactory.create();

                try 
                { 
                   // No separator is added between getURL() and "json/exec/", so the base URL must
                   // already end with one. For example, base "<base>/" with api "v1" gives
                   // "<base>/json/exec/v1/soa.api.scheduler.info-executions".
                   String l_strUrl = auth.getURL() + "json/exec/" + auth.getApi() + "/"  + Scheduler_InfoExecutionsService.SERVICE;

                   // This list stays empty here and is passed as the extras argument to both the
                   // first request and the retry.
                   ArrayList<Extra> l_arrExtra = new ArrayList<Extra>();

                   if(p_mapIn.getParametersNames() != null)
                   {
                      // The cast to ParametersIn assumes p_mapIn is this interface's bean. When
                      // the resource id is set, it becomes one more path segment.
                      if(((Scheduler_InfoExecutionsService.ParametersIn)p_mapIn).getResourceId() != null)
                      {
                         l_strUrl += "/" + ((Scheduler_InfoExecutionsService.ParametersIn) p_mapIn).getResourceId().toString();
                      }
                   }

                   Gson l_Gson = new Gson();

                   // The token is read from auth at the moment of the call, which lets the retry
                   // below pick up a token renewed by the re-login.
                   String l_strData = Utility.getInstance().retrieveGetString(l_strUrl, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), l_arrExtra);

                   // A null body is reported at once through onError with message text "ERROR" and
                   // no retry. The message code is whatever a fresh Bean holds.
                   if(l_strData == null)
                   {
                      Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage l_strSimplifiedMessage = new Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage();
  
                      l_strSimplifiedMessage.setMessage("ERROR");
   
                      ((Scheduler_InfoExecutionsService.ParametersOut)l_objParametersOut).setMessage(l_strSimplifiedMessage);    
                      
                      listener.onError(new Error(l_strSimplifiedMessage.getMessageCode(), l_strSimplifiedMessage.getMessage()));    
                        
                      return;                
                   }

                   try
                   {
                      // The parsed message is stored in the output bean before any dispatch, so a
                      // warning or success callback sees the server's data.
                      Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage l_strSimplifiedMessage = l_Gson.fromJson(l_strData, Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage.class);

                      ((Scheduler_InfoExecutionsService.ParametersOut)l_objParametersOut).setMessage(l_strSimplifiedMessage);                        
          
                      // Only an ERROR response with code "1006" and a non-null token leads to a
                      // re-login and retry; every other ERROR goes straight to onError with the
                      // server's code and text.
                      if("ERROR".equals(l_strSimplifiedMessage.getResponse()))
                      {
                         if("1006".equals(l_strSimplifiedMessage.getMessageCode()))
                         {
                            if(auth.getToken() != null)
                            {
                               // Log in again with the same user type and retry the request once
                               switch(auth.getUserType())
                               {
                                  // User types 1 to 4 choose application, user, device or
                                  // anonymous login. Any other value skips the login, and the
                                  // request is repeated with the current token.
                                  case 1:
                                  {
                                     auth.getLogin().loginAsApplication();
                                     break;
                                  }
                                  case 2:
                                  {
                                     auth.getLogin().loginAsUser();
                                     break;
                                  }
                                  case 3:
                                  {
                                     auth.getLogin().loginAsDevice();
                                     break;
                                  }
                                  case 4:
                                  {
                                     auth.getLogin().loginAsAnonymous();
                                     break;
                                  }
                               }

                               // The retry uses the same URL, options and extras, and takes its
                               // token from auth again, so it picks up the one set by the login
                               // above.
                               l_strData = Utility.getInstance().retrieveGetString(l_strUrl, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), l_arrExtra);

                               // A null body on the retry is reported with an ERROR text, like a
                               // null body on the first request.
                               if(l_strData != null)
                               {
                                  try
                                  {
                                     l_strSimplifiedMessage = l_Gson.fromJson(l_strData, Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage.class);

                                     ((Scheduler_InfoExecutionsService.ParametersOut)l_objParametersOut).setMessage(l_strSimplifiedMessage);                        
          
                                     // The retry result is dispatched like the first one, except
                                     // that code 1006 is not checked again, so the request is sent
                                     // at most twice.
                                     if("ERROR".equals(l_strSimplifiedMessage.getResponse()))
                                     {
                                        listener.onError(new Error(l_strSimplifiedMessage.getMessageCode(), l_strSimplifiedMessage.getMessage()));
                                     }  
                                     else
                                     if("WARNING".equals(l_strSimplifiedMessage.getResponse()))
                                     {
                                        listener.onWarning(l_objParametersOut);
                                     }
                                     else
                                     if("OK".equals(l_strSimplifiedMessage.getResponse()))
                                     {
                                        listener.onSuccess(l_objParametersOut);
                                     }
                                     return;
                                  }
                                  catch(Exception e)
                                  {
                                     // Covers a retry body that Gson cannot parse, or that parses
                                     // to null and then fails on getResponse; either way the
                                     // listener gets an ERROR message.
                                     l_strSimplifiedMessage = new Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage();

                                     l_strSimplifiedMessage.setMessage("ERROR");
                                
                                     ((Scheduler_InfoExecutionsService.ParametersOut)l_objParametersOut).setMessage(l_strSimplifiedMessage);  
                                          
                                     listener.onError(new Error(l_strSimplifiedMessage.getMessageCode(), l_strSimplifiedMessage.getMessage()));   
                                     
                                     return;                                      
                                  }
                               }
                               else
                               {
                                  l_strSimplifiedMessage = new Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage();

                                  l_strSimplifiedMessage.setMessage("ERROR");

                                  ((Scheduler_InfoExecutionsService.ParametersOut)l_objParametersOut).setMessage(l_strSimplifiedMessage);

                                  listener.onError(new Error(l_strSimplifiedMessage.getMessageCode(), l_strSimplifiedMessage.getMessage()));
                               }
                            }
                            else
                            {
                               // A 1006 error without a token cannot be renewed, so the server's
                               // error is passed on as it is.
                               listener.onError(new Error(l_strSimplifiedMessage.getMessageCode(), l_strSimplifiedMessage.getMessage()));
                            }
                         }
                         else
                         {
                            listener.onError(new Error(l_strSimplifiedMessage.getMessageCode(), l_strSimplifiedMessage.getMessage()));
                         }
                      }
                      else
                      if("WARNING".equals(l_strSimplifiedMessage.getResponse()))
                      {
                         // A WARNING passes the whole output bean, not just an error, so the
                         // listener can still read the data.
                         listener.onWarning(l_objParametersOut);
                      }
                      else
                      if("OK".equals(l_strSimplifiedMessage.getResponse()))
                      {
                         listener.onSuccess(l_objParametersOut);
                      }
                      // A response other than ERROR, WARNING or OK, or a null one, reaches this
                      // return without any listener call.
                      return;
                   }
                   catch(Exception e)
                   {
                      // Covers a first body that fails to parse, or parses to null and then throws
                      // on getResponse. An exception thrown inside a listener callback above also
                      // lands here.
                      Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage l_strSimplifiedMessage = new Scheduler_InfoExecutionsService.ParametersOut.SimplifiedMessage();

                      l_strSimplifiedMessage.setMessage("ERROR");
                 
                      ((Scheduler_InfoExecutionsService.ParametersOut)l_objParametersOut).setMessage(l_strSimplifiedMessage);    

                      listener.onError(new Error(l_strSimplifiedMessage.getMessageCode(), l_strSimplifiedMessage.getMessage())); 
                        
                      return;                
                   }
                } 
                catch (Exception e) {}
                // Reached only when an exception escapes the inner blocks.
                listener.onError(new Error("-1", "Connection error"));
             }
          }

          /**
           * Sets the input class name on the factory before create(); NewInstance.getInputData
           * casts the result to ParametersIn.
           */
          public IServiceParametersIn getParemetersInInstance()
          {
             IServiceParametersInFactory.ServiceParametersInFactory  l_objServiceParametersInFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();

             l_objServiceParametersInFactory.setImplementationClassName(ParametersIn.class.getName());

             return(l_objServiceParametersInFactory.create());
          }

          /**
           * Builds an empty ParametersOut the same way ConnectionRunnable.execute does; the
           * request path does not use this method.
           */
          public IServiceParametersOut getParemetersOutInstance()
          {
             IServiceParametersOutFactory.ServiceParametersOutFactory l_objServiceParametersOutFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();

             l_objServiceParametersOutFactory.setImplementationClassName(ParametersOut.class.getName());

             return(l_objServiceParametersOutFactory.create());
          }

          /**
           * An AsyncCallbackListener makes the request run on another thread, and execute returns
           * right away; any other listener runs it on the caller's thread before returning.
           */
          public void execute(final GeoQAuthenticate auth, final IServiceParametersIn p_mapIn, final ICallbackListener listener) 
          {
             try 
             {
                ConnectionRunnable l_objMyRunnable = new ConnectionRunnable(auth, p_mapIn, listener);
              
                if(listener instanceof AsyncCallbackListener) 
                {
                   // A new one-thread pool is made for each call. shutdown() right after submit
                   // lets the queued task finish but accepts no new tasks, so the pool's thread
                   // ends once the request is done.
                   ExecutorService executor = Executors.newFixedThreadPool(1);

                   executor.submit(l_objMyRunnable);

                   executor.shutdown();
                } 
                else l_objMyRunnable.execute();
             } 
             catch (Exception e) 
             {
                // Reached when building the runnable, submitting it, or running it inline throws;
                // the listener then gets code "-1".
                listener.onError(new Error("-1", "Connection error"));
             }
          }
       }
    }
}
