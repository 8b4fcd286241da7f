package es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

/**
 * An item inside a news block; the block's adapter gives each row its [ViewType].
 */
sealed class ItemNewsViewType(viewType: Int) : BaseViewTypeItem(viewType) {

    /** Row sizes inside a block. */
    enum class ViewType(val value: Int) {
        /**
         * The value, not the ordinal, is the view type a row gets.
         */
        SIZE_BIG(0),
        SIZE_SMALL(1)
    }

    /** The content type an item carries in its type field, which decides what a tap opens. */
    enum class ContentType(val value: String) {
        /**
         * Compared with the item's type field as written, so these strings must match it exactly.
         */
        CONTENT_NEWS("detail"),
        CONTENT_PODCAST("podcast"),
        CONTENT_AUDIO("audio"),
        CONTENT_VIDEO("video"),
        CONTENT_PROGRAM("program"),
        CONTENT_PROGRAMASSET("programasset")
    }

    /** Base of the items a news list holds; they start as big rows. */
    open class ItemType : ItemNewsViewType(ViewType.SIZE_BIG.value)
}
