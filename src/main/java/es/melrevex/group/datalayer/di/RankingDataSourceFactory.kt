/*
 * Supplies a RankingDataSource as BaseDataSource<RankingDto>, in the two-argument function shape
 * that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.RankingDataSource
import es.melrevex.group.datalayer.domain.RankingDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RankingDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<RankingDto>> {
    /**
     * Neither argument is read, and every call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<RankingDto> {
        return RankingDataSource()
    }
}
