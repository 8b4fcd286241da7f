package es.melrevex.group.presentationlayer.feature.player.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    private var currentView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Override the measurement according to the view from the current tab item
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (currentView != null) {
            // Measures the current page with unlimited height so it reports its natural content
            // height rather than the pager's.
            currentView?.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            //get height of the view
            var height = currentView?.measuredHeight
            // Negative measured heights are clamped to zero before building the exact spec.
            height = if (height!! > 0) height else 0
            // Forces the pager to exactly the current page's height, so the pager resizes to each
            // tab's content.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        } else {
            //no current view, use the default measurement
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Stores the view used for the measurement and requests a new layout
     */
    fun measureCurrentView(currentView: View?) {
        this.currentView = currentView
        // A new layout pass is needed for onMeasure to pick up the new view's height.
        requestLayout()
    }

}
