/*
 * Gets ItemBo news components for a String parameter by delegating to
 * RockFmRepository.getNewsComponents.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetNewsComponentsApiUC : UseCase<List<ItemBo>, String>(), KoinComponent {

    private val repository: RockFmRepository by inject()

    /**
     * The return type is inferred from the repository call, so it must fit List<ItemBo>.
     */
    override suspend fun run(params: String) = repository.getNewsComponents(params)
}
