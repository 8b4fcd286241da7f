/*
 * Fetches the list of FeaturedBo items by forwarding a parameterless call to
 * RockFmRepository.getFeatured, with no filtering or mapping here.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.base.UseCase.None
import es.melrevex.group.domainlayer.domain.FeaturedBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetFeaturedsUC : UseCase<List<FeaturedBo>, None>(), KoinComponent {

    /**
     * Lazily injected through Koin, so the lookup happens the first time run uses it.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: None) = repository.getFeatured()

}
