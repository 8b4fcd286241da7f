/*
 * Splits live items into on-the-air and next lists, either of which may be null.
 */
package es.melrevex.group.domainlayer.domain

data class LiveStreamsBo(val onTheAir:List<LiveItemBo>?, val next:List<LiveItemBo>?)
