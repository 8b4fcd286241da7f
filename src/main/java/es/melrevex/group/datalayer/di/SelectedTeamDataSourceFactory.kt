/*
 * Supplies a SelectedTeamDataSource as BaseDataSource<SelectedTeamAlertsDto>, in the two-argument
 * function shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.SelectedTeamDataSource
import es.melrevex.group.datalayer.domain.SelectedTeamAlertsDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectedTeamDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<SelectedTeamAlertsDto>> {
    /**
     * Neither argument is read, so nothing comes from Koin, and each call returns a separate
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<SelectedTeamAlertsDto> {
        return SelectedTeamDataSource()
    }
}
