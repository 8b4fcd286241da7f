/*
 * Koin definition that wraps the Android context registered with Koin in a ResourceProvider; it
 * throws if no context was supplied at startup.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.presentationlayer.utils.ResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceProviderDefinition : (Scope, DefinitionParameters) -> ResourceProvider {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourceProvider =
        ResourceProvider(scope.androidContext())
}
