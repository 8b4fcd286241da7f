/*
 * Pairs an alert key and display title with an integer def value.
 */
package es.melrevex.group.presentationlayer.feature.results

data class TypesAlertsVo(
    val key: String,
    val title: String,
    val def: Int
)
