/*
 * Koin factory definition for the PODCAST qualifier, whose value is the upper-case string
 * "PODCAST".
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.PodcastDataSource
import es.melrevex.group.datalayer.domain.ProgramDetailsDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PodcastDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<ProgramDetailsDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<ProgramDetailsDto> {
        // Resolves as BaseDataSource<ProgramDetailsDto>; a new PodcastDataSource is built each
        // time.
        return PodcastDataSource()
    }
}
