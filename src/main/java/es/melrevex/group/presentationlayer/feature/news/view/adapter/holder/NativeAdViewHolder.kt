/*
 * Fills a native ad slot. The item's viewTypeId is mapped back to a block type: NATIVE_AD_NORMAL
 * goes to AdsBannerManager.getRoba1 and every other type goes to getRoba2. Both get the banner
 * view and the scope supplied by whoever builds the holder. The callback is never used.
 */
package es.melrevex.group.presentationlayer.feature.news.view.adapter.holder

import android.view.View
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.ads.AdsBannerManager
import es.melrevex.group.presentationlayer.feature.news.view.adapter.action.NewsActionView
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView
import es.sdos.component.recyclercomponent.BaseViewTypeHolder
import kotlinx.coroutines.CoroutineScope

class NativeAdViewHolder(itemView: View, val scope: CoroutineScope) :
    BaseViewTypeHolder<BlockNewsViewType, NewsActionView>(itemView) {

    private val sasBannerView by lazy {
        itemView.findViewById<CopeAdBannerView>(R.id.item_ad_native_media__view)
    }

    override fun onBind(item: BlockNewsViewType, callback: (NewsActionView) -> Unit) {

        val idBlockType = BlockNewsViewType.BlockType.getIdBlockTypeByViewType(item.viewTypeId)

        // The else branch covers every block type other than NATIVE_AD_NORMAL, whatever
        // getIdBlockTypeByViewType returns for the id.
        when (idBlockType) {
            BlockNewsViewType.BlockType.NATIVE_AD_NORMAL -> AdsBannerManager.getRoba1(
                sasBannerView,
                scope
            )
            else -> AdsBannerManager.getRoba2(sasBannerView, scope)
        }

    }

}
