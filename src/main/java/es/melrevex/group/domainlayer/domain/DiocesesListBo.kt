/*
 * Pairs a nullable name and uid with a required, non-null DiocesesRelatedBo.
 */
package es.melrevex.group.domainlayer.domain

data class DiocesesListBo (
        val name: String?,
        val uid: String?,
        val relatedToCategory : DiocesesRelatedBo)
