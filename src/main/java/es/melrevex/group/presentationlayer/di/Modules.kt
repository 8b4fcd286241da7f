package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.artist_details.ArtistDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.author_details.AuthorDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.bishop_details.BishopDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.bishops.BishopsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.detail.DetailNewsMediaLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.diocese_details.DioceseDetailsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.dioceses.DiocesesDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.more_programs.MoreProgramsDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridgeImpl
import es.melrevex.group.domainlayer.feature.player.PlayerPresentationListener
import es.melrevex.group.domainlayer.feature.program_details.CompleteHoursDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.program_details.PodcastDomainLayerBridgeImpl
import es.melrevex.group.domainlayer.feature.program_details.ProgramDetailsDomainLayerBridgeImpl
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager
import es.melrevex.group.presentationlayer.feature.player.view.PlayerLiveData
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingDomainLayerBridgeImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val presentationLayerModule: Module =
    module(override = true) {

        // PlayerPresentationManager is an object, so this and the next definition hand out the
        // same instance under two interfaces. Listener callbacks and LiveData observers therefore
        // share one state.
        single {
            (PlayerPresentationManager as PlayerPresentationListener)
        }

        single {
            (PlayerPresentationManager as PlayerLiveData)
        }

        // This is the only unqualified BaseDomainLayerBridge, so a plain
        // get<BaseDomainLayerBridge>() resolves to it. Every other bridge needs its named
        // qualifier.
        single<BaseDomainLayerBridge> {
            MainDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(STATIONS_DOMAIN_TAG)) {
            StationsDomainBridgeImpl()
        }

        // Koin keys a definition by type plus qualifier. Reusing STATIONS_DOMAIN_TAG for a
        // configurator does not collide with the bridge registered under the same tag.
        single(named(STATIONS_DOMAIN_TAG)) {
            StationsPresentationConfiguratorImpl() as StationsPresentationConfigurator
        }

        single(named(SHARE_MENU_TAG)) {
           ShareNewsMenuAdapterImpl() as ShareNewsMenuAdapter
        }

        single<BaseDomainLayerBridge>(named(SEARCH_TAG)) {
            SearchDomainLayerBridgeImpl()
        }

        single(named(SEARCH_TAG)) {
            SearchPresentationConfiguratorImpl() as SearchPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(PLAYLIST_TAG)) {
            PlaylistDomainLayerBridgeImpl()
        }

        single(named(PLAYLIST_TAG)) {
            PlaylistPresentationConfiguratorImpl() as PlaylistPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(GOAL_PLAYLIST_TAG)) {
            GoalPlaylistDomainLayerBridgeImpl()
        }

        // The player bridge is keyed by its own type, PlayerDomainBridge, with no qualifier. Look
        // it up by that type, not as a BaseDomainLayerBridge.
        single<PlayerDomainBridge> {
            PlayerDomainBridgeImpl()
        }

        single(named(PLAYER_DOMAIN_TAG)) {
            PlayerPresentationConfiguratorImpl() as PlayerPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(PROGRAMMING_DOMAIN_TAG)) {
            ProgrammingDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(CALENDAR_DOMAIN_TAG)) {
            CalendarDomainLayerBridgeImpl()
        }

        single(named(PROGRAMMING_DOMAIN_TAG)) {
            ProgrammingPresentationConfiguratorImpl() as ProgrammingPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(COMPLETE_HOURS_DOMAIN_TAG)) {
            CompleteHoursDomainLayerBridgeImpl()
        }

        single(named(COMPLETE_HOURS_DOMAIN_TAG)) {
            CompleteHoursPresentationConfiguratorImpl() as CompleteHoursPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(NEWS_DOMAIN_TAG)) {
            NewsDomainLayerBridgeImpl()
        }

        single(named(NEWS_DOMAIN_TAG)) {
            NewsPresentationConfiguratorImpl() as NewsPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(DETAIL_NEWS_TAG)) {
            DetailNewsDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(DETAIL_NEWS_MEDIA_TAG)) {
           DetailNewsMediaLayerBridgeImpl()
        }

        single(named(DETAIL_NEWS_TAG)) {
            DetailNewsPresentationConfiguratorImpl() as DetailNewsPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(PODCAST_DOMAIN_TAG)) {
            PodcastDomainLayerBridgeImpl()
        }

        single(named(PODCAST_DOMAIN_TAG)) {
            PodcastPresentationConfiguratorImpl() as PodcastPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(NEWS_COMPONENTS_DOMAIN_TAG)) {
            NewsComponentsDomainLayerBridgeImpl()
        }

        single(named(NEWS_COMPONENTS_DOMAIN_TAG)) {
            NewsComponentsPresentationConfiguratorImpl() as NewsComponentsPresentationConfigurator
        }

        single(named(DETAIL_PROGRAM_TAG)) {
            DetailProgramPresentationConfiguratorImpl() as DetailProgramPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(DETAIL_PROGRAM_TAG)) {
            ProgramDetailsDomainLayerBridgeImpl()
        }

        single(named(LIVE_VIEWMODEL_TAG)) {
            // get() infers the requested type from the constructor parameter and adds the tag. The
            // parameter type and the tag must match a registered pair, or resolution fails when
            // this single is first created.
            LiveViewModel(androidApplication(), get(named(STATIONS_DOMAIN_TAG)))
        }

        // This is a single, not a viewModel definition, so one instance lives for the whole Koin
        // context instead of per screen.
        single(named(LIVE_VIDEO_VIEWMODEL)) {
            LiveVideoViewModel(androidApplication(), get(named(PROGRAMMING_DOMAIN_TAG)))
        }

        single<BaseDomainLayerBridge>(named(MORE_PROGRAMS_DOMAIN_TAG)) {
            MoreProgramsDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(ARTIST_DETAILS_TAG)) {
            ArtistDetailsDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(AUTHOR_DETAIL_TAG)) {
            AuthorDetailsDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(BISHOPS_TAG)) {
            BishopsDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(DIOCESES_TAG)) {
            DiocesesDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(BISHOP_DETAILS_TAG)) {
            BishopDetailsDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(DIOCESE_DETAILS_TAG)) {
            DioceseDetailsDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(LIVE_DOMAIN_TAG)) {
            LiveDomainBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(LIVE_MORE_DOMAIN_TAG)) {
            LiveMoreDomainBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(ALARM_DOMAIN_TAG)) {
            AlarmDomainBridgeImpl()
        }

        single(named(TIMER_VIEW_MODEL_TAG)) {
            // savedState is resolved without a qualifier. Its type must have exactly one
            // unqualified definition reachable from the loaded modules.
            TimerViewModel(alarmService = get(named(ALARM_DOMAIN_TAG)), savedState = get())
        }

        single(named(PLAYER_DOMAIN_TAG)) {
            // The tag and the type inferred from the DelayViewModel constructor together select
            // the dependency. Changing that parameter's type changes which definition is fetched.
            DelayViewModel(get(named(PLAYER_DOMAIN_TAG)))
        }

        single(named(MAIN_DOMAIN_TAG)) {
            MainPresentationConfiguratorImpl() as MainPresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(RANKING_DOMAIN_TAG)) {
            RankingDomainBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(PODCAST_DOMAIN_TAG)) {
            PodcastDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(MATCHES_DOMAIN_TAG)) {
            MatchesDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(HIGHLIGHT_DOMAIN_TAG)) {
            HighlightDomainBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(TEAMS_ALERTS_DOMAIN_TAG)) {
            TeamsAlertsDomainBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(SELECTED_TEAM_ALERTS_DOMAIN_TAG)) {
            MyTeamsAlertDomainBridgeImpl()
        }


        single<BaseDomainLayerBridge>(named(MY_TEAMS_ALERTS_DOMAIN_TAG)) {
            MyTeamsAlertsDomainBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(MENU_DOMAIN_TAG)) {
            MenuDomainBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(QUINIELA_DOMAIN_TAG)) {
            QuinielaDomainLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(SPLASH_DOMAIN_TAG)) {
            SplashDomainBridgeImpl()
        }

        // There is no qualifier, so only one LeaguePresentationConfigurator may be resolved by
        // type.
        single {
            LeaguePresentationConfiguratorImpl() as LeaguePresentationConfigurator
        }

        single<BaseDomainLayerBridge>(named(LEAGUES_DOMAIN_TAG)) {
            LeaguesDomainLayerBridgeImpl()
        }

        single {
            (Geoposition.getDefaultLocationManager() as? GeopositionManager)
        }

        single {
            (Context.getDefaultNetworkManager() as NetworkManager)
        }

    }

/**
 * These strings are the qualifier names passed to named(). Two tags with the same text would
 * address the same definitions, so each value must stay unique.
 */
const val STATIONS_DOMAIN_TAG = "stationsDomainBridge"

const val SHARE_MENU_TAG = "shareMenuBridge"

const val SEARCH_TAG = "searchDomainLayerBridge"

const val PLAYLIST_TAG = "playlistBridge"

const val GOAL_PLAYLIST_TAG = "goalPlaylistBridge"

const val PLAYER_DOMAIN_TAG = "playerDomainBridge"

const val MAIN_DOMAIN_TAG = "mainDomainLayerBridge"

const val PROGRAMMING_DOMAIN_TAG = "programmingDomaingBridge"

const val CALENDAR_DOMAIN_TAG = "calendarDomainLayerBridge"

const val COMPLETE_HOURS_DOMAIN_TAG = "completeHoursDomainLayerBridge"

const val NEWS_DOMAIN_TAG = "newsDomainLayerBridge"

const val DETAIL_NEWS_TAG = "detailNewsLayerBridge"

const val DETAIL_NEWS_MEDIA_TAG = "detailNewsMediaLayerBridge"

const val PODCAST_DOMAIN_TAG = "podcastDomainLayerBridge"

const val NEWS_COMPONENTS_DOMAIN_TAG = "newsComponentsDomainLayerBridge"

const val DETAIL_PROGRAM_TAG = "detailProgramLayerBridge"

const val LIVE_VIEWMODEL_TAG = "liveViewModel"

const val LIVE_VIDEO_VIEWMODEL = "liveVideoViewmodel"

const val MORE_PROGRAMS_DOMAIN_TAG = "moreProgramsDomainLayerBridge"

const val ARTIST_DETAILS_TAG = "artistDetailsDomainLayerBridge"

const val AUTHOR_DETAIL_TAG = "authorDetailsBridge"

const val BISHOPS_TAG = "bishopsBridge"

const val DIOCESES_TAG = "diocesesBridge"

const val BISHOP_DETAILS_TAG = "bishopDetailsBridge"

const val DIOCESE_DETAILS_TAG = "dioceseDetailsBridge"

const val CHRONICLES_TAG = "chroniclesBridge"

const val LIVE_DOMAIN_TAG = "liveDomainBridge"

const val LIVE_MORE_DOMAIN_TAG = "liveMoreDomainBridge"

const val ALARM_DOMAIN_TAG = "alarmDomainBridge"

const val TIMER_VIEW_MODEL_TAG = "timerViewModel"

const val DELAY_VIEW_MODEL_TAG = "delayViewModel"

const val RANKING_DOMAIN_TAG = "rankingDomainLayerBridge"

const val MATCHES_DOMAIN_TAG = "matchesDomainLayerBridge"

const val HIGHLIGHT_DOMAIN_TAG = "highlightDomainBridge"

const val TEAMS_ALERTS_DOMAIN_TAG = "teamsAlertDomainLayerBridge"

const val SELECTED_TEAM_ALERTS_DOMAIN_TAG = "selectedTeamAlertsDomainLayerBridge"

const val MY_TEAMS_ALERTS_DOMAIN_TAG = "myTeamsAlertsDomainLayerBridge"

const val QUINIELA_DOMAIN_TAG = "quinielaDomainLayerBridge"

const val LEAGUES_DOMAIN_TAG = "leaguesDomainLayerBridge"

const val MENU_DOMAIN_TAG = "menuDomainLayerBridge"

const val SPLASH_DOMAIN_TAG = "splashDomainLayerBridge"

const val GEOPOSITION_MANAGER_TAG = "geopositionManager"

const val NETWORK_MANAGER_TAG = "networkManager"
