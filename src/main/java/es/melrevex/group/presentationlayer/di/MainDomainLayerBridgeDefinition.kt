/*
 * Koin definition producing a MainDomainLayerBridgeImpl with no dependencies, exposed to the
 * container only as a BaseDomainLayerBridge.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainDomainLayerBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge = MainDomainLayerBridgeImpl()
}
