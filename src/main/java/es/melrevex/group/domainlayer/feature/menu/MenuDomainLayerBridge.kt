/*
 * Declares the contract for loading the menu, which needs no input beyond the coroutine scope and
 * a callback receiving either a failure or the menu.
 */
package es.melrevex.group.domainlayer.feature.menu

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.MenuBo

import kotlinx.coroutines.CoroutineScope

interface MenuDomainLayerBridge : BaseDomainLayerBridge {

    fun requestMenu(
        scope: CoroutineScope,
        onResult: (Either<FailureBo, MenuBo>) -> Unit
    )
}
