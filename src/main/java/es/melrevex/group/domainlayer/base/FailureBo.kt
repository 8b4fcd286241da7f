/*
 * Closed set of failure kinds carried on the failure side of a use case's Either result.
 */
package es.melrevex.group.domainlayer.base

sealed class FailureBo {
    object NetworkConnection : FailureBo()
    data class ServerError(val code: String, val message: String) : FailureBo()
    data class ErrorMessage(val message: String) : FailureBo()
    object Unknow : FailureBo()
}
