/*
 * Declares the data-access contract the domain layer calls for app content: stations, programming,
 * menus, news, search, alarms, dioceses and football results. Every method returns an Either whose
 * first type argument is FailureBo, so a caller gets either a failure value or the typed business
 * object and must handle both branches. None of the functions is suspend, so each returns its
 * result directly and callers decide which thread runs them. Many detail lookups take a url string
 * from the caller rather than an id.
 */
package es.melrevex.group.domainlayer.repository

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.AlarmBo
import es.melrevex.group.domainlayer.domain.ArtistDetailsBo
import es.melrevex.group.domainlayer.domain.AuthorDetailBo
import es.melrevex.group.domainlayer.domain.BishopDetailBo
import es.melrevex.group.domainlayer.domain.BishopsBo
import es.melrevex.group.domainlayer.domain.BoletinBo
import es.melrevex.group.domainlayer.domain.CalendarBo
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.domain.CompleteHoursBo
import es.melrevex.group.domainlayer.domain.DetailNewsBo
import es.melrevex.group.domainlayer.domain.DetailNewsFooterBO
import es.melrevex.group.domainlayer.domain.DioceseDetailsBo
import es.melrevex.group.domainlayer.domain.DiocesesBo
import es.melrevex.group.domainlayer.domain.FeaturedBo
import es.melrevex.group.domainlayer.domain.GoalBo
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.domain.MediaInfoBo
import es.melrevex.group.domainlayer.domain.MenuBo
import es.melrevex.group.domainlayer.domain.MoreProgramsBo
import es.melrevex.group.domainlayer.domain.NewsAssetBo
import es.melrevex.group.domainlayer.domain.NewsBo
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.domain.ProgramingBo
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.domain.SearchResultBo
import es.melrevex.group.domainlayer.domain.SeasonBo
import es.melrevex.group.domainlayer.domain.StationBo
import es.melrevex.group.domainlayer.domain.StreamingItemBo
import es.melrevex.group.domainlayer.domain.StreamingTodayBo
import es.melrevex.group.domainlayer.feature.search.SearchOrder

interface RockFmRepository {

    fun getStations(): Either<FailureBo, StationBo>

    fun getPrograming(): Either<FailureBo, ProgramingBo>

    fun getMenu(): Either<FailureBo, MenuBo>

    fun getArtistDetails(url: String): Either<FailureBo, ArtistDetailsBo>

    fun getStreamingToday(): Either<FailureBo, List<StreamingItemBo>>

    fun getStreamingDynamic(): Either<FailureBo, StreamingTodayBo>

    /**
     * getLiveMore and getLiveInfo take the same kind of parameter and return the same LiveBo type,
     * so callers can treat their results alike.
     */
    fun getLiveMore(url: String): Either<FailureBo, LiveBo>

    fun getLiveInfo(url: String): Either<FailureBo, LiveBo>

    fun getAlarm(): Either<FailureBo, AlarmBo>

    fun getCalendar(): Either<FailureBo, CalendarBo>

    /**
     * Takes and returns an AlarmBo, the same type getAlarm reads, so the returned value can
     * replace a locally held alarm after the post.
     */
    fun postAlarm(alarmBo: AlarmBo): Either<FailureBo, AlarmBo>

    fun getNewsComponents(url: String): Either<FailureBo, List<ItemBo>>

    fun getNews(url: String): Either<FailureBo, NewsBo>

    fun getMorePrograms(url: String): Either<FailureBo, MoreProgramsBo>

    fun getProgramDetails(url: String): Either<FailureBo, ProgramDetailsBo>

    /**
     * Returns the same ProgramDetailsBo type as getProgramDetails, so podcast and program results
     * can be handled by the same code.
     */
    fun getPodcast(url: String): Either<FailureBo, ProgramDetailsBo>

    fun getCompleteHours(url: String): Either<FailureBo, CompleteHoursBo>

    fun getMediaInfo(): Either<FailureBo, MediaInfoBo>

    fun getDioceses(): Either<FailureBo, DiocesesBo>

    fun getDioceseDetails(url: String): Either<FailureBo, DioceseDetailsBo>

    fun getBishopDetails(url: String): Either<FailureBo, BishopDetailBo>

    fun getBishops(): Either<FailureBo, BishopsBo>

    fun getSearchResults(order: SearchOrder, query: String): Either<FailureBo, SearchResultBo>

    fun getSearchArtists(query: String): Either<FailureBo, SearchResultBo>

    fun getSearchDioceses(query: String): Either<FailureBo, SearchResultBo>

    /**
     * Takes only the next string, not the order or query, so everything needed to fetch the
     * following page must already be carried in that string.
     */
    fun getNextSearchResults(next: String): Either<FailureBo, SearchResultBo>

    fun getBulletin(): Either<FailureBo, BoletinBo>

    fun getFeatured(): Either<FailureBo, List<FeaturedBo>>

    fun getDetailFooterNews(url: String): Either<FailureBo, List<DetailNewsFooterBO>>

    fun getDetailNews(url: String): Either<FailureBo, DetailNewsBo>

    /**
     * Media are addressed by a type string plus an id string rather than a url, with no typed set
     * of allowed media types.
     */
    fun getDetailNewsMedia(mediaType: String, mediaId: String): Either<FailureBo, NewsAssetBo>

    fun getCompetitions(): Either<FailureBo, List<CompetitionBo>>

    /**
     * Competition, season and round are plain strings here and in the methods below, so nothing in
     * the types ensures a season belongs to the given competition or a round to that season.
     */
    fun getCurrentRound(competition: String, season: String): Either<FailureBo, RoundBo>

    fun getAuthorDetails(authorName: String): Either<FailureBo, AuthorDetailBo>

    fun getGoals(competition: String, season: String, round: String): Either<FailureBo, List<GoalBo>>

    fun getChronicles(competition: String, season: String, round: String): Either<FailureBo, List<ItemBo>>

    /**
     * Unlike its neighbours, takes only a season, so the season string alone must be enough to
     * pick out its rounds.
     */
    fun getRounds(season: String): Either<FailureBo, List<RoundBo>>

    fun getSeasons(competition: String): Either<FailureBo, List<SeasonBo>>

}
