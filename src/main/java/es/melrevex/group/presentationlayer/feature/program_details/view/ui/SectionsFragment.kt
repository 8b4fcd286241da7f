/*
 * Shows the list of section links passed in the fragment arguments under "Secciones" and opens the
 * one the user picks. Each onResume runs initView, which sets up the RecyclerView, adds a
 * SectionsAdapter and a divider only if they are not already there, and then pushes the argument
 * list into the adapter. Taps are handled according to the item's icineticType: "program" opens a
 * ProgramDetailsFragment, "link" opens the item's contentUrl, and any other type opens a
 * TabsContentFragment. The two fragment branches pass the item's contentApiUrl as "url_detail".
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.domain.LinkVo
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.SectionsAdapter
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.SectionsActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.state.ProgramDetailsState
import es.melrevex.group.presentationlayer.feature.program_details.viewmodel.ProgramDetailsViewModel
import es.melrevex.group.presentationlayer.feature.tabs_content.view.ui.TabsContentFragment
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration
import es.melrevex.group.presentationlayer.utils.openLink

/**
 * UI for [SectionsFragment].
 *
 */
class SectionsFragment: BaseMvvmFragment<ProgramDetailsViewModel, ProgramDetailsDomainLayerBridge, ProgramDetailsState>() {

    companion object {
        /**
         * Tag used for the Log calls in this fragment.
         */
        const val TAG = "SectionsFragment"

        /**
         * The bundle becomes the arguments from which initView reads the "Secciones" list.
         */
        fun newInstance(data: Bundle? = null): SectionsFragment {
            val fragment = SectionsFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * The view is looked up on each use, which happens in onResume after the view exists.
     */
    private val sectionsRecycler get() = view!!.findViewById<RecyclerView>(R.id.fragment_program_details_sections__recycler)

    override fun getViewModelClass() = ProgramDetailsViewModel::class.java

    override fun getViewInstance(): Fragment { return this }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_program_details_sections, container, false)
    }

    /**
     * Setup runs on every resume, not once, so coming back to this fragment renders the section
     * list from the arguments again.
     */
    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initView() {
        sectionsRecycler.apply {
            // A new LinearLayoutManager is set on each resume, while the adapter and the divider
            // are guarded so they are not duplicated.
            layoutManager = LinearLayoutManager(sectionsRecycler.context)

            if (adapter == null) {
                /* Create the adapter */
                adapter = createAdapter()
            }
            val divider = CustomItemDecoration(
                ContextCompat.getDrawable(sectionsRecycler.context, R.drawable.divider_menu), 16
            )
            // The divider is built on every call but added only when the list has no decoration
            // yet, so repeated resumes do not stack dividers.
            if (itemDecorationCount == 0) {
                addItemDecoration(divider)
            }
        }

        arguments?.let { bundle->
            //Render the sections passed in the arguments
            if(bundle.containsKey("Secciones")){
                // getSerializable returns an untyped value and the list is cast unchecked, so the
                // "Secciones" entry must hold a List<LinkVo>.
                val sections = bundle.getSerializable("Secciones")
                renderSections(sections as List<LinkVo>?)
            }
        }
    }

    private fun renderSections(sections: List<LinkVo>?) {
        Log.d(TAG, "RENDER Menu")
        // A null or empty list leaves the adapter's current items unchanged.
        if (sections != null && sections.isNotEmpty()) {
            (sectionsRecycler?.adapter as? SectionsAdapter)?.updateData(sections)
        }
    }

    private fun renderError(failure: FailureVo) {
        Log.w(TAG, "FAILURE: $failure")
    }

    /**
     * Method that create the adapter.
     */
    private fun createAdapter(): SectionsAdapter {
        return SectionsAdapter(
            sections = ArrayList()
        ) {
            when (it) {
                is SectionsActionView.ItemContentActionSections -> {
                    // The item's contentApiUrl is passed under "url_detail", the same key
                    // PodcastFragment reads its URL from.
                    val bundle = bundleOf("url_detail" to it.item.contentApiUrl)

                    when (it.item.icineticType) {

                        "program" -> {
                            // This branch casts the activity directly, so the host must be
                            // MainActivity; the fragment is added with the tag
                            // "ProgramDetailsFragment" and true as the third argument.
                            ProgramDetailsFragment.newInstance(bundle).also { _fragment ->
                                (activity as MainActivity).addFragment(
                                    _fragment,
                                    "ProgramDetailsFragment",
                                    true
                                )
                            }
                        }

                        "link" -> {
                            //Open in browser
                            context?.let { ctx ->
                                ctx.openLink(it.item.contentUrl)
                            }
                        }
                        else -> {
                            (activity as? MainActivity)?.let { mainActivity ->
                                mainActivity.addFragment(
                                    TabsContentFragment.newInstance(bundle),
                                    it.item.title ?: "",
                                    true
                                )
                            }
                        }
                    }
                }

                else -> {
                    // NOP
                }
            }
        }
    }
}
