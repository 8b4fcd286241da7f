/*
 * Koin definition function that ignores the scope and parameters it receives and builds a new
 * GetRankingUC on every call.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.GetRankingUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRankingUCDefinition : Function2<Scope, DefinitionParameters, GetRankingUC> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRankingUC
            = GetRankingUC()
}
