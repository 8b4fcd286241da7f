/*
 * Supplies a MyTeamAlertsDataSource as BaseDataSource<MyTeamAlertsDto>, in the two-argument
 * function shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.MyTeamAlertsDataSource
import es.melrevex.group.datalayer.domain.MyTeamAlertsDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyTeamAlertsDataSourceFactory :
    Function2<Scope, DefinitionParameters, BaseDataSource<MyTeamAlertsDto>> {
    /**
     * Neither argument is read, so nothing comes from Koin, and each call returns a fresh
     * instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<MyTeamAlertsDto> {
        return MyTeamAlertsDataSource()
    }
}
