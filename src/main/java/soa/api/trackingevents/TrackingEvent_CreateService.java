package soa.api.trackingevents;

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
 * This is the web service TrackingEvent_CreateService to execute the function soa.api.trackingevents.create on server
 * <p>
 */
public interface TrackingEvent_CreateService {
    /**
     * Service name
     */
    public final static String SERVICE = "soa.api.trackingevents.create";


    /**
     * This class implements the input parameters interface that will contain all the input parameters for the TrackingEvent_CreateService Service
     */
    class ParametersIn implements IServiceParametersIn {
        /**
         * Shared by every instance and filled once in the static block; it maps each parameter
         * name to its Java type name for getParameterType.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;
        /**
         * Parameter of the function to create tracking events.
         */
        private java.lang.String i_extra = null;
        /**
         * Parameter of the function to create tracking events.
         */
        private java.lang.String i_target = null;
        /**
         * Parameter of the function to create tracking events.
         */
        private java.lang.String i_category = null;
        /**
         * Parameter of the function to create tracking events.
         */
        private java.lang.String i_source = null;
        /**
         * Parameter of the function to create tracking events.
         */
        private java.lang.String i_label = null;
        /**
         * Parameter of the function to create tracking events.
         */
        private java.lang.String i_type = null;

        static {
            m_hmTypes.put("i_extra", "java.lang.String");
            m_hmTypes.put("i_target", "java.lang.String");
            m_hmTypes.put("i_category", "java.lang.String");
            m_hmTypes.put("i_source", "java.lang.String");
            m_hmTypes.put("i_label", "java.lang.String");
            m_hmTypes.put("i_type", "java.lang.String");
        }

        /**
         * Runs this parameter set through a fresh service instance, so the listener gets the
         * result by the same path as a direct Service.execute call.
         */
        public void execute(GeoQAuthenticate p_auth, ICallbackListener onResultListener) {
            NewInstance
                .getInstance()
                .execute(p_auth,
                         this,
                         onResultListener);
        }

        public String getParameterType(String p_sParameterName) {
            // Returns null for any name that is not one of the six parameters.
            return m_hmTypes != null ? m_hmTypes.get(p_sParameterName) : null;
        }

        /**
         * Keep this order aligned with getParametersTypes: entry n of one array describes entry n
         * of the other.
         */
        public String[] getParametersNames() {
            return
                new String[] {


                    "i_extra",


                    "i_target",


                    "i_category",


                    "i_source",


                    "i_label",


                    "i_type"

                };
        }

        /**
         * One type per name in getParametersNames, in the same order; all six are strings.
         */
        public String[] getParametersTypes() {
            return
                new String[] {

                    "java.lang.String"

                    ,

                    "java.lang.String"

                    ,

                    "java.lang.String"

                    ,

                    "java.lang.String"

                    ,

                    "java.lang.String"

                    ,

                    "java.lang.String"

                };
        }

        /**
         * Sets the flag that the connection code passes to retrievePostString as its async
         * argument. It has no effect on threading here; that depends only on the listener type.
         */
        public ParametersIn withAsynchronousExecution() {
            this.isAsync = true;
            return this;
        }

        /**
         * Stored as given and passed unchanged with each request, including the retry after a
         * re-login.
         */
        public ParametersIn withScheduleCron(String scheduledCron) {
            this.scheduled = scheduledCron;
            return this;
        }

        public ParametersIn withTimeZone(String timeZoneName) {
            this.timezone = timeZoneName;
            return this;
        }

        /**
         * Sent as the extra header argument of the request. This is separate from the i_extra
         * parameter that setExtra holds.
         */
        public ParametersIn withExtra(String extraHeader) {
            this.extra = extraHeader;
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
         * Method to access the parameter <code>i_extra</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @return The value of the parameter <code>i_extra</code>.
         */
        public java.lang.String getExtra() {
            return this.i_extra;
        }

        /**
         * Method to update the input parameter <code>i_extra</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @param p_i_extra The value of the parameter <code>i_extra</code>.
         * @return The instance of the ParametersIn to allow chaining commands.
         */
        public TrackingEvent_CreateService.ParametersIn setExtra(java.lang.String p_i_extra) {
            // A null value leaves the "extra" item out of the posted list, and the same holds for
            // every other setter below.
            this.i_extra = p_i_extra;
            return this;
        }

        /**
         * Method to access the parameter <code>i_target</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @return The value of the parameter <code>i_target</code>.
         */
        public java.lang.String getTarget() {
            return this.i_target;
        }

        /**
         * Method to update the input parameter <code>i_target</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @param p_i_target The value of the parameter <code>i_target</code>.
         * @return The instance of the ParametersIn to allow chaining commands.
         */
        public TrackingEvent_CreateService.ParametersIn setTarget(java.lang.String p_i_target) {
            this.i_target = p_i_target;
            return this;
        }

        /**
         * Method to access the parameter <code>i_category</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @return The value of the parameter <code>i_category</code>.
         */
        public java.lang.String getCategory() {
            return this.i_category;
        }

        /**
         * Method to update the input parameter <code>i_category</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @param p_i_category The value of the parameter <code>i_category</code>.
         * @return The instance of the ParametersIn to allow chaining commands.
         */
        public TrackingEvent_CreateService.ParametersIn setCategory(java.lang.String p_i_category) {
            this.i_category = p_i_category;
            return this;
        }

        /**
         * Method to access the parameter <code>i_source</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @return The value of the parameter <code>i_source</code>.
         */
        public java.lang.String getSource() {
            return this.i_source;
        }

        /**
         * Method to update the input parameter <code>i_source</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @param p_i_source The value of the parameter <code>i_source</code>.
         * @return The instance of the ParametersIn to allow chaining commands.
         */
        public TrackingEvent_CreateService.ParametersIn setSource(java.lang.String p_i_source) {
            this.i_source = p_i_source;
            return this;
        }

        /**
         * Method to access the parameter <code>i_label</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @return The value of the parameter <code>i_label</code>.
         */
        public java.lang.String getLabel() {
            return this.i_label;
        }

        /**
         * Method to update the input parameter <code>i_label</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @param p_i_label The value of the parameter <code>i_label</code>.
         * @return The instance of the ParametersIn to allow chaining commands.
         */
        public TrackingEvent_CreateService.ParametersIn setLabel(java.lang.String p_i_label) {
            this.i_label = p_i_label;
            return this;
        }

        /**
         * Method to access the parameter <code>i_type</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @return The value of the parameter <code>i_type</code>.
         */
        public java.lang.String getType() {
            return this.i_type;
        }

        /**
         * Method to update the input parameter <code>i_type</code> of the function <b>soa.api.trackingevents.create</b>.
         *
         * @param p_i_type The value of the parameter <code>i_type</code>.
         * @return The instance of the ParametersIn to allow chaining commands.
         */
        public TrackingEvent_CreateService.ParametersIn setType(java.lang.String p_i_type) {
            this.i_type = p_i_type;
            return this;
        }

    }


    /**
     * This class implements the output parameter interface that will contain all the output parameters for the TrackingEvent_CreateService Service
     */
    public static class ParametersOut implements IServiceParametersOut {
        /**
         * Holds the last parsed server reply. After a re-login retry it holds the second reply,
         * not the first.
         */
        private SimplifiedMessage message = null;

        /**
         * This method will return the message sent by the server to the client application.
         */
        public SimplifiedMessage getMessage() {
            return message;
        }

        /**
         * This method will set the message object.
         *
         * @param p_message Message object to be sent to the client application.
         */
        public void setMessage(SimplifiedMessage p_message) {
            message = p_message;
        }

        /**
         * This class implements a simplified message just to obtain relevant information from the response returned by the server.
         */
        public static class SimplifiedMessage extends Bean {
            private String type = null;
            private Authenticate authenticate = null;
            private TrackingEvent data = null;
            private String ticket = null;
            private Paging paging = null;

            /**
             * This method will return the type of the message.
             */
            public String getType() {
                return type;
            }

            /**
             * This method will set the type of the message.
             *
             * @param p_type Type of the message.
             */
            public void setType(String p_type) {
                type = p_type;
            }

            /**
             * This method will return the authentication object.
             */
            public Authenticate getAuthenticate() {
                return authenticate;
            }

            /**
             * This method will set the authentication object.
             *
             * @param p_authenticate Authentication object.
             */
            public void setAuthenticate(Authenticate p_authenticate) {
                authenticate = p_authenticate;
            }

            /**
             * This method will return the tracking event data.
             */
            public TrackingEvent getData() {
                return data;
            }

            /**
             * This method will set the tracking event data.
             *
             * @param p_data Tracking event data.
             */
            public void setData(TrackingEvent p_data) {
                data = p_data;
            }

            /**
             * This method will return the ticket to query for more results in case of pagination on the original query.
             */
            public String getTicket() {
                return ticket;
            }

            /**
             * This method will set the ticket to query for more results in case of pagination on the original query.
             *
             * @param p_ticket Ticket identification.
             */
            public void setTicket(String p_ticket) {
                ticket = p_ticket;
            }

            /**
             * Paging information in case of more results available.
             */
            public Paging getPaging() {
                return paging;
            }

            /**
             * Paging information in case of more results available.
             */
            public void setPaging(Paging p_paging) {
                paging = p_paging;
            }
        }
    }


    /**
     * This class will return the instance of the main GeoQ Service class to be able to execute TrackingEvent_CreateService.
     */
    public static class NewInstance {
        /**
         * Methods to get the input data parameters to execute on server side.
         *
         * @return input data parameters.
         */
        public static TrackingEvent_CreateService.ParametersIn getInputData() {
            // Gets the parameter object from the service factory rather than by constructor. The
            // cast holds because getParemetersInInstance names ParametersIn as the implementation
            // class.
            return (TrackingEvent_CreateService.ParametersIn)TrackingEvent_CreateService.NewInstance.getInstance().getParemetersInInstance();
        }


        /**
         * Methods to get the service instance to able to execute TrackingEvent_CreateService.
         *
         * @return GeoQ Service class instance.
         */
        public static IService getInstance() {

            // The factory is a shared instance. The class name must be set right before create(),
            // or create() builds whatever class was set last.
            IServiceFactory.ServiceFactory f =
                IServiceFactory.ServiceFactory.getInstance();
            f.setImplementationClassName(TrackingEvent_CreateService.NewInstance.Service.class.getName());

            return f.create();
        }

        /**
         * This class sends the request to the server and reports the result to the listener.
         */
        public static class Service implements IService {
            public void execute(GeoQAuthenticate p_auth,
                                IServiceParametersIn p_mapIn,
                                ICallbackListener onResultListener) {
                try {
                    ConnectionRunnable runnable = new ConnectionRunnable(p_auth,
                                                                         p_mapIn,
                                                                         onResultListener);
                    // Only an AsyncCallbackListener gets a background thread. Any other listener
                    // is called back on the caller's thread before execute returns.
                    if(onResultListener instanceof AsyncCallbackListener) {
                        // A new single-thread pool is made for each call. Shutting it down right
                        // after submit lets that one task finish and then frees the thread.
                        ExecutorService executor = Executors.newFixedThreadPool(1);
                        executor.submit(runnable);
                        executor.shutdown(); // This does not cancel the already-scheduled task.
                    } else {
                        runnable.execute();
                    }
                } catch(Exception e) {
                    // Catches failures while building or starting the request. Such a failure on
                    // the calling thread becomes a "-1" Connection error.
                    onResultListener.onError(new com.pelmerex.Error("-1", "Connection error"));
                }
            }

            public IServiceParametersIn getParemetersInInstance() {
                IServiceParametersInFactory.ServiceParametersInFactory p =
                    IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                // The same shared-factory rule applies here: set the class name, then create.
                p.setImplementationClassName(TrackingEvent_CreateService.ParametersIn.class.getName());

                return p.create();
            }

            public IServiceParametersOut getParemetersOutInstance() {
                IServiceParametersOutFactory.ServiceParametersOutFactory p =
                    IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                p.setImplementationClassName(TrackingEvent_CreateService.ParametersOut.class.getName());

                return p.create();
            }

            public class ConnectionRunnable implements Runnable {
                private GeoQAuthenticate auth = null;
                private IServiceParametersIn p_mapIn = null;
                private ICallbackListener onResultListener = null;

                public ConnectionRunnable(GeoQAuthenticate p_auth,
                                          IServiceParametersIn p_mapIn,
                                          ICallbackListener onResultListener) {
                    this.auth = p_auth;
                    this.p_mapIn = p_mapIn;
                    this.onResultListener = onResultListener;
                }

                /**
                 * The task runs on the executor thread with nothing to report to, so exceptions
                 * stop here. Listener callbacks are the only way a result gets out.
                 */
                public void run() {
                    try {
                        execute();
                    } catch(Exception e) {}
                }

                /**
                 * Every branch inside the inner try returns after at most one listener call. The
                 * closing Connection error is reached only when an exception escapes that try.
                 */
                public void execute() throws Exception {

                    IServiceParametersOutFactory.ServiceParametersOutFactory p =
                        IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    // The out object is made before the request so each branch below can store the
                    // parsed message in it before calling the listener.
                    p.setImplementationClassName(TrackingEvent_CreateService.ParametersOut.class.getName());

                    IServiceParametersOut p_mapOut = p.create();

                    try {
                        // With getURL() "base/" and getApi() "v2", the address is
                        // "base/json/exec/v2/soa.api.trackingevents.create". getURL() must
                        // therefore end with its own separator.
                        String strUrl = auth.getURL() + "json/exec/" + auth.getApi() + "/" + TrackingEvent_CreateService.SERVICE;

                        // Each non-null parameter is posted under its name without the "i_"
                        // prefix, in the order extra, target, category, source, label, type.
                        ArrayList<Extra> listItems = new ArrayList<Extra>();

                        // A null p_mapIn adds no items but still fails below at p_mapIn.isAsync().
                        // That exception ends in the Connection error callback.
                        if(p_mapIn != null && p_mapIn.getParametersNames() != null) {



                            // The cast assumes p_mapIn is a ParametersIn. Any other implementation
                            // throws here and is reported as a Connection error.
                            if(((TrackingEvent_CreateService.ParametersIn)p_mapIn).getExtra() != null && ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getExtra().getClass().getName().equals("java.lang.String")) {
                                listItems.add(new Extra("extra", ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getExtra().toString()));
                            }


                            if(((TrackingEvent_CreateService.ParametersIn)p_mapIn).getTarget() != null && ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getTarget().getClass().getName().equals("java.lang.String")) {
                                listItems.add(new Extra("target", ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getTarget().toString()));
                            }


                            if(((TrackingEvent_CreateService.ParametersIn)p_mapIn).getCategory() != null && ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getCategory().getClass().getName().equals("java.lang.String")) {
                                listItems.add(new Extra("category", ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getCategory().toString()));
                            }


                            if(((TrackingEvent_CreateService.ParametersIn)p_mapIn).getSource() != null && ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getSource().getClass().getName().equals("java.lang.String")) {
                                listItems.add(new Extra("source", ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getSource().toString()));
                            }


                            if(((TrackingEvent_CreateService.ParametersIn)p_mapIn).getLabel() != null && ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getLabel().getClass().getName().equals("java.lang.String")) {
                                listItems.add(new Extra("label", ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getLabel().toString()));
                            }


                            if(((TrackingEvent_CreateService.ParametersIn)p_mapIn).getType() != null && ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getType().getClass().getName().equals("java.lang.String")) {
                                listItems.add(new Extra("type", ((TrackingEvent_CreateService.ParametersIn)p_mapIn).getType().toString()));
                            }

                        }

                        Gson gson = new Gson();

                        // Posts with the current token. The same URL and item list are reused
                        // unchanged if a re-login forces a retry.
                        String strResponse = Utility.getInstance()
                            .retrievePostString(strUrl,
                                                auth.getToken(),
                                                p_mapIn.isAsync(),
                                                p_mapIn.getScheduled(),
                                                p_mapIn.getTimeZone(),
                                                p_mapIn.getExtraHeader(),
                                                listItems);


                        // A null reply skips parsing and goes to the synthetic error branch.
                        if(strResponse != null) {
                            try {
                                TrackingEvent_CreateService.ParametersOut.SimplifiedMessage message =
                                    gson.fromJson(strResponse,
                                                  TrackingEvent_CreateService.ParametersOut.SimplifiedMessage.class);
                                ((TrackingEvent_CreateService.ParametersOut)p_mapOut).setMessage(message);

                                // The reply is read as ERROR, WARNING or OK. Each of these leads
                                // to exactly one matching listener call.
                                if("ERROR".equals(message.getResponse())) {
                                    // Code "1006" with a token present triggers one re-login and a
                                    // single retry. Other error codes, or a missing token, are
                                    // reported right away.
                                    if("1006".equals(message.getMessageCode()) &&
                                       auth.getToken() != null) {
                                        // User types 1 to 4 choose how to log in again. Any other
                                        // value skips the login but still retries with the
                                        // existing token.
                                        switch(auth.getUserType()) {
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
                                        // Reads the token again after the login, so the retry uses
                                        // the refreshed token. There is no further retry if this
                                        // reply also fails.
                                        strResponse = Utility.getInstance()
                                            .retrievePostString(strUrl,
                                                                auth.getToken(),
                                                                p_mapIn.isAsync(),
                                                                p_mapIn.getScheduled(),
                                                                p_mapIn.getTimeZone(),
                                                                p_mapIn.getExtraHeader(),
                                                                listItems);
                                        if(strResponse != null) {
                                            try {
                                                message =
                                                    gson.fromJson(strResponse,
                                                                  TrackingEvent_CreateService.ParametersOut.SimplifiedMessage.class);
                                                ((TrackingEvent_CreateService.ParametersOut)p_mapOut).setMessage(message);

                                                // Same handling as the first reply, except that an
                                                // ERROR here is always reported and never triggers a
                                                // login.
                                                if("ERROR".equals(message.getResponse())) {
                                                    onResultListener.onError(new com.pelmerex.Error(message.getMessageCode(),
                                                                                       message.getMessage()));
                                                    return;
                                                } else {
                                                    if("WARNING".equals(message.getResponse())) {
                                                        onResultListener.onWarning(p_mapOut);
                                                        return;
                                                    } else {
                                                        if("OK".equals(message.getResponse())) {
                                                            onResultListener.onSuccess(p_mapOut);
                                                            return;
                                                        }
                                                    }
                                                }
                                            } catch(Exception e) {
                                                // A reply that cannot be parsed is replaced by a
                                                // locally built message marked "ERROR" and reported
                                                // through onError.
                                                TrackingEvent_CreateService.ParametersOut.SimplifiedMessage message2 =
                                                    new TrackingEvent_CreateService.ParametersOut.SimplifiedMessage();
                                                message2.setMessage("ERROR");
                                                ((TrackingEvent_CreateService.ParametersOut)p_mapOut).setMessage(message2);
                                                onResultListener.onError(new com.pelmerex.Error(message2.getMessageCode(),
                                                                                   message2.getMessage()));
                                                return;
                                            }
                                        } else {
                                            // A null retry reply is reported the same way as a null
                                            // first reply.
                                            TrackingEvent_CreateService.ParametersOut.SimplifiedMessage message2 =
                                                new TrackingEvent_CreateService.ParametersOut.SimplifiedMessage();
                                            message2.setMessage("ERROR");
                                            ((TrackingEvent_CreateService.ParametersOut)p_mapOut).setMessage(message2);
                                            onResultListener.onError(new com.pelmerex.Error(message2.getMessageCode(),
                                                                               message2.getMessage()));
                                            return;
                                        }
                                        return;
                                    }
                                    onResultListener.onError(new com.pelmerex.Error(message.getMessageCode(),
                                                                       message.getMessage()));
                                    return;
                                } else {
                                    if("WARNING".equals(message.getResponse())) {
                                        onResultListener.onWarning(p_mapOut);
                                        return;
                                    } else {
                                        if("OK".equals(message.getResponse())) {
                                            onResultListener.onSuccess(p_mapOut);
                                            return;
                                        }
                                    }
                                }
                                // Ends the run for a reply whose response value is not one of the
                                // three handled here.
                                return;
                            } catch(Exception e) {
                                // Handles a first reply that cannot be parsed, the same way as an
                                // unreadable retry reply.
                                TrackingEvent_CreateService.ParametersOut.SimplifiedMessage message2 =
                                    new TrackingEvent_CreateService.ParametersOut.SimplifiedMessage();
                                message2.setMessage("ERROR");
                                ((TrackingEvent_CreateService.ParametersOut)p_mapOut).setMessage(message2);
                                onResultListener.onError(new com.pelmerex.Error(message2.getMessageCode(),
                                                                   message2.getMessage()));
                                return;
                            }
                        } else {
                            // A null reply is reported through onError with a locally built
                            // "ERROR" message, so the listener still sees a message object.
                            TrackingEvent_CreateService.ParametersOut.SimplifiedMessage message2 =
                                new TrackingEvent_CreateService.ParametersOut.SimplifiedMessage();
                            message2.setMessage("ERROR");
                            ((TrackingEvent_CreateService.ParametersOut)p_mapOut).setMessage(message2);
                            onResultListener.onError(new com.pelmerex.Error(message2.getMessageCode(),
                                                               message2.getMessage()));
                            return;
                        }

                    } catch(Exception e) {}

                    // Reached only when an exception escapes the inner try, for example from the
                    // URL build, the cast, or the request call.
                    onResultListener.onError(new com.pelmerex.Error("-1", "Connection error"));
                }
            }
        }
    }
}
