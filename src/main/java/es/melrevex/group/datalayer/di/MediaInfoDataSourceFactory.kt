/*
 * Supplies a MediaInfoDataSource as BaseDataSource<MediaInfoDto>, in the two-argument function
 * shape that Koin accepts as a definition.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.MediaInfoDataSource
import es.melrevex.group.datalayer.domain.MediaInfoDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MediaInfoDataSourceFactory : Function2<Scope, DefinitionParameters, BaseDataSource<MediaInfoDto>> {
    /**
     * The scope and parameters go unused, and each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BaseDataSource<MediaInfoDto> {
        return MediaInfoDataSource()
    }
}
