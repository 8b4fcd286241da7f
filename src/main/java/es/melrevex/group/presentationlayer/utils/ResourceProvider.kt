package es.melrevex.group.presentationlayer.utils

import android.content.Context

import androidx.annotation.StringRes

/**
 * Gives view models the app's texts without holding a screen's context.
 */
class ResourceProvider(private val context: Context) {

    /**
     * Resolved with the context given at construction, so the texts follow that context's
     * configuration.
     */
    fun getString(@StringRes resId: Int): String = context.getString(resId)
}
