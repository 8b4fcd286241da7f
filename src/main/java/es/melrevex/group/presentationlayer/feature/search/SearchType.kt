/*
 * Distinguishes the two search contexts: the menu search and the dioceses search.
 */
package es.melrevex.group.presentationlayer.feature.search

enum class SearchType {
    MENU_SEARCH, DIOCESES_SEARCH;
}
