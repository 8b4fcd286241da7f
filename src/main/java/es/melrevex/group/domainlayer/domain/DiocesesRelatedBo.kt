/*
 * Wraps a non-null list of DiocesesItemsBo, which may be empty but never null.
 */
package es.melrevex.group.domainlayer.domain

data class DiocesesRelatedBo(
        val items: List<DiocesesItemsBo>)
