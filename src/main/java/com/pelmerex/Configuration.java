/*
 * Mutable holder for the SDK's server, credential, device and tracking settings. Most setters
 * return this so calls can be chained, and getters return the last value set or the field's
 * default. setToken also pushes the token into the attached GeoQAuthenticate.
 * setShowServiceAsNotification returns a fresh NotificationConfiguration rather than this.
 */
package com.pelmerex;

import com.pelmerex.profiles.RoughTrackingProfile;
import com.pelmerex.profiles.TrackingProfile;

/**
 * GeoQ configuration parameters
 * 
 */
public class Configuration {
	
	// Production url:
	protected static final String CONFIG_URL_PRO = "http://api.example";
	protected static final String CONFIG_URL_PRO_SSL = "https://api.example";

	// Preproduction and other special environment
	protected static final String CONFIG_URL_DEV = "http://dev.api.example";
	protected static final String CONFIG_URL_PRE = "http://staging.api.example";
	protected static final String CONFIG_URL_PRE_SSL = "http://staging.api.example";

//	For local development !
	protected static final String CONFIG_URL_DEV_LOCAL = "http://localhost:8080";
	// Server the SDK talks to: the setting geoq.server.url when the build gives it, else production
	protected static String getServerURL() {
		return System.getProperty("geoq.server.url", CONFIG_URL_PRO);
	}
	/**
	 * Tracking uses a RoughTrackingProfile unless another profile is set.
	 */
	private TrackingProfile trackingProfile = new RoughTrackingProfile();
    private boolean asynchronousMode = false;
	private String baseURL = null;
	/**
	 * Resolved once, when the instance is built; changing the system property later does not
	 * affect existing instances.
	 */
	private String environment = getServerURL();
	private String api = null;
	private String apikey = null;
	private String secretkey = null;
	private String refreshToken = null;
	private String user = null;
	private String password = null;
	private String deviceId = null;
    private String token = null;
    /**
     * -1 means no checking time has been set.
     */
    private int checkingTime = -1;
	private ILocalDatabase localDatabase = null;
	private String uniqueDeviceId = null;
    public static final boolean SERVICE_AS_NOTIFICATION = false;
    private boolean showServiceAsNotification = false;
    private NotificationConfiguration notificationConfiguration = null;
    private String notificationToken = null;
    /**
     * One of these three constants is meant for setLocationType; the setter stores any int without
     * checking it.
     */
    public static final int NETWORK_AND_GPS_LOCATION = 0;
    public static final int NETWORK_ONLY_LOCATION = 1;
    public static final int GPS_ONLY_LOCATION = 2;
    private int locationType = NETWORK_AND_GPS_LOCATION;
    /**
     * 0 by default; the setter stores any int without a range check.
     */
    private int batteryLevelToStop = 0;
    private BackgroundServiceConfig notifConfig = null;
    private GeoQAuthenticate auth = null;

	public BackgroundServiceConfig getNotifConfig() {
		return notifConfig;
	}

	public void setNotifConfig(BackgroundServiceConfig notifConfig) {
		this.notifConfig = notifConfig;
	}


	public boolean isAsynchronousMode() {
        return this.asynchronousMode;
    }

    public Configuration setAsynchronousMode(boolean asynchronousMode) {
        this.asynchronousMode = asynchronousMode;
        return this;
    }


	public String getEnvironment() {
		return environment;
	}

	public Configuration setEnvironment(String environment) {
		this.environment = environment;
		return this;
	}

	public String getApi() {
		return api;
	}

	public Configuration setApi(String api) {
		this.api = api;
		return this;
	}

	public String getApikey() {
		return apikey;
	}

	public Configuration setApikey(String apikey) {
		this.apikey = apikey;
		return this;
	}
	public String getSecretkey() {
		return secretkey;
	}

	public Configuration setSecretkey(String secretkey) {
		this.secretkey = secretkey;
		return this;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public Configuration setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
		return this;
	}

	public String getUser() {
		return user;
	}

	public Configuration setUser(String user) {
		this.user = user;
		return this;
	}

	public String getPassword() {
		return password;
	}

	public Configuration setPassword(String password) {
		this.password = password;
		return this;
	}
	public String getBaseURL () {
		return this.baseURL;
	}
	
	public Configuration setBaseURL (String baseURL) {
		this.baseURL = baseURL;
		return this;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public Configuration setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public String getToken() {
		return token;
	}

	public Configuration setToken(String token) {
		this.token = token;
		// Keeps the authenticator's token in step with this one. setAuth alone does not copy the
		// current token, so set auth before the token, or call setToken again after setAuth.
		if (this.auth != null) {
			this.auth.setToken(token);
		}
		return this;
	}

	public GeoQAuthenticate getAuth() {
		return auth;
	}

	public Configuration setAuth(GeoQAuthenticate auth) {
		this.auth = auth;
		return this;
	}

	public TrackingProfile getTrackingProfile() {
		return trackingProfile;
	}

	public Configuration setTrackingProfile(TrackingProfile trackingProfile) {
		this.trackingProfile = trackingProfile;
		return this;
	}
	
	public ILocalDatabase getLocalDatabase () {
		return this.localDatabase;
	}
	
	public Configuration setLocalDatabase (ILocalDatabase database) {
		this.localDatabase = database;
		return this;
	}

	public String getUniqueDeviceId() {
		return uniqueDeviceId;
	}

	public Configuration setUniqueDeviceId(String uniqueDeviceId) {
		this.uniqueDeviceId = uniqueDeviceId;
		return this;
	}

	public boolean isShowServiceAsNotification() {
        return showServiceAsNotification;
	}

	/**
	 * Each call replaces any earlier NotificationConfiguration with a new object, even when passed
	 * false, so settings made on the previous object are dropped. Chained calls continue on the
	 * returned object, not on this.
	 */
	public NotificationConfiguration setShowServiceAsNotification(boolean showServiceAsNotification) {
        this.showServiceAsNotification = showServiceAsNotification;
        notificationConfiguration = new NotificationConfiguration();
        return notificationConfiguration;
	}

    /**
     * Null until setShowServiceAsNotification has been called.
     */
    public NotificationConfiguration getNotificationConfiguration() {
        return notificationConfiguration;
    }

	public String getNotificationToken() {
		return notificationToken;
	}

	public Configuration setNotificationToken(String notificationToken) {
		this.notificationToken = notificationToken;
		return this;
	}

    public int getLocationType() {
        return locationType;
    }

    public Configuration setLocationType(int locationType) {
        this.locationType = locationType;
        return this;
    }

    public int getCheckingTime() {
        return checkingTime;
    }

    public Configuration setCheckingTime(int checkingTime) {
        this.checkingTime = checkingTime;
        return this;
    }

	public int getBatteryLevelToStopTracking() {
		return batteryLevelToStop;
	}

	/**
	 * Battery level % to stop tracking.
	 * @param batteryLevel battery percentage
	 * @return Configuration
	 */
	public Configuration setBatteryLevelToStopTracking(int batteryLevel) {
		// Stored as given, with no check that the value lies between 0 and 100.
		this.batteryLevelToStop = batteryLevel;
		return this;
	}
}
