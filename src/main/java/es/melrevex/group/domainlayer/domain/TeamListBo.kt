/*
 * Wraps a non-null list of TeamItemBo entries; equality compares the lists element by element.
 */
package es.melrevex.group.domainlayer.domain

data class TeamListBo (val team: List<TeamItemBo>)
