/*
 * Supplies an AlertsTeamsDataSource as BaseDataSource<TeamListDto>, in the two-argument function
 * shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.AlertsTeamsDataSource
import es.melrevex.group.datalayer.domain.TeamListDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlertsTeamsDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<TeamListDto>> {
    /**
     * Scope and parameters go unused, and each call builds a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<TeamListDto> {
        return AlertsTeamsDataSource()
    }
}
