/*
 * Asks the remote service soa.api.voilapp.geotarget-info about a longitude and latitude pair and
 * delivers the parsed GeoTarget reply to a callback listener. Callers fill a ParametersIn obtained
 * from NewInstance.getInputData() and call its execute, which runs a Service built by the service
 * factory. Service runs a ConnectionRunnable on a new one-thread executor for an
 * AsyncCallbackListener, or in the calling thread for any other listener. The runnable sends a GET
 * through Utility, parses the JSON with Gson into ParametersOut.SimplifiedMessage and calls
 * onSuccess, onWarning or onError by the response field. For error code 1006 it logs in again and
 * retries once.
 */
package soa.api.voilapp;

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
import soa.api.common.GeoTarget;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
* Regresa información del GeoTarget.
*/
public interface Voilapp_GeoTargetInfoService {

    /**
     * Identifier appended as the final path segment of the URL that ConnectionRunnable.execute
     * builds.
     */
    public static final String SERVICE = "soa.api.voilapp.geotarget-info";

    /**
     * Passed to onSuccess and onWarning. execute sets its message before every callback, using
     * either the parsed reply or a placeholder built after a failure.
     */
    public static class ParametersOut implements IServiceParametersOut{

        private SimplifiedMessage message = null;

        public SimplifiedMessage getMessage() {
            return message;
        }

        public void setMessage(SimplifiedMessage message) {
            this.message = message;
        }

        /**
         * Gson fills these fields from the JSON keys of the same names. The response, message code
         * and text that execute tests are read through Bean. data holds a single GeoTarget rather
         * than a list.
         */
        public static class SimplifiedMessage extends Bean{

            private String type = null;
            private Authenticate authenticate = null;
            private GeoTarget data = null;
            private String ticket = null;
            private Paging paging = null;

            public String getType(){
                return this.type;
            }
            public void setType(String value){
                this.type = value;
            }
            public Authenticate getAuthenticate(){
                return this.authenticate;
            }
            public void setAuthenticate(Authenticate value){
                this.authenticate = value;
            }
            public GeoTarget getData(){
                return this.data;
            }
            public void setData(GeoTarget value){
                this.data = value;
            }
            public String getTicket(){
                return this.ticket;
            }
            public void setTicket(String value){
                this.ticket = value;
            }
            public Paging getPaging(){
                return this.paging;
            }
            public void setPaging(Paging value){
                this.paging = value;
            }
        }
    }

    public static class ParametersIn implements IServiceParametersIn{

        /**
         * Static map filled once below and shared by every instance.
         * getParameterType("i_latitude") returns "java.lang.String", and a name not listed returns
         * null.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        
        /**
         * Options set through the with... methods and forwarded as they are to
         * Utility.retrieveGetString. The thread used is chosen from the listener type in
         * Service.execute, not from isAsync.
         */
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;

        static{
            m_hmTypes.put("i_longitude", "java.lang.String");
            m_hmTypes.put("i_latitude", "java.lang.String");
        }

        /**
         * Runs a fresh Service with this object. With a listener that is not an
         * AsyncCallbackListener, the result callback has fired by the time this returns.
         */
        public void execute(GeoQAuthenticate auth, ICallbackListener listener){
            NewInstance.getInstance().execute(auth, this, listener);
        }
        
        @Override
        public String getParameterType(String name){
          return m_hmTypes != null ? m_hmTypes.get(name) : null;
        }

        @Override
        public String [] getParametersNames(){        
          return new String[]{"i_longitude", "i_latitude"};
        }

        @Override
        public String [] getParametersTypes(){        
          // Two entries despite the trailing comma, matching the order of getParametersNames.
          return new String[]{"java.lang.String", "java.lang.String",};
        }

        /**
        * Indica que el servicio debe ejecutarse de forma asincrona.
        */
        public ParametersIn withAsynchronousExecution(){
          isAsync = true;
          return this;
        }
        
        /**
        * Indica que el servicio debe ser agendado para correrse a futuro.
        * @param cron Utilizado para determinar cuando se debe ejecutar el trabajo.
        */
        public ParametersIn withScheduleCron(String cron){
          scheduled = cron;
          return this;
        }

        /**
        * Agrega zona horaria al servicio.
        * @param timezone Indica la zona horaria (por lo general la ciudad).
        */
        public ParametersIn withTimeZone(String timezone){
          this.timezone = timezone;
          return this;
        }

        /**
        * Agrega información extra al servicio.
        * @param extra Información adicional que se puede agregar.
        */
        public ParametersIn withExtra(String extra){
          this.extra = extra;
          return this;
        }
        
        @Override
        public boolean isAsync(){
          return isAsync;
        }

        @Override
        public String getScheduled(){
          return scheduled;
        }

        @Override
        public String getTimeZone(){
          return timezone;
        }

        @Override
        public String getExtraHeader(){
          return extra;
        }
        
        //Propieades Get y Set
        private String i_longitude = null;
        public String getLongitude(){
            return i_longitude;
        }
        /**
         * Chainable, e.g. getInputData().setLongitude(x).setLatitude(y).execute(auth, listener).
         * Values go out as given, as strings. A null leaves longitude out of the query.
         */
        public ParametersIn setLongitude(String value){
            i_longitude = value;
            return this;
        }

        private String i_latitude = null;
        public String getLatitude(){
            return i_latitude;
        }
        public ParametersIn setLatitude(String value){
            i_latitude = value;
            return this;
        }

    }

    /**
     * Caller entry points: a new parameter object, or the service that executes it.
     */
    public static class NewInstance {
        public static ParametersIn getInputData(){
            // The Service is built just to reach its input factory; the cast is valid because that
            // factory is told to create this file's ParametersIn.
            return (ParametersIn)NewInstance.getInstance().getParemetersInInstance();
        }
        
        public static IService getInstance(){

            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            // Setting the class name immediately before create makes the factory returned by
            // getInstance produce this file's Service.
            factory.setImplementationClassName(Service.class.getName());

            return factory.create();

        }

        public static class Service implements IService{

            /**
             * An AsyncCallbackListener gets a new single-thread executor; shutdown after submit
             * lets the one task complete. Other listeners run the request on the current thread.
             * Only failures in this thread reach the catch, for example the output factory failing
             * when running synchronously, and they become code -1.
             */
            @Override
            public void execute(GeoQAuthenticate auth, IServiceParametersIn params, ICallbackListener listener){
                try{

                    ConnectionRunnable runnable = new ConnectionRunnable(auth, params, listener); 
                    if(listener instanceof AsyncCallbackListener){
                      ExecutorService executor = Executors.newFixedThreadPool(1);
                      executor.submit(runnable);
                      executor.shutdown();
                    }
                    else{
                      runnable.execute(); 
                    }

                }
                catch(Exception e){

                  listener.onError(new com.pelmerex.Error("-1", "Connection error"));

                }
            }

            /**
             * Bundles one call's authentication, parameters and listener so the request runs the
             * same way on the caller's thread or on an executor thread.
             */
            public class ConnectionRunnable implements Runnable {

              private GeoQAuthenticate auth = null;
              private IServiceParametersIn params = null;
              private ICallbackListener listener = null;

              public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn params, ICallbackListener listener){

                this.auth = auth;
                this.params = params;
                this.listener = listener;

              }

              /**
               * Called by the executor. Failures execute handles itself are already reported; any
               * exception that still escapes is dropped here without a callback.
               */
              @Override
              public void run() {
                try{
                  execute();
                }
                catch(Exception e){}
              }
              
              /**
               * Performs the GET and every listener callback. The output object is created before
               * the try, so a failure there is thrown to the caller rather than turned into
               * onError.
               */
              public void execute() throws Exception{

                ParametersOut out;
                    IServiceParametersOutFactory.ServiceParametersOutFactory factoryOut = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    factoryOut.setImplementationClassName(ParametersOut.class.getName());
                    out = (ParametersOut)factoryOut.create();

                ParametersOut.SimplifiedMessage message = null;
                String url = null;
                String jsonResponse = null;
                Gson gson = null;
                
                try{

                      // auth.getURL() must already end with a separator: base B and api A produce
                      // B + "json/exec/A/soa.api.voilapp.geotarget-info".
                      url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Voilapp_GeoTargetInfoService.SERVICE;

                      //Se enlistan las propiedarades, todas son enviadas como String
                      ArrayList<Extra> listOfParams = new ArrayList<Extra>();

                      // A parameter object of another type fails the cast, and the outer catch
                      // turns that into code -1. Each non-null field is sent without its i_
                      // prefix, so i_longitude goes out as longitude; nulls are skipped. The
                      // String class-name test holds for any non-null value, since String is
                      // final.
                      if(params.getParametersNames() != null){
                        if(((Voilapp_GeoTargetInfoService.ParametersIn)params).getLongitude() != null && ((Voilapp_GeoTargetInfoService.ParametersIn)params).getLongitude().getClass().getName().equals("java.lang.String")){
                          listOfParams.add(new Extra("longitude", ((Voilapp_GeoTargetInfoService.ParametersIn)params).getLongitude().toString()));
                        }

                        if(((Voilapp_GeoTargetInfoService.ParametersIn)params).getLatitude() != null && ((Voilapp_GeoTargetInfoService.ParametersIn)params).getLatitude().getClass().getName().equals("java.lang.String")){
                          listOfParams.add(new Extra("latitude", ((Voilapp_GeoTargetInfoService.ParametersIn)params).getLatitude().toString()));
                        }

                      }

                      gson = new Gson();
                      // GET with the current token and the scheduling options. A null result is
                      // handled below; an exception goes to the outer catch as code -1.
                      jsonResponse = Utility.getInstance().retrieveGetString(url, auth.getToken(), params.isAsync(), params.getScheduled(), params.getTimeZone(), params.getExtraHeader(), listOfParams);

                      if(jsonResponse != null){
                        try{

                            // If parsing fails or returns null, the exception from reading the
                            // message lands in the catch below and yields onError. So does an
                            // exception thrown from inside onSuccess or onWarning.
                            message = gson.fromJson(jsonResponse, ParametersOut.SimplifiedMessage.class);
                            out.setMessage(message);

                            // ERROR with code 1006 and a non-null token leads to one re-login and
                            // one retry. Other error codes, or a null token, go straight to
                            // onError.
                            if("ERROR".equals(message.getResponse())){

                              //En caso de que regreseun error 1006, se debe volver a ejecutar con el Authentication "Callback"
                              if("1006".equals(message.getMessageCode()) && auth.getToken() != null){

                                // Types 1 through 4 select the login call. Other values log in
                                // with nothing but still retry with the current token.
                                switch(auth.getUserType()){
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

                                // Single retry that reads the token again after the login. Its
                                // result is dispatched as is; a second 1006 is reported as an
                                // error, not retried.
                                jsonResponse = Utility.getInstance().retrieveGetString(url, auth.getToken(), params.isAsync(), params.getScheduled(), params.getTimeZone(), params.getExtraHeader(), listOfParams);

                                if(jsonResponse != null){
                                  try{
                                    message = gson.fromJson(jsonResponse, ParametersOut.SimplifiedMessage.class);
                                    out.setMessage(message);

                                    if("ERROR".equals(message.getResponse())){
                                      listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));

                                    }
                                    else if("WARNING".equals(message.getResponse())){
                                      listener.onWarning(out);
                                    }

                                    else if("OK".equals(message.getResponse())){
                                      listener.onSuccess(out);

                                    }
                                  }
                                  catch(Exception e){

                                    // A placeholder message takes the place of the failed one, and
                                    // its own code and text, not server values, go to onError.
                                    message = new ParametersOut.SimplifiedMessage();
                                    message.setMessage("ERROR");
                                    out.setMessage(message);

                                    listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));

                                  }
                                  
                                }
                                else{
                                  message = new ParametersOut.SimplifiedMessage();
                                  message.setMessage("ERROR");
                                  out.setMessage(message);

                                  listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                }
                                
                              }

                              //En caso de que el error sea otro se regresa error de manera normal
                              else{
                                listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                              }
                            }

                            else if("WARNING".equals(message.getResponse())){
                              // WARNING passes the full result like OK. A response outside ERROR,
                              // WARNING and OK produces no callback.
                              listener.onWarning(out);
                            }

                            else if("OK".equals(message.getResponse())){
                              listener.onSuccess(out);
                            }

                        }
                        catch(Exception e){

                          message = new ParametersOut.SimplifiedMessage();
                          message.setMessage("ERROR");
                          out.setMessage(message);

                          listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));

                        }
                      }

                      else{

                        // A null reply is treated like a parse failure: placeholder message, then
                        // onError.
                        message = new ParametersOut.SimplifiedMessage();
                        message.setMessage("ERROR");
                        out.setMessage(message);

                        listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));

                      }

                    }
                    catch(Exception e){
                      
                      // Failures before parsing, such as building the URL or the request itself,
                      // become code -1 with a fixed text; the original exception is not passed on.
                      listener.onError(new com.pelmerex.Error("-1", "Connection error"));

                    }
              }
            }
            
          /**
           * Configures the input factory for this file's ParametersIn, which is what makes the
           * cast in getInputData valid.
           */
          @Override
          public IServiceParametersIn getParemetersInInstance(){
            IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
            factory.setImplementationClassName(ParametersIn.class.getName());
            return factory.create();
          }

          /**
           * Output counterpart. execute builds its ParametersOut with the same factory steps
           * inline instead of calling this method.
           */
          @Override
          public IServiceParametersOut getParemetersOutInstance(){
            IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
            factory.setImplementationClassName(ParametersOut.class.getName());
            return factory.create();
          }
        }
    }    
}
