/*
 * Builds the presentation layer's Koin module, which maps types and string tags to the objects the
 * app resolves. Most domain bridges are registered under a tag, and many are typed as
 * BaseDomainLayerBridge, so a caller asks for that base type plus the tag. A few instances can be
 * reached under two keys, because a second definition just calls get on the first. Entries
 * declared with single build one instance on first resolution and reuse it. The tag constants at
 * the end are the keys callers pass to named().
 */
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
import es.melrevex.group.presentationlayer.feature.geoposition.GeoPositionManager
import es.melrevex.group.presentationlayer.feature.player.PlayerPresentationManager
import es.melrevex.group.presentationlayer.feature.player.view.PlayerLiveData
import es.melrevex.group.presentationlayer.feature.programming.ProgrammingDomainLayerBridgeImpl
import es.melrevex.group.presentationlayer.utils.NetworkManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * With override = true, a later definition with the same key replaces an earlier one instead of
 * failing when the module loads. The order of the entries below decides which definition is kept,
 * and a new entry that reuses a key silently takes the old entry's place.
 */
val presentationLayerModule: Module =
    module(override = true) {

        // PlayerPresentationManager is used here as a value, and the cast fixes the definition's
        // type. This entry answers lookups for PlayerPresentationListener, the next one answers
        // PlayerLiveData, and both return that same value.
        single {
            (PlayerPresentationManager as PlayerPresentationListener)
        }

        single {
            (PlayerPresentationManager as PlayerLiveData)
        }

        single(definition = MainDomainLayerBridgeDefinition)

        // Koin 2.0.1 keys a qualified definition by its name alone, whatever its type: a second
        // definition under the same tag replaces the first, so each tag names one definition.
        single(named(STATIONS_DOMAIN_TAG), definition = StationsBridgeProvider)

        single(named(SHARE_MENU_TAG), definition = ShareMenuBridgeDefinition)

        single(named(SEARCH_TAG), definition = SearchBridgeProvider)

        single(named(PLAYLIST_TAG), definition = PlaylistBridgeDefinition)

        single(named(GOAL_PLAYLIST_TAG), definition = GoalsPlaylistBridgeDefinition)

        // Bound to the interface type, so an unqualified get<PlayerDomainBridge>() resolves here,
        // and the tagged entry below reaches it through that lookup.
        single<PlayerDomainBridge> {
            PlayerDomainBridgeImpl()
        }

        // The screens inject the player bridge by PLAYER_DOMAIN_TAG: the same single instance.
        single(named(PLAYER_DOMAIN_TAG)) {
            // Runs on the first lookup by tag, and Koin caches the result. Since get returns the
            // single above, both keys end up holding one PlayerDomainBridgeImpl.
            get<PlayerDomainBridge>()
        }

        // The explicit type argument binds the entry to BaseDomainLayerBridge rather than to the
        // implementation class. Every tagged bridge constructed inline in this module follows this
        // pattern.
        single<BaseDomainLayerBridge>(named(PROGRAMMING_DOMAIN_TAG)) {
            ProgrammingDomainLayerBridgeImpl()
        }

        single(named(CALENDAR_DOMAIN_TAG), definition = CalendarBridgeDefinition)

        single<BaseDomainLayerBridge>(named(COMPLETE_HOURS_DOMAIN_TAG)) {
            CompleteHoursDomainLayerBridgeImpl()
        }

        single(named(NEWS_DOMAIN_TAG), definition = NewsBridgeDefinition)

        // Registered with single, so its definition runs once and all callers of this tag share
        // the result.
        single(named(DETAIL_NEWS_TAG), definition = DetailNewsLayerBridgeFactory)

        single<BaseDomainLayerBridge>(named(DETAIL_NEWS_MEDIA_TAG)) {
           DetailNewsMediaLayerBridgeImpl()
        }

        single<BaseDomainLayerBridge>(named(PODCAST_DOMAIN_TAG)) {
            PodcastDomainLayerBridgeImpl()
        }

        single(named(NEWS_COMPONENTS_DOMAIN_TAG), definition = NewsComponentsBridgeDefinition)

        single<BaseDomainLayerBridge>(named(DETAIL_PROGRAM_TAG)) {
            ProgramDetailsDomainLayerBridgeImpl()
        }

        // The screens get it through Koin's viewModel(), so it lives as long as its activity.
        viewModel(named(LIVE_VIEWMODEL_TAG), definition = LiveContainerViewModelProvider)

        // Unlike the live view model above, this is a plain single: every lookup gets one instance
        // for the life of the Koin container, not one per screen.
        single(named(LIVE_VIDEO_VIEWMODEL), definition = VideoPlayViewModelProvider)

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

        single(named(CHRONICLES_TAG), definition = ChroniclesBridgeDefinition)

        single(named(LIVE_DOMAIN_TAG), definition = LiveBridgeProvider)

        single(named(LIVE_MORE_DOMAIN_TAG), definition = LiveMoreBridgeProvider)

        single(named(ALARM_DOMAIN_TAG), definition = AlarmLayerBridgeDefinition)

        // Unqualified entries such as this one are keyed by the type their definition returns, so
        // callers inject them without a tag.
        single(definition = TimerAlarmManagerDefinition)

        viewModel(named(TIMER_VIEW_MODEL_TAG), definition = TimerViewModelDefinition)

        single(definition = DelayManagerDefinition)

        viewModel(named(DELAY_VIEW_MODEL_TAG), definition = DelayViewModelDefinition)

        // The main screen looks its bridge up by MAIN_DOMAIN_TAG: the unqualified single above.
        single(named(MAIN_DOMAIN_TAG)) {
            // Resolves by type without a tag, so it returns whichever unqualified
            // BaseDomainLayerBridge definition the module keeps. Under override, a second such
            // entry would change what this tag returns.
            get<BaseDomainLayerBridge>()
        }

        single(named(RANKING_DOMAIN_TAG), definition = RankingBridgeProvider)

        single<BaseDomainLayerBridge>(named(PODCAST_DOMAIN_TAG)) {
            PodcastDomainLayerBridgeImpl()
        }

        single(named(MATCHES_DOMAIN_TAG), definition = MatchesBridgeProvider)

        single(named(HIGHLIGHT_DOMAIN_TAG), definition = PlayerHighlightsBridgeProvider)

        single(named(TEAMS_ALERTS_DOMAIN_TAG), definition = TeamAlertsBridgeProvider)

        single(named(SELECTED_TEAM_ALERTS_DOMAIN_TAG), definition = SelectedTeamAlertsBridgeProvider)


        single(named(MY_TEAMS_ALERTS_DOMAIN_TAG), definition = MyTeamAlertsBridgeProvider)

        single(named(MENU_DOMAIN_TAG), definition = MenuBridgeDefinition)

        single(named(QUINIELA_DOMAIN_TAG), definition = QuinielaBridgeProvider)

        single(named(SPLASH_DOMAIN_TAG), definition = SplashBridgeProvider)

        single(named(LEAGUES_DOMAIN_TAG), definition = LeaguesBridgeProvider)

        // Typed explicitly, so the tag is registered as GeoPositionManager whatever concrete
        // object the definition returns.
        single<GeoPositionManager>(named(GEOPOSITION_MANAGER_TAG), definition = GeoPositionManagerDefinition)

        single(named(NETWORK_MANAGER_TAG), definition = NetworkManagerDefinition)

        // The base view models inject the network manager by type: the same instance.
        single {
            // Looks up the tagged entry above, so it relies on that definition producing a
            // NetworkManager. The result is cached, and both keys share one instance.
            get<NetworkManager>(named(NETWORK_MANAGER_TAG))
        }

        // Injected by type across the app and its services and receivers.
        single(definition = FirebaseManagerProvider)

        single(definition = CopeNotificationTopicsProvider)

        single(definition = MediaSessionProvider)

        single(definition = ResourceProviderDefinition)

    }

/**
 * The strings below are the keys themselves, so callers must pass the same constant to named().
 * Changing a value changes the key, and any lookup that spells the string by hand stops matching.
 * Each value currently differs from every other tag here, which the name-keyed registration above
 * relies on.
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

/**
 * Koin matches the string value, not the constant's name. This tag and the next one serve a
 * viewModel entry and a single entry respectively.
 */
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

/**
 * Used both to register the network manager and, inside the by-type alias, to look it up. The two
 * stay in step only while both use this constant.
 */
const val NETWORK_MANAGER_TAG = "networkManager"
