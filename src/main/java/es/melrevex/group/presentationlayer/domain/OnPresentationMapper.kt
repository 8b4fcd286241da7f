/*
 * Converts the domain layer's business objects into the view objects the screens render, and turns
 * a few of them back into business objects (alarms, live info, media, station items, programmes,
 * playlists). The public functions near the top are the entry points; most of them only hand their
 * object to a private field-by-field converter lower down, and those converters call each other
 * for nested parts such as media, themes, authors and menus. Other public functions build screen
 * rows instead of copying: the news detail list, the team alert rows and the results filter
 * options. A further group reshapes view objects into the MediaXVo, LiveVo, ProgramVo or
 * LiveItemVo that other screens and the player take. No function keeps state; most nullable nested
 * objects and lists go through ?. and so stay null, and mapped lists keep their order.
 */
package es.melrevex.group.presentationlayer.domain

import android.content.Context

import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.*
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.feature.playlist.PlaylistVo
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType
import es.melrevex.group.presentationlayer.feature.results.*
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.utils.extractParagraphs

/*
 * Mappers between the domain layer's business objects (Bo) and the view objects (Vo) of the
 * screens: each field goes to the field of the same meaning on the other side.
 */

fun FailureBo.boToVoFailure(): FailureVo = when (this) {
    is FailureBo.ErrorMessage -> FailureVo.ErrorMessage(message)
    is FailureBo.ServerError -> FailureVo.ErrorMessage(message)
    // Connection loss and unknown failures both reach the view as Unknow, so the view cannot tell
    // them apart; a server error keeps only its message, and its code is dropped. The when has no
    // else branch, so it compiles only while its cases cover every FailureBo; a new failure type
    // needs a branch here.
    FailureBo.NetworkConnection, FailureBo.Unknow -> FailureVo.Unknow
}

/**
 * The one-line public mappers from here to boToVoTeamsAlerts do no copying of their own: each
 * passes its object to a private converter below, so a field added to a pair of classes is added
 * in that converter, not here.
 */
fun AlarmBo.boToVoAlarm(): AlarmVo = toAlarmVo()
/**
 * Alarms map in both directions; toAlarmVo and toAlarmBo copy the same two fields, activated and
 * dateTime, so an alarm sent to the view and back comes out with the values it went in with.
 */
fun AlarmVo.voToBoAlarm(): AlarmBo = toAlarmBo()
/**
 * Social networks, metadata, analytics vars, media and photos are converted through their own
 * nested converters inside toArtistDetailsVo.
 */
fun ArtistDetailsBo.boToVoArtistDetails(): ArtistDetailsVo = toArtistDetailsVo()
/**
 * The author's news come back as a one-element list of components holding the news items and the
 * next link; see toAuthorDetailsVo.
 */
fun AuthorDetailBo.boToVoAuthorDetails(): AuthorDetailsVo = toAuthorDetailsVo()
fun BishopDetailBo.boToVoBishopDetails(): BishopDetailVo = toBishopDetailVo()
/**
 * Unlike the extension mappers around it, this one and a few others take the object as an
 * argument; callers must use the form declared here.
 */
fun boToVoBishops(bishops: BishopsBo): BishopsVo = bishops.toBishopsVo()
fun boToVoBulletin(bulletin: BoletinBo): BoletinVo = bulletin.toBoletinVo()
fun boToVoCalendar(calendar: CalendarBo): CalendarVo = calendar.toCalendarVo()
/**
 * A single competition; the list form below applies the same converter to each element.
 */
fun CompetitionBo.boToVoCompetition(): CompetitionVo = toCompetitionVo()
/**
 * An empty list gives an empty list; order is kept, which the results filters rely on when they
 * are built from this list.
 */
fun List<CompetitionBo>.boToVoCompetitionList(): List<CompetitionVo> = map { it.toCompetitionVo() }
fun CompleteHoursBo.boToVoCompleteHours(): CompleteHoursVo = toCompleteHoursVo()
/**
 * The current round uses the same RoundBo converter as the round list, so both carry id, uid and
 * name.
 */
fun RoundBo.boToVoCurrentRound(): RoundVo = toRoundVo()
fun DetailNewsBo.boToVoDetailNews(): DetailNewsVo = toDetailNewsVo()
/**
 * Positions count from 1 in list order: three footer items get positions 1, 2 and 3, whatever
 * their ids; reordering the list before this call changes the positions.
 */
fun List<DetailNewsFooterBO>.boToVoDetailNewsFooterList(): List<DetailNewsFooterVo> = mapIndexed { i, it -> it.toDetailNewsFooterVo(i + 1) }
fun DioceseDetailsBo.boToVoDioceseDetails(): DioceseDetailsVo = toDioceseDetailsVo()
fun DiocesesBo.boToVoDioceses(): DiocesesVo = toDiocesesVo()
/**
 * Each featured item keeps its own list of media, converted by toMediaFeaturedVo;
 * featuredMediaToAsset later splits them into audios and videos.
 */
fun boToVoFeaturedListBo(featured: List<FeaturedBo>): List<FeaturedVo> = featured.map { it.toFeaturedVo() }
fun List<GoalBo>.boToVoGoalsList(): List<GoalVo> = map { it.toGoalVo() }
fun List<ItemBo>.boToVoItemList(): List<ItemVo> = map { it.toItemVo() }
fun boToVoLeagues(leagues: LeaguesBo): LeaguesVo = leagues.toLeaguesVo()
fun LiveBo.boToVoLiveInfo(): LiveVo = toLiveVo()
fun LiveVo.voToBoLiveInfo(): LiveBo = toLiveBo()
fun boToVoMatches(matches: MatchesBo): MatchesVo = matches.toMatchesVo()
/**
 * A null receiver returns null without calling the converter, so callers may pass a missing media
 * info straight through.
 */
fun MediaInfoBo?.boToVoMediaInfo(): MediaInfoVo? = this?.toMediaInfoVo()
fun MediaXBo?.boToVoMediaX(): MediaXVo? = this?.toMediaXVo()
/**
 * Nullable form of mediaXVoToBo below; both end in the same toMediaXBo, so a non-null input gives
 * the same result through either.
 */
fun MediaXVo?.voToBoMediaX(): MediaXBo? = this?.toMediaXBo()
fun mediaXVoToBo(media: MediaXVo): MediaXBo = media.toMediaXBo()
/**
 * A null list stays null and an empty one stays empty; each option's submenus are converted
 * recursively inside toMenuoptionVo.
 */
fun List<MenuoptionBo>?.boToVoMenuOptionList(): List<MenuoptionVo>? = this?.map { it.toMenuoptionVo() }
fun NewsBo.boToVoNews(): NewsVo = toNewsVo()
fun boToVoNewsAsset(asset: NewsAssetBo): NewsAssetVo = asset.toNewsAssetVo()
fun ProgramingBo.boToVoPrograming(): ProgramingVo = toProgramingVo()
fun QuinielaBo.boToVoQuiniela(): QuinielaVo = toQuinielaVo()
fun RankingBo.boToVoRanking(): RankingVo = toRankingVo()
/**
 * Null in gives null out, unlike boToVoCurrentRound, which needs a non-null round.
 */
fun List<RoundBo>?.boToVoRoundList(): List<RoundVo>? = this?.map { it.toRoundVo() }
fun SearchResultBo.boToVoSearchResult(): SearchResultVo = toSearchResultVo()
fun List<SeasonBo>.boToVoSeasonList(): List<SeasonVo> = map { it.toSeasonVo() }
/**
 * A null station gives null; otherwise its components and their station items are converted
 * through toStationComponentVo.
 */
fun StationBo?.boToVoStation(): StationVo? = this?.toStationVo()
fun StationItemBo.boToVoStationItem(): StationItemVo = toStationItemVo()
/**
 * Station items map both ways; toStationItemBo and toStationItemVo copy the same fields, and the
 * streams and province go through their own pairs of converters.
 */
fun StationItemVo.voToBoStationItem(): StationItemBo = toStationItemBo()
/**
 * Null stays null; each station keeps its list of streamings, from which stationToLiveItem and
 * stationToProgram take the first.
 */
fun List<StationItemBo>?.boToVoStationItemList(): List<StationItemVo>? = this?.map { it.toStationItemVo() }
/**
 * Each team item is copied with its alerts string as it stands; the alert count is worked out only
 * for the recycler rows below.
 */
fun TeamListBo.boToVoTeamsAlerts(): TeamListVo = toTeamListVo()

/** The team's alerts, one row each; a team's alert count is the number of alert keys it has on. */
fun MyTeamAlertsBo.boToVoTeamAlertsRecycler(): List<TeamAlertRecyclerVo> = teams.map {
    // The count skips empty pieces: "a,,b" splits into "a", "" and "b" and counts 2, "a,b," counts
    // 2, and an empty string, which splits into one empty piece, counts 0.
    TeamAlertRecyclerVo(it.id, it.nameShow, it.value, it.alerts.split(",").count { key -> key.isNotBlank() })
}

/**
 * A header row, switched on when every alert is, then one row per alert type, switched on when the
 * team's configuration lists its key.
 */
fun boToVoSelectedTeamAlertsRecycler(alerts: SelectedTeamAlertsBo): List<SelectedTeamAlertsRecyclerVo> {
    // Keys are trimmed so that "a, b" gives the set {a, b} and a type keyed "b" matches; the set
    // makes each row's lookup a single membership test.
    val enabledKeys = alerts.configAlerts.alerts.split(",").map { it.trim() }.toSet()
    // One row per alert type, in the order the types arrive; a row is on exactly when its key is
    // in the team's configured set.
    val rows = alerts.typesAlerts.map {
        SelectedTeamAlertsRecyclerVo(it.key, it.title, it.key in enabledKeys, SelectedTeamAlertsRecyclerType.ALERTS)
    }
    // The header has an empty id and the configuration's description as its title. It is on only
    // when there is at least one row and every row is on: with two types and one enabled it is
    // off, and with no types it is off, because all on an empty list would be true.
    val header = SelectedTeamAlertsRecyclerVo(
        "", alerts.configAlerts.desc, rows.isNotEmpty() && rows.all { it.enabled }, SelectedTeamAlertsRecyclerType.HEADER
    )
    // The header is always at index 0 and the type rows follow from index 1, so the list holds one
    // more entry than there are alert types.
    return listOf(header) + rows
}

/** The page and its tabs; with [isMenu] the tabs are the header's menu options. */
fun boToVoProgramDetails(bo: ProgramDetailsBo, isMenu: Boolean): ProgramDetailsVo = bo.toProgramDetailsVo().let { vo ->
    if (isMenu) vo else vo.copy(header = vo.header?.copy(menuoptions = null))
}

/**
 * The detail's rows, ready for the detail list: the pre-header (the page header's title and
 * options), the header (title, media, authors...) at position 1, then the text split at its
 * paragraphs.
 */
fun boToVoDetailNewsParagraphs(detail: DetailNewsBo): DetailNewsParagraphsVo = DetailNewsParagraphsVo(
    adsUID = detail.adsUID,
    analyticsVars = detail.analyticsVars?.toAnalyticsVarsVo(),
    breadcrumb = detail.breadcrumb?.map { it.toBreadcrumbVo() },
    breadcrumbs = detail.breadcrumbs?.map { it.toBreadcrumbVo() },
    contentApiUrl = detail.contentApiUrl,
    contentUrl = detail.contentUrl,
    contentUrlAbsolute = detail.contentUrlAbsolute,
    header = detail.header?.toHeaderVo(),
    id = detail.id,
    lastModifiedDate = detail.lastModifiedDate,
    lead = detail.lead,
    metadata = detail.metadata?.toMetadataVo(),
    theme = detail.theme?.toThemeVo(),
    title = detail.title,
    type = detail.type,
    content = listOf(detail.toPreHeaderVo(), detail.toNewsHeaderVo()) + detail.textField.extractParagraphs() + detail.toFooterRows()
)

/** Rows under the text: artists, protagonists, related news and opinion when the page has them, then the footer. */
private fun DetailNewsBo.toFooterRows(): List<ItemSearchViewType> = listOfNotNull(
    NewsArtistVo(artists?.map { it.toArtistVo() }, artistGroups?.map { it.toArtistVo() }).takeIf { !artists.isNullOrEmpty() || !artistGroups.isNullOrEmpty() },
    newsProtagonists?.takeIf { it.isNotEmpty() }?.let { list -> ProtagonistsVo(protagonistTitle, list.map { it.toSearchItemVo() }) },
    highlightRelatedNews?.takeIf { it.isNotEmpty() }?.let { list -> RelatedListVo(list.first().relatedTitle, list.map { it.toSearchItemVo() }) },
    newsOpinion?.takeIf { it.isNotEmpty() }?.let { list -> OpinionListVo(list.map { it.toSearchItemVo() }) },
    NewsFooterVo()
)

/**
 * With no page header, title, icon and buttons are all null. Menu options whose option is null are
 * dropped before the buttons are built, so a header with three options, one of them empty, gives
 * two buttons, each with the option's title, type and two URLs.
 */
private fun DetailNewsBo.toPreHeaderVo(): PreHeaderVo = PreHeaderVo(
    title = header?.title,
    icon = header?.icon,
    btnList = header?.menuoptions?.mapNotNull { it.option }?.map { DetailHeaderBtnVo(it.title, it.icineticType, it.contentApiUrl, it.contentUrl) }
)

/**
 * Goals are filled from golLocal, and streaming is left null; the other fields come from the
 * detail directly or through their nested converters.
 */
private fun DetailNewsBo.toNewsHeaderVo(): NewsHeaderVo = NewsHeaderVo(
    title = title, lead = lead, lastModifiedDate = lastModifiedDate, heading = heading,
    media = media?.map { it.toMediaXVo() }, readTime = readTime, shortTitle = shortTitle,
    authors = authors?.map { it.toAuthorDetailsVo() }, artists = artists?.map { it.toArtistVo() },
    artistGroups = artistGroups?.map { it.toArtistVo() }, results = results?.map { it.toHtmlCopeVo() },
    goals = golLocal?.map { it.toGoalVo() }, publicationDate = publicationDate, socials = socials?.toSocialsVo(),
    streaming = null
)

/**
 * The paragraph's text id becomes a number only when it parses: "42" gives 42, while an id such as
 * "a42" gives null instead of failing.
 */
fun assetMediaToMediaXVo(media: ParagraphMediaVo): MediaXVo = MediaXVo(
    id = media.id.toIntOrNull(),
    title = media.title,
    type = media.type,
    footer = media.footer,
    media = media.media?.map { it.toMediaVo() }
)

/**
 * The goal's media and thumbnails are AssetMediaVo, so each goes through AssetMediaVo.toMediaVo
 * below: the thumb becomes the image, the Long duration becomes text and the preset becomes its
 * uid.
 */
fun goalToMediaXVo(goal: GoalVo): MediaXVo = MediaXVo(
    footer = goal.footer,
    id = goal.id,
    lastModifiedDate = goal.lastModifiedDate,
    media = goal.media?.map { it.toMediaVo() },
    publicationDate = goal.publicationDate,
    theme = goal.theme,
    title = goal.title,
    type = goal.type,
    contentApiUrl = goal.contentApiUrl,
    contentUrl = goal.contentUrl,
    thumb = goal.thumb?.map { it.toMediaVo() }
)

/**
 * The asset's media and thumbnails go through the same AssetMediaVo conversion as goals;
 * contentUrl is not taken from the asset.
 */
fun NewsAssetVo.newsAssetToMediaX(): MediaXVo = MediaXVo(
    footer = footer,
    id = id,
    lastModifiedDate = lastModifiedDate,
    media = media?.map { it.toMediaVo() },
    publicationDate = publicationDate,
    theme = theme,
    title = title,
    type = type,
    contentApiUrl = contentApiUrl,
    thumb = thumb?.map { it.toMediaVo() }
)

/**
 * A null footer gives null. The media list is taken from mediaList when present, otherwise from
 * the first entry of mediaXList; the type prefers that first entry's type over the footer's own
 * type name. Example: mediaList null and mediaXList holding one video entry give that entry's
 * media, the type "video" and its thumbnails.
 */
fun footerNewsToMediaXVo(footer: DetailNewsFooterVo?): MediaXVo? = footer?.let {
    MediaXVo(
        id = it.id,
        lastModifiedDate = it.lastModifiedDate,
        publicationDate = it.publicationDate,
        media = it.mediaList ?: it.mediaXList?.firstOrNull()?.media,
        title = it.title,
        type = it.mediaXList?.firstOrNull()?.type ?: it.type?.name,
        contentApiUrl = it.contentApiUrl,
        contentUrl = it.contentUrl,
        thumb = it.mediaXList?.firstOrNull()?.thumb
    )
}

/**
 * The first mediaX entry wins and keeps its own media, with the search item's title and URLs laid
 * over it. With mediaX null or empty, a new MediaXVo is built from the item's plain media list;
 * with neither, the result is null.
 */
fun searchResultToMediaXVo(item: SearchItemVo): MediaXVo? =
    item.mediaX?.firstOrNull()?.copy(title = item.title, contentApiUrl = item.contentApiUrl, contentUrl = item.contentUrl)
        ?: item.media?.let {
            MediaXVo(
                id = item.id, title = item.title, type = item.type, media = it, theme = item.theme,
                publicationDate = item.publicationDate, contentApiUrl = item.contentApiUrl, contentUrl = item.contentUrl
            )
        }

/** The artists among the search results. */
fun searchItemToArtistVo(items: List<SearchItemVo>): List<ArtistVo> = items.filter { it.type?.startsWith("agileArtist") == true }.map {
    // Only items whose type starts with "agileArtist" reach here; a null type compares as null,
    // not true, and is filtered out. The name falls back to the title, the mediaX list becomes the
    // artist's media, and photos and social networks are left null.
    ArtistVo(
        contentApiUrl = it.contentApiUrl, contentUrl = it.contentUrl, foto = null, id = it.id,
        lastModifiedDate = it.lastModifiedDate, media = it.mediaX, name = it.name ?: it.title,
        publicationDate = it.publicationDate, socialNetworks = null, type = it.type
    )
}

/** A featured item of the player's highlights as the asset the highlight list shows. */
fun featuredMediaToAsset(featured: FeaturedVo): BaseHighlightVo {
    // Each media entry of the featured item becomes one asset media in the same order; a missing
    // thumb falls back to the featured item's image, and every entry gets the featured item's
    // duration, not one of its own.
    val media = featured.media.orEmpty().map {
        AssetMediaVo(id = null, thumb = it.thumb ?: featured.image, file = it.file, duration = featured.duration?.toLong(), preset = null)
    }
    // Audios and videos are split by index against featured.media, which lines up because media
    // was built from that list in the same order. Only the type "video" counts as video; any other
    // type, null included, counts as audio. Example: types video, audio, null give one video and
    // two audios.
    return AssetHlVAVo(
        id = featured.id, lastModifiedDate = null, publicationDate = null, title = featured.title,
        theme = ThemeVo(featured.themeName, null), contentUrl = featured.contentUrl,
        contentApiUrl = featured.contentApiUrl, assetType = featured.type,
        audios = media.filterIndexed { i, _ -> featured.media?.get(i)?.type != "video" }.toMutableList(),
        videos = media.filterIndexed { i, _ -> featured.media?.get(i)?.type == "video" }.toMutableList(),
        thumbs = null, audtype = null
    )
}

/**
 * The playlist becomes one media item with one file: subtitle goes to footer, urlWeb to contentUrl
 * and urlApiWeb to contentApiUrl.
 */
fun PlaylistVo.playlistToMedia(): MediaXVo = MediaXVo(
    id = id, title = title, type = type, footer = subtitle, contentUrl = urlWeb, contentApiUrl = urlApiWeb,
    media = listOf(MediaVo(file = urlFile, duration = duration))
)

/**
 * Built through playlistToMedia and then the Vo to Bo converter, so the business object carries
 * exactly the one media entry made there.
 */
fun PlaylistVo.playlistToMediaXBo(): MediaXBo = playlistToMedia().toMediaXBo()

/** Each programme's audios as podcast rows. */
fun ProgramDetailsVo.programDetailsToAudioMediaList(context: Context): List<AudioVo> =
    items.orEmpty().map { AudioVo(audioTypeOf(it.type), it) }

/**
 * All entries' items are joined into one list, first entry first; entries or item lists that are
 * null add nothing. Each item is tagged by its type as in audioTypeOf.
 */
fun CompleteHoursVo.completeHoursToAudioMediaList(context: Context): List<AudioVo> =
    entry.orEmpty().flatMap { it.items.orEmpty() }.map { AudioVo(audioTypeOf(it.type), it) }

/**
 * The match is exact and case-sensitive: "video" and "podcast" get their own types, and anything
 * else, null included, is shown as plain audio.
 */
private fun audioTypeOf(type: String?) = when (type) {
    "video" -> ItemPodcastViewType.PodcastViewType.TYPE_VIDEO
    "podcast" -> ItemPodcastViewType.PodcastViewType.TYPE_PODCAST
    else -> ItemPodcastViewType.PodcastViewType.TYPE_AUDIO
}

/** The news page as the program page its tabs show; [isMenu] as in [boToVoProgramDetails]. */
fun NewsVo.newsToProgramDetails(isMenu: Boolean): ProgramDetailsVo = ProgramDetailsVo(
    adsUID = adsUID, analyticsVars = analyticsVars, breadcrumb = breadcrumb, components = components,
    contentApiUrl = contentApiUrl, contentUrl = contentUrl, id = id, lastModifiedDate = lastModifiedDate,
    metadata = metadata, publicationDate = publicationDate, title = title, type = type,
    header = header?.let {
        // Positional arguments in the constructor's order, the same order that
        // toHeaderProgramDetailsVo passes by name; the menu options are kept only with isMenu, and
        // the last argument, the links, is null.
        HeaderProgramDetailsVo(
            it.contentUrl, it.id, it.lastModifiedDate, if (isMenu) it.menuoptions else null, it.publicationDate,
            it.title, it.type, it.icon, null
        )
    }
)

/** Filter options of the results screen. */
fun competitionToFilterOption(competition: CompetitionVo): ResultsFilterVo =
    ResultsFilterVo(competition.uid.orEmpty(), competition.uid.orEmpty(), competition.name.orEmpty(), ResultsFilterType.COMPETITION)
/**
 * Each competition gives one option in the same order; the competition uid fills both of the first
 * two arguments, and a null uid or name becomes an empty string.
 */
fun competitionsToFilterOption(competitions: List<CompetitionVo>): List<ResultsFilterVo> = competitions.map { competitionToFilterOption(it) }
/**
 * Seasons follow the same pattern as competitions: uid in the first two arguments, the name as the
 * label, empty strings for nulls.
 */
fun seasonToFilterOption(season: SeasonVo): ResultsFilterVo =
    ResultsFilterVo(season.uid.orEmpty(), season.uid.orEmpty(), season.name.orEmpty(), ResultsFilterType.SEASON)
fun seasonsToFilterOptions(seasons: List<SeasonVo>): List<ResultsFilterVo> = seasons.map { seasonToFilterOption(it) }
/**
 * The phase id is the first argument and the group the second; the label is extraName when set,
 * otherwise the group, so a phase with no extraName in group "A" is labelled "A".
 */
fun phaseToFilterOption(phase: LeaguePhasesVo): ResultsFilterVo =
    ResultsFilterVo(phase.id.orEmpty(), phase.group.orEmpty(), phase.extraName ?: phase.group.orEmpty(), ResultsFilterType.PHASE)
/**
 * One option per phase in phase order; an empty list gives no options.
 */
fun phasesToFilterOptions(phases: List<LeaguePhasesVo>): List<ResultsFilterVo> = phases.map { phaseToFilterOption(it) }
/** A round's id is its own number, which the matches screen asks the football API for. */
fun roundToFilterOption(round: RoundVo): ResultsFilterVo =
    ResultsFilterVo(round.id.orEmpty(), round.uid.orEmpty(), round.name.orEmpty(), ResultsFilterType.ROUND)
/**
 * Rounds keep their order, so the filter shows them as the leagues list them.
 */
fun roundsToFilterOptions(rounds: List<RoundVo>): List<ResultsFilterVo> = rounds.map { roundToFilterOption(it) }

/** Live: a station and the programmes it streams. */
fun LiveVo.livesInfoToList(): List<LiveItemVo> = listOfNotNull(metadata?.let {
    // No metadata means an empty list; otherwise exactly one item. Its stream URL is the first
    // media marked default, else the first media at all: with medias A (not default) and B
    // (default) it is B's URL. The metadata id fills both id and streamingId, and subtitle becomes
    // host.
    LiveItemVo(
        id = it.id, streamingId = it.id, urlStreaming = medias?.firstOrNull { m -> m.isDefault }?.url ?: medias?.firstOrNull()?.url,
        contentApiUrl = it.contentApiUrl, programApiUrl = it.contentApiUrl, slugId = it.slugId, title = it.title,
        type = it.type, typeProgram = it.typeProgram, labels = it.labels, startTime = it.startTime, endTime = it.endTime,
        image = it.image, imageApp = it.imageApp, hours = it.hours, description = it.description, host = it.subtitle
    )
})

fun List<LiveItemVo>.liveItemToLiveVo(): List<LiveVo> = map {
    // Each item becomes a live whose media is a single default entry with the item's stream URL
    // and type, or no media when the URL is null. host goes back to subtitle, so a live passed
    // through livesInfoToList and then here keeps its title, times and stream URL.
    LiveVo(
        metadata = LiveMetadataVo(
            id = it.id, labels = it.labels, startTime = it.startTime, endTime = it.endTime, type = it.type,
            typeProgram = it.typeProgram, title = it.title, url = it.urlStreaming, slugId = it.slugId,
            contentApiUrl = it.contentApiUrl, subtitle = it.host, description = it.description, hours = it.hours,
            imageApp = it.imageApp, image = it.image
        ),
        medias = it.urlStreaming?.let { url -> listOf(LiveMediaVo(url, it.type, true)) }
    )
}

/**
 * The API URL prefers the programme's URL over the item's own; the hours fill both heading and
 * hours, the description becomes the lead, and the image prefers imageApp. The stream URL goes to
 * assetUrl.
 */
fun liveItemToItemList(items: List<LiveItemVo>): List<ItemVo> = items.map {
    ItemVo(
        contentApiUrl = it.programApiUrl ?: it.contentApiUrl, contentUrl = null, contentUrlAbsolute = null, id = it.id,
        lastModifiedDate = null, lead = it.description, heading = it.hours, media = null, place = null,
        publicationDate = null, shortTitle = null, socials = null, theme = null, host = it.host, hours = it.hours,
        title = it.title, type = it.type, image = it.imageApp ?: it.image, assetUrl = it.urlStreaming, results = null,
        golVisitante = null, golLocal = null, highlightRelatedsWithImg = null, highlightRelatedsWithoutImg = null
    )
}

/**
 * With no metadata every field except the stream URL is null. The stream URL follows the same rule
 * as livesInfoToList: first default media, else first media.
 */
fun LiveVo.voLiveToProgram(): ProgramVo = ProgramVo(
    id = metadata?.id, title = metadata?.title, description = metadata?.description, labels = metadata?.labels,
    type = metadata?.type, typeProgram = metadata?.typeProgram, image = metadata?.image, imageApp = metadata?.imageApp,
    extendedImage = metadata?.extendedImage, hours = metadata?.hours, host = metadata?.subtitle,
    startTime = metadata?.startTime, endTime = metadata?.endTime, slugId = metadata?.slugId, streamingId = metadata?.id,
    url_streaming = medias?.firstOrNull { it.isDefault }?.url ?: medias?.firstOrNull()?.url,
    contentApiUrl = metadata?.contentApiUrl, contentUrl = metadata?.contentUrl
)

/**
 * One media entry per live media, each with the live's image and duration; a duration of 3600
 * becomes the text "3600", and a missing one stays null.
 */
fun LiveVo.liveToMediaX(): MediaXVo = MediaXVo(
    id = metadata?.id, title = metadata?.title, type = metadata?.type, contentApiUrl = metadata?.contentApiUrl,
    contentUrl = metadata?.contentUrl,
    media = medias?.map { MediaVo(image = metadata?.image, file = it.url, duration = metadata?.duration?.toString()) }
)

/** The live as the item a video stream plays: its default stream only. */
fun LiveVo.liveVoToItemVo(): LiveVo = copy(medias = medias?.filter { it.isDefault }?.takeIf { it.isNotEmpty() } ?: medias?.take(1))

/**
 * duration is endTime minus startTime, with a missing end counted as 0: start null and end 4600
 * give 4600. The live gets one default media with the stream URL and the programme type, or none
 * without a URL; language, poster and streams are left null.
 */
fun ProgramVo.programToLiveBo(): LiveBo = LiveBo(
    id = id,
    metadata = LiveMetadataBo(
        id = id, labels = labels, duration = (endTime ?: 0L) - (startTime ?: 0L), startTime = startTime, endTime = endTime,
        type = type, typeProgram = typeProgram, language = null, title = title, url = url_streaming, slugId = slugId,
        contentUrl = contentUrl, contentApiUrl = contentApiUrl, subtitle = host, description = description, hours = hours,
        imageApp = imageApp, image = image, extendedImage = extendedImage, poster = null, streams = null
    ),
    medias = url_streaming?.let { listOf(LiveMediaBo(it, type, true)) },
    type = type
)

/**
 * Always exactly one media entry, even when the stream URL is null; the image prefers imageApp
 * over image.
 */
fun programToMediaX(program: ProgramVo): MediaXVo = MediaXVo(
    id = program.id, title = program.title, type = program.type, contentApiUrl = program.contentApiUrl,
    contentUrl = program.contentUrl,
    media = listOf(MediaVo(image = program.imageApp ?: program.image, file = program.url_streaming))
)

/** A station as the live item and the programme the player shows while it plays. */
fun StationItemVo.stationToLiveItem(): LiveItemVo = LiveItemVo(
    id = id, streamingId = streamings?.firstOrNull()?.id, urlStreaming = streamings?.firstOrNull()?.urlAndroid,
    contentApiUrl = contentApiUrl, programApiUrl = contentHomeUrl, slugId = streamings?.firstOrNull()?.slugId,
    title = name, type = type, typeProgram = null, labels = null, startTime = null, endTime = null, image = null,
    imageApp = null, hours = null, description = frequency, host = null
)

/**
 * Slug, streaming id and the Android URL all come from the first streaming; with streamings null
 * or empty they are null. The name becomes the title and the frequency the description.
 */
fun StationItemVo.stationToProgram(): ProgramVo = ProgramVo(
    id = id, title = name, description = frequency, labels = null, type = type, typeProgram = null, image = null,
    imageApp = null, extendedImage = null, hours = null, host = null, startTime = null, endTime = null,
    slugId = streamings?.firstOrNull()?.slugId, streamingId = streamings?.firstOrNull()?.id,
    url_streaming = streamings?.firstOrNull()?.urlAndroid, contentApiUrl = contentApiUrl, contentUrl = contentUrl
)

/**
 * The thumb becomes the image, a Long duration such as 95 becomes the text "95", and the preset is
 * reduced to its uid; milliseconds is not set here.
 */
private fun AssetMediaVo.toMediaVo(): MediaVo =
    MediaVo(id = id, image = thumb, file = file, duration = duration?.toString(), preset = preset?.uid)

// Field-by-field conversions of the nested objects.

private fun AlarmBo.toAlarmVo(): AlarmVo = AlarmVo(
    activated = activated,
    dateTime = dateTime
)

/**
 * Inverse of toAlarmVo; the two copy the same two fields.
 */
private fun AlarmVo.toAlarmBo(): AlarmBo = AlarmBo(
    activated = activated,
    dateTime = dateTime
)

/**
 * Every analytics field is copied by name, one line each; a field added to both classes needs its
 * own line here to reach the view.
 */
private fun AnalyticsVarsBo.toAnalyticsVarsVo(): AnalyticsVarsVo = AnalyticsVarsVo(
    gc_ad = gc_ad,
    gc_au = gc_au,
    gc_et = gc_et,
    gc_fm = gc_fm,
    gc_fp = gc_fp,
    gc_fr = gc_fr,
    gc_fu = gc_fu,
    gc_id = gc_id,
    gc_im = gc_im,
    gc_pl = gc_pl,
    gc_s1 = gc_s1,
    gc_s2 = gc_s2,
    gc_s3 = gc_s3,
    gc_s4 = gc_s4,
    gc_se = gc_se,
    gc_tc = gc_tc,
    gc_tn = gc_tn,
    gc_ur = gc_ur,
    gc_vi = gc_vi
)

private fun SocialBo.toSocialVo(): SocialVo = SocialVo(
    id = id,
    title = title,
    url = url
)

/**
 * Each platform is converted on its own; a platform the page lacks stays null instead of dropping
 * the others.
 */
private fun SocialNetworksBo.toSocialNetworksVo(): SocialNetworksVo = SocialNetworksVo(
    facebook = facebook?.toSocialVo(),
    instagram = instagram?.toSocialVo(),
    twitter = twitter?.toSocialVo(),
    youtube = youtube?.toSocialVo()
)

/**
 * Used for both breadcrumb and breadcrumbs on detail pages, and for the station and program pages.
 */
private fun BreadcrumbBo.toBreadcrumbVo(): BreadcrumbVo = BreadcrumbVo(
    title = title,
    url = url
)

/**
 * Metadata is copied field by field; both the raw and the formatted dates are kept.
 */
private fun MetadataBo.toMetadataVo(): MetadataVo = MetadataVo(
    metaAuthors = metaAuthors,
    metaCard = metaCard,
    metaDataMod = metaDataMod,
    metaDataModFormatted = metaDataModFormatted,
    metaDataPub = metaDataPub,
    metaDataPubFormatted = metaDataPubFormatted,
    metaDescription = metaDescription,
    metaDescriptionSocial = metaDescriptionSocial,
    metaGoogleSiteVerification = metaGoogleSiteVerification,
    metaImage = metaImage,
    metaLocale = metaLocale,
    metaPublisher = metaPublisher,
    metaSite = metaSite,
    metaTAuthor = metaTAuthor,
    metaTSite = metaTSite,
    metaTitle = metaTitle,
    metaType = metaType,
    metaUrl = metaUrl,
    metaUrlAuthor = metaUrlAuthor
)

/**
 * Keeps duration as it stands, unlike the AssetMediaVo path, which turns a Long into text.
 */
private fun MediaBo.toMediaVo(): MediaVo = MediaVo(
    id = id,
    image = image,
    file = file,
    duration = duration,
    milliseconds = milliseconds,
    preset = preset
)

/**
 * Authors nested in media; toAuthorBo copies the same eight fields back.
 */
private fun AuthorBo.toAuthorVo(): AuthorVo = AuthorVo(
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    icon = icon,
    id = id,
    lastModifiedDate = lastModifiedDate,
    name = name,
    publicationDate = publicationDate,
    type = type
)

private fun ThemeBo.toThemeVo(): ThemeVo = ThemeVo(
    name = name,
    uid = uid
)

/**
 * The twelve fields copied here are the same twelve that toMediaXBo copies back, and media,
 * authors and theme have matching converters in both directions, so a MediaXVo built here turns
 * back into an equal set of values.
 */
private fun MediaXBo.toMediaXVo(): MediaXVo = MediaXVo(
    footer = footer,
    id = id,
    lastModifiedDate = lastModifiedDate,
    media = media?.map { it.toMediaVo() },
    authors = authors?.map { it.toAuthorVo() },
    publicationDate = publicationDate,
    theme = theme?.toThemeVo(),
    title = title,
    type = type,
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    thumb = thumb?.map { it.toMediaVo() }
)

/**
 * Photos keep their media as MediaVo and their theme; used by artists, bishops and dioceses.
 */
private fun FotoBo.toPhotoVo(): PhotoVo = PhotoVo(
    footer = footer,
    id = id,
    lastModifiedDate = lastModifiedDate,
    lead = lead,
    media = media?.map { it.toMediaVo() },
    publicationDate = publicationDate,
    theme = theme?.toThemeVo(),
    title = title,
    type = type
)

/**
 * Social networks go through the four-platform SocialNetworksVo, while plain artists in toArtistVo
 * use the three-platform X variant.
 */
private fun ArtistDetailsBo.toArtistDetailsVo(): ArtistDetailsVo = ArtistDetailsVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    socialNetworks = socialNetworks?.toSocialNetworksVo(),
    breadcrumb = breadcrumb?.map { it.toBreadcrumbVo() },
    metadata = metadata?.toMetadataVo(),
    analyticsVars = analyticsVars?.toAnalyticsVarsVo(),
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = type,
    name = name,
    origin = origin,
    birthday = birthday,
    died = died,
    realName = realName,
    bio = bio,
    awards = awards,
    website = website,
    media = media?.map { it.toMediaXVo() },
    foto = foto?.map { it.toPhotoVo() },
    adsUID = adsUID,
    contentNewsUrl = contentNewsUrl,
    contentHomeUrl = contentHomeUrl
)

/**
 * The tab title is a string resource id chosen here, not a field of the business object; next is
 * passed on as it is.
 */
private fun AuthorVideosBo.toAuthorVideosVo(): AuthorVideosVo = AuthorVideosVo(
    items = items?.map { it.toMediaXVo() },
    next = next,
    title = R.string.autor_details__tab__videos
)

/**
 * The asset's type string fills both name and uid of the TypeVo: "video" gives TypeVo("video",
 * "video").
 */
private fun AuthorAssetBo.toComponentVo(): ComponentVo = ComponentVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    title = title,
    type = type?.let { TypeVo(it, it) }
)

/**
 * The share networks are copied as they arrive, one field per platform.
 */
private fun NetworksBo.toNetworksVo(): NetworksVo = NetworksVo(
    facebook = facebook,
    twitter = twitter,
    whatsapp = whatsapp
)

/**
 * The share block and its networks; used by detail news, items, search items and audio media.
 */
private fun SocialsBo.toSocialsVo(): SocialsVo = SocialsVo(
    networks = networks?.toNetworksVo(),
    title = title,
    url = url
)

/**
 * Audio media keep their nested media, authors and theme through the usual converters, and
 * allowDownload as it is.
 */
private fun MediaXAudioBo.toMediaXAudioVo(): MediaXAudioVo = MediaXAudioVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    socials = socials?.toSocialsVo(),
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = type,
    title = title,
    lead = lead,
    footer = footer,
    allowDownload = allowDownload,
    media = media?.map { it.toMediaXVo() },
    authors = authors?.map { it.toAuthorVo() },
    theme = theme?.toThemeVo()
)

/**
 * The items become a mutable list; the tab title is a string resource id set here.
 */
private fun AuthorAudiosBo.toAuthorAudiosVo(): AuthorAudiosVo = AuthorAudiosVo(
    items = items?.map { it.toMediaXAudioVo() }?.toMutableList(),
    next = next,
    title = R.string.autor_details__tab__pod
)

/**
 * Social networks become a flat list through toSocialNetworksProgramDetailsVoList, metadata is
 * passed without conversion, and analyticsVars is read without ?., so it must be present. News,
 * when present, becomes one component holding its items with next as the link.
 */
private fun AuthorDetailBo.toAuthorDetailsVo(): AuthorDetailsVo = AuthorDetailsVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    socialNetworks = socialNetworks?.toSocialNetworksProgramDetailsVoList(),
    breadcrumb = breadcrumb?.map { it.toBreadcrumbVo() },
    metadata = metadata,
    analyticsVars = analyticsVars.toAnalyticsVarsVo(),
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    type = type,
    name = name,
    icon = icon,
    lead = lead,
    news = news?.let { listOf(ComponentVo(items = it.items?.map { item -> item.toItemVo() }, link = it.next)) },
    videos = videos?.toAuthorVideosVo(),
    assets = assets?.map { it.toComponentVo() },
    audios = audios?.toAuthorAudiosVo()
)

/**
 * The bishop's media are photos, converted by toPhotoVo.
 */
private fun BishopDetailBo.toBishopDetailVo(): BishopDetailVo = BishopDetailVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    contentApiUrl = contentApiUrl,
    type = type,
    name = name,
    bio = bio,
    position = position,
    emeritus = emeritus,
    media = media?.map { it.toPhotoVo() }
)

/**
 * A bishop in a category list carries no bio or emeritus flag, only its name, position and photos.
 */
private fun BishopItemBo.toBishopItemVo(): BishopItemVo = BishopItemVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    contentApiUrl = contentApiUrl,
    type = type,
    name = name,
    position = position,
    media = media?.map { it.toPhotoVo() }
)

/**
 * Each category keeps its name and uid and converts its bishops.
 */
private fun BishopCategoryBo.toBishopCategoryVo(): BishopCategoryVo = BishopCategoryVo(
    items = items?.map { it.toBishopItemVo() },
    catName = catName,
    catUID = catUID
)

/**
 * The four categories are converted independently; any of them may be null.
 */
private fun BishopListBo.toBishopListVo(): BishopListVo = BishopListVo(
    cardinal = cardinal?.toBishopCategoryVo(),
    archbishops = archbishops?.toBishopCategoryVo(),
    auxiliaryBishops = auxiliaryBishops?.toBishopCategoryVo(),
    diocesanBishops = diocesanBishops?.toBishopCategoryVo()
)

/**
 * actual and emeritus are read without ?., so both lists must be present; each splits into the
 * four categories above.
 */
private fun BishopsBo.toBishopsVo(): BishopsVo = BishopsVo(
    id = id,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    contentApiUrl = contentApiUrl,
    type = type,
    name = name,
    actual = actual.toBishopListVo(),
    emeritus = emeritus.toBishopListVo()
)

/**
 * Inverse of toTypeBo below.
 */
private fun TypeBo.toTypeVo(): TypeVo = TypeVo(
    name = name,
    uid = uid
)

/**
 * Keeps the Long duration and turns the preset into a TypeVo; AssetMediaVo.toMediaVo later reduces
 * it to its uid.
 */
private fun AssetMediaBo.toAssetMediaVo(): AssetMediaVo = AssetMediaVo(
    id = id,
    thumb = thumb,
    file = file,
    duration = duration,
    preset = preset?.toTypeVo()
)

/**
 * Bulletin thumbnails and media become AssetMediaVo; each audio type is stored as a ThemeVo.
 */
private fun BoletinBo.toBoletinVo(): BoletinVo = BoletinVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    type = type,
    title = title,
    lead = lead,
    footer = footer,
    thumb = thumb?.map { it.toAssetMediaVo() },
    media = media?.map { it.toAssetMediaVo() },
    theme = theme?.toThemeVo(),
    audiotype = audiotype?.map { it.toThemeVo() },
    contentUrl = contentUrl,
    contentRssUrl = contentRssUrl,
    contentApiUrl = contentApiUrl
)

/**
 * Only the URL is carried.
 */
private fun CalendarBo.toCalendarVo(): CalendarVo = CalendarVo(
    url = url
)

private fun CompetitionBo.toCompetitionVo(): CompetitionVo = CompetitionVo(
    uid = uid,
    name = name
)

/**
 * An entry's items are the media that completeHoursToAudioMediaList flattens into audio rows.
 */
private fun EntryBo.toEntryVo(): EntryVo = EntryVo(
    title = title,
    items = items?.map { it.toMediaXVo() }
)

/**
 * Every platform's URL is copied; choosing one is left to the caller.
 */
private fun StreamingBo.toStreamingVo(): StreamingVo = StreamingVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    name = name,
    url_ios = url_ios,
    url_web = url_web,
    url_android = url_android,
    url_windows_media = url_windows_media,
    url_config = url_config,
    url_streaming = url_streaming,
    slugId = slugId,
    contentApiUrl = contentApiUrl,
    image = image,
    type = type
)

/**
 * iconId is not in the business object and is set to null here.
 */
private fun OptionBo.toOptionVo(): OptionVo = OptionVo(
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    icineticType = icineticType,
    icon = icon,
    iconId = null,
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    title = title
)

/**
 * Null entries in the submenu list are dropped, so [a, null, b] gives two submenus; each one is
 * converted by this same function, to any depth.
 */
private fun MenuoptionBo.toMenuoptionVo(): MenuoptionVo = MenuoptionVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    option = option?.toOptionVo(),
    publicationDate = publicationDate,
    submenuoptions = submenuoptions?.mapNotNull { it?.toMenuoptionVo() },
    txtlinksta = txtlinksta,
    type = type?.toTypeVo()
)

/**
 * A link keeps its icinetic type and its two URLs.
 */
private fun LinkBo.toLinkVo(): LinkVo = LinkVo(
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    description = description,
    icineticType = icineticType,
    icon = icon,
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    title = title
)

/**
 * The header keeps its menu options and links; toPreHeaderVo reads the same header for the
 * detail's top row.
 */
private fun HeaderBo.toHeaderVo(): HeaderVo = HeaderVo(
    contentUrl = contentUrl,
    id = id,
    lastModifiedDate = lastModifiedDate,
    menuoptions = menuoptions?.map { it.toMenuoptionVo() },
    publicationDate = publicationDate,
    title = title,
    type = type,
    icon = icon,
    links = links?.map { it.toLinkVo() }
)

/**
 * The streaming, header and entries are converted through their own converters; the entries later
 * give the audio list.
 */
private fun CompleteHoursBo.toCompleteHoursVo(): CompleteHoursVo = CompleteHoursVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    socialNetworks = socialNetworks?.toSocialNetworksVo(),
    breadcrumb = breadcrumb?.map { it.toBreadcrumbVo() },
    breadcrumbs = breadcrumbs?.map { it.toBreadcrumbVo() },
    metadata = metadata?.toMetadataVo(),
    analyticsVars = analyticsVars?.toAnalyticsVarsVo(),
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = type,
    subtype = subtype,
    title = title,
    host = host,
    hours = hours,
    phone = phone,
    cobertura = cobertura,
    image = image,
    image2 = image2,
    image3 = image3,
    image4 = image4,
    description = description,
    mobile = mobile,
    mail = mail,
    entry = entry?.map { it.toEntryVo() },
    next = next,
    streaming = streaming?.toStreamingVo(),
    theme = theme?.toThemeVo(),
    adsUID = adsUID,
    header = header?.toHeaderVo()
)

/** A ranking row of the detail footer: [position] counts from 1; the item's type travels as the name. */
private fun DetailNewsFooterBO.toDetailNewsFooterVo(position: Int): DetailNewsFooterVo = DetailNewsFooterVo(
    id = id,
    position = position,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = TypeVo(type, BlockNewsViewType.BlockType.DETAIL_FOOTER_NORMAL.uid),
    title = title,
    allowDownload = allowDownload,
    mediaXList = mediaXList?.map { it.toMediaXVo() },
    mediaList = mediaList?.map { it.toMediaVo() }
)

/**
 * Three platforms only, with no facebook field.
 */
private fun SocialNetworksXBo.toSocialNetworksXVo(): SocialNetworksXVo = SocialNetworksXVo(
    instagram = instagram?.toSocialVo(),
    twitter = twitter?.toSocialVo(),
    youtube = youtube?.toSocialVo()
)

/**
 * The artist's photos and media go through toPhotoVo and toMediaXVo; social networks use the
 * three-platform variant.
 */
private fun ArtistBo.toArtistVo(): ArtistVo = ArtistVo(
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    foto = foto?.map { it.toPhotoVo() },
    id = id,
    lastModifiedDate = lastModifiedDate,
    media = media?.map { it.toMediaXVo() },
    name = name,
    publicationDate = publicationDate,
    socialNetworks = socialNetworks?.toSocialNetworksXVo(),
    type = type
)

/**
 * The HTML is copied as text, without parsing.
 */
private fun HtmlCopeBo.toHtmlCopeVo(): HtmlCopeVo = HtmlCopeVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    type = type,
    title = title,
    html = html
)

/**
 * Goal thumbnails and media become AssetMediaVo, which goalToMediaXVo later turns into MediaVo.
 */
private fun GoalBo.toGoalVo(): GoalVo = GoalVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    type = type,
    title = title,
    shortTitle = shortTitle,
    lead = lead,
    footer = footer,
    thumb = thumb?.map { it.toAssetMediaVo() },
    media = media?.map { it.toAssetMediaVo() },
    theme = theme?.toThemeVo(),
    audiotype = audiotype?.map { it.toThemeVo() },
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl
)

/**
 * A search item carries two media forms, mediaX and plain media; searchResultToMediaXVo prefers
 * the first of mediaX.
 */
private fun SearchItemBo.toSearchItemVo(): SearchItemVo = SearchItemVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    socials = socials?.toSocialsVo(),
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = type,
    title = title,
    name = name,
    shortTitle = shortTitle,
    lead = lead,
    allowDownload = allowDownload,
    mediaX = mediaX?.map { it.toMediaXVo() },
    media = media?.map { it.toMediaVo() },
    theme = theme?.toThemeVo(),
    podcastURL = podcastURL,
    tags = tags?.map { it.toThemeVo() },
    authors = authors?.map { it.toAuthorVo() },
    relatedTitle = relatedTitle
)

/**
 * Every related list is converted on its own, and streamings is left null.
 */
private fun DetailNewsBo.toDetailNewsVo(): DetailNewsVo = DetailNewsVo(
    adsUID = adsUID,
    analyticsVars = analyticsVars?.toAnalyticsVarsVo(),
    breadcrumb = breadcrumb?.map { it.toBreadcrumbVo() },
    breadcrumbs = breadcrumbs?.map { it.toBreadcrumbVo() },
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    header = header?.toHeaderVo(),
    id = id,
    lastModifiedDate = lastModifiedDate,
    lead = lead,
    media = media?.map { it.toMediaXVo() },
    metadata = metadata?.toMetadataVo(),
    publicationDate = publicationDate,
    readTime = readTime,
    shortTitle = shortTitle,
    socials = socials?.toSocialsVo(),
    textField = textField,
    theme = theme?.toThemeVo(),
    title = title,
    type = type,
    heading = heading,
    authors = authors?.map { it.toAuthorDetailsVo() },
    artists = artists?.map { it.toArtistVo() },
    artistGroups = artistGroups?.map { it.toArtistVo() },
    results = results?.map { it.toHtmlCopeVo() },
    golLocal = golLocal?.map { it.toGoalVo() },
    golVisitante = golVisitante?.map { it.toGoalVo() },
    highlightRelatedNews = highlightRelatedNews?.map { it.toSearchItemVo() },
    highlightRelatedNewsWithoutImg = highlightRelatedNewsWithoutImg?.map { it.toSearchItemVo() },
    highlightRelatedsWithImg = highlightRelatedsWithImg?.map { it.toSearchItemVo() },
    highlightRelatedsWithoutImg = highlightRelatedsWithoutImg?.map { it.toSearchItemVo() },
    highlightRelatedAux = highlightRelatedAux?.map { it.toMediaXVo() },
    highlightRelatedsAuxWithoutImg = highlightRelatedsAuxWithoutImg?.map { it.toMediaXVo() },
    protagonistTitle = protagonistTitle,
    newsProtagonists = newsProtagonists?.map { it.toSearchItemVo() },
    assetProtagonists = assetProtagonists?.map { it.toMediaXVo() },
    protagonistsNews = protagonistsNews?.map { it.toSearchItemVo() },
    protagonistsAsset = protagonistsAsset?.map { it.toMediaXVo() },
    newsComp = newsComp?.map { it.toSearchItemVo() },
    newsOpinion = newsOpinion?.map { it.toSearchItemVo() },
    news = news?.map { it.toSearchItemVo() },
    assetComp = assetComp?.map { it.toMediaXVo() },
    assetOpinion = assetOpinion?.map { it.toMediaXVo() },
    assets = assets?.map { it.toMediaXVo() },
    streamings = null
)

/**
 * Only uid and name are carried.
 */
private fun DioceseTypeBo.toDioceseTypeVo(): DioceseTypeVo = DioceseTypeVo(
    uid = uid,
    name = name
)

/**
 * Only uid and name are carried.
 */
private fun DioceseProvinceBo.toDioceseProvinceVo(): DioceseProvinceVo = DioceseProvinceVo(
    uid = uid,
    name = name
)

/**
 * The diocese's bishop uses the full bishops converter, with both actual and emeritus lists.
 */
private fun DioceseDetailsBo.toDioceseDetailsVo(): DioceseDetailsVo = DioceseDetailsVo(
    id = id,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    contentApiUrl = contentApiUrl,
    type = type,
    name = name,
    address = address,
    zipcode = zipcode,
    phone = phone,
    diocesisType = diocesisType?.toDioceseTypeVo(),
    ecclesiasticalProvince = ecclesiasticalProvince?.toDioceseProvinceVo(),
    media = media?.map { it.toPhotoVo() },
    bishop = bishop?.toBishopsVo()
)

/**
 * A diocese list entry has no media, only its identity and URLs.
 */
private fun DiocesesItemsBo.toDiocesesItemsVo(): DiocesesItemsVo = DiocesesItemsVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    contentApiUrl = contentApiUrl,
    type = type,
    name = name
)

/**
 * items is read without ?., so it must be present.
 */
private fun DiocesesRelatedBo.toDiocesesRelatedVo(): DiocesesRelatedVo = DiocesesRelatedVo(
    items = items.map { it.toDiocesesItemsVo() }
)

/**
 * relatedToCategory is required here.
 */
private fun DiocesesListBo.toDiocesesListVo(): DiocesesListVo = DiocesesListVo(
    name = name,
    uid = uid,
    relatedToCategory = relatedToCategory.toDiocesesRelatedVo()
)

/**
 * The province list is required; each province keeps its dioceses.
 */
private fun DiocesesBo.toDiocesesVo(): DiocesesVo = DiocesesVo(
    id = id,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    contentApiUrl = contentApiUrl,
    type = type,
    name = name,
    ecclesiasticalProvince = ecclesiasticalProvince.map { it.toDiocesesListVo() }
)

/**
 * Each featured media keeps its type, which featuredMediaToAsset uses to pick audio or video.
 */
private fun MediaFeaturedBo.toMediaFeaturedVo(): MediaFeaturedVo = MediaFeaturedVo(
    thumb = thumb,
    file = file,
    type = type
)

/**
 * duration and image stay on the featured item; featuredMediaToAsset copies them to each media.
 */
private fun FeaturedBo.toFeaturedVo(): FeaturedVo = FeaturedVo(
    id = id,
    title = title,
    themeName = themeName,
    duration = duration,
    image = image,
    type = type,
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    allowDownload = allowDownload,
    media = media?.map { it.toMediaFeaturedVo() }
)

/**
 * An item's media, results and both goal lists are converted through their own converters.
 */
private fun ItemBo.toItemVo(): ItemVo = ItemVo(
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    contentUrlAbsolute = contentUrlAbsolute,
    id = id,
    lastModifiedDate = lastModifiedDate,
    lead = lead,
    heading = heading,
    media = media?.map { it.toMediaXVo() },
    place = place,
    publicationDate = publicationDate,
    shortTitle = shortTitle,
    socials = socials?.toSocialsVo(),
    theme = theme?.toThemeVo(),
    host = host,
    hours = hours,
    title = title,
    type = type,
    image = image,
    assetUrl = assetUrl,
    results = results?.map { it.toHtmlCopeVo() },
    golVisitante = golVisitante?.map { it.toGoalVo() },
    golLocal = golLocal?.map { it.toGoalVo() },
    highlightRelatedsWithImg = highlightRelatedsWithImg?.map { it.toSearchItemVo() },
    highlightRelatedsWithoutImg = highlightRelatedsWithoutImg?.map { it.toSearchItemVo() }
)

/**
 * id, uid and name are kept apart; roundToFilterOption uses id as the option id.
 */
private fun RoundBo.toRoundVo(): RoundVo = RoundVo(
    id = id,
    uid = uid,
    name = name
)

/**
 * A phase's rounds are converted with the same round converter as the round list.
 */
private fun LeaguePhasesBo.toLeaguePhasesVo(): LeaguePhasesVo = LeaguePhasesVo(
    id = id,
    group = group,
    type = type,
    extraName = extraName,
    currentRound = currentRound,
    totalRounds = totalRounds,
    totalTeams = totalTeams,
    rounds = rounds?.map { it.toRoundVo() }
)

/**
 * phases is read without ?., so it must be present.
 */
private fun LeagueItemBo.toLeagueItemVo(): LeagueItemVo = LeagueItemVo(
    id = id,
    name = name,
    currentRound = currentRound,
    phases = phases.map { it.toLeaguePhasesVo() }
)

/**
 * National and international leagues are converted independently; either may be null.
 */
private fun LeaguesBo.toLeaguesVo(): LeaguesVo = LeaguesVo(
    national = national?.map { it.toLeagueItemVo() },
    international = international?.map { it.toLeagueItemVo() }
)

/**
 * Inverse of toLiveItemVo below; the two copy the same fields.
 */
private fun LiveItemVo.toLiveItemBo(): LiveItemBo = LiveItemBo(
    id = id,
    streamingId = streamingId,
    urlStreaming = urlStreaming,
    contentApiUrl = contentApiUrl,
    programApiUrl = programApiUrl,
    slugId = slugId,
    title = title,
    type = type,
    typeProgram = typeProgram,
    labels = labels,
    startTime = startTime,
    endTime = endTime,
    image = image,
    imageApp = imageApp,
    hours = hours,
    description = description,
    host = host
)

/**
 * Items on the air and the next ones are converted separately.
 */
private fun LiveStreamsVo.toLiveStreamsBo(): LiveStreamsBo = LiveStreamsBo(
    onTheAir = onTheAir?.map { it.toLiveItemBo() },
    next = next?.map { it.toLiveItemBo() }
)

/**
 * A null duration becomes 0, so the business object always has a number; the reverse converter
 * copies it as is, so a null duration comes back as 0.
 */
private fun LiveMetadataVo.toLiveMetadataBo(): LiveMetadataBo = LiveMetadataBo(
    id = id,
    labels = labels,
    duration = duration ?: 0L,
    startTime = startTime,
    endTime = endTime,
    type = type,
    typeProgram = typeProgram,
    language = language,
    title = title,
    url = url,
    slugId = slugId,
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    subtitle = subtitle,
    description = description,
    hours = hours,
    imageApp = imageApp,
    image = image,
    extendedImage = extendedImage,
    poster = poster,
    permanent = permanent,
    streams = streams?.toLiveStreamsBo()
)

/**
 * Inverse of toLiveMediaVo; isDefault is kept so the default stream can be found again.
 */
private fun LiveMediaVo.toLiveMediaBo(): LiveMediaBo = LiveMediaBo(
    url = url,
    type = type,
    isDefault = isDefault
)

/**
 * The live's type is set to null; only metadata and medias are converted.
 */
private fun LiveVo.toLiveBo(): LiveBo = LiveBo(
    metadata = metadata?.toLiveMetadataBo(),
    medias = medias?.map { it.toLiveMediaBo() },
    type = null
)

/**
 * Live items keep their stream URL and slug; inverse of toLiveItemBo.
 */
private fun LiveItemBo.toLiveItemVo(): LiveItemVo = LiveItemVo(
    id = id,
    streamingId = streamingId,
    urlStreaming = urlStreaming,
    contentApiUrl = contentApiUrl,
    programApiUrl = programApiUrl,
    slugId = slugId,
    title = title,
    type = type,
    typeProgram = typeProgram,
    labels = labels,
    startTime = startTime,
    endTime = endTime,
    image = image,
    imageApp = imageApp,
    hours = hours,
    description = description,
    host = host
)

/**
 * The on-air and next lists are converted independently.
 */
private fun LiveStreamsBo.toLiveStreamsVo(): LiveStreamsVo = LiveStreamsVo(
    onTheAir = onTheAir?.map { it.toLiveItemVo() },
    next = next?.map { it.toLiveItemVo() }
)

/**
 * Copies every metadata field, including the streams, through toLiveStreamsVo.
 */
private fun LiveMetadataBo.toLiveMetadataVo(): LiveMetadataVo = LiveMetadataVo(
    id = id,
    labels = labels,
    duration = duration,
    startTime = startTime,
    endTime = endTime,
    type = type,
    typeProgram = typeProgram,
    language = language,
    title = title,
    url = url,
    slugId = slugId,
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    subtitle = subtitle,
    description = description,
    hours = hours,
    imageApp = imageApp,
    image = image,
    extendedImage = extendedImage,
    poster = poster,
    permanent = permanent,
    streams = streams?.toLiveStreamsVo()
)

/**
 * Keeps isDefault, which the default-stream lookups in this file read.
 */
private fun LiveMediaBo.toLiveMediaVo(): LiveMediaVo = LiveMediaVo(
    url = url,
    type = type,
    isDefault = isDefault
)

/**
 * Only metadata and medias are passed to the view object.
 */
private fun LiveBo.toLiveVo(): LiveVo = LiveVo(
    metadata = metadata?.toLiveMetadataVo(),
    medias = medias?.map { it.toLiveMediaVo() }
)

/**
 * A match is copied as it arrives, with its scores and shields.
 */
private fun MatchBo.toMatchVo(): MatchVo = MatchVo(
    id = id,
    year = year,
    group = group,
    totalGroup = totalGroup,
    round = round,
    totalRound = totalRound,
    local = local,
    visitor = visitor,
    leagueId = leagueId,
    extraTxt = extraTxt,
    schedule = schedule,
    date = date,
    hour = hour,
    minute = minute,
    localGoals = localGoals,
    visitorGoals = visitorGoals,
    result = result,
    liveMinute = liveMinute,
    status = status,
    cflagLocal = cflagLocal,
    cflagVisitor = cflagVisitor,
    localShield = localShield,
    visitorShield = visitorShield
)

/**
 * A null match list stays null.
 */
private fun MatchesBo.toMatchesVo(): MatchesVo = MatchesVo(
    matches = matches?.map { it.toMatchVo() }
)

/**
 * Both media and track media become MediaXVo.
 */
private fun MediaInfoBo.toMediaInfoVo(): MediaInfoVo = MediaInfoVo(
    id = id,
    title = title,
    type = type,
    author = author,
    media = media?.map { it.toMediaXVo() },
    trackMedia = trackMedia?.map { it.toMediaXVo() }
)

/**
 * Inverse of MediaBo.toMediaVo; the same six fields.
 */
private fun MediaVo.toMediaBo(): MediaBo = MediaBo(
    id = id,
    image = image,
    file = file,
    duration = duration,
    milliseconds = milliseconds,
    preset = preset
)

/**
 * Inverse of toAuthorVo.
 */
private fun AuthorVo.toAuthorBo(): AuthorBo = AuthorBo(
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    icon = icon,
    id = id,
    lastModifiedDate = lastModifiedDate,
    name = name,
    publicationDate = publicationDate,
    type = type
)

/**
 * Inverse of toThemeVo.
 */
private fun ThemeVo.toThemeBo(): ThemeBo = ThemeBo(
    name = name,
    uid = uid
)

/**
 * Inverse of toMediaXVo, with the same twelve fields; used by the playlist and media Bo mappers.
 */
private fun MediaXVo.toMediaXBo(): MediaXBo = MediaXBo(
    footer = footer,
    id = id,
    lastModifiedDate = lastModifiedDate,
    media = media?.map { it.toMediaBo() },
    authors = authors?.map { it.toAuthorBo() },
    publicationDate = publicationDate,
    theme = theme?.toThemeBo(),
    title = title,
    type = type,
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    thumb = thumb?.map { it.toMediaBo() }
)

/**
 * Thumbnails, images and media all become AssetMediaVo.
 */
private fun NewsAssetBo.toNewsAssetVo(): NewsAssetVo = NewsAssetVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    type = type,
    title = title,
    shortTitle = shortTitle,
    footer = footer,
    author = author,
    source = source,
    hideComments = hideComments,
    thumb = thumb?.map { it.toAssetMediaVo() },
    image = image?.map { it.toAssetMediaVo() },
    media = media?.map { it.toAssetMediaVo() },
    theme = theme?.toThemeVo(),
    contentApiUrl = contentApiUrl
)

/**
 * Channel uid and name only.
 */
private fun ChannelBo.toChannelVo(): ChannelVo = ChannelVo(
    name = name,
    uid = uid
)

/**
 * A component's items, artists, links and HTML blocks are converted on their own, and its type
 * becomes a TypeVo.
 */
private fun ComponentBo.toComponentVo(): ComponentVo = ComponentVo(
    ads = ads,
    artistGroups = artistGroups?.map { it.toArtistVo() },
    artists = artists?.map { it.toArtistVo() },
    endDivider = endDivider,
    id = id,
    items = items?.map { it.toItemVo() },
    lastModifiedDate = lastModifiedDate,
    link = link,
    links = links?.map { it.toLinkVo() },
    name = name,
    publicationDate = publicationDate,
    title = title,
    titleDivider = titleDivider,
    htmls = htmls?.map { it.toHtmlCopeVo() },
    type = type?.toTypeVo()
)

/**
 * A news page keeps its components, header and channel; newsToProgramDetails later reshapes it as
 * a program page.
 */
private fun NewsBo.toNewsVo(): NewsVo = NewsVo(
    adsUID = adsUID,
    analyticsVars = analyticsVars?.toAnalyticsVarsVo(),
    breadcrumb = breadcrumb?.map { it.toBreadcrumbVo() },
    channel = channel?.toChannelVo(),
    components = components?.map { it.toComponentVo() },
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    header = header?.toHeaderVo(),
    id = id,
    lastModifiedDate = lastModifiedDate,
    metadata = metadata?.toMetadataVo(),
    publicationDate = publicationDate,
    title = title,
    type = type
)

/**
 * Each link becomes a tab with its own title and a one-link list; programLink is null.
 */
private fun LinkBo.toTabsDetailsVo(): TabsDetailsVo = TabsDetailsVo(
    title = title,
    links = listOf(toLinkVo()),
    programLink = null
)

/**
 * Header links become tabs, one per link, in the same order.
 */
private fun HeaderBo.toHeaderProgramDetailsVo(): HeaderProgramDetailsVo = HeaderProgramDetailsVo(
    contentUrl = contentUrl,
    id = id,
    lastModifiedDate = lastModifiedDate,
    menuoptions = menuoptions?.map { it.toMenuoptionVo() },
    publicationDate = publicationDate,
    title = title,
    type = type,
    icon = icon,
    links = links?.map { it.toTabsDetailsVo() }
)

/**
 * cobertura defaults to false when missing. The social list is built in a fixed order: with a
 * mail, a facebook URL and a phone but no mobile it is mail, facebook, phone.
 */
private fun ProgramDetailsBo.toProgramDetailsVo(): ProgramDetailsVo = ProgramDetailsVo(
    adsUID = adsUID,
    analyticsVars = analyticsVars?.toAnalyticsVarsVo(),
    breadcrumb = breadcrumb?.map { it.toBreadcrumbVo() },
    breadcrumbs = breadcrumbs?.map { it.toBreadcrumbVo() },
    components = components?.map { it.toComponentVo() },
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    header = header?.toHeaderProgramDetailsVo(),
    id = id,
    lastModifiedDate = lastModifiedDate,
    metadata = metadata?.toMetadataVo(),
    publicationDate = publicationDate,
    image = image,
    image2 = image2,
    image3 = image3,
    image4 = image4,
    cobertura = cobertura ?: false,
    description = description,
    phone = phone,
    hours = hours,
    host = host,
    mobile = mobile,
    mail = mail,
    streaming = streaming?.toStreamingVo(),
    theme = theme?.toThemeVo(),
    title = title,
    type = type,
    subtype = subtype,
    // The header's buttons: the programme's mail, its networks, WhatsApp on its mobile and its phone.
    socialNetworks = listOfNotNull(mail?.let { SocialNetworksProgramDetailsVo("mail", it) }) +
        socialNetworks?.toSocialNetworksProgramDetailsVoList().orEmpty() +
        listOfNotNull(mobile?.let { SocialNetworksProgramDetailsVo("whatsapp", it) }, phone?.let { SocialNetworksProgramDetailsVo("phone", it) }),
    items = items?.map { it.toMediaXVo() }
)

/**
 * extendedImage is set to null, as the business programme carries none.
 */
private fun ProgramBo.toProgramVo(): ProgramVo = ProgramVo(
    id = id,
    title = title,
    description = description,
    labels = labels,
    type = type,
    typeProgram = typeProgram,
    image = image,
    imageApp = imageApp,
    extendedImage = null,
    hours = hours,
    host = host,
    startTime = startTime,
    endTime = endTime,
    slugId = slugId,
    streamingId = streamingId,
    url_streaming = url_streaming,
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl
)

/**
 * Each weekday is converted separately; a missing day stays null.
 */
private fun ProgramingBo.toProgramingVo(): ProgramingVo = ProgramingVo(
    id = id,
    name = name,
    publicationDate = publicationDate,
    type = type,
    adsUID = adsUID,
    analyticsVars = analyticsVars?.toAnalyticsVarsVo(),
    contentApiUrl = contentApiUrl,
    contentUrl = contentUrl,
    description = description,
    lastModifiedDate = lastModifiedDate,
    monday = monday?.map { it.toProgramVo() },
    tuesday = tuesday?.map { it.toProgramVo() },
    wednesday = wednesday?.map { it.toProgramVo() },
    thursday = thursday?.map { it.toProgramVo() },
    friday = friday?.map { it.toProgramVo() },
    saturday = saturday?.map { it.toProgramVo() },
    sunday = sunday?.map { it.toProgramVo() }
)

/** A quiniela line with [order], its place in the quiniela (1, 2, 3...). */
private fun QuinielaLineBo.toQuinielaLineVo(order: Int): QuinielaLineVo = QuinielaLineVo(
    leagueId = leagueId,
    matchId = matchId,
    order = order,
    team1Name = team1Name,
    team2Name = team2Name,
    team1Score = team1Score,
    team2Score = team2Score,
    schedule = schedule,
    scheduleFormat = scheduleFormat,
    team1Alias = team1Alias,
    team2Alias = team2Alias,
    url = url,
    result = result
)

/**
 * Lines are numbered from 1 in list order: the fifteenth line gets order 15.
 */
private fun QuinielaItemBo.toQuinielaItemVo(): QuinielaItemVo = QuinielaItemVo(
    lines = lines?.mapIndexed { i, line -> line.toQuinielaLineVo(i + 1) },
    round = round,
    revenue = revenue,
    jackpot = jackpot,
    totalBets = totalBets,
    winners15 = winners15,
    winners14 = winners14,
    winners13 = winners13,
    winners12 = winners12,
    winners11 = winners11,
    winners10 = winners10,
    rewards15 = rewards15,
    rewards14 = rewards14,
    rewards13 = rewards13,
    rewards12 = rewards12,
    rewards11 = rewards11,
    rewards10 = rewards10
)

/**
 * A missing quiniela stays null, while the round numbers are still copied.
 */
private fun QuinielaBo.toQuinielaVo(): QuinielaVo = QuinielaVo(
    quiniela = quiniela?.toQuinielaItemVo(),
    currentRound = currentRound,
    totalRound = totalRound
)

/**
 * Each ranking row keeps its group and position.
 */
private fun TeamBo.toTeamVo(): TeamVo = TeamVo(
    id = id,
    group = group,
    groupName = groupName,
    team = team,
    points = points,
    wins = wins,
    draws = draws,
    losses = losses,
    gf = gf,
    ga = ga,
    avg = avg,
    mark = mark,
    pos = pos
)

/**
 * A legend entry keeps its position and title.
 */
private fun LegendItemBo.toLegendItemVo(): LegendItemVo = LegendItemVo(
    pos = pos,
    title = title
)

/**
 * Legends are grouped like the table.
 */
private fun RankingLegendBo.toRankingLegendVo(): RankingLegendVo = RankingLegendVo(
    group = group,
    legend = legend?.map { it.toLegendItemVo() }
)

/**
 * The table and the legends are converted independently.
 */
private fun RankingBo.toRankingVo(): RankingVo = RankingVo(
    table = table?.map { it.toTeamVo() },
    legends = legends?.map { it.toRankingLegendVo() }
)

/**
 * Search results keep total and next.
 */
private fun SearchResultBo.toSearchResultVo(): SearchResultVo = SearchResultVo(
    type = type,
    items = items?.map { it.toSearchItemVo() },
    total = total,
    next = next,
    adsUID = adsUID
)

/**
 * Only uid and name are carried.
 */
private fun SeasonBo.toSeasonVo(): SeasonVo = SeasonVo(
    uid = uid,
    name = name
)

/**
 * Inverse of toTypeVo.
 */
private fun TypeVo.toTypeBo(): TypeBo = TypeBo(
    name = name,
    uid = uid
)

/**
 * The stream type is converted back with toTypeBo.
 */
private fun StationStreamVo.toStationStreamBo(): StationStreamBo = StationStreamBo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    name = name,
    urlIos = urlIos,
    urlWeb = urlWeb,
    urlAndroid = urlAndroid,
    urlConfig = urlConfig,
    urlStreaming = urlStreaming,
    slugId = slugId,
    type = type?.toTypeBo()
)

/**
 * Only uid and name are carried.
 */
private fun ProvinceVo.toProvinceBo(): ProvinceBo = ProvinceBo(
    uid = uid,
    name = name
)

/**
 * Inverse of toStationItemVo; the streamings and province are converted back.
 */
private fun StationItemVo.toStationItemBo(): StationItemBo = StationItemBo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = type,
    address = address,
    frequency = frequency,
    manager = manager,
    name = name,
    show = show,
    streamings = streamings?.map { it.toStationStreamBo() },
    province = province?.toProvinceBo(),
    contentContactUrl = contentContactUrl,
    contentHomeUrl = contentHomeUrl
)

/**
 * Inverse of toStationStreamBo.
 */
private fun StationStreamBo.toStationStreamVo(): StationStreamVo = StationStreamVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    name = name,
    urlIos = urlIos,
    urlWeb = urlWeb,
    urlAndroid = urlAndroid,
    urlConfig = urlConfig,
    urlStreaming = urlStreaming,
    slugId = slugId,
    type = type?.toTypeVo()
)

/**
 * Only uid and name are carried.
 */
private fun ProvinceBo.toProvinceVo(): ProvinceVo = ProvinceVo(
    uid = uid,
    name = name
)

/**
 * The streamings keep their order; stationToLiveItem and stationToProgram use the first.
 */
private fun StationItemBo.toStationItemVo(): StationItemVo = StationItemVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = type,
    address = address,
    frequency = frequency,
    manager = manager,
    name = name,
    show = show,
    streamings = streamings?.map { it.toStationStreamVo() },
    province = province?.toProvinceVo(),
    contentContactUrl = contentContactUrl,
    contentHomeUrl = contentHomeUrl
)

/**
 * A station component's items are converted with toStationItemVo.
 */
private fun StationComponentBo.toStationComponentVo(): StationComponentVo = StationComponentVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    title = title,
    name = name,
    endDivider = endDivider,
    titleDivider = titleDivider,
    ads = ads,
    items = items?.map { it.toStationItemVo() },
    type = type?.toTypeVo()
)

/**
 * A station page's components and channel are converted.
 */
private fun StationBo.toStationVo(): StationVo = StationVo(
    id = id,
    lastModifiedDate = lastModifiedDate,
    publicationDate = publicationDate,
    breadcrumb = breadcrumb?.map { it.toBreadcrumbVo() },
    metadata = metadata?.toMetadataVo(),
    analyticsVars = analyticsVars?.toAnalyticsVarsVo(),
    contentUrl = contentUrl,
    contentApiUrl = contentApiUrl,
    type = type,
    title = title,
    components = components?.map { it.toStationComponentVo() },
    channel = channel?.toChannelVo(),
    adsUID = adsUID
)

/**
 * The alerts string is copied as it stands; its keys are counted only in boToVoTeamAlertsRecycler.
 */
private fun TeamItemBo.toTeamItemVo(): TeamItemVo = TeamItemVo(
    id = id,
    idComp = idComp,
    nameShow = nameShow,
    translate = translate,
    groupCode = groupCode,
    basealias = basealias,
    fullName = fullName,
    shortName = shortName,
    alerts = alerts,
    shield = shield,
    shieldBig = shieldBig
)

/**
 * team is read without ?., so the list must be present.
 */
private fun TeamListBo.toTeamListVo(): TeamListVo = TeamListVo(
    team = team.map { it.toTeamItemVo() }
)


/** The social profiles that a page has, one per platform. */
private fun SocialNetworksBo.toSocialNetworksProgramDetailsVoList(): List<SocialNetworksProgramDetailsVo> =
    listOf("facebook" to facebook, "instagram" to instagram, "twitter" to twitter, "youtube" to youtube)
        .mapNotNull { (platform, social) -> social?.url?.let { SocialNetworksProgramDetailsVo(platform, it) } }
