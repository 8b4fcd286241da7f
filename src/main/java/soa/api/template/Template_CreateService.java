/*
 * Builds and sends a template-create request together with optional files. ParametersIn collects
 * four optional string fields plus async, cron schedule, time zone and extra-header options, and
 * its execute overloads hand that input to the IUploadService from NewInstance, with no file, one
 * file or a file list. Service wraps each call in a ConnectionRunnable, which runs on a one-thread
 * executor when the listener is an AsyncCallbackListener and on the caller's thread otherwise.
 * ConnectionRunnable posts to the service's upload path, parses the JSON reply with Gson into
 * ParametersOut.SimplifiedMessage and reports it through onError, onWarning or onSuccess. A 1006
 * error while a token is present triggers one re-login on the shared GeoQAuthenticate and one
 * repeat of the same post.
 */
package soa.api.template;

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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/* ########## Service Declaration ########## */
public interface Template_CreateService{
  /**
  * The Template_CreateService SERVICE refers to the Template_CreateService API operation wich allow the client application to perform the functionality or service described.
  */
  public static final String SERVICE = "soa.api.template.create";

  /* ########## Service Parameters In Implementation ########## */
  public class ParametersIn implements IServiceParametersIn{

    //Contructor
    public ParametersIn(){}

    //Service parameters definition.
    private boolean isAsync= false;
    /**
     * These four options are not service parameters: they are absent from m_hmTypes and
     * getParametersNames, and they go to retrievePostString as separate arguments rather than as
     * Extra entries.
     */
    private String scheduled = null;
    private String timezone = null;
    private String extra = null;
    /**
     * The i_ fields are the service parameters; the runnable sends each non-null one as an Extra
     * whose name drops the prefix, so i_subType goes out as subType.
     */
    private String i_description = null;
    private String i_subType = null;
    private String i_name = null;
    private String i_type = null;

    /**
    * Contains the service parameters name and their associated type
    */
    private static java.util.HashMap<String, String> m_hmTypes;
    /**
     * Filled once at class load with only the four i_ keys, so getParameterType returns null for
     * any other key, including scheduled or timezone.
     */
    static
    {
      m_hmTypes = new java.util.HashMap<String, String>();
      m_hmTypes.put("i_description", "java.lang.String");
      m_hmTypes.put("i_subType", "java.lang.String");
      m_hmTypes.put("i_name", "java.lang.String");
      m_hmTypes.put("i_type", "java.lang.String");
    }

    //Executor functionality
    public void execute(GeoQAuthenticate auth, ICallbackListener listener){
      // Resolves a new IUploadService through the factory on every call; whether this call blocks
      // depends on the listener type, not on isAsync.
      Template_CreateService.NewInstance.getInstance().execute(auth, this, listener);
    }

    //Implicit method for receive a external java.io.File Object
    public void execute(GeoQAuthenticate auth, File file, ICallbackListener listener){
      // A null file is allowed; Service then hands the runnable a null file list.
      Template_CreateService.NewInstance.getInstance().execute(auth, this, file, listener);
    }

    //Implicit method for receive a external java.io.File List Object.
    public void execute(GeoQAuthenticate auth, List files, ICallbackListener listener){
      // The list is passed on as given, and a null list reaches the runnable unchanged.
      Template_CreateService.NewInstance.getInstance().execute(auth, this, files, listener);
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
      // The order matches getParametersTypes index by index; the runnable only checks that this
      // array is non-null before reading the fields.
      return new String[]{"i_description", "i_subType", "i_name", "i_type"};
    }

    /**
    * Returns the all the service parameters types
    */
    public String[] getParametersTypes()
    {
      return new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"};
    }

    //Asynchronous execution flag setter
    public ParametersIn withAsynchronousExecution(){
      // Only sets the flag forwarded to retrievePostString; client-side threading is chosen from
      // the listener type in Service.execute.
      this.isAsync = true;
      return this;
    }

    //SchedulerCRON setter.
    public ParametersIn withScheduleCron(String cron){
      // The value is forwarded unchanged as the schedule argument, with no syntax check here.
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

    public String getDescription(){
      return this.i_description;
    }
  
    public ParametersIn setDescription(String description){
      this.i_description = description;
      return this;
    }
  
    public String getSubType(){
      return this.i_subType;
    }
  
    public ParametersIn setSubType(String subtype){
      this.i_subType = subtype;
      return this;
    }
  
    public String getName(){
      return this.i_name;
    }
  
    public ParametersIn setName(String name){
      this.i_name = name;
      return this;
    }
  
    public String getType(){
      return this.i_type;
    }
  
    public ParametersIn setType(String type){
      this.i_type = type;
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
      // Null until the runnable sets it; after a finished run it holds the last parsed reply or,
      // after an empty or unparsable reply, a locally built message whose text is ERROR.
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

      /**
       * Gson fills these fields by name from the JSON reply; the response, message code and
       * message text that the runnable reads come through getters inherited from Bean.
       */
      private String type = null;
      private Authenticate authenticate = null;
      private Template data = null;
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
      public Template getData(){
        return this.data;
      }
      //Property setter.
      public void setData(final Template data){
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
      // The cast holds because getParemetersInInstance names this file's ParametersIn as the class
      // for the factory to create.
      return (ParametersIn) Template_CreateService.NewInstance.getInstance().getParemetersInInstance();
    }

    /**
    * Creates the service implementation through the upload service factory.
    * @return IUploadService IUploadService implementation.
    **/
    public static IUploadService getInstance()
    {
      //Way to get the implementation instance.
      final IUploadServiceFactory.ServiceFactory requestFactory = IUploadServiceFactory.ServiceFactory.getInstance();
      // The shared factory instance is given this class name on each call, so the setter must run
      // before create() to get this service rather than another one.
      requestFactory.setImplementationClassName(Template_CreateService.NewInstance.Service.class.getName());
      return requestFactory.create();
    }

    public static class Service implements IUploadService{


      // implement the implicit interface method
      public void execute(GeoQAuthenticate auth,IServiceParametersIn in, File file, ICallbackListener listener){
        try{
          // files stays null when no file is given and is handed to the runnable that way.
          List files = null;
          if(file!=null){
            files = new ArrayList(1);
            files.add(file);
          }
          ConnectionRunnable connectionRunnable = new ConnectionRunnable(auth, in, files, listener);
          // Async listeners get a new one-thread pool per call; shutdown right after submit still
          // lets the queued task run but accepts no more work, so execute returns at once.
          if(listener instanceof AsyncCallbackListener){
            ExecutorService service = Executors.newFixedThreadPool(1);
            service.submit(connectionRunnable);
            service.shutdown();
          }else{
            // On the synchronous path the request and every listener callback run on the caller's
            // thread before execute returns.
            connectionRunnable.execute();
          }
        }catch(Exception e){
          // Reached only for exceptions thrown on the caller's thread; on the async path,
          // exceptions inside the worker reach ConnectionRunnable.run instead.
          listener.onError(new com.pelmerex.Error("-1", "Connection error"));
        }
      }

      /**
       * Same dispatch as the single-file overload, with the list passed through as given.
       */
      public void execute(GeoQAuthenticate auth,IServiceParametersIn in, List<File> files, ICallbackListener listener){
        try{
          ConnectionRunnable connectionRunnable = new ConnectionRunnable(auth, in, files, listener);
          if(listener instanceof AsyncCallbackListener){
            ExecutorService service = Executors.newFixedThreadPool(1);
            service.submit(connectionRunnable);
            service.shutdown();
          }else{
            connectionRunnable.execute();
          }
        }catch(Exception e){
          listener.onError(new com.pelmerex.Error("-1", "Connection error"));
        }
      }

      // implement the implicit interface method
      public void execute(GeoQAuthenticate auth, IServiceParametersIn in, ICallbackListener listener){
        try{
          // The runnable receives null for its file list.
          ConnectionRunnable connectionRunnable = new ConnectionRunnable(auth, in, null, listener);
          if(listener instanceof AsyncCallbackListener){
            ExecutorService service = Executors.newFixedThreadPool(1);
            service.submit(connectionRunnable);
            service.shutdown();
          }else{
            connectionRunnable.execute();
          }
        }catch(Exception e){
          listener.onError(new com.pelmerex.Error("-1", "Connection error"));
        }
      }

      /**
       * Carries one request's inputs from Service.execute to whichever thread runs it; a new
       * instance is made per call, so requests share only the GeoQAuthenticate object passed in.
       */
      public class ConnectionRunnable implements Runnable{
        private GeoQAuthenticate auth= null;
        private IServiceParametersIn p_mapIn = null;
        private ICallbackListener listener = null;
        private List<File> files = null;

        public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn in, List<File> files, ICallbackListener listener){
          this.auth= auth;
          this.p_mapIn = in;
          this.listener= listener;
          this.files = files;
        }

        /**
         * Entry point on the executor thread; an exception that escapes execute, such as one from
         * the output factory before its try, stops here and no callback is made for it.
         */
        public void run(){
          try{
            execute();
          }catch(Exception e){
          }
        }

        public void execute() throws Exception{
          IServiceParametersOutFactory.ServiceParametersOutFactory outInstanceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
          outInstanceFactory.setImplementationClassName(Template_CreateService.ParametersOut.class.getName());
          
          // The output holder is created first so every branch below can attach a message to it
          // before calling the listener.
          ParametersOut p_mapOut = (ParametersOut) outInstanceFactory.create();
          try{
            // With getURL() returning U and getApi() returning A, the path is U followed by
            // json/exec/A/soa.api.template.create/upload; no slash is inserted between U and json.
            String apiURL = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Template_CreateService.SERVICE + "/" + "upload";

            List<Extra> extraList = new ArrayList<Extra>();

            // The cast assumes this file's ParametersIn; any other IServiceParametersIn
            // implementation throws ClassCastException, which the outer catch reports as
            // Connection error.
            if(p_mapIn != null && p_mapIn.getParametersNames() != null){
              // The class-name test passes for every non-null String, so the null check alone
              // decides; an empty string is still sent.
              if(((ParametersIn)p_mapIn).getDescription()!=null && ((ParametersIn)p_mapIn).getDescription().getClass().getName().equals("java.lang.String")){
                extraList.add(new Extra("description", ((ParametersIn)p_mapIn).getDescription().toString()));
              }
              if(((ParametersIn)p_mapIn).getSubType()!=null && ((ParametersIn)p_mapIn).getSubType().getClass().getName().equals("java.lang.String")){
                extraList.add(new Extra("subType", ((ParametersIn)p_mapIn).getSubType().toString()));
              }
              if(((ParametersIn)p_mapIn).getName()!=null && ((ParametersIn)p_mapIn).getName().getClass().getName().equals("java.lang.String")){
                extraList.add(new Extra("name", ((ParametersIn)p_mapIn).getName().toString()));
              }
              if(((ParametersIn)p_mapIn).getType()!=null && ((ParametersIn)p_mapIn).getType().getClass().getName().equals("java.lang.String")){
                extraList.add(new Extra("type", ((ParametersIn)p_mapIn).getType().toString()));
              }
            }

            Gson gson = new Gson();

            // If p_mapIn is null, these calls throw and the outer catch reports Connection error.
            final String encrypted = Utility.getInstance().retrievePostString(apiURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraList, files);

            if (encrypted != null){
              try{
                // A reply that does not parse into this shape throws into the catch below, which
                // also catches any exception thrown by a listener callback inside this try.
                ParametersOut.SimplifiedMessage message = gson.fromJson(encrypted, ParametersOut.SimplifiedMessage.class);
                p_mapOut.setMessage(message);
                if("ERROR".equals(message.getResponse())){
                  // Code 1006: log in again with the same user type and retry once
                  if("1006".equals(message.getMessageCode()) &&  auth.getToken() != null){
                    // A user type other than 1 to 4 skips the login, and the retry still runs with
                    // the current token.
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
                    
                    // The retry reuses the same URL, extras and files and reads the token again,
                    // so it uses any token the login call replaced.
                    final String recoveryencrypted = Utility.getInstance().retrievePostString(apiURL, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extraList, files);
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
                        // Calls the string setter inherited from Bean on the message object, not
                        // ParametersOut.setMessage; the code passed to onError is whatever Bean
                        // holds when none was parsed.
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
                    // The return keeps the original 1006 error from also reaching the listener. If
                    // the retry response is null, it is reported to the listener as an error.
                    return;
                  }
                  // Any other ERROR reply ends here without a retry, including 1006 when the token
                  // is null.
                  listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                }else if("WARNING".equals(message.getResponse())){
                  listener.onWarning(p_mapOut);
                }else if("OK".equals(message.getResponse())){
                  // A response other than ERROR, WARNING or OK, including null, falls through
                  // without any callback.
                  listener.onSuccess(p_mapOut);
                }
              }catch(Exception e){
                ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                message.setMessage("ERROR");
                p_mapOut.setMessage(message);
                listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
              } 
            }else{
              // A null reply from retrievePostString is reported the same way as a parse failure.
              ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
              message.setMessage("ERROR");
              p_mapOut.setMessage(message);
              listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
            }
          }catch(Exception ex){
            // Catches failures around building and sending the first request, such as a failed
            // cast or a null input.
            listener.onError(new com.pelmerex.Error("-1", "Connection error"));
          }
        }
      }

      /**
       * Builds a blank ParametersIn through the shared input factory; getInputData depends on this
       * class name for its cast.
       */
      public IServiceParametersIn getParemetersInInstance(){
        IServiceParametersInFactory.ServiceParametersInFactory requestFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
        requestFactory.setImplementationClassName(ParametersIn.class.getName());
        return requestFactory.create();
      }

      /**
       * Mirrors the output factory setup in ConnectionRunnable.execute, naming ParametersOut as
       * the class to create.
       */
      public IServiceParametersOut getParemetersOutInstance(){
        IServiceParametersOutFactory.ServiceParametersOutFactory requestFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
        requestFactory.setImplementationClassName(ParametersOut.class.getName());
        return requestFactory.create();
      }
    }
  }
}
