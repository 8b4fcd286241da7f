/*
 * Declares the author details contract: an author URL and a coroutine scope go in, and the
 * callback receives either a failure or the author's details.
 */
package es.melrevex.group.domainlayer.feature.author_details

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.AuthorDetailBo
import kotlinx.coroutines.CoroutineScope

interface AuthorDetailsDomainLayerBridge: BaseDomainLayerBridge {
    fun requestAuthorDetails(
        authorUrl: String,
        scope: CoroutineScope,
        onResult: (Either<FailureBo, AuthorDetailBo>) -> Unit
    )
}
