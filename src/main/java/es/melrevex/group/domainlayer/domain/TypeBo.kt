/*
 * Pairs a nullable name with a nullable uid, compared by value.
 */
package es.melrevex.group.domainlayer.domain

data class TypeBo (val name: String?, val uid : String?)
