/*
 * Onboarding fragment that adds only a TAG and a factory to BaseOnBoardingFragment.
 */
package es.melrevex.group.presentationlayer.feature.onboarding

class OnBoardingFragment : BaseOnBoardingFragment() {
    companion object {
        const val TAG = "OnBoardingFragment"

        fun newInstance() = OnBoardingFragment()
    }
}
