/*
 * Client stub for the remote soa.api.voilapp.tracking-info call, which sends a longitude and
 * latitude as text and receives a TrackingInfo in the reply. The caller fills a ParametersIn from
 * NewInstance.getInputData and calls execute with credentials and a listener. The Service then
 * runs a ConnectionRunnable on a new executor thread for an AsyncCallbackListener, or directly on
 * the caller's thread otherwise. The runnable issues a GET, decodes the JSON reply with Gson and
 * maps the response status to onSuccess, onWarning or onError. An ERROR with code 1006 and a token
 * present triggers one re-login and one repeat of the same GET.
 */
package soa.api.voilapp;

import com.pelmerex.AsyncCallbackListener;
import com.pelmerex.GeoQAuthenticate;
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

@SuppressWarnings("all")
public interface Voilapp_TrackingInfoService {

    /**
     * Last path segment of the request URL; the runnable appends it after the API name.
     */
    static final String SERVICE = "soa.api.voilapp.tracking-info";


    /**
     * Object passed to onSuccess and onWarning. On a missing or undecodable reply, execute fills
     * it with a locally built message whose text is ERROR before calling onError.
     */
    public static class ParametersOut implements IServiceParametersOut {

        private SimplifiedMessage       message         = null;


        public SimplifiedMessage getMessage() {
            return message;
        }

        public void setMessage(SimplifiedMessage message) {
            this.message = message;
        }

        /**
         * Gson fills these fields by matching JSON keys to field names, so renaming a field
         * silently stops that key from being decoded. The status, code and text that execute
         * branches on are read through the Bean superclass.
         */
        public static class SimplifiedMessage extends Bean {

            private String          type        = null;
            private Authenticate    authenticate = null;
            /**
             * The tracking result carried by the reply; it is null when the reply has no data key
             * or it could not be mapped.
             */
            private TrackingInfo   data             = null;
            private String          ticket      = null;
            private Paging          paging      = null;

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

            public TrackingInfo getData() {
                return data;
            }

            public void setData(TrackingInfo data) {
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
    }

    public static class ParametersIn implements IServiceParametersIn {

        /**
         * Static map shared by all instances and filled once at class load, from input name to
         * Java type name. Both entries are String, matching getParametersTypes.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        /**
         * Execution options set through the chainable with* methods. They are sent unchanged with
         * the first GET and with the retry.
         */
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;

        static {
            m_hmTypes.put("i_longitude", "java.lang.String");
            m_hmTypes.put("i_latitude", "java.lang.String");
        }

        /**
         * Runs the call with this object as input. Whether it runs on another thread depends only
         * on the listener passed, not on withAsynchronousExecution.
         */
        public void execute(GeoQAuthenticate p_auth, com.pelmerex.ICallbackListener p_clbListener) {
            NewInstance
            .getInstance()
            .execute(
                p_auth, this,
                p_clbListener
            );
        }

        /**
         * Looks up by the i_-prefixed name, so getParameterType("i_latitude") gives
         * java.lang.String and getParameterType("latitude") gives null.
         */
        public String getParameterType(String p_strRef) {
            return (m_hmTypes != null) ? m_hmTypes.get(p_strRef) : null;
        }

        /**
         * Both arrays list longitude first, then latitude, and must stay index-aligned. The
         * runnable reads the values through the getters, not through these names.
         */
        public String[] getParametersNames() {
            return (new String[] {
                "i_longitude", "i_latitude"
            });
        }

        public String[] getParametersTypes() {
            return (new String[] {
                "java.lang.String", "java.lang.String"
            });
        }

        /**
         * Only sets the async flag forwarded with the request. Each with* method returns this so
         * calls can be chained after the setters.
         */
        public ParametersIn withAsynchronousExecution()
        {
           isAsync = true;
           return this;
        }

        public ParametersIn withScheduleCron(String schedule)
        {
           scheduled = schedule;
           return this;
        }

        public ParametersIn withTimeZone(String p_timeZone)
        {
           timezone = p_timeZone;
           return this;
        }
           
        public ParametersIn withExtra(String p_extra)
        {
           extra = p_extra;
           return this;
        }

        public boolean isAsync()
        {
            return isAsync;
        }
                
        public String getScheduled()
        {
            return scheduled;
        }

        public String getTimeZone()
        {
            return timezone;
        }

        public String getExtraHeader()
        {
            return extra;
        }
            
        /**
         * Kept as text; the value is sent exactly as given, with no numeric parsing or range check
         * here.
         */
        private String i_longitude = null;

        public String getLongitude() {
            return i_longitude;
        }

        /**
         * Returns this, so setLongitude(a).setLatitude(b) can be chained in one expression.
         */
        public ParametersIn setLongitude(String p_longitude) {
            this.i_longitude = p_longitude;
            return this;
        }

		/**
		 * Independent of longitude: either coordinate can be null, and then only the other one is
		 * sent.
		 */
		private String i_latitude = null;

        public String getLatitude() {
            return i_latitude;
        }

        public ParametersIn setLatitude(String p_latitude) {
            this.i_latitude = p_latitude;
            return this;
        }


    }

    public static class NewInstance {

        /**
         * Obtains the input object through a freshly created Service's parameters-in factory.
         */
        public static ParametersIn getInputData() {
            return (ParametersIn)getInstance().getParemetersInInstance();
        }

        /**
         * The implementation class name is set on the factory right before create, on every call.
         */
        public static IService getInstance() {
            IServiceFactory.ServiceFactory instanceFactory = IServiceFactory.ServiceFactory.getInstance();
            instanceFactory.setImplementationClassName(Service.class.getName());
            return instanceFactory.create();
        }

        public static class Service implements IService {

            /**
             * Exceptions thrown while constructing the runnable, or while running it
             * synchronously, turn into a -1 Connection error on the listener. Failures on the
             * executor thread are swallowed by run.
             */
            public void execute(GeoQAuthenticate p_auth, IServiceParametersIn p_usiIn, com.pelmerex.ICallbackListener p_clbListener) { 
                try {
                    ConnectionRunnable connectionRunnable = new ConnectionRunnable(
                        p_auth,
                        p_usiIn,
                        p_clbListener);
                    if (p_clbListener instanceof AsyncCallbackListener) {
                        // One new pool per call. Calling shutdown after submit does not cancel the
                        // submitted task; it only stops the pool from accepting more, so the
                        // thread ends once the request finishes.
                        ExecutorService executorService = Executors.newFixedThreadPool(1);
                        executorService.submit(connectionRunnable);                
                        executorService.shutdown();
                    }
                    else connectionRunnable.execute();
                }
                catch (Exception connectionError) {
                    p_clbListener.onError(new com.pelmerex.Error("-1", "Connection error"));
                }
            }

            public IServiceParametersIn getParemetersInInstance() {
                IServiceParametersInFactory.ServiceParametersInFactory inputDataInstanceFactory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                inputDataInstanceFactory.setImplementationClassName(ParametersIn.class.getName());
                return inputDataInstanceFactory.create();
            }

            public IServiceParametersOut getParemetersOutInstance() {
                IServiceParametersOutFactory.ServiceParametersOutFactory outputDataInstanceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                outputDataInstanceFactory.setImplementationClassName(ParametersOut.class.getName());
                return outputDataInstanceFactory.create();
            }

            /**
             * Holds the credentials, input and listener for one call so that the request can run
             * on a different thread from the caller.
             */
            public class ConnectionRunnable implements Runnable {

                private GeoQAuthenticate auth = null;
                private IServiceParametersIn in = null;
                private com.pelmerex.ICallbackListener listener = null;

                public ConnectionRunnable(GeoQAuthenticate p_auth, IServiceParametersIn p_usiIn, com.pelmerex.ICallbackListener p_clbListener) {
                    super();
                    this.auth = p_auth;
                    this.in = p_usiIn;
                    this.listener = p_clbListener;
                }

                /**
                 * Adapts execute to Runnable. execute reports its own errors to the listener, so
                 * anything left to escape here is ignored.
                 */
                public void run() {
                    try {
                        execute();
                    } catch (Exception exception) { }
                }

                /**
                 * The outcome is delivered only through the listener; execute returns nothing.
                 */
                @SuppressWarnings("unchecked")
                public void execute() throws Exception {

                    // The output object is made before the request so that success, warning and
                    // every error branch fill the same instance.
                    IServiceParametersOutFactory.ServiceParametersOutFactory outputDataInstanceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    outputDataInstanceFactory.setImplementationClassName(ParametersOut.class.getName());
                    ParametersOut usiOut = (ParametersOut) outputDataInstanceFactory.create();

                    try {
                        // Example: getURL returning base/ and getApi returning v2 give
                        // base/json/exec/v2/soa.api.voilapp.tracking-info. Nothing inserts a slash
                        // before json, so it has to come from getURL.
                        String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Voilapp_TrackingInfoService.SERVICE;

                        ArrayList<Extra> parameters = new ArrayList<Extra>();
                        // Query parameters use the keys longitude and latitude, without the i_
                        // prefix, in that order. With both coordinates null, the GET is sent with
                        // an empty parameter list.
                        if (in != null
                            && in.getParametersNames() != null
                         ) {

                            if (((ParametersIn)in).getLongitude() != null
                                && ((ParametersIn)in).getLongitude().getClass().getName().equals("java.lang.String")
                             ) {
                                parameters.add(
                                    new Extra(
                                        "longitude",
                                        ((ParametersIn)in).getLongitude().toString()
                                    )
                                );
                            }

							if (((ParametersIn)in).getLatitude() != null
							    && ((ParametersIn)in).getLatitude().getClass().getName().equals("java.lang.String")
							 ) {
							    parameters.add(
							        new Extra(
							            "latitude",
							            ((ParametersIn)in).getLatitude().toString()
							        )
							    );
							}
                        }

                        Gson gson = new Gson();
                        // A GET carrying the token, the execution options and the coordinate
                        // parameters. A null result means no reply and ends in onError through the
                        // final else branch.
                        String messageResponse = com.pelmerex.Utility.getInstance().retrieveGetString(
                            url,
                            auth.getToken(),
                            in.isAsync(),
                            in.getScheduled(),
                            in.getTimeZone(),
                            in.getExtraHeader(),
                            parameters
                        );

                        if (messageResponse != null) {
                            try {
                                // If decoding throws or yields null, the catch further down
                                // replaces the reply with a message whose text is ERROR.
                                ParametersOut.SimplifiedMessage message = gson.fromJson(messageResponse, ParametersOut.SimplifiedMessage.class);
                                usiOut.setMessage(message);

                                // A status other than ERROR, WARNING or OK calls none of the
                                // listener methods.
                                if ("ERROR".equals(message.getResponse())) {
                                    // Only code 1006 with a token present is retried. Every other
                                    // ERROR, and a 1006 without a token, is reported at once with
                                    // the server's code and text.
                                    if ("1006".equals(message.getMessageCode())) {
                                        if (auth.getToken() != null) {

                                            // log in again with the same user type, then retry the call once
                                            switch (auth.getUserType()) {
                                                // The login method follows the stored user type,
                                                // from 1 to 4. An unmatched value performs no login,
                                                // but the GET below is still repeated.
                                                case 1: {
                                                    auth.getLogin().loginAsApplication();
                                                    break;
                                                }
                                                case 2: {
                                                    auth.getLogin().loginAsUser();
                                                    break;
                                                }
                                                case 3: {
                                                    auth.getLogin().loginAsDevice();
                                                    break;
                                                }
                                                case 4: {
                                                    auth.getLogin().loginAsAnonymous();
                                                    break;
                                                }
                                            }                                    

                                            // Identical to the first GET except for the token,
                                            // which is read from auth again after the login.
                                            messageResponse = com.pelmerex.Utility.getInstance().retrieveGetString(
                                                url,
                                                auth.getToken(),
                                                in.isAsync(),
                                                in.getScheduled(),
                                                in.getTimeZone(),
                                                in.getExtraHeader(),
                                                parameters
                                            );



                                            // If the retry returns null, it is reported as an error.
                                            if (messageResponse != null) {
                                                try {
                                                    message     = gson.fromJson(messageResponse, ParametersOut.SimplifiedMessage.class);
                                                    usiOut.setMessage(message);

                                                    // The retry's reply is handled like a first reply,
                                                    // but a second 1006 is not retried and is passed to
                                                    // onError.
                                                    if ("ERROR".equals(message.getResponse())) {
                                                        listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                                    }
                                                    else if ("WARNING".equals(message.getResponse())) {
                                                        listener.onWarning(usiOut);
                                                    }
                                                    else if ("OK".equals(message.getResponse())) {
                                                        listener.onSuccess(usiOut);
                                                    }
                                                } catch (Exception responseError) {
                                                    // The retry reply could not be decoded or
                                                    // dispatched. usiOut gets a message with text ERROR,
                                                    // and its code and text go to onError.
                                                    message = new ParametersOut.SimplifiedMessage();
                                                    message.setMessage("ERROR");
                                                    usiOut.setMessage(message);

                                                    listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                                }
                                            }  
                                            else {
                                                message = new ParametersOut.SimplifiedMessage();
                                                message.setMessage("ERROR");
                                                usiOut.setMessage(message);

                                                listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                            }
                                        }
                                        else 
                                            listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                    }
                                    else
                                        listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                }
                                else if ("WARNING".equals(message.getResponse())) {
                                    listener.onWarning(usiOut);
                                }
                                else if ("OK".equals(message.getResponse())) {
                                    listener.onSuccess(usiOut);
                                }
                            } catch (Exception responseError) {
                                // The first reply failed to decode, or its dispatch threw. The
                                // same ERROR message replaces it before onError is called.
                                ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                                message.setMessage("ERROR");
                                usiOut.setMessage(message);

                                listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                            }
                        }
                        else {
                            // The first GET returned nothing. This is reported through an ERROR
                            // message, just as an undecodable reply is.
                            ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                            message.setMessage("ERROR");
                            usiOut.setMessage(message);

                            listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                        }

                    } catch (Exception parseException) {
                        // Any failure before the reply is handled, such as building the URL,
                        // reading the input or performing the GET, becomes a -1 Connection error.
                        listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                    }
                }

            }
        }
    }

}
