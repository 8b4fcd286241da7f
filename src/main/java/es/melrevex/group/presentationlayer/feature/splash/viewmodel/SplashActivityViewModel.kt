/*
 * Holds the splash screen's observable state in a view model built on BaseMvvmViewModel with the
 * splash bridge and SplashState types.
 */
package es.melrevex.group.presentationlayer.feature.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.feature.splash.SplashDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.splash.view.state.SplashState

class SplashActivityViewModel : BaseMvvmViewModel<SplashDomainLayerBridge, SplashState>() {

    override fun getDomainLayerBridgeId(): String = "splashDomainLayerBridge"

    private lateinit var _splashState: MutableLiveData<ScreenState<SplashState>>

    val splashState: LiveData<ScreenState<SplashState>>
        get() {
            // The backing live data is created on first read, and every later read returns that
            // same instance.
            if (!::_splashState.isInitialized) {
                _splashState = MutableLiveData()
            }
            return _splashState
        }
}
