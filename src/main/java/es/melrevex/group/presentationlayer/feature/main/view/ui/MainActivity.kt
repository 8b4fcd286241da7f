/*
 * Hosts the main screen: one activity that owns the toolbar, bottom navigation, mini player, ad
 * banner and a single content container into which feature fragments are swapped. Startup either
 * shows a geo-position onboarding dialog first or goes straight to initActivity, which wires the
 * view model observers (initModel) and then the views (initView). Bottom navigation taps go to
 * MainActivityViewModel, whose mainState comes back as MainState values that processRenderState
 * maps to a fragment and a tag. setFragment clears the back stack and replaces the content, while
 * addFragment stacks detail screens on top. Fragment lifecycle callbacks turn the current
 * fragment's tag into the toolbar title, and every committed transaction reloads the ad banner.
 */
package es.melrevex.group.presentationlayer.feature.main.view.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.outbrain.OBSDK.Outbrain
import com.outbrain.OBSDK.OutbrainException

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridge
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.ads.AdsBannerListener
import es.melrevex.group.presentationlayer.ads.AdsBannerManager
import es.melrevex.group.presentationlayer.base.BaseMvvmActivity
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.domain.boToVoMediaX
import es.melrevex.group.presentationlayer.domain.voToBoStationItem
import es.melrevex.group.presentationlayer.feature.auto_play.SharedPrefsAutoPlayManager
import es.melrevex.group.presentationlayer.feature.geoposition.GeoPositionManager
import es.melrevex.group.presentationlayer.feature.info_live.view.ui.LiveContainerFragment
import es.melrevex.group.presentationlayer.feature.info_live.viewmodel.LiveContainerViewModel
import es.melrevex.group.presentationlayer.feature.main.view.state.MainState
import es.melrevex.group.presentationlayer.feature.main.viewmodel.MainActivityViewModel
import es.melrevex.group.presentationlayer.feature.menu.view.ui.BaseMenuFragment
import es.melrevex.group.presentationlayer.feature.menu.view.ui.MenuFragment
import es.melrevex.group.presentationlayer.feature.news.view.ui.NewsFragment
import es.melrevex.group.presentationlayer.feature.notifications.SharedPrefsNotificationManager
import es.melrevex.group.presentationlayer.feature.onboarding.GeoPositionFragment
import es.melrevex.group.presentationlayer.feature.onboarding.NewTermContainerFragment
import es.melrevex.group.presentationlayer.feature.player.MiniPlayerOnTouchListener
import es.melrevex.group.presentationlayer.feature.player.MiniPlayerView
import es.melrevex.group.presentationlayer.feature.player.service.CancelNotificationBroadcastReceiver
import es.melrevex.group.presentationlayer.feature.player.view.ui.FullPlayerFragment
import es.melrevex.group.presentationlayer.feature.program_details.view.ui.ProgramDetailsFragment
import es.melrevex.group.presentationlayer.feature.programming.view.ui.ProgrammingFragment
import es.melrevex.group.presentationlayer.feature.results.view.ui.ResultsFragment
import es.melrevex.group.presentationlayer.feature.subscription.view.SubscribeDialogFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoInfoFragment
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.feature.your_church.view.ui.YourChurchFragment
import es.melrevex.group.presentationlayer.main.BottomNavigationManager
import es.melrevex.group.presentationlayer.main.StatusBarManager
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView
import es.melrevex.group.presentationlayer.utils.getBroadcastItem
import es.melrevex.group.presentationlayer.utils.getDefaultBroadcastItem
import es.melrevex.group.presentationlayer.utils.openLink
import es.melrevex.group.presentationlayer.utils.setVisibility
import es.melrevex.group.presentationlayer.utils.SimpleClickListener

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * Besides the MVVM base, it is a CoroutineScope tied to this activity's lifetime, and it is the
 * click target of SubscribeDialogFragment, whose accept and cancel answers are stored as the
 * notification permission.
 */
class MainActivity :
    BaseMvvmActivity<MainActivityViewModel, MainDomainLayerBridge, MainState>(),
    CoroutineScope, SubscribeDialogFragment.SubscribeDialogClickEvent {

    /**
     * Parent job of coroutineContext; onDestroy cancels it, which stops every coroutine launched
     * in this scope.
     */
    private val job = Job()
    private val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))
    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))
    /**
     * Assigned in onCreate before any code that reads it can run, since initActivity is only
     * reached after this assignment.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * Lazy so the base class has created viewModelInstance before the first access, which happens
     * in onCreate.
     */
    private val mainViewModel: MainActivityViewModel by lazy {
        viewModelInstance
    }

    /**
     * Nullable, so every use goes through ?. and silently does nothing if the layout lacks the
     * view.
     */
    private val bottomNavigationView: BottomNavigationView? by lazy {
        findViewById(R.id.activity_main__bnv__navigation)
    }

    private val adsBannerView: CopeAdBannerView by lazy {
        findViewById(R.id.activity_main__view__ads_banner)
    }

    /**
     * Internal rather than private, so other classes in the module can reach the close button.
     */
    internal val adsBannerCloseView: View by lazy {
        findViewById(R.id.activity_main__img__ads_close)
    }

    private val miniPlayerView: MiniPlayerView by lazy {
        findViewById(R.id.activity_main__mp__player)
    }

    val toolbar: Toolbar by lazy {
        findViewById(R.id.activity_main__toolbar__component)
    }

    /**
     * Obtained here but never read in the shown code.
     */
    private val liveViewModel: LiveContainerViewModel by viewModel(named("liveViewModel"))
    private val geoPositionManager: GeoPositionManager by inject(named("geopositionManager"))

    /**
     * Coroutines launched from this activity run on the main thread and are children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        try {
            Outbrain.register(applicationContext, "YOUR_OUTBRAIN_PARTNER_KEY")
        } catch (e: OutbrainException) {
        }
        Outbrain.testLocation("us")
        // A launch intent carrying a "url" extra opens that link straight away, before onboarding
        // or view setup.
        if (intent.hasExtra("url")) {
            openLink(intent.getStringExtra("url"))
        }
        // Only a stored station that differs from the default broadcast item overrides the
        // currently selected station.
        getBroadcastItem()?.let {
            if (it != getDefaultBroadcastItem()) {
                currentLiveManager.selectedStation = it.voToBoStationItem()
            }
        }
        // getString falls back to an empty string, so sendBesoccerToken is also called when no
        // token has been stored.
        getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)?.getString(
            "token_preference",
            ""
        )?.let {
            mainViewModel.sendBesoccerToken(it)
        }

        prefs = getSharedPreferences("cope_prefs", MODE_PRIVATE)
        // First run: without a saved geo preference, the onboarding dialog is shown and
        // initActivity is deferred until GeoPositionFragment reports a station, so no observers or
        // view listeners exist until then.
        if (!geoPositionManager.isSharedPrefSaved()) {
            val newTermContainerFragment = NewTermContainerFragment.newInstance()
            newTermContainerFragment.content = (
                GeoPositionFragment.newInstance { stationItem ->
                    newTermContainerFragment.dismiss()
                    // The chosen stationItem is ignored here; the callback only closes the dialog
                    // and finishes setup.
                    initActivity()
                }
            )
            newTermContainerFragment.show(supportFragmentManager, "NewTermContainerFragment")

        } else {
            // Location tracking starts only when permission is already granted; setup continues
            // either way.
            if (geoPositionManager.checkPermissions()) {
                geoPositionManager.initGeo(this@MainActivity, this@MainActivity)
            }
            initActivity()
        }
    }

    /**
     * initModel runs before initView because initView selects the home tab, which triggers the
     * navigation listener and causes a state the observers must already be listening for.
     */
    private fun initActivity() {
        initModel()
        initView()
    }

    /**
     * A "url" extra takes precedence; "activateStream" is only checked when no url is present, and
     * it both refreshes media info and starts the fixed stream immediately.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("url")) {
            openLink(intent.getStringExtra("url"))
        } else if (intent != null && intent.getBooleanExtra("activateStream", false)) {
            mainViewModel.requestMediaInfo()
            playerBridge.playAudio(
                true,
                "https://stream.radio-app.example/playlist.m3u8",
                AudioType.Streaming,
                0L,
                this@MainActivity
            )
        }
    }

    override fun getViewInstance(): FragmentActivity {
        return this
    }

    override fun getViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    /**
     * Both dialog answers are saved into the same preferences file that onCreate opened.
     */
    override fun onAccept() {
        SharedPrefsNotificationManager.saveNotificationPermission(true, prefs)
    }

    override fun onCancel() {
        SharedPrefsNotificationManager.saveNotificationPermission(false, prefs)
    }

    private fun initModel() {
        // Only Render and Loading are handled; any other ScreenState reaching this observer is
        // ignored.
        mainViewModel.mainState.observe(this) {
            when (it) {
                is ScreenState.Render -> processRenderState(it.renderState)
                is ScreenState.Loading -> loading()
            }
        }
        // Each true value shows a new LiveContainerFragment; false does nothing.
        mainViewModel.showLiveViewState.observe(this) {
            if (it) {
                val infoFragment = LiveContainerFragment.newInstance()
                infoFragment.show(supportFragmentManager, "LiveInfoFragment")
                // Autoplay applies when the saved preference is on or the activity's intent asked
                // to activate the stream.
                val autoplayEnabled =
                    SharedPrefsAutoPlayManager.isAutoPlayEnabled(prefs) || (intent != null && intent.getBooleanExtra(
                        "activateStream",
                        false
                    ))
                // The isPlayerRunning check avoids restarting audio that is already playing, and
                // the URL is whichever stream currentLiveManager has selected at this moment.
                if (autoplayEnabled && !playerBridge.isPlayerRunning()) {
                    playerBridge.playAudio(
                        true,
                        currentLiveManager.selectedStreamingUrl,
                        AudioType.Streaming,
                        0L,
                        this@MainActivity
                    )
                }
            }
        }
    }

    private fun initView() {
        with(this) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            // Every tap is forwarded to the view model and always accepted (true), so the item
            // shows as selected and rendering happens later through mainState.
            bottomNavigationView?.setOnNavigationItemSelectedListener {
                mainViewModel.onBottomNavigationViewItemClicked(it)
                true
            }
            // Setting selectedItemId fires the listener registered above, so the home screen is
            // requested through the same view model path as a user tap.
            bottomNavigationView?.selectedItemId = R.id.option_home
            // Both a click listener and a touch listener route to handleEventMiniPlayer.
            miniPlayerView.setOnClickListener(object : SimpleClickListener() {
                override fun onSimpleClickListener(v: View) {
                    handleEventMiniPlayer()
                }
            })
            miniPlayerView.setOnTouchListener(MiniPlayerOnTouchListener {
                handleEventMiniPlayer()
            })
            // Closing only hides the banner views; loadAds runs after each fragment commit and a
            // successful load makes them visible again.
            adsBannerCloseView.setOnClickListener {
                adsBannerCloseView.visibility = View.GONE
                adsBannerView.visibility = View.GONE
            }

            // The toolbar back arrow pops a single back stack entry, the same as going one detail
            // screen back.
            toolbar.findViewById<ImageView>(R.id.activity_main__img__back).setOnClickListener {
                supportFragmentManager.popBackStack()
            }

            // The false argument limits the callbacks to fragments of this manager, not nested
            // child fragments.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(
                    fm: FragmentManager,
                    f: Fragment,
                    context: Context
                ) {
                    // The full player sheet (tag "PlayerFragment") leaves the toolbar untouched;
                    // any other attached fragment sets the title from its own tag and back mode
                    // from whether the back stack is non-empty.
                    if (f.tag != "PlayerFragment") {
                        setConfigToolbar(
                            supportFragmentManager.backStackEntryCount > 0,
                            f.tag
                        )
                    }
                }

                override fun onFragmentDetached(
                    fm: FragmentManager,
                    f: Fragment
                ) {
                    // With an empty back stack the tag stays "", which setConfigToolbar turns into
                    // the default title with the logo shown.
                    var tag: String? = ""
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        // The title comes from the name of the topmost entry, which
                        // commitFragmentTransaction set to the fragment's tag.
                        val backStackEntry = supportFragmentManager.getBackStackEntryAt(
                            supportFragmentManager.backStackEntryCount - 1
                        )
                        tag = backStackEntry.name
                    }
                    setConfigToolbar(
                        supportFragmentManager.backStackEntryCount > 0,
                        tag
                    )
                }
            }, false)
        }
    }

    /**
     * Video and VideoStreaming open the video info dialog at the current media and position; every
     * other audio type opens the full player sheet.
     */
    private fun handleEventMiniPlayer() {
        if (playerBridge.audioRingingType == AudioType.Video || playerBridge.audioRingingType == AudioType.VideoStreaming) {
            showVideoDialog()
        } else {
            showBottomDialog()
        }
    }

    /**
     * Hides and shows the support toolbar; these are public so hosted fragments can call them.
     */
    fun hideToolbar() {
        supportActionBar?.hide()
    }

    fun hideStatusBar() {
        // transparent status bar
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // lay out content behind the status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // re-dispatch the window insets
        window?.decorView?.requestApplyInsets()
    }

    /**
     * Restores the status bar through StatusBarManager after hideStatusBar.
     */
    fun showStatusBar() {
        StatusBarManager.setStatusBar(window)
    }

    fun showToolbar() {
        supportActionBar?.show()
    }

    /**
     * The "PlayerFragment" tag is what the attach callback checks to leave the toolbar unchanged.
     */
    fun showBottomDialog() {
        val bottomSheetFragment = FullPlayerFragment.newInstance()
        bottomSheetFragment.show(supportFragmentManager, "PlayerFragment")
    }

    /**
     * The same bundle is used both for the info dialog and for the VideoPlayActivity extras, so
     * both receive the same media.
     */
    fun showVideoLiveDialog(media: MediaXVo) {
        // Skips the dialog and the activity start while the activity is finishing.
        if (!isFinishing) {
            val bundle = bundleOf(
                "media" to media
            )
            val infoFragment = VideoInfoFragment.newInstance(bundle)
            infoFragment.show(supportFragmentManager, "VideoInfoFragment")
            val videoPlayIntent = Intent(this, VideoPlayActivity::class.java)
            videoPlayIntent.putExtras(bundle)
            startActivity(videoPlayIntent)
        }

    }

    /**
     * Unlike showVideoLiveDialog, this opens no new activity and passes the player's current
     * position so the dialog can resume where playback is.
     */
    fun showVideoDialog() {
        if (!isFinishing) {
            val bundle = bundleOf(
                "media" to playerBridge.currentMedia.boToVoMediaX(),
                "media_position" to playerBridge.currentPosition
            )
            val infoFragment = VideoInfoFragment.newInstance(bundle)
            infoFragment.show(supportFragmentManager, "VideoInfoFragment")
        }
    }

    /**
     * backStack true hides the logo and shows the title and back arrow; false does the opposite.
     * Example: tag "News - ProgramDetailsFragment" with one back stack entry shows that text as
     * the title; a null, empty or DIDOMI-containing tag shows player_default_title.
     */
    private fun setConfigToolbar(backStack: Boolean, tag: String?) {
        toolbar.findViewById<View>(R.id.activity_main__img__icon).setVisibility(
            !backStack
        )
        toolbar.findViewById<View>(R.id.activity_main__lb__title).setVisibility(
            backStack
        )
        toolbar.findViewById<AppCompatTextView>(R.id.activity_main__lb__title).apply {
            text = if (tag.isNullOrEmpty() || tag.contains(DIDOMI)) getString(
                R.string.player_default_title
            ) else tag
        }
        toolbar.findViewById<ImageView>(R.id.activity_main__img__back).setVisibility(
            backStack
        )
    }

    /**
     * Several states share a fragment type: ShowElPirataFragment and ShowTdJFragment both render
     * the same fixed program URL, and programs and news both use NewsFragment with the URL carried
     * in the state.
     */
    private fun processRenderState(renderState: MainState) {
        when (renderState) {
            is MainState.ShowHomeFragment -> renderHomeFragment()
            is MainState.ShowElPirataFragment -> renderProgramDetailsFragment()
            is MainState.ShowTdJFragment -> renderProgramDetailsFragment()
            is MainState.ShowResultsFragment -> renderResultsFragment()
            is MainState.ShowElPartidazoFragment -> renderElPartidazoFragment()
            is MainState.ShowTuIglesiaFragment -> renderTuIglesiaFragment()
            is MainState.ShowVivirLaFeFragment -> renderVivirLaFeFragment()
            is MainState.ShowProgramingFragment -> renderProgramingFragment()
            is MainState.ShowMenuFragment -> renderMenuFragment()
            is MainState.ShowProgramsFragment -> renderProgramsFragment(renderState.url)
            is MainState.ShowNewsFragment -> renderNewsFragment(renderState.url)
            is MainState.ShowError -> renderError(renderState.failure)
        }
    }

    /**
     * Loading only writes a debug log; no indicator is shown.
     */
    private fun loading() {
        Log.d("MainActivity", "loading")
    }

    private fun renderHomeFragment() {
        val bundle = bundleOf(
            "url_detail" to "https://www.radio-app.example/app/home"
        )
        // Root screens are never added to the back stack; setFragment empties it first.
        setFragment(NewsFragment.newInstance(bundle), "NewsFragment", false)
    }

    private fun renderProgramDetailsFragment() {
        val bundle = bundleOf(
            "url_detail" to "https://www.radio-app.example/app/programas/morning-show"
        )
        setFragment(ProgramDetailsFragment.newInstance(bundle), "ProgramDetailsFragment", false)
    }

    /**
     * ShowElPartidazoFragment and ShowVivirLaFeFragment pass an empty url_detail to
     * ProgramDetailsFragment.
     */
    private fun renderElPartidazoFragment() {
        val bundle = bundleOf(
            "url_detail" to ""
        )
        setFragment(ProgramDetailsFragment.newInstance(bundle), "ProgramDetailsFragment", false)
    }

    private fun renderNewsFragment(url: String) {
        val bundle = bundleOf(
            "url_detail" to url
        )
        setFragment(NewsFragment.newInstance(bundle), "NewsFragment", false)
    }

    private fun renderResultsFragment() {
        val resultsFragment = ResultsFragment.newInstance()
        setFragment(resultsFragment, "ResultsFragment", false)
    }

    private fun renderProgramsFragment(url: String) {
        val bundle = bundleOf(
            "url_detail" to url
        )
        setFragment(NewsFragment.newInstance(bundle), "NewsFragment", false)
    }

    private fun renderMenuFragment() {
        val bundle = bundleOf(
            "type" to BaseMenuFragment.Type.MENU
        )
        setFragment(MenuFragment.newInstance(bundle), "MenuFragment", false)
    }

    private fun renderTuIglesiaFragment() {
        setFragment(YourChurchFragment.newInstance(), "YourChurchFragment", false)
    }

    private fun renderVivirLaFeFragment() {
        val bundle = bundleOf(
            "url_detail" to ""
        )
        setFragment(ProgramDetailsFragment.newInstance(bundle), "ProgramDetailsFragment", false)
    }

    private fun renderProgramingFragment() {
        val programmingFragment = ProgrammingFragment.newInstance()
        setFragment(programmingFragment, "ProgrammingFragment", false)
    }

    /**
     * Failures are only logged; the current screen stays as it was.
     */
    private fun renderError(failure: FailureVo) {
        Log.w("MainActivity", "FAILURE: $failure")
    }

    /**
     * Used for bottom navigation roots: if entries exist, popping inclusively from entry 0 removes
     * the whole stack. Example: two detail screens stacked means two entries, both are popped, and
     * the new root replaces the container. A null fragment does nothing, not even an ad reload.
     */
    private fun setFragment(fragment: Fragment?, tag: String, addToBackStack: Boolean) {
        if (fragment != null) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                val backStackEntry = supportFragmentManager.getBackStackEntryAt(0)
                supportFragmentManager.popBackStack(
                    backStackEntry.id,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.activity_main__container__content, fragment, tag)
            commitFragmentTransaction(addToBackStack, transaction, tag)
        }
    }

    /**
     * Stacks a fragment on top of the current one with slide animations. With previousTitle "News"
     * and tag "ProgramDetailsFragment", the fragment tag and back stack name become "News -
     * ProgramDetailsFragment", which the lifecycle callbacks then show as the toolbar title. An
     * empty or null previousTitle keeps the plain tag.
     */
    fun addFragment(fragment: Fragment?, tag: String, addToBackStack: Boolean, previousTitle: String? = "") {
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            if (!previousTitle.isNullOrEmpty()) {
                transaction.add(R.id.activity_main__container__content, fragment, "$previousTitle - $tag")
                commitFragmentTransaction(addToBackStack, transaction, "$previousTitle - $tag" )
            } else {
                transaction.add(R.id.activity_main__container__content, fragment, tag)
                commitFragmentTransaction(addToBackStack, transaction, tag)
            }
        }
    }

    /**
     * Selecting the programs tab goes through the same listener as a tap, then one entry is popped
     * and program details are pushed so the back arrow returns from them.
     */
    fun navigateToProgram(url: String?) {
        bottomNavigationView?.selectedItemId = R.id.option_programs
        supportFragmentManager.popBackStack()
        val bundle = bundleOf("url_detail" to url)
        addFragment(
            ProgramDetailsFragment.newInstance(bundle),
            "ProgramDetailsFragment",
            true
        )
    }

    /**
     * The back stack entry name equals the tag, which is how onFragmentDetached recovers the title
     * of the screen underneath.
     */
    private fun commitFragmentTransaction(
        addToBackStack: Boolean,
        transaction: FragmentTransaction,
        tag: String?
    ) {
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
        // Every commit, root or detail, requests a fresh banner.
        loadAds()
    }

    /**
     * A new listener is built per load, and each callback posts to the main looper so the view
     * changes run on the UI thread whatever thread AdsBannerManager calls back on.
     */
    private fun getBannerListener(): AdsBannerListener {
        return object : AdsBannerListener {
            override fun onBannerLoaded() {
                Log.i("SMART_ADS", "Banner loading completed")
                Handler(Looper.getMainLooper()).post {
                    adsBannerView.visibility = View.VISIBLE
                    adsBannerCloseView.visibility = View.VISIBLE
                }
            }

            /**
             * On failure both the banner and its close button are hidden so no empty slot remains.
             */
            override fun onBannerFailed() {
                Log.i("SMART_ADS", "Banner loading failed")
                Handler(Looper.getMainLooper()).post {
                    adsBannerView.visibility = View.GONE
                    adsBannerCloseView.visibility = View.GONE
                }
            }
        }
    }

    private fun loadAds() {
        AdsBannerManager.getBanner(adsBannerView, this@MainActivity, getBannerListener())
    }

    /**
     * Public entry points so hosted fragments can start or cancel the view model's media info
     * request.
     */
    fun requestData() {
        mainViewModel.requestMediaInfo()
    }

    fun cancelRequestMediaInfo() {
        mainViewModel.cancelRequestMediaInfo()
    }

    /**
     * Cancels the player notification through its broadcast receiver, releases the player, then
     * finishes and removes the task.
     */
    fun exitApp() {
        val cancelNotificationIntent = Intent(this, CancelNotificationBroadcastReceiver::class.java)
        sendBroadcast(cancelNotificationIntent)
        playerBridge.release()
        finishAndRemoveTask()
    }

    /**
     * Empties the bundle after the superclass has filled it, so nothing saved there, including
     * fragment state, reaches a recreated activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Besides cancelling coroutines, it resets the shared bottom navigation and live URL state so
     * a later activity does not inherit them.
     */
    override fun onDestroy() {
        job.cancel()
        BottomNavigationManager.resetBottomFragment()
        currentLiveManager.resetUrls()
        super.onDestroy()
    }

    companion object {
        private val TAG = MainActivity::class.java.simpleName
        /**
         * setConfigToolbar checks fragment tags against this value and shows the default title
         * instead of such a tag.
         */
        private const val DIDOMI = "io.didomi.dialog.PURPOSES"
    }
}
