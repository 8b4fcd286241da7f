/*
 * Supplies a RoundsDataSource as BaseDataSource<List<RoundDto>>, in the two-argument function
 * shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.RoundsDataSource
import es.melrevex.group.datalayer.domain.RoundDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RoundsDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<List<RoundDto>>> {
    /**
     * Both arguments are ignored, and each call builds a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<List<RoundDto>> {
        return RoundsDataSource()
    }
}
