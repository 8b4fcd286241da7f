package com.pelmerex;

import com.pelmerex.commands.ILogin;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import soa.api.common.Extra;
import soa.api.common.services.SimplifiedMessage;

/**
 * Internal class used to login on the platform. The login should be done in a separated thread.
 *
 */
public class LoginRunnable implements Runnable, ILogin {
    /**
     * Used to login on the platform as a device.
     */
    public static final int LOGIN_AS_DEVICE = 1;

    /**
     * Used to login on the platform with a user credentials.
     */
    public static final int LOGIN_AS_USER = 2;

    /**
     * Used to login on the platform with an application access key.
     */
    public static final int LOGIN_AS_APPLICATION = 3;

    /**
     * Used to login on the platform as an anonymous user.
     */
    public static final int LOGIN_AS_ANONYMOUS = 4;

    /**
     * Defaults to device login, but both constructors overwrite it with the caller's value.
     */
    private int loginType = LOGIN_AS_DEVICE;

    /*
     Listener interface attribute that will be used to execute the proper code
     providing details about execution status (success or error).
     */
    private ICallbackListener listener = null;

    /**
     * When null, the default configuration from GeoQSDK is used; otherwise the named one is looked
     * up.
     */
    private String connectionName = null;

    private Gson gson = null;


    /**
     * Default constructor.
     */
    public LoginRunnable(int loginType, ICallbackListener listener) {
        this.loginType = loginType;
        this.listener = listener;
        this.gson = new Gson();
    }

    /**
     * Constructor that allows an specific named connection.
     */
    public LoginRunnable(String connectionName, int loginType, ICallbackListener listener) {
        this.connectionName = connectionName;
        this.loginType = loginType;
        this.listener = listener;
        this.gson = new Gson();
    }

    /**
     * Method that is called in an extended <code>Thread</code> class. It wraps the <code>execute</code> method
     * within a try catch in order to identify and notify an error at the defined listener.
     *
     * @see Thread
     * @see #execute()
     */
    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            // The configuration is resolved again here because execute() may fail before any login
            // method has fetched it.
            Configuration config = null;

            if (connectionName != null)
                config = GeoQSDK.getInstance().getConfig(connectionName);
            else config = GeoQSDK.getInstance().getConfig();

            // Errors reach the listener only in asynchronous mode; otherwise the exception is
            // swallowed and nothing is reported.
            if (config.isAsynchronousMode()) {
                Error error = new Error("-1", e.getMessage());
                listener.onError(error);
            }
        }
    }

    /**
     * Main execution method. It basically switches the different authentication methods: anonymous, as application,
     * as user and by device. Unknown login types do nothing.
     *
     * @throws Exception
     */
    public void execute() throws Exception {
        // Each branch reports success only after its login method returns without throwing. An
        // unknown loginType matches no case, so the listener is never called.
        switch (loginType) {
            case LOGIN_AS_ANONYMOUS:
                loginAsAnonymous();
                listener.onSuccess(null);
                break;
            case LOGIN_AS_APPLICATION:
                loginAsApplication();
                listener.onSuccess(null);
                break;
            case LOGIN_AS_USER:
                loginAsUser();
                listener.onSuccess(null);
                break;
            case LOGIN_AS_DEVICE:
                loginAsDevice();
                listener.onSuccess(null);
                break;
        }
    }

    /**
     * Creates a GeoQAuthenticate object which contains the request based on the application access key set in the config.
     *
     * @throws Exception
     */
    @Override
    public void loginAsApplication() throws Exception {
        Configuration config = null;
        if (connectionName != null) {
            config = GeoQSDK.getInstance().getConfig(connectionName);
        } else {
            config = GeoQSDK.getInstance().getConfig();
        }

        // Application login is the only flow using the json/auth endpoint; the other three all
        // call json/auth/user.
        String url = new GeoQAuthenticate(config.getEnvironment(), GeoQAuthenticate.VERSION_1_0).getURL() + "json/auth";

        ArrayList<Extra> extras = new ArrayList<Extra>();
        extras.add(new Extra("api", config.getApi()));
        extras.add(new Extra("apikey", config.getApikey()));
        extras.add(new Extra("secretkey", config.getSecretkey()));

        // Credentials are sent as request extras of a GET request built by Utility.
        String jsonString = Utility.getInstance().retrieveGetString(url, "", false, null, null, null, extras);

        SimplifiedMessage simpleMessage = null;
        try {
            // Parse errors are rethrown unchanged, so run() passes their message to the listener.
            simpleMessage = gson.fromJson(jsonString, SimplifiedMessage.class);
        } catch (JsonParseException er1) {
            throw er1;
        }

        // A null result means the parser got no content, so it is treated as a connection failure.
        if (simpleMessage == null)
            throw new Exception("Connection error");

        // Any response value other than exactly "OK" becomes an exception carrying the server's
        // code and message.
        if (!simpleMessage.getResponse().equals("OK")) {
            throw new Exception(simpleMessage.getMessageCode() + ": " + simpleMessage.getMessage());
        }

        String token = simpleMessage.getAuthenticate().getToken();
        // The token must be non-null and non-empty before it is stored. The device id is set only
        // after this check passes.
        if ((token != null) && (token.length() > 0)) {
            config.setToken(token);
        } else {
            throw new Exception("Connection error");
        }
        config.setDeviceId(simpleMessage.getAuthenticate().getResourceId());

        // configure channel
        GeoQAuthenticate socketAuth = new GeoQAuthenticate(config.getEnvironment(), "1.0");
        socketAuth.setApi(config.getApi());
        socketAuth.setApikey(config.getApikey());
        socketAuth.setDefaultSerializerClass(simpleMessage.getAuthenticate().getSerializerClass());
        socketAuth.setToken(token);
        socketAuth.setSecretKey(config.getSecretkey());
        // The user type matches the login constant: 1 application, 2 user, 3 device, 4 anonymous.
        socketAuth.setUserType(1);
        // Storing this runnable on the auth object lets the channel call the same login logic
        // again.
        socketAuth.setLogin(this);

        // Setting the auth object is the last step, so a failure earlier in the method leaves the
        // previous auth object in place.
        config.setAuth(socketAuth);
    }

    /**
     * Creates a GeoQAuthenticate object which contains the request based on the user credentials set in the config.
     *
     * @throws Exception
     */
    @Override
    public void loginAsUser() throws Exception {
        Configuration config = null;
        if (connectionName != null) {
            config = GeoQSDK.getInstance().getConfig(connectionName);
        } else {
            config = GeoQSDK.getInstance().getConfig();
        }

        // Same flow as application login, except user and password are sent and also stored on the
        // channel auth.
        String url = new GeoQAuthenticate(config.getEnvironment(), GeoQAuthenticate.VERSION_1_0).getURL() + "json/auth/user";

        ArrayList<Extra> extras = new ArrayList<Extra>();
        extras.add(new Extra("api", config.getApi()));
        extras.add(new Extra("apikey", config.getApikey()));
        extras.add(new Extra("user", config.getUser()));
        extras.add(new Extra("password", config.getPassword()));

        String jsonString = Utility.getInstance().retrieveGetString(url, "", false, null, null, null, extras);

        SimplifiedMessage simpleMessage = null;
        try {
            simpleMessage = gson.fromJson(jsonString, SimplifiedMessage.class);
        } catch (JsonParseException er1) {
            throw er1;
        }

        if (simpleMessage == null)
            throw new Exception("Connection error");

        if (!simpleMessage.getResponse().equals("OK")) {
            throw new Exception(simpleMessage.getMessageCode() + ": " + simpleMessage.getMessage());
        }

        String token = simpleMessage.getAuthenticate().getToken();
        if ((token != null) && (token.length() > 0)) {
            config.setToken(token);
        } else {
            throw new Exception("Connection error");
        }
        config.setDeviceId(simpleMessage.getAuthenticate().getResourceId());

        // configure channel
        GeoQAuthenticate socketAuth = new GeoQAuthenticate(config.getEnvironment(), "1.0");
        socketAuth.setApi(config.getApi());
        socketAuth.setApikey(config.getApikey());
        socketAuth.setDefaultSerializerClass(simpleMessage.getAuthenticate().getSerializerClass());
        socketAuth.setToken(token);
        socketAuth.setUser(config.getUser());
        socketAuth.setPassword(config.getPassword());
        socketAuth.setUserType(2);
        socketAuth.setLogin(this);

        config.setAuth(socketAuth);
    }

    /**
     * Creates a GeoQAuthenticate object which contains the request based on the refresh token set in the config.
     *
     * @throws Exception
     */
    @Override
    public void loginAsDevice() throws Exception {
        Configuration config = null;
        if (connectionName != null) {
            config = GeoQSDK.getInstance().getConfig(connectionName);
        } else {
            config = GeoQSDK.getInstance().getConfig();
        }

        // Device login exchanges the configured refresh token for a new token.
        String url = new GeoQAuthenticate(config.getEnvironment(), GeoQAuthenticate.VERSION_1_0).getURL() + "json/auth/user";

        ArrayList<Extra> extras = new ArrayList<Extra>();
        extras.add(new Extra("api", config.getApi()));
        extras.add(new Extra("apikey", config.getApikey()));
        extras.add(new Extra("refreshToken", config.getRefreshToken()));

        String jsonString = Utility.getInstance().retrieveGetString(url, "", false, null, null, null, extras);

        SimplifiedMessage simpleMessage = null;
        try {
            simpleMessage = gson.fromJson(jsonString, SimplifiedMessage.class);
        } catch (JsonParseException er1) {
            throw er1;
        }

        if (simpleMessage == null)
            throw new Exception("Connection error");

        if (!simpleMessage.getResponse().equals("OK")) {
            throw new Exception(simpleMessage.getMessageCode() + ": " + simpleMessage.getMessage());
        }

        String token = simpleMessage.getAuthenticate().getToken();
        if ((token != null) && (token.length() > 0)) {
            config.setToken(token);
        } else {
            throw new Exception("Connection error");
        }
        config.setDeviceId(simpleMessage.getAuthenticate().getResourceId());

        // configure channel
        GeoQAuthenticate socketAuth = new GeoQAuthenticate(config.getEnvironment(), "1.0");
        socketAuth.setApi(config.getApi());
        socketAuth.setApikey(config.getApikey());
        socketAuth.setDefaultSerializerClass(simpleMessage.getAuthenticate().getSerializerClass());
        socketAuth.setToken(token);
        socketAuth.setUserType(3);
        socketAuth.setLogin(this);

        config.setAuth(socketAuth);
    }

    /**
     * Creates a GeoQAuthenticate object which contains the request based on an anonymous authentication.
     *
     * @throws Exception
     */
    @Override
    public void loginAsAnonymous() throws Exception {
        Configuration config = null;
        if (connectionName != null) {
            config = GeoQSDK.getInstance().getConfig(connectionName);
        } else {
            config = GeoQSDK.getInstance().getConfig();
        }

        // Only api and apikey are sent; the server issues the anonymous token.
        String url = new GeoQAuthenticate(config.getEnvironment(), GeoQAuthenticate.VERSION_1_0).getURL() + "json/auth/user";

        ArrayList<Extra> extras = new ArrayList<Extra>();
        extras.add(new Extra("api", config.getApi()));
        extras.add(new Extra("apikey", config.getApikey()));

        String jsonString = Utility.getInstance().retrieveGetString(url, "", false, null, null, null, extras);

        SimplifiedMessage simpleMessage = null;
        try {
            simpleMessage = gson.fromJson(jsonString, SimplifiedMessage.class);
        } catch (JsonParseException er1) {
            throw er1;
        }

        if (simpleMessage == null)
            throw new Exception("Connection error");

        if (!simpleMessage.getResponse().equals("OK")) {
            throw new Exception(simpleMessage.getMessageCode() + ": " + simpleMessage.getMessage());
        }

        String token = simpleMessage.getAuthenticate().getToken();
        if ((token != null) && (token.length() > 0)) {
            config.setToken(token);
        } else {
            throw new Exception("Connection error");
        }
        config.setDeviceId(simpleMessage.getAuthenticate().getResourceId());

        // configure channel
        GeoQAuthenticate socketAuth = new GeoQAuthenticate(config.getEnvironment(), "1.0");
        socketAuth.setApi(config.getApi());
        socketAuth.setApikey(config.getApikey());
        socketAuth.setDefaultSerializerClass(simpleMessage.getAuthenticate().getSerializerClass());
        socketAuth.setToken(token);
        socketAuth.setUserType(4);
        socketAuth.setLogin(this);

        config.setAuth(socketAuth);
    }

    /**
     * Private function used to read all bytes from an <code>InputStream</code> and return them
     * a a String value.
     *
     * @param in          <code>InputStream</code> that will be saved in a
     *                    {@link ByteArrayOutputStream}.
     * @param charsetName Value that defines what <code>Charset</code> will be used to convert bytes to <code>String</code>
     * @return A string having the content of the <code>InputStream</code> instance.
     * @throws IOException In case of error while reading the bytes from the input stream
     * @see InputStream
     */
    public String readFullyAsString(InputStream in, String charsetName) throws IOException {
        // Same read as readFullyAsBytes, decoded with the named charset; an unknown charset name
        // throws an encoding exception.
        return readFully(in).toString(charsetName);
    }

    /**
     * Function used to read all bytes from an <code>InputStream</code> and return them in a byte array.
     *
     * @param in <code>InputStream</code> that will be saved in a
     *           {@link ByteArrayOutputStream}.
     * @return A byte array having the content of the <code>InputStream</code> instance.
     * @throws IOException In case of error while reading the bytes from the input stream
     * @see InputStream
     */
    public byte[] readFullyAsBytes(InputStream in) throws IOException {
        return readFully(in).toByteArray();
    }

    /**
     * @param in <code>InputStream</code> that will be save in a new
     *           {@link ByteArrayOutputStream}.
     * @return A {@link ByteArrayOutputStream} instance with the contents of the
     * {@link InputStream}
     * @throws IOException
     */
    private ByteArrayOutputStream readFully(InputStream in) throws IOException {
        // Read errors are printed and swallowed, so callers get whatever bytes were read before
        // the failure, possibly none. The stream is never closed here.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Reads in 1024-byte chunks and writes only the length actually read, so a short last
            // chunk adds no stale bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return baos;
    }
}
