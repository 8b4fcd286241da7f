/*
 * Shows the content tabs for the stored local broadcast and lets the user change that broadcast
 * through BroadcastDialogFragment. When the view is created, the MainActivity toolbar switches
 * from a title to a broadcast selector label. If getLocalItem returns an item, its name fills the
 * label and its contentApiUrl is passed as "url_detail" to a TabsContentFragment; if not, the
 * picker opens at once. The picker reports back through setBroadcast, which reloads the tabs, and
 * onDetach hides the selector.
 */
package es.melrevex.group.presentationlayer.feature.broadcast_list.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.feature.broadcast_list.view.viewmodel.BroadcastListViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.stations.StationsDomainLayerBridge
import es.melrevex.group.presentationlayer.feature.stations.view.state.StationsState
import es.melrevex.group.presentationlayer.feature.tabs_content.view.ui.TabsContentFragment
import es.melrevex.group.presentationlayer.utils.getLocalItem
import es.melrevex.group.presentationlayer.utils.setVisibility

class LocalFragment :
    BaseMvvmFragment<BroadcastListViewModel, StationsDomainLayerBridge, StationsState>() {

    /**
     * This is found lazily through requireView, so setFragment may only run once the view exists,
     * which holds for calls from onViewCreated and from later callbacks.
     */
    private val tabsContainer by lazy {
        requireView().findViewById<FrameLayout>(R.id.fragment_local__container__tabs)
    }

    companion object {

        fun newInstance(): LocalFragment =
            LocalFragment()

    }

    override fun getViewModelClass(): Class<BroadcastListViewModel> = BroadcastListViewModel::class.java

    override fun getViewInstance(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_local, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        (context as MainActivity).toolbar.also { toolbar ->
            toolbar.findViewById<LinearLayout>(R.id.activity_main__container__broadcasts)
                .also { layout ->
                    layout.setVisibility(isVisible = true)

                    toolbar.findViewById<AppCompatTextView>(R.id.activity_main__lb__title)
                        .also {
                            it.setVisibility(isVisible = false)
                        }

                    // If context is null the item is also null, and that opens the picker too.
                    context?.getLocalItem().also { vo ->
                        vo?.let {
                            layout.findViewById<TextView>(R.id.activity_main__label__broadcasts)
                                .also { label ->
                                    label.text = vo.name
                                }

                            // The let block ends with the Unit returned by setFragment, so the
                            // elvis branch runs only when no local item is stored.
                            setFragment(
                                TabsContentFragment
                                    .newInstance(
                                        data = bundleOf(
                                            "url_detail" to vo.contentApiUrl
                                        )
                                    )
                            )
                        } ?: showBroadcastList()

                    }

                    // Tapping the selector reopens the picker at any time, not only when no item
                    // is stored.
                    layout.setOnClickListener {
                        showBroadcastList()
                    }
                }
        }

    }

    private fun setFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .apply {
                replace(tabsContainer.id, fragment)
            }
            .commitAllowingStateLoss()
    }

    private fun showBroadcastList() {

        BroadcastDialogFragment.newInstance().apply {

            callback = this@LocalFragment::setBroadcast

            // Passes the currently stored item to the dialog, which forwards it to the list as its
            // selection.
            selected = this@LocalFragment.context?.getLocalItem()

            // The dialog only adds its list when broadcastType is set, so without this line the
            // picker would show no content.
            broadcastType = BroadcastListFragment.BroadcastType.SELECTED_LOCAL

            // Because the dialog is shown on the child manager, its lifetime is tied to this
            // fragment.
            show(this@LocalFragment.childFragmentManager, BroadcastDialogFragment.TAG)

        }

    }

    private fun setBroadcast(vo: StationItemVo) {

        // The label and tabs are built from what getLocalItem returns when the callback runs, not
        // from vo. If no item is stored, nothing changes.
        context?.getLocalItem()?.also { localItem ->

            ((context as MainActivity).toolbar)
                .findViewById<TextView>(R.id.activity_main__label__broadcasts)
                .also { label ->
                    label.text = localItem.name
                }

            // This replaces the previous TabsContentFragment in the same container, so each new
            // choice swaps the content instead of stacking it.
            setFragment(
                TabsContentFragment
                    .newInstance(
                        data = bundleOf(
                            "url_detail" to localItem.contentApiUrl
                        )
                    )
            )

        }

    }

    /**
     * Hides the broadcast selector that onViewCreated made visible in the toolbar.
     */
    override fun onDetach() {
        super.onDetach()

        ((context as MainActivity).toolbar)
            .findViewById<LinearLayout>(R.id.activity_main__container__broadcasts)
            .also { layout ->
                layout.setVisibility(isVisible = false)
            }

    }

}
