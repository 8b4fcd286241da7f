/*
 * Builds the DetailNewsMediaLayerBridge, which domainLayerModules registers by type with factory,
 * so each lookup yields a new DetailNewsMediaLayerBridgeImpl.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.detail.DetailNewsMediaLayerBridge
import es.melrevex.group.domainlayer.feature.detail.DetailNewsMediaLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailNewsMediaLayerBridgeDefinition: Function2<Scope, DefinitionParameters, DetailNewsMediaLayerBridge> {
    /**
     * The implementation needs no constructor arguments, so the scope and parameters go unused.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DetailNewsMediaLayerBridge = DetailNewsMediaLayerBridgeImpl()
}
