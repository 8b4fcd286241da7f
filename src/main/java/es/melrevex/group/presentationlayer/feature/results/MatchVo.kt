/*
 * Holds one match's data as nullable strings plus a nullable integer status, and lets it cross
 * Android Parcel boundaries. writeToParcel writes all 23 values in constructor order, and CREATOR
 * reads them back in that same order, so both sides share one fixed layout. Strings go through
 * writeString and readString, which carry nulls, while status uses an int presence flag. MatchesVo
 * nests many matches in one parcel by calling CREATOR and writeToParcel.
 */
package es.melrevex.group.presentationlayer.feature.results

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemMatchViewType

/**
 * Extends ItemMatchViewType.Item1, so a match can be passed wherever that type is expected.
 */
data class MatchVo(
    val id: String?,
    val year: String?,
    val group: String?,
    val totalGroup: String?,
    val round: String?,
    val totalRound: String?,
    val local: String?,
    val visitor: String?,
    val leagueId: String?,
    val extraTxt: String?,
    val schedule: String?,
    val date: String?,
    val hour: String?,
    val minute: String?,
    val localGoals: String?,
    val visitorGoals: String?,
    val result: String?,
    val liveMinute: String?,
    val status: Int?,
    val cflagLocal: String?,
    val cflagVisitor: String?,
    val localShield: String?,
    val visitorShield: String?
) : ItemMatchViewType.Item1(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MatchVo> {
            // Arguments are positional: the first 18 readString calls fill id through liveMinute,
            // then status, then the last four strings. Reordering a constructor parameter or a
            // write call without the other shifts every later field.
            override fun createFromParcel(parcel: Parcel) = MatchVo(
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<MatchVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write must match the read sequence in createFromParcel. flags is ignored and no field
     * is skipped, so a null string is still written and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(year)
        parcel.writeString(group)
        parcel.writeString(totalGroup)
        parcel.writeString(round)
        parcel.writeString(totalRound)
        parcel.writeString(local)
        parcel.writeString(visitor)
        parcel.writeString(leagueId)
        parcel.writeString(extraTxt)
        parcel.writeString(schedule)
        parcel.writeString(date)
        parcel.writeString(hour)
        parcel.writeString(minute)
        parcel.writeString(localGoals)
        parcel.writeString(visitorGoals)
        parcel.writeString(result)
        parcel.writeString(liveMinute)
        // Presence flag, followed by the value when present
        if (status != null) {
            // Example: status 3 writes 1 then 3, two ints; a null status writes only 0, so the
            // reader consumes one int and yields null.
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cflagLocal)
        parcel.writeString(cflagVisitor)
        parcel.writeString(localShield)
        parcel.writeString(visitorShield)
    }
}
