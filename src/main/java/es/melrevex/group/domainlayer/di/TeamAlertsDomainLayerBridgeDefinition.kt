/*
 * Koin definition function that builds a new TeamAlertsDomainLayerBridgeImpl on every call,
 * ignoring scope and parameters, and returns it typed as TeamAlertsDomainLayerBridge for injection
 * sites.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.matches.TeamAlertsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.TeamAlertsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TeamAlertsDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, TeamAlertsDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TeamAlertsDomainLayerBridge
            = TeamAlertsDomainLayerBridgeImpl()
}
