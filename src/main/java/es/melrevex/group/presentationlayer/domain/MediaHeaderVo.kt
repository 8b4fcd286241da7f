/*
 * Implements MediaBaseVo with id and title both required, never null.
 */
package es.melrevex.group.presentationlayer.domain

data class MediaHeaderVo(
    override val id: Int,
    override val title: String
) : MediaBaseVo
