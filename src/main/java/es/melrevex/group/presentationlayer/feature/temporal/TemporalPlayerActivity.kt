/*
 * Runs a live-audio player screen with a play/pause button, a delay selector, link buttons, a
 * notifications menu and ads. onCreate sets the layout, starts loading an interstitial and a
 * banner, opens any "url" extra, and shows the notifications dialog while no preference is stored.
 * onResume wires the views through initView. Taps go to playerBridge, and the player reports its
 * state back through setPlayerStatusView, which drives the button, the label and the analytics.
 * Choices from the delay dialog come back through onDelayClick, and onDestroy tears down the ads,
 * the coroutine job, the bridge and the music service.
 */
package es.melrevex.group.presentationlayer.feature.temporal

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat

import com.skyfishjy.library.RippleBackground

import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.ads.AdsBannerManager
import es.melrevex.group.presentationlayer.ads.AdsInterstitialListener
import es.melrevex.group.presentationlayer.ads.AdsInterstitialManager
import es.melrevex.group.presentationlayer.analytics.ComscoreManager
import es.melrevex.group.presentationlayer.domain.DurationVo
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.domain.ProgressTimeVo
import es.melrevex.group.presentationlayer.feature.delay.DelayDialogFragment
import es.melrevex.group.presentationlayer.feature.notifications.SharedPrefsNotificationManager
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.player.ViewPlayerListener
import es.melrevex.group.presentationlayer.feature.player.service.CopeMusicService
import es.melrevex.group.presentationlayer.feature.subscription.view.SubscribeDialogFragment
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView
import es.melrevex.group.presentationlayer.utils.openLink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Acts as the player's view listener, the interstitial listener, and the callback target for both
 * the subscribe dialog and the delay dialog.
 */
class TemporalPlayerActivity : AppCompatActivity(),
    ViewPlayerListener,
    KoinComponent,
    AdsInterstitialListener,
    SubscribeDialogFragment.SubscribeDialogClickEvent , DelayDialogFragment.DelayDialogClickEvent, CoroutineScope {

    companion object {
        const val TAG = "TemporalPlayerActivity"
    }

    private lateinit var adInterstitialManager: AdsInterstitialManager

    private lateinit var prefs: SharedPreferences

    /**
     * Holds the delay last picked in the delay dialog. It is passed to playAudio and changeDelay,
     * and back to the dialog as its starting value; zero means no delay.
     */
    private var delaySound: Long = 0

    /**
     * True only while a delay dialog opened from the play button is pending; onDelayClick reads it
     * and then clears it.
     */
    private var playOnDelayConfirm = false

    /**
     * initView casts this view to RippleBackground, so the layout must declare that type under
     * this id or the cast throws.
     */
    private val viewRipple by lazy {
        findViewById<View>(R.id.player__view__ripple)
    }

    private val btnPlayPause by lazy {
        findViewById<FrameLayout>(R.id.player__container_play)
    }

    private val imgPlayPause by lazy {
        findViewById<ImageView>(R.id.player__img__play_pause)
    }

    private val btnShowDetail by lazy {
        findViewById<Button>(R.id.player__btn__detail_program)
    }
    private val btnShowPodcast by lazy {
        findViewById<Button>(R.id.player__btn__podcast)
    }
    private val btnShowPodcastExtra by lazy {
        findViewById<Button>(R.id.player__btn__podcast_extra)
    }

    private val pbSongIndicator by lazy {
        findViewById<ProgressBar>(R.id.player__pb__preparing_song)
    }

    private val labelInfo by lazy {
        findViewById<AppCompatTextView>(R.id.player__label__title_song)
    }

    private val btnMenuNotifications by lazy {
        findViewById<ImageView>(R.id.activity_temp_full_player__img__menu_notifications)
    }

    private val adsBannerView by lazy {
        findViewById<CopeAdBannerView>(R.id.player__ads__banner_bottom)
    }

    /**
     * The coroutine scope runs on the main thread under this job; onDestroy cancels the job, which
     * ends any coroutine started in this scope.
     */
    private val job = Job()
    override val coroutineContext = Dispatchers.Main + job
    private val containerDelay by lazy {
        findViewById<LinearLayout>(R.id.activity_temp_full_player__container__delay)
    }
    private val imgDelay by lazy {
        findViewById<ImageView>(R.id.activity_temp_full_player__img__delay)
    }

    /**
     * Built when the activity instance is created, before onCreate, with the activity given as
     * both constructor arguments.
     */
    override var playerViewController: PlayerViewController =
        PlayerViewController(this, this)

    /**
     * Resolved by Koin through the "playerDomainBridge" qualifier on first access; every playback
     * call goes through it, and onDestroy releases it.
     */
    private val playerBridge: PlayerDomainBridge by inject(qualifier= named("playerDomainBridge"))

    /**
     * Mirrors the last state reported to setPlayerStatusView. It starts as paused, so the first
     * tap never takes the pause branch.
     */
    private var status : PlayerViewStateEnum = PlayerViewStateEnum.PLAYER_VIEW_STATE_PAUSED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_full_player)

        adInterstitialManager = AdsInterstitialManager(applicationContext).also {
            it.loadAd()
            it.interstitialListener = this
        }

        AdsBannerManager.getBanner(adsBannerView, this)

        // Only a fresh launch reaches here; onNewIntent repeats the same handling for intents
        // delivered to an existing instance.
        if (intent.hasExtra("url")) {
            openLink(intent.getStringExtra("url"))
        }

        prefs = this.getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
        // While the key is absent, the dialog is shown again on every onCreate.
        if (!prefs.contains("notification_preference")) {
            SharedPrefsNotificationManager.showNotificationsDialog(
                this,
                supportFragmentManager
            )
        }

    }

    override fun onResume() {
        super.onResume()
        // Because initView runs on every resume, its click listeners are replaced rather than
        // stacked, and the ripple animation is started again.
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("url")) {
            openLink(intent.getStringExtra("url"))
        }
    }

    private fun showDelayDialog(){
        // The dialog gets the current delay and a flag that is true only when delaySound > 0. With
        // isCancelable false, back presses and outside touches do not dismiss it.
        val newFragment = DelayDialogFragment.newInstance(this, delaySound, delaySound > 0)
        newFragment.isCancelable = false
        newFragment.show(supportFragmentManager, "dialog")
    }

    private fun initView() {

        (viewRipple as RippleBackground).startRippleAnimation()
        btnPlayPause.setOnClickListener {
            // This branch reads playerBridge.delay rather than delaySound. For example, a bridge
            // delay of 30 opens the dialog with playOnDelayConfirm set, and onDelayClick then
            // starts playback; a null or 0 delay plays at once.
            var delay = playerBridge.delay
            // While the live plays, a tap pauses it. With a delay already set, the user is asked
            // to confirm it before playing
            if (status == PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING) {
                playerBridge.pause()
            } else if(delay != null && delay > 0){
                playOnDelayConfirm = true
                showDelayDialog()
            } else {
                playLive()
            }
        }

        showLinksButtons()

        btnMenuNotifications.setOnClickListener {
            openPopupMenu(this, it)
        }
        // The flag only hides the container; its click listener below is still attached.
        if(!resources.getBoolean(R.bool.show_button_delay)){
            containerDelay.visibility = View.GONE
        }
        containerDelay.setOnClickListener {
            playOnDelayConfirm = false
            showDelayDialog()
        }
    }

    private fun showLinksButtons() {
        val url = getString(R.string.url_web)
        // The web button is always shown; the two podcast buttons depend on boolean resources.
        configButton(
            true,
            btnShowDetail,
            url
        )

        configButton(
            resources.getBoolean(R.bool.show_button_podcast),
            btnShowPodcast,
            getString(R.string.url_podcast)
        )

        configButton(
            resources.getBoolean(R.bool.show_button_podcast_extra),
            btnShowPodcastExtra,
            getString(R.string.url_podcast_extra)
        )
    }

    /**
     * When visibility is false the button becomes GONE, so it takes no space, and no click
     * listener is set on it.
     */
    private fun configButton(visibility: Boolean, btn: Button, url: String){
        if(visibility){
            btn.visibility =  View.VISIBLE
            btn.setOnClickListener {
                openLink(url)
            }
        } else {
            btn.visibility =  View.GONE
        }
    }

    /**
     * The progress bar is hidden first so that only the LOADING branch shows it. Every report of
     * PLAYING calls uxStart and every other non-loading state calls uxStop, repeated reports
     * included.
     */
    override fun setPlayerStatusView(status: PlayerViewStateEnum) {
        this.status = status
        pbSongIndicator.visibility = View.GONE
        when(status){
            PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING -> {
                imgPlayPause.visibility = View.VISIBLE
                imgPlayPause.setImageResource(R.drawable.ic_pause)
                labelInfo.text = getString(R.string.pause)
                sendPlayAnalytics()
            }
            PlayerViewStateEnum.PLAYER_VIEW_STATE_LOADING -> {
                imgPlayPause.visibility = View.GONE
                pbSongIndicator.visibility = View.VISIBLE
                startService(this@TemporalPlayerActivity)
            }
            else -> {
                imgPlayPause.visibility = View.VISIBLE
                imgPlayPause.setImageResource(R.drawable.ic_play)
                labelInfo.text = getString(R.string.listen)
                sendStopAnalytics()
            }
        }
    }

    private fun openPopupMenu(context: Context, v: View) {
        val popupMenu: PopupMenu = PopupMenu(context, v)
        popupMenu.menuInflater.inflate(R.menu.temp_menu, popupMenu.menu)
        // The listener returns true for every item, which consumes the click; only the alerts item
        // has an action.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when(menuItem.itemId){
                R.id.temp_menu__alerts -> {
                    SharedPrefsNotificationManager.showNotificationsDialog(
                        this,
                        supportFragmentManager
                    )
                }
            }
            true
        }
        popupMenu.show()
    }

    private fun sendPlayAnalytics() {
        ComscoreManager.uxStart()
    }

    private fun sendStopAnalytics() {
        ComscoreManager.uxStop()
    }

    /**
     * The banner, the interstitial and the job are released first, then the bridge, then
     * CopeMusicService is stopped, all before super.onDestroy.
     */
    override fun onDestroy() {
        adsBannerView.destroy()
        adInterstitialManager.destroy()
        job.cancel()
        playerBridge.release()
        stopService(Intent(this, CopeMusicService::class.java))
        super.onDestroy()
    }

    /**
     * These are the subscribe dialog's callbacks; each stores the user's answer in the same
     * "cope_prefs" preferences.
     */
    override fun onAccept() {
        SharedPrefsNotificationManager.saveNotificationPermission(true, prefs)
    }

    override fun onCancel() {
        SharedPrefsNotificationManager.saveNotificationPermission(false, prefs)
    }

    /**
     * The interstitial is shown once it has loaded; when none loads, or it is closed, the player
     * stays as it is.
     */
    override fun onInterstitialLoaded() {
        adInterstitialManager.show(this)
    }

    override fun onInterstitialFailed() {
    }

    override fun onInterstitialDismissed() {
    }

    /**
     * The icon and background update before the value is stored, so the view reflects the choice
     * even when playback does not change.
     */
    override fun onDelayClick(delay: Long) {
        changeDelayImageState(delay)
        this.delaySound = delay
        // The new delay is pushed to the player while it is playing. When the dialog was opened
        // from the play button, playback starts with it; otherwise it is only stored in delaySound,
        // and the next playAudio call picks it up.
        if(status == PlayerViewStateEnum.PLAYER_VIEW_STATE_PLAYING){
            playerBridge.changeDelay(this.delaySound)
        } else if (playOnDelayConfirm) {
            playLive()
        }
        // Cleared so that a later dialog opened from the delay container only stores its value and
        // does not start playback.
        playOnDelayConfirm = false
    }

    /**
     * Plays the live stream with the delay last chosen in the delay dialog.
     */
    private fun playLive() {
        playerBridge.playAudio(true, "https://radio-stream.example/playlist.m3u8", AudioType.Streaming, delaySound, this)
    }

    private fun changeDelayImageState(delay: Long) {
        // Exactly 0L selects the off icon on a transparent background; any other value shows the
        // on icon on the rounded background.
        if(delay == 0L){
            containerDelay.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_player_transparent, null)
            imgDelay.setImageResource(R.drawable.ic_delay_off)
        } else {
            containerDelay.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_rectangle_round_corners, null)
            imgDelay.setImageResource(R.drawable.ic_delay_on)
        }
    }

    /**
     * The remaining listener callbacks are left empty, so progress, duration, media, video and
     * program data are not shown on this screen.
     */
    override fun didUpdateProgressToTime(progressTime: ProgressTimeVo) {
    }

    override fun setDuration(duration: DurationVo) {
    }

    override fun setMediaData(mediaInfoVo: MediaInfoVo?) {
    }

    override fun setVideoData(liveVo: LiveVo?) {
    }

    override fun setProgram(live: LiveVo?) {
    }

}
