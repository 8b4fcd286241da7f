/*
 * Registers the dioceses use case with Koin behind the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.DiocesesBo
import es.melrevex.group.domainlayer.usecase.GetDiocesesUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object GetDiocesesUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<DiocesesBo, UseCase.None>> {

    /**
     * Callers receive UseCase<DiocesesBo, UseCase.None> rather than GetDiocesesUC; a new instance
     * is made per call and the arguments go unread.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<DiocesesBo, UseCase.None> {
        return GetDiocesesUC()
    }
}
