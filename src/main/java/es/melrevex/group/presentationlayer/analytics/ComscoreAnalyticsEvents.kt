/*
 * Contract for signalling when the user experience becomes active or inactive.
 */
package es.melrevex.group.presentationlayer.analytics

interface ComscoreAnalyticsEvents {
    fun uxStart()
    fun uxStop()
}
