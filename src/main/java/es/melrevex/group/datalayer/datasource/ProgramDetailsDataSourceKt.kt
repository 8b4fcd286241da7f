@file:JvmName("ProgramDetailsDataSourceKt")

package es.melrevex.group.datalayer.datasource

/**
 * Also the key read by PodcastDataSource; changing it affects both data sources.
 */
const val URL_PROGRAM_DETAILS = "url"
