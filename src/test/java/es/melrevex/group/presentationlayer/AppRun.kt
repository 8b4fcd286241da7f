package es.melrevex.group.presentationlayer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomnavigation.BottomNavigationView

import es.melrevex.group.domainlayer.StandIn
import es.melrevex.group.presentationlayer.feature.main.view.ui.MainActivity

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * How the presentation tests run the app: CopeGroupApplication (their @Config) has started Koin,
 * the data layer is pointed at the stand-in server, and the screens are the app's activities.
 */
object AppRun {

    /**
     * A getter reads the current Application on every call, since Robolectric makes a new one for
     * each test.
     */
    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("cope_prefs", Context.MODE_PRIVATE)

    /** A later run: the onboarding and the geoposition question were answered before. */
    fun laterRun() {
        StandIn.pointApisHere()
        // commit, not apply, so the values are written before the activity reads them.
        prefs.edit().putBoolean("on_boarding_prefs", true).putBoolean("geoposition_preference", false).commit()
    }

    /** The first news of the stand-in's home page. */
    const val HOME = "El Gobierno aprueba el plan de vivienda joven"

    /** The main screen of a later run, once its home page has shown its first news. */
    fun mainShowing(): MainActivity {
        laterRun()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home page loads over the network, so the looper runs until its first news is shown.
        StandIn.waitUntil { HOME in texts(main) }
        return main
    }

    /** Selects the bottom navigation's item [itemId], as a tap on it does. */
    fun section(main: MainActivity, itemId: Int) {
        // Setting selectedItemId runs the same listener a tap does.
        main.findViewById<BottomNavigationView>(R.id.activity_main__bnv__navigation)!!.selectedItemId = itemId
    }

    /** Pushes [screen] over the main screen as the app's sub-screens are, and returns it once it is on top with its view. */
    fun <T : Fragment> push(main: MainActivity, screen: T, title: String): T {
        main.addFragment(screen, title, true)
        // The screen is added through a transaction, so this waits until it is on top and its view
        // exists.
        waitUntil { top(main) === screen && screen.view != null }
        return screen
    }

    fun waitUntil(done: () -> Boolean) = StandIn.waitUntil(done = done)

    fun views(view: View): Sequence<View> = sequence {
        yield(view)
        // Depth-first, with each parent before its children.
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** The texts shown on the activity's window and on the dialogs of its fragments. */
    fun texts(activity: FragmentActivity): List<String> {
        val roots = listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager.fragments)
        // Only shown TextViews count, so the text of hidden views is left out.
        return roots.flatMap { root -> views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList() }
    }

    /**
     * Recurses into child fragment managers, because a dialog fragment may be nested.
     */
    private fun dialogs(fragments: List<Fragment>): List<View> = fragments.flatMap { fragment ->
        listOfNotNull((fragment as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView) + dialogs(fragment.childFragmentManager.fragments)
    }

    /** Taps the shown view whose text is [text]: on the top screen, else on a dialog, else anywhere. */
    fun tap(activity: FragmentActivity, text: String) {
        // The order sets priority: first() takes a match on the top screen before dialogs and the
        // window.
        val roots = listOfNotNull(top(activity)?.view) + dialogs(activity.supportFragmentManager.fragments) + activity.window.decorView
        // first() throws if no shown view has the text.
        val view = roots.flatMap { views(it).toList() }.first { it is TextView && it.isShown && it.text.toString() == text }
        var clickable: View? = view
        // Climbs to the nearest clickable ancestor; if there is none, the text view itself is
        // clicked.
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        (clickable ?: view).performClick()
    }

    /** The fragment on top of the main content. */
    fun top(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.activity_main__container__content)
}
