/*
 * Holds a page's descriptive metadata as flat text values, with no logic of its own;
 * MoreProgramsDto nests one in its metadata field.
 */
package es.melrevex.group.datalayer.domain

/**
 * Every field is a nullable String, so readers must null-check each value before use.
 */
data class MetadataDto(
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
    val metaUrlAuthor: String?,
    val metaAmpHtml: String?,
    val metaSection: String?,
    val metaSocialTitle: String?
)
