/*
 * Binds one goal playlist row by filling title, duration and thumbnail from a GoalVo. Taps on the
 * row and on the more icon go to the adapter callback as separate actions: an item click or a
 * share. Child views are looked up lazily on first use and reused on every later bind of this
 * holder.
 */
package es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.melrevex.group.domainlayer.utils.toMMSS
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.domain.GoalVo
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.actionview.GoalPlaylistActionView
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.sdos.component.recyclercomponent.BaseViewTypeHolder

class GoalPlaylistViewHolder(itemView: View) :
    BaseViewTypeHolder<ItemGoalPlaylistViewType, GoalPlaylistActionView>(itemView) {

    private val goalImg by lazy {
        itemView.findViewById<ImageView>(R.id.item_goals_playlist__img__goal)
    }

    private val mediaTypeImg by lazy {
        itemView.findViewById<ImageView>(R.id.item_goals_playlist__img__media_type)
    }

    private val goalTitle by lazy {
        itemView.findViewById<TextView>(R.id.item_goals_playlist__label__title)
    }

    private val goalDuration by lazy {
        itemView.findViewById<TextView>(R.id.item_goals_playlist__label__duration)
    }

    private val moreImg by lazy {
        itemView.findViewById<ImageView>(R.id.item_goals_playlist__img__more)
    }

    override fun onBind(item: ItemGoalPlaylistViewType, callback: (GoalPlaylistActionView) -> Unit) {
        // Items that are not GoalVo skip all binding, so the row keeps whatever an earlier bind
        // set.
        val defaultThumb: Int = R.drawable.ic_place_holder_news

        (item as? GoalVo)?.let { goalVo ->
            goalTitle.text = goalVo.title
            // Only the first media entry's duration is shown. A null or empty media list sets
            // null, which clears text left by a recycled row.
            goalDuration.text = goalVo.media?.getOrNull(0)?.duration?.toMMSS()

            // Listeners are replaced on each bind, so a recycled holder reports the goal it
            // currently shows.
            moreImg.setOnClickListener {
                callback(GoalPlaylistActionView.ItemShareAction(goalVo))
            }

            itemView.setOnClickListener {
                callback(GoalPlaylistActionView.ItemClickAction(goalVo))
            }

            // The file may be null here; run passes it to loadWithGlide as is, together with
            // defaultThumb.
            MediaUtils.Presset.getBestMedia(goalVo.thumb)?.file.run {
                goalImg.loadWithGlide(this, defaultThumb, false)
            }
        }
    }
}
