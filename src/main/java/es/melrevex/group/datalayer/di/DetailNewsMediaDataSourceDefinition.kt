/*
 * Koin definition function that builds a DetailNewsMediaDataSource and exposes it through its
 * BaseDataSource of NewsAssetDto type.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.DetailNewsMediaDataSource
import es.melrevex.group.datalayer.domain.NewsAssetDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DetailNewsMediaDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<NewsAssetDto>> {
    /**
     * Uses neither scope nor parameters; every call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<NewsAssetDto> =
        DetailNewsMediaDataSource()
}
