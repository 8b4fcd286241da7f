/*
 * Koin definition that builds a NetworkManager from the Android context registered with Koin;
 * resolving it before that context is set throws.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.utils.NetworkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkManagerDefinition : (Scope, DefinitionParameters) -> NetworkManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NetworkManager =
        NetworkManager(scope.androidContext())
}
