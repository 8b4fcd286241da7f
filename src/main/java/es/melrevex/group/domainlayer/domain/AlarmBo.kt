/*
 * Pairs whether an alarm is activated with its Date as a value type.
 */
package es.melrevex.group.domainlayer.domain

import java.util.Date

data class AlarmBo (val activated: Boolean, val dateTime: Date)
