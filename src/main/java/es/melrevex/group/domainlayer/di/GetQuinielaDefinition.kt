/*
 * Supplies a Koin definition function that returns GetQuinielaUC under its own concrete type, not
 * through UseCase.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.usecase.GetQuinielaUC

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetQuinielaDefinition : (Scope, DefinitionParameters) -> GetQuinielaUC {
    /**
     * Builds a new instance on each call with no arguments.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): GetQuinielaUC =
        GetQuinielaUC()
}
