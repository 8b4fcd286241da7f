/*
 * Binds one bishop entry to a list row. The public constructor inflates the row layout into the
 * parent without attaching it. onBind fills the name, position and picture, and sends row clicks
 * to the callback given at creation.
 */
package es.melrevex.group.presentationlayer.feature.bishops.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.databinding.ItemBishopSingleBinding
import es.melrevex.group.presentationlayer.domain.BishopItemVo
import es.melrevex.group.presentationlayer.utils.MediaUtils
import es.melrevex.group.presentationlayer.utils.loadWithGlide
import es.sdos.library.androidextensions.layoutInflater

/**
 * View holder to load a single bishop
 *
 */
class SingleBishopViewHolder private constructor(
	private val binding: ItemBishopSingleBinding,
	private val bishopCallback: (BishopItemVo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

	constructor(
		parent: ViewGroup,
		clickCallback: (BishopItemVo) -> Unit
	) : this(
		binding = ItemBishopSingleBinding.inflate(parent.layoutInflater, parent, false),
		bishopCallback = clickCallback
	)

	fun onBind(item: BishopItemVo) {
		// Only the first media entry's media is considered, so a null or empty media list passes
		// null to getBestMedia.
		val bestMedia = MediaUtils.Presset.getBestMedia(item.media?.firstOrNull()?.media)
		binding.root.setOnClickListener {
			bishopCallback.invoke(item)
		}

		binding.itemBishopSingleLabelName.text = item.name
		binding.itemBishopSingleLabelPosition.text = item.position
		// The image is null whenever bestMedia is null, and R.drawable.ic_logo is passed alongside
		// it.
		binding.itemBishopSingleImgPic.loadWithGlide(bestMedia?.image, R.drawable.ic_logo)
	}
}
