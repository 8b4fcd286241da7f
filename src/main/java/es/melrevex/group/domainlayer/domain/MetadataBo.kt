package es.melrevex.group.domainlayer.domain

/**
 * Metadata Business Object
 */
data class MetadataBo (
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
)
