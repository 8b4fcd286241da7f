/*
 * Provides the dioceses bridge to Koin as a definition taking scope and parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.dioceses.DiocesesDomainLayerBridge
import es.melrevex.group.domainlayer.feature.dioceses.DiocesesDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object DiocesesDomainLayerBridgeDefinition :
    Function2<Scope, DefinitionParameters, DiocesesDomainLayerBridge> {
    /**
     * Returns a new DiocesesDomainLayerBridgeImpl per call, ignoring scope and parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DiocesesDomainLayerBridge =
        DiocesesDomainLayerBridgeImpl()
}
