/*
 * Registers the station use case with Koin, exposing it only through the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.StationBo
import es.melrevex.group.domainlayer.usecase.StationUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object StationUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<StationBo, UseCase.None>> {

    /**
     * Callers receive UseCase<StationBo, UseCase.None> rather than StationUC; each call creates a
     * new instance and ignores both arguments.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<StationBo, UseCase.None> {
        return StationUC()
    }
}
