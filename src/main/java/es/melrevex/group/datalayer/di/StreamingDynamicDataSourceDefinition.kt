/*
 * Koin factory definition under STREAMING_DYNAMIC, giving a new StreamingDynamicDataSource typed
 * as BaseDataSource<StreamingDynamicDto>.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.StreamingDynamicDataSource
import es.melrevex.group.datalayer.domain.StreamingDynamicDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StreamingDynamicDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<StreamingDynamicDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<StreamingDynamicDto> {
        // Its result type differs from the list type of the STREAMING_TODAY definition, yet each
        // is named, so callers still have to request it by its qualifier.
        return StreamingDynamicDataSource()
    }
}
