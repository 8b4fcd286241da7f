/*
 * Koin definition function that builds a new MatchesDomainLayerBridgeImpl on every call, ignoring
 * scope and parameters, and returns it typed as MatchesDomainLayerBridge for injection sites.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.matches.MatchesDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.MatchesDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MatchesDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, MatchesDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MatchesDomainLayerBridge
            = MatchesDomainLayerBridgeImpl()
}
