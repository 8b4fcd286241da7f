/*
 * Supplies Koin with the news bridge and returns the NewsComponentsLayerBridgeImpl implementation
 * behind the NewsComponentsLayerBridge interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.news.NewsComponentsLayerBridge
import es.melrevex.group.domainlayer.feature.news.NewsComponentsLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewsComponentsLayerBridgeFactory:
        Function2<Scope, DefinitionParameters,
                NewsComponentsLayerBridge> {
    /**
     * Nothing is resolved from the scope, and each invocation constructs a fresh implementation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewsComponentsLayerBridge =
        NewsComponentsLayerBridgeImpl()
}
