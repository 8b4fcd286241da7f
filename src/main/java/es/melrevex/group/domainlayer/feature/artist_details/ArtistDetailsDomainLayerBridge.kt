/*
 * Declares the artist details contract: a URL and a coroutine scope go in, and the callback
 * receives either a failure or the artist's details.
 */
package es.melrevex.group.domainlayer.feature.artist_details

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.ArtistDetailsBo
import kotlinx.coroutines.CoroutineScope

interface ArtistDetailsDomainLayerBridge : BaseDomainLayerBridge {
    fun requestArtistDetails(
        url: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, ArtistDetailsBo>) -> Unit
    )
}
