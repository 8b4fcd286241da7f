/*
 * Shows ItemSearchViewType items in the item_detail_news_carrousel layout through
 * CarrouselViewHolder, handing the list and the SearchActionView callback unchanged to
 * BaseViewTypeAdapter.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.view.View
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.detail.view.adapter.holder.CarrouselViewHolder
import es.melrevex.group.presentationlayer.feature.search.view.adapter.action.SearchActionView
import es.melrevex.group.presentationlayer.feature.search.view.adapter.viewtype.ItemSearchViewType
import es.sdos.component.recyclercomponent.BaseViewTypeAdapter
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

/**
 * Carrousel adapter.
 *
 * @param componentList
 * @param callback
 * @constructor
 */
class CarrouselAdapter(componentList: MutableList<ItemSearchViewType>?, callback: (SearchActionView) -> Unit) : BaseViewTypeAdapter<ItemSearchViewType, BaseViewTypeHolder<ItemSearchViewType, SearchActionView>,
        SearchActionView>(componentList, callback) {

    /**
     * Each viewType gets a CarrouselViewHolder, so items that differ in type still share one
     * holder class.
     */
    override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<ItemSearchViewType, SearchActionView> = CarrouselViewHolder(view)

    /**
     * The layout ignores viewType as well, so this and getHolder have to change together if a
     * second item design is added.
     */
    override fun getLayoutResourceIdByViewType(viewType: Int): Int = R.layout.item_detail_news_carrousel
}
