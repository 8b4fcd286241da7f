package es.melrevex.group.domainlayer.domain

import es.melrevex.group.datalayer.domain.AssetHLDto
import es.melrevex.group.datalayer.domain.AssetMediaDto
import es.melrevex.group.datalayer.domain.AuthorAudiosDto
import es.melrevex.group.datalayer.domain.AuthorDetailDto
import es.melrevex.group.datalayer.domain.AuthorDto
import es.melrevex.group.datalayer.domain.AuthorNewsDto
import es.melrevex.group.datalayer.domain.AuthorVideosDto
import es.melrevex.group.datalayer.domain.ComponentDto
import es.melrevex.group.datalayer.domain.DetailNewsDto
import es.melrevex.group.datalayer.domain.DetailNewsFooterDTO
import es.melrevex.group.datalayer.domain.ItemDto
import es.melrevex.group.datalayer.domain.ItemProgramDto
import es.melrevex.group.datalayer.domain.LinkDto
import es.melrevex.group.datalayer.domain.MediaDto
import es.melrevex.group.datalayer.domain.MediaXAudioDto
import es.melrevex.group.datalayer.domain.MediaXDto
import es.melrevex.group.datalayer.domain.MenuDto
import es.melrevex.group.datalayer.domain.NewsDto
import es.melrevex.group.datalayer.domain.ProgramDetailsDto
import es.melrevex.group.datalayer.domain.ProgramDto
import es.melrevex.group.datalayer.domain.SearchItemDto
import es.melrevex.group.datalayer.domain.StreamingDto
import es.melrevex.group.datalayer.domain.StreamingNewsDto
import es.melrevex.group.datalayer.domain.TypeDto

/**
 * Home news with null items or metadata keeps those fields null. The other nested fields are
 * handed to their own mappers, which take null input.
 */
fun dtoToBoHome(newsDto: NewsDto): NewsBo {
    return NewsBo(
        adsUID = newsDto.adsUID,
        analyticsVars = newsDto.analyticsVars.dtoToBoAnalyticsVars(),
        breadcrumb = newsDto.breadcrumb.dtoToBoBreadCrumbList(),
        channel = newsDto.channel.dtoToBoChannel(),
        components = newsDto.components.dtoToBoComponentsList(),
        contentApiUrl = newsDto.contentApiUrl,
        contentUrl = newsDto.contentUrl,
        header = newsDto.header.dtoToBoHeader(),
        id = newsDto.id,
        items = newsDto.items?.dtoToBoItemList(),
        lastModifiedDate = newsDto.lastModifiedDate,
        metadata = newsDto.metadata?.dtoToBoMetadata(),
        publicationDate = newsDto.publicationDate,
        title = newsDto.title,
        type = newsDto.type
    )
}


/**
 * Menu options are mapped as a list through their own mapper. The other fields are copied as they
 * are.
 */
fun dtoToBoMenu(menu: MenuDto): MenuBo {
    return MenuBo(
        id = menu.id,
        lastModifiedDate = menu.lastModifiedDate,
        menuoptions = menu.menuoptions.dtoToBoMenuOptionList(),
        publicationDate = menu.publicationDate,
        title = menu.title,
        type = menu.type
    )
}

/**
 * A null component list maps to null, not an empty list. A null titleDivider becomes false, so the
 * Bo always has a definite value.
 */
fun List<ComponentDto>?.dtoToBoComponentsList(): List<ComponentBo>? {
    return this?.map {
        ComponentBo(
            ads = it.ads,
            artistGroups = it.artistGroups.dtoToBoArtistList(),
            artists = it.artists.dtoToBoArtistList(),
            endDivider = it.endDivider,
            id = it.id,
            items = it.items?.dtoToBoItemList(),
            lastModifiedDate = it.lastModifiedDate,
            link = it.link,
            links = it.links.dtoToBoLinkList(),
            name = it.name,
            publicationDate = it.publicationDate,
            title = it.title,
            titleDivider = it.titleDivider ?: false,
            htmls = it.htmls.dtoToBoHtmls(),
            type = it.type.dtoToBoType()
        )
    }
}

/**
 * A null link list maps to null. Each link's icon becomes url and its contentUrl becomes target in
 * the Bo.
 */
fun List<LinkDto>?.dtoToBoLinkList(): List<LinkBo>? {
    return this?.map {
        LinkBo(
            contentApiUrl = it.contentApiUrl,
            id = it.id,
            url = it.icon,
            target = it.contentUrl,
            publicationDate = it.publicationDate,
            lastModifiedDate = it.lastModifiedDate,
            title = it.title,
            description = it.description,
            icineticType = it.icineticType
        )
    }
}

/**
 * Unlike the other list mappers, the receiver here is not nullable, so callers must use a safe
 * call. An empty list gives an empty list.
 */
fun List<ItemDto>.dtoToBoItemList(): List<ItemBo> {
    return this.map {
        ItemBo(
            title = it.title,
            id = it.id,
            contentUrl = it.contentUrl,
            publicationDate = it.publicationDate,
            lastModifiedDate = it.lastModifiedDate,
            // Items without mediaX entries get their plain media wrapped into a single mediaX
            mediaX = it.media?.mediaXList.let { medias ->
                if (!medias.isNullOrEmpty()) medias.dtoToBoMediaXList() else mediaToMediaX(it).dtoToBoMediaXList()
            },
            type = it.type,
            contentApiUrl = it.contentApiUrl,
            theme = it.theme.dtoToBoTheme(),
            lead = it.lead,
            imageSquare = null,
            place = it.place,
            socials = it.socials.dtoToBoSocialList(),
            image = it.image,
            contentUrlAbsolute = it.contentUrlAbsolute,
            shortTitle = it.shortTitle,
            tag = null,
            songs = null,
            host = it.host,
            hours = it.hours,
            assetUrl = it.assetUrl
        )
    }
}

/**
 * Always returns a list with exactly one entry built from the item's own fields. Its media is null
 * when the item has no media, so the mapped entry ends up with null media.
 */
fun mediaToMediaX(item: ItemDto) =
    listOf(
        MediaXDto(
            id = item.id,
            media = item.media?.mediaList,
            title = item.title,
            type = item.type,
            contentApiUrl = item.contentApiUrl
        )
    )

/**
 * A null list maps to null. Every field is copied one to one, including milliseconds.
 */
fun List<MediaDto>?.dtoToBoMediaList(): List<MediaBo>? {
    return this?.map {
        MediaBo(
            id = it.id,
            image = it.image,
            duration = it.duration,
            file = it.file,
            milliseconds = it.milliseconds,
            preset = it.preset
        )
    }
}

/**
 * A null list maps to null. A missing streaming stays null, and tipo is mapped separately from
 * type.
 */
fun List<ItemProgramDto>?.dtoToBoItemProgramList(): List<ItemProgramBo>? {
    return this?.map {
        ItemProgramBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
            type = it.type,
            title = it.title,
            host = it.host,
            hours = it.hours,
            image = it.image,
            streaming = it.streaming?.dtoToBoStreaming(),
            theme = it.theme.dtoToBoTheme(),
            tipo = it.tipo.dtoToBoType()

        )
    }
}

/**
 * A missing allowDownload is treated as false. Both mediaX and media come from the same media
 * holder, and each is null when that holder is absent.
 */
fun DetailNewsFooterDTO.dtoToBoDetailFooterNews(): DetailNewsFooterBO {
    return DetailNewsFooterBO(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        contentUrl = this.contentUrl,
        contentApiUrl = this.contentApiUrl,
        type = this.type,
        title = this.title,
        allowDownload = this.allowDownload ?: false,
        mediaX = this.media?.mediaXList.dtoToBoMediaXList(),
        media = this.media?.mediaList.dtoToBoMediaList()
    )
}

/**
 * Authors that are not AuthorDto instances are dropped silently. A list holding only other kinds
 * becomes empty, not null.
 */
fun List<MediaXDto>?.dtoToBoMediaXList(): List<MediaXBo>? {
    return this?.map {
        MediaXBo(
            footer = it.footer,
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            media = it.media.dtoToBoMediaList(),
            authors = it.authors?.mapNotNull { author ->
                (author as? AuthorDto)?.dtoToBoAuthor()
            },
            publicationDate = it.publicationDate,
            theme = it.theme.dtoToBoTheme(),
            title = it.title,
            type = it.type,
            contentApiUrl = it.contentApiUrl,
            contentUrl = it.contentUrl,
            newsThumb = null
        )
    }
}

/**
 * Several fields are fixed rather than read from the DTO. ads, htmlCope, newsAuthor and
 * assetAuthor are null, htmls is a new empty list, and the author protagonist title and typology
 * are empty strings.
 */
fun DetailNewsDto.dtoToBoDetailNews(): DetailNewsBo {
    return DetailNewsBo(
        adsUID = this.adsUID,
        analyticsVars = this.analyticsVars.dtoToBoAnalyticsVars(),
        breadcrumb = this.breadcrumb.dtoToBoBreadCrumbList(),
        breadcrumbs = this.breadcrumbs.dtoToBoBreadCrumbList(),
        contentApiUrl = this.contentApiUrl,
        contentUrl = this.contentUrl,
        contentUrlAbsolute = this.contentUrlAbsolute,
        header = this.header.dtoToBoHeader(),
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        lead = this.lead,
        media = this.media.dtoToBoMediaXList(),
        metadata = this.metadata?.dtoToBoMetadata(),
        publicationDate = this.publicationDate,
        readTime = this.readTime,
        shortTitle = this.shortTitle,
        socials = this.socials.dtoToBoSocialList(),
        textField = this.textField,
        theme = this.theme.dtoToBoTheme(),
        title = this.title,
        type = type,
        heading = this.heading,
        authors = this.authors?.map {
            // Each author is mapped to a full AuthorDetailBo, including its news, videos and
            // audios. A null authors list stays null.
            it.dtoToBoAuthorDetails()
        },
        artists = this.artists.dtoToBoArtistList(),
        artistGroups = this.artistGroups.dtoToBoArtistList(),
        ads = null,
        htmlCope = null,
        htmls = ArrayList(),
        newsRelateds = this.highlightsRelatedsNews.dtoToBoSearchItemList(),
        newsRelatedsWithoutImg = this.highlightsRelatedsNewsWithoutImg.dtoToBoSearchItemList(),
        newsRelatedsWithImg = this.highlightsRelatedsWithImg.dtoToBoSearchItemList(),
        newsRelatedsWithoutImgOnly =  this.highlightsRelatedsWithoutImg.dtoToBoSearchItemList(),
        auxAssets = this.highlightsRelatedsAux.dtoToBoAssetHL(),
        auxAssetsWithoutImg = this.highlightsRelatedsAuxWithoutImg.dtoToBoAssetHL(),
        newsProtagonistsTitle = this.protagonistsTitle,
        authorProtagonistsTitle = "",
        typologyProtagonists = "",
        newsProtagonists = this.newsProtagonists.dtoToBoSearchItemList(),
        assetProtagonists = this.assetProtagonists.dtoToBoAssetHL(),
        newsAuthor = null,
        assetAuthor = null,
        news = this.newsComp.dtoToBoSearchItemList(),
        newsOpinion = this.newsOpinion.dtoToBoSearchItemList(),
        newsV0 = this.news.dtoToBoSearchItemList(),
        assetV0 = this.assetComp.dtoToBoAssetHL(),
        assetOpinion = this.assetOpinion.dtoToBoAssetHL(),
        asset = this.assets.dtoToBoAssetHL(),
        streaming = this.streamings?.map { it.dtoToBoStreamingNews() }
    )
}

/**
 * The preset string fills both fields of the TypeDto, so the resulting type's two fields are
 * always the same value.
 */
fun List<AssetMediaDto>?.dtoToBoAssetMedia(): List<AssetMediaBo>? {
    return this?.map { assetMedia ->
        AssetMediaBo(
            assetMedia.id,
            assetMedia.image,
            assetMedia.file,
            assetMedia.milliseconds,
            TypeDto(assetMedia.preset, assetMedia.preset).dtoToBoType()
        )
    }
}

/**
 * Media falls back from media to image to thumb, but only when the earlier list is null. An empty
 * but non-null media list is kept as an empty result and stops the fallback.
 */
fun List<AssetHLDto>?.dtoToBoAssetHL(): List<MediaXBo>? {
    return this?.map { assetItem ->
        MediaXBo(
            footer = assetItem.footer,
            id = assetItem.id,
            lastModifiedDate = assetItem.lastModifiedDate,
            media = assetItem.media.dtoToBoAssetMediaList()
                ?: assetItem.image.dtoToBoAssetMediaList() ?: assetItem.thumb.dtoToBoAssetMediaList(),
            authors = null,
            publicationDate = assetItem.publicationDate,
            theme = assetItem.theme.dtoToBoTheme(),
            title = assetItem.title,
            type = assetItem.type,
            contentApiUrl = assetItem.contentApiUrl,
            contentUrl = assetItem.contentUrl,
            newsThumb = assetItem.thumb.dtoToBoAssetMediaList(),
        )
    }
}

/**
 * The asset's duration goes into the fourth MediaBo slot. The milliseconds slot is always null,
 * since assets carry no separate value for it.
 */
fun List<AssetMediaDto>?.dtoToBoAssetMediaList(): List<MediaBo>? {
    return this?.map { assetMedia ->
        MediaBo(
            assetMedia.id,
            assetMedia.image,
            assetMedia.file,
            assetMedia.duration,
            null,
            assetMedia.preset
        )
    }
}

/**
 * The four image fields map to logo through logo4 in order. hours becomes timetable, host becomes
 * presenters, mobile becomes phoneHelpLines and mail becomes email.
 */
fun ProgramDetailsDto.dtoToBoProgramDetails(): ProgramDetailsBo {
    return ProgramDetailsBo(
        adsUID = this.adsUID,
        analyticsVars = this.analyticsVars.dtoToBoAnalyticsVars(),
        breadcrumb = this.breadcrumb.dtoToBoBreadCrumbList(),
        breadcrumbs = this.breadcrumbs.dtoToBoBreadCrumbList(),
        components = this.components.dtoToBoComponentsList(),
        contentApiUrl = this.contentApiUrl,
        contentUrl = this.contentUrl,
        header = this.header.dtoToBoHeader(),
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        metadata = this.metadata?.dtoToBoMetadata(),
        publicationDate = this.publicationDate,
        logo = this.image,
        logo2 = this.image2,
        logo3 = this.image3,
        logo4 = this.image4,
        cobertura = this.cobertura,
        description = this.description,
        phoneContact = this.phone,
        timetable = this.hours,
        presenters = this.host,
        phoneHelpLines = this.mobile,
        email = this.mail,
        streaming = this.streaming?.dtoToBoStreaming(),
        theme = this.theme.dtoToBoTheme(),
        title = this.title,
        type = this.type,
        subtype = this.subtype,
        socialNetworks = this.socialNetworks.dtoToBoSocialNetworks(),
        items = this.items.dtoToBoMediaXList()
    )
}

/**
 * type is copied into both type and typesc, so the two fields always match after mapping. place
 * comes from labels.
 */
fun List<ProgramDto>?.dtoToBoProgramList(): List<ProgramBo>? {
    return this?.map {
        ProgramBo(
            id = it.id,
            title = it.title,
            description = it.description,
            place = it.labels,
            hours = it.hours,
            presenters = it.host,
            type = it.type,
            typesc = it.type,
            startTime = it.startTime,
            endTime = it.endTime,
            urlImage = it.image,
            urlImageApp = it.imageApp,
            slugId = it.slugId,
            urlStreaming = it.url_streaming,
            streamingId = it.streamingId,
            contentApiUrl = it.contentApiUrl,
            contentUrl = it.contentUrl
        )
    }
}

/**
 * Only the name of the type is kept, and it is null when type is null.
 */
fun StreamingDto.dtoToBoStreaming(): StreamingBo {
    return StreamingBo(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        name = this.name,
        androidUrl = this.url_ios,
        iosUrl = this.url_web,
        liveUrl = this.url_android,
        liveWindowMedia = this.url_windows_media,
        configUrl = this.url_config,
        streamingUrl = this.url_streaming,
        contentApiUrl = this.contentApiUrl,
        slugId = this.slugId,
        type = this.type?.name,
        imageUrl = this.image
    )
}

/**
 * Unlike the plain streaming mapper, the whole type object is mapped here rather than just its
 * name.
 */
fun StreamingNewsDto.dtoToBoStreamingNews(): StreamingNewsBo {
    return StreamingNewsBo(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        name = this.name,
        androidUrl = this.url_ios,
        iosUrl = this.url_web,
        liveUrl = this.url_android,
        liveWindowMedia = this.url_windows_media,
        configUrl = this.url_config,
        streamingUrl = this.url_streaming,
        contentApiUrl = this.contentApiUrl,
        slugId = this.slugId,
        type = this.type.dtoToBoType(),
        imageUrl = this.image
    )
}

/**
 * newsType is always an empty string here, so any consumer that tells items apart by it sees no
 * type from this path.
 */
fun List<SearchItemDto>?.dtoToBoSearchItemList(): List<SearchItemBo>? {
    return this?.map {
        SearchItemBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            socials = it.socials.dtoToBoSocialList(),
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
            type = it.type,
            title = it.title,
            name = it.name,
            shortTitle = it.shortTitle,
            lead = it.lead,
            allowDownload = it.allowDownload,
            authors = it.authors.dtoToBoAuthorList(),
            mediaX = it.media?.mediaXList.dtoToBoMediaXList(),
            media = it.media?.mediaList.dtoToBoMediaList(),
            theme = it.theme.dtoToBoTheme(),
            podcastURL = it.podcastURL,
            tags = it.tags.dtoToBoTagList(),
            newsType = ""
        )
    }
}

fun AuthorDetailDto.dtoToBoAuthorDetails(): AuthorDetailBo {
    return AuthorDetailBo(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        socialNetworks = this.socialNetworks.dtoToBoSocialNetworks(),
        breadcrumb = this.breadcrumb.dtoToBoBreadCrumbList(),
        metadata = this.metadata?.dtoToBoMetadata(),
        analyticsVars = this.analyticsVars.dtoToBoAnalyticsVars(),
        contentApiUrl = this.contentApiUrl,
        contentUrl = this.contentUrl,
        type = this.type,
        name = this.name,
        icon = this.icon,
        lead = this.lead,
        news = this.news?.dtoToBoAuthorDetailNews(),
        videos = this.videos.dtoToBoAuthorDetailVideos(),
        audios = this.audios?.dtoToBoAuthorAudios(),
        footer = null
    )
}

/**
 * As with the item list mapper, the receiver must not be null, and callers guard it with a safe
 * call.
 */
fun List<MediaXAudioDto>.dtoToBoMediaXListAudio(): List<MediaXAudioBo> {
    return this.map {
        MediaXAudioBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            socials = it.socials.dtoToBoSocialList(),
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
            type = it.type,
            title = it.title,
            lead = it.lead,
            footer = it.footer,
            allowDownload = it.allowDownload,
            media = it.media.dtoToBoMediaXList(),
            authors = it.authors.dtoToBoAuthorList(),
            theme = it.theme.dtoToBoTheme()
        )
    }
}

/**
 * Null items stay null, and next is passed through unchanged.
 */
fun AuthorAudiosDto.dtoToBoAuthorAudios(): AuthorAudiosBo {
    return AuthorAudiosBo(
        items = this.items?.dtoToBoMediaXListAudio(),
        next = this.next
    )
}

/**
 * If next is missing, the whole result is null, even when items are present, because the return
 * inside let exits the function rather than just the lambda. A null receiver also gives null.
 */
fun AuthorNewsDto?.dtoToBoAuthorDetailNews(): AuthorNewsBo? {
    return this?.let {
        AuthorNewsBo(
            items = it.items?.dtoToBoItemList(),
            next = it.next ?: return null
        )
    }
}

/**
 * Never returns null. A null receiver still produces an AuthorVideosBo, with null items and a null
 * next.
 */
fun AuthorVideosDto?.dtoToBoAuthorDetailVideos(): AuthorVideosBo {
    return AuthorVideosBo(
        items = this?.items.dtoToBoMediaXList(),
        next = this?.next
    )
}
