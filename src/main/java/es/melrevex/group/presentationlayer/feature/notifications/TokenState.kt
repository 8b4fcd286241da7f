/*
 * Outcome of a token request: either the token or an error message.
 */
package es.melrevex.group.presentationlayer.feature.notifications

sealed class TokenState {
    class TokenRetrieved(val token: String): TokenState()
    class TokenError(val error: String): TokenState()
}
