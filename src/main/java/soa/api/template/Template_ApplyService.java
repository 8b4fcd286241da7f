/*
 * Calls the remote "soa.api.template.apply" operation over HTTP GET and reports the parsed JSON
 * reply to a callback listener. A caller fills a ParametersIn with four optional string inputs and
 * execution options, then calls execute on it. That call creates a Service through the factory,
 * and the Service runs a ConnectionRunnable either on a worker thread or inline. The runnable
 * builds the URL and query pairs, makes the call, and turns the reply into a SimplifiedMessage
 * held in a ParametersOut. If the first reply carries error code 1006 and a token is present, it
 * logs in again once and retries before dispatching to onError, onWarning or onSuccess.
 */
package soa.api.template;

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
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;

/**
 * <p><b>Service name:</b> soa.api.template.apply</p>
 * <p>Description: Apply a template</p>
 */
public interface Template_ApplyService {

    //define service name
    public final static String SERVICE = "soa.api.template.apply";

    //define the class that will be sent as response
    public static class ParametersOut implements IServiceParametersOut {

        /**
         * Shape that Gson fills from the JSON reply. The getResponse, getMessage, getMessageCode
         * and setMessage calls used by the runnable come from Bean, not from the fields declared
         * here.
         */
        public static class SimplifiedMessage extends Bean {

            //define internal variables
            private String type = null;
            private Authenticate authenticate = null;
            /**
             * Typed payload of a successful apply; Gson fills it from the matching JSON property
             * when the reply has one.
             */
            private TemplateApplied data = null;
            private String ticket = null;
            private Paging paging = null;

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

            public TemplateApplied getData() {
                return data;
            }

            public void setData(TemplateApplied data) {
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

        //define the class that will be returned
        private SimplifiedMessage message = null;

        /**
         * Holds the parsed reply, or the local "ERROR" message built when no usable reply arrives;
         * the runnable sets it before calling the listener.
         */
        public SimplifiedMessage getMessage() {
            return message;
        }

        public void setMessage(SimplifiedMessage message) {
            this.message = message;
        }

    }

    /**
     * Request builder: the setters and with-methods return this so calls can be chained before
     * execute.
     */
    public static class ParametersIn implements IServiceParametersIn {

        /**
         * Execution options read through the IServiceParametersIn getters and passed unchanged to
         * both HTTP attempts.
         */
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;
        /**
         * Static name-to-type table, filled once when the class loads; its keys must stay in step
         * with getParametersNames and getParametersTypes.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        //input variables
        private String i_subType = null;
        private String i_variables = null;
        private String i_name = null;
        private String i_type = null;

        static {
            m_hmTypes.put("i_subType", "java.lang.String");
            m_hmTypes.put("i_variables", "java.lang.String");
            m_hmTypes.put("i_name", "java.lang.String");
            m_hmTypes.put("i_type", "java.lang.String");
        }

        /**
         * Hands this object to a freshly created Service; results arrive only through the
         * listener, never as a return value.
         */
        public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
            NewInstance.getInstance().execute(auth, this, listener);
        }

        @Override
        public String getParameterType(String parameter_name) {
            // The map is always set by its initializer, so an unknown parameter name gives null
            // from the map lookup.
            return m_hmTypes != null ? m_hmTypes.get(parameter_name) : null;
        }

        @Override
        public String[] getParametersNames() {
            // Order matters: entry i here pairs with entry i of getParametersTypes.
            return new String[]{"i_subType", "i_variables", "i_name", "i_type"};
        }

        @Override
        public String[] getParametersTypes() {
            return new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"};
        }

        /**
         * Marks the request as asynchronous for the server call; this flag is separate from
         * choosing a worker thread, which depends only on the listener type.
         */
        public ParametersIn withAsynchronousExecution() {
            this.isAsync = true;
            return this;
        }

        /**
         * Cron text is stored as given and not checked here; null means no schedule is sent as
         * this value.
         */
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
        public String getExtraHeader() {
            return this.extra;
        }

        public String getSubType() {
            return this.i_subType;
        }

        public ParametersIn setSubType(String subType) {
            this.i_subType = subType;
            return this;
        }

        public String getVariables() {
            return this.i_variables;
        }

        public ParametersIn setVariables(String variables) {
            this.i_variables = variables;
            return this;
        }

        public String getName() {
            return this.i_name;
        }

        public ParametersIn setName(String name) {
            this.i_name = name;
            return this;
        }

        public String getType() {
            return this.i_type;
        }

        public ParametersIn setType(String type) {
            this.i_type = type;
            return this;
        }
    }

    public static class NewInstance {

        /**
         * Goes through a new Service so the ParametersIn is built by the shared parameters factory
         * rather than with new.
         */
        public static ParametersIn getInputData() {
            return (ParametersIn) getInstance().getParemetersInInstance();
        }

        /**
         * The factory is shared and configured by class name before each create, so every call
         * points it back at this Service class first.
         */
        public static IService getInstance() {
            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            factory.setImplementationClassName(Service.class.getName());

            return factory.create();
        }

        public static class Service implements IService {

            /**
             * Any exception thrown while building or running the runnable is reported as error
             * "-1" "Connection error" instead of being thrown to the caller.
             */
            @Override
            public void execute(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener callback) {
                try {
                    ConnectionRunnable runnable = new ConnectionRunnable(auth, paramsIn, callback);
                    if (callback instanceof AsyncCallbackListener) {
                        // A single-thread pool is made for each call; shutdown right after submit
                        // still lets the submitted task run to the end, and the pool then ends its
                        // thread.
                        ExecutorService executor = Executors.newFixedThreadPool(1);
                        executor.submit(runnable);
                        executor.shutdown();
                    } else {
                        // Synchronous path: the listener is called on the caller's thread before
                        // execute returns.
                        runnable.execute();
                    }
                } catch (Exception ex) {
                    callback.onError(new com.pelmerex.Error("-1", "Connection error"));
                }
            }

            @Override
            public IServiceParametersIn getParemetersInInstance() {
                // Same factory pattern as getInstance: set the implementation class name, then
                // create.
                IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                factory.setImplementationClassName(ParametersIn.class.getName());

                return factory.create();
            }

            @Override
            public IServiceParametersOut getParemetersOutInstance() {
                IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                factory.setImplementationClassName(ParametersOut.class.getName());

                return factory.create();
            }

            /**
             * Carries one request: the auth, the inputs and the listener given to the constructor,
             * used by one execute call.
             */
            public class ConnectionRunnable implements Runnable {

                private GeoQAuthenticate auth = null;
                private IServiceParametersIn paramsIn = null;
                private ICallbackListener listener = null;

                public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn paramsIn, ICallbackListener listener) {
                    this.auth = auth;
                    this.paramsIn = paramsIn;
                    this.listener = listener;
                }

                /**
                 * Used only on the worker thread; anything execute throws here is dropped, so the
                 * listener then gets no callback.
                 */
                @Override
                public void run() {
                    try {
                        execute();
                    } catch (Exception ex) {
                    }
                }

                /**
                 * Exactly one listener call is made for a null reply, a parse failure or a reply
                 * whose response is ERROR, WARNING or OK; any other response value produces no
                 * callback.
                 */
                public void execute() throws Exception {
                    //create params out object
                    IServiceParametersOutFactory.ServiceParametersOutFactory factoryOut = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    factoryOut.setImplementationClassName(ParametersOut.class.getName());

                    // Created before the network call so that every error path can attach its
                    // message to the same out object.
                    IServiceParametersOut out = factoryOut.create();

                    String response = null;

                    try {
                        // Get the URL to connect
                        String strUrl = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Template_ApplyService.SERVICE;

                        // prepare parameters in as string and adding to the url
                        ArrayList<Extra> arrParameters = new ArrayList<Extra>();
                        // The cast to ParametersIn assumes that concrete class; any other
                        // implementation throws ClassCastException, which the outer catch reports
                        // as "Connection error".
                        if (paramsIn.getParametersNames() != null) {
                            //add subType
                            if (((ParametersIn) paramsIn).getSubType() != null && ((ParametersIn) paramsIn).getSubType().getClass().getName().equals("java.lang.String")) {
                                // A non-null String always passes the class-name check, so each
                                // non-null input is sent under its short name (subType, variables,
                                // name, type) and null inputs are left out.
                                arrParameters.add(new Extra("subType", ((ParametersIn) paramsIn).getSubType().toString()));
                            }
                            //add variables
                            if (((ParametersIn) paramsIn).getVariables() != null && ((ParametersIn) paramsIn).getVariables().getClass().getName().equals("java.lang.String")) {
                                arrParameters.add(new Extra("variables", ((ParametersIn) paramsIn).getVariables().toString()));
                            }
                            //add name
                            if (((ParametersIn) paramsIn).getName() != null && ((ParametersIn) paramsIn).getName().getClass().getName().equals("java.lang.String")) {
                                arrParameters.add(new Extra("name", ((ParametersIn) paramsIn).getName().toString()));
                            }
                            //add type
                            if (((ParametersIn) paramsIn).getType() != null && ((ParametersIn) paramsIn).getType().getClass().getName().equals("java.lang.String")) {
                                arrParameters.add(new Extra("type", ((ParametersIn) paramsIn).getType().toString()));
                            }
                        }

                        //instance to convert json to object
                        Gson json = new Gson();

                        //make service call and wait for return
                        response = Utility.getInstance().retrieveGetString(strUrl, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), arrParameters);

                        //if empty response
                        if (response == null) {
                            //create error message
                            ParametersOut.SimplifiedMessage errorMsg = new ParametersOut.SimplifiedMessage();
                            // No server reply: a local message is built with text "ERROR"; only
                            // the text is set before it goes to onError.
                            errorMsg.setMessage("ERROR");
                            //add message to object
                            ((ParametersOut) out).setMessage(errorMsg);

                            listener.onError(new com.pelmerex.Error(errorMsg.getMessageCode(), errorMsg.getMessage()));
                            // Returning here skips JSON parsing, which a null reply could not go
                            // through.
                            return;
                        }

                        // A reply that is not valid JSON for SimplifiedMessage, or a null result
                        // from Gson, ends in the catch below and is reported as "ERROR".
                        try {
                            //read json as object
                            ParametersOut.SimplifiedMessage result = json.fromJson(response, ParametersOut.SimplifiedMessage.class);
                            //add message to object
                            ((ParametersOut) out).setMessage(result);

                            //check if returned error
                            if ("ERROR".equals(result.getResponse())) {
                                //if 1006 and has token
                                if ("1006".equals(result.getMessageCode()) && auth.getToken() != null) {
                                    //try to reconnect based on user type
                                    switch (auth.getUserType()) {
                                        // User types 1 to 4 pick the login call; any other value
                                        // skips logging in but the request is still retried once
                                        // below.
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

                                    //make service call and wait for return
                                    response = Utility.getInstance().retrieveGetString(strUrl, auth.getToken(), paramsIn.isAsync(), paramsIn.getScheduled(), paramsIn.getTimeZone(), paramsIn.getExtraHeader(), arrParameters);

                                    // A null response on the retry reports "ERROR" through
                                    // onError, as on the first attempt.
                                    if (response != null) {
                                        // The retry is dispatched on its own and never loops: a
                                        // second 1006 goes straight to onError.
                                        try {
                                            //read json as object
                                            result = json.fromJson(response, ParametersOut.SimplifiedMessage.class);
                                            //add message to object
                                            ((ParametersOut) out).setMessage(result);

                                            //check if returned error
                                            if ("ERROR".equals(result.getResponse())) {
                                                // The server's own code and message are passed on,
                                                // unlike the local "ERROR" cases.
                                                listener.onError(new com.pelmerex.Error(result.getMessageCode(), result.getMessage()));
                                            } else if ("WARNING".equals(result.getResponse())) {
                                                listener.onWarning(out);
                                            } else if ("OK".equals(result.getResponse())) {
                                                listener.onSuccess(out);
                                            }
                                        } catch (Exception ex) {
                                            // The retry reply failed to parse, so the same local
                                            // "ERROR" message as the first attempt is used.
                                            ParametersOut.SimplifiedMessage errorMsg = new ParametersOut.SimplifiedMessage();
                                            errorMsg.setMessage("ERROR");
                                            //add message to object
                                            ((ParametersOut) out).setMessage(errorMsg);

                                            listener.onError(new com.pelmerex.Error(errorMsg.getMessageCode(), errorMsg.getMessage()));
                                        }
                                    } else {
                                        // This branch is the null-retry case described in the
                                        // comment above.
                                        ParametersOut.SimplifiedMessage errorMsg = new ParametersOut.SimplifiedMessage();
                                        errorMsg.setMessage("ERROR");
                                        //add message to object
                                        ((ParametersOut) out).setMessage(errorMsg);

                                        listener.onError(new com.pelmerex.Error(errorMsg.getMessageCode(), errorMsg.getMessage()));
                                    }
                                } else {
                                    // An ERROR reply with a code other than 1006, or with no token
                                    // in auth, is reported once without retrying.
                                    listener.onError(new com.pelmerex.Error(result.getMessageCode(), result.getMessage()));
                                }
                            } //check if returned warning
                            else if ("WARNING".equals(result.getResponse())) {
                                // The listener gets the whole out object, so it reads the reply
                                // through getMessage.
                                listener.onWarning(out);
                            } //check if returned success
                            else if ("OK".equals(result.getResponse())) {
                                // The success path also passes out; data, paging and the other
                                // fields are as Gson filled them.
                                listener.onSuccess(out);
                            }
                        } catch (Exception ex) {
                            //create error message
                            ParametersOut.SimplifiedMessage errorMsg = new ParametersOut.SimplifiedMessage();
                            // Parse failure of the first reply: reported as a local "ERROR"
                            // message, not as a connection error.
                            errorMsg.setMessage("ERROR");
                            //add message to object
                            ((ParametersOut) out).setMessage(errorMsg);

                            // A listener that throws inside onError here falls to the outer catch,
                            // which calls onError a second time.
                            listener.onError(new com.pelmerex.Error(errorMsg.getMessageCode(), errorMsg.getMessage()));
                        }

                    } catch (Exception ex) {
                        // Reached when building the URL or parameters fails, when the HTTP helper
                        // throws, or when a listener call throws outside the inner catches.
                        listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                    }
                }
            }
        }
    }
}
