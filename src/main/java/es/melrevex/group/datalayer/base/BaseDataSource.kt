package es.melrevex.group.datalayer.base

import org.koin.core.KoinComponent

/**
 * State of the last request is kept in mutable fields, so one instance should serve one request at
 * a time.
 */
abstract class BaseDataSource<T> : KoinComponent {
    var isSuccessful = false
    var failure: FailureDto? = null

    /**
     * Se ponen los parametros del request que se necesiten
     */
    abstract fun request(params: Map<String, String> = emptyMap()): T?
}
