// Stand-in for the Outbrain SDK (not served): the card that wraps a recommendation in a layout; it tracks no viewability.
package com.outbrain.OBSDK.Viewability;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Card view of one recommendation.
 */
public class OBCardView extends CardView {

    public OBCardView(Context context) {
        super(context);
    }

    public OBCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
