/*
 * Holds a set of nullable artist-group fields and lets Android pass them between components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly the same order, so the two methods form one layout that must be
 * edited together. Photos, media and social networks are written and read by their own
 * writeToParcel and CREATOR, so their layouts become part of this one.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class ArtistGroupVo(
    val contentApiUrl: String?,
    val contentUrl: String?,
    val foto: List<PhotoVo>?,
    val id: Int?,
    val lastModifiedDate: String?,
    val media: List<MediaVo>?,
    val name: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksVo?,
    val type: String?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentApiUrl)
        parcel.writeString(contentUrl)
        if (foto != null) {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many photos to consume; an empty
            // list writes 1 then 0 and is restored as an empty list, not null.
            parcel.writeInt(foto.size)
            for (photo in foto) {
                // Each photo's fields go inline right after the previous photo, with no separator,
                // so the size is the only thing marking where the list ends.
                photo.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // writeString encodes null by itself, so strings need no presence flag.
        parcel.writeString(lastModifiedDate)
        if (media != null) {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(publicationDate)
        if (socialNetworks != null) {
            parcel.writeInt(1)
            socialNetworks.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArtistGroupVo> {
            override fun createFromParcel(parcel: Parcel): ArtistGroupVo {
                val contentApiUrl = parcel.readString()
                val contentUrl = parcel.readString()
                val foto: ArrayList<PhotoVo>?
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    foto = ArrayList(size)
                    // Counts down from the stored size: with size 2, two photos are read and the
                    // loop stops at 0, leaving the parcel positioned at the id flag.
                    while (size != 0) {
                        foto.add(PhotoVo.CREATOR.createFromParcel(parcel))
                        size--
                    }
                } else {
                    foto = null
                }
                // The next int is read as the id only when the flag is non-zero, which matches the
                // write side skipping the id for null.
                val id = if (parcel.readInt() != 0) parcel.readInt() else null
                val lastModifiedDate = parcel.readString()
                val media: ArrayList<MediaVo>?
                if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    media = ArrayList(size)
                    while (size != 0) {
                        media.add(MediaVo.CREATOR.createFromParcel(parcel))
                        size--
                    }
                } else {
                    media = null
                }
                val name = parcel.readString()
                val publicationDate = parcel.readString()
                val socialNetworks = if (parcel.readInt() != 0) SocialNetworksVo.CREATOR.createFromParcel(parcel) else null
                val type = parcel.readString()
                return ArtistGroupVo(
                    contentApiUrl, contentUrl, foto, id, lastModifiedDate, media, name, publicationDate,
                    socialNetworks, type
                )
            }

            override fun newArray(size: Int): Array<ArtistGroupVo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
