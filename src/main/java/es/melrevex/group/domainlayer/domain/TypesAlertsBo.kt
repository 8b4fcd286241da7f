/*
 * Holds a non-null key and title with an Int def, compared by value.
 */
package es.melrevex.group.domainlayer.domain

data class TypesAlertsBo(val key: String, val title: String, val def: Int)
