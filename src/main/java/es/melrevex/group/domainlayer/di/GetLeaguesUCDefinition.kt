/*
 * Koin definition function that ignores the scope and parameters it receives and builds a new
 * GetLeaguesUC on every call.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.GetLeaguesUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetLeaguesUCDefinition : Function2<Scope, DefinitionParameters, GetLeaguesUC> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLeaguesUC
            = GetLeaguesUC()
}
