/*
 * Shows one league's ranking table, a caption list and a header for moving between groups.
 * onViewCreated sets up the two lists, then initModel subscribes to the view model's screen state
 * and sends the first request. Loading shows the progress bar. A render state hides it and then
 * draws either the ranking or an error view. The arrow buttons and the error retry change or reuse
 * the view model's currentDisplayedGroup and call makeRequest again, so every request goes through
 * the same observer.
 */
package es.melrevex.group.presentationlayer.feature.results.view.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.feature.matches.RankingDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.results.RankingVo
import es.melrevex.group.presentationlayer.feature.results.view.adapter.LeagueCaptionAdapter
import es.melrevex.group.presentationlayer.feature.results.view.adapter.RankingAdapter
import es.melrevex.group.presentationlayer.feature.results.view.state.RankingState
import es.melrevex.group.presentationlayer.feature.results.viewmodel.RankingViewModel
import es.melrevex.group.presentationlayer.utils.CustomItemDecoration
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.showErrorView

class RankingFragment : BaseMvvmFragment<RankingViewModel, RankingDomainLayerBridge, RankingState>() {

    /**
     * Read on first use and then reused. The first read happens in initModel, after the base class
     * is already active.
     */
    private val rankingVM by lazy {
        this.viewModelInstance
    }

    private val contentContainer: LinearLayout
        // These views are found on each use through view!!, so they must not be touched before
        // onCreateView returns a view or after the view is destroyed.
        get() = view!!.findViewById<LinearLayout>(R.id.fragment_results__container__content)
    private val noRankingContainer: LinearLayout
        get() = view!!.findViewById<LinearLayout>(R.id.fragment_results__container__no_ranking)
    private val groupContainer: RelativeLayout
        get() = view!!.findViewById<RelativeLayout>(R.id.view_header_navigator__container_rounds)
    private val currentGroupLabel: AppCompatTextView
        get() = view!!.findViewById<AppCompatTextView>(R.id.view_header_navigator__label__current_league)
    private val previousGroupImg: AppCompatImageView
        get() = view!!.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__previous_round)
    private val nextGroupImg: AppCompatImageView
        get() = view!!.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__next_round)
    private val loadingPb: ProgressBar
        get() = view!!.findViewById<ProgressBar>(R.id.fragment_results_ranking__pb__loading)
    private val rankingRv: RecyclerView
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_results_ranking__rv__content)
    private val captionRv: RecyclerView
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_results_ranking__rv__caption)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_results_ranking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rankingRv.also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            // The adapter is created only when the list has none. Later renders reach it by
            // casting the list's adapter back to its type.
            if (rv.adapter == null) {
                rv.adapter = createRankingAdapter()
            }
            // The decoration is added on every onViewCreated. Each call works on a freshly
            // inflated list, so dividers do not stack.
            rv.addItemDecoration(
                CustomItemDecoration(
                    ContextCompat.getDrawable(
                        rv.context, R.drawable.divider_menu
                    )
                )
            )
        }
        captionRv.also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            if (rv.adapter == null) {
                rv.adapter = createCaptionAdapter()
            }
        }
        initModel()
    }

    private fun initModel() {
        // The observer is tied to the view's lifecycle, so it stops before the view!! getters
        // would fail. States other than Render and Loading are ignored.
        rankingVM.getRankingState().observe(viewLifecycleOwner, { screenState ->
            when (screenState) {
                is ScreenState.Render -> processRenderState(screenState.renderState)
                ScreenState.Loading -> loading()
            }
        })
        // A request is sent every time the view is created, including when the fragment comes back
        // from the back stack.
        makeRequest()
    }

    private fun processRenderState(state: RankingState) {
        // The progress bar is hidden for both results and errors.
        loadingPb.visibility = View.GONE
        when (state) {
            is RankingState.ShowRanking -> {
                // A null ranking leaves the screen as it was.
                if (state.ranking != null) {
                    renderRanking(state.ranking!!)
                }
            }
            is RankingState.ShowError -> {
                renderError(state.failureVo)
            }
        }
    }

    private fun renderRanking(item: RankingVo) {
        // Only the first legend entry feeds the caption list. If there is no legend, the caption
        // list is left unchanged.
        item.legends?.getOrNull(0)?.legend?.let { caption ->
            (captionRv.adapter as? LeagueCaptionAdapter)?.updateData(caption)
        }
        // A null or empty table switches to the no-ranking container instead of the content.
        if (!item.table.isNullOrEmpty()) {
            showRankingView()
            (rankingRv.adapter as? RankingAdapter)?.updateData(item.table!!)
            // The first row's group name decides whether the group header appears. For example, a
            // table whose first row has a blank name hides the header.
            if (!item.table!!.first().groupName.isNullOrEmpty()) {
                groupContainer.setVisibility(true)
                currentGroupLabel.text = item.table!!.first().groupName
                // For example, group 1 hides the previous arrow and group 2 shows it.
                if (rankingVM.currentDisplayedGroup > 1) {
                    previousGroupImg.visibility = View.VISIBLE
                } else {
                    previousGroupImg.visibility = View.GONE
                }
                // Groups are numbered from 1, so GROUP_COUNT is also the highest group: a count of
                // 4 allows groups up to 4. With no arguments the limit falls back to 1.
                val groupCount = arguments?.getInt(GROUP_COUNT, 1) ?: 1
                // With a count of 4, groups 1 to 3 show the next arrow and group 4 hides it.
                if (rankingVM.currentDisplayedGroup < groupCount) {
                    nextGroupImg.visibility = View.VISIBLE
                } else {
                    nextGroupImg.visibility = View.GONE
                }
                // Each render replaces the earlier listeners. Each tap moves the view model's
                // group first, so the request carries the new number.
                nextGroupImg.setOnClickListener {
                    rankingVM.nextGroup()
                    makeRequest()
                }
                previousGroupImg.setOnClickListener {
                    rankingVM.previousGroup()
                    makeRequest()
                }
            } else {
                groupContainer.setVisibility(false)
            }
        } else {
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        noRankingContainer.setVisibility(true)
        contentContainer.setVisibility(false)
    }

    private fun showRankingView() {
        noRankingContainer.setVisibility(false)
        contentContainer.setVisibility(true)
    }

    private fun renderError(failureVo: FailureVo) {
        Log.d(TAG, "Render error: $failureVo")
        // If the fragment is not attached, the error is only logged. Otherwise the error view's
        // action sends the same request again.
        context?.let { ctx ->
            ctx.showErrorView(view) {
                makeRequest()
            }
        }
    }

    private fun loading() {
        loadingPb.visibility = View.VISIBLE
    }

    private fun makeRequest() {
        // Nothing is requested when arguments are missing or the "league" value is absent or
        // empty. The group is sent as text, so group 2 becomes "2".
        arguments?.let { nonNullBundle ->
            nonNullBundle.getString("league")?.let { league ->
                if (league.isNotEmpty()) {
                    rankingVM.requestRanking(league, rankingVM.currentDisplayedGroup.toString())
                }
            }
        }
    }

    override fun getViewModelClass(): Class<RankingViewModel> {
        return RankingViewModel::class.java
    }

    override fun getViewInstance(): Fragment {
        return this
    }

    private fun createRankingAdapter(): RankingAdapter {
        // Row actions are ignored
        return RankingAdapter(arrayListOf()) { rankingRow ->
        }
    }

    private fun createCaptionAdapter(): LeagueCaptionAdapter {
        return LeagueCaptionAdapter(arrayListOf())
    }

    companion object {
        const val TAG = "RankingFragment"
        /**
         * The group count is written into the caller's bundle, which then becomes the arguments.
         * If data is null, the fragment has no arguments: makeRequest never asks for anything and
         * the group limit falls back to 1.
         */
        fun newInstance(data: Bundle? = null, groupCount: Int): RankingFragment {
            val fragment = RankingFragment()
            data?.putInt(GROUP_COUNT, groupCount)
            fragment.arguments = data
            return fragment
        }
        /**
         * The same key is used to store the count in newInstance and to read it in renderRanking.
         */
        private const val GROUP_COUNT = "groupCount"
    }
}
