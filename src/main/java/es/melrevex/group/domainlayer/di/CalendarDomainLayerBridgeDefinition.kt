/*
 * Supplies a Koin definition function that hands out CalendarDomainLayerBridgeImpl typed only as
 * the CalendarDomainLayerBridge interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.calendar.CalendarDomainLayerBridge
import es.melrevex.group.domainlayer.feature.calendar.CalendarDomainLayerBridgeImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarDomainLayerBridgeDefinition : (Scope, DefinitionParameters) -> CalendarDomainLayerBridge {
    /**
     * Each call builds a new instance and reads neither the scope nor the parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CalendarDomainLayerBridge =
        CalendarDomainLayerBridgeImpl()
}
