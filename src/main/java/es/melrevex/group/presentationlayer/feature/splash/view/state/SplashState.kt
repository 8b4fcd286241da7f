/*
 * Results the splash screen can emit: four fixed navigation targets as singletons, and an error
 * state carrying its FailureVo.
 */
package es.melrevex.group.presentationlayer.feature.splash.view.state

import es.melrevex.group.presentationlayer.base.BaseState
import es.melrevex.group.presentationlayer.base.FailureVo

sealed class SplashState: BaseState() {
    object ShowHome: SplashState()
    object ShowTerms: SplashState()
    object ShowPermission: SplashState()
    object ShowAutoPlay: SplashState()
    class ShowError(val failure: FailureVo): SplashState()
}
