/*
 * Sends a GET request for the "soa.api.place.count" service and reports the parsed JSON reply to a
 * callback listener as an error, a warning or a success. NewInstance creates a Service through a
 * factory. Service.execute wraps the work in a ConnectionRunnable, which runs on its own
 * single-thread executor when the listener is an AsyncCallbackListener and inline otherwise. If
 * the reply is an ERROR with message code 1006 and a token is present, the runnable logs in again
 * by user type and retries once. ParametersIn carries the request settings and layer id, and
 * ParametersOut carries the parsed SimplifiedMessage handed to the listener.
 */
package soa.api.place;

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
import soa.api.common.services.Count;
import soa.api.common.services.Paging;

public interface Place_CountService
{
    /**
     * Service identifier that forms the last path segment of the request URL built in
     * ConnectionRunnable.execute.
     */
    public static final String SERVICE = "soa.api.place.count";

    class NewInstance
    {
        /**
         * Builds a fresh Service and asks it for an input object. The cast assumes the factory
         * returns an instance of ParametersIn, the class name set in getParemetersInInstance.
         */
        public static ParametersIn getInputData()
        {
            return (ParametersIn) getInstance().getParemetersInInstance();
        }

        public static IService getInstance()
        {
            // The factory is obtained as a shared instance, so the implementation class name must
            // be set before create is called.
            IServiceFactory.ServiceFactory f = IServiceFactory.ServiceFactory.getInstance();
            f.setImplementationClassName(Service.class.getName());
            return f.create();
        }

        public static class Service implements IService
        {
            @Override
            public void execute(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
            {
                try
                {
                    // create the implementation runnable
                    ConnectionRunnable cnnr = new ConnectionRunnable(auth, p_mapIn, listener);

                    // Only AsyncCallbackListener triggers background execution. Every other
                    // listener type, including a plain ICallbackListener, runs the request on the
                    // caller's thread.
                    if (listener instanceof AsyncCallbackListener)
                    {
                        // execute asynchronously
                        ExecutorService executor = Executors.newFixedThreadPool(1);
                        executor.submit(cnnr);
                        executor.shutdown();
                    } else
                    {
                        // execute synchronously
                        cnnr.execute();
                    }
                } catch (Exception e)
                {
                    // Reached when creating or submitting the runnable throws, or when synchronous
                    // execution throws. The listener then gets the fixed code -1 with "Connection
                    // error".
                    listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                }
            }

            @Override
            public IServiceParametersIn getParemetersInInstance()
            {
                IServiceParametersInFactory.ServiceParametersInFactory f = IServiceParametersInFactory.ServiceParametersInFactory.getInstance();
                // Names ParametersIn as the class the input factory creates. getInputData relies
                // on this for its cast.
                f.setImplementationClassName(ParametersIn.class.getName());
                return f.create();
            }

            @Override
            public IServiceParametersOut getParemetersOutInstance()
            {
                IServiceParametersOutFactory.ServiceParametersOutFactory f = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                // Same pattern as getParemetersInInstance, producing a ParametersOut. execute
                // builds its own output object the same way rather than calling this method.
                f.setImplementationClassName(ParametersOut.class.getName());
                return f.create();
            }


            /**
             * Holds the authentication, input and listener for one request so the same work can be
             * run as a Runnable or called directly.
             */
            public class ConnectionRunnable implements Runnable
            {
                private GeoQAuthenticate auth = null;
                private IServiceParametersIn p_mapIn = null;
                private ICallbackListener listener = null;

                public ConnectionRunnable(GeoQAuthenticate auth, IServiceParametersIn p_mapIn, ICallbackListener listener)
                {
                    this.auth = auth;
                    this.p_mapIn = p_mapIn;
                    this.listener = listener;
                }

                @Override
                public void run()
                {
                    // Anything execute throws is discarded here. In the asynchronous path the
                    // listener hears only of failures that execute reports itself.
                    try
                    {
                        // execute asynchronously
                        this.execute();
                    } catch (Exception ex)
                    {

                    }

                }

                /**
                 * Builds the URL and extras, performs the request, and maps the reply's response
                 * field to exactly one listener callback. A response value other than ERROR,
                 * WARNING or OK triggers no callback.
                 */
                public void execute() throws Exception
                {
                    IServiceParametersOutFactory.ServiceParametersOutFactory f = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    f.setImplementationClassName(ParametersOut.class.getName());
                    // p_mapOut is the object given to onWarning and onSuccess. Every branch sets
                    // the parsed or synthesized message on it before calling the listener.
                    IServiceParametersOut p_mapOut = f.create();

                    // The URL is the base URL, then "json/exec/", then the API name, a slash and
                    // SERVICE. For example, base "B/" with api "A" gives
                    // "B/json/exec/A/soa.api.place.count".
                    try
                    {
                        // Common
                        String _url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + SERVICE;
                        ArrayList<Extra> extra = new ArrayList<>();
 

                        // The layer id is sent as a "layerId" extra only when it is non-null.
                        // Because getLayerId returns a String, the class-name check holds whenever
                        // it is non-null. Casting p_mapIn to ParametersIn throws for any other
                        // implementation, which the outer catch reports as code -1.
                        if (p_mapIn.getParametersNames() != null && ((ParametersIn) p_mapIn).getLayerId() != null && ((ParametersIn) p_mapIn).getLayerId().getClass().getName().equals("java.lang.String"))
                        {
                            extra.add(new Extra("layerId", ((ParametersIn) p_mapIn).getLayerId().toString()));
                        }


                        // Send
                        Gson gs = new Gson();
                        // Passes the token together with the input's async flag, cron schedule,
                        // time zone and extra header. A null reply is treated as a severe failure
                        // with no retry.
                        String response = Utility.getInstance().retrieveGetString(_url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
                        if (response == null)
                        {
                            // some severe error ocurred
                            ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                            // A synthesized message has "ERROR" as its text. The code passed to
                            // onError is whatever getMessageCode returns on a fresh message.
                            message.setMessage("ERROR");
                            ((ParametersOut) p_mapOut).setMessage(message);
                            listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                            return;
                        }

                        try
                        {
                            // Malformed JSON makes fromJson throw. A reply that Gson parses to
                            // null makes getResponse throw. Both cases land in the catch below and
                            // are reported as a synthesized ERROR.
                            ParametersOut.SimplifiedMessage message = gs.fromJson(response, ParametersOut.SimplifiedMessage.class);
                            ((ParametersOut) p_mapOut).setMessage(message);

                            // handle returned message
                            if ("ERROR".equals(message.getResponse()))
                            {
                                // Only message code 1006 with a non-null token leads to a new
                                // login and retry. Every other ERROR goes straight to onError with
                                // the server's code and message.
                                if ("1006".equals(message.getMessageCode()) && auth.getToken() != null)
                                {
                                    // log in again with the same user type and retry the request
                                    switch (auth.getUserType())
                                    {
                                        // User types 1 to 4 select application, user, device or
                                        // anonymous login. Any other value skips the login but
                                        // still retries with the current token.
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

                                    // The retry happens once. A second 1006, or any other ERROR,
                                    // is reported through onError without another login.
                                    response = Utility.getInstance().retrieveGetString(_url, auth.getToken(), p_mapIn.isAsync(), p_mapIn.getScheduled(), p_mapIn.getTimeZone(), p_mapIn.getExtraHeader(), extra);
                                    if (response == null)
                                    {
                                        // some severe error ocurred
                                        message = new ParametersOut.SimplifiedMessage();
                                        message.setMessage("ERROR");
                                        ((ParametersOut) p_mapOut).setMessage(message);
                                        listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                        return;
                                    } else
                                    {
                                        try
                                        {
                                            message = gs.fromJson(response, ParametersOut.SimplifiedMessage.class);
                                            ((ParametersOut) p_mapOut).setMessage(message);

                                            // handle returned message
                                            if ("ERROR".equals(message.getResponse()))
                                            {
                                                // error
                                                listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                            } else if ("WARNING".equals(message.getResponse()))
                                            {
                                                // warning
                                                listener.onWarning(p_mapOut);
                                            } else if ("OK".equals(message.getResponse()))
                                            {
                                                // success
                                                listener.onSuccess(p_mapOut);
                                            }
                                            // Returns so the outer branches do not handle this
                                            // request again after the retried reply has been
                                            // dispatched.
                                            return;
                                        } catch (Exception ex)
                                        {
                                            // some severe error ocurred
                                            message = new ParametersOut.SimplifiedMessage();
                                            message.setMessage("ERROR");
                                            ((ParametersOut) p_mapOut).setMessage(message);
                                            // A parse failure on the retried reply is reported the
                                            // same way as one on the first reply.
                                            listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                            return;
                                        }
                                    }
                                } else
                                {
                                    // error
                                    listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                                }
                            } else if ("WARNING".equals(message.getResponse()))
                            {
                                // warning
                                listener.onWarning(p_mapOut);
                            } else if ("OK".equals(message.getResponse()))
                            {
                                // success
                                listener.onSuccess(p_mapOut);
                            }
                        } catch (Exception ex)
                        {
                            // some severe error ocurred
                            ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                            message.setMessage("ERROR");
                            ((ParametersOut) p_mapOut).setMessage(message);
                            listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                            return;
                        }
                    }
                    catch (Exception ex)
                    {
                        // Catches failures outside the parsing blocks, such as building the URL,
                        // the ParametersIn cast or the request call. These are reported as code -1
                        // "Connection error".
                        listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                    }
                }
            }
        }
    }

    /**
     * Input parameters for the request. The with-methods return this so settings can be chained
     * before execute.
     */
    public static class ParametersIn implements IServiceParametersIn
    {
        /**
         * Static map from parameter name to type name, shared by all instances and filled once by
         * the static block below.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<>();
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;

        private String i_layerId = null;

        static
        {
            m_hmTypes.put("i_layerId", "java.lang.String");
        }

        public void execute(GeoQAuthenticate auth, ICallbackListener listener)
        {
            // Creates a new Service for each call and passes this object as its input. Whether the
            // call runs in the background depends only on the listener type, not on isAsync.
            NewInstance.getInstance().execute(auth, this, listener);
        }

        @Override
        public String getParameterType(String name)
        {
            // Returns null for any name other than "i_layerId".
            return m_hmTypes != null ? m_hmTypes.get(name) : null;
        }

        @Override
        public String[] getParametersNames()
        {
            // The names array and the types array match by index, so "i_layerId" pairs with
            // "java.lang.String".
            return new String[]
                        {
                            "i_layerId"
                        };
        }

        @Override
        public String[] getParametersTypes()
        {
            return new String[]
                        {   "java.lang.String"
                        };
        }

        public ParametersIn withAsynchronousExecution()
        {
            // The flag is only handed to the request utility as its async argument. It does not
            // choose whether execute runs on a background thread.
            this.isAsync = true;
            return this;
        }

        public ParametersIn withScheduleCron(String cron)
        {
            // The cron text is passed through unchanged as the scheduled argument of the request.
            this.scheduled = cron;
            return this;
        }

        public ParametersIn withTimeZone(String timezone)
        {
            this.timezone = timezone;
            return this;
        }

        public ParametersIn withExtra(String extra)
        {
            // The value is returned by getExtraHeader and passed to the request as its extra
            // header. It is separate from the layerId extra list.
            this.extra = extra;
            return this;
        }

        @Override
        public boolean isAsync()
        {
            return this.isAsync;
        }

        @Override
        public String getScheduled()
        {
            return this.scheduled;
        }

        @Override
        public String getTimeZone()
        {
            return this.timezone;
        }

        @Override
        public String getExtraHeader()
        {
            return this.extra;
        }
        public String getLayerId()
        {
            return this.i_layerId;
        }

        /**
         * Returns this despite the set name, so it can be chained with the with-methods. A null
         * value means no layerId extra is sent.
         */
        public ParametersIn setLayerId(String i_layerId)
        {
            this.i_layerId = i_layerId;
            return this;
        }
        
    }

    /**
     * Output holder handed to onWarning and onSuccess. It holds the last message set by execute,
     * which is either parsed from the reply or synthesized on failure.
     */
    public static class ParametersOut implements IServiceParametersOut
    {
        private SimplifiedMessage message = null;

        public SimplifiedMessage getMessage()
        {
            return message;
        }

        public void setMessage(SimplifiedMessage message)
        {
            this.message = message;
        }

        /**
         * Gson target for the reply, filled from JSON fields of the same names. The response,
         * message code and message read in execute come from Bean. The data field holds the Count
         * result.
         */
        public static class SimplifiedMessage extends Bean
        {
            private String type = null;
            private Authenticate authenticate = null;
            private Count data = null;
            private String ticket = null;
            private Paging paging = null;

            public String getType()
            {
                return this.type;
            }

            public void setType(String type)
            {
                this.type = type;
            }

            public Authenticate getAuthenticate()
            {
                return this.authenticate;
            }

            public void setAuthenticate(Authenticate authenticate)
            {
                this.authenticate = authenticate;
            }

            public Count getData()
            {
                return this.data;
            }

            public void setData(Count data)
            {
                this.data = data;
            }

            public String getTicket()
            {
                return this.ticket;
            }

            public void setTicket(String ticket)
            {
                this.ticket = ticket;
            }

            public Paging getPaging()
            {
                return this.paging;
            }

            public void setPaging(Paging paging)
            {
                this.paging = paging;
            }
        }
    }
}
