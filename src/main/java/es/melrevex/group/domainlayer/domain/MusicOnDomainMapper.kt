/*
 * Converts the data layer's DTOs for home pages, menus, components, items, media, news details,
 * programs, streamings, search results and authors into the domain layer's Bo objects. Scalar
 * fields are copied one by one, and nested collections go to the list mappers in this file or to
 * other dtoToBo helpers, so a news detail fans out into the search item, asset, media and author
 * mappers, which in turn reach the MediaX and media mappers. No state is shared, so calls can come
 * in any order. Most list mappers take a nullable receiver and return null for a null list;
 * dtoToBoItemList and dtoToBoMediaXListAudio need a non-null list. A few fields get fixed defaults
 * instead of DTO data, such as false for a missing boolean or an empty string.
 */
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
 * Builds the home NewsBo. Components pass through the nullable-receiver list mapper, so null
 * components stay null. Items need a safe call because dtoToBoItemList only accepts a non-null
 * list, and a null items list therefore stays null.
 */
fun dtoToBoHome(newsDto: NewsDto): NewsBo {
    return NewsBo(
        adsUID = newsDto.adsUID,
        analyticsVars = dtoToBoAnalyticsVars(newsDto.analyticsVars),
        breadcrumb = dtoToBoBreadCrumbList(newsDto.breadcrumb),
        channel = dtoToBoChannel(newsDto.channel),
        components = newsDto.components.dtoToBoComponentsList(),
        contentApiUrl = newsDto.contentApiUrl,
        contentUrl = newsDto.contentUrl,
        header = dtoToBoHeader(newsDto.header),
        id = newsDto.id,
        items = newsDto.items?.dtoToBoItemList(),
        lastModifiedDate = newsDto.lastModifiedDate,
        metadata = dtoToBoMetadata(newsDto.metadata),
        publicationDate = newsDto.publicationDate,
        title = newsDto.title,
        type = newsDto.type
    )
}


/**
 * Copies the menu's id, dates, title and type directly and hands the option list to
 * dtoToBoMenuOptionList.
 */
fun dtoToBoMenu(menu: MenuDto): MenuBo {
    return MenuBo(
        id = menu.id,
        lastModifiedDate = menu.lastModifiedDate,
        menuoptions = dtoToBoMenuOptionList(menu.menuoptions),
        publicationDate = menu.publicationDate,
        title = menu.title,
        type = menu.type
    )
}

/**
 * Both artistGroups and artists go through the same artist list mapper. A null titleDivider
 * becomes false. ads and link are copied as they are, while links are mapped into LinkBo and htmls
 * and type go through their own helpers.
 */
fun List<ComponentDto>?.dtoToBoComponentsList(): List<ComponentBo>? {
    return this?.map {
        ComponentBo(
            ads = it.ads,
            artistGroups = dtoToBoArtistList(it.artistGroups),
            artists = dtoToBoArtistList(it.artists),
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
            htmls = dtoToBoHtmls(it.htmls),
            type = dtoToBoType(it.type)
        )
    }
}

/**
 * A null link list maps to null. Each link's icon and contentUrl keep their names in the Bo.
 */
fun List<LinkDto>?.dtoToBoLinkList(): List<LinkBo>? {
    return this?.map {
        LinkBo(
            contentApiUrl = it.contentApiUrl,
            id = it.id,
            icon = it.icon,
            contentUrl = it.contentUrl,
            publicationDate = it.publicationDate,
            lastModifiedDate = it.lastModifiedDate,
            title = it.title,
            description = it.description,
            icineticType = it.icineticType
        )
    }
}

fun List<ItemDto>.dtoToBoItemList(): List<ItemBo> {
    // The let is called on a possibly null list rather than through a safe call, so it also runs
    // when the item has no media at all. In that case mediaToMediaX still yields one MediaXDto
    // whose media is null, and the item ends up with a one-element media list. For example, an
    // item whose mediaXList is empty but whose mediaList has two entries gets a single MediaXBo
    // carrying the item's id, title and type plus those two MediaBo.
    return this.map {
        ItemBo(
            title = it.title,
            id = it.id,
            contentUrl = it.contentUrl,
            publicationDate = it.publicationDate,
            lastModifiedDate = it.lastModifiedDate,
            // Items without mediaX entries get their plain media wrapped into a single mediaX
            media = it.media?.mediaXList.let { medias ->
                if (!medias.isNullOrEmpty()) medias.dtoToBoMediaXList() else mediaToMediaX(it).dtoToBoMediaXList()
            },
            type = it.type,
            contentApiUrl = it.contentApiUrl,
            theme = dtoToBoTheme(it.theme),
            lead = it.lead,
            place = it.place,
            socials = dtoToBoSocialList(it.socials),
            image = it.image,
            contentUrlAbsolute = it.contentUrlAbsolute,
            shortTitle = it.shortTitle,
            host = it.host,
            hours = it.hours,
            assetUrl = it.assetUrl
        )
    }
}

/**
 * Wraps an item's plain media list in a one-element MediaXDto list that borrows the item's id,
 * title, type and contentApiUrl. MediaXDto fields not passed here take the defaults the class
 * declares.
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
 * Field-by-field copy from MediaDto to MediaBo. A null list gives null and an empty list gives an
 * empty list.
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
 * type is copied raw while tipo goes through dtoToBoType, so the Bo holds both forms. streaming is
 * only mapped when present; otherwise it stays null.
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
            theme = dtoToBoTheme(it.theme),
            tipo = dtoToBoType(it.tipo)

        )
    }
}

/**
 * A null allowDownload becomes false. When media is null, the safe calls hand null to both
 * nullable-receiver mappers, so mediaXList and mediaList are both null rather than empty.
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
        mediaXList = this.media?.mediaXList.dtoToBoMediaXList(),
        mediaList = this.media?.mediaList.dtoToBoMediaList()
    )
}

/**
 * Authors are cast with as? AuthorDto, so any entry of another type reaches dtoToBoAuthor as null,
 * and mapNotNull drops every null that dtoToBoAuthor returns. thumb is always null on this path,
 * unlike in dtoToBoAssetHL.
 */
fun List<MediaXDto>?.dtoToBoMediaXList(): List<MediaXBo>? {
    return this?.map {
        MediaXBo(
            footer = it.footer,
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            media = it.media.dtoToBoMediaList(),
            authors = it.authors?.mapNotNull { author ->
                dtoToBoAuthor(author as? AuthorDto)
            },
            publicationDate = it.publicationDate,
            theme = dtoToBoTheme(it.theme),
            title = it.title,
            type = it.type,
            contentApiUrl = it.contentApiUrl,
            contentUrl = it.contentUrl,
            thumb = null
        )
    }
}

/**
 * Several fields are fixed rather than read from the DTO. golLocal, golVisitante, protagonistsNews
 * and protagonistsAsset are null, results is a new empty list, and the religion protagonist and
 * media titles are empty strings.
 */
fun DetailNewsDto.dtoToBoDetailNews(): DetailNewsBo {
    // The highlight, news and protagonist lists of search items go through dtoToBoSearchItemList.
    // The Aux, asset and protagonist asset lists go through dtoToBoAssetHL and therefore come out
    // as MediaXBo. The bare type on the right of type = resolves to the receiver's type.
    return DetailNewsBo(
        adsUID = this.adsUID,
        analyticsVars = dtoToBoAnalyticsVars(this.analyticsVars),
        breadcrumb = dtoToBoBreadCrumbList(this.breadcrumb),
        breadcrumbs = dtoToBoBreadCrumbList(this.breadcrumbs),
        contentApiUrl = this.contentApiUrl,
        contentUrl = this.contentUrl,
        contentUrlAbsolute = this.contentUrlAbsolute,
        header = dtoToBoHeader(this.header),
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        lead = this.lead,
        media = this.media.dtoToBoMediaXList(),
        metadata = dtoToBoMetadata(this.metadata),
        publicationDate = this.publicationDate,
        readTime = this.readTime,
        shortTitle = this.shortTitle,
        socials = dtoToBoSocialList(this.socials),
        textField = this.textField,
        theme = dtoToBoTheme(this.theme),
        title = this.title,
        type = type,
        heading = this.heading,
        authors = this.authors?.map {
            // Each author detail is mapped separately, and a null authors list stays null.
            it.dtoToBoAuthorDetails()
        },
        artists = dtoToBoArtistList(this.artists),
        artistGroups = dtoToBoArtistList(this.artistGroups),
        golLocal = null,
        golVisitante = null,
        results = ArrayList(),
        highlightRelatedNews = this.highlightsRelatedsNews.dtoToBoSearchItemList(),
        highlightRelatedNewsWithoutImg = this.highlightsRelatedsNewsWithoutImg.dtoToBoSearchItemList(),
        highlightRelatedsWithImg = this.highlightsRelatedsWithImg.dtoToBoSearchItemList(),
        highlightRelatedsWithoutImg =  this.highlightsRelatedsWithoutImg.dtoToBoSearchItemList(),
        highlightRelatedAux = this.highlightsRelatedsAux.dtoToBoAssetHL(),
        highlightRelatedsAuxWithoutImg = this.highlightsRelatedsAuxWithoutImg.dtoToBoAssetHL(),
        protagonistTitle = this.protagonistsTitle,
        protagonistReligionTitle = "",
        mediaReligionTitle = "",
        newsProtagonists = this.newsProtagonists.dtoToBoSearchItemList(),
        assetProtagonists = this.assetProtagonists.dtoToBoAssetHL(),
        protagonistsNews = null,
        protagonistsAsset = null,
        newsComp = this.newsComp.dtoToBoSearchItemList(),
        newsOpinion = this.newsOpinion.dtoToBoSearchItemList(),
        news = this.news.dtoToBoSearchItemList(),
        assetComp = this.assetComp.dtoToBoAssetHL(),
        assetOpinion = this.assetOpinion.dtoToBoAssetHL(),
        assets = this.assets.dtoToBoAssetHL(),
        streaming = this.streamings?.map { it.dtoToBoStreamingNews() }
    )
}

/**
 * The preset string fills both positions of a new TypeDto before it goes to dtoToBoType. The
 * arguments are positional, so they rely on AssetMediaBo's parameter order.
 */
fun List<AssetMediaDto>?.dtoToBoAssetMedia(): List<AssetMediaBo>? {
    return this?.map { assetMedia ->
        AssetMediaBo(
            assetMedia.id,
            assetMedia.image,
            assetMedia.file,
            assetMedia.milliseconds,
            dtoToBoType(TypeDto(assetMedia.preset, assetMedia.preset))
        )
    }
}

/**
 * Media falls back from media to image to thumb. Each step returns null only for a null list, so
 * an empty media list still wins over a filled image list. For example, media null and image
 * holding one entry gives one MediaBo built from image. When media and image are both null, media
 * and thumb hold equal lists built from the same thumb entries. authors is always null.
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
            theme = dtoToBoTheme(assetItem.theme),
            title = assetItem.title,
            type = assetItem.type,
            contentApiUrl = assetItem.contentApiUrl,
            contentUrl = assetItem.contentUrl,
            thumb = assetItem.thumb.dtoToBoAssetMediaList(),
        )
    }
}

/**
 * Positional arguments depend on MediaBo's parameter order. The fifth argument is always null for
 * asset media.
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
 * The four image fields, phone, hours, host, mobile and mail keep their names in the Bo.
 */
fun ProgramDetailsDto.dtoToBoProgramDetails(): ProgramDetailsBo {
    // Components use the component list mapper and items use the MediaX list mapper, both keeping
    // null as null. streaming is only converted when present.
    return ProgramDetailsBo(
        adsUID = this.adsUID,
        analyticsVars = dtoToBoAnalyticsVars(this.analyticsVars),
        breadcrumb = dtoToBoBreadCrumbList(this.breadcrumb),
        breadcrumbs = dtoToBoBreadCrumbList(this.breadcrumbs),
        components = this.components.dtoToBoComponentsList(),
        contentApiUrl = this.contentApiUrl,
        contentUrl = this.contentUrl,
        header = dtoToBoHeader(this.header),
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        metadata = dtoToBoMetadata(this.metadata),
        publicationDate = this.publicationDate,
        image = this.image,
        image2 = this.image2,
        image3 = this.image3,
        image4 = this.image4,
        cobertura = this.cobertura,
        description = this.description,
        phone = this.phone,
        hours = this.hours,
        host = this.host,
        mobile = this.mobile,
        mail = this.mail,
        streaming = this.streaming?.dtoToBoStreaming(),
        theme = dtoToBoTheme(this.theme),
        title = this.title,
        type = this.type,
        subtype = this.subtype,
        socialNetworks = dtoToBoSocialNetworks(this.socialNetworks),
        items = this.items.dtoToBoMediaXList()
    )
}

/**
 * type is copied into both type and typeProgram, so the two fields always match after mapping.
 */
fun List<ProgramDto>?.dtoToBoProgramList(): List<ProgramBo>? {
    // Flat field copy with no nested mapping. A null list gives null and an empty list gives an
    // empty list.
    return this?.map {
        ProgramBo(
            id = it.id,
            title = it.title,
            description = it.description,
            labels = it.labels,
            hours = it.hours,
            host = it.host,
            type = it.type,
            typeProgram = it.type,
            startTime = it.startTime,
            endTime = it.endTime,
            image = it.image,
            imageApp = it.imageApp,
            slugId = it.slugId,
            url_streaming = it.url_streaming,
            streamingId = it.streamingId,
            contentApiUrl = it.contentApiUrl,
            contentUrl = it.contentUrl
        )
    }
}

/**
 * type is reduced to its name string, and a null type gives null. dtoToBoStreamingNews keeps the
 * whole type through dtoToBoType instead.
 */
fun StreamingDto.dtoToBoStreaming(): StreamingBo {
    return StreamingBo(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        name = this.name,
        url_ios = this.url_ios,
        url_web = this.url_web,
        url_android = this.url_android,
        url_windows_media = this.url_windows_media,
        url_config = this.url_config,
        url_streaming = this.url_streaming,
        contentApiUrl = this.contentApiUrl,
        slugId = this.slugId,
        type = this.type?.name,
        image = this.image
    )
}

/**
 * Same fields as dtoToBoStreaming except type, which is mapped whole through dtoToBoType rather
 * than reduced to a name.
 */
fun StreamingNewsDto.dtoToBoStreamingNews(): StreamingNewsBo {
    return StreamingNewsBo(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        name = this.name,
        url_ios = this.url_ios,
        url_web = this.url_web,
        url_android = this.url_android,
        url_windows_media = this.url_windows_media,
        url_config = this.url_config,
        url_streaming = this.url_streaming,
        contentApiUrl = this.contentApiUrl,
        slugId = this.slugId,
        type = dtoToBoType(this.type),
        image = this.image
    )
}

/**
 * relatedTitle is always an empty string here, so any consumer that shows it sees no title from
 * this path.
 */
fun List<SearchItemDto>?.dtoToBoSearchItemList(): List<SearchItemBo>? {
    // The single media DTO feeds both mediaX and media, so a null media leaves both null.
    // allowDownload is copied without a default, unlike in the footer mapper, which turns null
    // into false.
    return this?.map {
        SearchItemBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            socials = dtoToBoSocialList(it.socials),
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
            type = it.type,
            title = it.title,
            name = it.name,
            shortTitle = it.shortTitle,
            lead = it.lead,
            allowDownload = it.allowDownload,
            authors = dtoToBoAuthorList(it.authors),
            mediaX = it.media?.mediaXList.dtoToBoMediaXList(),
            media = it.media?.mediaList.dtoToBoMediaList(),
            theme = dtoToBoTheme(it.theme),
            podcastURL = it.podcastURL,
            tags = dtoToBoTagList(it.tags),
            relatedTitle = ""
        )
    }
}

/**
 * videos always produces an AuthorVideosBo, even when the DTO has none, while a null news or
 * audios value stays null. assets is always null on this path.
 */
fun AuthorDetailDto.dtoToBoAuthorDetails(): AuthorDetailBo {
    return AuthorDetailBo(
        id = this.id,
        lastModifiedDate = this.lastModifiedDate,
        publicationDate = this.publicationDate,
        socialNetworks = dtoToBoSocialNetworks(this.socialNetworks),
        breadcrumb = dtoToBoBreadCrumbList(this.breadcrumb),
        metadata = dtoToBoMetadata(this.metadata),
        analyticsVars = dtoToBoAnalyticsVars(this.analyticsVars),
        contentApiUrl = this.contentApiUrl,
        contentUrl = this.contentUrl,
        type = this.type,
        name = this.name,
        icon = this.icon,
        lead = this.lead,
        news = this.news?.dtoToBoAuthorDetailNews(),
        videos = this.videos.dtoToBoAuthorDetailVideos(),
        audios = this.audios?.dtoToBoAuthorAudios(),
        assets = null
    )
}

/**
 * Needs a non-null list. Each audio entry's media is mapped as a MediaX list and its authors
 * through dtoToBoAuthorList.
 */
fun List<MediaXAudioDto>.dtoToBoMediaXListAudio(): List<MediaXAudioBo> {
    return this.map {
        MediaXAudioBo(
            id = it.id,
            lastModifiedDate = it.lastModifiedDate,
            publicationDate = it.publicationDate,
            socials = dtoToBoSocialList(it.socials),
            contentUrl = it.contentUrl,
            contentApiUrl = it.contentApiUrl,
            type = it.type,
            title = it.title,
            lead = it.lead,
            footer = it.footer,
            allowDownload = it.allowDownload,
            media = it.media.dtoToBoMediaXList(),
            authors = dtoToBoAuthorList(it.authors),
            theme = dtoToBoTheme(it.theme)
        )
    }
}

/**
 * A null items list stays null, and next is copied unchanged.
 */
fun AuthorAudiosDto.dtoToBoAuthorAudios(): AuthorAudiosBo {
    return AuthorAudiosBo(
        items = this.items?.dtoToBoMediaXListAudio(),
        next = this.next
    )
}

/**
 * A missing next (the last page) stays null and the items are kept. A null receiver gives null.
 */
fun AuthorNewsDto?.dtoToBoAuthorDetailNews(): AuthorNewsBo? {
    return this?.let {
        AuthorNewsBo(
            items = it.items?.dtoToBoItemList(),
            next = it.next
        )
    }
}

/**
 * Never returns null. With a null receiver, the safe calls give an AuthorVideosBo whose items and
 * next are both null, unlike dtoToBoAuthorDetailNews, which returns null for a null receiver.
 */
fun AuthorVideosDto?.dtoToBoAuthorDetailVideos(): AuthorVideosBo {
    return AuthorVideosBo(
        items = this?.items.dtoToBoMediaXList(),
        next = this?.next
    )
}
