/*
 * Callable bound to one BaseFullPlayerFragment that passes each LiveBo to that fragment's
 * handleCorrectLive, carrying the method's name and signature as function-reference metadata.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import es.melrevex.group.domainlayer.domain.LiveBo
import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleCorrectLiveReference(fragment: BaseFullPlayerFragment) :
    FunctionReferenceImpl(
        1, fragment, BaseFullPlayerFragment::class.java,
        "handleCorrectLive", "handleCorrectLive(Les/melrevex/group/domainlayer/domain/LiveBo;)V", 0
    ), (LiveBo) -> Any? {
    override fun invoke(p1: LiveBo) {
        (receiver as BaseFullPlayerFragment).handleCorrectLive(p1)
    }
}
