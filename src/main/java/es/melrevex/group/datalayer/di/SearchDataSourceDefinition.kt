/*
 * Koin factory definition under SEARCH, one of three that bind BaseDataSource<SearchResultDto>;
 * the others use SEARCH_NEXT and SEARCH_ARTIST.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.SearchDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<SearchResultDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<SearchResultDto> {
        // A fresh instance on each resolution.
        return SearchDataSource()
    }
}
