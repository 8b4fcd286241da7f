/*
 * Creates the use case typed UseCase<ProgramDetailsBo, String> under PODCAST_API_UC_TAG.
 * GetProgramDetailsApiUCDefinition declares the same type, so only the tag tells the two apart.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramDetailsBo
import es.melrevex.group.domainlayer.usecase.GetPodcastApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPodcastApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<ProgramDetailsBo, String>> {
    /**
     * Each resolution constructs a new GetPodcastApiUC, ignoring scope and parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<ProgramDetailsBo, String> = GetPodcastApiUC()
}
