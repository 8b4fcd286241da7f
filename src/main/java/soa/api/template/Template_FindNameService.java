/*
 * Calls the remote operation soa.api.template.find-name with optional items, offset and name
 * values and hands the parsed reply to a callback listener. Callers fill a ParametersIn, usually
 * from NewInstance.getInputData(), and call execute. That goes through a factory-created Service,
 * whose ConnectionRunnable runs on the caller's thread or on a one-thread pool, depending on the
 * listener type. The runnable builds the request URI, sends the non-null inputs as extra entries,
 * and parses the JSON reply into ParametersOut.SimplifiedMessage. It then calls onSuccess,
 * onWarning or onError, re-logging in and retrying once when the reply carries code 1006.
 */
package soa.api.template;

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

/**
 * Groups the service name with its input, output and execution types so each caller needs only
 * this one type.
 */
public interface Template_FindNameService {
    /**
     * <b>soa.api.template.find-name</b>
     */
    public static final String SERVICE = "soa.api.template.find-name";

    public static class ParametersIn implements IServiceParametersIn {

        /**
         * Shared by all instances and filled once when the class loads, mapping each of the three
         * input names to its declared Java type.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        static {
            m_hmTypes.put("i_items","java.lang.String");
            m_hmTypes.put("i_offset","java.lang.String");
            m_hmTypes.put("i_name","java.lang.String");
        }

        /**
         * These four settings are passed unchanged to every request this input makes, including
         * the retry after a re-login.
         */
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;
        /**
         * Each stays null until its setter is called, and a null value is simply left out of the
         * request entries.
         */
        private String i_items = null;
        private String i_offset = null;
        private String i_name = null;

        public ParametersIn(){}
        /**
         * Creates a new Service through the factory for each call, so no service state carries
         * over between executions.
         */
        public void execute(GeoQAuthenticate auth, ICallbackListener listener){
            NewInstance.getInstance().execute(auth, this, listener);
        }
        @Override
        public String getParameterType(String parameterName) {
            if(ParametersIn.m_hmTypes!=null){
                return ParametersIn.m_hmTypes.get(parameterName);
            }else {
                return null;
            }
        }
        @Override
        public String[] getParametersNames() {
            // Kept in the same order as getParametersTypes, so index i of one array describes
            // index i of the other.
            String[] names = { "i_items", "i_offset", "i_name" };
            return names;
        }
        @Override
        public String[] getParametersTypes() {
            String[] types = { "java.lang.String", "java.lang.String", "java.lang.String" };
            return types;
        }
        /**
         * Returns this so that calls chain, for example
         * getInputData().setName("a").withAsynchronousExecution().execute(auth, listener).
         */
        public ParametersIn withAsynchronousExecution() {
            this.isAsync = true;
            return this;
        }
        public ParametersIn withScheduleCron(String cron) {
            this.scheduled = cron;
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
        @Override
        public boolean isAsync() {
            return this.isAsync;
        }
        @Override
        public String getScheduled() {
            return this.scheduled;
        }
        @Override
        public String getTimeZone() {
            return this.timezone;
        }
        @Override
        public String getExtraHeader() { return this.extra; }
        public String getItems() { return this.i_items; }
        /**
         * Unlike the bean setters in SimplifiedMessage, these return this so they can be chained
         * with the with-methods.
         */
        public ParametersIn setItems(String i_items) {
            this.i_items = i_items;
            return this;
        }
        public String getOffset() { return this.i_offset; }
        public ParametersIn setOffset(String i_offset) {
            this.i_offset = i_offset;
            return this;
        }
        public String getName() { return this.i_name; }
        public ParametersIn setName(String i_name) {
            this.i_name = i_name;
            return this;
        }
    }

    public static class ParametersOut implements IServiceParametersOut {
        /**
         * Target type for Gson. The type, authenticate, data, ticket and paging fields are filled
         * from the JSON keys of the same names. The response and message-code accessors used in
         * execute are inherited from Bean.
         */
        public static class SimplifiedMessage extends Bean{
            private String type = null;
            private Authenticate authenticate = null;
            /**
             * Holds a list, since a name search can match several templates; paging accompanies
             * it.
             */
            private List<Template> data = null;
            private String ticket = null;
            private Paging paging = null;
            public SimplifiedMessage(){}
            public String getType() {
                return type;
            }
            public void setType(String type) {
                this.type = type;
            }
            public Authenticate getAuthenticate() {
                return authenticate;
            }
            public void setAuthenticate(Authenticate authenticate) {
                this.authenticate = authenticate;
            }
            public List<Template> getData() {
                return data;
            }
            public void setData(List<Template> data) {
                this.data = data;
            }
            public String getTicket() {
                return ticket;
            }
            public void setTicket(String ticket) {
                this.ticket = ticket;
            }
            public Paging getPaging() {
                return paging;
            }
            public void setPaging(Paging paging) {
                this.paging = paging;
            }
        }
        /**
         * Set by ConnectionRunnable.execute before any success or warning callback, so a listener
         * receiving this object finds it filled.
         */
        private SimplifiedMessage message = null;
        public ParametersOut(){}
        public SimplifiedMessage getMessage() {
            return this.message;
        }
        public void setMessage(SimplifiedMessage message) {
            this.message = message;
        }
    }

    public static class NewInstance {
        /**
         * Reconfigures the shared factory instance with this file's Service class on every call
         * before asking it to create one.
         */
        public static IService getInstance(){
            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();
        }
        public static ParametersIn getInputData(){
            // The cast holds because getParemetersInInstance points its factory at ParametersIn
            // before creating the object.
            return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
        }

        public static class Service implements IService {
            @Override
            public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener){
                try{
                    ConnectionRunnable connection = new ConnectionRunnable(auth, p_mapIn, listener);
                    if(listener instanceof AsyncCallbackListener){
                        // A new single-thread pool per call; shutdown after submit lets the queued
                        // task finish and then lets the thread end, and it does not cancel the
                        // task.
                        ExecutorService service = Executors.newFixedThreadPool(1);
                        service.submit(connection);
                        service.shutdown();
                    }else{
                        connection.execute();
                    }
                }catch(Exception e){
                    listener.onError(new Error("-1","Connection error"));
                }
            }
            /**
             * Carries the authentication, input and listener so the same request code serves both
             * the blocking path and the pooled one.
             */
            public class ConnectionRunnable implements Runnable{
                private GeoQAuthenticate auth = null;
                private IServiceParametersIn p_mapIn = null;
                private ICallbackListener listener = null;
                public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener){
                    this.auth = auth;
                    this.p_mapIn = p_mapIn;
                    this.listener = listener;
                }
                @Override
                public void run(){
                    try {
                        this.execute();
                    }catch(Exception e){
                        //is async
                    }
                }
                /**
                 * Runs in two stages: building and sending the request, where any failure gives
                 * error -1, then parsing and dispatching the reply, where a failure gives an ERROR
                 * message.
                 */
                public void execute() throws Exception{
                    IServiceParametersOutFactory.ServiceParametersOutFactory factoryOut = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    factoryOut.setImplementationClassName(ParametersOut.class.getName());
                    IServiceParametersOut m_mapOut = factoryOut.create();
                    String content = null;
                    Gson gson = null;
                    String uri = null;
                    ArrayList<Extra> headers_extra = null;
                    try{
                        // With getURL() returning "B/" and getApi() returning "v", the URI is
                        // "B/json/exec/v/soa.api.template.find-name". No separator is added after
                        // the base URL.
                        uri = this.auth.getURL()+"json/exec/"+this.auth.getApi()+"/"+Template_FindNameService.SERVICE;
                        headers_extra = new ArrayList<Extra>();
                        // getParametersNames returns a literal array, so this test passes. Each
                        // non-null input becomes an Extra named without its i_ prefix: items,
                        // offset or name.
                        if(p_mapIn.getParametersNames()!=null){
                            if(((ParametersIn) p_mapIn).getItems()!=null && ((ParametersIn) p_mapIn).getItems().getClass().getName().equals("java.lang.String")){
                                headers_extra.add(new Extra("items", ((ParametersIn) p_mapIn).getItems().toString()));
                            }
                            if(((ParametersIn) p_mapIn).getOffset()!=null && ((ParametersIn) p_mapIn).getOffset().getClass().getName().equals("java.lang.String")){
                                headers_extra.add(new Extra("offset", ((ParametersIn) p_mapIn).getOffset().toString()));
                            }
                            if(((ParametersIn) p_mapIn).getName()!=null && ((ParametersIn) p_mapIn).getName().getClass().getName().equals("java.lang.String")){
                                headers_extra.add(new Extra("name", ((ParametersIn) p_mapIn).getName().toString()));
                            }
                        }
                        gson = new Gson();
                        // Passes the current token, the four execution settings and the collected
                        // entries. The result is the raw reply body, or null.
                        content = Utility.getInstance().retrieveGetString(uri, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers_extra);
                        // A null body is reported as an ERROR message and ends the call before any
                        // parsing. The output object is set first so it also records the failure.
                        if(content==null){
                            ParametersOut.SimplifiedMessage out = new ParametersOut.SimplifiedMessage();
                            out.setMessage("ERROR");
                            ((ParametersOut) m_mapOut).setMessage(out);
                            listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                            return;
                        }
                    }catch(Exception e){
                        // Any exception while building the URI, collecting entries or fetching
                        // ends the call with code -1 and no parsing.
                        listener.onError(new Error("-1","Connection error"));
                        return;
                    }
                    try{
                        // A parse failure or a null result makes the next access throw, which
                        // sends control to the outer catch below.
                        ParametersOut.SimplifiedMessage out = gson.fromJson(content, ParametersOut.SimplifiedMessage.class);
                        ((ParametersOut) m_mapOut).setMessage(out);
                        if("ERROR".equals(out.getResponse())){
                            // Code 1006 triggers re-authentication only when a token was sent;
                            // without a token the error goes straight to the listener.
                            if("1006".equals(out.getMessageCode()) && this.auth.getToken()!=null){
                                // expired token: log in again with the same user type and retry once
                                switch(this.auth.getUserType()){
                                    // User types 1 to 4 select application, user, device or
                                    // anonymous login. Any other value skips the login, but the
                                    // request is still retried with the unchanged token.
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
                                        break;

                                }
                                // Uses the same URI and entries as the first attempt, with the
                                // token read again after the login.
                                content = Utility.getInstance().retrieveGetString(uri, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers_extra);
                                // If the retry returns null, it is reported as an error with message "ERROR".
                                if(content!=null){
                                    try{
                                        out = gson.fromJson(content, ParametersOut.SimplifiedMessage.class);
                                        ((ParametersOut) m_mapOut).setMessage(out);
                                        // The retried reply is not retried again, even if it
                                        // carries code 1006 once more.
                                        if("ERROR".equals(out.getResponse())){
                                            listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                                        }else if("WARNING".equals(out.getResponse())){
                                            listener.onWarning(m_mapOut);
                                        }else if("OK".equals(out.getResponse())){
                                            listener.onSuccess(m_mapOut);
                                        }
                                    }catch(Exception e){
                                        out = new ParametersOut.SimplifiedMessage();
                                        out.setMessage("ERROR");
                                        ((ParametersOut) m_mapOut).setMessage(out);
                                        listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                                    }
                                }else{
                                    out = new ParametersOut.SimplifiedMessage();
                                    out.setMessage("ERROR");
                                    ((ParametersOut) m_mapOut).setMessage(out);
                                    listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                                }
                            }else{
                                // Every error code other than 1006 is passed on with the server's
                                // code and message.
                                listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                            }
                        }else if("WARNING".equals(out.getResponse())){
                            listener.onWarning(m_mapOut);
                        }else if("OK".equals(out.getResponse())){
                            // A response value other than ERROR, WARNING or OK reaches no
                            // callback, so the listener hears nothing.
                            listener.onSuccess(m_mapOut);
                        }
                    }catch(Exception e){
                        // Reached when the first reply cannot be parsed or yields no object; it is
                        // reported like a null body.
                        try {
                            ParametersOut.SimplifiedMessage out = new ParametersOut.SimplifiedMessage();
                            out.setMessage("ERROR");
                            ((ParametersOut) m_mapOut).setMessage(out);
                            listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                        }catch(Exception ex){
                            // Last resort if building the fallback message itself throws, using
                            // the same -1 code as a connection failure.
                            listener.onError(new Error("-1","Connection error"));
                        }
                    }
                }
            }
            @Override
            public IServiceParametersIn getParemetersInInstance(){
                IServiceParametersInFactory.ServiceParametersInFactory factoryIn = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                factoryIn.setImplementationClassName(ParametersIn.class.getName());
                return factoryIn.create();
            }
            @Override
            public IServiceParametersOut getParemetersOutInstance(){
                IServiceParametersOutFactory.ServiceParametersOutFactory factoryOut = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                factoryOut.setImplementationClassName(ParametersOut.class.getName());
                return factoryOut.create();
            }
        }

    }

}
