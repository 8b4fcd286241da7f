/*
 * Koin factory definition registered under PROGRAMING (value "programing"), exposing a new
 * ProgramingDataSource as BaseDataSource<ProgramingDto> every time it is injected with that
 * qualifier.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.ProgramingDataSource
import es.melrevex.group.datalayer.domain.ProgramingDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProgramingDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<ProgramingDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<ProgramingDto> {
        return ProgramingDataSource()
    }
}
