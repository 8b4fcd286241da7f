/*
 * Shows a list of chronicle items in a RecyclerView, with header controls to step through seasons
 * and rounds and to pick a competition. Its view model comes from the hosting MainActivity, so
 * that state outlives this fragment and is shared with anything else that gets the same view model
 * from that activity. Once the view exists, the adapter is set up, then initModel subscribes to
 * the view model's LiveData, wires the header clicks and asks for data. Render states hide the
 * spinner and show either the list or the no-info view. Item taps are routed by content type to
 * detail fragments, the video activity or playback through the view model.
 */
package es.melrevex.group.presentationlayer.feature.chronicles.view.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.domainlayer.feature.chronicles.ChroniclesDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.ArtistVo
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.ItemVo
import es.melrevex.group.presentationlayer.domain.ResultsFilterVo
import es.melrevex.group.presentationlayer.feature.artists_details.view.ui.ArtistsDetailsFragment
import es.melrevex.group.presentationlayer.feature.chronicles.view.state.ChroniclesState
import es.melrevex.group.presentationlayer.feature.chronicles.viewmodel.ChroniclesViewModel
import es.melrevex.group.presentationlayer.feature.detail.view.ui.DetailNewsFragment
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.news.view.adapter.MultimediaAdapter
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.ItemNewsViewType
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.ProgramDetailsFragment
import es.melrevex.group.presentationlayer.feature.results.LeagueItemVo
import es.melrevex.group.presentationlayer.feature.results.view.ui.ResultsFilterFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.setVisibility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context joins the Main dispatcher with job, so coroutines launched through this
 * scope run on the main thread and can be cancelled together through job.
 */
class ChroniclesFragment : BaseMvvmFragment<ChroniclesViewModel, ChroniclesDomainLayerBridge, ChroniclesState>(), CoroutineScope {

    companion object {
        const val TAG = "ChroniclesFragment"
        fun newInstance(): ChroniclesFragment {
            return ChroniclesFragment()
        }
    }

    /**
     * Parent job for this fragment's coroutine scope; cancelling it cancels every child started
     * from the scope.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun getViewModelClass(): Class<ChroniclesViewModel> {
        return ChroniclesViewModel::class.java
    }

    /**
     * lazy caches the first value read from viewModelInstance, so this must not be touched before
     * initViewModel has set the instance.
     */
    private val chroniclesViewModel by lazy {
        viewModelInstance
    }
    /**
     * Each getter runs a fresh findViewById on every access and uses view!!, so it throws if
     * called while the fragment has no view, before onCreateView or after the view is destroyed.
     */
    private val chroniclesRv: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.fragment_chronicles__rv__content)
    private val competitionBtn: Button get() = view!!.findViewById<Button>(R.id.fragment_chronicles__btn__league)

    // Year and round selectors share the same header navigator layout
    private val yearView: View get() = view!!.findViewById<View>(R.id.fragment_chronicles__container__year)
    private val roundView: View get() = view!!.findViewById<View>(R.id.fragment_chronicles__container__round)
    /**
     * Lookups are scoped to roundView or yearView because both containers reuse the same child
     * ids; a lookup from the fragment root would return whichever matching child comes first in
     * the tree.
     */
    private val currentRoundLabel: AppCompatTextView get() = roundView.findViewById<AppCompatTextView>(R.id.view_header_navigator__label__current_league)
    private val previousRoundImg: AppCompatImageView get() = roundView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__previous_round)
    private val nextRoundImg: AppCompatImageView get() = roundView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__next_round)
    private val currentYearLabel: AppCompatTextView get() = yearView.findViewById<AppCompatTextView>(R.id.view_header_navigator__label__current_league)
    private val previousYearImg: AppCompatImageView get() = yearView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__previous_round)
    private val nextYearImg: AppCompatImageView get() = yearView.findViewById<AppCompatImageView>(R.id.view_header_navigator__img__next_round)

    private val loadingPb: ProgressBar get() = view!!.findViewById<ProgressBar>(R.id.fragment_chronicles__pb__loading)
    private val noInfoView: View get() = view!!.findViewById<View>(R.id.fragment_chronicles__view__no_info)

    private var currentLeague: LeagueItemVo? = null

    override fun getViewInstance(): Fragment {
        return this
    }

    override fun initViewModel() {
        // Scoping the provider to the activity instead of the fragment means a recreated fragment
        // gets back the same view model and its current season, round and competition.
        setViewModelInstanceBase(ViewModelProviders.of(context as MainActivity).get(getViewModelClass()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chronicles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A vertical linear layout is set each time, because a newly created view brings a new
        // RecyclerView with no layout manager.
        chroniclesRv.layoutManager = LinearLayoutManager(chroniclesRv.context)

        // A new RecyclerView has no adapter, so this creates one; the guard only prevents
        // replacing an adapter that is already attached.
        if (chroniclesRv.adapter == null) {
            chroniclesRv.adapter = createAdapter()
        }

        initModel()
    }

    private fun initModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // re-creating the view does not stack duplicate observers.
        chroniclesViewModel.chroniclesState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                // Loading only shows the spinner; the list and no-info view keep their current
                // visibility until a render state arrives.
                ScreenState.Loading -> loading()
            }
        })

        chroniclesViewModel.isFirstSeason.observe(viewLifecycleOwner, Observer {
            // The flag is inverted: when the first season is selected, the previous arrow is
            // hidden.
            previousYearImg.setVisibility(!it)
        })

        chroniclesViewModel.isLastSeason.observe(viewLifecycleOwner, Observer {
            nextYearImg.setVisibility(!it)
        })

        chroniclesViewModel.isFirstRound.observe(viewLifecycleOwner, Observer {
            previousRoundImg.setVisibility(!it)
        })

        chroniclesViewModel.isLastRound.observe(viewLifecycleOwner, Observer {
            nextRoundImg.setVisibility(!it)
        })

        chroniclesViewModel.currentCompetition.observe(viewLifecycleOwner, Observer {
            competitionBtn.text = it.name
        })

        chroniclesViewModel.currentSeason.observe(viewLifecycleOwner, Observer {
            currentYearLabel.text = it.name
        })

        chroniclesViewModel.currentRound.observe(viewLifecycleOwner, Observer {
            currentRoundLabel.text = it.name
        })

        previousRoundImg.setOnClickListener {
            chroniclesViewModel.previousRound()
        }

        previousYearImg.setOnClickListener {
            chroniclesViewModel.previousSeason()
        }

        nextRoundImg.setOnClickListener {
            chroniclesViewModel.nextRound()
        }

        nextYearImg.setOnClickListener {
            chroniclesViewModel.nextSeason()
        }

        currentYearLabel.setOnClickListener {
            // Either value may still be null before the view model has loaded it; the tap is then
            // ignored instead of opening an empty picker.
            val currentSeason = chroniclesViewModel.currentSeason.value ?: return@setOnClickListener
            val seasonsGoal = chroniclesViewModel.seasonsGoal.value ?: return@setOnClickListener
            // The picker gets the current choice, the list of choices and handleClickSeason as its
            // callback, so a selection goes back through setSeason with the chosen uid.
            ResultsFilterFragment
                .newInstance(currentSeason, seasonsGoal, this::handleClickSeason)
                .show(childFragmentManager, "ResultsFilterFragment")
        }

        currentRoundLabel.setOnClickListener {
            val currentRound = chroniclesViewModel.currentRound.value ?: return@setOnClickListener
            val roundsGoal = chroniclesViewModel.roundsGoal.value ?: return@setOnClickListener
            ResultsFilterFragment
                .newInstance(currentRound, roundsGoal, this::handleClickRound)
                .show(childFragmentManager, "ResultsFilterFragment")
        }

        competitionBtn.setOnClickListener {
            val currentCompetition = chroniclesViewModel.currentCompetition.value ?: return@setOnClickListener
            val competitionsGoal = chroniclesViewModel.competitionsGoal.value ?: return@setOnClickListener
            ResultsFilterFragment
                .newInstance(currentCompetition, competitionsGoal, this::handleClickCompetition)
                .show(childFragmentManager, "ResultsFilterFragment")
        }

        // The request is made after every observer and listener is attached, so the results land
        // on a fully wired screen.
        makeRequest()

    }

    /**
     * Only the uid of the picked filter is passed on; the view model resolves it to a season.
     */
    fun handleClickSeason(season: ResultsFilterVo) {
        chroniclesViewModel.setSeason(season.uid)
    }

    fun handleClickRound(round: ResultsFilterVo) {
        chroniclesViewModel.setRound(round.uid)
    }

    fun handleClickCompetition(competition: ResultsFilterVo) {
        chroniclesViewModel.setCompetition(competition.uid)
    }

    private fun processRenderState(renderState: ChroniclesState) {
        // The spinner is hidden for every render state, success or error.
        loadingPb.setVisibility(false)
        when (renderState) {
            is ChroniclesState.ShowChronicles -> {
                // A null chronicles list leaves whatever the list currently shows untouched, while
                // an empty list switches to the no-info view.
                renderState.chronicles?.let {
                    renderChronicles(it)
                }
            }
            is ChroniclesState.ShowError -> {
                renderError(renderState.failure)
            }
        }
    }

    private fun renderChronicles(items: List<ItemVo>) {
        // An empty list hides the list and shows the no-info view.
        if (items.isNotEmpty()) {
            chroniclesRv.setVisibility(true)
            noInfoView.setVisibility(false)
            // The safe cast means that if the adapter is not a MultimediaAdapter the update is
            // skipped without error.
            val adapter = chroniclesRv.adapter as? MultimediaAdapter

            adapter?.updateData(items)
        } else {
            chroniclesRv.setVisibility(false)
            noInfoView.setVisibility(true)
        }
    }

    private fun renderError(failureVo: FailureVo) {
        Log.d("MatchesFragment", "Render error: $failureVo")
        // Errors reuse the no-info view; no separate error message is shown.
        noInfoView.setVisibility(true)
        chroniclesRv.setVisibility(false)
    }

    private fun loading() {
        loadingPb.setVisibility(true)
    }

    private fun makeRequest() {
        chroniclesViewModel.requestChronicles()
    }

    private fun createAdapter(): MultimediaAdapter {
        // The adapter starts with an empty list and is filled later by renderChronicles through
        // updateData.
        return MultimediaAdapter(ArrayList(),
            BlockNewsViewType.BlockType.OPENED_12_LATERAL_TEXT,
            { action ->
                when (action) {
                    NewsActionView.ShowLogActionNews -> {
                        // nothing to do
                    }
                    is NewsActionView.ItemContentClickAction -> {
                        // If itemVo is null, url is null and every type check below is false, so
                        // the else branch opens a news detail with a null url.
                        val url = action.itemVo?.contentApiUrl
                        when {
                            // Branches are checked in order, so a type equal to CONTENT_VIDEO's
                            // value opens the video player, and any type matching none of the
                            // listed values falls back to the news detail.
                            action.itemVo?.type == ItemNewsViewType.ContentType.CONTENT_NEWS.value -> {
                                openFragmentNewsDetail(url)
                            }
                            action.itemVo?.type == ItemNewsViewType.ContentType.CONTENT_PODCAST.value
                                    || action.itemVo?.type == ItemNewsViewType.ContentType.CONTENT_AUDIO.value -> {
                                openPodcast(action.itemVo)
                            }
                            action.itemVo?.type == ItemNewsViewType.ContentType.CONTENT_VIDEO.value -> {
                                openVideo(action.itemVo)
                            }
                            action.itemVo?.type == ItemNewsViewType.ContentType.CONTENT_PROGRAM.value
                                    || action.itemVo?.type == ItemNewsViewType.ContentType.CONTENT_PROGRAMASSET.value -> {
                                openFragmentProgramDetail(url)
                            }
                            else -> {
                                openFragmentNewsDetail(url)
                            }
                        }
                    }
                    is NewsActionView.ItemArtistClickAction -> {
                        openArtistDetails(action.artist)
                    }
                    is NewsActionView.ItemProgramClickAction -> {
                        openFragmentProgramDetail(action.itemVo?.contentApiUrl)
                    }
                    is NewsActionView.ItemGoalClickAction -> {
                        openGoal(action.goal)
                    }
                    else -> {}
                }
            })
    }

    private fun openFragmentProgramDetail(url: String?) {
        // Detail fragments read their source address from the "url_detail" key, which may hold
        // null.
        val bundle = bundleOf("url_detail" to url)
        (activity as? MainActivity)?.addFragment(
            ProgramDetailsFragment.newInstance(bundle),
            "ProgramDetailsFragment",
            true
        )
    }

    private fun openFragmentNewsDetail(url: String?) {
        val bundle = bundleOf("url_detail" to url)
        (activity as MainActivity).addFragment(
            DetailNewsFragment.newInstance(bundle),
            getString(R.string.news),
            true
        )
    }

    private fun openPodcast(item: ItemVo?) {
        (activity as? MainActivity)?.cancelRequestMediaInfo()
        // Only the first media entry is played; an item with no media passes null to playPodcast.
        chroniclesViewModel.playPodcast(item?.media?.firstOrNull())
        (context as? MainActivity)?.showBottomDialog()
    }

    private fun openGoal(item: GoalVo) {
        (activity as? MainActivity)?.cancelRequestMediaInfo()
        // The fallback passes this fragment when the context is not a MainActivity.
        chroniclesViewModel.playGoal(item, context as? MainActivity ?: this)
        (context as? MainActivity)?.showBottomDialog()
    }

    private fun openVideo(item: ItemVo?) {
        // Only the first media entry is sent to VideoPlayActivity; a null or empty media list
        // opens nothing.
        item?.media?.takeIf { it.isNotEmpty() }?.let {
            val bundle = bundleOf("media" to it[0])
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    private fun openArtistDetails(artist: ArtistVo) {
        // The artist's contentApiUrl goes under the same "url_detail" key that the other detail
        // fragments read.
        val bundle = bundleOf("url_detail" to artist.contentApiUrl)
        (activity as MainActivity).addFragment(
            ArtistsDetailsFragment.newInstance(bundle),
            "ArtistDetailsFragment",
            true
        )
    }
}
