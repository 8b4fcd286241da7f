package es.melrevex.group.datalayer.di

import com.google.gson.Gson

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.database.AppDatabase
import es.melrevex.group.datalayer.database.PlaylistDao
import es.melrevex.group.datalayer.datasource.DeleteMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.InsertMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.IsMediaOnPlaylistDataSource
import es.melrevex.group.datalayer.datasource.PlaylistDataSource
import es.melrevex.group.datalayer.domain.ArtistDetailsDto
import es.melrevex.group.datalayer.domain.AuthorDetailDto
import es.melrevex.group.datalayer.domain.BesoccerTokenDto
import es.melrevex.group.datalayer.domain.BishopDetailDto
import es.melrevex.group.datalayer.domain.BishopsDto
import es.melrevex.group.datalayer.domain.BoletinDto
import es.melrevex.group.datalayer.domain.ChangeTeamAlertsResponseDto
import es.melrevex.group.datalayer.domain.CompleteHoursDto
import es.melrevex.group.datalayer.domain.DetailNewsDto
import es.melrevex.group.datalayer.domain.DioceseDetailsDto
import es.melrevex.group.datalayer.domain.DiocesesDto
import es.melrevex.group.datalayer.domain.FeaturedWrapperDto
import es.melrevex.group.datalayer.domain.LeaguesDto
import es.melrevex.group.datalayer.domain.LiveDto
import es.melrevex.group.datalayer.domain.MatchesDto
import es.melrevex.group.datalayer.domain.MediaInfoDto
import es.melrevex.group.datalayer.domain.MenuDto
import es.melrevex.group.datalayer.domain.MoreProgramsDto
import es.melrevex.group.datalayer.domain.MyTeamAlertsDto
import es.melrevex.group.datalayer.domain.NewsAssetDto
import es.melrevex.group.datalayer.domain.NewsDto
import es.melrevex.group.datalayer.domain.PreviousMediaInfoDto
import es.melrevex.group.datalayer.domain.ProgramDetailsDto
import es.melrevex.group.datalayer.domain.ProgramingDto
import es.melrevex.group.datalayer.domain.QuinielaDto
import es.melrevex.group.datalayer.domain.RankingDto
import es.melrevex.group.datalayer.domain.RoundDto
import es.melrevex.group.datalayer.domain.SearchResultDto
import es.melrevex.group.datalayer.domain.SelectedTeamAlertsDto
import es.melrevex.group.datalayer.domain.StationDto
import es.melrevex.group.datalayer.domain.StreamingDynamicDto
import es.melrevex.group.datalayer.domain.TeamListDto
import es.melrevex.group.datalayer.service.BeSoccerService
import es.melrevex.group.datalayer.service.RockFMService

import okhttp3.Cache

import org.koin.core.module.Module
import org.koin.core.qualifier.named

import retrofit2.Retrofit

// Data layer declarations: named data sources, playlist data sources and shared singletons.
internal object DataLayerModuleDeclarations : (Module) -> Unit {

    /**
     * Registers everything on the given module. Lambdas only run when a type is first resolved, so
     * declaration order here never matters, and a missing dependency shows up at resolve time
     * rather than here.
     */
    override fun invoke(module: Module) {

        // Koin keys definitions by erased class plus qualifier, so every BaseDataSource entry
        // differs only by its string name. Injection sites must use exactly the same name. A
        // second entry with the same name would collide with the first.
        module.factory<BaseDataSource<MenuDto>>(named("menu")) { menuSource(get()) }

        module.factory<BaseDataSource<ProgramingDto>>(named("programing")) {
            programingSource(
                get()
            )
        }

        module.factory<BaseDataSource<PreviousMediaInfoDto>>(named("pre_media_info")) {
            preMediaInfoSource(
                get()
            )
        }

        module.factory<BaseDataSource<MediaInfoDto>>(named("media_info")) {
            mediaInfoSource(
                get()
            )
        }

        module.factory<BaseDataSource<DetailNewsDto>>(named("detail_news")) {
            detailNewsSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<NewsAssetDto>>(named("detail_news_media")) {
            detailNewsMediaSource(
                get()
            )
        }

        // The star projection gives this entry no element type. Callers get back a
        // BaseDataSource<*> and must cast to use a typed result. The three get() calls are
        // resolved by their parameter types in detailFooterNewsSource.
        module.factory<BaseDataSource<*>>(named("detail_footer_news")) {
            detailFooterNewsSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<ProgramDetailsDto>>(named("program_details")) {
            programDetailsSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<NewsDto>>(named("news")) {
            newsSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<*>>(named("news_components")) {
            newsComponentsSource(
                get(),
                get(),
                get()
            )
        }

        // Qualifier strings are case-sensitive. "PODCAST" is a separate key from any lower-case
        // name, even though it yields the same ProgramDetailsDto type as "program_details".
        module.factory<BaseDataSource<ProgramDetailsDto>>(named("PODCAST")) {
            podcastSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<CompleteHoursDto>>(named("complete_hours")) {
            completeHoursSource(
                get()
            )
        }

        module.factory<BaseDataSource<MoreProgramsDto>>(named("more_programs")) {
            moreProgramsSource(
                get()
            )
        }

        module.factory<BaseDataSource<ArtistDetailsDto>>(named("artist_details")) {
            artistDetailsSource(
                get()
            )
        }

        module.factory<BaseDataSource<StationDto>>(named("stations")) { stationsSource(get()) }
        // "search", "search_next" and "search_artists" share SearchResultDto. Only the qualifier
        // picks among them, so swapping names at an injection site still compiles but returns the
        // wrong source.
        module.factory<BaseDataSource<SearchResultDto>>(named("search")) {
            searchSource(
                get()
            )
        }
        module.factory<BaseDataSource<SearchResultDto>>(named("search_next")) {
            searchNextSource(
                get()
            )
        }
        module.factory<BaseDataSource<SearchResultDto>>(named("search_artists")) {
            searchArtistsSource(
                get()
            )
        }

        module.factory<BaseDataSource<LiveDto>>(named("live_info")) {
            liveInfoSource(
                get()
            )
        }

        module.factory<BaseDataSource<LiveDto>>(named("live_more_info")) {
            liveMoreInfoSource(
                get()
            )
        }

        module.factory<BaseDataSource<*>>(named("streaming_today")) {
            streamingTodaySource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<StreamingDynamicDto>>(named("streaming_dynamic")) {
            streamingDynamicSource(
                get()
            )
        }

        module.factory<BaseDataSource<FeaturedWrapperDto>>(named("featured")) {
            featuredSource(
                get()
            )
        }

        module.factory<BaseDataSource<BoletinDto>>(named("bulletin")) {
            bulletinSource(
                get()
            )
        }

        module.factory<BaseDataSource<*>>(named("calendar")) {
            calendarSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<QuinielaDto>>(named("quiniela")) {
            quinielaSource(
                get()
            )
        }

        module.factory<BaseDataSource<MatchesDto>>(named("matches")) {
            matchesSource(
                get()
            )
        }

        module.factory<BaseDataSource<LeaguesDto>>(named("leagues")) {
            leaguesSource(
                get()
            )
        }

        module.factory<BaseDataSource<RankingDto>>(named("ranking")) {
            rankingSource(
                get()
            )
        }

        module.factory<BaseDataSource<TeamListDto>>(named("teams")) { teamsSource(get()) }
        module.factory<BaseDataSource<*>>(named("competitions")) {
            competitionsSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<*>>(named("seasons")) {
            seasonsSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<*>>(named("rounds")) {
            roundsSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<RoundDto>>(named("current_round")) {
            currentRoundSource(
                get()
            )
        }

        module.factory<BaseDataSource<*>>(named("goals")) {
            goalsSource(
                get(),
                get(),
                get()
            )

        }

        module.factory<BaseDataSource<*>>(named("chronicles")) {
            chroniclesSource(
                get(),
                get(),
                get()
            )
        }

        module.factory<BaseDataSource<SelectedTeamAlertsDto>>(named("selected_team_alerts")) {
            selectedTeamAlertsSource(
                get()
            )
        }

        module.factory<BaseDataSource<ChangeTeamAlertsResponseDto>>(named("change_team_alerts")) {
            changeTeamAlertsSource(
                get()
            )
        }

        module.factory<BaseDataSource<MyTeamAlertsDto>>(named("my_team_alerts")) {
            myTeamAlertsSource(
                get()
            )
        }

        module.factory<BaseDataSource<BesoccerTokenDto>>(named("besoccer_token")) {
            besoccerTokenSource(
                get()
            )
        }

        module.factory<BaseDataSource<AuthorDetailDto>>(named("author_details")) {
            authorDetailsSource(
                get()
            )
        }

        module.factory<BaseDataSource<BishopsDto>>(named("bishops")) {
            bishopsSource(
                get()
            )
        }

        module.factory<BaseDataSource<DiocesesDto>>(named("diocese")) {
            dioceseSource(
                get()
            )
        }

        module.factory<BaseDataSource<BishopDetailDto>>(named("bishop_details")) {
            bishopDetailsSource(
                get()
            )
        }

        module.factory<BaseDataSource<DioceseDetailsDto>>(named("diocese_details")) {
            dioceseDetailsSource(
                get()
            )
        }

        module.factory<BaseDataSource<SearchResultDto>>(named("search_dioceses")) {
            searchDiocesesSource(
                get()
            )
        }

        // The playlist data sources have no qualifier, so each interface may have only this one
        // unnamed definition. A second unnamed binding of the same type would clash with it.
        module.factory<IsMediaOnPlaylistDataSource> {
            isMediaOnPlaylistSource(
                get()
            )
        }
        module.factory<InsertMediaOnPlaylistDataSource> {
            insertMediaOnPlaylistSource(
                get()
            )
        }
        module.factory<DeleteMediaOnPlaylistDataSource> {
            deleteMediaOnPlaylistSource(
                get()
            )
        }
        module.factory<PlaylistDataSource> {
            playlistSource(
                get()
            )
        }

        // From here on, entries are single. Each one is built once on first request and then
        // shared by every factory above that asks for its type.
        module.single<RockFMService> { rockFMServiceSource(get()) }
        module.single<BeSoccerService> { beSoccerServiceSource(get()) }
        module.single<Gson> { gsonSource(get()) }
        module.single<AppDatabase> { appDatabaseSource(get()) }
        module.single<PlaylistDao> { playlistDaoSource(get()) }
        // An OkHttp Cache owns its directory. Keeping it single avoids several Cache instances
        // working on the same files.
        module.single<Cache> { cacheSource(get()) }
        // Retrofit is shared, and its three arguments are resolved by type. One of them may be the
        // Cache or Gson singleton above, so those are created first if Retrofit is requested
        // before them.
        module.single<Retrofit> { retrofitSource(get(), get(), get()) }
    }
}
