@file:JvmName("PodcastDataSourceKt")

package es.melrevex.group.datalayer.datasource

/**
 * Has the same value as URL_PROGRAM_DETAILS, so either key finds the same map entry.
 */
const val URL_PODCAST = "url"
