/*
 * Parcels the national and international league lists of the results screen as two consecutive
 * blocks in the same format. Writing calls writeLeagues once per list and reading calls
 * readLeagues twice, so national must stay first on both sides or the two lists would swap.
 */
package es.melrevex.group.presentationlayer.feature.results

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

import kotlinx.parcelize.parcelableCreator

/**
 * VO para representar un array de ligas. Implementa el tipo [Parcelable].
 * Se divide en dos arrays para poder diferenciar las nacionales de las internacionales
 */

data class LeaguesVo(val national: List<LeagueItemVo>?, val international: List<LeagueItemVo>?)
    : Parcelable {

    /**
     * Arguments are evaluated left to right, so the first block read becomes national.
     */
    constructor(parcel: Parcel) : this(
            readLeagues(parcel),
            readLeagues(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeLeagues(parcel, national)
        writeLeagues(parcel, international)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaguesVo> {

        override fun createFromParcel(parcel: Parcel): LeaguesVo {
            return LeaguesVo(parcel)
        }

        override fun newArray(size: Int): Array<LeaguesVo?> {
            return arrayOfNulls(size)
        }

        // Indicador de nulo (1/0), seguido del tamaño y de cada elemento
        private fun writeLeagues(parcel: Parcel, leagues: List<LeagueItemVo>?) {
            if (leagues != null) {
                parcel.writeInt(1)
                parcel.writeInt(leagues.size)
                for (league in leagues) {
                    league.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Returns null for a 0 flag, and otherwise reads size items with the creator that
         * parcelize exposes for LeagueItemVo. LeagueItemVo's writeToParcel and that creator must
         * therefore agree on the layout.
         */
        private fun readLeagues(parcel: Parcel): ArrayList<LeagueItemVo>? {
            if (parcel.readInt() == 0) {
                return null
            }
            var size = parcel.readInt()
            val list = ArrayList<LeagueItemVo>(size)
            while (size != 0) {
                list.add(parcelableCreator<LeagueItemVo>().createFromParcel(parcel))
                size--
            }
            return list
        }
    }
}
