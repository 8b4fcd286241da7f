/*
 * Registers the data layer's dependency definitions on a Koin module the caller passes in. Remote
 * data sources are bound to BaseDataSource under string qualifiers, four playlist data sources are
 * bound by their own interface types, and shared objects such as the HTTP cache, Retrofit, Gson
 * and the app database are bound as singletons. Each lambda hands its Koin scope and the
 * resolution-time parameters to a separate definition function, so no construction logic lives
 * here. Nothing is built until Koin resolves a type: singletons are then created once per
 * container, and factories are created on every request.
 */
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
     * Each definition lambda has the Scope as receiver (this) and the ParametersHolder as it.
     * Passing both lets a definition function look up other definitions and read values a caller
     * supplies with parametersOf. Registration order does not matter, because lookups happen only
     * when an instance is requested.
     */
    override fun invoke(module: Module) {

        // Koin keys a binding by its erased class plus its qualifier, so every BaseDataSource
        // entry below shares one class key and is told apart only by its name. Reusing a name
        // would make two entries collide, and asking for BaseDataSource without a name fails to
        // resolve. For example, get<BaseDataSource<MenuDto>>(named("menu")) returns a fresh
        // instance from this factory.
        module.factory<BaseDataSource<MenuDto>>(named("menu")) { MenuDataSourceDefinition(this, it) }

        // Every entry uses factory rather than single, so each request builds a new data source
        // and no per-instance state is shared between callers.
        module.factory<BaseDataSource<ProgramingDto>>(named("programing")) {
            ProgramingDataSourceDefinition(
                this, it
            )
        }

        // "pre_media_info" and "media_info" are separate names with separate element types,
        // PreviousMediaInfoDto and MediaInfoDto, so a caller must pair the right name with the
        // right type argument.
        module.factory<BaseDataSource<PreviousMediaInfoDto>>(named("pre_media_info")) {
            PreMediaInfoDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<MediaInfoDto>>(named("media_info")) {
            MediaInfoDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<DetailNewsDto>>(named("detail_news")) {
            DetailNewsDataSourceDefinition(
                this,
                it
            )
        }

        module.factory<BaseDataSource<NewsAssetDto>>(named("detail_news_media")) {
            DetailNewsMediaDataSourceDefinition(
                this, it
            )
        }

        // This entry is star-projected, so its element type is not fixed here. A caller requesting
        // BaseDataSource<SomeDto> under this name still matches, because the type argument plays
        // no part in lookup, and the cast to that element type is unchecked at runtime.
        module.factory<BaseDataSource<*>>(named("detail_footer_news")) {
            DetailFooterNewsDataSourceDefinition(
                this,
                it
            )
        }

        // "program_details" shares the ProgramDetailsDto element type with the "PODCAST" entry
        // below, so only the qualifier decides which definition function runs.
        module.factory<BaseDataSource<ProgramDetailsDto>>(named("program_details")) {
            ProgramDetailsDataSourceDefinition(
                this,
                it
            )
        }

        module.factory<BaseDataSource<NewsDto>>(named("news")) {
            NewsDataSourceDefinition(
                this,
                it
            )
        }

        module.factory<BaseDataSource<*>>(named("news_components")) {
            NewsComponentsDataSourceDefinition(
                this,
                it
            )
        }

        // Qualifier strings are matched exactly, including case, so this definition is found only
        // with named("PODCAST").
        module.factory<BaseDataSource<ProgramDetailsDto>>(named("PODCAST")) {
            PodcastDataSourceDefinition(
                this,
                it
            )
        }

        module.factory<BaseDataSource<CompleteHoursDto>>(named("complete_hours")) {
            CompleteHoursDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<MoreProgramsDto>>(named("more_programs")) {
            MoreProgramsDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<ArtistDetailsDto>>(named("artist_details")) {
            ArtistDetailsDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<StationDto>>(named("stations")) { StationsDataSourceDefinition(this, it) }
        // The three search names and "search_dioceses" below all yield SearchResultDto. Changing
        // the qualifier changes which definition function builds the source, while callers keep
        // the same result type.
        module.factory<BaseDataSource<SearchResultDto>>(named("search")) {
            SearchDataSourceDefinition(
                this, it
            )
        }
        module.factory<BaseDataSource<SearchResultDto>>(named("search_next")) {
            SearchNextDataSourceDefinition(
                this, it
            )
        }
        module.factory<BaseDataSource<SearchResultDto>>(named("search_artists")) {
            SearchArtistsDataSourceDefinition(
                this, it
            )
        }

        // "live_info" and "live_more_info" both yield LiveDto and differ only in the definition
        // function behind them.
        module.factory<BaseDataSource<LiveDto>>(named("live_info")) {
            LiveDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<LiveDto>>(named("live_more_info")) {
            LiveMoreDataSourceDefinition(
                this, it
            )
        }

        // This name leaves the element type to whoever resolves it. The same holds for
        // "detail_footer_news", "news_components", "calendar", "competitions", "seasons",
        // "rounds", "goals" and "chronicles".
        module.factory<BaseDataSource<*>>(named("streaming_today")) {
            StreamingTodayDataSourceDefinition(
                this,
                it
            )
        }

        module.factory<BaseDataSource<StreamingDynamicDto>>(named("streaming_dynamic")) {
            StreamingDynamicDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<FeaturedWrapperDto>>(named("featured")) {
            FeaturedDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<BoletinDto>>(named("bulletin")) {
            BulletinDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<*>>(named("calendar")) {
            CalendarDataSourceFactory(
                this,
                it
            )
        }

        module.factory<BaseDataSource<QuinielaDto>>(named("quiniela")) {
            QuinielaDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<MatchesDto>>(named("matches")) {
            MatchesDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<LeaguesDto>>(named("leagues")) {
            LeaguesDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<RankingDto>>(named("ranking")) {
            RankingDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<TeamListDto>>(named("teams")) { AlertsTeamsDataSourceFactory(this, it) }
        module.factory<BaseDataSource<*>>(named("competitions")) {
            CompetitionsDataSourceFactory(
                this,
                it
            )
        }

        module.factory<BaseDataSource<*>>(named("seasons")) {
            SeasonsDataSourceFactory(
                this,
                it
            )
        }

        module.factory<BaseDataSource<*>>(named("rounds")) {
            RoundsDataSourceFactory(
                this,
                it
            )
        }

        // "current_round" is typed as RoundDto, while "rounds" above is star-projected, so the two
        // names are not interchangeable even where their data looks related.
        module.factory<BaseDataSource<RoundDto>>(named("current_round")) {
            CurrentRoundDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<*>>(named("goals")) {
            GoalsDataSourceFactory(
                this,
                it
            )

        }

        module.factory<BaseDataSource<*>>(named("chronicles")) {
            ChroniclesDataSourceFactory(
                this,
                it
            )
        }

        module.factory<BaseDataSource<SelectedTeamAlertsDto>>(named("selected_team_alerts")) {
            SelectedTeamDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<ChangeTeamAlertsResponseDto>>(named("change_team_alerts")) {
            ChangeTeamAlertsDataSourceFactory(
                this, it
            )
        }

        module.factory<BaseDataSource<MyTeamAlertsDto>>(named("my_team_alerts")) {
            MyTeamAlertsDataSourceFactory(
                this, it
            )
        }

        // Because the token source is a factory, this registration keeps no token between
        // requests; any reuse has to come from the definition function or its caller.
        module.factory<BaseDataSource<BesoccerTokenDto>>(named("besoccer_token")) {
            BesoccerTokenDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<AuthorDetailDto>>(named("author_details")) {
            AuthorDetailDataSourceDefinition(
                this, it
            )
        }

        // These names must be requested exactly as written. For example, "diocese" is typed as
        // DiocesesDto and "diocese_details" as DioceseDetailsDto.
        module.factory<BaseDataSource<BishopsDto>>(named("bishops")) {
            BishopsDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<DiocesesDto>>(named("diocese")) {
            DiocesesDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<BishopDetailDto>>(named("bishop_details")) {
            BishopDetailsDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<DioceseDetailsDto>>(named("diocese_details")) {
            DioceseDetailsDataSourceDefinition(
                this, it
            )
        }

        module.factory<BaseDataSource<SearchResultDto>>(named("search_dioceses")) {
            SearchDiocesesDataSourceDefinition(
                this, it
            )
        }

        // The playlist data sources have no qualifier because each interface type is bound only
        // once, so get<IsMediaOnPlaylistDataSource>() resolves directly. A second binding of the
        // same type would clash unless both were given names.
        module.factory<IsMediaOnPlaylistDataSource> {
            IsMediaOnPlaylistDataSourceDefinition(
                this, it
            )
        }
        module.factory<InsertMediaOnPlaylistDataSource> {
            InsertMediaOnPlaylistDataSourceDefinition(
                this, it
            )
        }
        module.factory<DeleteMediaOnPlaylistDataSource> {
            DeleteMediaOnPlaylistDataSourceDefinition(
                this, it
            )
        }
        module.factory<PlaylistDataSource> {
            PlaylistDataSourceDefinition(
                this, it
            )
        }

        // A single is built on its first request and then returned to every later resolution in
        // the same Koin container. As a result, the two service clients, Gson, the database, the
        // DAO, the cache and Retrofit are each one shared object for all consumers.
        module.single<RockFMService> { RockFMServiceDefinition(this, it) }
        module.single<BeSoccerService> { BeSoccerServiceDefinition(this, it) }
        module.single<Gson> { GsonDefinition(this, it) }
        // Keeping the database and its PlaylistDao as singles means every playlist consumer works
        // through the same database object and DAO rather than each opening its own.
        module.single<AppDatabase> { AppDatabaseDefinition(this, it) }
        module.single<PlaylistDao> { PlaylistDaoDefinition(this, it) }
        // The OkHttp Cache is registered once, so the files it manages are owned by a single Cache
        // object for the container's whole lifetime.
        module.single<Cache> { CacheDefinition(this, it) }
        module.single<Retrofit> { RetrofitDefinition(this, it) }
    }
}
