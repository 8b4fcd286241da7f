package es.melrevex.group.domainlayer.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Tag para el use case [searchDiocesesUC]
 */
const val SEARCH_DIOCESES_API_UC_TAG = "searchDiocesesUC"

/**
 * Tag que identifica al [UseCase] que consulta los datos del bulletin
 */
const val BULLETIN_API_UC_TAG = "bulletinUC"

/**
 * Tag que identifica al [UseCase] que consulta los mensajes de las crónicas
 */
const val CHRONICLES_API_UC_TAG = "chroniclesUC"

/**
 * Tag que identifica al [UseCase] que consulta los obispos
 */
const val BISHOPS_UC_TAG = "bishopsUC"

/**
 * Tag que identifica al [UseCase] que consulta los featured
 */
const val FEATURED_UC_TAG = "featuredUC"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá los datos del espacio
 */
const val MEDIA_INFO_API_UC_TAG = "mediaInfoApiUc"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá las categorías del menú
 */
const val MENU_API_UC_TAG = "menuApiUc"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá el detalle de un artista
 */
const val ARTIST_DETAILS_API_UC_TAG = "artistDetailsApiUC"

/**
 * Tag que identifica al [UseCase] para la api que busca las ligas
 */
const val LEAGUES_UC_TAG = "leaguesUC"

/**
 * Tag que identifica al [UseCase] para la api que busca el partido en vivo
 */
const val LIVE_INFO_API_UC_TAG = "liveInfoUC"

/**
 * Tag que identifica al [LiveUseCasesContract.LiveMoreUseCase] para la api más info
 */
const val LIVE_MORE_API_UC_TAG = "liveMoreUC"

/**
 * Tag que identifica al [LiveUseCasesContract.LiveMoreUseCase] para la api con las quinielas
 */
const val QUINIELA_UC_TAG = "quinielaUC"

/**
 * Tag que identifica al [LiveUseCasesContract.LiveMoreUseCase] para la api de los partidos del día
 */
const val MATCHES_UC_TAG = "matchesUC"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá información de un partido
 */
const val CALENDAR_API_UC_TAG = "calendarUC"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá los datos del la clasificación para la tabla de posiciones
 */
const val COMPETITIONS_API_UC_TAG = "competitionsUC"

/**
 * The string value is the Koin qualifier, so changing it breaks every lookup that hard-codes the
 * old string instead of using this constant.
 */
const val NEWS_API_UC_TAG = "newsApiUc"

const val DETAIL_NEWS_API_UC_TAG = "detailNewsApiUc"

const val DETAIL_NEWS_MEDIA_API_UC_TAG = "detailNewsMediaApiUc"

const val DETAIL_FOOTER_NEWS_API_UC_TAG = "detailFooterNewsApiUc"

/**
 * Program details and podcast both resolve to UseCase<ProgramDetailsBo, String>, so only these two
 * distinct tags keep Koin from mixing them up.
 */
const val PROGRAM_DETAILS_API_UC_TAG = "programDetailsApiUc"

/**
 * This must differ from PROGRAM_DETAILS_API_UC_TAG, because both use cases share the same generic
 * type and only the qualifier separates them.
 */
const val PODCAST_API_UC_TAG = "podcastApiUC"

const val PROGRAMING_API_UC_TAG = "programingApiUc"

const val COMPLETE_HOURS_API_UC_TAG = "completeHoursApiUC"

const val MORE_PROGRAMS_API_UC_TAG = "moreProgramsApiUC"

const val NEWS_COMPONENTS_API_UC_TAG = "newsComponentsApiUc"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá los datos de la búsqueda alternativa
 */
const val SEARCH_API_UC_TAG = "searchUC"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá los ítems del reproductor dinámico
 */
const val STREAMING_DYNAMIC_UC_TAG = "streamingDynamicUC"

/**
 * Tag que identifica al [UseCase] para la api que obtendrá los ítems del reproductor con la programación del día
 */
const val STREAMING_TODAY_UC_TAG = "streamingTodayUC"

/**
 * A tag must be unique among definitions of the same type. With override enabled, a repeated value
 * silently replaces the earlier binding instead of failing at startup.
 */
const val SEASONS_API_UC_TAG = "seasonsUC"

const val ROUNDS_API_UC_TAG = "roundsUC"

const val GOALS_API_UC_TAG = "goalsUC"

const val CURRENT_ROUND_API_UC_TAG = "currentRoundUC"

const val STATIONS_API_UC_TAG = "stationsUC"

const val AUTHOR_DETAIL_API_UC_TAG = "authorDetailsUC"

/**
 * This tag names a manager rather than a use case, but it shares the same namespace, so its value
 * must not collide with the use case tags.
 */
const val CURRENT_LIVE_TAG = "currentLiveManager"

const val DIOCESES_UC_TAG = "diocesesUC"

const val DIOCESE_DETAILS_UC_TAG = "dioceseDetailsUC"

const val SEARCH_ARTISTS_API_UC_TAG = "searchArtistsUC"

const val SEARCH_NEXT_API_UC_TAG = "searchNextUC"

const val ALERTS_UC_TAG = "alertsUC"

const val MY_TEAM_ALERTS_UC_TAG = "myTeamAlertsUC"

const val CHANGE_TEAM_ALERTS_UC_TAG = "changeTeamAlertsUC"

const val SELECTED_TEAM_ALERTS_UC_TAG = "selectedTeamAlertsUC"

const val POST_ALARM_UC_TAG = "postAlarmUC"

const val GET_ALARM_UC_TAG = "getAlarmUC"

const val BISHOP_DETAIL_UC_TAG = "bishopDetailUC"

const val RANKING_UC_TAG = "rankingUC"

const val BESOCCER_TOKEN_UC_TAG = "besoccerTokenUC"

/**
 * Se aglutinan todos los módulos de la capa de dominio
 */
val domainLayerModules = module(override = true) {
    // With override = true, a later definition with the same type and qualifier replaces an
    // earlier one instead of raising a duplicate-definition error. A clash in this module or
    // another loaded one therefore goes unnoticed.
    factory(definition = MainDomainLayerBridgeDefinition)
    // This is the only single in the module, so every consumer shares one PlayerRepository. The
    // rest are factories and are rebuilt on each request.
    single(definition = PlayerRepositoryDefinition)
    factory(definition = DetailNewsLayerBridgeDefinition)
    factory(definition = DetailNewsMediaLayerBridgeDefinition)
    // Generic type arguments are erased at runtime, so use cases are told apart by their named
    // qualifier. Resolving one requires the same tag and the same declared type.
    factory(named(DETAIL_NEWS_API_UC_TAG), definition = GetDetailNewsApiUCDefinition)
    factory(named(DETAIL_NEWS_MEDIA_API_UC_TAG), definition = GetDetailNewsMediaApiUCDefinition)
    factory(named(DETAIL_FOOTER_NEWS_API_UC_TAG), definition = GetDetailFooterNewsApiUCDefinition)
    factory(named(PROGRAMING_API_UC_TAG), definition = GetProgramingApiUCDefinition)
    factory(named(MEDIA_INFO_API_UC_TAG), definition = GetPlayerMediaInfoApiUCDefinition)
    factory(definition = ProgramDetailsDomainLayerBridgeDefinition)
    // This entry and the podcast entry below are both UseCase<ProgramDetailsBo, String>. Dropping
    // either qualifier would let one binding override the other.
    factory(named(PROGRAM_DETAILS_API_UC_TAG), definition = GetProgramDetailsApiUCDefinition)
    factory(definition = PodcastDomainLayerBridgeDefinition)
    factory(named(PODCAST_API_UC_TAG), definition = GetPodcastApiUCDefinition)
    factory(definition = CompleteHoursDomainLayerBridgeDefinition)
    factory(named(COMPLETE_HOURS_API_UC_TAG), definition = GetCompleteHoursApiUCDefinition)
    // Repositories, the live selection, the preferences and the player: one shared instance each.
    single(definition = RockFmRepositoryDefinition)
    single(definition = BeSoccerRepositoryDefinition)
    single(definition = PlaylistRepositoryFactory)
    single(named(CURRENT_LIVE_TAG), definition = CurrentLiveManagerFactory)
    single(definition = CopePrefsDefinition)
    single(definition = SdosPlayerDefinition)
    // The remaining use cases, each under the tag its callers inject it by.
    factory(named(MENU_API_UC_TAG), definition = GetMenuApiDefinition)
    factory(named(NEWS_API_UC_TAG), definition = GetNewsApiUCDefinition)
    factory(named(NEWS_COMPONENTS_API_UC_TAG), definition = GetNewsComponentsApiUCDefinition)
    factory(named(MORE_PROGRAMS_API_UC_TAG), definition = GetMoreProgramsApiUseCaseDefinition)
    factory(named(ARTIST_DETAILS_API_UC_TAG), definition = GetArtistDetailsApiUseCaseDefinition)
    factory(named(AUTHOR_DETAIL_API_UC_TAG), definition = AuthorDetailsUseCaseFactory)
    factory(named(BISHOPS_UC_TAG), definition = GetBishopsUseCaseDefinition)
    factory(named(DIOCESES_UC_TAG), definition = GetDiocesesUseCaseDefinition)
    factory(named(BISHOP_DETAIL_UC_TAG), definition = GetBishopDetailsUseCaseDefinition)
    factory(named(DIOCESE_DETAILS_UC_TAG), definition = GetDioceseDetailsUseCaseDefinition)
    factory(named(GET_ALARM_UC_TAG), definition = GetAlarmUseCaseDefinition)
    factory(named(POST_ALARM_UC_TAG), definition = PostAlarmUseCaseDefinition)
    factory(named(STATIONS_API_UC_TAG), definition = StationUseCaseDefinition)
    factory(named(SEARCH_API_UC_TAG), definition = GetSearchResultsDefinition)
    factory(named(SEARCH_NEXT_API_UC_TAG), definition = GetNextSearchResultsDefinition)
    factory(named(SEARCH_ARTISTS_API_UC_TAG), definition = GetSearchArtistsDefinition)
    factory(named(SEARCH_DIOCESES_API_UC_TAG), definition = GetSearchDiocesesDefinition)
    factory(named(LIVE_INFO_API_UC_TAG), definition = GetLiveInfoDefinition)
    factory(named(LIVE_MORE_API_UC_TAG), definition = GetLiveMoreDefinition)
    factory(named(STREAMING_TODAY_UC_TAG), definition = GetStreamingTodayDefinition)
    factory(named(STREAMING_DYNAMIC_UC_TAG), definition = GetStreamingDynamicDefinition)
    factory(named(FEATURED_UC_TAG), definition = GetFeaturedsDefinition)
    factory(named(BULLETIN_API_UC_TAG), definition = GetBulletinDefinition)
    factory(named(CALENDAR_API_UC_TAG), definition = GetCalendarApiDefinition)
    factory(named(QUINIELA_UC_TAG), definition = GetQuinielaDefinition)
    factory(named(MATCHES_UC_TAG), definition = GetMatchesUCDefinition)
    factory(named(LEAGUES_UC_TAG), definition = GetLeaguesUCDefinition)
    factory(named(RANKING_UC_TAG), definition = GetRankingUCDefinition)
    factory(named(ALERTS_UC_TAG), definition = GetTeamAlertsUCDefinition)
    factory(named(SELECTED_TEAM_ALERTS_UC_TAG), definition = GetSelectedTeamAlertsUCDefinition)
    factory(named(CHANGE_TEAM_ALERTS_UC_TAG), definition = SetSelectedTeamAlertsUCDefinition)
    factory(named(MY_TEAM_ALERTS_UC_TAG), definition = MyTeamAlertsUCDefinition)
    factory(named(BESOCCER_TOKEN_UC_TAG), definition = SendBesoccerTokenUCDefinition)
    factory(named(COMPETITIONS_API_UC_TAG), definition = GetCompetitionsUCDefinition)
    factory(named(SEASONS_API_UC_TAG), definition = SeasonsUseCaseFactory)
    factory(named(ROUNDS_API_UC_TAG), definition = RoundsUseCaseFactory)
    factory(named(CURRENT_ROUND_API_UC_TAG), definition = CurrentRoundUseCaseFactory)
    factory(named(GOALS_API_UC_TAG), definition = GoalsUseCaseFactory)
    factory(named(CHRONICLES_API_UC_TAG), definition = ChroniclesUseCaseFactory)
    // Playlist use cases and the bridges that callers resolve by their type.
    factory(definition = GetPlaylistUseCaseFactory)
    factory(definition = InsertMediaOnPlaylistUseCaseFactory)
    factory(definition = DeleteMediaOnPlaylistUseCaseFactory)
    factory(definition = IsMediaOnPlaylistUseCaseFactory)
    factory(definition = PlaylistBridgeFactory)
    factory(definition = ShareMenuBridgeFactory)
    factory(definition = NewsComponentsLayerBridgeFactory)
    factory(definition = NewsDomainLayerBridgeDefinition)
    factory(definition = MenuDomainLayerBridgeDefinition)
    factory(definition = SearchDomainLayerBridgeDefinition)
    factory(definition = LiveDomainLayerBridgeDefinition)
    factory(definition = LiveMoreDomainLayerBridgeDefinition)
    factory(definition = PlayerHighlightsDomainLayerBridgeDefinition)
    factory(definition = MoreProgramsDomainLayerBridgeDefinition)
    factory(definition = ArtistDetailsDomainLayerBridgeDefinition)
    factory(definition = BishopsDomainLayerBridgeDefinition)
    factory(definition = DiocesesDomainLayerBridgeDefinition)
    factory(definition = BishopDetailsDomainLayerBridgeDefinition)
    factory(definition = DioceseDetailsDomainLayerBridgeDefinition)
    factory(definition = CalendarDomainLayerBridgeDefinition)
    factory(definition = QuinielaDomainLayerBridgeDefinition)
    factory(definition = MatchesDomainLayerBridgeDefinition)
    factory(definition = LeaguesDomainLayerBridgeDefinition)
    factory(definition = RankingDomainLayerBridgeDefinition)
    factory(definition = TeamAlertsDomainLayerBridgeDefinition)
    factory(definition = SelectedTeamAlertsDomainLayerBridgeDefinition)
    factory(definition = MyTeamAlertsDomainLayerBridgeDefinition)
    factory(definition = GoalsPlaylistDomainLayerBridgeDefinition)
}
