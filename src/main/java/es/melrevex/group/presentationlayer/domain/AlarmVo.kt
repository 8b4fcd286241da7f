/*
 * Plain value pairing an alarm date and time with whether it is activated.
 */
package es.melrevex.group.presentationlayer.domain

import java.util.Date

data class AlarmVo  (
    val activated : Boolean,
    val dateTime : Date
)
