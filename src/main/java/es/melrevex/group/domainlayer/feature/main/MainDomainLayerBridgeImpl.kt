package es.melrevex.group.domainlayer.feature.main

/**
 * Tag shared by the main feature for the besoccer alerts; changing it changes every place that
 * matches on this exact string.
 */
const val TAG_BESOCCER_ALERTS = "besoccer_alerts"
