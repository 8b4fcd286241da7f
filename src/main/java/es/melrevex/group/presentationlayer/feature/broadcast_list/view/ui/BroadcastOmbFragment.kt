/*
 * Hosts a BroadcastListFragment of type SELECTED_STATION and gives it the callback set on this
 * fragment, so picks made in the list go straight to the caller.
 */
package es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.StationItemVo

import kotlin.Unit

class BroadcastOmbFragment : Fragment() {

    private val listBroadcastContainer by lazy {
        requireView().findViewById<FrameLayout>(R.id.fragment_omb_broadcast__container__list_broadcast)
    }

    /**
     * This must be set before onViewCreated; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback : (StationItemVo) -> Unit

    companion object {

        fun newInstance(): BroadcastOmbFragment =
            BroadcastOmbFragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_omb_broadcast, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // add initial fragment to list

        setFragment(BroadcastListFragment.newInstance(BroadcastListFragment.BroadcastType.SELECTED_STATION).apply {

            // The function value is copied at this point, so assigning callback again later does
            // not reach the list already created.
            callback = this@BroadcastOmbFragment.callback

        })

    }



    private fun setFragment(fragment : Fragment) {

        childFragmentManager
            .beginTransaction()
            .apply {
                // This is only read inside a transaction that runs after the view exists, because
                // the lazy lookup calls requireView.
                listBroadcastContainer
                    .also {
                        replace(it.id, fragment)
                    }
            }
            .commitAllowingStateLoss()

    }

}
