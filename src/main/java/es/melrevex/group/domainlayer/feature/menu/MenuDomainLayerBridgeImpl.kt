/*
 * Implements the menu request by forwarding it to a use case resolved lazily from Koin under the
 * name menuApiUc.
 */
package es.melrevex.group.domainlayer.feature.menu

import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.base.UseCase
import es.melrevex.group.domainlayer.domain.MenuBo

import kotlinx.coroutines.CoroutineScope

import org.koin.core.inject
import org.koin.core.qualifier.named

class MenuDomainLayerBridgeImpl : MenuDomainLayerBridge {

    private val menu: UseCase<MenuBo, UseCase.None> by inject(named("menuApiUc"))

    override fun requestMenu(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, MenuBo>) -> Unit
    ) {
        // Passes UseCase.None as the parameter, since the menu request carries no input.
        menu(scope = scope, params = UseCase.None, onResult = onResult)
    }
}
