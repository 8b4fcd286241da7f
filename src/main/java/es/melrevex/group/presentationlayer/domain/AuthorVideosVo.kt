/*
 * Pairs nullable MediaXVo items and a next value with a non-null Int title.
 */
package es.melrevex.group.presentationlayer.domain

data class AuthorVideosVo(val items: List<MediaXVo>?,
                          val next: String?,
                          val title: Int)
