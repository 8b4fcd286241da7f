/*
 * Exercises BaseViewTypeAdapter with two kinds of row. Each Row passes its view type to
 * BaseViewTypeItem. The adapter maps that type to a platform list layout and a holder, and the
 * holder's onBind fills the layout's text views and links a click to the callback. The test lays
 * out a RecyclerView by hand, reads the bound rows and clicks one.
 */
package es.sdos.component.recyclercomponent

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewTypeAdapterTest {

    /**
     * The view type given to BaseViewTypeItem is the value that getHolder and
     * getLayoutResourceIdByViewType receive for this row.
     */
    private sealed class Row(viewType: Int) : BaseViewTypeItem(viewType) {
        class Title(val text: String) : Row(TITLE)
        class Detail(val text: String, val subtext: String) : Row(DETAIL)
    }

    private class Tapped(val text: String) : ActionView()

    private class TitleHolder(view: View) : BaseViewTypeHolder<Row, Tapped>(view) {
        override fun onBind(item: Row, callback: (Tapped) -> Unit) {
            // This cast holds only because getHolder gives a TitleHolder to TITLE rows alone; a
            // Detail bound here would throw ClassCastException.
            val title = item as Row.Title
            itemView.requireViewById<TextView>(android.R.id.text1).text = title.text
            // The callback receives a Tapped carrying the row's text, which the test collects to
            // check the click path.
            itemView.setOnClickListener { callback(Tapped(title.text)) }
        }
    }

    private class DetailHolder(view: View) : BaseViewTypeHolder<Row, Tapped>(view) {
        override fun onBind(item: Row, callback: (Tapped) -> Unit) {
            // Any row whose type is not TITLE reaches this holder, so a row of a third type would
            // fail this cast.
            val detail = item as Row.Detail
            itemView.requireViewById<TextView>(android.R.id.text1).text = detail.text
            itemView.requireViewById<TextView>(android.R.id.text2).text = detail.subtext
            itemView.setOnClickListener { callback(Tapped(detail.text)) }
        }
    }

    private class RowAdapter(rows: List<Row>, callback: (Tapped) -> Unit) :
        BaseViewTypeAdapter<Row, BaseViewTypeHolder<Row, Tapped>, Tapped>(rows, callback) {

        /**
         * Every type other than TITLE, DETAIL included, gets a DetailHolder.
         */
        override fun getHolder(viewType: Int, view: View): BaseViewTypeHolder<Row, Tapped> =
            if (viewType == TITLE) TitleHolder(view) else DetailHolder(view)

        /**
         * simple_list_item_2 holds both text1 and text2, which DetailHolder needs;
         * simple_list_item_1 has only text1.
         */
        override fun getLayoutResourceIdByViewType(viewType: Int): Int =
            if (viewType == TITLE) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_2
    }

    @Test
    fun eachRowIsBoundIntoTheLayoutOfItsViewTypeAndItsTapReachesTheCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<String>()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = RowAdapter(listOf(Row.Title("News"), Row.Detail("Sports", "Results"))) { tapped.add(it.text) }
        }
        activity.setContentView(list)
        // Measuring and laying out by hand at exactly 480×800 makes the RecyclerView create and
        // bind its rows without waiting for a frame. Both short rows fit, which gives two
        // children.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 480, 800)

        assertEquals(2, list.childCount)
        // simple_list_item_1 is a lone TextView; simple_list_item_2 holds text1 and text2.
        val title = list.getChildAt(0)
        // The title row's root is the TextView itself, so its id is text1 and the cast below
        // holds.
        assertEquals(android.R.id.text1, title.id)
        assertEquals("News", (title as TextView).text.toString())
        val detail = list.getChildAt(1)
        assertEquals("Sports", detail.requireViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("Results", detail.requireViewById<TextView>(android.R.id.text2).text.toString())

        // Only the detail row is clicked, so the list should hold just its text.
        detail.performClick()
        assertEquals(listOf("Sports"), tapped)
    }

    private companion object {
        /**
         * Row and RowAdapter share these constants, so the type a row reports selects its holder
         * and its layout.
         */
        const val TITLE = 1
        const val DETAIL = 2
    }
}
