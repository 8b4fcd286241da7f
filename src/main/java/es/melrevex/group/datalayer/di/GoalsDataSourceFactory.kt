/*
 * Supplies a GoalsDataSource as BaseDataSource<List<GoalDto>>, in the two-argument function shape
 * that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.GoalsDataSource
import es.melrevex.group.datalayer.domain.GoalDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoalsDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<List<GoalDto>>> {
    /**
     * The scope and parameters go unused, and each call builds a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<List<GoalDto>> {
        return GoalsDataSource()
    }
}
