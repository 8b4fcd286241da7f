/*
 * Hosts a two-page pager, bishops first and dioceses second, joined to a tab layout. The tab
 * titles are read from the layout's tab items before the tab layout is bound. The binding exists
 * only while the view does.
 */
package es.melrevex.group.presentationlayer.feature.your_church.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.databinding.FragmentYourChurchBinding
import es.melrevex.group.presentationlayer.feature.bishops.view.ui.BishopsFragment
import es.melrevex.group.presentationlayer.feature.dioceses.ui.DiocesesFragment
import es.melrevex.group.presentationlayer.utils.CustomStatePagerAdapter

/**
 * Church section of the main screen: a pager with the bishops tab and the dioceses tab. Each tab
 * takes its title from the matching tab item of the layout.
 */
class YourChurchFragment : Fragment() {

    companion object {
        const val TAG = "YourChurchFragment"

        /**
         * With no bundle, the fragment has null arguments.
         */
        fun newInstance(data: Bundle? = null) = YourChurchFragment().apply { arguments = data }
    }

    /**
     * Held only between onCreateView and onDestroyView.
     */
    private var binding: FragmentYourChurchBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment system adds the root to its container.
        binding = FragmentYourChurchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Read before setupWithViewPager, which rebuilds the tabs from the adapter's page
            // titles. The texts set in the layout would be lost otherwise.
            val titles = listOf(fragmentYourChurchTabBishops.text, fragmentYourChurchTabDiocese.text)
            // Uses the child fragment manager, so the pages belong to this fragment and its
            // lifecycle.
            fragmentYourChurchViewpager.adapter = object : CustomStatePagerAdapter(childFragmentManager) {
                // Position 0 is the bishops page and any other position the dioceses page.
                override fun getItem(position: Int): Fragment =
                    if (position == 0) BishopsFragment.newInstance() else DiocesesFragment.newInstance()

                // Two pages, one for each title, which keeps the count and the titles in step.
                override fun getCount(): Int = titles.size

                override fun getPageTitle(position: Int): CharSequence? = titles[position]
            }
            fragmentYourChurchTabLayoutItems.setupWithViewPager(fragmentYourChurchViewpager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so it is not held after the view is destroyed.
        binding = null
    }
}
