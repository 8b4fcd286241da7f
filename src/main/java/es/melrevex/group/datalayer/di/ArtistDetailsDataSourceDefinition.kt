/*
 * Supplies the Koin factory definition for artist details: invoke builds a new
 * ArtistDetailsDataSource on each call and exposes it as BaseDataSource<ArtistDetailsDto>.
 */
package es.melrevex.group.datalayer.di

import es.melrevex.group.datalayer.base.BaseDataSource
import es.melrevex.group.datalayer.datasource.ArtistDetailsDataSource
import es.melrevex.group.datalayer.domain.ArtistDetailsDto
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ArtistDetailsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, BaseDataSource<ArtistDetailsDto>> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseDataSource<ArtistDetailsDto> {
        // dataLayerModule registers this under the ARTIST_DETAILS qualifier.
        return ArtistDetailsDataSource()
    }
}
