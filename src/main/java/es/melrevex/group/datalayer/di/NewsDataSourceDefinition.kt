/*
 * Koin definition function returning a new NewsDataSource, typed as a BaseDataSource of NewsDto.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.NewsDataSource
import es.melrevex.group.datalayer.domain.NewsDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

 object NewsDataSourceDefinition : Function2<Scope, DefinitionParameters, BaseDataSource<NewsDto>> {
    /**
     * Scope and parameters are unused, so it resolves no dependencies from the container.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<NewsDto> =
        NewsDataSource()
}
