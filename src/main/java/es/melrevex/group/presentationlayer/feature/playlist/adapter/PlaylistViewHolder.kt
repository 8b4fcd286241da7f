/*
 * Inflates and fills one playlist row, putting a PlaylistVo's title, subtitle, duration, a
 * formatted added date and a type icon on screen. The public constructor inflates item_playlist
 * against the parent without attaching it. The init block wires two click targets, the share icon
 * and the whole row. Each reports the holder's adapter position rather than an item, and the
 * adapter maps that position back to a PlaylistVo.
 */
package es.melrevex.group.presentationlayer.feature.playlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.feature.playlist.PlaylistVo

import java.text.SimpleDateFormat
import java.util.Locale

class PlaylistViewHolder private constructor(
  view: View,
  private val shareCallback: (position: Int) -> Unit,
  private val contentCallback: (position: Int) -> Unit
) : RecyclerView.ViewHolder(view) {

  /**
   * Each view is looked up on first use and then cached for the holder's life.
   */
  private val titleTv: TextView by lazy {
    itemView.findViewById<AppCompatTextView>(R.id.item_playlist__label__title)
  }

  private val subtitleTv: TextView by lazy {
    itemView.findViewById<AppCompatTextView>(R.id.item_playlist__label__subtitle)
  }

  private val typeImg: ImageView by lazy {
    itemView.findViewById<AppCompatImageView>(R.id.item_playlist__img__type)
  }

  private val durationTv: TextView by lazy {
    itemView.findViewById<AppCompatTextView>(R.id.item_playlist__label__duration)
  }

  private val timeTv: TextView by lazy {
    itemView.findViewById<TextView>(R.id.item_playlist__label__time)
  }

  private val shareView: View by lazy {
    itemView.findViewById<AppCompatImageView>(R.id.item_playlist__img__share)
  }

  constructor(
    parent: ViewGroup,
    shareCallback: (position: Int) -> Unit,
    contentCallback: (position: Int) -> Unit
  ) : this(
    view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlist, parent, false),
    shareCallback,
    contentCallback
  )

  fun onBind(item: PlaylistVo) {
    titleTv.text = item.title
    subtitleTv.text = item.subtitle
    durationTv.text = item.duration
    // Formats the day and full month name in the device locale, e.g. 5 March, and inserts it into
    // the added_on string.
    timeTv.text = itemView.context.getString(
      R.string.added_on,
      SimpleDateFormat("dd MMMM", Locale.getDefault()).format(item.addedTime)
    )
    // Only exact "video" and "audio" get their own icon; any other type, null included, shows the
    // podcast icon.
    val idImage = when (item.type) {
      "video" -> R.drawable.ic_video_red
      "audio" -> R.drawable.ic_sound
      else -> R.drawable.ic_podcast
    }
    typeImg.setImageResource(idImage)

  }

  init {
    shareView.setOnClickListener {
      // The position is read when the click happens, not when the row is bound, so a recycled
      // holder reports the row it currently shows.
      shareCallback(adapterPosition)
    }
    view.setOnClickListener {
      contentCallback(adapterPosition)
    }
  }
}
