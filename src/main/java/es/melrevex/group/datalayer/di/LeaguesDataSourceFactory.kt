/*
 * Supplies a LeaguesDataSource as BaseDataSource<LeaguesDto>, in the two-argument function shape
 * that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.LeaguesDataSource
import es.melrevex.group.datalayer.domain.LeaguesDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LeaguesDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<LeaguesDto>> {
    /**
     * Neither argument is read, and each call constructs a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<LeaguesDto> {
        return LeaguesDataSource()
    }
}
