/*
 * Pairs nullable total and actual times; units and ordering are unchecked.
 */
package es.melrevex.group.presentationlayer.domain

data class DurationVo(
        val totalTime: Long?,
        val actualTime: Long?
)
