/*
 * Supplies a PreMediaInfoDataSource as BaseDataSource<PreviousMediaInfoDto>, in the two-argument
 * function shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.PreMediaInfoDataSource
import es.melrevex.group.datalayer.domain.PreviousMediaInfoDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreMediaInfoDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<PreviousMediaInfoDto>> {
    /**
     * Both arguments are ignored, so nothing is resolved from the scope, and every call builds a
     * new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<PreviousMediaInfoDto> {
        return PreMediaInfoDataSource()
    }
}
