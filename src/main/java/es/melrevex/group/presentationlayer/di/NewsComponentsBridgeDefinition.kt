/*
 * Koin definition for the news components bridge, which builds a NewsComponentsLayerBridgeImpl
 * with no dependencies and returns it as a BaseDomainLayerBridge.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.news.NewsComponentsLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewsComponentsBridgeDefinition :
    (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        return NewsComponentsLayerBridgeImpl()
    }
}
