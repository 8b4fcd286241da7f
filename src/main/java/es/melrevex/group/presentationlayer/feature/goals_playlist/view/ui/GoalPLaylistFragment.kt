/*
 * Shows a list of goals for one competition round and lets the user step between rounds, pick a
 * round or competition in dialogs, play a goal or share it. The view model is taken from the
 * hosting MainActivity, so its LiveData outlives this fragment's view. In onViewCreated that
 * LiveData is wired to the widgets and the click listeners go back to the view model. Item taps
 * flow from the adapter callback into playMedia or shareGoal. Audio is handed to the injected
 * player bridge, and video opens VideoPlayActivity.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.domainlayer.feature.goals_playlist.GoalsPlaylistDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseMvvmFragment
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.domain.goalToMediaXVo
import es.melrevex.group.presentationlayer.domain.voToBoMediaX
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.GoalPlaylistAdapter
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview.GoalPlaylistActionView
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.state.GoalPlaylistState
import es.melrevex.group.presentationlayer.feature.goals_playlist.viewmodel.GoalPLaylistViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.share_menu.view.ui.ShareMenuFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.MediaUtils
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class GoalPLaylistFragment :
    BaseMvvmFragment<GoalPLaylistViewModel,
            GoalsPlaylistDomainLayerBridge,
            GoalPlaylistState>() {
    /*
    * PROPERTIES
    */
    private val goalPlaylistVM: GoalPLaylistViewModel by lazy {
        viewModelInstance
    }
    private val goalsRv: RecyclerView
        // The view getters call view!!, so they must only be touched between onViewCreated and
        // onDestroyView; they look the widget up on each access, so a recreated view gives the
        // current widgets.
        get() = view!!.findViewById<RecyclerView>(R.id.fragment_goal_playlist__rv__goals)
    private val competitionContainer: LinearLayout
        get() = view!!.findViewById<LinearLayout>(R.id.fragment_goal__container__competition)
    private val competitionLabel: TextView
        get() = view!!.findViewById<TextView>(R.id.fragment_goal__label__competition)
    private val roundLabel: TextView
        get() = view!!.findViewById<TextView>(R.id.fragment_goal_playlist__label__current_round)
    private val previousRoundImg: ImageView
        get() = view!!.findViewById<ImageView>(R.id.fragment_goal_playlist__img__previous_round)
    private val nextRoundImg: ImageView
        get() = view!!.findViewById<ImageView>(R.id.fragment_goal_playlist__img__next_round)
    /**
     * Resolved by Koin under the "playerDomainBridge" qualifier, lazily on first use, so a missing
     * binding only fails when a goal is played.
     */
    val playerBridge : PlayerDomainBridge by inject(named("playerDomainBridge"))
    /*
   * COMPANION OBJECT
   */
    companion object {
        const val TAG = "GoalPlaylistFragment"

        fun newInstance(
        ): GoalPLaylistFragment {
            // Return an instance of the fragment
            return GoalPLaylistFragment()
        }
    }

    override fun getViewModelClass(): Class<GoalPLaylistViewModel> {
        return GoalPLaylistViewModel::class.java
    }

    override fun getViewInstance(): Fragment {
        return this
    }

    override fun initViewModel() {
        // The cast throws if the fragment is hosted by any other activity. Scoping the provider to
        // the activity means the same view model, with its current competition and round, is
        // returned after this fragment is recreated.
        val activity = context as MainActivity
        val viewModel: GoalPLaylistViewModel =
            ViewModelProviders.of(activity).get(getViewModelClass())
        setViewModelInstanceBase(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_goal_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner so they are dropped in onDestroyView and
        // registered again for a new view, rather than piling up on the fragment's own lifecycle.
        goalPlaylistVM.goalPlaylistState.observe(
            viewLifecycleOwner,
            Observer { screenState ->
                when (screenState) {
                    is ScreenState.Render -> processRenderState(screenState.renderState)
                    is ScreenState.Loading -> loading()
                }
            }
        )

        goalPlaylistVM.currentCompetition.observe(
            viewLifecycleOwner,
            Observer {
                competitionLabel.text = it.name
            }
        )
        goalPlaylistVM.currentRound.observe(
            viewLifecycleOwner,
            Observer {
                roundLabel.text = it.name
            }
        )
        goalPlaylistVM.isFirstRound.observe(
            viewLifecycleOwner,
            Observer {
                // The arrow is disabled when the flag is true, e.g. on the first round the
                // previous arrow cannot be tapped while next stays enabled.
                previousRoundImg.isEnabled = !it
            }
        )
        goalPlaylistVM.isLastRound.observe(
            viewLifecycleOwner,
            Observer {
                nextRoundImg.isEnabled = !it
            }
        )
        previousRoundImg.setOnClickListener {
            goalPlaylistVM.previousRound()
        }
        nextRoundImg.setOnClickListener {
            goalPlaylistVM.nextRound()
        }
        roundLabel.setOnClickListener {
            val selectMatchDayFragment: SelectRoundFragment =
                SelectRoundFragment.newInstance(goalPlaylistVM.currentRound.value)
            selectMatchDayFragment.show(childFragmentManager, "SelectRoundFragment")
        }
        competitionContainer.setOnClickListener {
            val selectCompetitionFragment: SelectCompetitionFragment =
                SelectCompetitionFragment.newInstance(goalPlaylistVM.currentCompetition.value)

            selectCompetitionFragment.show(childFragmentManager, "SelectCompetitionFragment")
        }
        with(goalsRv) {
            layoutManager = LinearLayoutManager(this.context)
            // A recreated view brings a new RecyclerView with no adapter, so one is created per
            // view. The check keeps an existing adapter and its data if this runs twice on the
            // same view.
            if (adapter == null) {
                adapter = createAdapter()
            }
        }
    }

    /**
     * Starts empty; rows arrive only through renderGoals. Item actions other than click and share
     * are ignored.
     */
    private fun createAdapter(): GoalPlaylistAdapter =
        GoalPlaylistAdapter(ArrayList()) { actionView ->
            when (actionView) {
                is GoalPlaylistActionView.ItemClickAction -> {
                    playMedia(actionView.goal)
                }

                is GoalPlaylistActionView.ItemShareAction -> {
                    shareGoal(actionView.goal)
                }
                else -> {}
            }
        }

    private fun processRenderState(state: GoalPlaylistState) {
        when (state) {
            is GoalPlaylistState.ShowGoalPlaylist -> {
                renderGoals(state.goalList)
            }
            is GoalPlaylistState.ShowError -> {
                renderError(state.failure)
            }
        }
    }

    private fun loading() {
        //TODO show loader
    }

    private fun renderGoals(goals: List<GoalVo>) {
        // The cast relies on the adapter set in onViewCreated. LiveData delivers only once the
        // view lifecycle is started, which is after onViewCreated returns, so the adapter exists
        // by then.
        val adapter = goalsRv.adapter as GoalPlaylistAdapter
        adapter.updateData(goals)
    }

    private fun renderError(failure: FailureVo) {
        //TODO show error
    }

    private fun shareGoal(goal: GoalVo) {
        //show share dialog
        val lifecycleActivity = activity
        // Nothing is shown when the fragment is detached or the activity is finishing, since no
        // dialog can be displayed then.
        if (lifecycleActivity != null && !lifecycleActivity.isFinishing) {
            val media = goalToMediaXVo(goal)
            // A goal that maps to media without an id cannot be shared, because the share menu
            // needs a content id, so the user gets the generic error toast instead.
            if (media.id != null) {
                val shareMenuFragment: ShareMenuFragment =
                    ShareMenuFragment.newInstance(contentId = media.id.toInt(), news = media)
                shareMenuFragment.show(childFragmentManager, "ShareMenuFragment")
            } else {
                Toast.makeText(context, R.string.error_description, Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun playMedia(goal: GoalVo) {
        (context as MainActivity).cancelRequestMediaInfo()
        // Matching is on the exact type string: "audio" and "podcast" go to the audio player,
        // "video" opens the video screen, and any other value does nothing.
        when (goal.type) {
            "audio", "podcast"-> {
                // If no best media is found, or it has no file, a null url is passed on to
                // playAudio.
                val bestMedia = MediaUtils.Presset.getBestMedia(goal.media)?.file

                playerBridge.playAudio(
                    autoPlay = true,
                    url = bestMedia,
                    audioType = AudioType.Audio,
                    delay = 0,
                    scope = (context as MainActivity)
                )
                playerBridge.showMediaInfo(goalToMediaXVo(goal).voToBoMediaX())

                (context as? MainActivity)?.showBottomDialog()
            }
            "video" -> {


                playerBridge.showMediaInfo(goalToMediaXVo(goal).voToBoMediaX())
                // The whole mapped media object travels under the "media" key to
                // VideoPlayActivity. context?.startActivity silently does nothing if the fragment
                // is no longer attached.
                val bundle = bundleOf("media" to goalToMediaXVo(goal))
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtras(bundle)
                context?.startActivity(intent)
                playerBridge.showMediaInfo(goalToMediaXVo(goal).voToBoMediaX())
            }

        }

    }
}
