package es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype

import es.sdos.component.recyclercomponent.BaseViewTypeItem

/**
 * A block (component) of a news page; its view type is the ordinal of its [BlockType].
 */
sealed class BlockNewsViewType(viewType: Int) : BaseViewTypeItem(viewType) {

    /**
     * Kinds of block, each named by the type uid the content API gives it. An unknown or missing
     * uid is an [EMPTY] block, which shows nothing.
     */
    enum class BlockType(val uid: String) {
        /**
         * A block's view type is its ordinal, so reordering or inserting constants shifts the view
         * types; getIdBlockTypeByViewType relies on this same order.
         */
        OPENED_12_LATERAL_TEXT("TY_CO_LAYV12"),
        MODULE_4("TY_CO_LAYV4_1"),
        MODULE_4_4_4("TY_CO_LAYV4"),
        MODULE_4_WITH_PUBLISH("TY_CO_LAYV4_PUB"),
        MODULE_6("TY_CO_LAYV6"),
        MODULE_6_6("TY_CO_LAYV6_6"),
        GROUP_8_4_4("TY_CO_LAYV8_4_4"),
        GROUP_5_PLUS_4("TY_CO_LAYV5_4"),
        GROUP_5_CONTENTS("TY_CO_LAYV5"),
        PODCAST("TY_CO_PODCAST"),
        LISTEN_AGAIN("TY_CO_LISTEN_AGAIN"),
        AUDIOS("TY_CO_AUDIOS"),
        CATEGORIES("TY_CO_CATEGORIES"),
        MODULE_ARTIST("TY_CO_ARTIST"),
        MODULE_PROGRAMS("TY_CO_PROGRAMS"),
        MODULE_PROGRAM_TDJ("TY_CO_PROGRAM_TDJ"),
        MODULE_HEADER("TY_CO_HEADER"),
        MODULE_HTML("TY_CO_C100LAYV24"),
        SHOP_MODULE("TY_CO_SHOP"),
        NATIVE_AD_NORMAL("TY_CO_AD_NATIVE"),
        NATIVE_AD_NORMAL2("TY_CO_AD_NATIVE2"),
        DETAIL_FOOTER_NORMAL("DETAIL_FOOTER_NORMAL"),
        EMPTY("");

        companion object {
            /**
             * The first constant whose uid matches wins; a null uid matches none and gives EMPTY.
             */
            fun getBlockTypeByUid(uid: String?): BlockType =
                values().firstOrNull { it != EMPTY && it.uid == uid } ?: EMPTY

            /** Inverse of the view type a [NewsBlock] gets: an unknown view type is [EMPTY]. */
            fun getIdBlockTypeByViewType(viewType: Int): BlockType = values().getOrElse(viewType) { EMPTY }
        }
    }

    /** A block whose type uid chooses its view type. */
    open class NewsBlock(uid: String?) : BlockNewsViewType(BlockType.getBlockTypeByUid(uid).ordinal)
}
