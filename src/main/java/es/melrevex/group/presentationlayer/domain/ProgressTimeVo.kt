/*
 * Pairs two nullable Long values: a total time and a time.
 */
package es.melrevex.group.presentationlayer.domain

data class ProgressTimeVo(
    val totalTime: Long?,
    val time: Long?,
)
