/*
 * Holds a round's id, uid and name and exposes uid and name through GoalFilter. It also serves as
 * a goal-playlist list item and is Parcelable, writing its three nullable strings in order and
 * reading them back in that same order.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType

data class RoundVo(
    val id: String?,
    override val uid: String?,
    override val name: String?
) : ItemGoalPlaylistViewType.Item1(), GoalFilter, Parcelable {
 
    /**
     * Argument order must match writeToParcel: id, uid, then name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoundVo> {
        override fun createFromParcel(parcel: Parcel): RoundVo {
            return RoundVo(parcel)
        }

        override fun newArray(size: Int): Array<RoundVo?> {
            return arrayOfNulls(size)
        }
    }
}
