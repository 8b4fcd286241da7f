/*
 * Carries a tab's title, its links and a program link, and makes them Parcelable so they can be
 * passed between Android components. writeToParcel writes the title, then the optional link list,
 * then programLink. The Parcel constructor reads them back in exactly that order, so the two must
 * change together.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class TabsDetailsVo(
    val title: String?,
    val links: List<LinkVo>?,
    val programLink: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A non-zero marker means a list follows: its size, then each element
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<LinkVo>(size).apply {
                repeat(size) { add(LinkVo.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Writing 1 or 0 first keeps a null list distinct from an empty one. For example, two
        // links are written as 1, 2 and then each LinkVo's fields, while null is written as just
        // 0.
        if (links != null) {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (link in links) {
                link.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(programLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabsDetailsVo> {
        override fun createFromParcel(parcel: Parcel): TabsDetailsVo {
            return TabsDetailsVo(parcel)
        }

        override fun newArray(size: Int): Array<TabsDetailsVo?> {
            return arrayOfNulls(size)
        }
    }
}
