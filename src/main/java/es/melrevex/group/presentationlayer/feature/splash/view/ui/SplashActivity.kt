/*
 * Runs the app's launch flow. On first run it shows onboarding after a short delay while the
 * Didomi consent notice loads. On later runs it waits until consent is settled, then loads an
 * interstitial ad. When the ad is dismissed or fails, it opens the main screen once and clears the
 * task. The coroutine job links delayed work and ad callbacks to the activity's life: after it is
 * cancelled, the callbacks do nothing.
 */
package es.melrevex.group.presentationlayer.feature.splash.view.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import es.melrevex.group.domainlayer.feature.splash.SplashDomainLayerBridge
import es.melrevex.group.presentationlayer.R
import es.melrevex.group.presentationlayer.ads.AdsInterstitialListener
import es.melrevex.group.presentationlayer.ads.AdsInterstitialManager
import es.melrevex.group.presentationlayer.base.BaseMvvmActivity
import es.melrevex.group.presentationlayer.base.FailureVo
import es.melrevex.group.presentationlayer.base.ScreenState
import es.melrevex.group.presentationlayer.domain.StationItemVo
import es.melrevex.group.presentationlayer.feature.onboarding.OnBoardingFragment
import es.melrevex.group.presentationlayer.feature.splash.view.state.SplashState
import es.melrevex.group.presentationlayer.feature.splash.viewmodel.SplashActivityViewModel

import io.didomi.sdk.Didomi
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.functionalinterfaces.DidomiCallable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class SplashActivity : BaseMvvmActivity<SplashActivityViewModel, SplashDomainLayerBridge, SplashState>(),
		AdsInterstitialListener, CoroutineScope {

	companion object {
		/**
		 * Delay in milliseconds before the onboarding fragment is placed on first run.
		 */
		const val DELAY_ONBOARDING = 1000L

		const val TAG = "SplashActivity"
	}

	/**
	 * The getter reads job on each access, so launches made after onResume replaces the job use
	 * the new one.
	 */
	override val coroutineContext: CoroutineContext
		get() = job + Dispatchers.Main

	/**
	 * Makes launchMainActivity start the main screen at most once until onResume clears it.
	 */
	private var isLoaded: Boolean = false
	private lateinit var prefs: SharedPreferences

	/*ADS Interstitial*/
	private lateinit var adInterstitialManager: AdsInterstitialManager

	/**
	 * Also used as a liveness flag: ad callbacks act only while it is active.
	 */
	private var job: Job = Job()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_splash)
		Log.d(TAG, "onCreate")
		prefs = getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)
		initModel()
		initView()
	}

	override fun onResume() {
		super.onResume()
		// Each resume starts a fresh job if the previous one was cancelled, and clears isLoaded,
		// so ad callbacks that arrive after this can open the main screen again.
		if (!job.isActive) job = Job()
		isLoaded = false
	}

	private val splashViewModel by lazy { viewModelInstance }

	override fun getViewInstance(): FragmentActivity {
		return this
	}

	override fun getViewModelClass(): Class<SplashActivityViewModel> {
		return SplashActivityViewModel::class.java
	}

	private fun initModel() {
		// Render states go to processRenderState and Loading is only logged; any other state is
		// ignored.
		splashViewModel.splashState.observe(this, Observer {
			when (it) {
				is ScreenState.Render -> {
					processRenderState(it.renderState)
				}

				is ScreenState.Loading -> {
					loading()
				}
			}
		})
	}

	private fun initView() {
		if (onBoardingShown()) {
			// On later runs the interstitial loads only after the consent notice is hidden or
			// found not to be needed.
			consentDialog {
				launchInterstitial()
			}
		} else {
			// On first run the ad waits for onBoardingEnded, so this consent callback has nothing
			// to do while onboarding appears.
			launch {
				delay(DELAY_ONBOARDING)
				launchOnBoarding()
			}
			consentDialog {
				//Nothing to do
			}
		}
	}

	private fun consentDialog(consentCallback: () -> Unit) {
		// onReady defers the callable until the Didomi SDK is ready.
		Didomi.getInstance().onReady(ConsentCallable(this, consentCallback))
	}

	private class ConsentCallable(val activity: SplashActivity, val consentCallback: () -> Unit) : DidomiCallable<Exception> {
		override fun call() {
			// The listener is registered before deciding whether to show the notice, so hiding it
			// later still fires the callback.
			Didomi.getInstance().addEventListener(object : EventListener() {
				override fun hideNotice(event: HideNoticeEvent) {
					super.hideNotice(event)
					consentCallback()
				}
			})
			if (Didomi.getInstance().shouldConsentBeCollected()) {
				activity.loadForm()
			} else {
				consentCallback()
			}
		}
	}

	internal fun loadForm() {
		Didomi.getInstance().setupUI(this)
	}


	private fun launchInterstitial(){
		adInterstitialManager = AdsInterstitialManager(applicationContext)
		adInterstitialManager.loadAd()
		adInterstitialManager.interstitialListener = this
	}

	private fun launchOnBoarding(){
		val fragment = OnBoardingFragment.newInstance()
		// The station passed to this callback is not used by onBoardingEnded.
		fragment.callback = ::onBoardingEnded
		setFragment(fragment, "OnBoardingFragment", false)
	}

	private fun onBoardingEnded(station: StationItemVo?){
		// Any stored value marks onboarding as shown, because onBoardingShown only checks that the
		// key exists.
		prefs.edit { putBoolean("on_boarding_prefs", true) }
		showSplashUI()
		launchInterstitial()
	}

	private fun showSplashUI(){
		setFragment(SplashFragment.newInstance(), SplashFragment.TAG, false)
	}

	private fun onBoardingShown() = prefs.contains("on_boarding_prefs")

	private fun launchMainActivity() {
		if (!isLoaded) {
			isLoaded = true
			// Resolved by name at runtime; Class.forName throws ClassNotFoundException if the
			// class is absent.
			val cls: Class<*> = Class.forName("es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity")
			val intent = Intent(applicationContext, cls)
			if (getIntent().hasExtra("url")) {
				Log.d(TAG, getIntent().getStringExtra("url") ?: "")
				intent.putExtra("url", getIntent().getStringExtra("url"))
			}
			// Clearing the task removes this splash, so Back from the main screen does not return
			// here.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			startActivity(intent)
		}
	}

	private fun goToMainActivityImmediately() {
		if (!isLoaded) {
			launchMainActivity()
		}
	}

	override fun onDestroy() {
		// Cancelling first makes any late ad callback a no-op; the manager exists only if
		// launchInterstitial ran.
		job.cancel()
		if (::adInterstitialManager.isInitialized) {
			adInterstitialManager.destroy()
		}
		super.onDestroy()
	}

	private fun processRenderState(renderState: SplashState) {
		when (renderState) {
			is SplashState.ShowHome -> {
			}
			is SplashState.ShowError -> renderError(renderState.failure)
			else -> {}
		}
	}

	private fun loading() {
		Log.d(TAG, "loading")
	}

	private fun renderError(failure: FailureVo) {
		Log.w(TAG, "FAILURE: $failure")
	}

	private fun setFragment(fragment: Fragment?, tag: String, addToBackStack: Boolean) {
		if (fragment != null) {
			val fm: FragmentManager = supportFragmentManager
			// Pops the whole back stack, inclusive of the first entry, so the new fragment is the
			// only one in the container.
			if (fm.backStackEntryCount > 0) {
				fm.popBackStack(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
			}
			val fragmentTransaction = fm.beginTransaction()
			fragmentTransaction.replace(R.id.activity_splash__fl__content, fragment, tag)
			if (addToBackStack) {
				fragmentTransaction.addToBackStack(tag)
			}
			// Allows the commit even after state is saved, for example when the delayed onboarding
			// launch fires late.
			fragmentTransaction.commitAllowingStateLoss()
		}
	}

	override fun onBackPressed() {
		job.cancel()
		super.onBackPressed()
	}

	override fun onInterstitialLoaded() {
		// Skipped once the job is cancelled by Back or destroy.
		if (job.isActive)
			adInterstitialManager.show(this)
	}

	override fun onInterstitialDismissed() {
		// Dismissal and failure both lead to the main screen; isLoaded keeps it from starting
		// twice.
		if (job.isActive)
			goToMainActivityImmediately()
	}

	override fun onInterstitialFailed() {
		if (job.isActive)
			goToMainActivityImmediately()
	}


}
