package es.melrevex.group.presentationlayer.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every ViewBinding class of the app inflates from its layout: a view that is missing, or of
 * another type than the binding declares, makes its inflate fail.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesFromItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        // The binding sources are listed from disk, relative to the test's working directory.
        // list() returns null when that directory is absent, so the !! fails the run instead of
        // checking nothing.
        val names = File("../src/main/java/es/melrevex/group/presentationlayer/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        // Failures are collected rather than thrown, so one run reports every binding that cannot
        // inflate.
        val failures = names.mapNotNull { name ->
            val type = Class.forName("es.melrevex.group.presentationlayer.databinding.$name")
            try {
                // A <merge> layout's binding inflates into its parent and has no attachToParent flag.
                val withFlag = type.methods.any { it.name == "inflate" && it.parameterCount == 3 }
                if (withFlag) {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false)
                } else {
                    // A fresh parent for each two-argument inflate, because these bindings attach
                    // their views to the parent they are given.
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))
                }
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // The count keeps a short or wrong listing from passing; it changes whenever a binding is
        // added or removed.
        assertEquals(160, names.size)
        assertEquals(emptyList<String>(), failures)
    }
}
