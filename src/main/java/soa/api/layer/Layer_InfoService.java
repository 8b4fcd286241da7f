package soa.api.layer;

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
 * Client for the layer info service: the parameters go in through ParametersIn, the server reply
 * comes back as ParametersOut, and NewInstance builds and runs the request against the
 * "soa.api.layer.info" endpoint.
 */
public interface Layer_InfoService {

    /**
     * Definition of the constant representing the service name to be executed
     * on the server.
     */
    final String SERVICE = "soa.api.layer.info";

    /**
     * Class implementing the IServiceParametersOut interface, used to recover
     * the service output data.
     *
     */
    public static class ParametersOut implements IServiceParametersOut {

        //message of the output: in this case SimplifiedMessage has been defined
        private SimplifiedMessage message = null;

        /**
         * Simple method used for to retrieve the service output.
         */
        public SimplifiedMessage getMessage() {
            return this.message;
        }

        /**
         * Simple method used to establish the service output.
         *
         * @param message output value.
         */
        public void setMessage(SimplifiedMessage message) {
            this.message = message;
        }

        /**
         * The SimplifiedMessage is a class used to provide a simple syntax of
         * the messages received by calling the webService
         *
         */
        public static class SimplifiedMessage extends Bean {

            /**
             * The reply fields are filled by Gson from the JSON body, so their names must match
             * the keys the server sends; renaming a field silently leaves it null.
             */
            private String type = null;

            private Authenticate authenticate = null;

            /**
             * Holds a single Layer, since this service answers for one resource.
             */
            private Layer data = null;

            private String ticket = null;

            private Paging paging = null;

            public String getType() {
                return this.type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Authenticate getAuthenticate() {
                return this.authenticate;
            }

            public void setAuthenticate(Authenticate authenticate) {
                this.authenticate = authenticate;
            }

            public Layer getData() {
                return this.data;
            }

            public void setData(Layer data) {
                this.data = data;
            }

            public String getTicket() {
                return this.ticket;
            }

            public void setTicket(String ticket) {
                this.ticket = ticket;
            }

            public Paging getPaging() {
                return this.paging;
            }

            public void setPaging(Paging paging) {
                this.paging = paging;
            }
        };
    };

    public static class ParametersIn implements IServiceParametersIn {
        /**
         * Definition of a hashmap for store parameter types in code style.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<java.lang.String, java.lang.String>();

        //parameter field for service executed asynchronous and web service schedule
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;

        /**
         * The parameters list names are stored on a hashmap(m_hmTypes). For each
         * name, the type is stored in string format(atribute i_name in this
         * case) . The object types of possible classes representing the
         * parameter natures (as FieldStat, NUM0 and others) are identified by
         * its canonical names, including package and class.
         */
        static {

            // The key must match the name returned by getParametersNames(), or getParameterType()
            // returns null for it.
            m_hmTypes.put("i_resourceId", "java.lang.String");

        }

        /**
         * Definition of a simple method used for to execute de service on the
         * server. This method is no responsible for to execute the services, it
         * delegates this responsibility to the service definition
         * specifications definied in the NewInstance class.So, simply delegates
         * the service execution to the current NewInstance instance.
         */
        public void execute(GeoQAuthenticate auth, ICallbackListener listener) {
            // A new Service is built through the factory on each call, so no state is shared
            // between two executions.
            NewInstance.getInstance().execute(auth, this, listener);
        }

        /**
         * This method retrieves the parameter types for a parameter name stored
         * on the hashmap
         *
         * @param parameterName parameter name to be looked for on the hashmap;
         * @return java.lang.String the parameter type.
         */
        public java.lang.String getParameterType(final java.lang.String parameterName) {
            // Returns null for any name that is not registered in the static block above.
            return ParametersIn.m_hmTypes != null ? ParametersIn.m_hmTypes.get(parameterName) : null;
        }

        /* (non-Javadoc)
         * @see com.pelmerex.services.IServiceParametersIn#getParametersNames()
         */
        @Override
        public String[] getParametersNames() {
            // This must stay in step with getParametersTypes() position by position, and with the
            // keys put into m_hmTypes.
            return new String[]{"i_resourceId"};
        }

        /* (non-Javadoc)
         * @see com.pelmerex.services.IServiceParametersIn#getParametersTypes()
         */
        @Override
        public String[] getParametersTypes() {
            return new String[]{"java.lang.String"};
        }

        /**
         * Marks the service to be executed asynchronously.
         */
        public ParametersIn withAsynchronousExecution() {
            this.isAsync = true;
            return this;
        }

        /**
         * Establishes the cron expression used to schedule the service.
         */
        public ParametersIn withScheduleCron(String scheduledCron) {
            this.scheduled = scheduledCron;
            return this;
        }

        /**
         * Establishes the time zone used for the schedule.
         */
        public ParametersIn withTimeZone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        /**
         * Establishes the extra header sent with the request.
         */
        public ParametersIn withExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /* (non-Javadoc)
         * @see com.pelmerex.services.IServiceParametersIn#isAsync()
         */
        @Override
        public boolean isAsync() {
            return this.isAsync;
        }

        /* (non-Javadoc)
         * @see com.pelmerex.services.IServiceParametersIn#getScheduled()
         */
        @Override
        public String getScheduled() {
            return this.scheduled;
        }

        /* (non-Javadoc)
         * @see com.pelmerex.services.IServiceParametersIn#getTimeZone()
         */
        @Override
        public String getTimeZone() {
            return this.timezone;
        }

        /* (non-Javadoc)
         * @see com.pelmerex.services.IServiceParametersIn#getExtraHeader()
         */
        @Override
        public String getExtraHeader() {
            return this.extra;
        }

        /**
         * Definition of the parameters and theirs related methods used to
         * establish or to recover the parameter values.
         */
        private java.lang.String i_resourceId = null;

        public java.lang.String getResourceId() {
            return this.i_resourceId;
        }

        /**
         * Returns this, so calls can be chained after getInputData().
         */
        public ParametersIn setResourceId(final java.lang.String value) {
            this.i_resourceId = value;
            return this;
        }

    }

    /**
     * This class is used to define how the service is executed.
     *
     */
    public static class NewInstance {

        /**
         * Simple method used to obtain a new instance of the service input parameters.
         */
        public static ParametersIn getInputData() {
            // The cast holds because getParemetersInInstance() sets ParametersIn as the
            // implementation class before it creates the instance.
            return (ParametersIn) NewInstance.getInstance().getParemetersInInstance();
        }

        public static IService getInstance() {
            final IService service;
            final IServiceFactory.ServiceFactory iFactory = IServiceFactory.ServiceFactory.getInstance();
            // The implementation class name is set on a shared factory obtained from getInstance()
            // before create() is called, so the two steps must stay in this order.
            iFactory.setImplementationClassName(Service.class.getName());
            service = iFactory.create();
            return service;
        }

        public static class Service implements IService {

            /* (non-Javadoc)
             * @see com.pelmerex.services.IService#execute(com.pelmerex.GeoQAuthenticate, com.pelmerex.services.IServiceParametersIn, com.pelmerex.ICallbackListener)
             */
            @Override
            public void execute(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener listener) {
                try {
                    final ConnectionRunnable conn = new ConnectionRunnable(auth, mapIn, listener);
                    // Only an AsyncCallbackListener makes the call run off the caller's thread.
                    // Any other listener blocks the caller until the callbacks have fired.
                    if (listener instanceof AsyncCallbackListener) {
                        // A new single-thread pool is made for each call. shutdown() lets the task
                        // that was already submitted finish, and then the thread ends.
                        final ExecutorService executor = Executors.newFixedThreadPool(1);
                        executor.submit(conn);
                        executor.shutdown();
                    } else
                        conn.execute();
                } catch (Exception e) {
                    // This is reached only for failures raised in the caller's thread. Errors on
                    // the pool thread are not reported here.
                    listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                }
            }

            /* (non-Javadoc)
             * @see com.pelmerex.services.IService#getParemetersInInstance()
             */
            @Override
            public IServiceParametersIn getParemetersInInstance() {
                final IServiceParametersInFactory.ServiceParametersInFactory iFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                iFactory.setImplementationClassName(ParametersIn.class.getName());
                return iFactory.create();
            }

            /* (non-Javadoc)
             * @see com.pelmerex.services.IService#getParemetersOutInstance()
             */
            @Override
            public IServiceParametersOut getParemetersOutInstance() {
                final IServiceParametersOutFactory.ServiceParametersOutFactory iFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                iFactory.setImplementationClassName(ParametersOut.class.getName());
                return iFactory.create();
            }

            /**
             * Does one request and reports its outcome to the listener. It is used both inline and
             * as a pool task.
             */
            public class ConnectionRunnable implements Runnable {

                private GeoQAuthenticate auth = null;

                private IServiceParametersIn mapIn = null;

                private ICallbackListener listener = null;

                public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn mapIn, ICallbackListener listener) {
                    this.auth = auth;
                    this.mapIn = mapIn;
                    this.listener = listener;
                }

                @Override
                public void run() {

                    // Exceptions that escape execute() on the pool thread are dropped here, and
                    // the listener is not told about them.
                    try {
                        execute();
                    } catch (Exception e) {
                    }

                }

                public void execute() throws Exception {

                    final IServiceParametersOutFactory.ServiceParametersOutFactory iFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    iFactory.setImplementationClassName(ParametersOut.class.getName());
                    // A fresh output holder is made for each run, so listeners from different
                    // calls never share the same out.
                    final IServiceParametersOut out = iFactory.create();

                    try {

                        String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Layer_InfoService.SERVICE;
                        String response = null;
                        Gson gson = null;
                        ParametersOut.SimplifiedMessage msg = null;
                        ArrayList<Extra> form = new ArrayList<Extra>();

                        //processing parameters for a service
                        if (mapIn.getParametersNames() != null) {
                            // The resource id is sent as a path segment rather than as a form
                            // field, so form stays empty for this service. With the example URL,
                            // id "42" gives ".../soa.api.layer.info/42".
                            if ((((ParametersIn) mapIn).getResourceId() != null)) {
                                url += "/" + ((ParametersIn) mapIn).getResourceId().toString();
                            }
                        }

                        gson = new Gson();
                        response = Utility.getInstance().retrieveGetString(url, auth.getToken(), mapIn.isAsync(), mapIn.getScheduled(), mapIn.getTimeZone(), mapIn.getExtraHeader(), form);

                        if (response != null) {
                            try {
                                msg = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);
                                // establish messages
                                ((ParametersOut) out).setMessage(msg);
                                // msg may be null if Gson gets an empty body. In that case the
                                // NullPointerException falls into the catch below and is reported
                                // as an error.
                                if ("ERROR".equals(msg.getResponse())) {
                                    // Code 1006 leads to a single new login and a single retry,
                                    // and only when a token was sent. Without a token, the error
                                    // goes straight to the listener.
                                    if ("1006".equals(msg.getMessageCode()) && auth.getToken() != null) {

                                        // log in again with the same kind of user before retrying
                                        switch (auth.getUserType()) {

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

                                        //Running the service again
                                        response = Utility.getInstance().retrieveGetString(url, auth.getToken(), mapIn.isAsync(), mapIn.getScheduled(), mapIn.getTimeZone(), mapIn.getExtraHeader(), form);

                                        // When the retry gets a null response, the listener
                                        // is told of the error.
                                        if (response != null) {
                                            try {
                                                msg = gson.fromJson(response, ParametersOut.SimplifiedMessage.class);

                                                // establish messages
                                                ((ParametersOut) out).setMessage(msg);
                                                // Only the outcomes ERROR, WARNING and OK are
                                                // handled. Any other response value leaves the
                                                // listener without a callback.
                                                if ("ERROR".equals(msg.getResponse())) {
                                                    listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                                                } else if ("WARNING".equals(msg.getResponse())) {
                                                    listener.onWarning(out);
                                                } else if ("OK".equals(msg.getResponse())) {
                                                    listener.onSuccess(out);
                                                }
                                            } catch (Exception e) {
                                                //in case no messages has been reported back
                                                msg = new ParametersOut.SimplifiedMessage();
                                                // This sets the message text, not the response
                                                // status. The code passed to the Error is whatever
                                                // the empty message returns for its code.
                                                msg.setMessage("ERROR");
                                                // establish messages
                                                ((ParametersOut) out).setMessage(msg);
                                                listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                                            }
                                        } else {
                                            //in case no messages has been reported back
                                            msg = new ParametersOut.SimplifiedMessage();
                                            msg.setMessage("ERROR");
                                            // establish messages
                                            ((ParametersOut) out).setMessage(msg);
                                            listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                                        }

                                    } else {
                                        //the server reported an error
                                        listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                                    }
                                } else if ("WARNING".equals(msg.getResponse())) {
                                    listener.onWarning(out);
                                } else if ("OK".equals(msg.getResponse())) {
                                    // out holds the parsed message, so callers read it through
                                    // getMessage().
                                    listener.onSuccess(out);
                                }
                            } catch (Exception e) {
                                //in case no messages has been reported back
                                msg = new ParametersOut.SimplifiedMessage();
                                msg.setMessage("ERROR");
                                // establish messages
                                ((ParametersOut) out).setMessage(msg);
                                listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                            }
                        } else {
                            //in case no messages has been reported back
                            msg = new ParametersOut.SimplifiedMessage();
                            msg.setMessage("ERROR");
                            // establish messages
                            ((ParametersOut) out).setMessage(msg);
                            listener.onError(new com.pelmerex.Error(msg.getMessageCode(), msg.getMessage()));
                        }

                    } catch (Exception e) {
                        // A failure while building the URL or making the request ends up here as
                        // the generic "-1" error.
                        listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                    }

                }
            }

        }
    }

}
