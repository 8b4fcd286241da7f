/*
 * Supplies a SeasonsDataSource as BaseDataSource<List<SeasonDto>>, in the two-argument function
 * shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.SeasonsDataSource
import es.melrevex.group.datalayer.domain.SeasonDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeasonsDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<List<SeasonDto>>> {
    /**
     * The scope and parameters go unused, and every call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<List<SeasonDto>> {
        return SeasonsDataSource()
    }
}
