/*
 * A PageBo subtype overriding id and type; id defaults to 0 when omitted, though null may still be
 * passed.
 */
package es.melrevex.group.domainlayer.domain

data class LiveBo(override val id:Int? = 0,
                  val metadata: LiveMetadataBo?,
                  val medias: List<LiveMediaBo>?,
                  override val type:String?) : PageBo()
