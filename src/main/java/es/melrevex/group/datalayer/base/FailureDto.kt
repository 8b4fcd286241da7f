/*
 * Sealed set of failure kinds; requestApi records ServerError, holding code and message as
 * strings.
 */
package es.melrevex.group.datalayer.base

/**
 * Controlador de errores
 */
sealed class FailureDto {
    object NetworkConnection : FailureDto()
    data class ServerError(val code: String, val message: String) : FailureDto()
    object Unknow : FailureDto()
}
