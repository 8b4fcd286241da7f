/*
 * Fetches a single template through soa.api.template.info, using the resource id given in
 * ParametersIn as the last segment of the request path. Callers fill ParametersIn and call
 * execute. That builds a factory-created Service, whose ConnectionRunnable runs on a one-thread
 * pool for an AsyncCallbackListener and on the caller's thread otherwise. The JSON reply is parsed
 * into ParametersOut.SimplifiedMessage with a single Template as data. The listener then receives
 * onSuccess, onWarning or onError; error code 1006 with a token leads to one re-login and one
 * retry.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
 * Holds the service name together with its input, output and runner types for this single-template
 * lookup.
 */
public interface Template_InfoService {
    /**
     * <b>soa.api.template.info</b>
     */
    public static final String SERVICE = "soa.api.template.info";

    public static class ParametersIn implements IServiceParametersIn {

        /**
         * Filled once at class load and shared by every instance; it knows only i_resourceId.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        static {
            m_hmTypes.put("i_resourceId","java.lang.String");
        }

        /**
         * The execution settings are sent with both the first request and any retry after
         * re-authentication.
         */
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;
        /**
         * When null, the request goes to the bare service path with no id segment.
         */
        private String i_resourceId = null;

        public ParametersIn(){}
        /**
         * Each call obtains a new Service, which decides from the listener type whether to block.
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
            String[] names = { "i_resourceId" };
            return names;
        }
        @Override
        public String[] getParametersTypes() {
            String[] types = { "java.lang.String" };
            return types;
        }
        /**
         * Returns this so settings can be chained before execute, for example
         * getInputData().setResourceId("42").execute(auth, listener).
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
        public String getResourceId() { return this.i_resourceId; }
        /**
         * Returns this so the id can be set in the same chain as the execution settings.
         */
        public ParametersIn setResourceId(String i_resourceId) {
            this.i_resourceId = i_resourceId;
            return this;
        }
    }

    public static class ParametersOut implements IServiceParametersOut {
        /**
         * Gson fills the type, authenticate, data, ticket and paging fields from matching JSON
         * keys; response and message code come from Bean.
         */
        public static class SimplifiedMessage extends Bean{
            private String type = null;
            private Authenticate authenticate = null;
            /**
             * One Template rather than a list, since the request names a single resource.
             */
            private Template data = null;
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
            public Template getData() {
                return data;
            }
            public void setData(Template data) {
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
         * Null until execute stores the parsed or fallback message, which happens before any
         * callback.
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
         * The shared factory is pointed at this file's Service class on each call, then asked for
         * an instance.
         */
        public static IService getInstance(){
            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();
        }
        public static ParametersIn getInputData(){
            // Safe to cast because getParemetersInInstance makes the factory produce ParametersIn.
            return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
        }

        public static class Service implements IService {
            @Override
            public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener){
                try{
                    ConnectionRunnable connection = new ConnectionRunnable(auth, p_mapIn, listener);
                    if(listener instanceof AsyncCallbackListener){
                        // Each asynchronous call gets its own pool, and shutdown after submit
                        // still lets the submitted task run to completion.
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
             * Keeps the request arguments so execute can run directly or as a pooled task.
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
                 * Failures while building or fetching give code -1. Failures while parsing or
                 * dispatching give an ERROR message built in the fallback catch.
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
                        // For base "B/", API "v" and resource id "42", the next step gives
                        // "B/json/exec/v/soa.api.template.info/42".
                        uri = this.auth.getURL()+"json/exec/"+this.auth.getApi()+"/"+Template_InfoService.SERVICE;
                        headers_extra = new ArrayList<Extra>();
                        // The id travels in the path, so the entries list stays empty for this
                        // service.
                        if(p_mapIn.getParametersNames()!=null){
                            if(((ParametersIn) p_mapIn).getResourceId()!=null){
                                uri+="/"+((ParametersIn) p_mapIn).getResourceId().toString();
                            }
                        }
                        gson = new Gson();
                        // The reply body comes back as a string, or null, which is handled just
                        // below.
                        content = Utility.getInstance().retrieveGetString(uri, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers_extra);
                        // With no body, an ERROR message is stored and reported, and nothing is
                        // parsed.
                        if(content==null){
                            ParametersOut.SimplifiedMessage out = new ParametersOut.SimplifiedMessage();
                            out.setMessage("ERROR");
                            ((ParametersOut) m_mapOut).setMessage(out);
                            listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                            return;
                        }
                    }catch(Exception e){
                        // Covers URI building and the fetch itself; the method returns without
                        // touching the reply.
                        listener.onError(new Error("-1","Connection error"));
                        return;
                    }
                    try{
                        // If parsing fails or produces no object, reading the response throws and
                        // the outer catch reports ERROR.
                        ParametersOut.SimplifiedMessage out = gson.fromJson(content, ParametersOut.SimplifiedMessage.class);
                        ((ParametersOut) m_mapOut).setMessage(out);
                        if("ERROR".equals(out.getResponse())){
                            // Only a 1006 sent with a token leads to re-authentication; every
                            // other error is reported as it came.
                            if("1006".equals(out.getMessageCode()) && this.auth.getToken()!=null){
                                // expired token: log in again with the same user type and retry once
                                switch(this.auth.getUserType()){
                                    // Codes 1 to 4 choose the login method; an unmatched code
                                    // still falls through to the retry with the old token.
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
                                // The retry reuses the URI, id segment included, and picks up any
                                // token set by the login.
                                content = Utility.getInstance().retrieveGetString(uri, this.auth.getToken(), this.p_mapIn.isAsync(), this.p_mapIn.getScheduled(), this.p_mapIn.getTimeZone(), this.p_mapIn.getExtraHeader(), headers_extra);
                                // A null retry body is reported as an error, as on the first attempt.
                                if(content!=null){
                                    try{
                                        out = gson.fromJson(content, ParametersOut.SimplifiedMessage.class);
                                        ((ParametersOut) m_mapOut).setMessage(out);
                                        // This second result is final: a repeated 1006 is
                                        // reported, not retried.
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
                                listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                            }
                        }else if("WARNING".equals(out.getResponse())){
                            listener.onWarning(m_mapOut);
                        }else if("OK".equals(out.getResponse())){
                            // Responses other than ERROR, WARNING and OK trigger no callback at
                            // all.
                            listener.onSuccess(m_mapOut);
                        }
                    }catch(Exception e){
                        // Turns any parse or dispatch failure of the first reply into an ERROR
                        // report.
                        try {
                            ParametersOut.SimplifiedMessage out = new ParametersOut.SimplifiedMessage();
                            out.setMessage("ERROR");
                            ((ParametersOut) m_mapOut).setMessage(out);
                            listener.onError(new Error(out.getMessageCode(),out.getMessage()));
                        }catch(Exception ex){
                            // Used only if even the fallback message cannot be built or reported.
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
