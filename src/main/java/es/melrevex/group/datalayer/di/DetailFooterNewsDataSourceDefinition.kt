/*
 * Koin definition function that builds a DetailFooterNewsDataSource and exposes it as a data
 * source of footer DTO lists.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.DetailFooterNewsDataSource
import es.melrevex.group.datalayer.domain.DetailNewsFooterDTO
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DetailFooterNewsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<List<DetailNewsFooterDTO>>> {
    /**
     * Ignores scope and parameters; each call constructs a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<List<DetailNewsFooterDTO>> =
        DetailFooterNewsDataSource()
}
