/*
 * Builds the rows of a news detail list from ItemSearchViewType items, using two parallel lookups
 * that turn each view type into a holder and into a layout. Holders receive the shared child
 * FragmentManager, coroutine scope or footer url where they need them. The header holder also
 * observes currentMediaPosition so it can redraw its image when that position changes. updateData
 * replaces the contents of the base adapter's itemList in place and lets DiffUtil dispatch the row
 * changes to this adapter.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.base.BaseUtilCallback
import es.melrevex.group.presentationlayer.domain.NewsHeaderVo
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.AlsoListContainerViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.CarrouselListViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.CarrouselViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.ContentDescriptionViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.DetailNewsArtistsViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.DetailNewsFooterViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.DetailNewsHeaderViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.DetailsAdViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.MediaViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.OpinionListContainerViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.PreHeaderViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.ProtagonistReligionViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.ProtagonistViewHolder
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.RelatedListContainerViewHolder
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType.SearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder
import kotlinx.coroutines.CoroutineScope

/**
 * componentList is passed to the base adapter and read back in this class as itemList, which
 * updateData mutates and the header observer reads.
 */
class DescriptionAdapter(
    componentList: MutableList<ItemSearchViewType>?,
    val childFragmentManager: FragmentManager,
    val scope: CoroutineScope,
    private val currentMediaPosition: LiveData<Int>,
    url: String,
    callback: (SearchActionView) -> Unit
) : BaseViewTypeAdapter<ItemSearchViewType, BaseViewTypeHolder<ItemSearchViewType, SearchActionView>, SearchActionView>(
    componentList,
    callback
) {

    /**
     * Kept mutable so updateData can replace it; a footer holder receives whatever value is
     * current at the moment that holder is created.
     */
    private var url : String = url

    /**
     * Every type handled here has a matching entry in getLayoutResourceIdByViewType, so the two
     * when blocks must be kept in step; unknown types fall back to CarrouselViewHolder here and to
     * layout_empty there.
     */
    override fun getHolder(
        viewType: Int,
        view: View
    ): BaseViewTypeHolder<ItemSearchViewType, SearchActionView> {
        return when (viewType) {
            SearchViewType.TYPE_MEDIA.type -> MediaViewHolder(view, this.childFragmentManager)
            SearchViewType.TYPE_PRE_HEADER.type -> PreHeaderViewHolder(view)
            SearchViewType.TYPE_CONTENT.type -> ContentDescriptionViewHolder(view)
            SearchViewType.TYPE_PROTAGONISTS.type -> ProtagonistViewHolder(view)
            SearchViewType.TYPE_PROTAGONISTS_RELIGION.type -> ProtagonistReligionViewHolder(view)
            SearchViewType.TYPE_CARROUSEL.type -> CarrouselListViewHolder(view)
            SearchViewType.TYPE_ALSO.type -> AlsoListContainerViewHolder(view)
            SearchViewType.TYPE_OPINION.type -> OpinionListContainerViewHolder(view)
            SearchViewType.TYPE_LIST.type -> RelatedListContainerViewHolder(view)
            SearchViewType.TYPE_AD.type -> DetailsAdViewHolder(view, this.scope)
            SearchViewType.TYPE_ONE_SEARCH.type -> CarrouselViewHolder(view)
            SearchViewType.TYPE_HEADER.type -> {
                val vh = DetailNewsHeaderViewHolder(view)
                // Each header holder created registers one more observer, tied to the lifecycle of
                // the holder's view context, which the cast requires to be a LifecycleOwner. On
                // each emitted media position the observer reads item 1 of the list as the header
                // data and redraws the header image for that position.
                this.currentMediaPosition.observe(vh.itemView.context as LifecycleOwner, {
                    // The header item is expected at position 1 of the list
                    val vo = itemList?.get(1) as NewsHeaderVo
                    vh.changeImageHeader(vo, it, callback)
                })
                vh
            }
            SearchViewType.TYPE_ARTISTS.type -> DetailNewsArtistsViewHolder(view)
            SearchViewType.TYPE_FOOTER.type -> DetailNewsFooterViewHolder(view, this.childFragmentManager, this.url)
            else -> CarrouselViewHolder(view)
        }
    }

    /**
     * Several types share a layout while their holders differ: TYPE_PROTAGONISTS,
     * TYPE_PROTAGONISTS_RELIGION and TYPE_ALSO all use item_detail_news_protagonists, and
     * TYPE_CARROUSEL, TYPE_OPINION and TYPE_LIST all use item_detail_news_list_carrousel.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int) =
        when (viewType) {
            SearchViewType.TYPE_PRE_HEADER.type -> R.layout.item_detail_program_header
            SearchViewType.TYPE_MEDIA.type -> R.layout.item_detail_news_media
            SearchViewType.TYPE_CONTENT.type -> R.layout.item_detail_news_content
            SearchViewType.TYPE_PROTAGONISTS.type -> R.layout.item_detail_news_protagonists
            SearchViewType.TYPE_PROTAGONISTS_RELIGION.type -> R.layout.item_detail_news_protagonists
            SearchViewType.TYPE_CARROUSEL.type -> R.layout.item_detail_news_list_carrousel
            SearchViewType.TYPE_ALSO.type -> R.layout.item_detail_news_protagonists
            SearchViewType.TYPE_OPINION.type -> R.layout.item_detail_news_list_carrousel
            SearchViewType.TYPE_LIST.type -> R.layout.item_detail_news_list_carrousel
            SearchViewType.TYPE_AD.type -> R.layout.item_detail_news_ad
            SearchViewType.TYPE_ONE_SEARCH.type -> R.layout.item_detail_news_carrousel
            SearchViewType.TYPE_HEADER.type -> R.layout.item_detail_news_header
            SearchViewType.TYPE_ARTISTS.type -> R.layout.item_detail_news_artists
            SearchViewType.TYPE_FOOTER.type -> R.layout.item_detail_news_footer
            else -> R.layout.layout_empty
        }

    /**
     * The url is stored even when components is null; the list changes only when both components
     * and itemList are non-null.
     */
    fun updateData(components: List<ItemSearchViewType>?, url: String) {
        this.url = url
        components?.let { list ->
            itemList?.let { itemListValues ->
                val diffResult = DiffUtil.calculateDiff(DescriptionDiffUtilCallback(list, itemListValues.toList()))
                itemListValues.clear()
                itemListValues.addAll(list)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    class DescriptionDiffUtilCallback(
        private val new: List<ItemSearchViewType>,
        private val old: List<ItemSearchViewType>
    ) : BaseUtilCallback<ItemSearchViewType>(new, old) {

        /**
         * Items count as the same only when they are equal by equals. For example, an item whose
         * fields change so that equals fails is reported as one removal plus one insertion rather
         * than as a change in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition] == new[newItemPosition]
        }
    }
}
