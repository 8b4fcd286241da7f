/*
 * Supplies the artist-details bridge to Koin as a definition function that receives the resolving
 * scope and any call-site parameters.
 */
package es.melrevex.group.domainlayer.di

import es.melrevex.group.domainlayer.feature.artist_details.ArtistDetailsDomainLayerBridge
import es.melrevex.group.domainlayer.feature.artist_details.ArtistDetailsDomainLayerBridgeImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNUSED")
internal object ArtistDetailsDomainLayerBridgeDefinition :
    Function2<Scope, DefinitionParameters, ArtistDetailsDomainLayerBridge> {
    /**
     * Ignores both arguments and constructs a new ArtistDetailsDomainLayerBridgeImpl on every
     * call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ArtistDetailsDomainLayerBridge =
        ArtistDetailsDomainLayerBridgeImpl()
}
