@file:JvmName("MediaInfoDataSourceKt")

package es.melrevex.group.datalayer.datasource

/**
 * Params keys read by MediaInfoDataSource to build its request.
 */
const val TITLE = "title"
const val AUTHOR = "author"
