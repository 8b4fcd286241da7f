/*
 * Supplies a Koin definition function that hands out MenuDomainLayerBridgeImpl typed only as the
 * MenuDomainLayerBridge interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.menu.MenuDomainLayerBridge
import es.melrevex.group.domainlayer.feature.menu.MenuDomainLayerBridgeImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuDomainLayerBridgeDefinition : (Scope, DefinitionParameters) -> MenuDomainLayerBridge {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): MenuDomainLayerBridge =
        MenuDomainLayerBridgeImpl()
}
