/*
 * Wraps the app's remote lookups and its stored alarm setting in Either results. Most public
 * methods call request on one injected BaseDataSource, sometimes with a small map of string
 * parameters. They then read that same data source's isSuccessful and failure. A successful
 * non-null DTO is mapped to its domain object as a Right. A null result or an unsuccessful one
 * becomes a Left built from failure through getErrorTypeBo. getMediaInfo chains two data sources,
 * feeding the title and author parsed from the first into the second. The alarm methods use
 * SharedPreferences instead of a data source.
 */
package es.melrevex.group.domainlayer.repository

import android.content.SharedPreferences
import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.base.FailureDto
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
import es.melrevex.group.domainlayer.domain.MediaInfoMusicBo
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
import es.melrevex.group.domainlayer.domain.arrayToBoCalendar
import es.melrevex.group.domainlayer.domain.dtoToBoArtistDetails
import es.melrevex.group.domainlayer.domain.dtoToBoAuthorDetails
import es.melrevex.group.domainlayer.domain.dtoToBoBishopDetails
import es.melrevex.group.domainlayer.domain.dtoToBoBishops
import es.melrevex.group.domainlayer.domain.dtoToBoBulletin
import es.melrevex.group.domainlayer.domain.dtoToBoCompetitionList
import es.melrevex.group.domainlayer.domain.dtoToBoCompleteHours
import es.melrevex.group.domainlayer.domain.dtoToBoCurrentRound
import es.melrevex.group.domainlayer.domain.dtoToBoDetailFooterNewsList
import es.melrevex.group.domainlayer.domain.dtoToBoDetailNews
import es.melrevex.group.domainlayer.domain.dtoToBoDioceseDetails
import es.melrevex.group.domainlayer.domain.dtoToBoDioceses
import es.melrevex.group.domainlayer.domain.dtoToBoFeaturedDto
import es.melrevex.group.domainlayer.domain.dtoToBoGoalList
import es.melrevex.group.domainlayer.domain.dtoToBoHome
import es.melrevex.group.domainlayer.domain.dtoToBoItemList
import es.melrevex.group.domainlayer.domain.dtoToBoLiveInfo
import es.melrevex.group.domainlayer.domain.dtoToBoMediaInfo
import es.melrevex.group.domainlayer.domain.dtoToBoMediaInfoMusic
import es.melrevex.group.domainlayer.domain.dtoToBoMenu
import es.melrevex.group.domainlayer.domain.dtoToBoMorePrograms
import es.melrevex.group.domainlayer.domain.dtoToBoNewsAsset
import es.melrevex.group.domainlayer.domain.dtoToBoPrograming
import es.melrevex.group.domainlayer.domain.dtoToBoProgramDetails
import es.melrevex.group.domainlayer.domain.dtoToBoRoundList
import es.melrevex.group.domainlayer.domain.dtoToBoSearchResult
import es.melrevex.group.domainlayer.domain.dtoToBoSeasonList
import es.melrevex.group.domainlayer.domain.dtoToBoStation
import es.melrevex.group.domainlayer.domain.dtoToBoStreamingDynamic
import es.melrevex.group.domainlayer.domain.dtoToBoStreamingItems
import es.melrevex.group.domainlayer.feature.search.SearchOrder
import es.melrevex.group.domainlayer.utils.textUrlEncode
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import java.net.URLEncoder
import java.util.Date

/**
 * A Kotlin object, so every caller shares one instance and the same data source instances.
 * KoinComponent lets the properties below be resolved from the Koin container with by inject.
 */
object RockFmRepositoryImpl :
    RockFmRepository,
    KoinComponent {

    //region Datasources
    private val menuDS: BaseDataSource<MenuDto> by inject(named("menu"))
    /**
     * Each data source is resolved lazily from the Koin definition whose qualifier string matches
     * exactly, on first access rather than when the object is created. If no definition matches,
     * that first access throws. The type argument is the DTO type that request returns, here a
     * plain list of strings for the calendar.
     */
    private val calendarDS: BaseDataSource<List<String>> by inject(named("calendar"))
    private val programDetailsDS: BaseDataSource<ProgramDetailsDto> by inject(named("program_details"))
    /**
     * Same DTO type and mapper as programDetailsDS, but a separate qualifier, so podcast and
     * program detail requests go to different data sources.
     */
    private val podcastDS: BaseDataSource<ProgramDetailsDto> by inject(named("PODCAST"))
    private val completeHoursDS: BaseDataSource<CompleteHoursDto> by inject(named("complete_hours"))
    private val moreProgramsDS: BaseDataSource<MoreProgramsDto> by inject(named("more_programs"))
    /**
     * First step of getMediaInfo. Its result's value field is parsed as JSON text holding title
     * and author.
     */
    private val preMediaInfoDS: BaseDataSource<PreviousMediaInfoDto> by inject(named("pre_media_info"))
    /**
     * Second step of getMediaInfo, queried with the encoded title and author taken from
     * preMediaInfoDS.
     */
    private val mediaInfoDS: BaseDataSource<MediaInfoDto> by inject(named("media_info"))
    private val programingDS: BaseDataSource<ProgramingDto> by inject(named("programing"))
    /**
     * Used only by getAlarm and postAlarm. It is resolved by type alone, without a qualifier.
     */
    private val sharedPreferences: SharedPreferences by inject()
    private val newsDS: BaseDataSource<NewsDto> by inject(named("news"))
    private val newsComponentsDS: BaseDataSource<List<ItemDto>> by inject(named("news_components"))
    private val detailNewsDS: BaseDataSource<DetailNewsDto> by inject(named("detail_news"))
    private val detailNewsMediaDS: BaseDataSource<NewsAssetDto> by inject(named("detail_news_media"))
    private val detailFooterNewsDS: BaseDataSource<List<DetailNewsFooterDTO>> by inject(named("detail_footer_news"))
    private val stationsDS: BaseDataSource<StationDto> by inject(named("stations"))
    /**
     * These four search data sources share SearchResultDto and the dtoToBoSearchResult mapper.
     * They differ in qualifier and in the parameter key each method sends.
     */
    private val searchArtistsDS: BaseDataSource<SearchResultDto> by inject(named("search_artists"))
    private val searchDiocesesDs: BaseDataSource<SearchResultDto> by inject(named("search_dioceses"))
    private val searchResultsDS: BaseDataSource<SearchResultDto> by inject(named("search"))
    private val nextSearchResultsDS: BaseDataSource<SearchResultDto> by inject(named("search_next"))
    private val artistDetailsDS: BaseDataSource<ArtistDetailsDto> by inject(named("artist_details"))
    /**
     * The live and live-more data sources share LiveDto and the dtoToBoLiveInfo mapper and differ
     * only by qualifier.
     */
    private val liveDS: BaseDataSource<LiveDto> by inject(named("live_info"))
    private val liveMoreDS: BaseDataSource<LiveDto> by inject(named("live_more_info"))
    private val streamingTodayDS: BaseDataSource<List<StreamingItemDto>> by inject(named("streaming_today"))
    private val streamingDynamicDS: BaseDataSource<StreamingDynamicDto> by inject(named("streaming_dynamic"))
    /**
     * The wrapper's featured list is unpacked item by item in getFeatured.
     */
    private val featuredDS: BaseDataSource<FeaturedWrapperDto> by inject(named("featured"))
    private val bulletinDS: BaseDataSource<BoletinDto> by inject(named("bulletin"))
    private val competitionsDS: BaseDataSource<List<CompetitionDto>> by inject(named("competitions"))
    private val seasonsDS: BaseDataSource<List<SeasonDto>> by inject(named("seasons"))
    private val roundsDS: BaseDataSource<List<RoundDto>> by inject(named("rounds"))
    private val currentRoundDS: BaseDataSource<RoundDto> by inject(named("current_round"))
    private val goalsDS: BaseDataSource<List<GoalDto>> by inject(named("goals"))
    private val chroniclesDS: BaseDataSource<List<ItemDto>> by inject(named("chronicles"))
    private val authorDetailsDS: BaseDataSource<AuthorDetailDto> by inject(named("author_details"))
    private val bishopsDS: BaseDataSource<BishopsDto> by inject(named("bishops"))
    private val diocesesDS: BaseDataSource<DiocesesDto> by inject(named("diocese"))
    private val bishopDetailsDS: BaseDataSource<BishopDetailDto> by inject(named("bishop_details"))
    private val dioceseDetailsDS: BaseDataSource<DioceseDetailsDto> by inject(named("diocese_details"))
    //endregion

    override fun getMenu(): Either<FailureBo, MenuBo> =
        menuDS.request()?.let {
            // isSuccessful is read after request has returned, so the order matters. A non-null
            // value is mapped only when this flag is set; otherwise the value is dropped and the
            // failure is returned.
            if (menuDS.isSuccessful) {
                Either.Right(dtoToBoMenu(it))
            } else {
                Either.Left(menuDS.failure.getErrorTypeBo())
            }
        } ?: run {
            // A null result from request is also treated as a failure. failure itself may be null,
            // and getErrorTypeBo maps null to Unknow.
            Either.Left(menuDS.failure.getErrorTypeBo())
        }

    override fun getCalendar(): Either<FailureBo, CalendarBo> =
        calendarDS.request()?.let {
            if (calendarDS.isSuccessful) {
                // arrayToBoCalendar receives the raw list of strings exactly as the data source
                // returned it.
                Either.Right(arrayToBoCalendar(it))
            } else {
                Either.Left(calendarDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(calendarDS.failure.getErrorTypeBo())
        }

    override fun getProgramDetails(url: String): Either<FailureBo, ProgramDetailsBo> {
        // Single-entry map; the given address is passed through unchanged under the key url.
        val params = mutableMapOf<String, String>().apply {
            this["url"] = url
        }

        return programDetailsDS.request(params)?.let {
            if (programDetailsDS.isSuccessful) {
                // dtoToBoProgramDetails is an extension on the DTO, and getPodcast uses the same
                // mapper on its own data source's result.
                Either.Right(it.dtoToBoProgramDetails())
            } else {
                Either.Left(programDetailsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(programDetailsDS.failure.getErrorTypeBo())
        }
    }

    // Reads the current song's title and author, then looks up its media info;
    // falls back to title and author alone when that lookup gives nothing.
    override fun getMediaInfo(): Either<FailureBo, MediaInfoBo> =
        preMediaInfoDS.request()?.let {
            // Only a successful first step goes on to parsing. An unsuccessful or null first step
            // returns its own failure, and mediaInfoDS is never called.
            if (preMediaInfoDS.isSuccessful) {
                // JSONObject throws JSONException when the value is not valid JSON, and get throws
                // when "title" or "author" is absent. Either exception becomes a Left here.
                val (title, author) = try {
                    val jsonObject = JSONObject(it.value)
                    // toString turns any JSON value into text. For example,
                    // {"title":"Song","author":"Band"} gives the pair ("Song", "Band"), and a
                    // numeric author of 7 would become "7".
                    jsonObject.get("title").toString() to jsonObject.get("author").toString()
                } catch (e: JSONException) {
                    // return@let leaves only this let block. This Left becomes the let's value, so
                    // the outer elvis fallback is not reached and its failure is not read.
                    return@let Either.Left(FailureBo.Unknow)
                }

                val params = mutableMapOf<String, String>().apply {
                    // Only the request parameters are encoded. title and author keep their raw
                    // text for the fallback results below.
                    this["title"] = title.textUrlEncode()
                    this["author"] = author.textUrlEncode()
                }

                mediaInfoDS.request(params)?.let { mediaInfo ->
                    if (mediaInfoDS.isSuccessful) {
                        Either.Right(dtoToBoMediaInfo(mediaInfo))
                    } else {
                        // A failed media lookup still yields a Right built from the raw author and
                        // title alone, passed author first. getMediaInfo therefore returns a Left
                        // only when the first step or the JSON parse fails.
                        Either.Right(dtoToBoMediaInfoMusic(MediaInfoMusicBo(author, title)))
                    }
                } ?: run {
                    // A null media result falls back the same way, so a missing lookup never
                    // surfaces as an error.
                    Either.Right(dtoToBoMediaInfoMusic(MediaInfoMusicBo(author, title)))
                }
            } else {
                Either.Left(preMediaInfoDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(preMediaInfoDS.failure.getErrorTypeBo())
        }

    override fun getPrograming(): Either<FailureBo, ProgramingBo> =
        programingDS.request()?.let {
            if (programingDS.isSuccessful) {
                // Programming takes no parameters; the data source alone decides what is fetched.
                Either.Right(dtoToBoPrograming(it))
            } else {
                Either.Left(programingDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(programingDS.failure.getErrorTypeBo())
        }

    override fun getDetailNews(url: String): Either<FailureBo, DetailNewsBo> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return detailNewsDS.request(params)?.let {
            if (detailNewsDS.isSuccessful) {
                // dtoToBoDetailNews is called as an extension on the DTO, unlike most mappers
                // here, which take the DTO as an argument.
                Either.Right(it.dtoToBoDetailNews())
            } else {
                Either.Left(detailNewsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(detailNewsDS.failure.getErrorTypeBo())
        }
    }

    override fun getDetailNewsMedia(mediaType: String, mediaId: String): Either<FailureBo, NewsAssetBo> {
        val params = hashMapOf<String, String>().apply {
            // Both values go into one request. The asset is looked up by media type and id rather
            // than by an address.
            this["media_type"] = mediaType
            this["media_id"] = mediaId
        }

        return detailNewsMediaDS.request(params)
                ?.let {
                    if (detailNewsMediaDS.isSuccessful) {
                        Either.Right(dtoToBoNewsAsset(it))
                    } else {
                        // Returning null for an unsuccessful result sends it to the same elvis as
                        // a null request. Both paths therefore produce one Left from failure, with
                        // the same outcome as the other methods' two explicit branches.
                        null
                    }
                }
                ?: Either.Left(detailNewsMediaDS.failure.getErrorTypeBo())
    }

    override fun getDetailFooterNews(url: String): Either<FailureBo, List<DetailNewsFooterBO>> {

        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return detailFooterNewsDS.request(params)?.let {
            if (detailFooterNewsDS.isSuccessful) {
                // The whole DTO list goes to the mapper in one call. An empty list is non-null, so
                // it still takes the success branch and produces a Right.
                Either.Right(dtoToBoDetailFooterNewsList(it))
            } else {
                Either.Left(detailFooterNewsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(detailFooterNewsDS.failure.getErrorTypeBo())
        }
    }

    override fun getNews(url: String): Either<FailureBo, NewsBo> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return newsDS.request(params)?.let {
            if (newsDS.isSuccessful) {
                // The news DTO is mapped by dtoToBoHome. This shape of result is also what a
                // url-based news page request returns here.
                Either.Right(dtoToBoHome(it))
            } else {
                Either.Left(newsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(newsDS.failure.getErrorTypeBo())
        }
    }

    override fun getNewsComponents(url: String): Either<FailureBo, List<ItemBo>> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return newsComponentsDS.request(params)?.let {
            if (newsComponentsDS.isSuccessful) {
                // dtoToBoItemList is an extension on the DTO list. getChronicles uses the same
                // mapper, so both return List<ItemBo>.
                Either.Right(it.dtoToBoItemList())
            } else {
                Either.Left(newsComponentsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(newsComponentsDS.failure.getErrorTypeBo())
        }
    }

    override fun getPodcast(url: String): Either<FailureBo, ProgramDetailsBo> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return podcastDS.request(params)?.let {
            if (podcastDS.isSuccessful) {
                // Same mapper as getProgramDetails. Only the data source, and so the qualifier,
                // differs.
                Either.Right(it.dtoToBoProgramDetails())
            } else {
                Either.Left(podcastDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(podcastDS.failure.getErrorTypeBo())
        }
    }

    override fun getCompleteHours(url: String): Either<FailureBo, CompleteHoursBo> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return completeHoursDS.request(params)?.let {
            if (completeHoursDS.isSuccessful) {
                // Complete hours are requested by address, like the program detail and
                // more-programs lookups.
                Either.Right(dtoToBoCompleteHours(it))
            } else {
                Either.Left(completeHoursDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(completeHoursDS.failure.getErrorTypeBo())
        }
    }

    override fun getMorePrograms(url: String): Either<FailureBo, MoreProgramsBo> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return moreProgramsDS.request(params)?.let {
            if (moreProgramsDS.isSuccessful) {
                Either.Right(dtoToBoMorePrograms(it))
            } else {
                Either.Left(moreProgramsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(moreProgramsDS.failure.getErrorTypeBo())
        }
    }

    override fun getAlarm(): Either<FailureBo, AlarmBo> {
        // Never returns a Left. With nothing stored, the alarm reads as off with a date of 0
        // milliseconds, the start of the epoch.
        return Either.Right(
                AlarmBo(
                        sharedPreferences.getBoolean("alarm_preference", false),
                        Date(sharedPreferences.getLong("alarm_date_preference", 0))
                )
        )
    }

    override fun postAlarm(alarmBo: AlarmBo): Either<FailureBo, AlarmBo> {
        // Both keys are written in one editor and committed together. apply writes to disk in the
        // background but updates the in-memory values at once, so a following getAlarm sees them.
        // dateTime is stored as milliseconds since the epoch and rebuilt into a Date on read.
        sharedPreferences.edit().putBoolean("alarm_preference", alarmBo.activated).putLong("alarm_date_preference", alarmBo.dateTime.time).apply()

        // Echoes the input object. The write result is not checked, so this method always returns
        // a Right.
        return Either.Right(alarmBo)
    }

    override fun getStations(): Either<FailureBo, StationBo> =
        stationsDS.request()?.let {
            if (stationsDS.isSuccessful) {
                Either.Right(dtoToBoStation(it))
            } else {
                Either.Left(stationsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(stationsDS.failure.getErrorTypeBo())
        }

    override fun getSearchArtists(query: String): Either<FailureBo, SearchResultBo> =
        searchArtistsDS.request(hashMapOf<String, String>().apply {
            // The query is passed raw under search_artists. getSearchResults, by contrast, encodes
            // its query and builds a full address.
            this["search_artists"] = query
        })?.let {
            if (searchArtistsDS.isSuccessful) {
                Either.Right(dtoToBoSearchResult(it))
            } else {
                Either.Left(searchArtistsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(searchArtistsDS.failure.getErrorTypeBo())
        }

    override fun getSearchDioceses(query: String): Either<FailureBo, SearchResultBo> =
        searchDiocesesDs.request(hashMapOf<String, String>().apply {
            // Same pattern as artist search, with the query under search_dioceses and the same
            // result mapper.
            this["search_dioceses"] = query
        })?.let {
            if (searchDiocesesDs.isSuccessful) {
                Either.Right(dtoToBoSearchResult(it))
            } else {
                Either.Left(searchDiocesesDs.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(searchDiocesesDs.failure.getErrorTypeBo())
        }

    override fun getArtistDetails(url: String): Either<FailureBo, ArtistDetailsBo> =
        artistDetailsDS.request(hashMapOf<String, String>().apply {
            // The artist is identified by its address under the key url.
            this["url"] = url
        })?.let {
            if (artistDetailsDS.isSuccessful) {
                Either.Right(dtoToBoArtistDetails(it))
            } else {
                Either.Left(artistDetailsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(artistDetailsDS.failure.getErrorTypeBo())
        }

    override fun getSearchResults(order: SearchOrder, query: String): Either<FailureBo, SearchResultBo> =
        searchResultsDS.request(hashMapOf<String, String>().apply {
            // This when is used as an expression, so it must be exhaustive. Adding a SearchOrder
            // value will not compile until it gets a text here.
            val searchOrderText = when (order) {
                SearchOrder.SCORE -> "score"
                SearchOrder.PUB_DATE -> "pubdate"
            }
            val searchOrderParam = "?order=$searchOrderText"
            // Spaces become "+" and reserved characters are percent-encoded.
            val searchQueryText = URLEncoder.encode(query, "UTF-8")
            // Example: PUB_DATE and the query "rock en vivo" give
            // ?order=pubdate&query=rock+en+vivo, which is appended to the fixed search page
            // address.
            val searchQueryParam = "&query=$searchQueryText"

            // The complete address, not the bare query, is stored under the key query.
            this["query"] = "https://www.music-radio.example/app/search-result$searchOrderParam$searchQueryParam"
        })?.let {
            if (searchResultsDS.isSuccessful) {
                Either.Right(dtoToBoSearchResult(it))
            } else {
                Either.Left(searchResultsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(searchResultsDS.failure.getErrorTypeBo())
        }

    override fun getNextSearchResults(next: String): Either<FailureBo, SearchResultBo> =
        nextSearchResultsDS.request(hashMapOf<String, String>().apply {
            // next is sent as given under next_search, without encoding, and mapped like any other
            // search result.
            this["next_search"] = next
        })?.let {
            if (nextSearchResultsDS.isSuccessful) {
                Either.Right(dtoToBoSearchResult(it))
            } else {
                Either.Left(nextSearchResultsDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(nextSearchResultsDS.failure.getErrorTypeBo())
        }

    override fun getLiveInfo(url: String): Either<FailureBo, LiveBo> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return liveDS.request(params)?.let {
            if (liveDS.isSuccessful) {
                // getLiveInfo and getLiveMore build the same url parameter and use the same
                // mapper. Only the data source differs.
                Either.Right(dtoToBoLiveInfo(it))
            } else {
                Either.Left(liveDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(liveDS.failure.getErrorTypeBo())
        }
    }

    override fun getLiveMore(url: String): Either<FailureBo, LiveBo> {
        val params = hashMapOf<String, String>().apply {
            this["url"] = url
        }

        return liveMoreDS.request(params)?.let {
            if (liveMoreDS.isSuccessful) {
                Either.Right(dtoToBoLiveInfo(it))
            } else {
                Either.Left(liveMoreDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(liveMoreDS.failure.getErrorTypeBo())
        }
    }

    override fun getStreamingToday(): Either<FailureBo, List<StreamingItemBo>> {
        // No parameters are sent. The result is a list of streaming items mapped in one call.
        return streamingTodayDS.request()?.let {
            if (streamingTodayDS.isSuccessful) {
                Either.Right(dtoToBoStreamingItems(it))
            } else {
                Either.Left(streamingTodayDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(streamingTodayDS.failure.getErrorTypeBo())
        }
    }

    override fun getStreamingDynamic(): Either<FailureBo, StreamingTodayBo> {
        return streamingDynamicDS.request()?.let {
            // This result is mapped to a single StreamingTodayBo, whereas getStreamingToday
            // returns a list of StreamingItemBo.
            if (streamingDynamicDS.isSuccessful) {
                Either.Right(dtoToBoStreamingDynamic(it))
            } else {
                Either.Left(streamingDynamicDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(streamingDynamicDS.failure.getErrorTypeBo())
        }
    }

    override fun getFeatured(): Either<FailureBo, List<FeaturedBo>> {
        return featuredDS.request()?.let {
            if (featuredDS.isSuccessful) {
                // Each featured DTO is mapped one at a time and keeps its source order. An empty
                // featured list gives a Right holding an empty list.
                val featuredItems = arrayListOf<FeaturedBo>()
                for (featuredDto in it.featured) {
                    featuredItems.add(dtoToBoFeaturedDto(featuredDto))
                }

                Either.Right(featuredItems)
            } else {
                Either.Left(featuredDS.failure.getErrorTypeBo())
            }
        } ?: run {
            Either.Left(featuredDS.failure.getErrorTypeBo())
        }
    }

    override fun getBulletin(): Either<FailureBo, BoletinBo> =
            bulletinDS.request()?.let {
                if (bulletinDS.isSuccessful) {
                    // The bulletin takes no parameters and maps the single DTO it receives.
                    Either.Right(dtoToBoBulletin(it))
                } else {
                    Either.Left(bulletinDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(bulletinDS.failure.getErrorTypeBo())
            }

    override fun getCompetitions(): Either<FailureBo, List<CompetitionBo>> =
            competitionsDS.request()?.let {
                if (competitionsDS.isSuccessful) {
                    // The competition list needs no parameters. Seasons, rounds, goals and
                    // chronicles below are narrowed by the values the caller passes in.
                    Either.Right(dtoToBoCompetitionList(it))
                } else {
                    Either.Left(competitionsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(competitionsDS.failure.getErrorTypeBo())
            }

    override fun getSeasons(competition: String): Either<FailureBo, List<SeasonBo>> =
            seasonsDS.request(hashMapOf("competition" to competition))?.let {
                if (seasonsDS.isSuccessful) {
                    Either.Right(dtoToBoSeasonList(it))
                } else {
                    Either.Left(seasonsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(seasonsDS.failure.getErrorTypeBo())
            }

    override fun getRounds(season: String): Either<FailureBo, List<RoundBo>> =
            roundsDS.request(hashMapOf("season" to season))?.let {
                if (roundsDS.isSuccessful) {
                    Either.Right(dtoToBoRoundList(it))
                } else {
                    Either.Left(roundsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(roundsDS.failure.getErrorTypeBo())
            }

    override fun getCurrentRound(competition: String, season: String): Either<FailureBo, RoundBo> =
            currentRoundDS.request(hashMapOf("season" to season, "competition" to competition))?.let {
                if (currentRoundDS.isSuccessful) {
                    Either.Right(dtoToBoCurrentRound(it))
                } else {
                    Either.Left(currentRoundDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(currentRoundDS.failure.getErrorTypeBo())
            }

    override fun getGoals(competition: String, season: String, round: String): Either<FailureBo, List<GoalBo>> =
            goalsDS.request(hashMapOf("competition" to competition, "season" to season, "round" to round))?.let {
                if (goalsDS.isSuccessful) {
                    Either.Right(dtoToBoGoalList(it))
                } else {
                    Either.Left(goalsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(goalsDS.failure.getErrorTypeBo())
            }

    override fun getChronicles(
        competition: String,
        season: String,
        round: String,
    ): Either<FailureBo, List<ItemBo>> =
            chroniclesDS.request(hashMapOf("competition" to competition, "season" to season, "round" to round))?.let {
                if (chroniclesDS.isSuccessful) {
                    Either.Right(it.dtoToBoItemList())
                } else {
                    Either.Left(chroniclesDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(chroniclesDS.failure.getErrorTypeBo())
            }

    override fun getAuthorDetails(authorUrl: String): Either<FailureBo, AuthorDetailBo> =
            authorDetailsDS.request(hashMapOf("author_url" to authorUrl))?.let {
                if (authorDetailsDS.isSuccessful) {
                    Either.Right(it.dtoToBoAuthorDetails())
                } else {
                    Either.Left(authorDetailsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(authorDetailsDS.failure.getErrorTypeBo())
            }

    override fun getBishops(): Either<FailureBo, BishopsBo> =
            bishopsDS.request()?.let {
                if (bishopsDS.isSuccessful) {
                    Either.Right(dtoToBoBishops(it))
                } else {
                    Either.Left(bishopsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(bishopsDS.failure.getErrorTypeBo())
            }

    override fun getDioceses(): Either<FailureBo, DiocesesBo> =
            diocesesDS.request()?.let {
                if (diocesesDS.isSuccessful) {
                    Either.Right(dtoToBoDioceses(it))
                } else {
                    Either.Left(diocesesDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(diocesesDS.failure.getErrorTypeBo())
            }

    override fun getBishopDetails(url: String): Either<FailureBo, BishopDetailBo> =
            bishopDetailsDS.request(hashMapOf("bishop_url" to url))?.let {
                if (bishopDetailsDS.isSuccessful) {
                    Either.Right(dtoToBoBishopDetails(it))
                } else {
                    Either.Left(bishopDetailsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(bishopDetailsDS.failure.getErrorTypeBo())
            }

    override fun getDioceseDetails(url: String): Either<FailureBo, DioceseDetailsBo> =
            dioceseDetailsDS.request(hashMapOf("diocese_url" to url))?.let {
                if (dioceseDetailsDS.isSuccessful) {
                    Either.Right(dtoToBoDioceseDetails(it))
                } else {
                    Either.Left(dioceseDetailsDS.failure.getErrorTypeBo())
                }
            } ?: run {
                Either.Left(dioceseDetailsDS.failure.getErrorTypeBo())
            }

    /**
     * Extension on a nullable FailureDto, so a missing failure is valid input. NetworkConnection
     * maps to its domain twin, and ServerError carries its code and message across. Null and every
     * other kind of FailureDto become Unknow.
     */
    private fun FailureDto?.getErrorTypeBo(): FailureBo {
        return when (this) {
            is FailureDto.NetworkConnection -> FailureBo.NetworkConnection
            is FailureDto.ServerError -> FailureBo.ServerError(this.code, this.message)
            else -> FailureBo.Unknow
        }
    }
}
