package es.melrevex.group.presentationlayer.base

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback over two lists; items are the same when equal, unless a subclass compares ids.
 */
abstract class BaseUtilCallback<T>(
    private val newItems: List<T>,
    private val oldItems: List<T>
) : DiffUtil.Callback() {

    /**
     * The constructor takes the new list first and the old list second.
     */
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * With plain equality an edited item counts as a different item; comparing ids in an override
     * turns that into a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
