/*
 * Open so subclasses can extend its three nullable id, type and title fields.
 */
package es.melrevex.group.presentationlayer.domain

open class BaseHighlightVo(val idHL: Int?, val typeHL: String?, val titleHL: String?) {
}
