/*
 * Wraps the list of TeamItemDto entries read from the JSON key team.
 */
package es.melrevex.group.datalayer.domain

data class TeamListDto (
    val team : List<TeamItemDto>,
    )
