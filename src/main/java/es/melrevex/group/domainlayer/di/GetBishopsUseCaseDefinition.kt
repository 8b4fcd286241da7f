/*
 * Registers the bishops use case with Koin behind the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.BishopsBo
import es.melrevex.group.domainlayer.usecase.GetBishopsUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object GetBishopsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<BishopsBo, UseCase.None>> {

    /**
     * Callers receive UseCase<BishopsBo, UseCase.None> rather than GetBishopsUC; a new instance is
     * made per call and the arguments go unread.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<BishopsBo, UseCase.None> {
        return GetBishopsUC()
    }
}
