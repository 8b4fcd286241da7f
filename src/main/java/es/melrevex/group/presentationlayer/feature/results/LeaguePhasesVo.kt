/*
 * Carries a league phase (ids, labels, round counters as strings and an optional round list)
 * between Android components through a Parcel. writeToParcel writes the seven strings in
 * declaration order and then the rounds, and the Parcel constructor, reached via
 * CREATOR.createFromParcel, reads them back in that same order. Any field added must go at the
 * same position on both sides.
 */
package es.melrevex.group.presentationlayer.feature.results

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.domain.RoundVo
import java.util.ArrayList

data class LeaguePhasesVo(
    val id: String?,
    val group: String?,
    val type: String?,
    val extraName: String?,
    val currentRound: String?,
    val totalRounds: String?,
    val totalTeams: String?,
    val rounds: List<RoundVo>?
) : Parcelable {
    /**
     * readRounds runs last because the rounds follow the seven strings in the stream.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readRounds(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(group)
        parcel.writeString(type)
        parcel.writeString(extraName)
        parcel.writeString(currentRound)
        parcel.writeString(totalRounds)
        parcel.writeString(totalTeams)
        // Indicador de nulo (1/0), seguido del tamaño y de cada elemento
        if (rounds != null) {
            parcel.writeInt(1)
            parcel.writeInt(rounds.size)
            for (round in rounds) {
                round.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaguePhasesVo> {
        override fun createFromParcel(parcel: Parcel): LeaguePhasesVo {
            return LeaguePhasesVo(parcel)
        }

        override fun newArray(size: Int): Array<LeaguePhasesVo?> {
            return arrayOfNulls(size)
        }

        /**
         * Mirrors the write side: a 0 flag yields null, and otherwise flag 1 with size 2 reads two
         * rounds in turn. Flag 1 with size 0 gives an empty list, not null.
         */
        private fun readRounds(parcel: Parcel): ArrayList<RoundVo>? {
            if (parcel.readInt() == 0) {
                return null
            }
            var size = parcel.readInt()
            val list = ArrayList<RoundVo>(size)
            while (size != 0) {
                list.add(RoundVo.CREATOR.createFromParcel(parcel))
                size--
            }
            return list
        }
    }
}
