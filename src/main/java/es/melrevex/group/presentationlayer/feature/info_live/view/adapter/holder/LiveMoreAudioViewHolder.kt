/*
 * Binds one audio live item into a row with a title, subtitle, artwork and a listen button whose
 * look and tap action depend on the row's position. With autoplay on, the first row shows a
 * text-only listening button with set side padding. Other rows show the play icon and the padding
 * the layout gave. A tap on the first row reports ItemAudioDefaultClickAction and a tap on any
 * other row reports ItemAudioClickAction, whether or not autoplay is on.
 */
package es.melrevex.group.presentationlayer.feature.info_live.view.adapter.holder

import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.LiveItemVo
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.action.LiveMoreActionView
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.viewtype.ItemLiveMoreViewType
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class LiveMoreAudioViewHolder(val view: View, private val autoPlayEnabled: Boolean) : BaseViewTypeHolder<ItemLiveMoreViewType, LiveMoreActionView>(view) {

    /**
     * These are looked up lazily, but listenPadding reads audioBtn during construction, so the
     * button lookup runs when the holder is created.
     */
    private val audioTitle: TextView by lazy { view.findViewById<TextView>(R.id.item_live_now__label__title) }
    private val audioSubtitle: TextView by lazy { view.findViewById<TextView>(R.id.item_live_now__label__subtitle) }
    private val audioImg: ImageView by lazy { view.findViewById<ImageView>(R.id.item_live_now__img__live) }
    private val audioBtn: Button by lazy { view.findViewById<Button>(R.id.item_live_now__btn__listen) }
    // The listen button's padding as the layout gives it, read when the holder is built, before
    // any bind changes it; the rows that are not the autoplay one get it back.
    private val listenPadding = with(audioBtn) { Rect(paddingLeft, paddingTop, paddingRight, paddingBottom) }

    /**
     * Items that are not LiveItemVo bind nothing, and the row keeps whatever the previous bind
     * left.
     */
    override fun onBind(item: ItemLiveMoreViewType, callback: (action: LiveMoreActionView) -> Unit) {
        (item as? LiveItemVo)?.run {
            // The position is read at bind time, so only the row bound at index 0 gets the
            // autoplay look.
            if (autoPlayEnabled && adapterPosition == 0) {
                audioBtn.setText(R.string.label_autoplay_listening)
                // Passing four nulls removes the play icon a recycled row may still carry.
                audioBtn.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                // getDimension already returns pixels for the screen density and toInt truncates;
                // vertical padding becomes 0, and nothing changes if the lookup gives null.
                val dp = view.context?.resources?.getDimension(R.dimen.sixteen)?.toInt()
                dp?.let {
                    audioBtn.setPadding(it,0,it,0)
                }
            } else {
                // A recycled holder may have been the autoplay row, so its text and padding are
                // put back as well as the icon.
                audioBtn.setText(R.string.listen)
                audioBtn.setPadding(listenPadding.left, listenPadding.top, listenPadding.right, listenPadding.bottom)
                // If the drawable can't be loaded, the icons stay as they were.
                ContextCompat.getDrawable(view.context, R.drawable.ic_play)?.let {
                    audioBtn.setCompoundDrawablesWithIntrinsicBounds(
                        it,
                        null,
                        null,
                        null
                    )
                }
            }
            // These two literal titles replace both the title and the subtitle with the same
            // string.
            if (title == "Directo 1" || title == "Directo 2") {
                audioTitle.text = audioTitle.context.getString(R.string.player_live_label_replace)
                audioSubtitle.text = audioTitle.context.getString(R.string.player_live_label_replace)
            } else {
                audioTitle.text = this.title
                // For station-streaming items, the title is formatted into station_text in place
                // of the description.
                if (type == "station-streaming")
                    audioSubtitle.text = audioTitle.context.getString(R.string.station_text, title)
                else
                    audioSubtitle.text = this.description
            }
            audioTitle.text = when (title) {
                "Directo 1",
                "Directo 2" -> audioTitle.context.getString(R.string.player_live_label_replace)
                else -> title
            }
            // image is used when set and imageApp otherwise; the placeholder covers loading and
            // missing images.
            audioImg.loadWithGlide(this.image
                ?: this.imageApp, R.drawable.ic_place_holder_player)
            // Each bind replaces the earlier listener, and adapterPosition is read at tap time, so
            // a row that has moved reports its current position.
            audioBtn.setOnClickListener {
                callback.invoke(if (adapterPosition == 0) LiveMoreActionView.ItemAudioDefaultClickAction(this) else LiveMoreActionView.ItemAudioClickAction(this))
            }
        }
    }
}
