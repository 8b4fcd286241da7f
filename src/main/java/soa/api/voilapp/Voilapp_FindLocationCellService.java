/*
 * Calls a remote JSON service that resolves a location from mobile cell values (net, mcc, cell,
 * area) and reports the decoded reply through a callback listener. A caller gets a ParametersIn
 * from NewInstance.getInputData, sets the four values and any async, cron, time zone or extra
 * options, then calls execute, which hands off to NewInstance.Service. Service wraps the work in a
 * ConnectionRunnable and runs it on a one-thread executor when the listener is an
 * AsyncCallbackListener, otherwise on the calling thread. The runnable builds the URL, sends each
 * non-null value as a named Extra, decodes the JSON into SimplifiedMessage, stores it in a
 * ParametersOut and chooses onError, onWarning or onSuccess from the response field, logging in
 * again and retrying once on code 1006.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.user.location.Location;
import soa.api.voilapp.Voilapp_FindLocationCellService.ParametersOut.SimplifiedMessage;

/**Reverse geocoding via mobile network cell information
*
* Required input values: </br>
* <ul>
*   <li>getNet : string containing data of net</li> 
*   <li>getMcc : string containing data of mcc</li> 
*   <li>getCell : string containing data of cell</li> 
*   <li>getArea : string containing data of area</li> 
* </ul>
* 
* @category Voilapp
*/
public interface Voilapp_FindLocationCellService {

    /**
     * Last segment of the request path; the runnable appends it after auth's base URL,
     * "json/exec/", the api value and a slash.
     */
    static final String SERVICE = "soa.api.voilapp.find-location-cell";

    /**
    * Obtain the information object returned by the service
    */
    public class ParametersOut implements IServiceParametersOut {

        /**
         * Set by the runnable before any onWarning or onSuccess callback, so a listener that
         * receives this holder reads the decoded reply here.
         */
        private SimplifiedMessage message = null;

        public SimplifiedMessage getMessage() {
            return message;
        }

        public void setMessage(SimplifiedMessage p_value) {
            this.message = p_value;
        }

        /**
         * Gson decoding target for the reply; the fields below are filled from matching JSON keys,
         * while getResponse, getMessage and getMessageCode used by the runnable are inherited from
         * Bean.
         */
        public static class SimplifiedMessage extends Bean {

            private String type = null;
            private Authenticate authenticate = null;
            /**
             * Declared as a single Location, so the reply's data value must be one JSON object;
             * any other shape makes Gson throw, which the runnable reports through onError.
             */
            private Location data = null;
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

            public Location getData() {
                return this.data;
            }

            public void setData(Location p_data) {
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
         * Maps each input field name to its Java type name for getParameterType; a name not
         * registered here yields null.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();

        static {

            m_hmTypes.put("i_net","java.lang.String");
            m_hmTypes.put("i_mcc","java.lang.String");
            m_hmTypes.put("i_cell","java.lang.String");
            m_hmTypes.put("i_area","java.lang.String");

        }
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;
        private String i_net = null;
        private String i_mcc = null;
        private String i_cell = null;
        private String i_area = null;

        /**
         * Builds a fresh Service through the factory and runs it with this object as input;
         * whether the listener is called on this thread or another depends only on the listener's
         * type.
         */
        public void execute(GeoQAuthenticate p_auth, ICallbackListener listener) {
            NewInstance.getInstance().execute(p_auth, this, listener);
        }

        /**
         * Returns null for any name other than the four registered in the static block.
         */
        public String getParameterType(String name) {
            return m_hmTypes != null ? m_hmTypes.get(name) : null ;
        }

        /**
         * Names and types are returned in matching order, index by index; the runnable only checks
         * that the names array is non-null before reading the values.
         */
        public String[] getParametersNames() {
            return new String[] {"i_net","i_mcc","i_cell","i_area"};
        }

        public String[] getParametersTypes() {
            return new String[] {"java.lang.String","java.lang.String","java.lang.String","java.lang.String"};
        }

        /**
        * Set true if service execution is asynchronous
        */
        public ParametersIn withAsynchronousExecution() {

            // The flag is forwarded to the request utility; it does not pick the thread, which
            // Service.execute decides from the listener type.
            this.isAsync = true;
            return this;
        }

        /**
        * Set the cron expression for schedule the service execution
        */
        public ParametersIn withScheduleCron(String schedule) {

            // Stored as given and sent unchanged with every request, including the retry after a
            // re-login.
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

            // Passed to the request utility as its extra header argument on both the first request
            // and the retry.
            return this.extra;

        }

        /**
        * Get the data of i_net</br>
        * 
        */
        public String getNet() {
            return this.i_net;
        }
        /**
        * Set the data of i_net</br>
        * 
        * @param p_value the i_net value
        */
        public ParametersIn setNet(String p_value) {
            // Returning this lets calls chain, e.g.
            // NewInstance.getInputData().setNet(n).setMcc(m).setCell(c).setArea(a).execute(auth,
            // listener); a value left null is not sent at all.
            this.i_net = p_value;
            return this;
        }
        /**
        * Get the data of i_mcc</br>
        * 
        */
        public String getMcc() {
            return this.i_mcc;
        }
        /**
        * Set the data of i_mcc</br>
        * 
        * @param p_value the i_mcc value
        */
        public ParametersIn setMcc(String p_value) {
            this.i_mcc = p_value;
            return this;
        }
        /**
        * Get the data of i_cell</br>
        * 
        */
        public String getCell() {
            return this.i_cell;
        }
        /**
        * Set the data of i_cell</br>
        * 
        * @param p_value the i_cell value
        */
        public ParametersIn setCell(String p_value) {
            this.i_cell = p_value;
            return this;
        }
        /**
        * Get the data of i_area</br>
        * 
        */
        public String getArea() {
            return this.i_area;
        }
        /**
        * Set the data of i_area</br>
        * 
        * @param p_value the i_area value
        */
        public ParametersIn setArea(String p_value) {
            this.i_area = p_value;
            return this;
        }

    }

    /**
    * A new instance of the service
    */
    public class NewInstance {

        public static ParametersIn getInputData() {
            // The cast holds because Service.getParemetersInInstance sets the factory to this
            // interface's ParametersIn before creating.
            return (ParametersIn) getInstance().getParemetersInInstance();
        }

        public static IService getInstance() {

            // The class name is set right before create so the factory builds this interface's
            // Service and not whatever class it was last given.
            IServiceFactory.ServiceFactory factory = IServiceFactory.ServiceFactory.getInstance();
            factory.setImplementationClassName(Service.class.getName());
            return factory.create();

        }

        public static class Service implements IService {

            @Override
            public void execute(GeoQAuthenticate p_oAuth, IServiceParametersIn p_oIn, ICallbackListener listener) {

                try {

                    // Both branches run the same runnable, so request logic lives in one place.
                    ConnectionRunnable runnable = new ConnectionRunnable(p_oAuth, p_oIn, listener);

                    if(listener instanceof AsyncCallbackListener) {
                        // A new one-thread pool per call moves the request off the caller's
                        // thread; shutdown right after submit lets the queued task finish and then
                        // ends the thread, without blocking the caller.
                        ExecutorService executor = Executors.newFixedThreadPool(1);
                        executor.submit(runnable);
                        executor.shutdown();

                    } else {

                        // Synchronous path: any exception escaping execute lands in the catch
                        // below and becomes the same -1 error.
                        runnable.execute();
                    }

                } catch(Exception e) {

                    // Code -1 with "Connection error" is also what the runnable reports when
                    // building or sending the request fails.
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
                    // Executor entry point; exceptions escaping execute here produce no callback,
                    // unlike the synchronous path where Service.execute reports them.
                    try {
                        this.execute();

                    } catch (Exception e) {
                    }

                }

                /**
                 * Creates the output holder, sends one GET, and on an ERROR reply with code 1006
                 * while a token is set, logs in again and sends the same request once more; a
                 * null, unparseable, ERROR, WARNING or OK reply each lead to a callback, while any
                 * other response value leads to none.
                 */
                public void execute() throws Exception {

                    IServiceParametersOutFactory.ServiceParametersOutFactory factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    // Factory set to ParametersOut, so the casts of cast below hold.
                    factory.setImplementationClassName(ParametersOut.class.getName());
                    IServiceParametersOut cast = factory.create();

                    try {

                        // No separator is added before "json/exec/", so the base URL from auth
                        // must already end with one.
                        String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
                        ArrayList<Extra> extras = new ArrayList<Extra>();

                        // The casts assume the input is this file's ParametersIn; any other
                        // IServiceParametersIn throws ClassCastException, which the outer catch
                        // reports as a connection error.
                        if(p_mapIn.getParametersNames() != null ) {

                            // Only non-null values become extras, keyed without the i_ prefix and
                            // in this fixed order; e.g. net and cell set with mcc and area null
                            // gives two extras, net then cell.
                            if(((ParametersIn) p_mapIn).getNet() != null && (((ParametersIn) p_mapIn).getNet().getClass().getName().equals("java.lang.String"))) {
                                extras.add(new Extra("net", ((ParametersIn) p_mapIn).getNet().toString()));
                            }
                            if(((ParametersIn) p_mapIn).getMcc() != null && (((ParametersIn) p_mapIn).getMcc().getClass().getName().equals("java.lang.String"))) {
                                extras.add(new Extra("mcc", ((ParametersIn) p_mapIn).getMcc().toString()));
                            }
                            if(((ParametersIn) p_mapIn).getCell() != null && (((ParametersIn) p_mapIn).getCell().getClass().getName().equals("java.lang.String"))) {
                                extras.add(new Extra("cell", ((ParametersIn) p_mapIn).getCell().toString()));
                            }
                            if(((ParametersIn) p_mapIn).getArea() != null && (((ParametersIn) p_mapIn).getArea().getClass().getName().equals("java.lang.String"))) {
                                extras.add(new Extra("area", ((ParametersIn) p_mapIn).getArea().toString()));
                            }

                        }
                        Gson gson = new Gson();
                        Utility u = Utility.getInstance();
                        // Null means no body was obtained; the same URL, options and extras list
                        // are reused for the retry below.
                        String json = u.retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);                        

                        if(json == null) {

                            // A new bean is stored so the output holder is still set; the error
                            // carries message "ERROR" and whatever message code the new bean
                            // holds.
                            SimplifiedMessage msg = new SimplifiedMessage();
                            msg.setMessage("ERROR");

                            ((ParametersOut) cast).setMessage(msg);
                            this.listener.onError(new Error(msg.getMessageCode(), msg.getMessage()));

                            return;

                        }

                        try {

                            // Gson throws on malformed JSON or a shape mismatch, which the catch
                            // below turns into an "ERROR" callback; the decoded reply is stored
                            // before any dispatch.
                            SimplifiedMessage simpleMsg = gson.fromJson(json, SimplifiedMessage.class);
                            ((ParametersOut) cast).setMessage(simpleMsg);

                            if ("ERROR".equals(simpleMsg.getResponse())) {

                                // A re-login and retry happen only for code 1006 and only when a
                                // token was sent; without a token the error is passed on directly.
                                if("1006".equals(simpleMsg.getMessageCode()) && auth.getToken() != null) {

                                    // User types 1 to 4 pick the matching login call; any other
                                    // type skips re-login, but the retry below still runs, reading
                                    // auth.getToken() again.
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

                                    // Only one retry: a second 1006 reply goes to onError instead
                                    // of looping.
                                    json = u.retrieveGetString(url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extras);

                                    // If the retried request returns null, it is reported as an
                                    // error, like a null first reply.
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

                                            // A retry body that fails to decode ends the same way
                                            // as a first one: a new bean with message "ERROR" is
                                            // stored and reported.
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

                                    // Any other ERROR code goes straight to the listener with the
                                    // server's code and message.
                                    this.listener.onError(new Error(simpleMsg.getMessageCode(), simpleMsg.getMessage()));
                                }

                            } else if ("WARNING".equals(simpleMsg.getResponse())) {

                                // Warnings and successes pass the whole output holder, so the
                                // listener reads data, paging and authenticate from it.
                                this.listener.onWarning(cast);

                            } else if ("OK".equals(simpleMsg.getResponse())) {

                                this.listener.onSuccess(cast);
                            }

                        } catch (Exception e) {

                            // Reached on a decode failure, and also when a listener callback above
                            // throws, in which case onError follows the earlier callback.
                            SimplifiedMessage msg = new SimplifiedMessage();
                            msg.setMessage("ERROR");

                            ((ParametersOut) cast).setMessage(msg);
                            this.listener.onError(new Error(msg.getMessageCode(), msg.getMessage()));

                            return;

                        }

                    } catch(Exception e) {

                        // Catches failures outside the decoding block, such as a
                        // ClassCastException on the input or an exception from the request
                        // utility.
                        this.listener.onError(new Error("-1", "Connection error"));

                    }
                }
            }

            public IServiceParametersIn getParemetersInInstance() {

                // NewInstance.getInputData relies on this returning this interface's ParametersIn
                // for its cast.
                IServiceParametersInFactory.ServiceParametersInFactory p_factory = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                p_factory.setImplementationClassName(ParametersIn.class.getName());
                return p_factory.create();
            }

            public IServiceParametersOut getParemetersOutInstance() {

                // The runnable builds its own output holder the same way rather than calling this
                // method.
                IServiceParametersOutFactory.ServiceParametersOutFactory p_factory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                p_factory.setImplementationClassName(ParametersOut.class.getName());
                return p_factory.create();
            }
        }
    }
}
