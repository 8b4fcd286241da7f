package es.melrevex.group.presentationlayer.domain

/**
 * Shared shape for media items; id and title may be null.
 */
interface MediaBaseVo {
    val id: Int?
    val title: String?
}
