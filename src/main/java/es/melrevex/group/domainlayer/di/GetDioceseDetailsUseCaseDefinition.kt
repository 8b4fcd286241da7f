/*
 * Registers the diocese-details use case with Koin behind the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DioceseDetailsBo
import es.melrevex.group.domainlayer.usecase.GetDioceseDetailsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object GetDioceseDetailsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<DioceseDetailsBo, String>> {

    /**
     * Callers receive UseCase<DioceseDetailsBo, String> rather than GetDioceseDetailsUC; a new
     * instance is made per call and the arguments go unread.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<DioceseDetailsBo, String> {
        return GetDioceseDetailsUC()
    }
}
