/*
 * Koin factory definition behind the LIVE_INFO qualifier.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.LiveDataSource
import es.melrevex.group.datalayer.domain.LiveDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<LiveDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<LiveDto> {
        // LiveMoreDataSourceDefinition also yields BaseDataSource<LiveDto>, so only the qualifier
        // decides which of the two a caller receives.
        return LiveDataSource()
    }
}
