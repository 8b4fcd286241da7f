/*
 * Koin factory definition under STREAMING_TODAY; the data source's result type is a
 * List<StreamingItemDto>, wrapped in BaseDataSource.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.StreamingTodayDataSource
import es.melrevex.group.datalayer.domain.StreamingItemDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StreamingTodayDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<List<StreamingItemDto>>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<List<StreamingItemDto>> {
        // Created anew on each injection because the module declares it with factory.
        return StreamingTodayDataSource()
    }
}
