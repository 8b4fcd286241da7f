package es.melrevex.group.presentationlayer.feature.player

import androidx.lifecycle.Observer

import es.melrevex.group.domainlayer.feature.player.PlayerDomainBridge
import es.melrevex.group.presentationlayer.AppRun
import es.melrevex.group.presentationlayer.domain.PlayerViewStateEnum
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity

import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The main screen of a later run for the listening tests. The player's state is one object for
 * the whole process, so each screen is destroyed after its test: a screen left open would still
 * observe that state from a Koin that has stopped; the player is released and Koin stopped with it.
 */
object MainScreen {

    /**
     * Looked up on each use: Koin is stopped and started again between tests, so a kept reference
     * would belong to a stopped one.
     */
    val player: PlayerDomainBridge get() = GlobalContext.get().koin.get(named("playerDomainBridge"))

    private var shown: ActivityController<MainActivity>? = null

    /** Every state the player has shown since the screen opened, in order. */
    val states = mutableListOf<PlayerViewStateEnum?>()
    /**
     * One observer instance, so close removes exactly the one show added.
     */
    private val record = Observer<PlayerViewStateEnum?> { states += it }

    /** Whether the player went through [sequence] in this order since the screen opened. */
    fun reached(vararg sequence: PlayerViewStateEnum): Boolean {
        var next = 0
        // Matches in order with other states allowed between: LOADING, PLAYING, LOADING, PAUSED
        // reaches PLAYING, PAUSED.
        for (state in states) if (next < sequence.size && state == sequence[next]) next++
        return next == sequence.size
    }

    fun show(): MainActivity {
        AppRun.laterRun()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shown = controller
        // observeForever hands over the current value at once, possibly a state from an earlier
        // test; the clear after it drops that value.
        PlayerPresentationManager.playerStateLiveData.observeForever(record)
        states.clear()
        AppRun.waitUntil { AppRun.HOME in AppRun.texts(controller.get()) }
        return controller.get()
    }

    fun close() {
        PlayerPresentationManager.playerStateLiveData.removeObserver(record)
        // Safe calls let close run even when show never did.
        shown?.pause()?.stop()?.destroy()
        shown = null
        // Released before stopKoin, because the player getter goes through Koin.
        player.release()
        stopKoin()
    }
}
