/*
 * Holds a quiniela round's lines, totals and per-tier winner and reward strings, and lets them
 * travel through a Parcel. writeToParcel and CREATOR.createFromParcel must use the same field
 * order. That order is an int presence flag for lines, then the count and each QuinielaLineVo,
 * then the sixteen strings from round to rewards10. Reading them in any other order would silently
 * move values between fields.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class QuinielaItemVo(
    val lines: List<QuinielaLineVo>?,
    val round: String?,
    val revenue: String?,
    val jackpot: String?,
    val totalBets: String?,
    val winners15: String?,
    val winners14: String?,
    val winners13: String?,
    val winners12: String?,
    val winners11: String?,
    val winners10: String?,
    val rewards15: String?,
    val rewards14: String?,
    val rewards13: String?,
    val rewards12: String?,
    val rewards11: String?,
    val rewards10: String?
) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the size and each line written in place
        val lines = lines
        if (lines != null) {
            dest.writeInt(1)
            dest.writeInt(lines.size)
            for (line in lines) {
                // Each line writes its fields inline, so reading uses QuinielaLineVo.CREATOR once
                // per counted entry.
                line.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        // writeString accepts null, so absent values come back as null.
        dest.writeString(round)
        dest.writeString(revenue)
        dest.writeString(jackpot)
        dest.writeString(totalBets)
        dest.writeString(winners15)
        dest.writeString(winners14)
        dest.writeString(winners13)
        dest.writeString(winners12)
        dest.writeString(winners11)
        dest.writeString(winners10)
        dest.writeString(rewards15)
        dest.writeString(rewards14)
        dest.writeString(rewards13)
        dest.writeString(rewards12)
        dest.writeString(rewards11)
        dest.writeString(rewards10)
    }

    companion object CREATOR : Parcelable.Creator<QuinielaItemVo> {
        override fun createFromParcel(parcel: Parcel): QuinielaItemVo {
            // A zero flag gives a null list, which keeps null apart from empty: an empty list
            // writes 1 then 0 and reads back as an empty ArrayList.
            val list = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<QuinielaLineVo>(size)
                repeat(size) {
                    items.add(QuinielaLineVo.CREATOR.createFromParcel(parcel))
                }
                items
            } else {
                null
            }
            // Kotlin evaluates arguments left to right, so each readString fills the parameter in
            // the position it was written from, round first and rewards10 last.
            return QuinielaItemVo(
                list,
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
            )
        }

        /**
         * Entries start null until the caller fills them.
         */
        override fun newArray(size: Int): Array<QuinielaItemVo?> {
            return arrayOfNulls(size)
        }
    }
}
