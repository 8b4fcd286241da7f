/*
 * Koin definition that builds an AlarmLayerBridgeImpl without using the scope or parameters, and
 * hands it out typed only as BaseDomainLayerBridge.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.alarm_clock.AlarmLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlarmLayerBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        return AlarmLayerBridgeImpl()
    }
}
