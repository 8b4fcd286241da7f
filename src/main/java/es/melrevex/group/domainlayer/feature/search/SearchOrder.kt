/*
 * Sort criteria that travel with a query into the ordered search request.
 */
package es.melrevex.group.domainlayer.feature.search

enum class SearchOrder {
    SCORE,
    PUB_DATE
}
