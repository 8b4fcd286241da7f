/*
 * Describes one results filter with non-null id, uid, name and type, which is Parcelable and
 * usable as a filter list item.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.results.view.adapter.viewtype.ItemResultsFilterViewType

data class ResultsFilterVo(
    val id: String,
    val uid: String,
    val name: String,
    val type: ResultsFilterType
) : ItemResultsFilterViewType.Item1(), Parcelable {
 
    /**
     * Every string is read with !!, so a null in the Parcel throws here. The type is rebuilt from
     * its enum name through valueOf, which throws IllegalArgumentException when no constant has
     * that name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ResultsFilterType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultsFilterVo> {
        override fun createFromParcel(parcel: Parcel): ResultsFilterVo {
            return ResultsFilterVo(parcel)
        }

        override fun newArray(size: Int): Array<ResultsFilterVo?> {
            return arrayOfNulls(size)
        }
    }
}
