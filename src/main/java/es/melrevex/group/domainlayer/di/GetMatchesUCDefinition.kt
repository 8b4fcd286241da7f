/*
 * Koin definition function that ignores the scope and parameters it receives and builds a new
 * GetMatchesUC on every call.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.GetMatchesUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMatchesUCDefinition : Function2<Scope, DefinitionParameters, GetMatchesUC> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMatchesUC
            = GetMatchesUC()
}
