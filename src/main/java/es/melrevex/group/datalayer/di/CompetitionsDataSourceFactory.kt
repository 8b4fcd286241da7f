/*
 * Supplies a CompetitionsDataSource as BaseDataSource<List<CompetitionDto>>, in the two-argument
 * function shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.CompetitionsDataSource
import es.melrevex.group.datalayer.domain.CompetitionDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompetitionsDataSourceFactory :
    Function2<Scope, DefinitionParameters, BaseDataSource<List<CompetitionDto>>> {
    /**
     * The scope and parameters go unused, and each call constructs a separate instance with no
     * dependencies.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): BaseDataSource<List<CompetitionDto>> {
        return CompetitionsDataSource()
    }
}
