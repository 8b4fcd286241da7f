/*
 * Creates the use case typed UseCase<ProgramingBo, UseCase.None>, which domainLayerModules
 * registers with factory under PROGRAMING_API_UC_TAG.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ProgramingBo
import es.melrevex.group.domainlayer.usecase.GetProgramingApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProgramingApiUCDefinition: Function2<Scope, DefinitionParameters, UseCase<ProgramingBo, UseCase.None>> {
    /**
     * Returns a new GetProgramingApiUC on each call and reads neither the scope nor the
     * parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UseCase<ProgramingBo, UseCase.None> = GetProgramingApiUC()
}
