/*
 * Koin factory definition under SEARCH_NEXT; it returns BaseDataSource<SearchResultDto> like the
 * SEARCH and SEARCH_ARTIST definitions, so callers must give this qualifier to receive a
 * SearchNextDataSource.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.SearchNextDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchNextDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<SearchResultDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<SearchResultDto> {
        return SearchNextDataSource()
    }
}
