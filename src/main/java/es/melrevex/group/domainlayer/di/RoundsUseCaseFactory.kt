/*
 * Supplies Koin with the rounds use case, built with nothing taken from the scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.RoundBo
import es.melrevex.group.domainlayer.usecase.GetRoundsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RoundsUseCaseFactory :
        Function2<Scope, DefinitionParameters, UseCase<List<RoundBo>, String>> {
    /**
     * Callers see only UseCase<List<RoundBo>, String>, not GetRoundsUC, and each invocation
     * returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<List<RoundBo>, String> =
        GetRoundsUC()
}
