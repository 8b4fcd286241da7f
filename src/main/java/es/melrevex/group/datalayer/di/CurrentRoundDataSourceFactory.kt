/*
 * Supplies a CurrentRoundDataSource as BaseDataSource<RoundDto>, in the two-argument function
 * shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.CurrentRoundDataSource
import es.melrevex.group.datalayer.domain.RoundDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentRoundDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<RoundDto>> {
    /**
     * Both arguments are ignored, and every call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<RoundDto> {
        return CurrentRoundDataSource()
    }
}
