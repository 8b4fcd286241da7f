/*
 * Describes the Retrofit GET endpoints for site content: featured items, news, search, programming
 * schedules, religion sections, streaming, stations, menu, sports rounds and track metadata.
 * Methods with a fixed path resolve against the client's base URL. Methods taking @Url follow a
 * link the caller already holds, and @Path methods fill in segments of a template. Each returns an
 * unexecuted Call whose body Retrofit converts into the named DTO or list of DTOs.
 */
package es.melrevex.group.datalayer.service

import es.melrevex.group.datalayer.domain.ArtistDetailsDto
import es.melrevex.group.datalayer.domain.AuthorDetailDto
import es.melrevex.group.datalayer.domain.BishopDetailDto
import es.melrevex.group.datalayer.domain.BishopsDto
import es.melrevex.group.datalayer.domain.BoletinDto
import es.melrevex.group.datalayer.domain.CompetitionDto
import es.melrevex.group.datalayer.domain.CompleteHoursDto
import es.melrevex.group.datalayer.domain.DetailNewsDto
import es.melrevex.group.datalayer.domain.DetailNewsFooterDTO
import es.melrevex.group.datalayer.domain.DioceseDetailsDto
import es.melrevex.group.datalayer.domain.DiocesesDto
import es.melrevex.group.datalayer.domain.FeaturedWrapperDto
import es.melrevex.group.datalayer.domain.GoalDto
import es.melrevex.group.datalayer.domain.ItemDto
import es.melrevex.group.datalayer.domain.LiveDto
import es.melrevex.group.datalayer.domain.MediaInfoDto
import es.melrevex.group.datalayer.domain.MenuDto
import es.melrevex.group.datalayer.domain.MoreProgramsDto
import es.melrevex.group.datalayer.domain.NewsAssetDto
import es.melrevex.group.datalayer.domain.NewsDto
import es.melrevex.group.datalayer.domain.PreviousMediaInfoDto
import es.melrevex.group.datalayer.domain.ProgramDetailsDto
import es.melrevex.group.datalayer.domain.ProgramingDto
import es.melrevex.group.datalayer.domain.RoundDto
import es.melrevex.group.datalayer.domain.SearchResultDto
import es.melrevex.group.datalayer.domain.SeasonDto
import es.melrevex.group.datalayer.domain.StationDto
import es.melrevex.group.datalayer.domain.StreamingDynamicDto
import es.melrevex.group.datalayer.domain.StreamingItemDto

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface RockFMService { // API implemented in Retrofit client

    /**
     * Cache-Call is not a standard HTTP header; it only travels with this request and has no
     * effect unless some part of the HTTP client reads it.
     */
    @GET("assets/featured")
    @Headers("Cache-Call: true")
    fun getFeatured(): Call<FeaturedWrapperDto>

    /**
     * The response body must be a JSON array, since the return type is a list rather than a
     * wrapper object.
     */
    @GET
    fun getNewsComponents(@Url component: String): Call<List<ItemDto>>

    @GET
    fun getSearchResults(@Url query: String): Call<SearchResultDto>

    /**
     * This method and getSearchArtists send identical query parameters to the same path, so only
     * the rt and size values the caller passes make their results differ.
     */
    @GET("search-result")
    fun getSearchDioceses(@Query("query") search: String, @Query("rt") rt: String, @Query("size") size: Int): Call<SearchResultDto>

    @GET("search-result")
    fun getSearchArtists(@Query("query") search: String, @Query("rt") rt: String, @Query("size") size: Int): Call<SearchResultDto>

    @GET
    fun getNextSearchResults(@Url next: String): Call<SearchResultDto>

    @GET("staticpage/calendar")
    fun getCalendar(): Call<List<String>>

    /**
     * Path values are URL-encoded, so an id such as a/b becomes a%2Fb and stays a single segment
     * instead of adding a level to the path.
     */
    @GET("{type}/{id}")
    fun getNewsAsset(@Path("type") type: String, @Path("id") id: String): Call<NewsAssetDto>

    @GET("programacion")
    fun getPrograming(): Call<ProgramingDto>

    @GET("religion/tu-iglesia/obispos")
    fun getBishops(): Call<BishopsDto>

    @GET("religion/tu-iglesia/diocesis")
    fun getDioceses(): Call<DiocesesDto>

    @GET
    fun getAuthorDetails(@Url url: String): Call<AuthorDetailDto>

    @GET
    fun getDioceseDetails(@Url url: String): Call<DioceseDetailsDto>

    @GET
    fun getBishopDetails(@Url url: String): Call<BishopDetailDto>

    @GET
    fun getMorePrograms(@Url morePrograms: String): Call<MoreProgramsDto>

    @GET
    fun getProgramDetails(@Url programUrl: String?): Call<ProgramDetailsDto>

    @GET("streamings/religion")
    fun getStreamingDynamic(): Call<StreamingDynamicDto>

    @GET("streamings/today")
    fun getStreamingToday(): Call<List<StreamingItemDto>>

    @GET
    fun getLiveMore(@Url more: String): Call<LiveDto>

    @GET
    fun getLiveStreamingInfo(@Url stream: String): Call<LiveDto>

    @GET
    fun getCompleteHours(@Url url: String): Call<CompleteHoursDto>

    @GET("emisoras")
    fun getStations(): Call<StationDto>

    @GET("header")
    fun getMenu(): Call<MenuDto>

    @GET
    fun getNews(@Url url: String): Call<NewsDto>

    @GET
    fun getNewsDetail(@Url url: String): Call<DetailNewsDto>

    @GET
    fun getNewsFooterDetail(@Url url: String): Call<List<DetailNewsFooterDTO>>

    @GET("competitions")
    fun getCompetitions(): Call<List<CompetitionDto>>

    @GET("seasons/competition/{competition}")
    fun getSeasons(@Path("competition") competition: String): Call<List<SeasonDto>>

    /**
     * The current round is addressed by competition and season together, while getRounds below
     * lists rounds from the season id alone.
     */
    @GET("seasons/competition/{competition}/season/{season}")
    fun getCurrentRound(@Path("competition") competition: String, @Path("season") season: String): Call<RoundDto>

    @GET("season/{season}")
    fun getRounds(@Path("season") season: String): Call<List<RoundDto>>

    /**
     * Only the competition, season and round vary; the news type segment is fixed in the template,
     * and round fills the sportEvent slot.
     */
    @GET("TY_EXPORT_02/news/competition/{competition}/season/{season}/sportEvent/{round}/newsType/TY_NEWS_002")
    fun getChronicles(@Path("competition") competition: String, @Path("season") season: String, @Path("round") round: String): Call<List<ItemDto>>

    @GET("TY_EXPORT_02/audios/competition/{competition}/season/{season}/sportEvent/{round}")
    fun getGoals(@Path("competition") competition: String, @Path("season") season: String, @Path("round") round: String): Call<List<GoalDto>>

    @GET("https://bo.cope.webtv.flumotion.com/api/active?format=json&podId=76")
    fun getPreviousMediaInfo(): Call<PreviousMediaInfoDto>

    /**
     * Both segments are encoded, so a title like Back/Forth becomes Back%2FForth rather than
     * splitting the path into an extra level.
     */
    @GET("track/{title}/performer/{author}")
    fun getMediaInfo(@Path("title") title: String, @Path("author") author: String): Call<MediaInfoDto>

    @GET("assets/boletin")
    fun getBulletin(): Call<BoletinDto>

    @GET
    fun getArtistDetails(@Url artistUrl: String): Call<ArtistDetailsDto>
}
