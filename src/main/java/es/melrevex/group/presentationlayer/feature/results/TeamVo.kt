/*
 * Holds one ranking-table row as nullable strings and can be passed between Android components as
 * a Parcelable. writeToParcel writes the thirteen properties in declaration order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * both lists must change together.
 */
package es.melrevex.group.presentationlayer.feature.results

import android.os.Parcel
import android.os.Parcelable

import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemRankingViewType

data class TeamVo(
    val id: String?,
    val group: String?,
    val groupName: String?,
    val team: String?,
    val points: String?,
    val wins: String?,
    val draws: String?,
    val losses: String?,
    val gf: String?,
    val ga: String?,
    val avg: String?,
    val mark: String?,
    val pos: String?
) : Parcelable, ItemRankingViewType.Item1() {
    /**
     * Reads by position only, so adding or reordering a property here without matching
     * writeToParcel shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(group)
        parcel.writeString(groupName)
        parcel.writeString(team)
        parcel.writeString(points)
        parcel.writeString(wins)
        parcel.writeString(draws)
        parcel.writeString(losses)
        parcel.writeString(gf)
        parcel.writeString(ga)
        parcel.writeString(avg)
        parcel.writeString(mark)
        parcel.writeString(pos)
    }

    /**
     * Zero signals that no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamVo> {
        override fun createFromParcel(parcel: Parcel): TeamVo {
            return TeamVo(parcel)
        }

        /**
         * The slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<TeamVo?> {
            return arrayOfNulls(size)
        }
    }

}
