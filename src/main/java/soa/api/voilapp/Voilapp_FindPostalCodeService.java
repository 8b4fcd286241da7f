/*
 * Calls the remote service soa.api.voilapp.find-postal-code with a postal code and a country code,
 * and hands the parsed reply to a callback listener. Callers get a ParametersIn from
 * NewInstance.getInputData(), fill it with the chaining setters and call its execute, which gets a
 * Service from the service factory. Service wraps the call in a ConnectionRunnable. The runnable
 * runs on a new one-thread executor when the listener is an AsyncCallbackListener, and in the
 * calling thread otherwise. The runnable builds the URL and query parameters, fetches JSON through
 * Utility and parses it with Gson into ParametersOut.SimplifiedMessage. It picks onSuccess,
 * onWarning or onError from the response field, and logs in again and retries once when the server
 * answers with code 1006.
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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.place.Place;

/**
* Encuentra las posibles direcciones en base al CP y el país.
*/
public interface Voilapp_FindPostalCodeService {

    /**
     * Service identifier that ConnectionRunnable.execute appends as the last path segment of the
     * request URL.
     */
    public static final String SERVICE = "soa.api.voilapp.find-postal-code";

    /**
     * Result wrapper given to onSuccess and onWarning. Before any callback, execute sets its
     * message either to the parsed reply or to a locally built placeholder.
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
         * Gson target for the JSON reply: its own fields are filled from the JSON keys type,
         * authenticate, data, ticket and paging. The response, message code and message text that
         * execute reads come from Bean. Here data is a List of Place, so one reply can carry
         * several entries.
         */
        public static class SimplifiedMessage extends Bean{

            private String type = null;
            private Authenticate authenticate = null;
            private List<Place> data = null;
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
            public List<Place> getData(){
                return this.data;
            }
            public void setData(List<Place> value){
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
         * Shared by all instances and filled once by the static block below. It maps each field
         * name with its i_ prefix to a Java type, so getParameterType("i_postalCode") gives
         * "java.lang.String" and any name not listed gives null.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        
        /**
         * Request options set by the with... methods and passed unchanged to
         * Utility.retrieveGetString. isAsync does not choose the thread: Service.execute decides
         * that from the listener type.
         */
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;

        static{
            m_hmTypes.put("i_postalCode", "java.lang.String");
            m_hmTypes.put("i_countryCode", "java.lang.String");
        }

        /**
         * Fetches a new Service and runs it with this object as its parameters. With a listener
         * that is not an AsyncCallbackListener, the result callback fires before this method
         * returns.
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
          return new String[]{"i_postalCode", "i_countryCode"};
        }

        @Override
        public String [] getParametersTypes(){        
          // The trailing comma is legal Java and still yields two entries, in the same order as
          // getParametersNames.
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
        private String i_postalCode = null;
        public String getPostalCode(){
            return i_postalCode;
        }
        /**
         * Returns this so calls chain, e.g.
         * getInputData().setPostalCode(p).setCountryCode(c).execute(auth, listener). A null value
         * leaves postalCode out of the request.
         */
        public ParametersIn setPostalCode(String value){
            i_postalCode = value;
            return this;
        }

        private String i_countryCode = null;
        public String getCountryCode(){
            return i_countryCode;
        }
        public ParametersIn setCountryCode(String value){
            i_countryCode = value;
            return this;
        }

    }

    /**
     * Entry points for callers: getInputData for a fresh parameter object, and getInstance for the
     * service that runs it.
     */
    public static class NewInstance {
        public static ParametersIn getInputData(){
            // Builds a Service only to reach its input factory. The cast holds because
            // getParemetersInInstance names this file's ParametersIn as the class to create.
            return (ParametersIn)NewInstance.getInstance().getParemetersInInstance();
        }
        
        public static IService getInstance(){

            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            // The class name is set right before create, so the factory returned by getInstance
            // builds this file's Service.
            factory.setImplementationClassName(Service.class.getName());

            return factory.create();

        }

        public static class Service implements IService{

            /**
             * Chooses the thread. An AsyncCallbackListener gets a new one-thread executor, and
             * shutdown after submit lets the queued task finish while refusing more. Any other
             * listener runs the call here. This catch sees only failures in the current thread,
             * such as the output factory failing on the synchronous path, and reports them as code
             * -1.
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
             * Holds the authentication, parameters and listener of one call, so the same request
             * can run on the caller's thread or on an executor thread.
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
               * Executor entry point. execute already reports its own handled failures to the
               * listener; anything that still escapes is discarded here rather than reported.
               */
              @Override
              public void run() {
                try{
                  execute();
                }
                catch(Exception e){}
              }
              
              /**
               * Makes the request and every listener callback. The output object is created first
               * and outside the try, so a failure there propagates to the caller instead of
               * producing onError.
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

                      // No separator is added after auth.getURL(), so the base must end with one:
                      // base B and api A give B + "json/exec/A/soa.api.voilapp.find-postal-code".
                      url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Voilapp_FindPostalCodeService.SERVICE;

                      //Se enlistan las propiedarades, todas son enviadas como String
                      ArrayList<Extra> listOfParams = new ArrayList<Extra>();

                      // The cast throws ClassCastException for any other parameter type, and the
                      // outer catch reports that as code -1. Names are sent without the i_ prefix,
                      // e.g. i_postalCode travels as postalCode. A null field is left out, and
                      // because String is final, the class-name test passes for every non-null
                      // value.
                      if(params.getParametersNames() != null){
                        if(((Voilapp_FindPostalCodeService.ParametersIn)params).getPostalCode() != null && ((Voilapp_FindPostalCodeService.ParametersIn)params).getPostalCode().getClass().getName().equals("java.lang.String")){
                          listOfParams.add(new Extra("postalCode", ((Voilapp_FindPostalCodeService.ParametersIn)params).getPostalCode().toString()));
                        }

                        if(((Voilapp_FindPostalCodeService.ParametersIn)params).getCountryCode() != null && ((Voilapp_FindPostalCodeService.ParametersIn)params).getCountryCode().getClass().getName().equals("java.lang.String")){
                          listOfParams.add(new Extra("countryCode", ((Voilapp_FindPostalCodeService.ParametersIn)params).getCountryCode().toString()));
                        }

                      }

                      gson = new Gson();
                      // Sends the request with the current token and the scheduling options. A
                      // null reply is handled as a failure below, while an exception here goes to
                      // the outer catch as code -1.
                      jsonResponse = Utility.getInstance().retrieveGetString(url, auth.getToken(), params.isAsync(), params.getScheduled(), params.getTimeZone(), params.getExtraHeader(), listOfParams);

                      if(jsonResponse != null){
                        try{

                            // An exception while parsing or reading the parsed message, including
                            // a null parse result, lands in the catch below and becomes onError.
                            // An exception thrown by onSuccess or onWarning is caught there too
                            // and followed by onError.
                            message = gson.fromJson(jsonResponse, ParametersOut.SimplifiedMessage.class);
                            out.setMessage(message);

                            // On ERROR with code 1006 and a non-null token, the code logs in once
                            // and retries once. Any other error code, or a missing token, is
                            // reported to onError as received.
                            if("ERROR".equals(message.getResponse())){

                              //En caso de que regreseun error 1006, se debe volver a ejecutar con el Authentication "Callback"
                              if("1006".equals(message.getMessageCode()) && auth.getToken() != null){

                                // User types 1 to 4 choose the kind of login. Any other value
                                // skips the login but still retries with the existing token.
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

                                // Second attempt with the same URL and parameters, using the token
                                // read again after the login. Its outcome is dispatched directly,
                                // with no further retry even if it returns 1006 again.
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

                                    // A placeholder reply replaces the failed or partly parsed one
                                    // in out. onError gets the placeholder's code and text, not
                                    // values from the server.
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
                              // WARNING still hands the full result to the listener, as OK does. A
                              // response other than ERROR, WARNING or OK triggers no callback at
                              // all.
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

                        // A null reply is reported the same way as a parse failure, through a
                        // placeholder message.
                        message = new ParametersOut.SimplifiedMessage();
                        message.setMessage("ERROR");
                        out.setMessage(message);

                        listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));

                      }

                    }
                    catch(Exception e){
                      
                      // Failures before parsing, such as building the URL, listing the parameters
                      // or the GET itself, collapse to code -1 with a fixed text, so the cause is
                      // not passed on.
                      listener.onError(new com.pelmerex.Error("-1", "Connection error"));

                    }
              }
            }
            
          /**
           * Tells the shared input factory to build this file's ParametersIn; getInputData depends
           * on this for its cast.
           */
          @Override
          public IServiceParametersIn getParemetersInInstance(){
            IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
            factory.setImplementationClassName(ParametersIn.class.getName());
            return factory.create();
          }

          /**
           * Same pattern for the output type. execute repeats these steps inline rather than
           * calling this method.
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
