/*
 * Supplies a MatchesDataSource as BaseDataSource<MatchesDto>, in the two-argument function shape
 * that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.besoccer.MatchesDataSource
import es.melrevex.group.datalayer.domain.MatchesDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MatchesDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<MatchesDto>> {
    /**
     * Both arguments are ignored, and every call builds a separate instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<MatchesDto> {
        return MatchesDataSource()
    }
}
