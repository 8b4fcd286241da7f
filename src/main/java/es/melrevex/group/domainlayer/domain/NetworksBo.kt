/*
 * Groups optional Facebook, Twitter and WhatsApp strings for one item.
 */
package es.melrevex.group.domainlayer.domain

data class NetworksBo(
    val facebook: String?,
    val twitter: String?,
    val whatsapp: String?
)
