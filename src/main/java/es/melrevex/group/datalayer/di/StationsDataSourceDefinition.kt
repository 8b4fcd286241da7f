/*
 * Koin factory definition that dataLayerModule binds to STATIONS; every injection of
 * BaseDataSource<StationDto> with that qualifier constructs a new StationsDataSource.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.StationsDataSource
import es.melrevex.group.datalayer.domain.StationDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StationsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<StationDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<StationDto> {
        return StationsDataSource()
    }
}
