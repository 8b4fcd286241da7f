/*
 * Holds one artist's details as an immutable value; every field is nullable, so any missing
 * property simply stays null.
 */
package es.melrevex.group.presentationlayer.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, letting an instance pass through a Bundle or Intent;
 * every property type, including the nested Vo types, must be supported by it.
 */
@Parcelize
data class ArtistDetailsVo(
    val id: Int?,
    val lastModifiedDate: String?,
    val publicationDate: String?,
    val socialNetworks: SocialNetworksVo?,
    val breadcrumb: List<BreadcrumbVo>?,
    val metadata: MetadataVo?,
    val analyticsVars: AnalyticsVarsVo?,
    val contentUrl: String?,
    val contentApiUrl: String?,
    val type: String?,
    val name: String?,
    val origin: String?,
    val birthday: String?,
    val died: String?,
    val realName: String?,
    val bio: String?,
    val awards: String?,
    val website: String?,
    val media: List<MediaXVo>?,
    val foto: List<PhotoVo>?,
    val adsUID: String?,
    val contentNewsUrl: String?,
    val contentHomeUrl: String?
) : Parcelable
