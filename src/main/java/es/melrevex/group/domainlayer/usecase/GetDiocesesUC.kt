/*
 * Fetches the dioceses data as a DiocesesBo by handing a parameterless request straight to
 * RockFmRepository.getDioceses.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.base.UseCase.None
import es.melrevex.group.domainlayer.domain.DiocesesBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetDiocesesUC : UseCase<DiocesesBo, None>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access inside run, so a RockFmRepository binding must be
     * registered by then.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: None) = repository.getDioceses()

}
