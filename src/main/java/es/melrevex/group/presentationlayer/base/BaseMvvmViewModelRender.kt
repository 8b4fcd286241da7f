package es.melrevex.group.presentationlayer.base

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.domainlayer.base.FailureBo
import es.melrevex.group.domainlayer.domain.PageBo
import es.melrevex.group.presentationlayer.utils.NetworkManager

import org.koin.core.inject

/**
 * View model of a screen that renders a page: a loaded page is reported to analytics, a failed
 * request is reported as an API error with the network type at that moment.
 */
abstract class BaseMvvmViewModelRender<B : BaseDomainLayerBridge, S : BaseState> : BaseMvvmViewModel<B, S>() {

    /**
     * Resolved from Koin on first use.
     */
    private val networkManager: NetworkManager by inject()

    /**
     * Does nothing but report the page; an override that skips super sends no analytics.
     */
    open fun handleCorrect(correct: PageBo) {
        sendAnalytics(correct)
    }

    open fun handleError(failureBo: FailureBo, url: String) {
        // Only server errors bring their own code; every other failure reports an empty code, and
        // the two object failures report their own name as the message.
        val (code, message) = when (failureBo) {
            is FailureBo.ServerError -> failureBo.code to failureBo.message
            is FailureBo.ErrorMessage -> "" to failureBo.message
            FailureBo.NetworkConnection -> "" to "NetworkConnection"
            FailureBo.Unknow -> "" to "Unknow"
        }
        // The network type is read when the error is reported, not when the request was made.
        firebaseManager.errorApi(url, code, message, networkManager.getNetworkType())
    }

    /** Reports the page that was served. */
    abstract fun sendAnalytics(pageBo: PageBo)
}
