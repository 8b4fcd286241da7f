package es.melrevex.group.presentationlayer.feature

import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import es.melrevex.group.presentationlayer.AppRun

/**
 * What one screen shows, apart from the screens stacked under it: the texts of a fragment's view
 * (and of its dialog), and a tap on one of them.
 */
object FragmentViews {

    /**
     * A dialog fragment's texts live in its dialog window, so that root is tried before
     * fragment.view.
     */
    private fun root(fragment: Fragment?): View? =
        (fragment as? DialogFragment)?.dialog?.window?.decorView ?: fragment?.view

    /**
     * A null fragment or one without a view gives an empty list, so waits can poll before the
     * screen exists. Hidden text views never count.
     */
    fun texts(fragment: Fragment?): List<String> = root(fragment)?.let { root ->
        AppRun.views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()
    } ?: emptyList()

    /** Taps the shown view of [fragment] whose text is [text], or its nearest clickable parent. */
    fun tap(fragment: Fragment, text: String) {
        // Throws when no shown text view has exactly [text].
        var view: View? = AppRun.views(root(fragment)!!).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor; the !! fails if there is none.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /** The child screen of type [F] of [parent] that has a view. */
    inline fun <reified F : Fragment> child(parent: Fragment?): F? =
        parent?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull { it.view != null }
}
