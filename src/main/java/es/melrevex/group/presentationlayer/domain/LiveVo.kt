/*
 * Pairs a live broadcast's metadata with its media list, picks its view type from the metadata,
 * and moves both through parcels. The view type is fixed at construction through the superclass
 * argument. The parcel format nests LiveMetadataVo inline behind a presence flag and stores the
 * medias as flag, size and items.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.info_live.view.adapter.viewtype.ItemLiveMoreViewType

data class LiveVo(
    val metadata: LiveMetadataVo?,
    val medias: List<LiveMediaVo>?
) : ItemLiveMoreViewType(
    if (metadata?.type == "audio-streaming") ItemLiveMoreViewType.LiveMoreViewType.TYPE_AUDIO.type
    else ItemLiveMoreViewType.LiveMoreViewType.TYPE_VIDEO.type
), Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) LiveMetadataVo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<LiveMediaVo>(size).apply {
                repeat(size) { add(LiveMediaVo.CREATOR.createFromParcel(parcel)) }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (metadata != null) {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (medias != null) {
            parcel.writeInt(1)
            parcel.writeInt(medias.size)
            for (media in medias) {
                media.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LiveVo> = object : Parcelable.Creator<LiveVo> {

            override fun createFromParcel(parcel: Parcel): LiveVo {
                return LiveVo(parcel)
            }

            override fun newArray(size: Int): Array<LiveVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
