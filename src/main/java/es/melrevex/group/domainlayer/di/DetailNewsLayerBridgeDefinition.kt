/*
 * Builds the DetailNewsLayerBridge, which domainLayerModules registers by type with factory, so
 * each injection receives a new DetailNewsLayerBridgeImpl.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridge
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailNewsLayerBridgeDefinition: Function2<Scope, DefinitionParameters, DetailNewsLayerBridge> {
    /**
     * Takes nothing from scope or parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DetailNewsLayerBridge = DetailNewsLayerBridgeImpl()
}
