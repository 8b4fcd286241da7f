/*
 * Builds the data sources through Koin's dataLayerModule and runs them against a local
 * ContentServer for the network calls and Room on Robolectric's SQLite for the playlist. setUp
 * starts the server, sets both ApiService base URLs to its address and only after that starts
 * Koin; tearDown stops Koin before the server. Each test takes a data source from the Koin
 * instance kept in koin, which some look up by a named qualifier. It calls request inside
 * background and checks the returned DTO, or isSuccessful and failure.
 */
package es.melrevex.group.datalayer

import es.melrevex.group.datalayer.api.ApiService
import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.base.FailureDto
import es.melrevex.group.datalayer.database.PlaylistEntity
import es.melrevex.group.datalayer.datasource.DeleteMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.InsertMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.IsMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.PlaylistDataSource
import es.melrevex.group.datalayer.di.dataLayerModule
import es.melrevex.group.datalayer.domain.ChangeTeamAlertsResponseDto
import es.melrevex.group.datalayer.domain.MatchesDto
import es.melrevex.group.datalayer.domain.MenuDto
import es.melrevex.group.datalayer.domain.MyTeamAlertsDto
import es.melrevex.group.datalayer.domain.PreviousMediaInfoDto
import es.melrevex.group.datalayer.domain.SearchResultDto
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.ContentServer
import java.util.Date
import java.util.concurrent.Executors

/**
 * The data sources as Koin's dataLayerModule builds them, against the stand-in server (Retrofit,
 * Gson and the DTOs) and Room on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {

    /**
     * A new server per test, so a failure mode set by one test never reaches the next.
     */
    private lateinit var server: ContentServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = ContentServer.start(0)
        // Both APIs share the one server, and each URL gets a trailing slash because Retrofit base
        // URLs must end in '/'.
        ApiService.baseUrl = server.baseUrl() + "/"
        ApiService.beSoccerBaseUrl = server.baseUrl() + "/"
        // Koin is process-wide, so startKoin can only succeed here because tearDown called
        // stopKoin after the previous test.
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataLayerModule)
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** Requests run off the main thread, as the data sources ask. */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun contentSourcesSearchByTermAndReadNowPlayingFromItsOwnHost() {
        // The qualifier picks one of several BaseDataSource<SearchResultDto> bindings; the map key
        // repeats it as the request parameter.
        val artists = koin.get<BaseDataSource<SearchResultDto>>(named("search_artists"))
        val result = background { artists.request(mapOf("search_artists" to "marta")) }
        assertEquals(listOf("Marta Quintana"), result?.items?.map { it.name })

        // The now-playing address names another host; the client sends it to the stand-in.
        val nowPlaying = koin.get<BaseDataSource<PreviousMediaInfoDto>>(named("pre_media_info"))
        // value is the raw body string, so the test parses it as JSON itself and only checks that
        // a non-empty title came back.
        val value = background { nowPlaying.request() }?.value
        assertTrue(nowPlaying.isSuccessful)
        assertTrue(JSONObject(value!!).getString("title").isNotEmpty())
    }

    @Test
    fun footballSourcesReadARoundAndKeepTheAlertsATokenSets() {
        val matches = koin.get<BaseDataSource<MatchesDto>>(named("matches"))
        // The request passes all three parameters as strings; every returned match must carry
        // round "1" and league "1", so the server must filter by them and not return a whole
        // season.
        val round = background { matches.request(mapOf("league" to "1", "round" to "1", "group" to "1")) }
        assertTrue(round!!.match!!.isNotEmpty())
        assertTrue(round.match!!.all { it.round == "1" && it.leagueId == "1" })

        // The token "t1" ties this write to the read below; the alerts string is stored as given.
        val alert = mapOf("device" to "android", "format" to "json", "site" to "cope", "req" to "alert_edit",
            "type" to "team", "value" to "1", "token" to "t1", "alerts" to "goal,end")
        val change = koin.get<BaseDataSource<ChangeTeamAlertsResponseDto>>(named("change_team_alerts"))
        background { change.request(alert) }
        assertTrue(change.isSuccessful)

        // Reads back by the same token: exactly one team, id "1" with "goal,end", proves that the
        // change request above was kept.
        val mine = koin.get<BaseDataSource<MyTeamAlertsDto>>(named("my_team_alerts"))
        val teams = background {
            mine.request(mapOf("device" to "android", "format" to "json", "site" to "cope", "req" to "alerts_token", "token" to "t1"))
        }!!.teams
        assertEquals(listOf("1" to "goal,end"), teams.map { it.id to it.alerts })
    }

    @Test
    fun playlistKeepsTheFirstInsertListsNewestFirstAndDeletes() {
        val insert = koin.get<InsertMediaOnPlaylistDataSource>()
        val isOnPlaylist = koin.get<IsMediaOnPlaylistDataSource>()
        val playlist = koin.get<PlaylistDataSource>()
        val delete = koin.get<DeleteMediaOnPlaylistDataSource>()
        // Only id, title and the Date vary; the other fields are fixed so the order and duplicate
        // checks rest on those three.
        fun entity(id: Int, title: String, time: Long) =
            PlaylistEntity(id, title, null, "10:00", "audio", null, null, null, Date(time))

        // The three inserts run in order on one thread; id 1 comes a second time, with a newer
        // time of 3000.
        background {
            insert.request(entity(1, "Primero", 1000))
            insert.request(entity(2, "Segundo", 2000))
            insert.request(entity(1, "Repetido", 3000))
        }
        // The expected order shows the rule: newest first by date, Segundo (2000) before Primero
        // (1000). Had the repeated id 1 replaced the first row, "Repetido" at 3000 would head the
        // list instead.
        assertEquals(listOf("Segundo", "Primero"), background { playlist.request() }.map { it.title })

        // Ids go in as strings under the key "id", even though the entity's id is an Int.
        background { delete.request(mapOf("id" to "2")) }
        assertFalse(background { isOnPlaylist.request(mapOf("id" to "2")) })
        assertTrue(background { isOnPlaylist.request(mapOf("id" to "1")) })
    }

    @Test
    fun aFailingStatusReachesTheDataSourcesFailure() {
        // From here the server answers every request with status 500: request returns null,
        // isSuccessful is false and the failure is a ServerError whose code is the status as the
        // string "500".
        server.failRequests(500)
        val menu = koin.get<BaseDataSource<MenuDto>>(named("menu"))
        assertNull(background { menu.request() })
        assertFalse(menu.isSuccessful)
        assertEquals("500", (menu.failure as FailureDto.ServerError).code)
    }
}
