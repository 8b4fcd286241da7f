/*
 * Wraps an optional QuinielaItemVo with current and total round strings and makes the whole
 * Parcelable. The nested item is written into the same Parcel through its own writeToParcel and
 * read back through its CREATOR.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class QuinielaVo(
    val quiniela: QuinielaItemVo?,
    val currentRound: String?,
    val totalRound: String?
) : Parcelable {
 
    constructor(parcel: Parcel) : this(
        // a non-zero flag precedes a present quiniela
        if (parcel.readInt() != 0) {
            QuinielaItemVo.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (quiniela != null) {
            parcel.writeInt(1)
            // The nested item's data sits between the flag and currentRound, so its reader must
            // consume exactly what it wrote here.
            quiniela.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currentRound)
        parcel.writeString(totalRound)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuinielaVo> {
        override fun createFromParcel(parcel: Parcel): QuinielaVo {
            return QuinielaVo(parcel)
        }

        override fun newArray(size: Int): Array<QuinielaVo?> {
            return arrayOfNulls(size)
        }
    }
}
