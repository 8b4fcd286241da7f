/*
 * Holds a breadcrumb's title and URL, made Parcelable by @Parcelize so it can travel in Bundles.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BreadcrumbVo(val title: String?, val url: String?) : Parcelable
