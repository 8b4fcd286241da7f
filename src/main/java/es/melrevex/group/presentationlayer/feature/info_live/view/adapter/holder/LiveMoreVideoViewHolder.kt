/*
 * Binds one live-video entry into a list row. onBind casts the item to LiveItemVo, fills the
 * label, description and thumbnail, makes the see button send ItemVideoClickAction, and then shows
 * or hides the Trece badge based on slugId. The view references are looked up lazily on first
 * access. Rows are recycled, so every bind sets the badge visibility in both directions.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.adapter.holder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.action.LiveMoreActionView
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.viewtype.ItemLiveMoreViewType
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class LiveMoreVideoViewHolder(view: View, private val autoPlayEnabled: Boolean) :
    BaseViewTypeHolder<ItemLiveMoreViewType, LiveMoreActionView>(view) {
    private val videoDescription: TextView by lazy { view.findViewById<TextView>(R.id.item_live_now__label__video_description) }
    private val videoImg: ImageView by lazy { view.findViewById<ImageView>(R.id.item_live_now__img__video_live) }
    private val videoBtn: Button by lazy { view.findViewById<Button>(R.id.item_live_now__btn__see) }
    private val videoLabel: TextView by lazy { view.findViewById<TextView>(R.id.item_live_now__label__video) }
    private val videoLabelTrece: TextView by lazy { view.findViewById<TextView>(R.id.item_live_now__trece_logo) }
    private val container: View = view


    override fun onBind(
        item: ItemLiveMoreViewType,
        callback: (action: LiveMoreActionView) -> Unit
    ) {
        // Any item that is not a LiveItemVo makes the method return before any view is touched.
        val vo = item as? LiveItemVo ?: return

        // The match is exact and case-sensitive. For example, "Directo 1" gets the resource label,
        // but "directo 1" or "Directo 3" shows the title as it is.
        if (vo.title == "Directo 1" || vo.title == "Directo 2") {
            videoLabel.text = videoDescription.context.getString(R.string.player_live_label_replace)
            videoDescription.text = vo.description
        } else {
            videoLabel.text = vo.title
            videoDescription.text = vo.description
        }
            videoImg.loadWithGlide(vo.image, R.drawable.ic_place_holder_player)
        // The listener is replaced on each bind, so a click always reports the vo from the latest
        // bind.
        videoBtn.setOnClickListener { callback(LiveMoreActionView.ItemVideoClickAction(vo)) }

        // Only the exact slug "trece" shows the badge. Every other value hides it, which clears a
        // badge left over from a recycled row.
        when (vo.slugId) {
            "trece" -> {
                setViewForTrece()
            }

            else -> {
                setNormalView()
            }
        }
    }

    /**
     * Change the view for Trece Label
     */
    private fun setViewForTrece() {
        videoLabelTrece.visibility = View.VISIBLE
        videoLabelTrece.text =
            container.context.getString(R.string.player_trece)
        // Passing a null theme resolves the colour without any theme attributes.
        ResourcesCompat.getColor(
            container.resources,
            R.color.white_100,
            null
        ).apply { videoLabelTrece.setTextColor(this) }
        ResourcesCompat.getDrawable(
            container.resources,
            R.drawable.bg_rectangle_round_sixteen_accent,
            null
        ).apply { videoLabelTrece.background = this }
    }

    /**
     * Hides the Trece label
     */
    private fun setNormalView() {
        // GONE also frees the badge's layout space, unlike INVISIBLE.
        videoLabelTrece.visibility = View.GONE

    }
}
