package es.melrevex.group.presentationlayer.feature.geoposition

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

/**
 * The app's geoposition: the location permission, the user's choice in the onboarding and the
 * GeoQ location SDK, which registers the device and tracks its location.
 */
interface GeoPositionManager {

    /**
     * Whether the fine location permission is granted.
     */
    fun checkPermissions(): Boolean

    /**
     * Registers the device with GeoQ from [activity], which asks for the location permission if
     * it is missing and then starts tracking; [context] gives the texts of its notification.
     */
    fun initGeo(context: Context, activity: Activity)

    /**
     * Whether the user has answered the onboarding's geoposition step.
     */
    fun isSharedPrefSaved(): Boolean

    /**
     * Stores the user's onboarding answer; from then on isSharedPrefSaved is true, whichever way
     * the user answered.
     */
    fun saveSharedPref(accepted: Boolean)

    /**
     * Asks for location from [fragment]; the answer reaches its onRequestPermissionsResult with
     * the request code [GeoPositionManagerImpl.REQUEST_CODE].
     */
    fun requestPermissions(fragment: Fragment)

    /**
     * The settings switch: with location granted it opens the app's system settings, where the
     * user withdraws it; without it, GeoQ asks for it and starts.
     */
    fun changePermissionSettings(activity: Activity)
}
