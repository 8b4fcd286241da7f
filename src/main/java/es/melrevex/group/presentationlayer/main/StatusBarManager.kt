package es.melrevex.group.presentationlayer.main

import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

import es.melrevex.group.presentationlayer.R

/**
 * Gives a window back its normal status bar after a screen drew behind it: the content is laid out
 * below the bar again and the bar takes the app's dark primary colour.
 */
object StatusBarManager {
    fun setStatusBar(window: Window) {
        // Without this flag the window does not draw the status bar background, so statusBarColor
        // has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(window.context, R.color.colorPrimaryDark)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        // Makes the views take the status bar insets again right away.
        window.decorView.requestApplyInsets()
    }
}
