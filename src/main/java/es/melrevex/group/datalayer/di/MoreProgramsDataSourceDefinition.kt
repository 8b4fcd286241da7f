/*
 * Koin definition registered as a factory under MORE_PROGRAMS; each resolution of
 * BaseDataSource<MoreProgramsDto> with that qualifier runs invoke and receives a newly constructed
 * MoreProgramsDataSource.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.MoreProgramsDataSource
import es.melrevex.group.datalayer.domain.MoreProgramsDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MoreProgramsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<MoreProgramsDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<MoreProgramsDto> {
        return MoreProgramsDataSource()
    }
}
