package es.melrevex.group

import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/**
 * The app's own Application for tests (robolectric.properties): Robolectric makes a new Application
 * for each test in one JVM, while Koin is a process-wide singleton, so Koin is stopped after each test.
 */
class TestCopeGroupApplication : CopeGroupApplication(), TestLifecycleApplication {

    override fun beforeTest(method: Method?) = Unit

    override fun prepareTest(test: Any?) = Unit

    override fun afterTest(method: Method?) {
        // Without this, the next test's startKoin would throw, because a Koin context would
        // already be started.
        stopKoin()
    }
}
