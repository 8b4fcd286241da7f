package es.melrevex.group.presentationlayer.base

/**
 * Failure shown to the view: a message to present, or an unknown cause.
 */
sealed class FailureVo {
    /**
     * Also the target of network and unknown domain failures; it carries no message.
     */
    object Unknow : FailureVo()
    data class ErrorMessage(val message: String) : FailureVo()
}
