/*
 * Creates the use case typed UseCase<ProgramDetailsBo, String> under PROGRAM_DETAILS_API_UC_TAG.
 * GetPodcastApiUCDefinition produces the same type, so an injection without this tag would not
 * select this one.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.usecase.GetProgramDetailsApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProgramDetailsApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<ProgramDetailsBo, String>> {
    /**
     * Each resolution constructs a new GetProgramDetailsApiUC.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<ProgramDetailsBo, String> = GetProgramDetailsApiUC()
}
