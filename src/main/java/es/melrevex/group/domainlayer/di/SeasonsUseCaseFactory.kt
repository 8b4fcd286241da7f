/*
 * Supplies Koin with the seasons use case, built with nothing taken from the scope.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.SeasonBo
import es.melrevex.group.domainlayer.usecase.GetSeasonsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeasonsUseCaseFactory :
        Function2<Scope, DefinitionParameters, UseCase<List<SeasonBo>, String>> {
    /**
     * Callers see only UseCase<List<SeasonBo>, String>, not GetSeasonsUC, and each invocation
     * returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<List<SeasonBo>, String> =
        GetSeasonsUC()
}
