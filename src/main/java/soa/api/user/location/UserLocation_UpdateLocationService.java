/*
 * Client binding for one remote operation that posts a location update (longitude, latitude, an
 * extra text value and an optional resource id) to the path named by SERVICE, then reports the
 * JSON reply through an ICallbackListener. A caller gets a ParametersIn from
 * NewInstance.getInputData, fills it with the fluent setters and options, then calls its execute.
 * That call gets a Service from the factory and hands the parameters to a ConnectionRunnable. The
 * runnable builds the URL and header list, posts, parses the reply with Gson into
 * ParametersOut.SimplifiedMessage, and routes it to onSuccess, onWarning or onError. An error with
 * code 1006 while a token is held triggers a fresh login and one repeated post; async listeners
 * get this work on a separate thread.
 */
package soa.api.user.location;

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

/**
 * Groups the service name with its input, result and runner types; SERVICE becomes the path
 * segment after the API name when the request URL is built.
 */
public interface UserLocation_UpdateLocationService {
    String SERVICE="soa.api.user.location.update-location";
    class ParametersIn implements IServiceParametersIn {
        // Input parameters
        private static HashMap<String,String> m_hmTypes=new HashMap<String, String>();
        /**
         * Request options rather than payload: these four go to retrievePostString as separate
         * arguments, not as header entries, and are set only through the with... methods.
         */
        private boolean   isAsync=false;
        private String    scheduled=null;
        private String    timezone=null;
        private String    extra=null;
        /**
         * Payload fields: each non-null one except i_resourceId becomes an Extra header named
         * without the i_ prefix, while i_resourceId becomes a URL path segment.
         */
        private String    i_extra=null;
        private String    i_longitude=null;
        private String    i_latitude=null;
        private String    i_resourceId=null;
        static {
            // The static map is shared by every instance and filled once when the class loads; its
            // keys must match getParametersNames so getParameterType finds each of them.
            m_hmTypes.put("i_extra","java.lang.String");
            m_hmTypes.put("i_longitude","java.lang.String");
            m_hmTypes.put("i_latitude","java.lang.String");
            m_hmTypes.put("i_resourceId","java.lang.String");
        }
        public void execute(GeoQAuthenticate auth,ICallbackListener listener) {
            soa.api.user.location.UserLocation_UpdateLocationService.NewInstance.getInstance().execute(auth,this,listener);
        }
        public String getParameterType(String p_sName) {
            // A name not in the map, such as extra without the i_ prefix, yields null.
            return m_hmTypes!=null?m_hmTypes.get(p_sName):null;
        }
        public String[] getParametersNames() {
            // Both arrays list the four inputs in the same order, so the name at index i lines up
            // with the type at index i.
            return new String[]{"i_extra","i_longitude","i_latitude","i_resourceId"};
        }
        public String[] getParametersTypes() {
            return new String[]{"java.lang.String","java.lang.String","java.lang.String","java.lang.String"};
        }
        public ParametersIn   withAsynchronousExecution() {
            isAsync=true;
            return this;
        }
        /**
         * Stored as given and forwarded untouched; no cron syntax is checked here.
         */
        public ParametersIn   withScheduleCron(String p_scheduled) {
            scheduled=p_scheduled;
            return this;
        }
        public ParametersIn   withTimeZone(String p_timezone) {
            timezone=p_timezone;
            return this;
        }
        /**
         * Distinct from setExtra: this value goes out through the extra-header argument of the
         * post, whereas i_extra becomes a header entry named extra.
         */
        public ParametersIn   withExtra(String p_extra) {
            extra=p_extra;
            return this;
        }
        public boolean          isAsync() { return isAsync; }
        public String           getScheduled() { return scheduled; }
        public String           getTimeZone() { return timezone; }
        public String           getExtraHeader() { return extra; }
        public String           getExtra() { return i_extra; }
        public ParametersIn setExtra(String p_extra) {
            this.i_extra=p_extra; return this;
        }
        public String           getLongitude() { return i_longitude; }
        public ParametersIn setLongitude(String p_longitude) {
            this.i_longitude=p_longitude; return this;
        }
        public String           getLatitude() { return i_latitude; }
        public ParametersIn setLatitude(String p_latitude) {
            this.i_latitude=p_latitude; return this;
        }
        public String           getResourceId() { return i_resourceId; }
        public ParametersIn setResourceId(String p_resourceId) {
            this.i_resourceId=p_resourceId; return this;
        }
    }
    class ParametersOut implements IServiceParametersOut {
        /**
         * Holds the most recent parsed reply; after a token retry it is replaced by the retry's
         * message, so listeners see only the final one.
         */
        private SimplifiedMessage message=null;
        public SimplifiedMessage  getMessage()  { return message; }
        public void          setMessage(SimplifiedMessage p_message) { this.message=p_message;  }
        /**
         * Gson fills these fields by matching JSON keys to field names, so renaming a field drops
         * that key from parsed replies; getResponse, getMessageCode and setMessage, which the
         * runner uses, come from Bean.
         */
        public static class SimplifiedMessage  extends Bean {
            private String              type=null;
            private Authenticate        authenticate=null;
            private java.util.List<ResourceId>  data=null;
            private String              ticket=null;
            private Paging        paging=null;

            public String                      getType()                { return this.type; }
            public void                        setType(String p_type)   { this.type=p_type; }

            public Authenticate                getAuthenticate() { return authenticate; }
            public void                        setAuthenticate(Authenticate p_authenticate)       { this.authenticate=p_authenticate; }

            public java.util.List<ResourceId>  getData()                        { return data; }
            public void                        setData(java.util.List<ResourceId> p_data)          { this.data=p_data; }

            public String                      getTicket()                       { return this.ticket; }
            public void                        setTicket(String p_ticket)        { this.ticket = p_ticket; }

            public Paging                getPaging()                       { return this.paging; }
            public void                        setPaging(Paging p_paging)        { this.paging = p_paging; }


        }
    }
    class NewInstance {
        public static ParametersIn   getInputData() {
            // Asks a fresh service for its input object and casts it; the cast holds because
            // getParemetersInInstance sets its factory to this ParametersIn class.
            return (UserLocation_UpdateLocationService.ParametersIn) getInstance().getParemetersInInstance();
        }
        public static IService getInstance() {
            // The factory is a shared singleton whose implementation class is set before create,
            // so the class name must be set right before each create call.
            IServiceFactory.ServiceFactory factory=IServiceFactory.ServiceFactory.getInstance();
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();
        }
        public static class Service implements IService {
            public class ConnectionRunnable implements Runnable {
                private GeoQAuthenticate auth=null;
                private IServiceParametersIn  p_mapIn=null;
                private ICallbackListener listener=null;
                public  ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn,ICallbackListener listener) {
                    this.auth=auth;
                    this.p_mapIn=p_mapIn;
                    this.listener=listener;
                }
                /**
                 * Entry point when the runnable is submitted to an executor; execute itself turns
                 * its failures into listener errors.
                 */
                public void run() {
                    try {
                        execute();
                    }
                    catch(Exception e) {
                    }
                }
                public void execute() throws Exception {
                    // The result object is created before the request, so the error paths and the
                    // success or warning callbacks all work on the same object.
                    IServiceParametersOutFactory.ServiceParametersOutFactory pout=IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    pout.setImplementationClassName(ParametersOut.class.getName());
                    IServiceParametersOut out=pout.create();
                    try {
                        // For example, if getURL returns base/ and getApi returns v1, this gives
                        // base/json/exec/v1/soa.api.user.location.update-location.
                        String urlService=auth.getURL()+"json/exec/" +auth.getApi()+"/"+SERVICE;
                        List<Extra> header=new ArrayList<Extra>();
                        // Headers are gathered only when parameters are present; the casts expect
                        // this file's ParametersIn.
                        if(p_mapIn!=null) {
                            if(p_mapIn.getParametersNames()!=null) {
                                if((( ParametersIn)p_mapIn).getExtra()!=null && (( ParametersIn)p_mapIn).getExtra().getClass().getName().equals("java.lang.String")) {
                                    header.add(new Extra("extra",(( ParametersIn)p_mapIn).getExtra().toString()));
                                }
                                if((( ParametersIn)p_mapIn).getLongitude()!=null && (( ParametersIn)p_mapIn).getLongitude().getClass().getName().equals("java.lang.String")) {
                                    header.add(new Extra("longitude",(( ParametersIn)p_mapIn).getLongitude().toString()));
                                }
                                if((( ParametersIn)p_mapIn).getLatitude()!=null && (( ParametersIn)p_mapIn).getLatitude().getClass().getName().equals("java.lang.String")) {
                                    header.add(new Extra("latitude",(( ParametersIn)p_mapIn).getLatitude().toString()));
                                }
                                // A non-null resource id is appended as one more path segment, so
                                // id 42 turns .../update-location into .../update-location/42.
                                if((( ParametersIn)p_mapIn).getResourceId()!=null) {
                                    urlService+="/"+(( ParametersIn)p_mapIn).getResourceId().toString();
                                }
                            }
                        }
                        Gson gson = new Gson();
                        String cJSON = null;
                        // Posts with the current token; the async, schedule, time-zone and
                        // extra-header options travel as separate arguments beside the header
                        // list, and a null reply counts as a failed call.
                        cJSON = Utility.getInstance().retrievePostString(urlService,auth.getToken(),p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(),header);
                        if(cJSON==null) {
                            ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                            // A locally built message carries only the text ERROR; its code is
                            // whatever Bean holds by default, and the listener receives both.
                            message.setMessage("ERROR");
                            ((ParametersOut)out).setMessage(message);
                            listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                            return;
                        }
                        ParametersOut.SimplifiedMessage message=null;
                        try {
                            // Parsing and the listener callbacks share this try, so an exception
                            // thrown from onSuccess or onWarning ends in the catch below and
                            // becomes an onError, just like malformed JSON.
                            message = gson.fromJson(cJSON, ParametersOut.SimplifiedMessage.class);
                            ((ParametersOut)out).setMessage(message);
                            // Only the exact strings ERROR, WARNING and OK are routed; any other
                            // response value, or a missing one, produces no callback.
                            if("ERROR".equals(message.getResponse())) {
                                // Code 1006 triggers a retry only when a token was sent; without a
                                // token the error goes straight to onError.
                                if("1006".equals(message.getMessageCode()) && auth.getToken()!=null) {
                                    // Expired token: log in again with the same kind of login, then retry once
                                    switch(auth.getUserType())
                                    {
                                        // User types outside 1 to 4 match no case, so no new login
                                        // happens, yet the request is still sent a second time.
                                        case 1 : { auth.getLogin().loginAsApplication(); break; }
                                        case 2 : { auth.getLogin().loginAsUser();        break; }
                                        case 3 : { auth.getLogin().loginAsDevice();      break; }
                                        case 4 : { auth.getLogin().loginAsAnonymous();   break; }
                                    }
                                    String cJSONAfter = null;
                                    // Reads auth.getToken() again so the token refreshed by the
                                    // login above is used, while the URL and headers are reused
                                    // unchanged; there is no further retry, so a second 1006 goes
                                    // to onError.
                                    cJSONAfter = Utility.getInstance().retrievePostString(urlService,auth.getToken(),p_mapIn.isAsync(),p_mapIn.getScheduled(),p_mapIn.getTimeZone(),p_mapIn.getExtraHeader(),header);
                                    // When the retry returns null, it is reported as an error, like
                                    // a null first response.
                                    if(cJSONAfter!=null) {
                                        ParametersOut.SimplifiedMessage messageAfter =null;
                                        try {
                                            messageAfter = gson.fromJson(cJSONAfter, ParametersOut.SimplifiedMessage.class);
                                            ((ParametersOut)out).setMessage(messageAfter);

                                            if("ERROR".equals(messageAfter.getResponse())) {
                                                listener.onError(new com.pelmerex.Error(messageAfter.getMessageCode(),messageAfter.getMessage()));
                                            }
                                            else if("WARNING".equals(messageAfter.getResponse())) {
                                                listener.onWarning(out);
                                            }
                                            else if("OK".equals(messageAfter.getResponse())) {
                                                listener.onSuccess(out);
                                            }
                                        }
                                        catch(Exception e2) {
                                            ParametersOut.SimplifiedMessage messageError = new ParametersOut.SimplifiedMessage();
                                            messageError.setMessage("ERROR");
                                            ((ParametersOut)out).setMessage(messageError);
                                            listener.onError(new com.pelmerex.Error(messageError.getMessageCode(),messageError.getMessage()));
                                        }
                                    }
                                    else {
                                        ParametersOut.SimplifiedMessage messageError = new ParametersOut.SimplifiedMessage();
                                        messageError.setMessage("ERROR");
                                        ((ParametersOut)out).setMessage(messageError);
                                        listener.onError(new com.pelmerex.Error(messageError.getMessageCode(),messageError.getMessage()));
                                    }
                                }
                                else {
                                    listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                }
                            }
                            else if("WARNING".equals(message.getResponse())) {
                                listener.onWarning(out);
                            }
                            else if("OK".equals(message.getResponse())) {
                                listener.onSuccess(out);
                            }
                        }
                        catch(Exception e2) {
                            // Reached on malformed JSON or a failing callback; the fallback error
                            // is reported, and if reporting it throws, the exception is rethrown
                            // to the outer catch.
                            try {
                                ParametersOut.SimplifiedMessage messageError = new ParametersOut.SimplifiedMessage();
                                messageError.setMessage("ERROR");
                                ((ParametersOut)out).setMessage(messageError);
                                listener.onError(new com.pelmerex.Error(messageError.getMessageCode(),messageError.getMessage()));
                                return;
                            }
                            catch(Exception e4) {
                                throw e4;
                            }
                        }
                    }
                    catch(Exception e) {
                        // Any failure escaping the inner handling, such as the post throwing, is
                        // reported with code -1 and a connection error message.
                        listener.onError(new com.pelmerex.Error("-1","Connection error"));
                    }
                }
            }
            public IServiceParametersIn getParemetersInInstance() {
                IServiceParametersInFactory.ServiceParametersInFactory pin=IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                // The fully qualified class name selects which input class the shared factory
                // creates.
                pin.setImplementationClassName(soa.api.user.location.UserLocation_UpdateLocationService.ParametersIn.class.getName());
                return pin.create();
            }
            public IServiceParametersOut getParemetersOutInstance() {
                IServiceParametersOutFactory.ServiceParametersOutFactory pout=IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                pout.setImplementationClassName(soa.api.user.location.UserLocation_UpdateLocationService.ParametersOut.class.getName());
                return pout.create();
            }
            public void execute(GeoQAuthenticate auth,IServiceParametersIn mapIn,ICallbackListener listener) {
                try {
                    ConnectionRunnable runnable=new ConnectionRunnable(auth,mapIn,listener);
                    if(listener instanceof AsyncCallbackListener) {
                        // A new single-thread pool for each call runs the request off the caller's
                        // thread; shutdown right after submit lets the queued task finish and then
                        // frees the thread, and execute returns at once.
                        ExecutorService executor=Executors.newFixedThreadPool(1);
                        executor.submit(runnable);
                        executor.shutdown();
                    }
                    else {
                        // Synchronous listeners get their callback on the caller's thread before
                        // execute returns.
                        runnable.execute();
                    }
                }
                catch(Exception e) {
                    // Covers failures in the synchronous path or in starting the pool, with the
                    // same -1 code the runner uses.
                    listener.onError(new com.pelmerex.Error("-1","Connection error"));
                }
            }
        }
    }
}
