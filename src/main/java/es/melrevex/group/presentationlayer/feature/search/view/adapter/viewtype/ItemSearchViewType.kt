/*
 * Defines the closed set of row kinds that a search list can hold, with each kind tied to a fixed
 * integer view type that is passed to BaseViewTypeItem. SearchViewType assigns the numbers 1 to
 * 14. Each nested subclass passes one of them up through the private base constructor. The
 * subclasses are open, so model classes that extend one of them inherit its view type.
 */
package es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemSearchViewType private constructor(viewType: Int) :
    BaseViewTypeItem(viewType) {

    /**
     * Each number is distinct, so each row kind resolves to its own view type.
     * TYPE_PROTAGONISTS_RELIGION is 14 even though its class is declared right after
     * ProtagonistItem.
     */
    enum class SearchViewType(val type: Int) {
        TYPE_ONE_SEARCH(1),
        TYPE_AD(2),
        TYPE_CARROUSEL(3),
        TYPE_LIST(4),
        TYPE_OPINION(5),
        TYPE_ALSO(6),
        TYPE_CONTENT(7),
        TYPE_PROTAGONISTS(8),
        TYPE_MEDIA(9),
        TYPE_HEADER(10),
        TYPE_ARTISTS(11),
        TYPE_FOOTER(12),
        TYPE_PRE_HEADER(13),
        TYPE_PROTAGONISTS_RELIGION(14)
    }

    /**
     * Search result rows use view type 1, and this is the kind that SearchViewHolder fills when
     * the item is a SearchItemVo.
     */
    open class SearchItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_ONE_SEARCH.type
    )

    open class AdItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_AD.type
    )

    open class CarrouselItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_CARROUSEL.type
    )

    open class RelatedListItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_LIST.type
    )

    open class OpinionListItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_OPINION.type
    )

    open class AlsoListItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_ALSO.type
    )

    open class ContentItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_CONTENT.type
    )

    open class ProtagonistItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_PROTAGONISTS.type
    )

    /**
     * This kind takes 14 rather than a number next to ProtagonistItem's 8, because only the value
     * matters and not where the class is declared.
     */
    open class ProtagonistReligionItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_PROTAGONISTS_RELIGION.type
    )

    open class MediaItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_MEDIA.type
    )

    open class HeaderItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_HEADER.type
    )

    open class ArtistsItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_ARTISTS.type
    )

    open class FooterItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_FOOTER.type
    )

    open class PreHeaderItem : ItemSearchViewType(
        viewType = SearchViewType.TYPE_PRE_HEADER.type
    )
}
