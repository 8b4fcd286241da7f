/*
 * Declares the domain-layer request for the full diocese list, which takes no input and reports
 * either a failure or the list.
 */
package es.melrevex.group.domainlayer.feature.dioceses

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.Either
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.DiocesesBo
import kotlinx.coroutines.CoroutineScope

interface DiocesesDomainLayerBridge : BaseDomainLayerBridge {
    fun requestDioceses(scope: CoroutineScope, onResult: (Either<FailureBo, DiocesesBo>) -> Unit = {})
}
