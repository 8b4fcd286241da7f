/*
 * Koin definition function that builds a ProgramDetailsDataSource and hands it out as a
 * BaseDataSource of ProgramDetailsDto.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.ProgramDetailsDataSource
import es.melrevex.group.datalayer.domain.ProgramDetailsDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgramDetailsDataSourceDefinition  :
    Function2<Scope, DefinitionParameters, BaseDataSource<ProgramDetailsDto>> {
    /**
     * Takes nothing from scope or parameters; each call makes a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<ProgramDetailsDto> =
        ProgramDetailsDataSource()
}
