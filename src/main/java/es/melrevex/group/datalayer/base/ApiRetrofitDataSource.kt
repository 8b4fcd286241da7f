package es.melrevex.group.datalayer.base

import retrofit2.Call

/**
 * Implementación del data source con Retrofit
 */
abstract class ApiRetrofitDataSource<T> : BaseDataSource<T>() {

    /**
     * Wrapper para el manejo de errores de la respuesta
     */
    protected fun requestApi(call: Call<T>): T? {
        return try {
            // execute() runs the call synchronously on the calling thread, so callers must not
            // invoke request from the main thread.
            call.execute().let {
                isSuccessful = it.isSuccessful
                if(!isSuccessful) { this.failure = FailureDto.ServerError("${it.code()}", "${it.errorBody()}") }
                it.body()
            }
        } catch (e: Exception) {
            // Any exception during the call is reported as a server error with code "0" and a null
            // result.
            isSuccessful = false
            this.failure = FailureDto.ServerError("0", "${e.message}")
            null
        }
    }
}
