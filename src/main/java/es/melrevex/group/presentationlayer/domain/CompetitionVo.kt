/*
 * Represents a competition with nullable uid and name that acts as a goal-playlist list item, a
 * GoalFilter and a Parcelable. writeToParcel writes uid then name, and Creator reads two strings
 * back in that same order, so the two must change together.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.goals_playlist.view.adapter.viewtype.ItemGoalPlaylistViewType

data class CompetitionVo(
    override val uid: String?,
    override val name: String?
) : ItemGoalPlaylistViewType.Item1(), GoalFilter, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<CompetitionVo> {
        override fun createFromParcel(source: Parcel): CompetitionVo {
            return CompetitionVo(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<CompetitionVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionVo> = Creator()
    }
}
