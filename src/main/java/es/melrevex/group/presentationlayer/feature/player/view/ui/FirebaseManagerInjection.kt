/*
 * Function object that resolves FirebaseManager from a Koin scope with the stored qualifier and
 * parameters. Every invoke asks the scope again, so its definition decides whether one instance is
 * shared.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import es.melrevex.group.presentationlayer.analytics.FirebaseManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resuelve [FirebaseManager] desde el [Scope] de Koin.
 */
class FirebaseManagerInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FirebaseManager {
    override fun invoke(): FirebaseManager {
        return scope.get(FirebaseManager::class, qualifier, parameters)
    }
}
