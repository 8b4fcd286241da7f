/*
 * Image quality tags read from media preset text; UNKNOWN covers null or unmatched text.
 */
package es.melrevex.group.domainlayer.utils

enum class Presset {
    P_THUMB,
    P_LOW,
    P_MEDIUM,
    P_HIGH,
    UNKNOWN
}
