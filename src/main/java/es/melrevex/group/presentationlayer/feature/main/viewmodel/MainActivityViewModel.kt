/*
 * Drives the main screen by exposing a LiveData of wrapped MainState values, which bottom-menu
 * clicks update, and a live-view flag. The first read of mainState creates its backing LiveData
 * and starts a player-data request through the domain bridge. That request's callback sets the
 * live-view flag back to true. Later reads return the same LiveData without starting a new
 * request.
 */
package es.melrevex.group.presentationlayer.feature.main.viewmodel

import android.view.MenuItem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.melrevex.group.domainlayer.feature.main.MainDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.feature.main.view.state.MainState
import es.melrevex.group.presentationlayer.main.BottomNavigationManager

class MainActivityViewModel : BaseMvvmViewModel<MainDomainLayerBridge, MainState>() {
    /**
     * Casts the base bridge on first use, so a bridge of any other type fails here with a
     * ClassCastException.
     */
    private val mainDomainBridge: MainDomainLayerBridge by lazy { domainLayerBridge as MainDomainLayerBridge }

    private var currentBottomFragmentId: Int = 0

    override fun getDomainLayerBridgeId(): String = "mainDomainLayerBridge"

    private lateinit var _mainState: MutableLiveData<ScreenState<MainState>>
    val mainState: LiveData<ScreenState<MainState>>
        get() {
            if (!::_mainState.isInitialized) {
                this._mainState = MutableLiveData()
                requestMediaInfo {
                    if(showLiveView.value == false) showLiveView.value = true
                }
            }
            return _mainState
        }

    private val showLiveView = MutableLiveData(true)
    val showLiveViewState : LiveData<Boolean>
        get() {
            return showLiveView
        }

    fun requestMediaInfo(callback: () -> Unit = {}) {
        mainDomainBridge.requestPlayerDataInfo(this, callback)
    }

    fun cancelRequestMediaInfo() {
        mainDomainBridge.cancelRequestPlayerDataInfo()
    }

    fun onBottomNavigationViewItemClicked(item: MenuItem) {
        firebaseManager.clickBottomMenu(item.title.toString())
        // mainState must have been read before this runs, because _mainState is lateinit and is
        // only assigned in that getter.
        _mainState.value = BottomNavigationManager.navigateMenu(item)
    }

    fun sendBesoccerToken(token: String) {
        mainDomainBridge.sendBesoccerToken(this, token)
    }
}
