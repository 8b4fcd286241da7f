/*
 * Carries page metadata as nineteen nullable strings and makes them Parcelable so an instance can
 * be written to and rebuilt from an Android Parcel. The Parcel constructor reads the strings back
 * in exactly the order writeToParcel writes them. Because every field is a plain string, no
 * presence flags are needed: Parcel's writeString and readString carry nulls themselves.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcel
import android.os.Parcelable

data class MetadataVo(
        val metaAuthors: String?,
        val metaCard: String?,
        val metaDataMod: String?,
        val metaDataModFormatted: String?,
        val metaDataPub: String?,
        val metaDataPubFormatted: String?,
        val metaDescription: String?,
        val metaDescriptionSocial: String?,
        val metaGoogleSiteVerification: String?,
        val metaImage: String?,
        val metaLocale: String?,
        val metaPublisher: String?,
        val metaSite: String?,
        val metaTAuthor: String?,
        val metaTSite: String?,
        val metaTitle: String?,
        val metaType: String?,
        val metaUrl: String?,
        val metaUrlAuthor: String?
) : Parcelable {
    /**
     * Reads are positional: the first string becomes metaAuthors, the second metaCard, and so on.
     * Adding, removing or reordering a field here without the same change in writeToParcel shifts
     * every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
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
            parcel.readString()) {
    }

    /**
     * The write order defines the parcel layout and must match the constructor's argument order,
     * field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metaAuthors)
        parcel.writeString(metaCard)
        parcel.writeString(metaDataMod)
        parcel.writeString(metaDataModFormatted)
        parcel.writeString(metaDataPub)
        parcel.writeString(metaDataPubFormatted)
        parcel.writeString(metaDescription)
        parcel.writeString(metaDescriptionSocial)
        parcel.writeString(metaGoogleSiteVerification)
        parcel.writeString(metaImage)
        parcel.writeString(metaLocale)
        parcel.writeString(metaPublisher)
        parcel.writeString(metaSite)
        parcel.writeString(metaTAuthor)
        parcel.writeString(metaTSite)
        parcel.writeString(metaTitle)
        parcel.writeString(metaType)
        parcel.writeString(metaUrl)
        parcel.writeString(metaUrlAuthor)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel; newArray returns an array
     * of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<MetadataVo> {
        override fun createFromParcel(parcel: Parcel): MetadataVo {
            return MetadataVo(parcel)
        }

        override fun newArray(size: Int): Array<MetadataVo?> {
            return arrayOfNulls(size)
        }
    }
}
