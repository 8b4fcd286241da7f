package es.melrevex.group.domainlayer.domain

/**
 * The url is nullable, so a calendar may come with no weekly feed to load.
 */
data class CalendarBo(
    /**
     * Fichero rss con la semana actual del calendario
     */
    val url: String?
)
