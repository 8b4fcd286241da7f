/*
 * Use case that fetches the station data from the injected RockFmRepository and returns its Either
 * result as is.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.base.UseCase.None
import es.melrevex.group.domainlayer.domain.StationBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class StationUC : UseCase<StationBo, None>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a RockFmRepository definition must exist before
     * run executes.
     */
    private val repository: RockFmRepository by inject()

    /**
     * The params value carries no data; the call depends only on the repository.
     */
    override suspend fun run(params: None): Either<FailureBo, StationBo> {
        return repository.getStations()
    }

}
