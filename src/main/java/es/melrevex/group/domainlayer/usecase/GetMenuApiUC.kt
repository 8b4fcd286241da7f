/*
 * Fetches the menu as a MenuBo by forwarding a parameterless call to RockFmRepository.getMenu.
 */
package es.melrevex.group.domainlayer.usecase

import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.base.UseCase.None
import es.melrevex.group.domainlayer.domain.MenuBo
import es.melrevex.group.domainlayer.repository.RockFmRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetMenuApiUC : UseCase<MenuBo, None>(), KoinComponent {

    /**
     * Lazily injected through Koin on first use in run.
     */
    private val repository: RockFmRepository by inject()

    override suspend fun run(params: None) = repository.getMenu()

}
