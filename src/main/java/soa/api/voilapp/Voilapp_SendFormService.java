/*
 * Client stub for the remote soa.api.voilapp.send-form call. A caller gets a ParametersIn from
 * NewInstance.getInputData, sets the form text and any execution options, then calls execute with
 * credentials and a callback listener. NewInstance.getInstance produces a Service, which wraps the
 * call in a ConnectionRunnable. The Service runs it on a new single-thread executor when the
 * listener is an AsyncCallbackListener, and on the caller's thread otherwise. The runnable posts
 * the form, decodes the JSON reply with Gson into ParametersOut.SimplifiedMessage and reports it
 * through onSuccess, onWarning or onError. An ERROR reply with code 1006 and a non-null token
 * leads to one fresh login and one repeat of the request.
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
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soa.api.common.Extra;
import soa.api.common.services.Authenticate;
import soa.api.common.services.Bean;
import soa.api.common.services.Paging;
import soa.api.common.services.ResourceId;

@SuppressWarnings("all")
public interface Voilapp_SendFormService {

    /**
     * Service name appended as the last path segment of the request URL built in
     * ConnectionRunnable.execute.
     */
    static final String SERVICE = "soa.api.voilapp.send-form";


    /**
     * Result holder handed to onSuccess and onWarning. execute fills it with the decoded reply, or
     * with a locally built message whose text is ERROR when the reply is missing or cannot be
     * decoded.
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
         * Gson target for the whole JSON reply. Gson fills fields by name, so renaming type,
         * authenticate, data, ticket or paging stops the matching JSON key from being read. The
         * response status, message code and message text read by execute come from Bean.
         */
        public static class SimplifiedMessage extends Bean {

            private String          type        = null;
            private Authenticate    authenticate = null;
            /**
             * Decoded as a list of ResourceId entries; it stays null when the reply has no data
             * key.
             */
            private List<ResourceId>   data             = null;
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

            public List<ResourceId> getData() {
                return data;
            }

            public void setData(List<ResourceId> data) {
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
         * Static, so it is shared by every ParametersIn and filled once when the class loads. It
         * maps each input name to its Java type name for getParameterType.
         */
        private static HashMap<String, String> m_hmTypes = new HashMap<String, String>();
        /**
         * Execution options set by the with* methods and passed unchanged to every request,
         * including the retry after a fresh login.
         */
        private boolean isAsync = false;
        private String scheduled = null;
        private String timezone = null;
        private String extra = null;

        static {
            m_hmTypes.put("i_form", "java.lang.String");
        }

        /**
         * Convenience entry point that builds a Service through NewInstance and runs it with this
         * object as input, so the listener type alone chooses async or in-thread execution.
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
         * Returns null for any name not in the map, for example form written without the i_
         * prefix.
         */
        public String getParameterType(String p_strRef) {
            return (m_hmTypes != null) ? m_hmTypes.get(p_strRef) : null;
        }

        /**
         * Names and types are index-aligned. The runnable only checks that the names array is
         * non-null before it reads the form.
         */
        public String[] getParametersNames() {
            return (new String[] {
                "i_form"
            });
        }

        public String[] getParametersTypes() {
            return (new String[] {
                "java.lang.String"
            });
        }

        /**
         * Builder-style setters return this so options chain, e.g.
         * getInputData().setForm(f).withAsynchronousExecution(). isAsync only sets the flag sent
         * with the request; the thread the call runs on depends on the listener type.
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
         * The only payload value; when it is null, the request is sent with no form parameter.
         */
        private String i_form = null;

        public String getForm() {
            return i_form;
        }

        public ParametersIn setForm(String p_form) {
            this.i_form = p_form;
            return this;
        }


    }

    public static class NewInstance {

        /**
         * Goes through a newly created Service to get the input object from the parameters-in
         * factory.
         */
        public static ParametersIn getInputData() {
            return (ParametersIn)getInstance().getParemetersInInstance();
        }

        /**
         * The implementation class name is set on the factory just before create, on every call,
         * rather than once.
         */
        public static IService getInstance() {
            IServiceFactory.ServiceFactory instanceFactory = IServiceFactory.ServiceFactory.getInstance();
            instanceFactory.setImplementationClassName(Service.class.getName());
            return instanceFactory.create();
        }

        public static class Service implements IService {

            /**
             * Any exception thrown while building the runnable or running it on this thread
             * becomes a -1 Connection error on the listener. On the executor path, exceptions are
             * caught in run instead and reach no listener from there.
             */
            public void execute(GeoQAuthenticate p_auth, IServiceParametersIn p_usiIn, com.pelmerex.ICallbackListener p_clbListener) { 
                try {
                    ConnectionRunnable connectionRunnable = new ConnectionRunnable(
                        p_auth,
                        p_usiIn,
                        p_clbListener);
                    if (p_clbListener instanceof AsyncCallbackListener) {
                        // A new one-thread pool is made per call. shutdown right after submit
                        // still lets the queued task finish, and afterwards the worker thread ends
                        // instead of idling.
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
             * Carries credentials, input and listener to whichever thread performs the request;
             * execute does all the work and run only adapts it to Runnable.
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
                 * Exceptions that escape execute are dropped here; execute catches its own request
                 * and decoding errors and reports them to the listener.
                 */
                public void run() {
                    try {
                        execute();
                    } catch (Exception exception) { }
                }

                @SuppressWarnings("unchecked")
                public void execute() throws Exception {

                    // The output object is created before the request, so every branch below,
                    // including the error ones, fills this same instance.
                    IServiceParametersOutFactory.ServiceParametersOutFactory outputDataInstanceFactory = IServiceParametersOutFactory.ServiceParametersOutFactory.getInstance();
                    outputDataInstanceFactory.setImplementationClassName(ParametersOut.class.getName());
                    ParametersOut usiOut = (ParametersOut) outputDataInstanceFactory.create();

                    try {
                        // Example: getURL returning base/ and getApi returning v1 give
                        // base/json/exec/v1/soa.api.voilapp.send-form. No slash is added before
                        // json, so the base URL has to supply it.
                        String url = auth.getURL() + "json/exec/" + auth.getApi() + "/" + Voilapp_SendFormService.SERVICE;

                        ArrayList<Extra> parameters = new ArrayList<Extra>();
                        // The wire key is form, without the i_ prefix used in the names array; a
                        // null form leaves parameters empty.
                        if (in != null
                            && in.getParametersNames() != null
                         ) {

                            if (((ParametersIn)in).getForm() != null
                                && ((ParametersIn)in).getForm().getClass().getName().equals("java.lang.String")
                             ) {
                                parameters.add(
                                    new Extra(
                                        "form",
                                        ((ParametersIn)in).getForm().toString()
                                    )
                                );
                            }

                        }

                        Gson gson = new Gson();
                        // Sent as a POST with the token and the execution options. A null return
                        // goes to the final else branch and is reported as an ERROR message.
                        String messageResponse = com.pelmerex.Utility.getInstance().retrievePostString(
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
                                // A decoding failure, or any exception in the dispatch below,
                                // lands in the matching catch and is turned into an ERROR message
                                // for onError.
                                ParametersOut.SimplifiedMessage message = gson.fromJson(messageResponse, ParametersOut.SimplifiedMessage.class);
                                usiOut.setMessage(message);

                                // ERROR, WARNING and OK each map to one listener method. A
                                // response value outside these three calls no listener method.
                                if ("ERROR".equals(message.getResponse())) {
                                    // Code 1006 with a token present triggers a fresh login and a
                                    // single retry. Without a token, or for any other code, the
                                    // server's code and text go straight to onError.
                                    if ("1006".equals(message.getMessageCode())) {
                                        if (auth.getToken() != null) {

                                            // log in again with the same user type, then retry the call once
                                            switch (auth.getUserType()) {
                                                // User types 1 to 4 select the login method. Any
                                                // other value skips login, and the request is still
                                                // repeated.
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

                                            // auth.getToken() is called again here, after the
                                            // login, rather than reusing the value sent with the
                                            // first request.
                                            messageResponse = com.pelmerex.Utility.getInstance().retrievePostString(
                                                url,
                                                auth.getToken(),
                                                in.isAsync(),
                                                in.getScheduled(),
                                                in.getTimeZone(),
                                                in.getExtraHeader(),
                                                parameters
                                            );



                                            // A null response on the retry is reported as an error,
                                            // like a null first response.
                                            if (messageResponse != null) {
                                                try {
                                                    message     = gson.fromJson(messageResponse, ParametersOut.SimplifiedMessage.class);
                                                    usiOut.setMessage(message);

                                                    // A second 1006 is not retried; it goes to onError
                                                    // like any other ERROR.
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
                                                    // Decoding failure on the retry: the reply is
                                                    // replaced by a message whose text is ERROR, and
                                                    // that message's code and text are passed to
                                                    // onError.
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
                                // The first reply could not be decoded or dispatched. usiOut gets
                                // a message with text ERROR, and onError receives its code and
                                // text.
                                ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                                message.setMessage("ERROR");
                                usiOut.setMessage(message);

                                listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                            }
                        }
                        else {
                            // No reply at all to the first request takes the same ERROR path as a
                            // decoding failure.
                            ParametersOut.SimplifiedMessage message = new ParametersOut.SimplifiedMessage();
                            message.setMessage("ERROR");
                            usiOut.setMessage(message);

                            listener.onError(new com.pelmerex.Error(message.getMessageCode(), message.getMessage()));
                        }

                    } catch (Exception parseException) {
                        // Catches failures outside the reply handling, such as building the URL,
                        // reading the input or performing the request, and reports them as -1
                        // Connection error.
                        listener.onError(new com.pelmerex.Error("-1", "Connection error"));
                    }
                }

            }
        }
    }

}
