@file:JvmName("DioceseDetailsDataSourceKt")

package es.melrevex.group.datalayer.datasource

/**
 * Key that callers put in the params map so the diocese URL reaches the request.
 */
const val DIOCESE_URL = "diocese_url"
