/*
 * Registers the bishop-details use case with Koin behind the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BishopDetailBo
import es.melrevex.group.domainlayer.usecase.GetBishopDetailsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object GetBishopDetailsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<BishopDetailBo, String>> {

    /**
     * Callers receive UseCase<BishopDetailBo, String> rather than GetBishopDetailsUC; a new
     * instance is made per call and the arguments go unread.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<BishopDetailBo, String> {
        return GetBishopDetailsUC()
    }
}
