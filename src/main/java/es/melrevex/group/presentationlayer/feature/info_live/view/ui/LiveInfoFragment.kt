/*
 * Shows the current live program and the track now playing, and offers one button to start it.
 * onViewCreated reads the stored auto-play flag and sets up the listen button with no program.
 * setProgram, called through the player listener, sets the button up again with the program, so
 * its label, icon and click action follow the program type, and setMediaData fills in or hides the
 * track views. The close icon and every listen-button tap both call the shared view model's
 * dismissCallback, so closing is left to whoever set that callback.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.skyfishjy.library.RippleBackground

import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.player.AudioType
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LiveVo
import es.melrevex.group.presentationlayer.domain.MediaInfoVo
import es.melrevex.group.presentationlayer.domain.ProgramVo
import es.melrevex.group.presentationlayer.domain.programToMediaX
import es.melrevex.group.presentationlayer.domain.voLiveToProgram
import es.melrevex.group.presentationlayer.feature.auto_play.SharedPrefsAutoPlayManager
import es.melrevex.group.presentationlayer.feature.info_live.viewmodel.LiveContainerViewModel
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity
import es.melrevex.group.presentationlayer.feature.player.InfoViewPlayerListener
import es.melrevex.group.presentationlayer.feature.player.PlayerViewController
import es.melrevex.group.presentationlayer.feature.video.view.VideoPlayActivity
import es.melrevex.group.presentationlayer.utils.invisible
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.setDefaultImageResource
import es.melrevex.group.presentationlayer.utils.MediaUtils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named

class LiveInfoFragment() : Fragment(), InfoViewPlayerListener, CoroutineScope{

    /**
     * Read from preferences in onViewCreated. While true, a tap on the listen button starts no
     * audio, and only video-streaming programs open the video screen.
     */
    private var autoPlayEnabled = false

    private val job = Job()
    /**
     * Runs on the main thread, and job is the parent of every coroutine launched in this scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Each lookup below runs on first access and keeps its result, which is null if the fragment
     * had no view at that moment.
     */
    private val closeImg:ImageView?
            by lazy { view?.findViewById(R.id.fragment_live_info__img__close) }
    private val hostImg:ImageView?
            by lazy { view?.findViewById(R.id.fragment_live_info__img__host) }
    private val titleLabel:TextView?
            by lazy { view?.findViewById(R.id.fragment_live_info__label__title) }
    private val subtitleLabel:TextView?
            by lazy { view?.findViewById(R.id.fragment_live_info__label__subtitle) }
    private val listenBtn:Button?
            by lazy { view?.findViewById(R.id.fragment_live_info__btn__listen) }
    private val songImg:ImageView?
            by lazy { view?.findViewById(R.id.fragment_live_info__img__song) }
    private val songTitleLabel:TextView?
            by lazy { view?.findViewById(R.id.fragment_live_info__label__song_title) }
    private val songArtistLabel:TextView?
            by lazy { view?.findViewById(R.id.fragment_live_info__label__song_artist) }
    private val rippleView:View?
            by lazy { view?.findViewById(R.id.fragment_live_info__view__ripple) }
    private val songBg:View?
            by lazy { view?.findViewById(R.id.fragment_live_info__view__grey_background) }

    /**
     * Exposed through InfoViewPlayerListener and built with this fragment passed for both
     * constructor arguments.
     */
    override var playerViewController: PlayerViewController =
        PlayerViewController(
            this,
            this
        )
    private val playerBridge: PlayerDomainBridge by inject(named("playerDomainBridge"))
    private val currentLiveManager: CurrentLiveManager by inject(named("currentLiveManager"))
    /**
     * sharedViewModel scopes this view model to the host activity, so other fragments of that
     * activity share dismissCallback.
     */
    private val liveViewModel: LiveContainerViewModel by sharedViewModel(named("liveViewModel"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPreferences: SharedPreferences = view.context.getSharedPreferences(
            "cope_prefs",
            Context.MODE_PRIVATE
        )

        autoPlayEnabled = SharedPrefsAutoPlayManager.isAutoPlayEnabled(sharedPreferences)
        // No program is known yet, so a tap here calls playAudio(null) when auto-play is off,
        // which falls back to the default stream URL.
        setPlayButton(autoPlayEnabled)

        closeImg?.setOnClickListener {
            liveViewModel.dismissCallback.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        (rippleView as RippleBackground?)?.startRippleAnimation()
    }

    override fun setMediaData(mediaInfoVo: MediaInfoVo?) {
        // When there is no media info, the song views are hidden. A later non-null call fills
        // them in and shows them again.
        if (mediaInfoVo != null) {
            // The first trackMedia entry wins when that list is non-empty. Otherwise the first
            // media entry is used, or null when media is absent or empty, and getBestMedia chooses
            // from that entry's media list.
            val thumb =
                if (!mediaInfoVo.trackMedia.isNullOrEmpty()) {
                    MediaUtils.Presset.getBestMedia(mediaInfoVo.trackMedia[0].media)
                } else {
                    MediaUtils.Presset.getBestMedia(mediaInfoVo?.media?.getOrNull(0)?.media)
                }

            // A null thumb or image makes setSongImg show the placeholder.
            setSongImg(thumb?.image)
            songTitleLabel?.text = mediaInfoVo?.title
            songArtistLabel?.text = mediaInfoVo?.author
            songTitleLabel?.visibility = View.VISIBLE
            songArtistLabel?.visibility = View.VISIBLE
            songBg?.visibility = View.VISIBLE
            songImg?.visibility = View.VISIBLE

        } else {

            songTitleLabel?.invisible()
            songArtistLabel?.invisible()
            songBg?.invisible()
            songImg?.invisible()
        }
    }

    override fun setVideoData(liveVo: LiveVo?) {

    }
    override fun setProgram(live: LiveVo?) {
        // A null live gives a null program. The button is still reset, but the header views keep
        // their previous image and text.
        val program = live?.voLiveToProgram()
        setPlayButton(autoPlayEnabled, program)
        if (program != null) {
            setHostImg(program.image)
            titleLabel?.text =
                if ((live?.metadata?.title == "Directo 1") || (live?.metadata?.title == "Directo 2")) getString(
                    R.string.player_live_label_replace
                ) else {
                    program.title
                }
            subtitleLabel?.text = program.description
        }
    }

    /**
     * A null or empty link sets the placeholder directly, and otherwise Glide loads the link with
     * the same placeholder.
     */
    private fun setHostImg(link: String?) {
        if (!link.isNullOrEmpty()) {
            hostImg?.loadWithGlide(link,
                R.drawable.ic_place_holder_player)
        } else {
            hostImg?.setDefaultImageResource(
                R.drawable.ic_place_holder_player,
                    context
            )
        }
    }

    private fun setSongImg(link: String?) {
        if (!link.isNullOrEmpty()) {
            songImg?.loadWithGlide(link,
                R.drawable.ic_place_holder_player)
        } else {
            songImg?.setDefaultImageResource(
                R.drawable.ic_place_holder_player,
                    context
            )
        }
    }

    /**
     * Labels: video-streaming shows R.string.see in both modes, and other types show the auto-play
     * label or R.string.listen. Auto-play mode removes the icon and adds horizontal padding, while
     * the other mode puts a tinted play icon on the left. This styling runs only while a context
     * is attached, but the click listener and stop call below always run.
     */
    private fun setPlayButton(isAutoPlay:Boolean,
                              program: ProgramVo? = null
    ){
        context?.let{
            if(isAutoPlay){
                listenBtn?.setText(
                        if(program?.type== "video-streaming")R.string.see
                        else R.string.label_autoplay_listening)

                listenBtn?.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                // getDimension returns pixels, and toInt truncates the fraction.
                val i = this.resources.getDimension(R.dimen.sixteen).toInt()
                listenBtn?.setPadding(i,0,i,0)
            }else {
                listenBtn?.setText(
                        if(program?.type== "video-streaming")R.string.see
                        else R.string.listen)
                ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_play
                )?.let { drawable ->
                    DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(it, R.color.btn_play_icon)
                    )
                    listenBtn?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
        }

        // Each call replaces the previous listener, so the most recent program is the one a tap
        // acts on.
        listenBtn?.setOnClickListener {

            // Video is checked first, whatever the mode. Audio starts only when auto-play is off,
            // and with auto-play on a non-video program starts nothing. The test reads the field
            // autoPlayEnabled, not the isAutoPlay parameter.
            when {
                program?.type== "video-streaming" -> playVideo(program)
                !autoPlayEnabled -> playAudio(program)
            }

            // Runs after every tap, including when nothing was started.
            liveViewModel.dismissCallback.invoke()

        }

        // With auto-play on and a video program, the audio player is stopped as soon as the button
        // is set up, before any tap.
        if(isAutoPlay && program?.type== "video-streaming"){
            playerBridge.stop()
        }
    }
    private fun playAudio(programVo: ProgramVo?) {
        // The fixed stream URL is used when the program or its url_streaming is null.
        val urlStreaming =
            programVo?.url_streaming ?: "https://stream.example/playlist.m3u8"

        playerBridge.playAudio(
            true,
            urlStreaming,
            AudioType.Streaming,
            null,
            this
        )
    }
    private fun playVideo(programVo: ProgramVo?){
        // A null program does nothing, and the fragment is still dismissed by the click handler.
        if(programVo!=null) {
            (context as? MainActivity)?.cancelRequestMediaInfo()
            // The program is converted with programToMediaX and passed to VideoPlayActivity as an
            // extra under the key "media".
            val bundle = bundleOf("media" to programToMediaX(programVo))
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }

    }



    companion object {
        const val TAG = "LiveInfoFragment"
        fun newInstance(
            data: Bundle? = null
        ): LiveInfoFragment {
            // A null bundle leaves the fragment with no arguments.
            return LiveInfoFragment().apply {
                arguments = data
            }
        }
    }
}
