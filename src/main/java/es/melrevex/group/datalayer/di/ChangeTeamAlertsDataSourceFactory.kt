/*
 * Supplies a ChangeTeamAlertsDataSource as BaseDataSource<ChangeTeamAlertsResponseDto>, in the
 * two-argument function shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.ChangeTeamAlertsDataSource
import es.melrevex.group.datalayer.domain.ChangeTeamAlertsResponseDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangeTeamAlertsDataSourceFactory :
    Function2<Scope, DefinitionParameters, BaseDataSource<ChangeTeamAlertsResponseDto>> {
    /**
     * The scope and parameters are unused, so nothing is resolved from Koin, and each call builds
     * a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BaseDataSource<ChangeTeamAlertsResponseDto> {
        return ChangeTeamAlertsDataSource()
    }
}
