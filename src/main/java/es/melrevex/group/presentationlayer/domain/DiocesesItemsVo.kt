/*
 * Summarizes one diocese with all fields nullable; @Parcelize generates the Parcelable
 * implementation, so instances can travel in a Bundle or Intent.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DiocesesItemsVo (
   val id: Int?,
   val lastModifiedDate: String?,
   val publicationDate: String?,
   val contentUrl: String?,
   val contentUrlAbsolute: String?,
   val contentApiUrl: String?,
   val type: String?,
   val name: String?
): Parcelable
