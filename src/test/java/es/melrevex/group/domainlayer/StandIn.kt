package es.melrevex.group.domainlayer

import android.os.Looper
import es.melrevex.group.datalayer.api.ApiService
import org.robolectric.Shadows.shadowOf
import standin.server.ContentServer
import java.time.Duration

/**
 * The stand-in server of the domain and player tests. The repositories are process-wide objects
 * that keep the data sources of their first use, so these tests share one server for the whole run.
 */
object StandIn {

    /**
     * Lazy, so the server starts on first use and then serves every test in the JVM.
     */
    val server: ContentServer by lazy { ContentServer.start(0) }

    fun url(path: String): String = server.baseUrl() + path

    /** Points both APIs of the data layer at the stand-in. */
    fun pointApisHere() {
        ApiService.baseUrl = server.baseUrl() + "/"
        ApiService.beSoccerBaseUrl = server.baseUrl() + "/"
    }

    /** Runs the main looper, its clock going on by [step] a turn, until [done] holds. */
    fun waitUntil(step: Duration = Duration.ofMillis(20), done: () -> Boolean) {
        // The deadline is 20 s of wall time, because idleFor moves the looper's clock and so
        // cannot bound the wait.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            // 5 ms of real sleep lets work on other threads, such as network requests, progress.
            Thread.sleep(5)
        }
    }
}
