/*
 * Binds one audio row in the program's podcast list by filling the title and duration labels from
 * an AudioVo. Taps on the row or its share icon become PodcastActionView events for the adapter's
 * callback. Views are looked up on first use and then kept.
 */
package es.melrevex.group.presentationlayer.feature.program_details.view.adapter.holder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.AudioVo
import es.melrevex.group.presentationlayer.domain.MediaXVo
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.action.PodcastActionView
import es.melrevex.group.presentationlayer.feature.program_details.view.adapter.viewtype.ItemPodcastViewType
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class ProgramAudiosItemViewHolder(
        itemView: View
) : BaseViewTypeHolder<ItemPodcastViewType, PodcastActionView>(itemView) {

    private val container: View = itemView

    private val lbTitle : AppCompatTextView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.item_home__label__title)
    }

    private val lbDuration : AppCompatTextView by lazy {
        itemView.findViewById<AppCompatTextView>(R.id.item_home__label__info)
    }

    private val imgShare: ImageView by lazy {
        itemView.findViewById(R.id.item_home__img__share)
    }

    override fun onBind(
            item: ItemPodcastViewType,
            callback: (PodcastActionView) -> Unit
    ) {
        // Any other item type only gets a row tap that reports None, and its labels are left
        // unchanged.
        val audioVo = (item as? AudioVo) ?: return run { container.setOnClickListener { callback(PodcastActionView.None) } }

        // A null or empty title leaves the label's previous text in place.
        lbTitle.takeIf { audioVo.item?.title.isNullOrEmpty().not() }?.text = audioVo.item?.title
        // The duration comes from whichever media entry getBestMedia picks; the cast throws if the
        // inner item is not a MediaXVo.
        lbDuration.text = MediaUtils.Presset.getBestMedia((audioVo.item as MediaXVo).media)?.duration

        container.setOnClickListener { callback(PodcastActionView.ItemContentClickAction(audioVo)) }
        imgShare.setOnClickListener { callback(PodcastActionView.ItemContentShareClickAction(audioVo)) }

    }

}
