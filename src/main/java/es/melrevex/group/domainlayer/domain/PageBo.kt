/*
 * Common base that NewsBo extends, requiring each page to supply a nullable id and type.
 */
package es.melrevex.group.domainlayer.domain

abstract class PageBo {
    abstract val id: Int?
    abstract val type: String?
}
