/*
 * Callable bound to one BaseFullPlayerFragment that passes each FailureBo to that fragment's
 * handleErrorLive, carrying the method's name and signature as function-reference metadata.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import es.melrevex.group.domainlayer.base.FailureBo
import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleErrorLiveReference(fragment: BaseFullPlayerFragment) :
    FunctionReferenceImpl(
        1, fragment, BaseFullPlayerFragment::class.java,
        "handleErrorLive", "handleErrorLive(Les/melrevex/group/domainlayer/base/FailureBo;)V", 0
    ), (FailureBo) -> Any? {
    override fun invoke(p1: FailureBo) {
        (receiver as BaseFullPlayerFragment).handleErrorLive(p1)
    }
}
