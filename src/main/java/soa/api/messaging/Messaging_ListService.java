/*
 * Runs the remote "soa.api.messaging.list" request and reports its parsed result through a
 * callback listener. Callers fill a ParametersIn with chained setters and execution options, then
 * call execute, which gets a Service from the factory. The Service wraps the work in a
 * ConnectionRunnable. That runnable turns the non-null inputs into query extras, sends a GET built
 * from the auth URL, api and service name, and parses the JSON with Gson into a SimplifiedMessage
 * held by ParametersOut. It then calls onSuccess, onWarning or onError. An ERROR with code 1006
 * while a token is present triggers a new login for the current user type and one retry.
 */
package soa.api.messaging;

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
import soa.api.message.Message;

/**
 * Service soa.api.messaging.list
 */
public interface Messaging_ListService {

    /**
     * Service name, used as the last path segment of the request URL. For example, getURL() "A/"
     * and getApi() "B" give "A/json/exec/B/soa.api.messaging.list".
     */
    final static String SERVICE = "soa.api.messaging.list";

    /**
     * Holds the three request inputs plus the execution options passed to the request call; every
     * setter and with-method returns this so calls can be chained.
     */
    public static class ParametersIn implements IServiceParametersIn {

        /* Holds the names and data types */
        private static java.util.HashMap<String, String> m_hmTypes = new java.util.HashMap<String, String>();

        static {

            // Static map shared by all instances and filled once when the class loads; its keys
            // are the same three names that getParametersNames returns.
            m_hmTypes.put("i_items", "java.lang.String");
            m_hmTypes.put("i_offset", "java.lang.String");
            m_hmTypes.put("i_type", "java.lang.String");
        }

        /******************************************************************************
         * Execution settings of the service
         ******************************************************************************/

        private boolean isAsync = false;
        /**
         * Each of these three options is forwarded unchanged to retrieveGetString, on the first
         * request and on the retry; null means the option was not set.
         */
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;

        /**
         * execute
         *
         * Executes the service with these parameters.
         *
         * @param p_auth   Authentication data
         * @param callback Listener that receives the result
         */
        public void execute(GeoQAuthenticate p_auth, ICallbackListener callback) {
            // A fresh service is obtained through NewInstance on every call, and this object is
            // passed as its input; the outcome reaches only the callback, never a return value.
            NewInstance.getInstance().execute(p_auth, this, callback);
        }

        /**
         * getParameterType
         * <p>
         * Method to get the ParametersIn type of the service
         *
         * @param parameterName Parameter name
         * @return the data type, or null if unknown
         */
        public String getParameterType(String parameterName) {
            // Looks the name up in the static map, so any name other than the three i_ keys, for
            // example "items" without the prefix, yields null.
            return (m_hmTypes != null) ? m_hmTypes.get(parameterName) : null;
        }

        /**
         * getParametersNames
         *
         * This method gets the names of the parameters
         */
        public String[] getParametersNames() {
            // The order here must match getParametersTypes position by position; a new array is
            // built on each call.
            return new String[]{
                    "i_items",
                    "i_offset",
                    "i_type"
            };
        }

        /**
         * getParametersTypes
         *
         * This method gets the data types of the parameters.
         */
        public String[] getParametersTypes() {
            return new String[]{
                    "java.lang.String",
                    "java.lang.String",
                    "java.lang.String"
            };
        }

        /*
         * This Function allow service execution in asynchronous way.
         * */
        public ParametersIn withAsynchronousExecution() {
            // Only sets the flag passed as the async argument of the request call; whether
            // execution leaves the caller's thread is decided by the listener's type in
            // Service.execute.
            isAsync = true;
            return this;
        }

        /**
         * The cron text is stored as given and sent with the request.
         */
        public ParametersIn withScheduleCron(String cron) {
            scheduled = cron;
            return this;
        }

        public ParametersIn withTimeZone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        /**
         * Stored raw and handed to the request call through getExtraHeader.
         */
        public ParametersIn withExtra(String raw_extra) {
            extra = raw_extra;
            return this;
        }

        /*
         * Tells whether the service is executed in asynchronous way.
         * */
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

        /******************************************************************************
         * End methods
         ******************************************************************************/

        /* SOA Data In Fields */

        /**
         * i_items
         *
         * Data line of the service.
         */
        private String i_items = null;

        /**
         * i_offset
         *
         * Data line of the service.
         */
        private String i_offset = null;

        /**
         * i_type
         *
         * Data line of the service.
         */
        private String i_type = null;

        /**
         * Getter :i_items
         * Data type:java.lang.String
         */
        public String getItems() {
            // Read by ConnectionRunnable; a null value leaves the parameter out of the request.
            return this.i_items;
        }

        /**
         * Sent as query extra "items", without the i_ prefix.
         */
        public ParametersIn setItems(String p_i_items) {
            this.i_items = p_i_items;
            return this;
        }

        /**
         * Getter :i_offset
         * Data type:java.lang.String
         */
        public String getOffset() {
            return this.i_offset;
        }

        /**
         * Sent as query extra "offset" when not null.
         */
        public ParametersIn setOffset(String p_i_offset) {
            this.i_offset = p_i_offset;
            return this;
        }

        /**
         * Getter :i_type
         * Data type:java.lang.String
         */
        public String getType() {
            return this.i_type;
        }

        /**
         * Sent as query extra "type" when not null.
         */
        public ParametersIn setType(String p_i_type) {
            this.i_type = p_i_type;
            return this;
        }
    }

    /**
     * Carries the parsed response; ConnectionRunnable fills it before calling the listener, and
     * onSuccess and onWarning receive this object.
     */
    public static class ParametersOut implements IServiceParametersOut {

        /**
         * Message parsed from the server response
         */
        private SimplifiedMessage msg = null;

        public ParametersOut() {
            super();
        }

        /**
         * Stays null until a request has set it; on the error paths it holds a placeholder message
         * instead of parsed data.
         */
        public SimplifiedMessage getMessage() {
            return msg;
        }

        public void setMessage(SimplifiedMessage p_msg) {
            msg = p_msg;
        }

        /**
         * Target class for Gson, so field names must match the response JSON keys; the response
         * status and message code it is checked by come from Bean.
         */
        public static class SimplifiedMessage extends Bean {

            private String type = null;
            private Authenticate authenticate = null;
            /**
             * Remains null when the JSON has no data key.
             */
            private List<Message> data = null;
            private String ticket = null;
            private Paging paging = null;

            public String getType() {
                return type;
            }

            public void setType(String p_type) {
                type = p_type;
            }

            public Authenticate getAuthenticate() {
                return authenticate;
            }

            public void setAuthenticate(Authenticate p_authenticate) {
                authenticate = p_authenticate;
            }

            public List<Message> getData() {
                return data;
            }

            public void setData(List<Message> p_data) {
                data = p_data;
            }

            public String getTicket() {
                return ticket;
            }

            public void setTicket(String p_ticket) {
                ticket = p_ticket;
            }

            public Paging getPaging() {
                return paging;
            }

            public void setPaging(Paging p_paging) {
                paging = p_paging;
            }
        }
    }

    /**
     * This Class is used to create a NewInstance of the service
     */
    static public class NewInstance {

        /**
         * Builds a service and asks it for a new input object; the cast holds because
         * getParemetersInInstance names ParametersIn as the class to create.
         */
        static public ParametersIn getInputData() {
            return (ParametersIn) getInstance().getParemetersInInstance();
        }

        /**
         * The factory from getInstance is first given Service's class name and only then asked to
         * create, so this order must be kept.
         */
        static public IService getInstance() {
            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();
        }

        static public class Service implements IService {
            public Service() {
                super();
            }

            /**
             * The listener's type decides where the work runs: an AsyncCallbackListener gets a
             * one-thread pool, and any other listener runs the request on the caller's thread.
             */
            public void execute(GeoQAuthenticate p_auth, IServiceParametersIn p_mapIn, com.pelmerex.ICallbackListener p_executeServiceListener) {

                try {
                    ConnectionRunnable target = new Service.ConnectionRunnable(p_auth, p_mapIn, p_executeServiceListener);

                    if (p_executeServiceListener instanceof AsyncCallbackListener) {

                        // A new pool is made for each call; shutdown right after submit still lets
                        // the submitted task run and stops the pool taking further tasks.
                        ExecutorService executor = Executors.newFixedThreadPool(1);
                        executor.submit(target);
                        executor.shutdown();
                    } else
                        target.execute();

                } catch (Exception e) {
                    // Exceptions thrown while creating or starting the task are reported as code
                    // "-1", "Connection error".
                    p_executeServiceListener.onError(new com.pelmerex.Error("-1", "Connection error"));
                }

            }

            /**
             * Asks the input factory for an instance of ParametersIn by class name.
             */
            public IServiceParametersIn getParemetersInInstance() {
                IServiceParametersInFactory.ServiceParametersInFactory factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                factory.setImplementationClassName(ParametersIn.class.getName());
                return factory.create();
            }

            /**
             * Same pattern as the input factory, creating ParametersOut.
             */
            public IServiceParametersOut getParemetersOutInstance() {
                IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                factory.setImplementationClassName(ParametersOut.class.getName());
                return factory.create();
            }

            /**
             * Carries the auth, input and listener of one request; Service.execute either submits
             * it as a Runnable or calls execute directly.
             */
            public class ConnectionRunnable implements Runnable {

                private GeoQAuthenticate auth = null;

                //Input Parameters Fields
                private IServiceParametersIn p_mapIn = null;

                //Callback Listener
                private ICallbackListener listener = null;

                public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener p_executeServiceListener) {

                    this.auth = auth;
                    this.p_mapIn = p_mapIn;
                    this.listener = p_executeServiceListener;
                }


                /**
                 * Entry point on the executor thread; it delegates to execute.
                 */
                public void run() {
                    try {
                        execute();
                    } catch (Exception e) {
                    }
                }

                public void execute() throws Exception {

                    //Create the instance of the output Parameters
                    IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    // A new output object is created for each request, so results of separate
                    // calls are never mixed.
                    factory.setImplementationClassName(ParametersOut.class.getName());
                    IServiceParametersOut p_mapOut = factory.create();


                    String urlserver = "";
                    Gson gson = null;
                    // The same extras list is reused by the retry, so both requests send identical
                    // query parameters.
                    ArrayList<Extra> extra = new ArrayList<Extra>();

                    try {
                        //Generate the URL of the service to connect
                        urlserver = this.auth.getURL() + "json/exec/" + this.auth.getApi() + "/" + SERVICE;

                        //Get the Input Parameters and fill the query parameters sent with the request
                        if (p_mapIn.getParametersNames() != null) {

                            // Only non-null inputs become extras, added in the order items,
                            // offset, type; with only offset set, the list holds one entry.
                            if (((ParametersIn) p_mapIn).getItems() != null && ((ParametersIn) p_mapIn).getItems().getClass().getName().equals("java.lang.String")) {
                                extra.add(new Extra("items", ((ParametersIn) p_mapIn).getItems().toString()));
                            }

                            if (((ParametersIn) p_mapIn).getOffset() != null && ((ParametersIn) p_mapIn).getOffset().getClass().getName().equals("java.lang.String")) {
                                extra.add(new Extra("offset", ((ParametersIn) p_mapIn).getOffset().toString()));
                            }

                            if (((ParametersIn) p_mapIn).getType() != null && ((ParametersIn) p_mapIn).getType().getClass().getName().equals("java.lang.String")) {
                                extra.add(new Extra("type", ((ParametersIn) p_mapIn).getType().toString()));
                            }

                        }


                        gson = new Gson();
                        // The token is read at this moment; the retry reads it again after the new
                        // login.
                        String response = Utility.getInstance().retrieveGetString(
                                urlserver,
                                this.auth.getToken(),
                                p_mapIn.isAsync(),
                                p_mapIn.getScheduled(),
                                p_mapIn.getTimeZone(),
                                p_mapIn.getExtraHeader(),
                                extra
                        );


                        // A null response gives a placeholder message set to "ERROR", whose code
                        // and message go to onError; no JSON parsing is attempted.
                        if (response == null) {
                            ParametersOut.SimplifiedMessage msg = new ParametersOut.SimplifiedMessage();
                            msg.setMessage("ERROR");
                            ((ParametersOut) p_mapOut).setMessage(msg);
                            listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                            return;
                        }

                        // Get the Message from the GSON response and fill Response Fields
                        ParametersOut.SimplifiedMessage msgaux = null;
                        try {

                            // Malformed JSON throws, and an empty response makes Gson return null
                            // so the next getResponse call throws; both cases end in the catch
                            // that reports a placeholder ERROR.
                            msgaux = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
                            //Fill the ParametersOut
                            ((ParametersOut) p_mapOut).setMessage(msgaux);

                            //Return the Message Code and the Message
                            if ("ERROR".equals(msgaux.getResponse())) {
                                // Code 1006: log in again with the same user type and retry once
                                if ("1006".equals(msgaux.getMessageCode()) && this.auth.getToken() != null) {
                                    // User type picks the login: 4 anonymous, 1 application, 3
                                    // device, 2 user; any other value skips the login, but the
                                    // request is still sent again.
                                    int ut = this.auth.getUserType();

                                    switch (ut) {
                                        case 4:
                                            this.auth.getLogin().loginAsAnonymous();
                                            break;

                                        case 1:
                                            this.auth.getLogin().loginAsApplication();
                                            break;

                                        case 3:
                                            this.auth.getLogin().loginAsDevice();
                                            break;

                                        case 2:
                                            this.auth.getLogin().loginAsUser();
                                            break;
                                    }


                                    // The second request repeats the URL, options and extras, with
                                    // the token fetched again after the login.
                                    response = Utility.getInstance().retrieveGetString(
                                            urlserver,
                                            this.auth.getToken(),
                                            p_mapIn.isAsync(),
                                            p_mapIn.getScheduled(),
                                            p_mapIn.getTimeZone(),
                                            p_mapIn.getExtraHeader(),
                                            extra
                                    );


                                    // If the retried request returns null, the listener gets
                                    // onError, the same as on the first attempt.
                                    if (response == null) {
                                        // A null response to the retry is handled the same way as
                                        // a null first response.
                                        msgaux = new ParametersOut.SimplifiedMessage();
                                        msgaux.setMessage("ERROR");
                                        ((ParametersOut) p_mapOut).setMessage(msgaux);
                                        listener.onError(new com.pelmerex.Error(msgaux.getMessageCode(), msgaux.getMessage()));
                                        return;
                                    }

                                    try {

                                        // The retry's result is handled the same way as the first,
                                        // except that another 1006 is not retried, so at most two
                                        // requests are sent.
                                        msgaux = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);

                                        //Fill the ParametersOut
                                        ((ParametersOut) p_mapOut).setMessage(msgaux);

                                        //Return the Message Code and the Message
                                        if ("ERROR".equals(msgaux.getResponse())) {
                                            listener.onError(new com.pelmerex.Error(msgaux.getMessageCode(), msgaux.getMessage()));
                                            return;
                                        } else if ("WARNING".equals(msgaux.getResponse())) {
                                            listener.onWarning(p_mapOut);
                                            return;
                                        } else if ("OK".equals(msgaux.getResponse())) {
                                            listener.onSuccess(p_mapOut);
                                            return;
                                        }

                                    } catch (Exception e) {
                                        // A parse failure on the retry is reported as a
                                        // placeholder ERROR message.
                                        msgaux = new ParametersOut.SimplifiedMessage();
                                        msgaux.setMessage("ERROR");
                                        ((ParametersOut) p_mapOut).setMessage(msgaux);
                                        listener.onError(new com.pelmerex.Error(msgaux.getMessageCode(), msgaux.getMessage()));
                                        return;
                                    }

                                    // Ends the 1006 branch so it cannot fall through to the plain
                                    // error report below.
                                    return;
                                }

                                // Reached for an ERROR with a code other than 1006, or for code
                                // 1006 when no token is present.
                                listener.onError(new com.pelmerex.Error(msgaux.getMessageCode(), msgaux.getMessage()));
                                return;
                            } else if ("WARNING".equals(msgaux.getResponse())) {
                                // WARNING passes the filled ParametersOut to the listener, just as
                                // OK does below.
                                listener.onWarning(p_mapOut);
                                return;
                            } else if ("OK".equals(msgaux.getResponse())) {
                                listener.onSuccess(p_mapOut);
                                return;
                            }

                        } catch (Exception e) {
                            // A parse failure or a null parse result on the first response ends
                            // here as a placeholder ERROR.
                            msgaux = new ParametersOut.SimplifiedMessage();
                            msgaux.setMessage("ERROR");
                            ((ParametersOut) p_mapOut).setMessage(msgaux);
                            listener.onError(new com.pelmerex.Error(msgaux.getMessageCode(), msgaux.getMessage()));
                            return;
                        }
                    } catch (Exception e) {
                        // Failures outside the parse blocks, such as URL building, the input casts
                        // or the request call, are reported as code "-1", "Connection error".
                        listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                        return;
                    }
                }
            }
        }
    }
}
