/*
 * Koin factory definition behind LIVE_MORE_INFO, returning a new LiveMoreDataSource on each call.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.LiveMoreDataSource
import es.melrevex.group.datalayer.domain.LiveDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveMoreDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<LiveDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<LiveDto> {
        // Shares the BaseDataSource<LiveDto> type with the LIVE_INFO definition, so an injection
        // must name LIVE_MORE_INFO to get this one.
        return LiveMoreDataSource()
    }
}
