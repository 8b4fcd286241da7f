/*
 * Koin definition function that builds a new LeaguesDomainLayerBridgeImpl on every call, ignoring
 * scope and parameters, and returns it typed as LeaguesDomainLayerBridge for injection sites.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.matches.LeaguesDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.LeaguesDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LeaguesDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, LeaguesDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LeaguesDomainLayerBridge
            = LeaguesDomainLayerBridgeImpl()
}
