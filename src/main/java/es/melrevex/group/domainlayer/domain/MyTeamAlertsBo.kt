/*
 * Wraps the collection of team alerts in one domain object.
 */
package es.melrevex.group.domainlayer.domain

/**
 * The teams list itself cannot be null.
 */
data class MyTeamAlertsBo(
    val teams: List<TeamAlertBo>
)
