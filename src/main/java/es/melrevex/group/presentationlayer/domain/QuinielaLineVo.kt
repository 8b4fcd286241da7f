/*
 * Holds one match line of a quiniela, with league and match ids, team names, scores, schedule,
 * aliases, url and result, all nullable. It serves as a quiniela list item and can travel through
 * an Android Parcel. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. The nullable
 * order is preceded by a presence flag because a Parcel int cannot carry null.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.quiniela.view.adapter.viewtype.ItemQuinielaViewType

data class QuinielaLineVo(
    val leagueId: String?,
    val matchId: String?,
    val order: Int?,
    val team1Name: String?,
    val team2Name: String?,
    val team1Score: String?,
    val team2Score: String?,
    val schedule: String?,
    val scheduleFormat: String?,
    val team1Alias: String?,
    val team2Alias: String?,
    val url: String?,
    val result: String?
) : ItemQuinielaViewType.Item1(), Parcelable {
 
    /**
     * Reads the thirteen fields in exactly the order writeToParcel writes them, so a missed or
     * extra read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a non-zero flag precedes a present order value
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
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
        parcel.writeString(leagueId)
        parcel.writeString(matchId)
        if (order != null) {
            parcel.writeInt(1)
            // Inside the null check, order is smart-cast to Int because it is a val of this class.
            parcel.writeInt(order)
        } else {
            // With a 0 flag no value follows, so the reader consumes one int for order and its
            // next read is team1Name.
            parcel.writeInt(0)
        }
        parcel.writeString(team1Name)
        parcel.writeString(team2Name)
        parcel.writeString(team1Score)
        parcel.writeString(team2Score)
        parcel.writeString(schedule)
        parcel.writeString(scheduleFormat)
        parcel.writeString(team1Alias)
        parcel.writeString(team2Alias)
        parcel.writeString(url)
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<QuinielaLineVo> {
        override fun createFromParcel(parcel: Parcel): QuinielaLineVo {
            return QuinielaLineVo(parcel)
        }

        override fun newArray(size: Int): Array<QuinielaLineVo?> {
            return arrayOfNulls(size)
        }
    }
}
