/*
 * Onboarding step that asks the user whether to turn on alerts. The accept button and the "no
 * alert" label each save the choice in the "cope_prefs" preferences through
 * SharedPrefsNotificationManager. Each then calls `callback`, which the host must assign before
 * either one is tapped.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.notifications.SharedPrefsNotificationManager

class NotificationFragment : Fragment() {
    companion object {
        const val TAG = "NotificationFragment"

        fun newInstance() = NotificationFragment()
    }

    /**
     * Called in both branches after the choice is saved. Because it is lateinit, an unassigned
     * callback throws on the first tap.
     */
    lateinit var callback: () -> Unit

    /**
     * The lookup runs on first access, in onViewCreated. `view!!` throws if it is read while no
     * view exists.
     */
    private val acceptBtn: Button? by lazy {
        view!!.findViewById(R.id.omb_alert__btn__active)
    }

    private val cancelLabel: TextView? by lazy {
        view!!.findViewById(R.id.omb_alert__label__no_alert)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_omb_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        acceptBtn?.setOnClickListener {
            savePref(true)
            callback()
        }

        cancelLabel?.setOnClickListener {
            savePref(false)
            callback()
        }
    }

    /**
     * With no attached context nothing is saved, but the click handlers still call callback.
     */
    private fun savePref(isAccepted: Boolean) {
        context?.let { ctx ->
            ctx.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)?.let {
                SharedPrefsNotificationManager.saveNotificationPermission(isAccepted, it)
            }
        }

    }
}
