/*
 * Lists the four kinds of filter a ResultsFilterVo can carry.
 */
package es.melrevex.group.presentationlayer.domain

enum class ResultsFilterType {
    PHASE,
    ROUND,
    SEASON,
    COMPETITION
}
