/*
 * Supplies a ChroniclesDataSource as BaseDataSource<List<ItemDto>>, in the two-argument function
 * shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.ChroniclesDataSource
import es.melrevex.group.datalayer.domain.ItemDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChroniclesDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<List<ItemDto>>> {
    /**
     * Neither argument is read, and every call constructs a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<List<ItemDto>> {
        return ChroniclesDataSource()
    }
}
