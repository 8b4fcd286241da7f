/*
 * Fragment that only inflates the static view_splash layout; the splash activity shows it after
 * onboarding ends.
 */
package es.melrevex.group.presentationlayer.feature.splash.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.R

class SplashFragment : Fragment() {

	companion object {
		const val TAG = "SplashFragment"

		/**
		 * Arguments are optional and stay null by default.
		 */
		fun newInstance(data: Bundle? = null) = SplashFragment().apply {
			this.arguments = data
		}
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.view_splash, container, false)
	}

}
