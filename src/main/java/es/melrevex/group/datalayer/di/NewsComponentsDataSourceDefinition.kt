/*
 * Koin factory definition for NEWS_COMPONENTS, exposing NewsComponentsDataSource as
 * BaseDataSource<List<ItemDto>>.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.NewsComponentsDataSource
import es.melrevex.group.datalayer.domain.ItemDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewsComponentsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<List<ItemDto>>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<List<ItemDto>> {
        // A new instance per injection, since the module declares it with factory.
        return NewsComponentsDataSource()
    }
}
