/*
 * Immutable pair of an error code and a message, both non-null strings.
 */
package es.melrevex.group.presentationlayer.analytics

data class ErrorFirebaseVo(
        val code: String,
        val message: String
)
