/*
 * Asks about location use during onboarding, and every path ends by calling the callback with
 * null. Accept records true through a GeoPositionManager obtained from Koin under the name
 * "geopositionManager". It then continues at once if permissions are already granted, and
 * otherwise asks for them. The flow resumes in onRequestPermissionsResult. Cancel records false
 * and continues. newInstance creates the fragment with the callback already set.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.feature.geoposition.GeoPositionManager
import es.melrevex.group.presentationlayer.feature.geoposition.GeoPositionManagerImpl

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class GeoPositionFragment : Fragment() {

    lateinit var callback: (StationItemVo?) -> Unit

    private val geoPositionManager by lazy {
        // The Koin lookup happens on first use, inside a click handler. A missing definition fails
        // only then.
        getKoin().get<GeoPositionManager>(named("geopositionManager"))
    }

    // Views
    private val acceptBtn by lazy {
        view!!.findViewById<Button>(R.id.fragment_geoposition__btn__accept)
    }

    private val cancelBtn by lazy {
        view!!.findViewById<TextView>(R.id.fragment_geoposition__label__cancel)
    }

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_geoposition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        acceptBtn?.setOnClickListener {
            // The choice is stored before permissions are checked, so it is kept even if the user
            // later denies them.
            geoPositionManager.saveSharedPref(true)
            if (geoPositionManager.checkPermissions()) {
                callback.invoke(null)
            } else {
                // Nothing moves on here. The flow waits for the permission result below.
                geoPositionManager.requestPermissions(this)
            }
        }

        cancelBtn?.setOnClickListener {
            geoPositionManager.saveSharedPref(false)
            callback.invoke(null)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode) {
            // Continues whether permissions were granted or denied, since grantResults is not
            // checked. Other request codes are ignored.
            GeoPositionManagerImpl.REQUEST_CODE -> {
                callback.invoke(null)
            }
        }
    }

    // endregion

    // region - Companion

    companion object {
        const val TAG = "GeoPositionFragment"

        fun newInstance(callback: (StationItemVo?) -> Unit): GeoPositionFragment {
            val frag = GeoPositionFragment()
            // Sets the lateinit callback right after construction, so fragments made through this
            // method have it ready before any click.
            frag.callback = callback
            return frag
        }

    }

    // endregion
}
