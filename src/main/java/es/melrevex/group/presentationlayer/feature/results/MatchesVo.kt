/*
 * Wraps an optional list of MatchVo so the whole list can be parceled in one go, nesting each
 * match's own layout. The write side emits a presence int, a count and then every match; the
 * Parcel constructor reads them back in that order through MatchVo.CREATOR.
 */
package es.melrevex.group.presentationlayer.feature.results

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MatchesVo(
    val matches: List<MatchVo>?
) : Parcelable {
    /**
     * A zero flag yields a null list, which stays distinct from an empty one: an empty list writes
     * 1 then 0 and reads back as an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MatchVo>(size).apply {
                repeat(size) { add(MatchVo.CREATOR.createFromParcel(parcel)) }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (matches != null) {
            parcel.writeInt(1)
            parcel.writeInt(matches.size)
            matches.forEach { vo ->
                vo.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchesVo> {
        override fun createFromParcel(parcel: Parcel): MatchesVo = MatchesVo(parcel)

        override fun newArray(size: Int): Array<MatchesVo?> = arrayOfNulls(size)
    }
}
