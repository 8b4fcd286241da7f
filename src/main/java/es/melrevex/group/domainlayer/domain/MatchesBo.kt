/*
 * Wraps a nullable match list, so a null list is distinct from an empty one.
 */
package es.melrevex.group.domainlayer.domain

data class MatchesBo(
        val matches:List<MatchBo>?
)
