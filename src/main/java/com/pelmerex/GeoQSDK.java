package com.pelmerex;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.pelmerex.util.ExtraBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import geoq.com.geoqsdk.R;
import soa.api.common.Extra;
import soa.api.profiler.UserProfile;
import soa.api.user.User_AppParametersService;
import soa.api.user.User_CreateAnonymousService;
import soa.api.user.User_UpdateService;
import soa.api.user.User_UserProfileService;

/**
 * Core of the SDK: the configurations of its named connections (one per API key, plus a default
 * one), the device's init (login, then registration of the device), the tracking service with its
 * notification, the notification token and the user's permissions and profile.
 */
public class GeoQSDK {

	private static final String LOG_TAG = "GeoQ";
	private static final String PLATFORM = "android";
	private static final String CHANNEL_ID = "geoq_tracking";
	private static final int TOP_NOTIFICATION_ID = 1;

	private static final GeoQSDK instance = new GeoQSDK();

	/**
	 * Metres a location has to move from the last one to count as a new location.
	 */
	public static float min_distance_new_location = 100;

	public List<IGeoQSDKEventListener> listeners = new CopyOnWriteArrayList<IGeoQSDKEventListener>();

	private final Configuration defaultConfig = new Configuration();
	private final Map<String, Configuration> configs = new HashMap<String, Configuration>();
	private volatile String currentConnectionName = null;
	private volatile boolean initialized = false;
	private volatile String advertisingId = null;
	private Activity mainActivity = null;
	private Context appContext = null;
	private FusedLocationTracker tracker = null;

	private GeoQSDK() {
	}

	public static GeoQSDK getInstance() {
		return instance;
	}

	public Configuration getConfig() {
		return defaultConfig;
	}

	/**
	 * The configuration of the named connection, made on first use; null names the default one.
	 */
	public synchronized Configuration getConfig(String connectionName) {
		if (connectionName == null) {
			return defaultConfig;
		}
		Configuration config = configs.get(connectionName);
		if (config == null) {
			config = new Configuration();
			configs.put(connectionName, config);
		}
		return config;
	}

	public String getCurrentConnectionName() {
		return currentConnectionName;
	}

	Configuration getCurrentConfig() {
		return getConfig(currentConnectionName);
	}

	/**
	 * Makes the connection of this API key the current one, pointed at the production server.
	 */
	public void setProductionEnvironment(String apiKey) {
		getConfig(apiKey).setEnvironment(Configuration.getServerURL()).setApikey(apiKey);
		currentConnectionName = apiKey;
	}

	/**
	 * Fills the connection of the API key and, on a thread, logs in anonymously and registers the
	 * device; the listener gets the registration's outcome, or the login's error.
	 */
	public void initDevice(final InternalConfig internalConfig) {
		final String connectionName = internalConfig.getApiKey();
		final Configuration config = getConfig(connectionName);
		final Context context = internalConfig.getContext();
		final ICallbackListener listener = internalConfig.getCallbackListener();
		currentConnectionName = connectionName;
		appContext = context;
		if (context instanceof Activity) {
			mainActivity = (Activity) context;
		}
		config.setApi(internalConfig.getApi())
				.setApikey(internalConfig.getApiKey())
				.setUniqueDeviceId(internalConfig.getUniqueDeviceId())
				.setLocalDatabase(internalConfig.getLocalDatabase())
				.setAsynchronousMode(true);
		if (internalConfig.getNotificationToken() != null) {
			config.setNotificationToken(internalConfig.getNotificationToken());
		}
		final LoginRunnable login = new LoginRunnable(connectionName, LoginRunnable.LOGIN_AS_ANONYMOUS, new ICallbackListener() {
			@Override
			public void onSuccess(Object response) {
				registerDevice(internalConfig, config, listener);
			}

			@Override
			public void onWarning(Object data) {
				registerDevice(internalConfig, config, listener);
			}

			@Override
			public void onError(Error error) {
				Log.d(LOG_TAG, "Login error " + error);
				if (listener != null) {
					listener.onError(error);
				}
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				readAdvertisingId(context);
				login.run();
			}
		}).start();
	}

	private void readAdvertisingId(Context context) {
		try {
			advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
		} catch (Exception e) {
			Log.d(LOG_TAG, "No advertising id: " + e.getMessage());
		}
	}

	/**
	 * Sends the device's data to the platform with the channel of the login.
	 */
	private void registerDevice(InternalConfig internalConfig, final Configuration config, final ICallbackListener listener) {
		User_CreateAnonymousService.NewInstance.getInputData()
				.setDeviceId(internalConfig.getUniqueDeviceId())
				.setDevice(internalConfig.getDeviceManufacturerAndModel())
				.setVersion(internalConfig.getDeviceVersion())
				.setNotificationsToken(config.getNotificationToken())
				.setPlatform(PLATFORM)
				.execute(config.getAuth(), new ICallbackListener() {
					@Override
					public void onSuccess(Object response) {
						initialized = true;
						readUserProfile(config);
						if (listener != null) {
							listener.onSuccess(response);
						}
					}

					@Override
					public void onWarning(Object data) {
						initialized = true;
						readUserProfile(config);
						if (listener != null) {
							listener.onWarning(data);
						}
					}

					@Override
					public void onError(Error error) {
						if (listener != null) {
							listener.onError(error);
						}
					}
				});
	}

	/**
	 * Keeps the user's profile from the platform in the local database, under the device id.
	 */
	private void readUserProfile(final Configuration config) {
		User_UserProfileService.NewInstance.getInputData()
				.setResourceId(config.getDeviceId())
				.execute(config.getAuth(), new ICallbackListener() {
					@Override
					public void onSuccess(Object response) {
						UserProfile profile = ((User_UserProfileService.ParametersOut) response).getMessage().getData();
						if (profile != null) {
							config.getLocalDatabase().saveUserProfile(profile, config.getDeviceId());
						}
					}

					@Override
					public void onWarning(Object data) {
					}

					@Override
					public void onError(Error error) {
						Log.d(LOG_TAG, "User profile error " + error);
					}
				});
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Shows the top notification the config asks for and starts the location updates of the fused
	 * location provider.
	 */
	public void startTrackingService(Activity activity, BackgroundServiceConfig backgroundServiceConfig) {
		getCurrentConfig().setNotifConfig(backgroundServiceConfig);
		if (backgroundServiceConfig.showTopNotification()) {
			showTopNotification(activity, backgroundServiceConfig);
		}
		if (tracker == null) {
			final FusedLocationTracker locationTracker = new FusedLocationTracker();
			locationTracker.createLocationRequest();
			locationTracker.mGoogleApiClient = new GoogleApiClient.Builder(activity)
					.addApi(LocationServices.API)
					.addConnectionCallbacks(locationTracker)
					.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
						@Override
						public void onConnected(Bundle bundle) {
							LocationServices.FusedLocationApi.requestLocationUpdates(locationTracker.mGoogleApiClient, locationTracker.mLocationRequest, locationTracker);
						}

						@Override
						public void onConnectionSuspended(int cause) {
						}
					})
					.addOnConnectionFailedListener(locationTracker)
					.build();
			tracker = locationTracker;
			locationTracker.mGoogleApiClient.connect();
		}
	}

	private void showTopNotification(Activity activity, BackgroundServiceConfig config) {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, config.getTopNotificationTitle(), NotificationManager.IMPORTANCE_LOW));
		}
		Intent intent;
		if (config.getTopNotificationAction() == TopNotificationAction.OPEN_SETTINGS) {
			intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
		} else {
			intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		}
		PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new NotificationCompat.Builder(activity, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(config.getTopNotificationTitle())
				.setContentText(config.getTopNotificationContent())
				.setContentIntent(pendingIntent)
				.setOngoing(true)
				.build();
		manager.notify(TOP_NOTIFICATION_ID, notification);
	}

	public void setNotificationToken(String token) {
		getCurrentConfig().setNotificationToken(token);
	}

	/**
	 * Keeps the token in the connection and, once it is logged in, sends it to the platform.
	 */
	public void updateNotificationToken(String connectionName, String token) {
		Configuration config = getConfig(connectionName);
		config.setNotificationToken(token);
		if (config.getAuth() != null) {
			User_UpdateService.NewInstance.getInputData()
					.setResourceId(config.getDeviceId())
					.setNotificationsToken(token)
					.execute(config.getAuth(), logListener("Notification token"));
		}
	}

	/**
	 * The stored value of a user permission, or null when there is none.
	 */
	public String getUserPermission(String permission) {
		ILocalDatabase localDatabase = getCurrentConfig().getLocalDatabase();
		return localDatabase == null ? null : localDatabase.readData(permission);
	}

	/**
	 * Stores the permission ("true" or "false") and, once logged in, sends it to the platform as
	 * an extra of the user; returns the stored value.
	 */
	public String setUserPermission(String permission, boolean active) {
		Configuration config = getCurrentConfig();
		String value = String.valueOf(active);
		config.getLocalDatabase().saveData(permission, value);
		if (config.getAuth() != null) {
			User_UpdateService.NewInstance.getInputData()
					.setResourceId(config.getDeviceId())
					.setExtra(new ExtraBuilder.Builder().add(permission, value).toString())
					.execute(config.getAuth(), logListener("User permission"));
		}
		return value;
	}

	public UserProfile getUserProfile() {
		Configuration config = getCurrentConfig();
		return config.getLocalDatabase().retrieveUserProfile(config.getDeviceId());
	}

	/**
	 * Asks the platform for the app's legal texts ("userLegalSumUp" and "userLegal" parameters)
	 * and shows them in the terms activity.
	 */
	public void legalPermissions() {
		final Configuration config = getCurrentConfig();
		User_AppParametersService.NewInstance.getInputData()
				.setResourceId(config.getApi())
				.execute(config.getAuth(), new AsyncCallbackListener() {
					@Override
					public void onSuccess(Object response) {
						final Activity activity = mainActivity;
						final Context from = activity != null ? activity : appContext;
						Intent intent = new Intent(from, AcceptTermsActivity.class);
						if (activity == null) {
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						}
						for (Extra extra : ((User_AppParametersService.ParametersOut) response).getMessage().getData()) {
							if ("userLegalSumUp".equals(extra.getName()) || "userLegal".equals(extra.getName())) {
								intent.putExtra(extra.getName(), extra.getValue());
							}
						}
						from.startActivity(intent);
					}

					@Override
					public void onError(Error error) {
						Log.d(LOG_TAG, "Legal permissions error " + error);
					}
				});
	}

	public String getAdvertisingID() {
		return advertisingId;
	}

	/**
	 * The activity the device was registered from.
	 */
	public Activity getMainActivity() {
		return mainActivity;
	}

	public long getCurrentTimeStamp() {
		return System.currentTimeMillis();
	}

	private static ICallbackListener logListener(final String what) {
		return new AsyncCallbackListener() {
			@Override
			public void onSuccess(Object response) {
				Log.d(LOG_TAG, what + " sent");
			}

			@Override
			public void onError(Error error) {
				Log.d(LOG_TAG, what + " error " + error);
			}
		};
	}
}
