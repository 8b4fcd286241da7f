/*
 * Koin definition function for the competitions use case: each invoke ignores its scope and
 * parameters and returns a new GetCompetitionsUC, typed only as UseCase<List<CompetitionBo>,
 * UseCase.None>.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.CompetitionBo
import es.melrevex.group.domainlayer.usecase.GetCompetitionsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCompetitionsUCDefinition: Function2<Scope, DefinitionParameters, UseCase<List<CompetitionBo>, UseCase.None>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<List<CompetitionBo>, UseCase.None>
            = GetCompetitionsUC()
}
