/*
 * Koin definition that creates a CalendarDomainLayerBridgeImpl, needs nothing from the scope or
 * parameters, and returns it under the BaseDomainLayerBridge type.
 */
package es.melrevex.group.presentationlayer.di

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.feature.calendar.CalendarDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarBridgeDefinition : (Scope, DefinitionParameters) -> BaseDomainLayerBridge {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDomainLayerBridge {
        return CalendarDomainLayerBridgeImpl()
    }
}
