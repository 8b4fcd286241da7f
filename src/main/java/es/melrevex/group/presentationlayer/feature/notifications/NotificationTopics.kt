/*
 * Abstracts topic subscription and token retrieval, with token results delivered as TokenState.
 */
package es.melrevex.group.presentationlayer.feature.notifications

interface NotificationTopics {
    fun subscribeToTopic(title: String)
    fun unsubscribeFromTopic(title: String)
    fun getToken(callback: (TokenState) -> Unit)
}
