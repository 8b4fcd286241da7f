/*
 * Plays one audio stream URL through ExoPlayer with IMA ads wrapped around the content, and
 * reports playback and ad status to a PlayerManagerListener. initAudio builds the player and ads
 * loader, then a coroutine builds the content source (HLS, an M3U playlist resolved to one URL, or
 * progressive) and wraps it in an AdsMediaSource. This class is also that source's factory for ad
 * media and its ad view provider. ExoPlayer callbacks are mapped to SdosPlayerStatusEnum values,
 * and the getters read the live player, with defaults when none exists yet.
 */
package es.melrevex.group.player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view is optional; without it the player runs with no on-screen surface, and ad UI falls back
 * to an inflated layout.
 */
class AudioExoPlayer(
        private val listener: PlayerManagerListener,
        private val context: Context,
        view: PlayerView?,
        private val coroutineScope: CoroutineScope) : AudioPlayer, Player.EventListener, MediaSourceFactory,
        AdViewProvider {


        private var exoPlayer: SimpleExoPlayer? = null
        /**
         * Used only for ad media in createMediaSource; buildMediaSource shadows this name with its
         * own HTTP factory for the content.
         */
        private val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "radioapp"))
        private val playerView: PlayerView? = view
        /**
         * Stays null until createPlayer runs, and buildMediaSource needs it set by then.
         */
        private var imaAdsLoader: ImaAdsLoader ?= null

    /**
     * Builds a new player and ads loader on each call, overwriting the fields; the media source is
     * attached later, inside the launched coroutine.
     */
    private fun createPlayer(url: String) {
        val trackSelector = DefaultTrackSelector(context)
        exoPlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        exoPlayer?.addListener(this)

        var adTagUri = "https://pubads.g.doubleclick.net/gampad/ads?iu=" +
                "/NETWORK_CODE/AD_UNIT&description_url=https%3A%2F%2Fwww.radio-station.example&env=vp&impl=s&correlator=&" +
                "tfcd=0&npa=0&gdfp_req=1&output=vast&sz=640x480&cust_params=sec%3Dwww.radio-station.example%2Fandroid_app&unviewed_position_start=1"

        val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()

        // Ad breaks start on their own as playback reaches them, without the app having to start
        // them.
        imaSdkSettings.isAutoPlayAdBreaks = true


        // Only ALL_ADS_COMPLETED reaches the listener; every other ad event is just logged.
        val adEventListener = AdEvent.AdEventListener {
            Log.d(TAG, "Event type: ${it.type.name}")
            if (it.type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
                listener.onAdsCompleted()
            }
        }
        Log.d("AudioExoPlayer", "AdUrl:" + Uri.parse(adTagUri))
        imaAdsLoader = ImaAdsLoader.Builder(context)
               .setImaSdkSettings(imaSdkSettings)
               .setMediaLoadTimeoutMs(30000)
               .setVastLoadTimeoutMs(30000)
               .setAdEventListener(adEventListener)
               .setAdErrorListener { event ->
                   Log.d("AudioExoPlayer", event.error.message ?: "Unknown error")
                   // An ad error is reported as completion, so the caller moves on just as when
                   // the ads finish.
                   listener.onAdsCompleted()
               }
               .build().also {
                   // The ads loader is bound to the player here, before the coroutine below calls
                   // prepare.
                   it.setPlayer(exoPlayer)
               }
        playerView?.player = exoPlayer
        // Setting the source and preparing happen asynchronously after initAudio returns; a play()
        // call made earlier only sets playWhenReady, which takes effect once the player is
        // prepared.
        coroutineScope.launch {
            val mediaSource = buildMediaSource(Uri.parse(url))
            exoPlayer?.setMediaSource(mediaSource)
            exoPlayer?.prepare()
        }

    }


    /**
     * Picks a content source by URL type, then wraps it so that IMA inserts ads, with this class
     * serving as both the ad media factory and the ad view provider.
     */
    private suspend fun buildMediaSource(url: Uri): MediaSource {
        // Inferred from the URL's extension; for example a path ending in ".m3u8" gives TYPE_HLS.
        val type: Int = Util.inferContentType(url)

        val mediaItemBuilder = MediaItem.Builder().setUri(url)
        val dataSpecBuilder = DataSpec.Builder()
                .setUri(Uri.parse("https://pubads.g.doubleclick.net/gampad/ads?iu=" +
                        "/NETWORK_CODE/AD_UNIT&description_url=https%3A%2F%2Fwww.radio-station.example&env=vp&impl=s&correlator=&" +
                        "tfcd=0&npa=0&gdfp_req=1&output=vast&sz=640x480&cust_params=sec%3Dwww.radio-station.example%2Fandroid_app&unviewed_position_start=1"))

        // Constant-bitrate seeking lets streams without a seek index still be seeked by estimating
        // byte offsets.
        val extractorsFactory = DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true)
        // Every request from this factory carries the Referer header, and each request's spec is
        // first passed through StreamHost as the resolver.
        val dataSourceFactory = ResolvingDataSource.Factory(DefaultHttpDataSourceFactory(Util.getUserAgent(context, "Android")).also {
                it.defaultRequestProperties.set("Referer", "APP-RADIOAPP-ANDROID")
            }, StreamHost)

        var mediaSource: MediaSource?= null
        when (type){
            C.TYPE_HLS -> {
                val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
                mediaSource = hlsMediaSource.createMediaSource(mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_M3U8).build())
            }
            else -> {
                // A URL ending in "m3u" (for example "/live.m3u") takes the playlist path; ".m3u8"
                // URLs never reach this point because they were matched as HLS above.
                if(url.toString().endsWith("m3u")){
                    // URI is an M3U playlist file
                    mediaSource = getMediaSourceFromM3U(url, mediaItemBuilder, dataSourceFactory, extractorsFactory)
                }  else {

                    val urlMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    mediaSource = urlMediaSource.createMediaSource(mediaItemBuilder.build())
                }
            }
        }
        // The arguments are, in order: the content source, the ad tag spec, the ads id (here the
        // content URL), the ad media source factory, the ads loader and the ad view provider.
        return AdsMediaSource(mediaSource, dataSpecBuilder.build(), url, this, (imaAdsLoader
                ?: throw NullPointerException("null cannot be cast to non-null type com.google.android.exoplayer2.source.ads.AdsLoader")), this)
    }

    /**
     * Resolving the playlist runs on Dispatchers.Default; when M3UConverter returns null, the
     * playlist URI itself is played as progressive media.
     */
    private suspend fun getMediaSourceFromM3U(m3uUri: Uri, mediaItemBuilder: MediaItem.Builder, dataSourceFactory: DataSource.Factory, extractorsFactory: ExtractorsFactory? = null): MediaSource {
        return withContext(Dispatchers.Default) {
            val url = M3UConverter.getUrl(m3uUri.toString())
            if (url != null) {
                val urlMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory ?: DefaultExtractorsFactory())
                urlMediaSource.createMediaSource(mediaItemBuilder.setUri(url).build())
            } else
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory ?: DefaultExtractorsFactory()).createMediaSource(mediaItemBuilder.build())
        }
    }

    override fun initAudio(url: String) {
        createPlayer(url)
    }

    override fun play() {
        exoPlayer?.playWhenReady = true
    }

    /**
     * Releases both the player and the ads loader; a released ExoPlayer cannot be reused.
     */
    override fun stop() {
        exoPlayer?.stop()
        exoPlayer?.release()
        imaAdsLoader?.release()
    }

    override fun pause() {
        exoPlayer?.playWhenReady = false
    }

    override fun release() {
        exoPlayer?.release()
        imaAdsLoader?.release()
        exoPlayer?.removeListener(this)
    }

    override fun seekTo(millis: Long) {
        exoPlayer?.seekTo(millis)
    }

    override val state: SdosPlayerStatusEnum get() {
        // With no player yet, status code 0 is mapped instead.
        return SdosPlayerStatusEnum.getStatusByCodeExoPlayer(exoPlayer?.playbackState ?: 0)
    }

    override val duration: Long get() {
        // Gives -1 when no player exists; while the duration is unknown, ExoPlayer itself reports
        // C.TIME_UNSET.
        return exoPlayer?.duration ?: -1
    }

    override val currentPosition: Long get() {
        return exoPlayer?.currentPosition ?: 0
    }


    /**
     * Treats any position above 0 as on-demand audio; for example, position 0, or no player at
     * all, gives Streaming.
     */
    override val audioSource: AudioType get() {
        return if(currentPosition > 0) {
            AudioType.OnDemand
        } else {
            AudioType.Streaming
        }
    }

    override val volumeType: Int get() {
        // Returns the content type from the player's audio attributes, or 0 without a player.
        return exoPlayer?.audioAttributes?.contentType ?: 0
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Log.d("AudioExoPlayer", error.message ?: "Uknown error")
        var exception: Throwable
        // Each typed getter on ExoPlaybackException is only valid for its own type, so each type
        // is paired with its getter; remote and other types are wrapped in a plain Exception built
        // from the message.
        exception = when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> error.sourceException
            ExoPlaybackException.TYPE_RENDERER -> error.rendererException
            ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException
            ExoPlaybackException.TYPE_REMOTE -> Exception(error.message)
            else -> Exception(error.message)
        }
        listener.playbackStatusDidChange(SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_FAILED, exception)
    }

    /**
     * When playback is not wanted, a status that maps to PLAYING is reported as PAUSED and every
     * other status as STOPPED; when playback is wanted, the mapped status is passed on unchanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if(playWhenReady) {
            listener.playbackStatusDidChange(SdosPlayerStatusEnum.getStatusByCodeExoPlayer(playbackState))
        } else {
            if(SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PLAYING == SdosPlayerStatusEnum.getStatusByCodeExoPlayer(playbackState)) {
                listener.playbackStatusDidChange(SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_PAUSED)
            } else {
                listener.playbackStatusDidChange(SdosPlayerStatusEnum.SDOS_PLAYER_STATUS_STOPPED)
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // No action
    }

    /**
     * Smooth Streaming is not declared here, even though createMediaSource still handles it.
     */
    override fun getSupportedTypes(): IntArray {
        return intArrayOf(C.TYPE_DASH, C.TYPE_HLS, C.TYPE_OTHER)
    }

    /**
     * Chooses the ad media source from the URI's inferred type, for example ".mpd" gives DASH; an
     * item with no URI or an unmatched type falls back to progressive.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        when (mediaItem.playbackProperties?.uri?.let { Util.inferContentType(it) }) {
            C.TYPE_SS -> return SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.TYPE_DASH -> return DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.TYPE_OTHER -> return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> {

            }
        }
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * This and the other setters below return this without storing their argument, so the DRM and
     * load-error settings have no effect on the sources built here.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider?): MediaSourceFactory {
        return this
    }

    override fun setDrmSessionManager(drmSessionManager: DrmSessionManager?): MediaSourceFactory {
        return this
    }

    override fun setDrmHttpDataSourceFactory(drmHttpDataSourceFactory: HttpDataSource.Factory?): MediaSourceFactory {
        return this
    }

    override fun setDrmUserAgent(userAgent: String?): MediaSourceFactory {
        return this
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy?): MediaSourceFactory {
        return this
    }

    override fun getAdViewGroup(): ViewGroup {
        // Without a player view, ads get a freshly inflated one
        return playerView ?: View.inflate(context, R.layout.player_view, null) as PlayerView
    }

    /**
     * Returns a one-element array; when there is no player view, each call inflates a new,
     * separate view.
     */
    fun getAdOverlayViews(): Array<View?> {
        return arrayOf<View?>(playerView ?: View.inflate(context, R.layout.player_view, null) as PlayerView)
    }

    companion object {
        const val TAG = "AudioExoPlayer"
    }
}
