/*
 * Koin definition function that builds a new RankingDomainLayerBridgeImpl on every call, ignoring
 * scope and parameters, and returns it typed as RankingDomainLayerBridge for injection sites.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.matches.RankingDomainLayerBridge
import es.melrevex.group.domainlayer.feature.matches.RankingDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RankingDomainLayerBridgeDefinition : Function2<Scope, DefinitionParameters, RankingDomainLayerBridge> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RankingDomainLayerBridge
            = RankingDomainLayerBridgeImpl()
}
