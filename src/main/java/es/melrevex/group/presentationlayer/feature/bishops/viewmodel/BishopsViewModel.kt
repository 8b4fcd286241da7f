/*
 * Asks the bishops bridge for data and publishes the outcome as a screen state, so the view can
 * show loading, an error, or the current or emeritus list. requestBishops hands the bridge a
 * callback, sets Loading, and the callback later sends the result through handleFailure or one of
 * the two success handlers, chosen by the requested type. All handlers write the same
 * MutableLiveData, which only the bishopsState getter creates, so bishopsState must be read before
 * requestBishops is called, or the lateinit access throws.
 */
package es.melrevex.group.presentationlayer.feature.bishops.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.BishopsBo
import es.melrevex.group.domainlayer.feature.bishops.BishopsDomainLayerBridge
import es.melrevex.group.presentationlayer.base.BaseMvvmViewModel
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.boToVoBishops
import es.melrevex.group.presentationlayer.domain.boToVoFailure
import es.melrevex.group.presentationlayer.feature.bishops.view.state.BishopsState

class BishopsViewModel : BaseMvvmViewModel<BishopsDomainLayerBridge, BishopsState>() {

    private lateinit var state: MutableLiveData<ScreenState<BishopsState>>

    /**
     * The base bridge is cast on first use, so a bridge of another type fails only when a request
     * is made.
     */
    private val bishopsBridge: BishopsDomainLayerBridge by lazy {
        this.domainLayerBridge as BishopsDomainLayerBridge
    }

    override fun getDomainLayerBridgeId(): String = "bishopsBridge"

    /**
     * Creates the backing LiveData on first read; requestBishops and every handler depend on this
     * having run.
     */
    val bishopsState: LiveData<ScreenState<BishopsState>>
        get() {
            if (!this::state.isInitialized) {
                state = MutableLiveData()
            }
            return state
        }

    enum class BishopsType {
        CURRENT, EMERITUS
    }

    /**
     * Failure always goes to handleFailure; on success, type picks the handler, and both get the
     * same BishopsBo but show a different part of its mapped value (actual or emeritus).
     */
    internal fun requestBishops(type: BishopsType)  {
        bishopsBridge.requestBishops(this) {
            it.either(
                ::handleFailure, when (type) {
                    BishopsType.CURRENT -> ::handleCurrentBishops
                    BishopsType.EMERITUS -> ::handleEmeritusBishops
                }
            )
        }
        state.value = ScreenState.Loading
    }

    private fun handleFailure(failureBo: FailureBo) {
        state.value = ScreenState.Render(BishopsState.ShowError(failureBo.boToVoFailure()))
    }

    private fun handleCurrentBishops(bishops: BishopsBo) {
        state.value = ScreenState.Render(BishopsState.ShowCurrentBishops(boToVoBishops(bishops).actual))
    }

    private fun handleEmeritusBishops(bishops: BishopsBo) {
        state.value =  ScreenState.Render(BishopsState.ShowEmeritusBishops(boToVoBishops(bishops).emeritus))
    }
}
