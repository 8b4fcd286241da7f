/*
 * Koin definition that creates a NewsDomainLayerBridgeImpl with no dependencies and hands it out
 * typed as BaseDomainLayerBridge, leaving both arguments unused.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.news.NewsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewsBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        return NewsDomainLayerBridgeImpl()
    }
}
