/*
 * Koin definition that creates a ChroniclesDomainLayerBridgeImpl with no dependencies, ignores
 * both arguments, and exposes the result only as a BaseDomainLayerBridge.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.chronicles.ChroniclesDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChroniclesBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        return ChroniclesDomainLayerBridgeImpl()
    }
}
