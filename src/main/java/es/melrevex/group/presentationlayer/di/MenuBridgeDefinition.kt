/*
 * Koin definition that creates a MenuDomainLayerBridgeImpl, uses neither the scope nor the
 * parameters, and returns it as a BaseDomainLayerBridge.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.menu.MenuDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        return MenuDomainLayerBridgeImpl()
    }
}
