/*
 * Shows an onboarding screen with a switch and a button, and moves the flow on when the button is
 * pressed. The switch starts checked. The click handler first stores the switch state in the
 * "cope_prefs" shared preferences through SharedPrefsAutoPlayManager, then calls the callback with
 * null, which tells the host to show the next step.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch

import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.feature.auto_play.SharedPrefsAutoPlayManager

class AutoPlayFragment: Fragment() {

    /**
     * Set by the host before the button can be pressed. This fragment always passes null to it.
     */
    lateinit var callback: (StationItemVo?) -> Unit

    // Views
    private val autoPlaySwitch by lazy {
        // Resolved on first access, so it throws if read before onCreateView has returned a view.
        view!!.findViewById<Switch>(R.id.fragment_autoplay__switch__enable_autoplay)
    }
    private val acceptBtn by lazy {
        view!!.findViewById<Button>(R.id.fragment_autoplay__btn__active)
    }

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_omb_autoplay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so auto-play is on unless the user turns it off.
        autoPlaySwitch?.isChecked = true
        acceptBtn?.setOnClickListener {
            // Saved before the callback runs, so the preference is stored before the next screen
            // replaces this fragment.
            savePref()
            callback.invoke(null)
        }
    }

    // endregion

    // region Private

    private fun savePref() {
        // With no context nothing is saved, but the callback still runs.
        context?.let { context ->
            context.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)?.let {
                // The false fallback applies only if the switch lookup gives null.
                SharedPrefsAutoPlayManager.saveAutoPlayPreference(it, autoPlaySwitch?.isChecked ?: false)
            }
        }
    }

    // endregion

    // region Companion
    companion object {
        const val TAG = "TermsFragment"

        fun newInstance(): AutoPlayFragment {
            return AutoPlayFragment()
        }
    }

    // endregion
}
