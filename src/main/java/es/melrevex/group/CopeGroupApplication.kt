/*
 * On creation, this application starts Koin with the presentation, domain and data modules. It
 * then configures comScore analytics and the SASConfiguration ad SDK, runs the analytics and
 * consent initiators, makes sure a default FirebaseApp exists, and requests the notification
 * token. The token result is passed to handleTokenState, which stores a retrieved token in the
 * private "cope_prefs" preferences. The class is also a CoroutineScope on the IO dispatcher, with
 * one job as the parent.
 */
package es.melrevex.group

import android.app.Application

import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.UsagePropertiesAutoUpdateMode
import com.comscore.util.log.LogLevel
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.smartadserver.android.library.util.SASConfiguration

import es.melrevex.group.analytics.AnalyticsInitiatorImpl
import es.melrevex.group.consent.ConsentInitiatorImpl
import es.melrevex.group.presentationlayer.BuildConfig
import es.melrevex.group.presentationlayer.di.presentationLayerModule
import es.melrevex.group.domainlayer.di.domainLayerModules
import es.melrevex.group.datalayer.di.dataLayerModule
import es.melrevex.group.presentationlayer.feature.notifications.SharedPrefsNotificationManager
import es.melrevex.group.presentationlayer.feature.notifications.TokenState

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

open class CopeGroupApplication: Application(), CoroutineScope {

    /**
     * This is the single parent job for every coroutine launched in this scope, so cancelling it
     * cancels them all.
     */
    private val job: CompletableJob = Job()

    /**
     * Coroutines in this scope run on Dispatchers.IO unless they are launched with another
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger()
            androidContext(this@CopeGroupApplication)
            modules(listOf(presentationLayerModule, domainLayerModules, dataLayerModule))
        }

        val publisherConfiguration = PublisherConfiguration.Builder()
                .publisherId("PUBLISHER_ID")
                .build()

        // comScore analytics setup
        Analytics.setLogLevel(LogLevel.DEBUG)
        Analytics.getConfiguration()
                .addClient(publisherConfiguration)
        Analytics.getConfiguration()
                .setApplicationName("Example Radio")
        Analytics.getConfiguration()
                .setUsagePropertiesAutoUpdateMode(UsagePropertiesAutoUpdateMode.FOREGROUND_AND_BACKGROUND)
        Analytics.start(applicationContext)
        // toInt() throws NumberFormatException if the build field is not a decimal integer, and
        // that would abort onCreate.
        SASConfiguration.getSharedInstance().configure(applicationContext, BuildConfig.SMART_ADS_SITE_ID.toInt())
        SASConfiguration.getSharedInstance().isLoggingEnabled = false

        AnalyticsInitiatorImpl.init(this)
        ConsentInitiatorImpl.init(this)

        // The notification token comes from FirebaseMessaging, which needs the default FirebaseApp:
        // this build has no google-services options, so it names only the app and the project.
        if (FirebaseApp.getApps(this).isEmpty()) {
            // The project id is the package name with dots turned into dashes, so
            // es.melrevex.group becomes es-melrevex-group.
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId(packageName).setProjectId(packageName.replace('.', '-')).build())
        }
        SharedPrefsNotificationManager.getNotificationToken(this::handleTokenState)
    }

    private fun handleTokenState(tokenState: TokenState) {
        // Only a retrieved token is saved; any other state leaves the stored preferences
        // unchanged.
        if (tokenState is TokenState.TokenRetrieved) {
            SharedPrefsNotificationManager.saveNewNotificationToken(
                this.getSharedPreferences("cope_prefs", MODE_PRIVATE),
                tokenState.token
            )
        } else if (tokenState is TokenState.TokenError) {

        }
    }

}
