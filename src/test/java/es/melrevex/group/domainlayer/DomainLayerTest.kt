/*
 * Starts Koin once for the class, with the domain and data modules plus a module that binds
 * PlayerPresentationListener to a shared Screens recorder. Each test fetches a use case from Koin
 * by its tag or type and runs it through the answer extension, which waits for the callback and
 * unwraps a Right. The playlist test goes through Room. The last test starts
 * MainDomainLayerBridgeImpl's polling, counts what reaches Screens across passes, and cancels the
 * polling. StandIn.pointApisHere runs before Koin starts, so the modules are built against the
 * local server.
 */
package es.melrevex.group.domainlayer

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import es.melrevex.group.datalayer.domain.AuthorNewsDto
import es.melrevex.group.datalayer.di.dataLayerModule
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.di.CURRENT_LIVE_TAG
import es.melrevex.group.domainlayer.di.LIVE_INFO_API_UC_TAG
import es.melrevex.group.domainlayer.di.MATCHES_UC_TAG
import es.melrevex.group.domainlayer.di.MEDIA_INFO_API_UC_TAG
import es.melrevex.group.domainlayer.di.MENU_API_UC_TAG
import es.melrevex.group.domainlayer.di.domainLayerModules
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.MatchesBo
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.domain.MenuBo
import es.melrevex.group.domainlayer.domain.PlayerStateEnum
import es.melrevex.group.domainlayer.domain.PlaylistBo
import es.melrevex.group.domainlayer.domain.dtoToBoAuthorDetailNews
import es.melrevex.group.domainlayer.feature.main.CurrentLiveManager
import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.player.PlayerPresentationListener
import es.melrevex.group.domainlayer.usecase.GetPlaylistUC
import es.melrevex.group.domainlayer.usecase.InsertMediaOnPlaylistUC
import es.melrevex.group.domainlayer.usecase.IsMediaOnPlaylistUC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

/**
 * Use cases of each repository and the main bridge's polling, as Koin's domain and data modules
 * build them, through the data layer against the stand-in server (and Room for the playlist).
 * The repositories are objects that keep the Koin of their first use, so one Koin serves the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainLayerTest : KoinComponent {

    /** What the player repository hands on to the screens. */
    class Screens : PlayerPresentationListener {
        /**
         * Each delivery appends, nulls included, so the list sizes count deliveries. The lists are
         * never cleared, and Screens lives in the companion, so the counts include whatever
         * earlier tests in the class delivered.
         */
        val programs = mutableListOf<LiveBo?>()
        val songs = mutableListOf<MediaInfoBo?>()
        override fun setPlayerProgram(programBo: LiveBo?) { programs += programBo }
        override fun setPlayerMediaData(mediaInfoBo: MediaInfoBo?) { songs += mediaInfoBo }
        override fun startService() {}
        override fun setPlayerStatusView(status: PlayerStateEnum) {}
        override fun setVideoStreaming(liveBo: LiveBo?) {}
        override fun setError(error: Throwable) {}
        override fun setDuration(totalTime: Long, actualTime: Long) {}
        override fun didUpdateProgressToTime(totalTime: Long, time: Long) {}
    }

    companion object {
        private val screens = Screens()
        /**
         * This guard makes only the first test start Koin, because Koin refuses to be started a
         * second time while it is running. stopDomain stops it once after all tests.
         */
        private var started = false

        @AfterClass
        @JvmStatic
        fun stopDomain() = stopKoin()
    }

    /**
     * Every test instance gets its own scope on the main dispatcher, so its work runs through the
     * main looper. tearDown cancels the scope after each test.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    @Before
    fun startDomain() {
        if (started) return
        started = true
        StandIn.pointApisHere()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(domainLayerModules, dataLayerModule, module { single<PlayerPresentationListener> { screens } }))
        }
    }

    @After
    fun tearDown() = scope.cancel()

    /** Runs the use case as its callers do and hands back what it answers on the main thread. */
    private fun <T, P> UseCase<T, P>.answer(params: P): T {
        var result: Either<FailureBo, T>? = null
        // The use case is invoked with the scope, the params and a callback that stores the
        // Either.
        this(scope, params) { result = it }
        StandIn.waitUntil { result != null }
        // A Left answer fails here with ClassCastException rather than a clear assertion message.
        return (result as Either.Right<T>).b
    }

    @Test
    fun menuComesFromTheContentApi() {
        val menu = get<UseCase<MenuBo, UseCase.None>>(named(MENU_API_UC_TAG)).answer(UseCase.None)
        assertEquals("Inicio", menu.menuoptions?.first()?.option?.title)
    }

    @Test
    fun liveInfoAndTheSongOnAir() {
        val live = get<UseCase<LiveBo, String>>(named(LIVE_INFO_API_UC_TAG)).answer(StandIn.url("/app/directos/audio"))
        assertEquals("La Mañana", live.metadata?.streams?.onTheAir?.first()?.title)

        val song = get<UseCase<MediaInfoBo, UseCase.None>>(named(MEDIA_INFO_API_UC_TAG)).answer(UseCase.None)
        assertTrue(song.title in setOf("Luz de agosto", "Camino del sur", "Noches de río"))
        assertTrue(song.author in setOf("Los Faroles", "Marta Quintana"))
    }

    @Test
    fun footballMatchesOfOneRound() {
        val matches = get<UseCase<MatchesBo, HashMap<String, String>>>(named(MATCHES_UC_TAG))
            .answer(hashMapOf("league" to "1", "round" to "1", "group" to "1"))
        // Checking isNotEmpty first stops the all check below from passing on an empty list.
        assertTrue(matches.matches!!.isNotEmpty())
        assertTrue(matches.matches!!.all { it.round == "1" && it.leagueId == "1" })
    }

    @Test
    fun playlistHoldsWhatIsAdded() {
        val audio = PlaylistBo(4711, "La Mañana", "Carlos Ibáñez", "3600", "audio", "/programas/morning-show",
            StandIn.url("/app/programas/morning-show"), StandIn.url("/audio/directo.wav"), Date())
        get<InsertMediaOnPlaylistUC>().answer(audio)
        assertTrue(get<IsMediaOnPlaylistUC>().answer(4711))
        // Filtering by id keeps any rows already in the playlist from affecting the result.
        assertEquals(listOf("La Mañana"), get<GetPlaylistUC>().answer(UseCase.None).filter { it.id == 4711 }.map { it.title })
    }

    @Test
    fun anAuthorsLastNewsPageWithoutANextLinkKeepsItsNews() {
        // The Gson comes from Koin, so parsing follows the app's own configuration. The JSON holds
        // one item and no next link.
        val page = get<Gson>().fromJson("""{"items":[{"id":1211,"type":"detail","title":"Última"}]}""", AuthorNewsDto::class.java)
        assertEquals(listOf("Última"), page.dtoToBoAuthorDetailNews()?.items?.map { it.title })
    }

    @Test
    fun mainBridgePollsTheLiveProgramAndTheSongUntilCancelled() {
        val currentLive = get<CurrentLiveManager>(named(CURRENT_LIVE_TAG))
        // The URL is set before the bridge starts, so the first pass already has a live to ask
        // for.
        currentLive.selectedContentApiUrl = StandIn.url("/app/directos/audio")
        val bridge = MainDomainLayerBridgeImpl()

        bridge.requestPlayerDataInfo(scope) {}
        StandIn.waitUntil { screens.programs.size == 1 && screens.songs.size == 1 }
        assertEquals("Directo", screens.programs[0]?.metadata?.title)
        assertTrue(screens.songs[0]?.title in setOf("Luz de agosto", "Camino del sur", "Noches de río"))
        // An audio streaming becomes the live the player follows.
        assertEquals("Directo", currentLive.selectedStreamingLive?.metadata?.title)

        // The next pass comes DELAY_UPDATE_DATA (30 s) later.
        StandIn.waitUntil(Duration.ofSeconds(1)) { screens.programs.size == 2 && screens.songs.size == 2 }

        // After cancelling, the job must report cancellation. Idling 90 s of looper time, three
        // delays' worth, must then deliver no third program.
        bridge.cancelRequestPlayerDataInfo()
        assertTrue(bridge.job!!.isCancelled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertEquals(2, screens.programs.size)
    }
}
