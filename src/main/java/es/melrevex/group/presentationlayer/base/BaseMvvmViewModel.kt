package es.melrevex.group.presentationlayer.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge
import es.melrevex.group.presentationlayer.analytics.FirebaseManager

import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import org.koin.core.qualifier.named

import kotlin.coroutines.CoroutineContext

/**
 * View model of a screen with state [S]. It is the coroutine scope of its requests (cancelled when
 * cleared) and reaches the domain through the bridge that Koin holds under [getDomainLayerBridgeId].
 */
abstract class BaseMvvmViewModel<B : BaseDomainLayerBridge, S : BaseState> : ViewModel(), CoroutineScope,
    KoinComponent {

    /**
     * Borrowed from viewModelScope, so every coroutine launched here is cancelled when the view
     * model is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /** Koin name of this screen's bridge. */
    abstract fun getDomainLayerBridgeId(): String

    /** The bridge registered under [getDomainLayerBridgeId], resolved on first use. */
    val domainLayerBridge: BaseDomainLayerBridge by lazy {
        // Lazy, so the abstract id is read after the subclass is built rather than from the base
        // constructor; Koin throws if no bridge is registered under that name.
        get<BaseDomainLayerBridge>(named(getDomainLayerBridgeId()))
    }

    /**
     * Resolved from Koin on first use.
     */
    val firebaseManager: FirebaseManager by inject()
}
