/*
 * Supplies a LiveDomainLayerBridgeImpl typed as BaseDomainLayerBridge, so code resolving it
 * through Koin sees only the base type.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.live.LiveDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LiveBridgeProvider : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    /**
     * Uses neither the scope nor the parameters and creates a new instance on each call.
     */
    override fun invoke(scope: Scope, parameter: DefinitionParameters): BaseDomainLayerBridge {
        return LiveDomainLayerBridgeImpl()
    }
}
