/*
 * Turns data-layer DTOs into the domain-layer Bo objects the rest of the app consumes, using
 * top-level functions that hold no state and can be called in any order. Each screen-level mapper
 * (hours, station, bishops, dioceses, live info) builds its Bo by handing nested parts to smaller
 * per-type helpers, which may call further helpers, so one call walks the whole DTO tree. Nullable
 * inputs mostly give null through ?.let, ?.run or ?.map, while a few helpers always build an
 * object with null fields. A handful of functions also rebuild live, program and media-info Bo
 * objects from other Bo objects.
 */
package es.melrevex.group.domainlayer.domain

import es.melrevex.group.datalayer.base.FailureDto
import es.melrevex.group.datalayer.domain.AnalyticsVarsDto
import es.melrevex.group.datalayer.domain.ArtistDetailsDto
import es.melrevex.group.datalayer.domain.ArtistDto
import es.melrevex.group.datalayer.domain.ArtistGroupDto
import es.melrevex.group.datalayer.domain.AssetHlVADto
import es.melrevex.group.datalayer.domain.AuthorDto
import es.melrevex.group.datalayer.domain.BesoccerTokenDto
import es.melrevex.group.datalayer.domain.BishopCategoryDto
import es.melrevex.group.datalayer.domain.BishopDetailDto
import es.melrevex.group.datalayer.domain.BishopItemDto
import es.melrevex.group.datalayer.domain.BishopListDto
import es.melrevex.group.datalayer.domain.BishopsDto
import es.melrevex.group.datalayer.domain.BoletinDto
import es.melrevex.group.datalayer.domain.BreadcrumbDto
import es.melrevex.group.datalayer.domain.BroadcastItemDto
import es.melrevex.group.datalayer.domain.ChangeTeamAlertsResponseDto
import es.melrevex.group.datalayer.domain.ChannelDto
import es.melrevex.group.datalayer.domain.CompetitionDto
import es.melrevex.group.datalayer.domain.CompleteHoursDto
import es.melrevex.group.datalayer.domain.ComponentProgramDto
import es.melrevex.group.datalayer.domain.ConfigAlertsDto
import es.melrevex.group.datalayer.domain.DetailNewsFooterDTO
import es.melrevex.group.datalayer.domain.DioceseDetailsDto
import es.melrevex.group.datalayer.domain.DioceseProvinceDto
import es.melrevex.group.datalayer.domain.DioceseTypeDto
import es.melrevex.group.datalayer.domain.DiocesesDto
import es.melrevex.group.datalayer.domain.DiocesesItemsDto
import es.melrevex.group.datalayer.domain.DiocesesListDto
import es.melrevex.group.datalayer.domain.DiocesesRelatedDto
import es.melrevex.group.datalayer.domain.EntryDto
import es.melrevex.group.datalayer.domain.FeaturedDto
import es.melrevex.group.datalayer.domain.FotoDto
import es.melrevex.group.datalayer.domain.GoalDto
import es.melrevex.group.datalayer.domain.HeaderDto
import es.melrevex.group.datalayer.domain.HtmlCopeDto
import es.melrevex.group.datalayer.domain.LeagueItemDto
import es.melrevex.group.datalayer.domain.LeaguePhasesDto
import es.melrevex.group.datalayer.domain.LeaguesDto
import es.melrevex.group.datalayer.domain.LegendItemDto
import es.melrevex.group.datalayer.domain.LiveDto
import es.melrevex.group.datalayer.domain.LiveItemDto
import es.melrevex.group.datalayer.domain.LiveMediaDto
import es.melrevex.group.datalayer.domain.LiveMetadataDto
import es.melrevex.group.datalayer.domain.LiveStreamsDto
import es.melrevex.group.datalayer.domain.MatchDto
import es.melrevex.group.datalayer.domain.MatchesDto
import es.melrevex.group.datalayer.domain.MediaFeaturedDto
import es.melrevex.group.datalayer.domain.MediaInfoDto
import es.melrevex.group.datalayer.domain.MenuoptionDto
import es.melrevex.group.datalayer.domain.MetadataDto
import es.melrevex.group.datalayer.domain.MoreProgramsDto
import es.melrevex.group.datalayer.domain.MyTeamAlertsDto
import es.melrevex.group.datalayer.domain.NetworksDto
import es.melrevex.group.datalayer.domain.NewsAssetDto
import es.melrevex.group.datalayer.domain.OptionDto
import es.melrevex.group.datalayer.domain.ProgramingDto
import es.melrevex.group.datalayer.domain.ProvinceDto
import es.melrevex.group.datalayer.domain.QuinielaDto
import es.melrevex.group.datalayer.domain.QuinielaItemDto
import es.melrevex.group.datalayer.domain.QuinielaLineDto
import es.melrevex.group.datalayer.domain.RankingDto
import es.melrevex.group.datalayer.domain.RankingLegendDto
import es.melrevex.group.datalayer.domain.RoundDto
import es.melrevex.group.datalayer.domain.SearchResultDto
import es.melrevex.group.datalayer.domain.SeasonDto
import es.melrevex.group.datalayer.domain.SelectedTeamAlertsDto
import es.melrevex.group.datalayer.domain.SocialDto
import es.melrevex.group.datalayer.domain.SocialNetworksDto
import es.melrevex.group.datalayer.domain.SocialNetworksXDto
import es.melrevex.group.datalayer.domain.SocialsDto
import es.melrevex.group.datalayer.domain.StationComponentDto
import es.melrevex.group.datalayer.domain.StationDto
import es.melrevex.group.datalayer.domain.StationItemDto
import es.melrevex.group.datalayer.domain.StationStreamDto
import es.melrevex.group.datalayer.domain.StreamingDynamicDto
import es.melrevex.group.datalayer.domain.StreamingItemDto
import es.melrevex.group.datalayer.domain.TeamAlertDto
import es.melrevex.group.datalayer.domain.TeamDto
import es.melrevex.group.datalayer.domain.TeamItemDto
import es.melrevex.group.datalayer.domain.TeamListDto
import es.melrevex.group.datalayer.domain.ThemeDto
import es.melrevex.group.datalayer.domain.TypeDto
import es.melrevex.group.datalayer.domain.TypesAlertsDto
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.usecase.ChangeTeamAlertsResponseBo
import es.melrevex.group.domainlayer.utils.getBestMedia
import es.melrevex.group.domainlayer.utils.durationStringToLong

/**
 * Funciones auxiliares en el mapper
 *
 */
fun dtoToBoFailure(serverError: FailureDto): FailureBo =
    when (serverError) {
        // The when is used as an expression, so it must cover every FailureDto case, and a case
        // added to FailureDto needs a matching branch here before this compiles. ServerError is
        // the only case that carries data, and its code and message pass across unchanged.
        FailureDto.NetworkConnection -> FailureBo.NetworkConnection
        is FailureDto.ServerError -> FailureBo.ServerError(serverError.code, serverError.message)
        FailureDto.Unknow -> FailureBo.Unknow
    }

/** Convert strings arrays dto in string bo*/
fun arrayToBoCalendar(calendar: List<String>): CalendarBo = CalendarBo(calendar.getOrNull(0))

/**
 * Null entries are dropped from the media and trackMedia lists before conversion. When a DTO list
 * is itself null, the safe call hands null to dtoToBoMediaXList, an extension on a nullable
 * receiver, so that extension decides what a missing list becomes.
 */
fun dtoToBoMediaInfo(mediaInfo: MediaInfoDto): MediaInfoBo =
    MediaInfoBo(
        id = mediaInfo.id,
        title = mediaInfo.title,
        type = mediaInfo.type,
        author = mediaInfo.author,
        media = mediaInfo.media?.filterNotNull().dtoToBoMediaXList(),
        trackMedia = mediaInfo.trackMedia?.filterNotNull().dtoToBoMediaXList()
    )

/**
 * Builds a MediaInfoBo from a music Bo, not from a DTO. Only title and author are carried over, id
 * and both media lists stay null, and the type is always the literal "track".
 */
fun dtoToBoMediaInfoMusic(mediaInfo: MediaInfoMusicBo): MediaInfoBo =
    MediaInfoBo(
        id = null,
        title = mediaInfo.title,
        type = "track",
        author = mediaInfo.author,
        media = null,
        trackMedia = null
    )

/**
 * A null MetadataDto gives null. Otherwise every meta field is copied one to one inside run, where
 * each bare name resolves against the DTO receiver.
 */
fun dtoToBoMetadata(metadata: MetadataDto?): MetadataBo? =
    metadata?.run {
        MetadataBo(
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
            metaUrlAuthor = metaUrlAuthor,
        )
    }

/**
 * Arguments are positional, so their order must match HeaderBo's constructor order. Reordering
 * either side would swap values of the same type without a compile error. Menu options go through
 * the recursive menu mapper and links through the dtoToBoLinkList extension.
 */
fun dtoToBoHeader(header: HeaderDto?): HeaderBo? =
    header?.run {
        HeaderBo(
            contentUrl,
            id,
            lastModifiedDate,
            dtoToBoMenuOptionList(menuoptions),
            publicationDate,
            title,
            type,
            icon,
            links.dtoToBoLinkList()
        )
    }

/**
 * Recursive: each option's submenuoptions, with null entries dropped, are mapped by this same
 * function. A menu nested three levels deep therefore takes three nested calls, and an option
 * without submenus gets null. The first list argument comes from the links inside the option
 * object, and the next three come from linksta, linkstb and linkstc, in MenuoptionBo's positional
 * order.
 */
fun dtoToBoMenuOptionList(menuOptions: List<MenuoptionDto>?): List<MenuoptionBo>? =
    menuOptions?.map {
        MenuoptionBo(
            it.id,
            it.lastModifiedDate,
            dtoToBoOptionList(it.option?.links),
            dtoToBoOptionList(it.linksta),
            dtoToBoOptionList(it.linkstb),
            dtoToBoOptionList(it.linkstc),
            dtoToBoOption(it.option),
            it.publicationDate,
            dtoToBoMenuOptionList(it.submenuoptions?.filterNotNull()),
            it.txtlinksta,
            dtoToBoType(it.type),
        )
    }

/**
 * A null list gives null and an empty list gives an empty list. Each OptionDto is copied in the
 * same positional order used by dtoToBoOption, so both must change together if OptionBo's
 * parameters change.
 */
fun dtoToBoOptionList(option: List<OptionDto>?): List<OptionBo>? =
    option?.map {
        OptionBo(
            it.contentApiUrl,
            it.contentUrl,
            it.icineticType,
            it.icon,
            it.id,
            it.lastModifiedDate,
            it.publicationDate,
            it.title,
        )
    }

/**
 * Single-item twin of dtoToBoOptionList. The menu mapper uses it for each menu option's own option
 * object.
 */
fun dtoToBoOption(option: OptionDto?): OptionBo? =
    option?.let {
        OptionBo(
            it.contentApiUrl,
            it.contentUrl,
            it.icineticType,
            it.icon,
            it.id,
            it.lastModifiedDate,
            it.publicationDate,
            it.title,
        )
    }

/**
 * A null type gives null; otherwise name and uid are passed positionally in that order.
 */
fun dtoToBoType(type: TypeDto?): TypeBo? =
    type?.let {
        TypeBo(it.name, it.uid)
    }

/**
 * The list variant and the single variant below share one positional argument order for AuthorBo.
 * Keep them in step when AuthorBo changes.
 */
fun dtoToBoAuthorList(authors: List<AuthorDto>?): List<AuthorBo>? =
    authors?.map {
        AuthorBo(
            it.contentApiUrl,
            it.contentUrl,
            it.icon,
            it.id,
            it.lastModifiedDate,
            it.name,
            it.publicationDate,
            it.type
        )
    }

/**
 * A null author gives null. The field order is identical to the list mapper above.
 */
fun dtoToBoAuthor(authors: AuthorDto?): AuthorBo? =
    authors?.let {
        AuthorBo(
            it.contentApiUrl,
            it.contentUrl,
            it.icon,
            it.id,
            it.lastModifiedDate,
            it.name,
            it.publicationDate,
            it.type
        )
    }

/**
 * A null block gives null. The facebook, twitter and whatsapp values are copied as they are.
 */
fun dtoToBoNetworks(networks: NetworksDto?): NetworksBo? =
    networks?.let {
        NetworksBo(it.facebook, it.twitter, it.whatsapp)
    }

/**
 * For each artist, null photo entries and null media entries are dropped before their helpers run.
 * Social networks go through the X variant, which knows only instagram, twitter and youtube.
 */
fun dtoToBoArtistList(artists: List<ArtistDto>?): List<ArtistBo>? =
    artists?.map {
        ArtistBo(
            it.contentApiUrl,
            it.contentUrl,
            dtoToBoPhotoList(it.foto?.filterNotNull()),
            it.id,
            it.lastModifiedDate,
            it.media?.filterNotNull().dtoToBoMediaXList(),
            it.name,
            it.publicationDate,
            dtoToBoSocialNetworksX(it.socialNetworks),
            it.type
        )
    }

/**
 * Each of the three networks is mapped on its own, so an absent network comes out null while the
 * others are still filled in.
 */
fun dtoToBoSocialNetworksX(socialNetworks: SocialNetworksXDto?): SocialNetworksXBo? =
    socialNetworks?.let {
        SocialNetworksXBo(
            dtoToBoSocial(it.instagram),
            dtoToBoSocial(it.twitter),
            dtoToBoSocial(it.youtube),
        )
    }

/**
 * Unlike the artist list above, the photo and media lists are passed on without dropping null
 * entries. Media goes through dtoToBoMediaList rather than the MediaX variant, and social networks
 * use the four-network mapper.
 */
fun dtoToBoArtistGroupList(artistGroups: List<ArtistGroupDto>?): List<ArtistGroupBo>? =
    artistGroups?.map {
        ArtistGroupBo(
            it.contentApiUrl,
            it.contentUrl,
            dtoToBoPhotoList(it.foto),
            it.id,
            it.lastModifiedDate,
            it.media.dtoToBoMediaList(),
            it.name,
            it.publicationDate,
            dtoToBoSocialNetworks(it.socialNetworks),
            it.type
        )
    }

/**
 * Four-network variant, used by artist groups, hours and artist details. Each network maps to null
 * on its own when it is absent.
 */
fun dtoToBoSocialNetworks(socialNetworks: SocialNetworksDto?): SocialNetworksBo? =
    socialNetworks?.let {
        SocialNetworksBo(
            dtoToBoSocial(it.facebook),
            dtoToBoSocial(it.instagram),
            dtoToBoSocial(it.twitter),
            dtoToBoSocial(it.youtube)
        )
    }

/**
 * A null social entry gives null; otherwise id, title and url are passed positionally inside run.
 */
fun dtoToBoSocial(social: SocialDto?): SocialBo? =
    social?.run {
        SocialBo(
            id,
            title,
            url
        )
    }

/**
 * Each photo's media list goes through the dtoToBoMediaList extension and its theme through
 * dtoToBoTheme. Named arguments keep this mapping correct even if FotoBo's parameters are
 * reordered.
 */
fun dtoToBoPhotoList(photo: List<FotoDto>?): List<FotoBo>? =
    photo?.map {
        FotoBo(
            footer = it.footer,
            id = it.id,
            lead = it.lead,
            lastModifiedDate = it.lastModifiedDate,
            media = it.media.dtoToBoMediaList(),
            publicationDate = it.publicationDate,
            theme = dtoToBoTheme(it.theme),
            title = it.title,
            type = it.type
        )
    }


/**
 * A null theme gives null. Otherwise name and uid are passed positionally, in that order.
 */
fun dtoToBoTheme(theme: ThemeDto?): ThemeBo? {
    return theme?.let {
        ThemeBo(
            it.name,
            it.uid
        )
    }
}

/**
 * Never returns null: a null ChannelDto still yields a ChannelBo whose name and uid are both null.
 * Callers cannot use a null check to detect a missing channel and must look at the fields instead.
 */
fun dtoToBoChannel(channel: ChannelDto?): ChannelBo {
    return ChannelBo(
        name = channel?.name,
        uid = channel?.uid,
    )
}

/**
 * The return inside let leaves the whole function with the mapped list, which gives the same
 * result as a plain map. A null input still gives null because let is skipped, and entries keep
 * their order.
 */
fun dtoToBoBreadCrumbList(breadcrumb: List<BreadcrumbDto>?): List<BreadcrumbBo>? {
    return breadcrumb?.let {
        return it.map {
            BreadcrumbBo(
                it.title,
                it.url,
            )
        }
    }
}

/**
 * Like the channel mapper, this always returns an object. A null DTO gives an AnalyticsVarsBo
 * whose nineteen gc fields are all null, so every caller below gets a non-null analytics block.
 */
fun dtoToBoAnalyticsVars(analyticsVarsDto: AnalyticsVarsDto?): AnalyticsVarsBo {
    return AnalyticsVarsBo(
        gc_ad = analyticsVarsDto?.gc_ad,
        gc_au = analyticsVarsDto?.gc_au,
        gc_et = analyticsVarsDto?.gc_et,
        gc_fm = analyticsVarsDto?.gc_fm,
        gc_fp = analyticsVarsDto?.gc_fp,
        gc_fr = analyticsVarsDto?.gc_fr,
        gc_fu = analyticsVarsDto?.gc_fu,
        gc_id = analyticsVarsDto?.gc_id,
        gc_im = analyticsVarsDto?.gc_im,
        gc_pl = analyticsVarsDto?.gc_pl,
        gc_s1 = analyticsVarsDto?.gc_s1,
        gc_s2 = analyticsVarsDto?.gc_s2,
        gc_s3 = analyticsVarsDto?.gc_s3,
        gc_s4 = analyticsVarsDto?.gc_s4,
        gc_se = analyticsVarsDto?.gc_se,
        gc_tc = analyticsVarsDto?.gc_tc,
        gc_tn = analyticsVarsDto?.gc_tn,
        gc_ur = analyticsVarsDto?.gc_ur,
        gc_vi = analyticsVarsDto?.gc_vi
    )
}


/**
 * Each weekday list is converted by the dtoToBoProgramList extension. Named arguments tie each DTO
 * day to the Bo day of the same name, whatever order they are listed in. The analytics block is
 * always present, even when the DTO has none.
 */
fun dtoToBoPrograming(programing: ProgramingDto): ProgramingBo =
    ProgramingBo(
        id = programing.id,
        name = programing.name,
        publicationDate = programing.publicationDate,
        type = programing.type,
        adsUID = programing.adsUID,
        analyticsVars = dtoToBoAnalyticsVars(programing.analyticsVars),
        contentApiUrl = programing.contentApiUrl,
        contentUrl = programing.contentUrl,
        description = programing.description,
        lastModifiedDate = programing.lastModifiedDate,
        monday = programing.monday.dtoToBoProgramList(),
        thursday = programing.thursday.dtoToBoProgramList(),
        tuesday = programing.tuesday.dtoToBoProgramList(),
        wednesday = programing.wednesday.dtoToBoProgramList(),
        friday = programing.friday.dtoToBoProgramList(),
        saturday = programing.saturday.dtoToBoProgramList(),
        sunday = programing.sunday.dtoToBoProgramList(),
    )

/**
 * Turns one domain media item into a LiveBo so it can be handled like a live entry. The result
 * always holds exactly one LiveMediaBo, whose url is the chosen file or null. Fields with no
 * source in MediaXBo are set to null, and startTime is 0.
 */
fun mediaXBoToLiveBo(media: MediaXBo?): LiveBo? {
    // A null media gives null before any lookup, so the code below can read media without safe
    // calls.
    if (media == null) return null
    // The nested media list, if present, is narrowed to one entry by getBestMedia. Every derived
    // field below reads from that entry, and each one falls back to null or 0 when the list is
    // null or no entry is returned.
    val bestMedia =
        media.media?.getBestMedia()
    // duration is the converted duration string, or 0 when it is missing. endTime falls back
    // differently: with milliseconds 90000 it is 90000; with milliseconds null and a duration it
    // is the converted duration; with neither it is null rather than 0. Both image fields take the
    // same chosen image.
    return LiveBo(
        id = media.id,
        metadata = LiveMetadataBo(
            id = media.id,
            labels = null,
            duration = bestMedia?.duration?.durationStringToLong() ?: 0,
            startTime = 0,
            // Milliseconds take precedence over the formatted duration
            endTime = bestMedia?.milliseconds?.toLong()
                ?: bestMedia?.duration?.durationStringToLong(),
            type = media.type,
            typeProgram = null,
            language = null,
            title = media.title,
            url = bestMedia?.file,
            slugId = null,
            contentUrl = media.contentUrl,
            contentApiUrl = media.contentApiUrl,
            subtitle = null,
            description = null,
            hours = null,
            imageApp = bestMedia?.image,
            image = bestMedia?.image,
            extendedImage = null,
            poster = null,
            streams = null
        ),
        medias = listOf(
            LiveMediaBo(
                url = bestMedia?.file, type = media.type
            )
        ), type = media.type
    )
}

/**
 * Wraps one media item as a MediaInfoBo. The same item becomes the only entry of both media and
 * trackMedia, the author comes from the item's theme name, and a null media gives null.
 */
fun mediaXBoToMediaInfoBo(media: MediaXBo?): MediaInfoBo? {
    return media?.let {
        MediaInfoBo(
            id = it.id,
            title = it.title,
            type = it.type,
            author = it.theme?.name,
            media = listOf(it),
            trackMedia = listOf(it)
        )
    }
}

/**
 * Each footer DTO goes through its own dtoToBoDetailFooterNews extension. The input must be
 * non-null, and the result has the same size and order.
 */
fun dtoToBoDetailFooterNewsList(footerDetailListDTO: List<DetailNewsFooterDTO>): List<DetailNewsFooterBO> {
    return footerDetailListDTO.map { it.dtoToBoDetailFooterNews() }
}

/**
 * A null list gives null; each entry is mapped by dtoToBoEntry, keeping its order.
 */
fun dtoToBoEntryList(entryListDto: List<EntryDto>?): List<EntryBo>? {
    return entryListDto?.map { dtoToBoEntry(it) }
}


/**
 * The entry's items are converted by the dtoToBoMediaXList extension, and the title is copied as
 * it is.
 */
fun dtoToBoEntry(entryDto: EntryDto): EntryBo =
    EntryBo(
        title = entryDto.title,
        items = entryDto.items.dtoToBoMediaXList(),
    )


/**
 * Builds the full hours object by delegating each nested block. Social networks, both breadcrumb
 * lists, metadata, entries, theme and header may each come out null, while analyticsVars is always
 * an object. breadcrumb and breadcrumbs are two separate source fields, each mapped on its own.
 * Streaming is converted through the DTO's dtoToBoStreaming extension only when it is present.
 */
fun dtoToBoCompleteHours(completeHours: CompleteHoursDto): CompleteHoursBo =
    CompleteHoursBo(
        id = completeHours.id,
        lastModifiedDate = completeHours.lastModifiedDate,
        publicationDate = completeHours.publicationDate,
        socialNetworks = dtoToBoSocialNetworks(completeHours.socialNetworks),
        breadcrumb = dtoToBoBreadCrumbList(completeHours.breadcrumb),
        breadcrumbs = dtoToBoBreadCrumbList(completeHours.breadcrumbs),
        metadata = dtoToBoMetadata(completeHours.metadata),
        analyticsVars = dtoToBoAnalyticsVars(completeHours.analyticsVars),
        contentUrl = completeHours.contentUrl,
        contentApiUrl = completeHours.contentApiUrl,
        type = completeHours.type,
        subtype = completeHours.subtype,
        title = completeHours.title,
        host = completeHours.host,
        hours = completeHours.hours,
        phone = completeHours.phone,
        cobertura = completeHours.cobertura,
        image = completeHours.image,
        image2 = completeHours.image2,
        image3 = completeHours.image3,
        image4 = completeHours.image4,
        description = completeHours.description,
        mobile = completeHours.mobile,
        mail = completeHours.mail,
        entry = dtoToBoEntryList(completeHours.entry),
        next = completeHours.next,
        streaming = completeHours.streaming?.let { it.dtoToBoStreaming() },
        theme = dtoToBoTheme(completeHours.theme),
        adsUID = completeHours.adsUID,
        header = dtoToBoHeader(completeHours.header)
    )

/**
 * Follows the same pattern as the hours mapper. Components are mapped one by one through
 * ComponentProgramDto.toBo, and a null components list stays null. Channel and analytics always
 * come back as objects, even when they are absent from the DTO.
 */
fun dtoToBoMorePrograms(moreProgramsDto: MoreProgramsDto): MoreProgramsBo {
    return MoreProgramsBo(
        id = moreProgramsDto.id,
        lastModifiedDate = moreProgramsDto.lastModifiedDate,
        publicationDate = moreProgramsDto.publicationDate,
        breadcrumb = dtoToBoBreadCrumbList(moreProgramsDto.breadcrumb),
        metadata = dtoToBoMetadata(moreProgramsDto.metadata),
        analyticsVars = dtoToBoAnalyticsVars(moreProgramsDto.analyticsVars),
        contentUrl = moreProgramsDto.contentUrl,
        contentApiUrl = moreProgramsDto.contentApiUrl,
        type = moreProgramsDto.type,
        title = moreProgramsDto.title,
        components = moreProgramsDto.components?.map { it.toBo() },
        channel = dtoToBoChannel(moreProgramsDto.channel),
        adsUID = moreProgramsDto.adsUID,
        header = dtoToBoHeader(moreProgramsDto.header)
    )
}

/**
 * Copies the component's own fields and divider flags. Items are converted through
 * dtoToBoItemProgramList, and the type through dtoToBoType, which gives null for a missing type.
 */
fun ComponentProgramDto.toBo(): ComponentProgramBo {
    return ComponentProgramBo(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        name = this.name,
        endDivider = this.endDivider,
        titleDivider = this.titleDivider,
        items = this.items.dtoToBoItemProgramList(),
        type = dtoToBoType(this.type)
    )
}


/**
 * The result's id is always null, whatever the DTO holds. Items go through the
 * dtoToBoSearchItemList extension, and total, next and adsUID are copied unchanged.
 */
fun dtoToBoSearchResult(searchResult: SearchResultDto): SearchResultBo {
    return SearchResultBo(
        id = null,
        type = searchResult.type,
        items = searchResult.items.dtoToBoSearchItemList(),
        total = searchResult.total,
        next = searchResult.next,
        adsUID = searchResult.adsUID,
    )
}

/**
 * Maps a single SocialsDto, and a null one gives null. Networks go through dtoToBoNetworks, and
 * title and url are copied.
 */
fun dtoToBoSocialList(socials: SocialsDto?): SocialsBo? {
    return socials?.let {
        SocialsBo(
            networks = dtoToBoNetworks(it.networks),
            title = it.title,
            url = it.url
        )
    }
}

/**
 * Tags arrive as ThemeDto and come out as ThemeBo; the return inside let leaves the function with
 * the mapped list. A null list gives null. Bulletins, goals and assets use this for their
 * audio-type tags.
 */
fun dtoToBoTagList(tags: List<ThemeDto>?): List<ThemeBo>? {
    return tags?.let {
        return it.map {
            ThemeBo(
                name = it.name,
                uid = it.uid,
            )
        }
    }
}

/**
 * Null entries are dropped from breadcrumb, media and foto before their helpers run. A list
 * holding only nulls therefore becomes an empty list rather than null. Analytics always comes back
 * as an object, and the text fields are copied unchanged.
 */
fun dtoToBoArtistDetails(artistDetails: ArtistDetailsDto): ArtistDetailsBo {
    return ArtistDetailsBo(
        id = artistDetails.id,
        lastModifiedDate = artistDetails.lastModifiedDate,
        publicationDate = artistDetails.publicationDate,
        socialNetworks = dtoToBoSocialNetworks(artistDetails.socialNetworks),
        breadcrumb = dtoToBoBreadCrumbList(artistDetails.breadcrumb?.filterNotNull()),
        metadata = dtoToBoMetadata(artistDetails.metadata),
        analyticsVars = dtoToBoAnalyticsVars(artistDetails.analyticsVars),
        contentUrl = artistDetails.contentUrl,
        contentApiUrl = artistDetails.contentApiUrl,
        type = artistDetails.type,
        name = artistDetails.name,
        origin = artistDetails.origin,
        birthday = artistDetails.birthday,
        died = artistDetails.died,
        realName = artistDetails.realName,
        bio = artistDetails.bio,
        awards = artistDetails.awards,
        website = artistDetails.website,
        media = artistDetails.media?.filterNotNull().dtoToBoMediaXList(),
        foto = dtoToBoPhotoList(artistDetails.foto?.filterNotNull()),
        adsUID = artistDetails.adsUID,
        contentNewsUrl = artistDetails.contentNewsUrl,
        contentHomeUrl = artistDetails.contentHomeUrl,
    )
}

/**
 * Maps the station page. Components go through dtoToBoStationComponentList, which maps items,
 * which in turn map streamings and province, so this one call converts the whole station tree.
 * Channel and analytics are always non-null objects.
 */
fun dtoToBoStation(stationDto: StationDto): StationBo =
    StationBo(
        id = stationDto.id,
        lastModifiedDate = stationDto.lastModifiedDate,
        publicationDate = stationDto.publicationDate,
        breadcrumb = dtoToBoBreadCrumbList(stationDto.breadcrumb),
        metadata = dtoToBoMetadata(stationDto.metadata),
        analyticsVars = dtoToBoAnalyticsVars(stationDto.analyticsVars),
        contentUrl = stationDto.contentUrl,
        contentApiUrl = stationDto.contentApiUrl,
        type = stationDto.type,
        title = stationDto.title,
        components = dtoToBoStationComponentList(stationDto.components),
        channel = dtoToBoChannel(stationDto.channel),
        adsUID = stationDto.adsUID
    )

/**
 * Each component keeps its dividers, title and ads flag as given, and its items and type are
 * converted. A null component list gives null.
 */
fun dtoToBoStationComponentList(stationComponent: List<StationComponentDto>?): List<StationComponentBo>? =
    stationComponent?.map {
        StationComponentBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            title = it.title,
            name = it.name,
            endDivider = it.endDivider,
            titleDivider = it.titleDivider,
            ads = it.ads,
            items = dtoToBoStationItemList(it.items),
            type = dtoToBoType(it.type)
        )
    }

/**
 * show falls back to false when the DTO has no value, so each StationItemBo holds a definite
 * boolean. Streamings and province are converted and may be null.
 */
fun dtoToBoStationItemList(stationItems: List<StationItemDto>?): List<StationItemBo>? =
    stationItems?.map {
        StationItemBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
            type = it.type,
            address = it.address,
            frequency = it.frequency,
            manager = it.manager,
            name = it.name,
            show = it.show ?: false,
            streamings = dtoToBoStationStreamings(it.streamings),
            province = dtoToBoProvince(it.province),
            contentContactUrl = it.contentContactUrl,
            contentHomeUrl = it.contentHomeUrl,
        )
    }

/**
 * Each stream keeps its per-platform URLs and slugId exactly as given. Only its type is converted,
 * and it becomes null when missing.
 */
fun dtoToBoStationStreamings(streamings: List<StationStreamDto>?): List<StationStreamBo>? =
    streamings?.map {
        StationStreamBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            name = it.name,
            urlIos = it.urlIos,
            urlWeb = it.urlWeb,
            urlAndroid = it.urlAndroid,
            urlConfig = it.urlConfig,
            urlStreaming = it.urlStreaming,
            slugId = it.slugId,
            type = dtoToBoType(it.type)
        )
    }

/**
 * A null province gives null; otherwise uid and name are copied.
 */
fun dtoToBoProvince(provinceDto: ProvinceDto?): ProvinceBo? =
    provinceDto?.let {
        ProvinceBo(
            uid = it.uid,
            name = it.name,
        )
    }

/**
 * The LiveBo type is read from the metadata's type, so a missing metadata block gives both null
 * metadata and a null type. Medias are mapped separately, and no id is passed here.
 */
fun dtoToBoLiveInfo(liveDto: LiveDto): LiveBo =
    LiveBo(
        metadata = dtoToBoLiveMetadata(liveDto.metadata),
        medias = dtoToBoLiveMedia(liveDto.medias),
        type = liveDto.metadata?.type,
    )

/**
 * isDefault falls back to false when absent, so each LiveMediaBo carries a definite flag.
 */
fun dtoToBoLiveMedia(medias: List<LiveMediaDto>?): List<LiveMediaBo>? =
    medias?.map {
        LiveMediaBo(
            url = it.url,
            type = it.type,
            isDefault = it.isDefault ?: false,
        )
    }

/**
 * Images fall back in a chain: image uses poster when image is null, and imageApp tries image and
 * then poster. For example, with imageApp and image null and poster "p.jpg", both imageApp and
 * image become "p.jpg". permanent falls back to false, and the streams go through
 * dtoToBoLiveStreams.
 */
fun dtoToBoLiveMetadata(metadataDto: LiveMetadataDto?): LiveMetadataBo? =
    metadataDto?.run {
        LiveMetadataBo(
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
            imageApp = imageApp ?: image ?: poster,
            image = image ?: poster,
            extendedImage = extendedImage,
            poster = poster,
            permanent = permanent ?: false,
            streams = dtoToBoLiveStreams(streams),
        )
    }

/**
 * The onTheAir and next lists both go through dtoToBoLiveItem, and either one can be null on its
 * own.
 */
fun dtoToBoLiveStreams(streamsDto: LiveStreamsDto?): LiveStreamsBo? =
    streamsDto?.let {
        LiveStreamsBo(
            onTheAir = dtoToBoLiveItem(it.onTheAir),
            next = dtoToBoLiveItem(it.next),
        )
    }

/**
 * Each live item is copied field by field with no defaults, so absent values stay null.
 */
fun dtoToBoLiveItem(itemsDto: List<LiveItemDto>?): List<LiveItemBo>? =
    itemsDto?.map {
        LiveItemBo(
            id = it.id,
            streamingId = it.streamingId,
            urlStreaming = it.urlStreaming,
            contentApiUrl = it.contentApiUrl,
            programApiUrl = it.programApiUrl,
            slugId = it.slugId,
            title = it.title,
            type = it.type,
            typeProgram = it.typeProgram,
            labels = it.labels,
            startTime = it.startTime,
            endTime = it.endTime,
            image = it.image,
            imageApp = it.imageApp,
            hours = it.hours,
            description = it.description,
            host = it.host
        )
    }

/**
 * A null liveBo gives null. Most fields are read from the metadata, which may itself be null;
 * those fields are then null while id still comes from the LiveBo. The streaming URL is the first
 * media's url, null when medias is null or empty, and streamingId is always null.
 */
fun liveToProgram(liveBo: LiveBo?): ProgramBo? {
    val mediaInfo = liveBo?.metadata
    return if(liveBo == null) null else {
        ProgramBo(
            id = liveBo.id,
            title = mediaInfo?.title,
            description =  mediaInfo?.description,
            labels =  mediaInfo?.labels,
            type =  mediaInfo?.type,
            typeProgram =  mediaInfo?.type,
            image =  mediaInfo?.image,
            imageApp =  mediaInfo?.imageApp,
            hours =  mediaInfo?.hours,
            host = mediaInfo?.description,
            startTime =  mediaInfo?.startTime,
            endTime = mediaInfo?.endTime,
            slugId =  mediaInfo?.slugId,
            streamingId = null,
            url_streaming = liveBo.medias?.getOrNull(0)?.url,
            contentApiUrl = mediaInfo?.contentApiUrl,
            contentUrl = mediaInfo?.contentUrl,
        )
    }

}

/**
 * The quiniela item is converted by dtoToBoQuinielaItem and may be null. currentRound and
 * totalRound are copied as they are.
 */
fun dtoToBoQuiniela(quinielaDto: QuinielaDto): QuinielaBo =
    QuinielaBo(
        quiniela = dtoToBoQuinielaItem(quinielaDto.quiniela),
        currentRound = quinielaDto.currentRound,
        totalRound = quinielaDto.totalRound
    )

/**
 * Copies the winner counts and rewards for categories 15 down to 10 exactly as given. Lines are
 * converted through dtoToBoQuinielaLine.
 */
fun dtoToBoQuinielaItem(quinielaItemDto: QuinielaItemDto?): QuinielaItemBo? =
    quinielaItemDto?.let {
        QuinielaItemBo(
            lines = dtoToBoQuinielaLine(it.lines),
            round = it.round,
            revenue = it.revenue,
            jackpot = it.jackpot,
            totalBets = it.totalBets,
            winners15 = it.winners15,
            winners14 = it.winners14,
            winners13 = it.winners13,
            winners12 = it.winners12,
            winners11 = it.winners11,
            winners10 = it.winners10,
            rewards15 = it.rewards15,
            rewards14 = it.rewards14,
            rewards13 = it.rewards13,
            rewards12 = it.rewards12,
            rewards11 = it.rewards11,
            rewards10 = it.rewards10,
        )
    }

/**
 * Wraps the converted match list; a null match list gives null matches.
 */
fun dtoToBoMatches(matchesDto: MatchesDto): MatchesBo =
    MatchesBo(
        matches = dtoToBoMatch(matchesDto.match)
    )

/**
 * Each match is a flat field copy, including scores, shields and flags. A null list gives null.
 */
fun dtoToBoMatch(matchDto: List<MatchDto>?): List<MatchBo>? =
    matchDto?.map {
        MatchBo(
            id = it.id,
            year = it.year,
            group = it.group,
            totalGroup = it.totalGroup,
            round = it.round,
            totalRound = it.totalRound,
            local = it.local,
            visitor = it.visitor,
            leagueId = it.leagueId,
            extraTxt = it.extraTxt,
            schedule = it.schedule,
            date = it.date,
            hour = it.hour,
            minute = it.minute,
            localGoals = it.localGoals,
            visitorGoals = it.visitorGoals,
            result = it.result,
            liveMinute = it.liveMinute,
            status = it.status,
            cflagLocal = it.cflagLocal,
            cflagVisitor = it.cflagVisitor,
            localShield = it.localShield,
            visitorShield = it.visitorShield,

            )
    }

/**
 * The national and international lists are converted separately, and either may be null.
 */
fun dtoToBoLeagues(leaguesDto: LeaguesDto): LeaguesBo =
    LeaguesBo(
        national = dtoToBoLeagueItem(leaguesDto.national),
        international = dtoToBoLeagueItem(leaguesDto.international),
    )

/**
 * Each league's phases must be non-null here, because dtoToBoPhases takes a non-null list.
 */
fun dtoToBoLeagueItem(leagueItemDto: List<LeagueItemDto>?): List<LeagueItemBo>? =
    leagueItemDto?.map {
        LeagueItemBo(
            id = it.id,
            name = it.name,
            currentRound = it.currentRound,
            phases = dtoToBoPhases(it.phases),
        )
    }

/**
 * A phase without rounds gets an empty round list instead of null, so round lists under phases are
 * never null.
 */
fun dtoToBoPhases(phases: List<LeaguePhasesDto>): List<LeaguePhasesBo> =
    phases.map {
        LeaguePhasesBo(
            id = it.id,
            group = it.group,
            type = it.type,
            extraName = it.extraName,
            currentRound = it.currentRound,
            totalRounds = it.totalRounds,
            totalTeams = it.totalTeams,
            rounds = dtoToBoRoundList(it.rounds ?: emptyList()),
        )
    }

/**
 * The table and the legends are converted independently; each gives null when its list is missing.
 */
fun dtoToBoRanking(rankingDto: RankingDto): RankingBo =
    RankingBo(
        table = dtoToBoTeamList(rankingDto.table),
        legends = dtoToBoRankingLegendList(rankingDto.legends),
    )

/**
 * Unlike most list mappers here, the team list and dtoToBoTeamItem take non-null input and never
 * return null.
 */
fun dtoToBoTeamsAlerts(teams: TeamListDto): TeamListBo =
    TeamListBo(
        team = dtoToBoTeamItem(teams.team),
    )

/**
 * Each team's alerts and shields are copied as they are; the order follows the input.
 */
fun dtoToBoTeamItem(teams: List<TeamItemDto>): List<TeamItemBo> =
    teams.map {
        TeamItemBo(
            id = it.id,
            idComp = it.idComp,
            nameShow = it.nameShow,
            translate = it.translate,
            groupCode = it.groupCode,
            basealias = it.basealias,
            fullName = it.fullName,
            shortName = it.shortName,
            alerts = it.alerts,
            shield = it.shield,
            shieldBig = it.shieldBig,
        )
    }

/**
 * Ranking rows copy points, wins, draws, losses, gf, ga, avg, mark and pos unchanged. A null table
 * gives null.
 */
fun dtoToBoTeamList(teamListDto: List<TeamDto>?): List<TeamBo>? =
    teamListDto?.map {
        TeamBo(
            id = it.id,
            group = it.group,
            groupName = it.groupName,
            team = it.team,
            points = it.points,
            wins = it.wins,
            draws = it.draws,
            losses = it.losses,
            gf = it.gf,
            ga = it.ga,
            avg = it.avg,
            mark = it.mark,
            pos = it.pos,
        )
    }

/**
 * The items of each legend group go through dtoToBoLegendItemList, and the group is copied.
 */
fun dtoToBoRankingLegendList(rankingLegendListDto: List<RankingLegendDto>?): List<RankingLegendBo>? =
    rankingLegendListDto?.map {
        RankingLegendBo(
            group = it.group,
            legend = dtoToBoLegendItemList(it.legend)
        )
    }

/**
 * A null legend list gives null; pos and title are copied.
 */
fun dtoToBoLegendItemList(legendItemList: List<LegendItemDto>?): List<LegendItemBo>? =
    legendItemList?.map {
        LegendItemBo(
            pos = it.pos,
            title = it.title
        )
    }

/**
 * Renames fields while copying: r1 and r2 become team1Score and team2Score, and basealias1 and
 * basealias2 become team1Alias and team2Alias. All other fields keep their names.
 */
fun dtoToBoQuinielaLine(linesDto: List<QuinielaLineDto>?): List<QuinielaLineBo>? =
    linesDto?.map {
        QuinielaLineBo(
            leagueId = it.leagueId,
            matchId = it.matchId,
            team1Name = it.team1Name,
            team2Name = it.team2Name,
            team1Score = it.r1,
            team2Score = it.r2,
            schedule = it.schedule,
            scheduleFormat = it.scheduleFormat,
            team1Alias = it.basealias1,
            team2Alias = it.basealias2,
            url = it.url,
            result = it.result,
        )
    }

/**
 * Streaming items and broadcasts refer to each other. Each item's broadcasts go through
 * dtoToBoBroadcastItems, which sends each broadcast's streamings back through this function, so
 * the recursion is as deep as the nesting in the data. The input must be non-null.
 */
fun dtoToBoStreamingItems(streamingItems: List<StreamingItemDto>): List<StreamingItemBo> =
    streamingItems.map {
        StreamingItemBo(
            id = it.id,
            typology = it.typology,
            name = it.name,
            type = it.type,
            urlIos = it.urlIos,
            urlWeb = it.urlWeb,
            urlAndroid = it.urlAndroid,
            urlConfig = it.urlConfig,
            urlStreaming = it.urlStreaming,
            contentApiUrl = it.contentApiUrl,
            broadcasts = dtoToBoBroadcastItems(it.broadcasts)
        )
    }

/**
 * Wraps the converted items; null items give a StreamingTodayBo that holds null.
 */
fun dtoToBoStreamingDynamic(streamingItem: StreamingDynamicDto): StreamingTodayBo =
    StreamingTodayBo(
        dtoToBoStreamingToday(streamingItem.items)
    )

/**
 * let adapts the nullable list to dtoToBoStreamingItems, which needs a non-null one.
 */
fun dtoToBoStreamingToday(streamingItem: List<StreamingItemDto>?): List<StreamingItemBo>? =
    streamingItem?.let { dtoToBoStreamingItems(it) }

/**
 * thumb and media use the dtoToBoAssetMedia extension, the theme goes through dtoToBoTheme, and
 * the audiotype tags go through dtoToBoTagList. The URL fields are copied.
 */
fun dtoToBoBulletin(bulletin: BoletinDto): BoletinBo =
    BoletinBo(
        id = bulletin.id,
        lastModifiedDate = bulletin.lastModifiedDate,
        publicationDate = bulletin.publicationDate,
        type = bulletin.type,
        title = bulletin.title,
        lead = bulletin.lead,
        footer = bulletin.footer,
        thumb = bulletin.thumb.dtoToBoAssetMedia(),
        media = bulletin.media.dtoToBoAssetMedia(),
        theme = dtoToBoTheme(bulletin.theme),
        audiotype = dtoToBoTagList(bulletin.audiotype),
        contentUrl = bulletin.contentUrl,
        contentRssUrl = bulletin.contentRssUrl,
        contentApiUrl = bulletin.contentApiUrl,
    )

/**
 * isDefault and isAtenna fall back to false. Streamings are converted only when present and stay
 * null otherwise. Assets go through dtoToBoAssetHlVA.
 */
fun dtoToBoBroadcastItems(broadcasts: List<BroadcastItemDto>?): List<BroadcastItemBo>? =
    broadcasts?.map {
        BroadcastItemBo(
            broadcastId = it.broadcastId,
            programId = it.programId,
            programApiUrl = it.programApiUrl,
            isDefault = it.isDefault ?: false,
            isAtenna = it.isAtenna ?: false,
            start = it.start,
            start2 = it.start2,
            end = it.end,
            end2 = it.end2,
            name = it.name,
            title = it.title,
            image = it.image,
            extendedImage = it.extendedImage,
            slugId = it.slugId,
            phone = it.phone,
            hours = it.hours,
            description = it.description,
            host = it.host,
            taxonomy = it.taxonomy,
            typeProgram = it.typeProgram,
            assetHlVA = dtoToBoAssetHlVA(it.assetHlVA),
            streamings = it.streamings?.let { streamings -> dtoToBoStreamingItems(streamings) },
            type = it.type,
        )
    }

/**
 * Each asset converts its audios, videos and thumbs through dtoToBoAssetMedia, and its audtype
 * tags through dtoToBoTagList. A null asset list gives null.
 */
fun dtoToBoAssetHlVA(assets: List<AssetHlVADto>?): List<AssetHlVABo>? =
    assets?.map {
        AssetHlVABo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            title = it.title,
            theme = dtoToBoTheme(it.theme),
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
            assetType = it.assetType,
            audios = it.audios.dtoToBoAssetMedia(),
            videos = it.videos.dtoToBoAssetMedia(),
            thumbs = it.thumbs.dtoToBoAssetMedia(),
            audtype = dtoToBoTagList(it.audtype),
        )
    }

/**
 * Applies the same field shape as the bulletin mapping to each goal, adding shortTitle. The input
 * list must be non-null.
 */
fun dtoToBoGoalList(goals: List<GoalDto>): List<GoalBo> =
    goals.map {
        GoalBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            type = it.type,
            title = it.title,
            shortTitle = it.shortTitle,
            lead = it.lead,
            footer = it.footer,
            thumb = it.thumb.dtoToBoAssetMedia(),
            media = it.media.dtoToBoAssetMedia(),
            theme = dtoToBoTheme(it.theme),
            audiotype = dtoToBoTagList(it.audiotype),
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
        )
    }

/**
 * uid and name are copied for each competition; the input must be non-null.
 */
fun dtoToBoCompetitionList(competitions: List<CompetitionDto>): List<CompetitionBo> =
    competitions.map {
        CompetitionBo(
            uid = it.uid,
            name = it.name,
        )
    }

/**
 * SeasonBo is built positionally, from uid and then name.
 */
fun dtoToBoSeasonList(seasons: List<SeasonDto>): List<SeasonBo> =
    seasons.map {
        SeasonBo(it.uid, it.name)
    }

/**
 * Used for the rounds under each phase; takes a non-null list.
 */
fun dtoToBoRoundList(rounds: List<RoundDto>): List<RoundBo> =
    rounds.map {
        RoundBo(
            id = it.id,
            uid = it.uid,
            name = it.name,
        )
    }

/**
 * Single-round version of the list mapper, with the same three fields.
 */
fun dtoToBoCurrentRound(round: RoundDto): RoundBo =
    RoundBo(
        id = round.id,
        uid = round.uid,
        name = round.name,
    )

/**
 * Both parts are required, because the types and config mappers take non-null DTOs.
 */
fun dtoToBoSelectedTeamAlerts(teamAlerts: SelectedTeamAlertsDto): SelectedTeamAlertsBo =
    SelectedTeamAlertsBo(
        typesAlerts = dtoToBoTypesAlerts(teamAlerts.typesAlerts),
        configAlerts = dtoToBoConfigAlerts(teamAlerts.configAlerts),
    )

/**
 * alertsAvailable, desc and alerts are copied as they are.
 */
fun dtoToBoConfigAlerts(configAlerts: ConfigAlertsDto): ConfigAlertsBo =
    ConfigAlertsBo(
        alertsAvailable = configAlerts.alertsAvailable,
        desc = configAlerts.desc,
        alerts = configAlerts.alerts,
    )

/**
 * key, title and def are copied for each alert type.
 */
fun dtoToBoTypesAlerts(typesAlerts: List<TypesAlertsDto>): List<TypesAlertsBo> =
    typesAlerts.map {
        TypesAlertsBo(
            key = it.key,
            title = it.title,
            def = it.def,
        )
    }

/**
 * Copies status and message into the response type declared in the use-case package.
 */
fun dtoToBoChangeTeamAlerts(response: ChangeTeamAlertsResponseDto): ChangeTeamAlertsResponseBo =
    ChangeTeamAlertsResponseBo(
        status = response.status,
        message = response.message,
    )

/**
 * The teams list must be non-null; it is mapped by dtoToBoTeamAlert.
 */
fun dtoToBoMyTeamAlerts(myTeamAlertsDto: MyTeamAlertsDto): MyTeamAlertsBo =
    MyTeamAlertsBo(
        teams = dtoToBoTeamAlert(myTeamAlertsDto.teams),
    )

/**
 * Each team alert copies value, value2, typen and its alert settings unchanged.
 */
fun dtoToBoTeamAlert(teamAlert: List<TeamAlertDto>): List<TeamAlertBo> =
    teamAlert.map {
        TeamAlertBo(
            id = it.id,
            nameShow = it.nameShow,
            fullName = it.fullName,
            value = it.value,
            value2 = it.value2,
            typen = it.typen,
            alertsAvailable = it.alertsAvailable,
            alerts = it.alerts,
            shield = it.shield,
        )
    }

/**
 * Only the saved flag is carried over.
 */
fun dtoToBoBesoccerToken(besoccerTokenDto: BesoccerTokenDto): BesoccerTokenBo =
    BesoccerTokenBo(
        saved = besoccerTokenDto.saved
    )

/**
 * thumb, media and image are each converted through dtoToBoAssetMedia. hideComments, author and
 * source are copied as they are.
 */
fun dtoToBoNewsAsset(asset: NewsAssetDto): NewsAssetBo =
    NewsAssetBo(
        id = asset.id,
        lastModifiedDate = asset.lastModifiedDate,
        publicationDate = asset.publicationDate,
        type = asset.type,
        title = asset.title,
        shortTitle = asset.shortTitle,
        footer = asset.footer,
        author = asset.author,
        source = asset.source,
        hideComments = asset.hideComments,
        thumb = asset.thumb.dtoToBoAssetMedia(),
        media = asset.media.dtoToBoAssetMedia(),
        image = asset.image.dtoToBoAssetMedia(),
        theme = dtoToBoTheme(asset.theme),
        contentApiUrl = asset.contentApiUrl
    )

/**
 * Takes one FeaturedDto. A null media list stays null, and each entry goes through
 * dtoToBoFeaturedMedia.
 */
fun dtoToBoFeaturedDto(featuredDtoList: FeaturedDto): FeaturedBo =
    FeaturedBo(
        id = featuredDtoList.id,
        title = featuredDtoList.title,
        themeName = featuredDtoList.themeName,
        duration = featuredDtoList.duration,
        image = featuredDtoList.image,
        type = featuredDtoList.type,
        contentUrl = featuredDtoList.contentUrl,
        contentApiUrl = featuredDtoList.contentApiUrl,
        allowDownload = featuredDtoList.allowDownload,
        media = featuredDtoList.media?.map {
            dtoToBoFeaturedMedia(it)
        }
    )

/**
 * thumb, file and type are copied for one featured media entry.
 */
fun dtoToBoFeaturedMedia(featuredMedia: MediaFeaturedDto): MediaFeaturedBo =
    MediaFeaturedBo(
        thumb = featuredMedia.thumb,
        file = featuredMedia.file,
        type = featuredMedia.type
    )

/**
 * Each HTML block keeps its html string unchanged; a null list gives null.
 */
fun dtoToBoHtmls(item: List<HtmlCopeDto>?): List<HtmlCopeBo>? =
    item?.map {
        HtmlCopeBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            type = it.type,
            title = it.title,
            html = it.html
        )
    }

/**
 * actual and emeritus each go through dtoToBoBishopList, which takes a non-null list DTO.
 */
fun dtoToBoBishops(bishops: BishopsDto): BishopsBo {
    return BishopsBo(
        id = bishops.id,
        contentUrl = bishops.contentUrl,
        contentUrlAbsolute = bishops.contentUrlAbsolute,
        contentApiUrl = bishops.contentApiUrl,
        type = bishops.type,
        name = bishops.name,
        actual = dtoToBoBishopList(bishops.actual),
        emeritus = dtoToBoBishopList(bishops.emeritus)
    )
}

/**
 * The return inside let leaves the function with the mapped list, and a null list gives null. Each
 * bishop's media is converted as a photo list.
 */
fun dtoToBoBishopItem(bishopItem: List<BishopItemDto>?): List<BishopItemBo>? {
    return bishopItem?.let {
        return it.map {
            BishopItemBo(
                id = it.id,
                lastModifiedDate = it.lastModifiedDate,
                publicationDate = it.publicationDate,
                contentUrl = it.contentUrl,
                contentUrlAbsolute = it.contentUrlAbsolute,
                contentApiUrl = it.contentApiUrl,
                type = it.type,
                name = it.name,
                position = it.position,
                media = dtoToBoPhotoList(it.media)
            )
        }
    }
}

/**
 * A null category gives null; its items go through dtoToBoBishopItem.
 */
fun dtoToBoBishopCategory(bishopList: BishopCategoryDto?): BishopCategoryBo? {
    return bishopList?.let {
        BishopCategoryBo(
            items = dtoToBoBishopItem(it.items),
            catName = it.catName,
            catUID = it.catUID
        )
    }
}

/**
 * Each of the four categories is converted independently and may come out null.
 */
fun dtoToBoBishopList(bishop: BishopListDto): BishopListBo {
    return BishopListBo(
        cardinal = dtoToBoBishopCategory(bishop.cardinal),
        archbishops = dtoToBoBishopCategory(bishop.archbishops),
        auxiliaryBishops = dtoToBoBishopCategory(bishop.auxiliaryBishops),
        diocesanBishops = dtoToBoBishopCategory(bishop.diocesanBishops)
    )
}

/**
 * Copies the bishop's bio, position and emeritus value; media is converted as a photo list.
 */
fun dtoToBoBishopDetails(bishopDetail: BishopDetailDto): BishopDetailBo {
    return BishopDetailBo(
        id = bishopDetail.id,
        lastModifiedDate = bishopDetail.lastModifiedDate,
        publicationDate = bishopDetail.publicationDate,
        contentUrl = bishopDetail.contentUrl,
        contentUrlAbsolute = bishopDetail.contentUrlAbsolute,
        contentApiUrl = bishopDetail.contentApiUrl,
        type = bishopDetail.type,
        name = bishopDetail.name,
        bio = bishopDetail.bio,
        position = bishopDetail.position,
        emeritus = bishopDetail.emeritus,
        media = dtoToBoPhotoList(bishopDetail.media)
    )
}

/**
 * The ecclesiastical provinces must be a non-null list.
 */
fun dtoToBoDioceses(dioceses: DiocesesDto): DiocesesBo {
    return DiocesesBo(
        id = dioceses.id,
        contentUrl = dioceses.contentUrl,
        contentUrlAbsolute = dioceses.contentUrlAbsolute,
        contentApiUrl = dioceses.contentApiUrl,
        type = dioceses.type,
        name = dioceses.name,
        ecclesiasticalProvince = dtoToBoDiocesesList(dioceses.ecclesiasticalProvince)
    )
}

/**
 * Each province's relatedToCategory must be present, because dtoToBoDiocesesRelated takes a
 * non-null DTO.
 */
fun dtoToBoDiocesesList(dioceses: List<DiocesesListDto>): List<DiocesesListBo> {
    return dioceses.map {
        DiocesesListBo(
            name = it.name,
            uid = it.uid,
            relatedToCategory = dtoToBoDiocesesRelated(it.relatedToCategory)
        )
    }
}

/**
 * items must be non-null; each one is mapped by dtoToBoDiocesesItems in order.
 */
fun dtoToBoDiocesesRelated(dioceses: DiocesesRelatedDto): DiocesesRelatedBo {
    return DiocesesRelatedBo(
        items = dioceses.items.map { dtoToBoDiocesesItems(it) }
    )
}

/**
 * Flat copy of one diocese entry.
 */
fun dtoToBoDiocesesItems(dioceses: DiocesesItemsDto): DiocesesItemsBo {
    return DiocesesItemsBo(
        id = dioceses.id,
        lastModifiedDate = dioceses.lastModifiedDate,
        publicationDate = dioceses.publicationDate,
        contentUrl = dioceses.contentUrl,
        contentUrlAbsolute = dioceses.contentUrlAbsolute,
        contentApiUrl = dioceses.contentApiUrl,
        type = dioceses.type,
        name = dioceses.name
    )
}

/**
 * diocesisType and ecclesiasticalProvince always come back as objects. bishop is converted only
 * when present, through dtoToBoBishops, which needs both its actual and emeritus lists.
 */
fun dtoToBoDioceseDetails(dioceseDetails: DioceseDetailsDto): DioceseDetailsBo {
    return DioceseDetailsBo(
        id = dioceseDetails.id,
        contentUrl = dioceseDetails.contentUrl,
        contentUrlAbsolute = dioceseDetails.contentUrlAbsolute,
        contentApiUrl = dioceseDetails.contentApiUrl,
        type = dioceseDetails.type,
        name = dioceseDetails.name,
        address = dioceseDetails.address,
        zipcode = dioceseDetails.zipcode,
        phone = dioceseDetails.phone,
        diocesisType = dtoToBoDiocesisType(dioceseDetails.diocesisType),
        ecclesiasticalProvince = dtoToBoDioceseProvince(dioceseDetails.ecclesiasticalProvince),
        media = dtoToBoPhotoList(dioceseDetails.media),
        bishop = dioceseDetails.bishop?.let { dtoToBoBishops(it) }
    )
}

/**
 * Always returns an object; a null DTO gives a DioceseTypeBo with uid and name null.
 */
fun dtoToBoDiocesisType(dioceseType: DioceseTypeDto?): DioceseTypeBo {
    return DioceseTypeBo(
        uid = dioceseType?.uid,
        name = dioceseType?.name
    )
}

/**
 * Same as the type mapper: a null province DTO still yields an object with null uid and name.
 */
fun dtoToBoDioceseProvince(dioceseProvince: DioceseProvinceDto?): DioceseProvinceBo {
    return DioceseProvinceBo(
        uid = dioceseProvince?.uid,
        name = dioceseProvince?.name
    )
}
