/*
 * Sends every RecyclerView adapter call to an OBSmartFeed set from outside, so the list shows only
 * that feed's items after zero rows of its own.
 */
package es.melrevex.group.presentationlayer.feature.detail.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.outbrain.OBSDK.SmartFeed.OBSmartFeed

class ArticleMidFeedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var obSmartFeed: OBSmartFeed? = null

    /**
     * A non-null feed has to be set here before the RecyclerView queries this adapter, since each
     * override dereferences it with !! and throws NullPointerException otherwise.
     */
    fun setOBSmartFeed(obSmartFeed: OBSmartFeed?) {
        this.obSmartFeed = obSmartFeed
    }

    override fun getItemViewType(position: Int): Int {
        return obSmartFeed!!.getItemViewType(position, ORIGINAL_RECYCLE_VIEW_SIZE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return obSmartFeed!!.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        obSmartFeed!!.onBindViewHolder(holder, position, ORIGINAL_RECYCLE_VIEW_SIZE)
    }

    /**
     * With ORIGINAL_RECYCLE_VIEW_SIZE at 0 the count equals the feed's own count, so 12 feed items
     * give 12 rows.
     */
    override fun getItemCount(): Int = obSmartFeed!!.getSmartFeedItemCount() + ORIGINAL_RECYCLE_VIEW_SIZE

    companion object {
        private const val ORIGINAL_RECYCLE_VIEW_SIZE = 0
    }
}
