package com.pelmerex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.pelmerex.profiles.AccuracyTrackingProfile;

import soa.api.profiler.UserProfile;

public class GeoQ {
	/**
	 * Eagerly created singleton; all callers share the same registration state and context.
	 */
	private static final GeoQ instance = new GeoQ();
	private GeoQRegisterConfig geoQRegisterConfig;
	private Context mContext;
	//Variable con el nombre de la API para el registro
	private static final String GEOQ_API = "soa.api.geoq"; // this api name
	
	//Variable con la APIKEY. Solicitar GEOQ_APIKEY al proveedor que te ha concedido la licencia
	private static String GEOQ_APIKEY = "";
	private static final int MIN_BATTERY_LEVEL = 10;
	private static final int LOCATION_TYPE = 0;
	
	public static final int LOCATION_REQUEST = 2;
	
	//Varibles para crear NOTIFICACION PERSISTENTE
	private String notificationDescription;
	private String notificationTitle;
	
	/*
	*Se hace un sigleton para que solo se inicialice una vez GeoQ y se puedan gestionar los diferentes eventod 
	* de geofences y modos  de funcionamiento*/
	public static GeoQ getInstance() {
		return instance;
	}
	
	
	private GeoQ() {
		
	}
	
	/**Añadir los listener de GeoQSDK
	 * 
	 * @param iGeoQSDKEventListener 
	 */
	public void addListener(IGeoQSDKEventListener iGeoQSDKEventListener) {
		GeoQSDK.getInstance().listeners.add(iGeoQSDKEventListener);
	}
	
	/**Método para obtener el DeviceId
	 * partiendo de globalConnectionName
	 * 
	 * @return - deviceId - del GeoQdevice generado
	 */
	public String getDevideId(){
		// This message is returned in place of an id when the config lookup throws, so callers get
		// a string, never null, from this path.
		String deviceId = "Error, no se ha podido obtener el ID del dipositivo";
		try{
			
		deviceId = GeoQSDK.getInstance().getConfig(GEOQ_APIKEY).getDeviceId();
		}catch(Exception e){
			
		}
		return deviceId;
	}
	protected boolean isPersistentNotification() {
		// Defaults to true when no register config has been set or reading it fails.
		boolean persistentNotification = true;
		try {
			// make sure geoQRegisterConfig is not null
			if (this.geoQRegisterConfig != null) {
				persistentNotification = this.geoQRegisterConfig.getPersistentNotification();
			}
		} catch (Exception e) {
			Log.d("GeoQ", "Error getting bool persistentNotification "+e.getMessage());
		}
		return persistentNotification;
	}
	
	/**Método para registrar y permitir el uso de SDK GeoQ
	 * 
	 * @param geoQRegisterConfig
	 * @throws Exception
	 */
	public void registerDevice(GeoQRegisterConfig geoQRegisterConfig) throws Exception {
		
		// The config and its context are stored before the permission check, since both initDevice
		// and requestPermission read mContext.
		this.geoQRegisterConfig = geoQRegisterConfig;
		this.mContext = geoQRegisterConfig.getContext();
		if (checkPermission()){
			initDevice();
		} else {
			// Without fine location permission, initDevice is not called here; the permission
			// activity is started instead.
			requestPermission();
		}
		
	}

	protected  void initDevice() throws Exception {
		GEOQ_APIKEY = geoQRegisterConfig.getApiKey();
		notificationDescription = geoQRegisterConfig.getNotificationDescription();
		notificationTitle = geoQRegisterConfig.getNotificationTitle();
		ICallbackListener registerCallback = geoQRegisterConfig.getCallbackListener();
		
		try {
			// The API key selects the environment before its config is read and tuned below.
			GeoQSDK.getInstance().setProductionEnvironment(GEOQ_APIKEY);
			// Configuracion del SDK
			// Valor en milisegundos de cada cuanto tiempo se comprueba la ubicacion
			GeoQSDK.getInstance().getConfig(GEOQ_APIKEY).setCheckingTime(60000).setTrackingProfile(new AccuracyTrackingProfile()).setBatteryLevelToStopTracking(MIN_BATTERY_LEVEL).setLocationType(LOCATION_TYPE);
			
			try {

				InternalConfig config = new InternalConfigBuilder.Builder()
						.withApi(GEOQ_API)
						.withApiKey(GEOQ_APIKEY)
						.withLocalDatabase(new LocalDatabaseWithSharedPreferences(((Activity) mContext).getPreferences(Context.MODE_PRIVATE)))
						//******* device info *******
						.withDeviceManufacturerAndModel(Build.MANUFACTURER+" "+Build.MODEL)
						.withUniqueDeviceId(Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID))
						.withDeviceVersion(Build.VERSION.RELEASE)
						.withContext(mContext)
						.withNotificationToken(null)
						.withCallbackListener(new CallbackListener(){
							@Override
							public void onSuccess(Object o) {
								// Success and warning both start tracking (if permission is still
								// granted) and report the device id to the caller; only onError
								// skips tracking.
								startStrackingIfPermissionsOk();
								registerCallback.onSuccess(getDevideId());
							}

							@Override
							public void onWarning(Object o) {
								startStrackingIfPermissionsOk();
								registerCallback.onSuccess(getDevideId());
							}

							@Override
							public void onError(Error error) {
								registerCallback.onError(error);
							}
						})
						.build();
				GeoQSDK.getInstance().initDevice(config);
				
			} catch (ConfigurationException e) {
				e.printStackTrace();
				throw e;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		
	}

	public boolean isInitialized() {
		return  GeoQSDK.getInstance().isInitialized();
	}

	public void setNotificationToken(String token){
		GeoQSDK.getInstance().setNotificationToken(token);
	}


	public String getUserPermission(String permission){
		return GeoQSDK.getInstance().getUserPermission(permission);
	}

	public String setUserPermission(String permission, boolean active){
		return GeoQSDK.getInstance().setUserPermission(permission, active);
	}

	public UserProfile getUserProfile(){
		return GeoQSDK.getInstance().getUserProfile();
	}

	public void legalPermissions(){
		GeoQSDK.getInstance().legalPermissions();
	}


	private boolean checkPermission() {
		int permissionState = ActivityCompat.checkSelfPermission(mContext,
				Manifest.permission.ACCESS_FINE_LOCATION);
		return permissionState == PackageManager.PERMISSION_GRANTED;
	}

	private void requestPermission() {

		try {
			Intent intent = new Intent((Activity)this.mContext, PermissionsUtils.class); // start permission activity
			((Activity)this.mContext).startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/*
	 * GeoQ inicia el servicio de tracking con la notificacion persistente
	 */
	private void startTracking() {
		Log.d("GeoQ","llegamos al startTracking");
		try {

			BackgroundServiceConfig backgroundServiceConfig = new BackgroundServiceConfigBuilder.Builder()
					.withTopNotification()
					.withTopNotificationTitle(notificationTitle)
					.withTopNotificationContent(notificationDescription)
					.withTopNotificationAction(TopNotificationAction.OPEN_SETTINGS)
					.build();


			// The context is cast to Activity here as well, so tracking needs an Activity context.
			GeoQSDK.getInstance().startTrackingService((Activity) mContext, backgroundServiceConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startStrackingIfPermissionsOk() {
		try {
			if (checkPermission()) {
				startTracking();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
