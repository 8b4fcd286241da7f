// Replacement for es.sdos.component.recyclercomponent (not served): a RecyclerView adapter that builds each row from its item's view type.
package es.sdos.component.recyclercomponent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter by view type: for each item it takes the view type ([getIdViewTypeByItem]), inflates the
 * layout of that type ([getLayoutResourceIdByViewType]) into the holder of that type ([getHolder]),
 * binds the item and hands the holder's actions to [callback].
 *
 * A mutable [itemList] given to the constructor is kept as it is, so the caller and the adapter
 * share it; a read-only one is copied. A null list shows no rows.
 */
abstract class BaseViewTypeAdapter<I : BaseViewTypeItem, H : BaseViewTypeHolder<I, A>, A : ActionView>(
    itemList: List<I>?,
    protected val callback: (A) -> Unit
) : RecyclerView.Adapter<H>() {

    @JvmField
    protected var itemList: MutableList<I>? = itemList?.let { it as? MutableList<I> ?: it.toMutableList() }

    fun getItemList(): MutableList<I>? = itemList

    /**
     * The holder for a row of [viewType], around the [view] inflated from that type's layout.
     */
    abstract fun getHolder(viewType: Int, view: View): H?

    abstract fun getLayoutResourceIdByViewType(viewType: Int): Int

    open fun getIdViewTypeByItem(item: I): Int = item.viewTypeId

    override fun getItemCount(): Int = itemList?.size ?: 0

    override fun getItemViewType(position: Int): Int =
        itemList?.let { getIdViewTypeByItem(it[position]) } ?: super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutResourceIdByViewType(viewType), parent, false)
        return getHolder(viewType, view)!!
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        itemList?.let { holder.onBind(it[position], callback) }
    }
}
