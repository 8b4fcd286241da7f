/*
 * Wraps a list of TeamItemVo in the single property team.
 */
package es.melrevex.group.presentationlayer.feature.results

data class TeamListVo(val team : List<TeamItemVo>)
