/*
 * Builds a CopeNotificationTopics from the Android Context that Koin holds, in the shape of a Koin
 * definition function.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.feature.notifications.CopeNotificationTopics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CopeNotificationTopicsProvider : (Scope, DefinitionParameters) -> CopeNotificationTopics {
    /**
     * Ignores the definition parameters and needs a Context registered with Koin before it is
     * called.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): CopeNotificationTopics {
        return CopeNotificationTopics(scope.androidContext())
    }
}
