/*
 * Makes an author's summary fields Parcelable: writeToParcel writes them in a fixed order, the
 * Parcel constructor reads them back in that order, and CREATOR lets the framework rebuild single
 * instances and arrays.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class AuthorVo (val contentApiUrl: String?,
                     val contentUrl: String?,
                     val icon: String?,
                     val id:Int?,
                     val lastModifiedDate:String?,
                     val name:String?,
                     val publicationDate:String?,
                     val type: String?):Parcelable {

    /**
     * Field order here must mirror writeToParcel exactly, or each later value lands in the wrong
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading flag tells whether an id follows
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentApiUrl)
        parcel.writeString(contentUrl)
        parcel.writeString(icon)
        // The local copy allows a smart cast; an id of 5 is written as 1 then 5, a null id as just
        // 0.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lastModifiedDate)
        parcel.writeString(name)
        parcel.writeString(publicationDate)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, as Parcelable requires for the framework to find it.
     */
    companion object CREATOR : Parcelable.Creator<AuthorVo> {
        override fun createFromParcel(parcel: Parcel): AuthorVo {
            return AuthorVo(parcel)
        }

        override fun newArray(size: Int): Array<AuthorVo?> {
            return arrayOfNulls(size)
        }
    }
}
