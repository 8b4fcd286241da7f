/*
 * Maps the embed tag string of an item description to the integer view type that a recycler
 * adapter uses, and maps that integer back. A tag string goes through getItemType to an ItemType,
 * then through getViewTypeByItemDescription to the int that DescriptionItem passes to
 * BaseViewTypeItem. getIdByViewType is the reverse step, and anything unrecognised falls back to
 * TEXT.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

sealed class ItemDescriptionViewType private constructor(viewType: Int) : BaseViewTypeItem(viewType) {

    enum class ItemType {
        FACEBOOK,
        INSTAGRAM,
        TWITTER,
        YOUTUBE,
        PLAYBUZZ,
        SCRIPT,
        AMP_IFRAME,
        IFRAME,
        TEXT;

        companion object {
            /**
             * Matching is exact and case-sensitive, so null, "p" or "AMP-YOUTUBE" all give TEXT.
             */
            fun getItemType(type: String?): ItemType {
                return when (type) {
                    "amp-facebook" -> FACEBOOK
                    "amp-instagram" -> INSTAGRAM
                    "amp-twitter" -> TWITTER
                    "amp-youtube" -> YOUTUBE
                    "amp-playbuzz" -> PLAYBUZZ
                    "script" -> SCRIPT
                    "amp-iframe" -> AMP_IFRAME
                    "iframe" -> IFRAME
                    else -> TEXT
                }
            }

            /**
             * These numbers must stay in step with getIdByViewType, or items are rebuilt as the
             * wrong ItemType.
             */
            fun getViewTypeByItemDescription(itemType: ItemType): Int {
                return when (itemType) {
                    FACEBOOK -> 0
                    INSTAGRAM -> 1
                    TWITTER -> 2
                    YOUTUBE -> 3
                    PLAYBUZZ -> 4
                    SCRIPT -> 5
                    AMP_IFRAME -> 6
                    IFRAME -> 7
                    TEXT -> 8
                }
            }

            /**
             * Any int outside 0 to 7, such as 8 or -1, gives TEXT, so TEXT's 8 still round-trips.
             */
            fun getIdByViewType(viewType: Int): ItemType {
                return when (viewType) {
                    0 -> FACEBOOK
                    1 -> INSTAGRAM
                    2 -> TWITTER
                    3 -> YOUTUBE
                    4 -> PLAYBUZZ
                    5 -> SCRIPT
                    6 -> AMP_IFRAME
                    7 -> IFRAME
                    else -> TEXT
                }
            }
        }
    }

    /**
     * With no argument the tag is null, so the view type is 8 (TEXT), while "amp-youtube" gives 3.
     */
    open class DescriptionItem(itemType: String? = null) : ItemDescriptionViewType(ItemType.getViewTypeByItemDescription(ItemType.getItemType(itemType)))
}
