/*
 * Maps the competition, season and round keys onto one repository chronicles call and returns its
 * Either as is.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.ItemBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetChroniclesUC : UseCase<List<ItemBo>, HashMap<String, String>>(), KoinComponent {
    /**
     * Koin resolves this lazily, on first use inside run.
     */
    private val repository by inject<RockFmRepository>()

    override suspend fun run(params: HashMap<String, String>): Either<FailureBo, List<ItemBo>> {
        // Any missing key is sent as an empty string, so {"competition":"a"} becomes the arguments
        // ("a", "", "").
        return repository.getChronicles(
            params["competition"] ?: "",
            params["season"] ?: "",
            params["round"] ?: ""
        )
    }
}
