/*
 * Implements artist details lookup by handing the URL, scope and callback unchanged to a single
 * use case resolved from Koin by name. The class is internal, so code outside this module reaches
 * it only through the interface.
 */
package es.melrevex.group.domainlayer.feature.artist_details

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ArtistDetailsBo
import kotlinx.coroutines.CoroutineScope
import org.koin.core.inject
import org.koin.core.qualifier.named

internal class ArtistDetailsDomainLayerBridgeImpl : ArtistDetailsDomainLayerBridge {
    private val artistDetails: UseCase<ArtistDetailsBo, String> by inject(named("artistDetailsApiUC"))

    override fun requestArtistDetails(
        url: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, ArtistDetailsBo>) -> Unit
    ) {
        artistDetails.invoke(
            scope,
            url,
            onResult
        )
    }
}
