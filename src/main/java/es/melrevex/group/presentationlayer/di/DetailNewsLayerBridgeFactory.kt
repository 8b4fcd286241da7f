/*
 * Koin definition function that ignores its scope and parameters and returns a newly built
 * DetailNewsLayerBridgeImpl, typed as BaseDomainLayerBridge, each time it is invoked.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.detail.DetailNewsLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailNewsLayerBridgeFactory : Function2<Scope, DefinitionParameters, BaseDomainLayerBridge>{
    override fun invoke(scope: Scope, it: DefinitionParameters): BaseDomainLayerBridge {
        return DetailNewsLayerBridgeImpl()
    }
}
