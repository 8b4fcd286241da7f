/*
 * Calls a remote JSON service that looks up a location text, optionally with a country code, and
 * reports the matching places through a callback listener. A caller obtains a ParametersIn from
 * NewInstance.getInputData, sets the location, country code and optional async, cron, time zone or
 * extra values, and calls execute, which delegates to NewInstance.Service. Service runs a
 * ConnectionRunnable on a one-thread executor for an AsyncCallbackListener and inline otherwise.
 * The runnable sends the non-null inputs as Extras in one GET, decodes the reply into
 * SimplifiedMessage inside a ParametersOut, picks the callback from the response field, and on
 * code 1006 logs in again and retries once.
 */
package soa.api.voilapp;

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
import soa.api.place.Place;
import soa.api.voilapp.Voilapp_FindLocationService.ParametersOut.SimplifiedMessage;

/**For a location search a set of Extra information location
*
* Required input values: </br>
* <ul>
*   <li>getLocation : alphanumeric string, location to search</li> 
*   <li>getCountryCode : string containing country code of the location field</li> 
* </ul>
* 
* @category Voilapp
*/
public interface Voilapp_FindLocationService {

    /**
     * Final path segment; the request URL is auth's base URL, "json/exec/", the api value, a slash
     * and this name.
     */
    static final String SERVICE = "soa.api.voilapp.find-location";

    /**
    * Obtain the information object returned by the service
    */
    public class ParametersOut implements IServiceParametersOut {

        /**
         * Filled by the runnable before onWarning or onSuccess, which receive this holder rather
         * than the bean itself.
         */
        private SimplifiedMessage message = null;

        public SimplifiedMessage getMessage() {
            return message;
        }

        public void setMessage(SimplifiedMessage p_value) {
            this.message = p_value;
        }

        /**
         * Gson decoding target for the reply; fields below come from matching JSON keys, while the
         * response, message and message code the runnable checks are inherited from Bean.
         */
        public static class SimplifiedMessage extends Bean {

            private String type = null;
            private Authenticate authenticate = null;
            /**
             * A list, so the reply's data value must be a JSON array of place objects; another
             * shape makes Gson throw and the runnable reports an error.
             */
            private List<Place> data = null;
            private String ticket = null;
            private Paging paging = null;

            public String getType() {
                return this.type;
            }

            public void setType(String p_type) {
                this.type = p_type;
            }

            public Authenticate getAuthenticate() {
                return this.authenticate;
            }

            public void setAuthenticate(Authenticate p_authenticate) {
                this.authenticate = p_authenticate;
            }

            public List<Place> getData() {
                return this.data;
            }

            public void setData(List<Place> p_data) {
                this.data = p_data;
            }

            public String getTicket() {
                return this.ticket;
            }

            public void setTicket(String p_ticket) {
                this.ticket = p_ticket;
            }

            public Paging getPaging() {
                return this.paging;
            }

            public void setPaging(Paging p_paging) {
                this.paging = p_paging;
            }
        }
    }

    /**
    * Input parameters
    */
    public class ParametersIn implements IServiceParametersIn {

        /**
         * Field name to Java type name, read by getParameterType; unknown names give null.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

        static {

            m_hmTypes.put("i_location","java.lang.String");
            m_hmTypes.put("i_countryCode","java.lang.String");

        }
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;
        private String i_location = null;
        private String i_countryCode = null;

        public void execute(GeoQAuthenticate p_auth, ICallbackListener listener) {
            // Builds a new Service through the factory and runs it on this object; the listener's
            // type decides whether the work stays on this thread.
            NewInstance.getInstance().execute(p_auth, this, listener);
        }

        public String getParameterType(String name) {
            return m_hmTypes != null ? m_hmTypes.get(name) : null ;
        }

        public String[] getParametersNames() {
            // Same order as getParametersTypes, so index i of one matches index i of the other.
            return new String[] {"i_location","i_countryCode"};
        }

        public String[] getParametersTypes() {
            return new String[] {"java.lang.String","java.lang.String"};
        }

        /**
        * Set true if service execution is asynchronous
        */
        public ParametersIn withAsynchronousExecution() {

            // Sent to the request utility only; the thread choice comes from the listener type in
            // Service.execute.
            this.isAsync = true;
            return this;
        }

        /**
        * Set the cron expression for schedule the service execution
        */
        public ParametersIn withScheduleCron(String schedule) {

            // Forwarded unchanged with the first request and with any retry.
            this.scheduled = schedule;
            return this;
        }

        /**
        * Set the time zone
        */
        public ParametersIn withTimeZone(String timezone) {

            this.timezone = timezone;
            return this;
        }

        /**
        * Set the extra parameter
        */
        public ParametersIn withExtra(String extra) {

            this.extra = extra;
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

            // Passed as the extra header argument of every request this input produces.
            return this.extra;

        }

        /**
        * Get the data of i_location</br>
        * 
        */
        public String getLocation() {
            return this.i_location;
        }
        /**
        * Set the data of i_location</br>
        * 
        * @param p_value the i_location value
        */
        public ParametersIn setLocation(String p_value) {
            // Setters return this so calls chain, e.g.
            // NewInstance.getInputData().setLocation(text).setCountryCode(code).execute(auth,
            // listener); a null value is simply omitted from the request.
            this.i_location = p_value;
            return this;
        }
        /**
        * Get the data of i_countryCode</br>
        * 
        */
        public String getCountryCode() {
            return this.i_countryCode;
        }
        /**
        * Set the data of i_countryCode</br>
        * 
        * @param p_value the i_countryCode value
        */
        public ParametersIn setCountryCode(String p_value) {
            this.i_countryCode = p_value;
            return this;
        }

    }

    /**
    * A new instance of the service
    */
    public class NewInstance {

        public static ParametersIn getInputData() {
            // Safe cast because Service.getParemetersInInstance configures the factory with this
            // interface's ParametersIn.
            return (ParametersIn) getInstance().getParemetersInInstance();
        }

        public static IService getInstance() {

            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            // Setting the class name immediately before create makes the factory return this
            // interface's Service.
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();

        }

        public static class Service implements IService {

            @Override
            public void execute(GeoQAuthenticate p_oAuth, IServiceParametersIn p_oIn, ICallbackListener listener) {

                try {

                    // One runnable serves both the threaded and the inline path.
                    ConnectionRunnable runnable = new ConnectionRunnable(p_oAuth, p_oIn, listener);

                    if(listener instanceof AsyncCallbackListener) {
                        // Each call gets its own one-thread pool; shutdown after submit still lets
                        // the task run to completion, then the thread ends, and the caller returns
                        // at once.
                        ExecutorService executor = Executors.newFixedThreadPool(1);
                        executor.submit(runnable);
                        executor.shutdown();

                    } else {

                        // Inline path: an exception escaping execute is caught below and reported
                        // as code -1.
                        runnable.execute();
                    }

                } catch(Exception e) {

                    // The same -1 "Connection error" pair is used inside the runnable for request
                    // failures.
                    listener.onError(new Error("-1", "Connection error"));
                }

            }

            public class ConnectionRunnable implements Runnable {

                private GeoQAuthenticate auth = null;
                private IServiceParametersIn p_mapIn = null;
                private ICallbackListener listener = null;

                public ConnectionRunnable(GeoQAuthenticate p_auth, IServiceParametersIn p_oIn, ICallbackListener listener) {

                    this.auth = p_auth;
                    this.p_mapIn = p_oIn;
                    this.listener = listener;
                }

                @Override
                public void run() {
                    // When run on the executor, an exception escaping execute yields no listener
                    // call.
                    try {
                        this.execute();

                    } catch (Exception e) {
                    }

                }

                /**
                 * One GET, decoded and dispatched to a single callback for null, unparseable,
                 * ERROR, WARNING or OK replies, with one re-login and retry for an ERROR carrying
                 * code 1006 while a token is present; other response values trigger no callback.
                 */
                public void execute() throws Exception {

                    IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    // Ensures the holder is a ParametersOut, which the later casts depend on.
                    factory.setImplementationClassName(ParametersOut.class.getName());
                    IServiceParametersOut cast = factory.create();

                    try {

                        // The base URL from auth is used as is, so it must already end with a
                        // separator before "json/exec/".
                        String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
                        ArrayList<Extra> extras = new ArrayList<Extra>();

                        // The casts below require this file's ParametersIn; another input type
                        // throws and is reported as a connection error by the outer catch.
                        if(p_mapIn.getParametersNames() != null ) {

                            // Only set values are sent, named without the i_ prefix, location
                            // first; e.g. location set and country code null sends the single
                            // extra "location".
                            if(((ParametersIn) p_mapIn).getLocation() != null && (((ParametersIn) p_mapIn).getLocation().getClass().getName().equals("java.lang.String"))) {
                                extras.add(new Extra("location", ((ParametersIn) p_mapIn).getLocation().toString()));
                            }
                            if(((ParametersIn) p_mapIn).getCountryCode() != null && (((ParametersIn) p_mapIn).getCountryCode().getClass().getName().equals("java.lang.String"))) {
                                extras.add(new Extra("countryCode", ((ParametersIn) p_mapIn).getCountryCode().toString()));
                            }

                        }
                        Gson gson = new Gson();
                        Utility u = Utility.getInstance();
                        // The same options and extras list are reused unchanged if the request is
                        // retried.
                        String json = u.retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);                        

                        if(json == null) {

                            // A new bean with message "ERROR" is stored so the holder is set, and
                            // its message code goes into the error.
                            SimplifiedMessage msg = new SimplifiedMessage();
                            msg.setMessage("ERROR");

                            ((ParametersOut) cast).setMessage(msg);
                            this.listener.onError(new Error(msg.getMessageCode(), msg.getMessage()));

                            return;

                        }

                        try {

                            // Decode failures, including a data value that is not an array, fall
                            // to the catch below and become an "ERROR" callback.
                            SimplifiedMessage simpleMsg = gson.fromJson(json, SimplifiedMessage.class);
                            ((ParametersOut) cast).setMessage(simpleMsg);

                            if ("ERROR".equals(simpleMsg.getResponse())) {

                                // Code 1006 leads to a re-login and one retry only when a token
                                // exists; otherwise the error goes straight to the listener.
                                if("1006".equals(simpleMsg.getMessageCode()) && auth.getToken() != null) {

                                    // Types 1 to 4 pick the login call; for any other value no
                                    // login happens, yet the retry still runs with whatever token
                                    // auth returns.
                                    switch (auth.getUserType() ) {
                                        case 1://application type
                                            auth.getLogin().loginAsApplication();
                                            break;
                                        case 2://user type
                                            auth.getLogin().loginAsUser();
                                            break;
                                        case 3://device type
                                            auth.getLogin().loginAsDevice();
                                            break;
                                        case 4://anonymous type
                                            auth.getLogin().loginAsAnonymous();
                                            break; 
                                    }

                                    // The retry is not repeated: a second ERROR, even with code
                                    // 1006, is delivered to onError.
                                    json = u.retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);

                                    // A null body on the retry is reported as an error, like a
                                    // null first reply.
                                    if(json != null) {

                                        try {

                                            simpleMsg = gson.fromJson(json, SimplifiedMessage.class);
                                            ((ParametersOut) cast).setMessage(simpleMsg);

                                            if ("ERROR".equals(simpleMsg.getResponse())) {

                                                this.listener.onError(new Error(simpleMsg.getMessageCode(), simpleMsg.getMessage()));

                                            } else if ("WARNING".equals(simpleMsg.getResponse())) {

                                                this.listener.onWarning(cast);

                                            } else if ("OK".equals(simpleMsg.getResponse())) {

                                                this.listener.onSuccess(cast);
                                            }

                                        } catch (Exception e) {

                                            // A retry reply that fails to decode is reported the
                                            // same way as a first reply that fails.
                                            simpleMsg = new SimplifiedMessage();
                                            simpleMsg.setMessage("ERROR");

                                            ((ParametersOut) cast).setMessage(simpleMsg);
                                            this.listener.onError(new Error(simpleMsg.getMessageCode(), simpleMsg.getMessage()));

                                            return;

                                        }

                                    } else {
                                        simpleMsg = new SimplifiedMessage();
                                        simpleMsg.setMessage("ERROR");
                                        ((ParametersOut) cast).setMessage(simpleMsg);
                                        this.listener.onError(new Error(simpleMsg.getMessageCode(), simpleMsg.getMessage()));
                                    }

                                } else {

                                    // Other ERROR codes reach the listener with the server's own
                                    // code and message.
                                    this.listener.onError(new Error(simpleMsg.getMessageCode(), simpleMsg.getMessage()));
                                }

                            } else if ("WARNING".equals(simpleMsg.getResponse())) {

                                // WARNING and OK both hand over the holder, whose bean carries the
                                // decoded places.
                                this.listener.onWarning(cast);

                            } else if ("OK".equals(simpleMsg.getResponse())) {

                                this.listener.onSuccess(cast);
                            }

                        } catch (Exception e) {

                            // Also reached when a listener callback above throws, so onError then
                            // follows that callback.
                            SimplifiedMessage msg = new SimplifiedMessage();
                            msg.setMessage("ERROR");

                            ((ParametersOut) cast).setMessage(msg);
                            this.listener.onError(new Error(msg.getMessageCode(), msg.getMessage()));

                            return;

                        }

                    } catch(Exception e) {

                        // Covers failures outside the decoding block, such as a wrong input type
                        // or an exception from the request utility.
                        this.listener.onError(new Error("-1", "Connection error"));

                    }
                }
            }

            public IServiceParametersIn getParemetersInInstance() {

                // getInputData casts this result, so the class name set here must stay
                // ParametersIn.
                IServiceParametersInFactory.ServiceParametersInFactory p_factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                p_factory.setImplementationClassName(ParametersIn.class.getName());
                return p_factory.create();
            }

            public IServiceParametersOut getParemetersOutInstance() {

                // The runnable does not call this; it creates its output holder through the same
                // factory itself.
                IServiceParametersOutFactory.ServiceParametersOutFactory p_factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                p_factory.setImplementationClassName(ParametersOut.class.getName());
                return p_factory.create();
            }
        }
    }
}
