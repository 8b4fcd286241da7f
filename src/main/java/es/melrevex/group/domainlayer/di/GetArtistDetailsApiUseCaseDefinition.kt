/*
 * Registers the artist-details use case with Koin, exposing it only through the UseCase interface.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ArtistDetailsBo
import es.melrevex.group.domainlayer.usecase.GetArtistDetailsApiUC
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object GetArtistDetailsApiUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UseCase<ArtistDetailsBo, String>> {

    /**
     * Injection points see UseCase<ArtistDetailsBo, String>, not GetArtistDetailsApiUC; each call
     * creates a new instance and ignores both arguments.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UseCase<ArtistDetailsBo, String> {
        return GetArtistDetailsApiUC()
    }
}
