/*
 * Holds one menu entry, with optional nested submenu entries of the same type, and lets Android
 * write it to and rebuild it from a Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: id, lastModifiedDate, option, publicationDate, submenuoptions,
 * txtlinksta, type. Nullable non-string fields are preceded by an int flag, 0 for null and 1 for
 * present, while strings rely on Parcel's own null handling.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.menu.view.adapter.ItemMenuViewType

data class MenuoptionVo(val id: Int? = null, val lastModifiedDate: String? = null, val option: OptionVo? = null, val publicationDate: String? = null, val submenuoptions: List<MenuoptionVo>? = null, val txtlinksta: String? = null, val type: TypeVo? = null): ItemMenuViewType.Item1(), Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else OptionVo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            kotlin.run {
                // A list is read as flag, count, then that many entries, each parsed recursively
                // by this constructor; a count of 0 gives an empty list rather than null.
                if (parcel.readInt() == 0) null else ArrayList<MenuoptionVo>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(MenuoptionVo(parcel))
                    }
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else TypeVo.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 5 is written as 1 then 5; a null id is a single 0, which the constructor reads
        // back as null.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(lastModifiedDate)
        if (option == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            option.writeToParcel(parcel, 0)
        }
        parcel.writeString(publicationDate)
        if (submenuoptions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size goes before the children so the reader knows how many recursive entries to
            // consume.
            parcel.writeInt(submenuoptions.size)
            for (menuoptionVo in submenuoptions) {
                menuoptionVo.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(txtlinksta)
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuoptionVo> {
        override fun createFromParcel(parcel: Parcel): MenuoptionVo {
            return MenuoptionVo(parcel)
        }

        override fun newArray(size: Int): Array<MenuoptionVo?> {
            return arrayOfNulls(size)
        }
    }
}
