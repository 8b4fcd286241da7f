/*
 * Declares the string qualifiers for data-layer bindings and the Koin module that binds each data
 * source definition object to one of them as a factory. Callers inject BaseDataSource<T> together
 * with named(CONSTANT); the type and the qualifier together select the binding, so several sources
 * that share a T stay apart. After the listed factories, the module passes its own DSL receiver to
 * DataLayerModuleDeclarations.
 */
package es.melrevex.group.datalayer.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier values are compared as exact strings, so look them up through these constants rather
 * than literals; some values differ from their names, e.g. SEARCH_ARTIST is "search_artists" and
 * FEATUREDS is "featured".
 */
const val MENU = "menu"
const val FEATUREDS = "featured"
const val STREAMING_TODAY = "streaming_today"
const val STREAMING_DYNAMIC = "streaming_dynamic"
const val LIVE_INFO = "live_info"
const val MEDIA_INFO = "media_info"
const val LIVE_MORE_INFO = "live_more_info"
const val PRE_MEDIA_INFO = "pre_media_info"
const val NEWS_COMPONENTS = "news_components"
const val DETAIL_NEWS = "detail_news"
const val DETAIL_FOOTER_NEWS = "detail_footer_news"
const val DETAIL_NEWS_MEDIA = "detail_news_media"
const val STATIONS = "stations"
const val SEARCH = "search"
const val MORE_PROGRAMS = "more_programs"
const val ARTIST_DETAILS = "artist_details"
const val BISHOPS = "bishops"
const val BISHOP_DETAILS = "bishop_details"
const val SEARCH_ARTIST = "search_artists"
const val DIOCESE = "diocese"
const val DIOCESE_DETAILS = "diocese_details"
const val AUTHOR_DETAILS = "author_details"
const val BULLETIN = "bulletin"
const val NEWS = "news"
const val CHRONICLES = "chronicles"
const val SEARCH_NEXT = "search_next"
const val SEARCH_DIOCESES = "search_dioceses"
/**
 * Upper case, unlike the other values; a lower-case "podcast" would not match this qualifier.
 */
const val PODCAST = "PODCAST"
const val PROGRAMING = "programing"
const val PROGRAM_DETAILS = "program_details"
const val CALENDAR = "calendar"
const val COMPLETE_HOURS = "complete_hours"
const val BESOCCER_TOKEN_DS = "besoccer_token"
const val COMPETITIONS = "competitions"
const val SEASONS = "seasons"
const val ROUNDS = "rounds"
const val TEAMS = "teams"
const val CURRENT_ROUND = "current_round"
const val MATCHES = "matches"
const val GOALS = "goals"
const val RANKING = "ranking"
const val QUINIELA = "quiniela"
const val LEAGUES = "leagues"
const val MY_TEAM_ALERTS = "my_team_alerts"
const val SELECTED_TEAM_ALERTS = "selected_team_alerts"
const val CHANGE_TEAM_ALERTS = "change_team_alerts"

/**
 * override = true lets a later definition with the same type and qualifier replace an earlier one
 * instead of failing when the module loads.
 */
val dataLayerModule: Module = module(override = true) {
    // factory gives a new instance on every injection, so no data source instance is shared
    // between callers.
    factory(named(MENU), definition = MenuDataSourceDefinition)
    factory(named(PROGRAMING), definition = ProgramingDataSourceDefinition)
    factory(named(NEWS_COMPONENTS), definition = NewsComponentsDataSourceDefinition)
    factory(named(PODCAST), definition = PodcastDataSourceDefinition)
    factory(named(COMPLETE_HOURS), definition = CompleteHoursDataSourceDefinition)
    factory(named(MORE_PROGRAMS), definition = MoreProgramsDataSourceDefinition)
    factory(named(ARTIST_DETAILS), definition = ArtistDetailsDataSourceDefinition)
    factory(named(STATIONS), definition = StationsDataSourceDefinition)
    factory(named(SEARCH), definition = SearchDataSourceDefinition)
    factory(named(SEARCH_NEXT), definition = SearchNextDataSourceDefinition)
    factory(named(SEARCH_ARTIST), definition = SearchArtistsDataSourceDefinition)
    // LIVE_INFO and LIVE_MORE_INFO both bind BaseDataSource<LiveDto>; only the qualifier separates
    // them.
    factory(named(LIVE_INFO), definition = LiveDataSourceDefinition)
    factory(named(LIVE_MORE_INFO), definition = LiveMoreDataSourceDefinition)
    factory(named(STREAMING_TODAY), definition = StreamingTodayDataSourceDefinition)
    factory(named(STREAMING_DYNAMIC), definition = StreamingDynamicDataSourceDefinition)
    factory(named(FEATUREDS), definition = FeaturedDataSourceDefinition)
    // The remaining data sources, the services, Room and the HTTP client.
    DataLayerModuleDeclarations(this)
}
