/*
 * Koin factory definition under SEARCH_ARTIST, whose string value is "search_artists".
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.SearchArtistsDataSource
import es.melrevex.group.datalayer.domain.SearchResultDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchArtistsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<SearchResultDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<SearchResultDto> {
        // SearchDataSource and SearchNextDataSource bind the same BaseDataSource<SearchResultDto>
        // type, so the qualifier alone picks this one.
        return SearchArtistsDataSource()
    }
}
