/*
 * Provides an empty playlist fragment with a tag and a factory that attaches an optional argument
 * bundle.
 */
package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

class PlayerPlaylistFragment : Fragment() {
    companion object {
        const val TAG: String = "PlayerPlaylistFragment"

        fun newInstance(data: Bundle? = null): PlayerPlaylistFragment {
            val fragment = PlayerPlaylistFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
