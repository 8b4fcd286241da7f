package es.melrevex.group.presentationlayer.domain

/**
 * Shared shape for media items; id may be null, title never is.
 */
interface MediaBaseVo {
    val id: Int?
    val title: String
}
