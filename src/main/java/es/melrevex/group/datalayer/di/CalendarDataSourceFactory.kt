/*
 * Supplies a CalendarDataSource as BaseDataSource<List<String>>, shaped as a Koin definition
 * function.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.CalendarDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<List<String>>> {
    /**
     * Both arguments are ignored, and each call constructs a separate instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<List<String>> {
        return CalendarDataSource()
    }
}
