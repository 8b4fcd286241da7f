/*
 * Runs a fixed onboarding sequence inside one FrameLayout: terms, then notifications, then
 * auto-play, then geo-positioning. Each step's callback shows the next step. setFragment replaces
 * the container content with slide animations. This class never calls its own callback. It hands
 * it to GeoPositionFragment, which calls it at the end of the flow, so the host must set it before
 * that step is reached. Subclasses may override the auto-play and geo-positioning steps.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.StationItemVo

abstract class BaseOnBoardingFragment : Fragment() {

    lateinit var callback: (StationItemVo?) -> Unit

    // Views
    private val container by lazy {
        view!!.findViewById<FrameLayout>(R.id.fragment_onboarding__container__content)
    }

    // endregion

    // region - Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sequence starts again at the terms screen each time the view is created.
        showTermsFragment()
    }

    // endregion

    // region - Private

    private fun showTermsFragment() {
        val fragment = TermsFragment.newInstance().also {
            it.callback = {
                showNotificationsFragment()
            }
        }
        setFragment(fragment)
    }

    private fun showNotificationsFragment() {
        val fragment = NotificationFragment.newInstance().also {
            it.callback = {
                showAutoPlayFragment()
            }
        }
        setFragment(fragment)
    }

    open fun showAutoPlayFragment() {
        val fragment = AutoPlayFragment.newInstance().also {
            // AutoPlayFragment always calls this with null.
            it.callback = {
                showGeoPositioningFragment(it)
            }
        }
        setFragment(fragment)
    }

    open fun showGeoPositioningFragment(stationItemVo: StationItemVo?) {
        // Reads the lateinit host callback here, so it throws if the host never set it. The
        // station argument is not passed on.
        setFragment(GeoPositionFragment.newInstance(callback))
    }

    fun setFragment(fragment: Fragment) {
        // With no fragment manager the transaction is null and nothing is shown.
        val transaction = fragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
        }
        // Resolving the container id inflates nothing. It only looks up the FrameLayout in this
        // fragment's own view.
        transaction?.replace(container.id, fragment)
        // Commits even after the host state is saved, so the change can be lost if the activity is
        // later restored from that state.
        transaction?.commitAllowingStateLoss()
    }

    // endregion

    // region Companion

    companion object {
        const val TAG = "OnBoardingFragment"
    }

    // endregion
}
