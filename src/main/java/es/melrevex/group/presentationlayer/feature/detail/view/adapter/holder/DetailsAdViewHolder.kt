/*
 * Shows a banner ad in a list row when the bound item is an ad: it sets the banner's margins and
 * centering, then asks the banner manager to load the ad that matches the item's type.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.ads.AdsBannerManager
import es.melrevex.group.presentationlayer.ads.AdsType
import es.melrevex.group.presentationlayer.domain.AdVo
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.utils.CopeAdBannerView
import es.melrevex.group.presentationlayer.utils.toDp
import es.sdos.component.recyclercomponent.BaseViewTypeHolder
import kotlinx.coroutines.CoroutineScope

class DetailsAdViewHolder(
    itemView: View,
    val coroutineScope: CoroutineScope
) : BaseViewTypeHolder<ItemSearchViewType, SearchActionView>(itemView) {

    private val sasBannerView: CopeAdBannerView by lazy { itemView.findViewById(R.id.item_detail_news_ad__view__banner) }

    private val container: View = itemView

    override fun onBind(item: ItemSearchViewType, callback: (SearchActionView) -> Unit) {

        // Items that are not AdVo leave the row as it is.
        if (item is AdVo) {

            // The cast yields null unless the banner sits in a LinearLayout, and then no margin or
            // gravity is set; the 24 dp values are converted to pixels for the current screen.
            val adViewLayoutParams = (sasBannerView.layoutParams as? LinearLayout.LayoutParams)
            adViewLayoutParams?.topMargin = 24.toDp(container.context)
            adViewLayoutParams?.bottomMargin = 24.toDp(container.context)
            adViewLayoutParams?.gravity = Gravity.CENTER

            // Only ROBA1 and ROBA2 start a load; any other type makes no request.
            when (item.type) {
                AdsType.ROBA1 -> {
                    AdsBannerManager.getRoba1(sasBannerView,coroutineScope)
                }
                AdsType.ROBA2 -> {
                    AdsBannerManager.getRoba2(sasBannerView,coroutineScope)
                }
                else -> {}
            }
        }
    }

}
