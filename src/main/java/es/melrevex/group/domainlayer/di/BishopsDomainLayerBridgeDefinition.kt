/*
 * Provides the bishops bridge to Koin as a definition taking scope and parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.bishops.BishopsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.bishops.BishopsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The suppression only silences the unused-symbol warning for this object.
 */
@Suppress("UNUSED")
internal object BishopsDomainLayerBridgeDefinition :
    Function2<Scope, DefinitionParameters, BishopsDomainLayerBridge> {
    /**
     * Returns a new BishopsDomainLayerBridgeImpl per call, ignoring scope and parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BishopsDomainLayerBridge =
        BishopsDomainLayerBridgeImpl()
}
