/*
 * Builds a FirebaseManager from the Android Context stored in the Koin scope, usable directly as a
 * Koin definition function.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.analytics.FirebaseManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FirebaseManagerProvider : (Scope, DefinitionParameters) -> FirebaseManager {
    /**
     * The definition parameters are unused, and each call constructs a new FirebaseManager.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): FirebaseManager {
        return FirebaseManager(scope.androidContext())
    }
}
