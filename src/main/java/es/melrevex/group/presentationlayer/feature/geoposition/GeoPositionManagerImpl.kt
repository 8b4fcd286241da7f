/*
 * Handles location permission, the onboarding answer and GeoQ device registration.
 * checkPermissions tells the other methods whether fine location is granted.
 * changePermissionSettings opens the system settings when location is granted and starts
 * registration when it is not. Registration results only reach registerListener, which logs them.
 * The onboarding answer is a boolean in "cope_prefs".
 */
package es.melrevex.group.presentationlayer.feature.geoposition

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.pelmerex.CallbackListener
import com.pelmerex.Error
import com.pelmerex.GeoQ
import com.pelmerex.GeoQRegisterConfigBuilder

import es.melrevex.group.presentationlayer.R

/**
 * [GeoPositionManager] on the GeoQ SDK; the user's onboarding answer is kept in the app's
 * "cope_prefs" preferences.
 */
class GeoPositionManagerImpl(private val context: Context) : GeoPositionManager {

    /**
     * Opened on first use, so building the manager does not touch storage.
     */
    private val prefs by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Only fine location counts, so a coarse-only grant returns false.
     */
    override fun checkPermissions(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * The context parameter supplies the notification texts and the activity goes to the SDK. An
     * exception thrown while starting is logged and not rethrown. The outcome arrives later
     * through registerListener.
     */
    override fun initGeo(context: Context, activity: Activity) {
        try {
            GeoQ.getInstance().registerDevice(
                GeoQRegisterConfigBuilder.Builder()
                    .withApiKey(GEOQ_API_KEY)
                    .withNotificationTitle(context.getString(R.string.lbl_geoposition))
                    .withNotificationDescription(context.getString(R.string.lbl_geoposition_description))
                    .withContext(activity)
                    .withCallbackListener(registerListener)
                    .build()
            )
        } catch (e: Exception) {
            Log.e(TAG, "GeoQ registration not started", e)
        }
    }

    /**
     * Uses contains, so a stored false also counts as answered.
     */
    override fun isSharedPrefSaved(): Boolean = prefs.contains(GEOPOSITION_PREFERENCE)

    override fun saveSharedPref(accepted: Boolean) {
        prefs.edit().putBoolean(GEOPOSITION_PREFERENCE, accepted).apply()
    }

    /**
     * Asks for fine and coarse location together. The fragment gets the answer with REQUEST_CODE.
     */
    override fun requestPermissions(fragment: Fragment) {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_CODE
        )
    }

    /**
     * Granted location opens this package's detail settings. Otherwise registration starts with
     * the activity as both context and SDK context.
     */
    override fun changePermissionSettings(activity: Activity) {
        if (checkPermissions()) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        } else {
            initGeo(activity, activity)
        }
    }

    /**
     * GeoQ answers on its own thread: the device id once registered, or the error.
     */
    private val registerListener = object : CallbackListener {
        // None of the three callbacks stores anything; they only log.
        override fun onSuccess(response: Any?) {
            Log.d(TAG, "GeoQ device registered: $response")
        }

        override fun onWarning(data: Any?) {
            Log.d(TAG, "GeoQ device registered with a warning: $data")
        }

        override fun onError(error: Error?) {
            Log.d(TAG, "GeoQ registration error: $error")
        }
    }

    companion object {
        /** Request code the onboarding and settings screens wait for. */
        const val REQUEST_CODE = 1000

        private const val TAG = "GeoPositionManager"
        private const val PREFS_NAME = "cope_prefs"
        /**
         * The onboarding answer is kept under this key.
         */
        private const val GEOPOSITION_PREFERENCE = "geoposition_preference"

        /**
         * The API key of GeoQ is granted by its licence provider (see GeoQ.GEOQ_APIKEY); none has
         * been granted, so the SDK's server refuses the registration.
         */
        private const val GEOQ_API_KEY = ""
    }
}
