/*
 * Fetches a LiveBo through RockFmRepository.getLiveMore, forwarding the String parameter without
 * change.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.LiveBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetLiveMoreUC : UseCase<LiveBo, String>(), KoinComponent {

    private val repository: RockFmRepository by inject()

    /**
     * Same shape as GetLiveInfoUC; only the repository method differs.
     */
    override suspend fun run(params: String) = repository.getLiveMore(params)

}
