/*
 * Registers the more-programs use case with Koin behind the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MoreProgramsBo
import es.melrevex.group.domainlayer.usecase.GetMoreProgramsApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object GetMoreProgramsApiUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<MoreProgramsBo, String>> {

    /**
     * Callers receive UseCase<MoreProgramsBo, String> rather than GetMoreProgramsApiUC; a new
     * instance is made per call and the arguments go unread.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<MoreProgramsBo, String> {
        return GetMoreProgramsApiUC()
    }
}
