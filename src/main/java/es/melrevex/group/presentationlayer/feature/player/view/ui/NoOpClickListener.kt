package es.melrevex.group.presentationlayer.feature.player.view.ui

import android.view.View

/**
 * Set as a listener so taps are swallowed instead of reaching views underneath.
 */
private object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Consume the click without doing anything
    }
}
