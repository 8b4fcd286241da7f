/*
 * Holds the data of one content block, with every field optional, and passes its type's uid to the
 * NewsBlock supertype. It is made Parcelable by hand: writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must always change together. Strings go through writeString and readString, which carry null
 * themselves. Every other nullable field is preceded by an int flag, 1 when present and 0 when
 * null, and lists also add their size before their elements.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable
import es.melrevex.group.presentationlayer.feature.news.view.adapter.viewtype.BlockNewsViewType

/**
 * The supertype receives type?.uid, so a component with no type passes null to NewsBlock.
 */
data class ComponentVo(
    val ads: String? = null,
    val artistGroups: List<ArtistVo>? = null,
    val artists: List<ArtistVo>? = null,
    val endDivider: Boolean? = null,
    val id: Int? = null,
    val items: List<ItemVo>? = null,
    val lastModifiedDate: String? = null,
    val link: String? = null,
    val links: List<LinkVo>? = null,
    val name: String? = null,
    val publicationDate: String? = null,
    val title: String? = null,
    val titleDivider: Boolean? = null,
    val htmls: List<HtmlCopeVo>? = null,
    val type: TypeVo? = null
) : BlockNewsViewType.NewsBlock(type?.uid), Parcelable {
    /**
     * Each read feeds the next constructor parameter by position, so any mismatch with
     * writeToParcel shifts every later read. Example: artistGroups holding two artists arrives as
     * 1, 2, then two ArtistVo records, while a null list arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size int is read first, and then that many elements are built in order through
            // ArtistVo's CREATOR.
            MutableList(parcel.readInt()) { ArtistVo.CREATOR.createFromParcel(parcel) }
        } else null,
        if (parcel.readInt() != 0) {
            MutableList(parcel.readInt()) { ArtistVo.CREATOR.createFromParcel(parcel) }
        } else null,
        if (parcel.readInt() != 0) {
            // A Boolean is stored as an int, so any nonzero value reads back as true.
            parcel.readInt() != 0
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        if (parcel.readInt() != 0) {
            MutableList(parcel.readInt()) { ItemVo.CREATOR.createFromParcel(parcel) }
        } else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            MutableList(parcel.readInt()) { LinkVo.CREATOR.createFromParcel(parcel) }
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else null,
        if (parcel.readInt() != 0) {
            MutableList(parcel.readInt()) { HtmlCopeVo.CREATOR.createFromParcel(parcel) }
        } else null,
        if (parcel.readInt() != 0) {
            TypeVo.CREATOR.createFromParcel(parcel)
        } else null
    )

    /**
     * Nested elements are always written with flags 0, whatever flags this call receives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ads)
        parcel.writeInt(if (artistGroups != null) 1 else 0)
        artistGroups?.let { parcel.writeInt(it.size); it.forEach { element -> element.writeToParcel(parcel, 0) } }
        parcel.writeInt(if (artists != null) 1 else 0)
        artists?.let { parcel.writeInt(it.size); it.forEach { element -> element.writeToParcel(parcel, 0) } }
        parcel.writeInt(if (endDivider != null) 1 else 0)
        endDivider?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (id != null) 1 else 0)
        id?.let { parcel.writeInt(it) }
        parcel.writeInt(if (items != null) 1 else 0)
        items?.let { parcel.writeInt(it.size); it.forEach { element -> element.writeToParcel(parcel, 0) } }
        parcel.writeString(lastModifiedDate)
        parcel.writeString(link)
        parcel.writeInt(if (links != null) 1 else 0)
        links?.let { parcel.writeInt(it.size); it.forEach { element -> element.writeToParcel(parcel, 0) } }
        parcel.writeString(name)
        parcel.writeString(publicationDate)
        parcel.writeString(title)
        parcel.writeInt(if (titleDivider != null) 1 else 0)
        titleDivider?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (htmls != null) 1 else 0)
        htmls?.let { parcel.writeInt(it.size); it.forEach { element -> element.writeToParcel(parcel, 0) } }
        parcel.writeInt(if (type != null) 1 else 0)
        // A single TypeVo needs only the presence flag and no size.
        type?.let { it.writeToParcel(parcel, 0) }
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the name CREATOR when it rebuilds a ComponentVo from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ComponentVo> {
        override fun createFromParcel(parcel: Parcel): ComponentVo {
            return ComponentVo(parcel)
        }

        override fun newArray(size: Int): Array<ComponentVo?> {
            return arrayOfNulls(size)
        }
    }
}
