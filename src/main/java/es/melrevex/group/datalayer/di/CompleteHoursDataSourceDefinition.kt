/*
 * Supplies the Koin definition that dataLayerModule registers as a factory under COMPLETE_HOURS,
 * so each injection of BaseDataSource<CompleteHoursDto> with that qualifier gets a newly built
 * CompleteHoursDataSource.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.CompleteHoursDataSource
import es.melrevex.group.datalayer.domain.CompleteHoursDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompleteHoursDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<CompleteHoursDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<CompleteHoursDto> {
        return CompleteHoursDataSource()
    }
}
