/*
 * Adds error reporting on top of the controller-holding listener.
 */
package es.melrevex.group.presentationlayer.feature.player

interface PlayerControllerErrorViewListener : PlayerControllerViewListener{
    fun sendError(error: Throwable)
}
