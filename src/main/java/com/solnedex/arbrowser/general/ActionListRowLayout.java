package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Customized LinearLayout object within which
 * Action columns are created (holding text and icon).
 */
class ActionListRowLayout extends LinearLayout {

    private ImageView mIcon;
    private TextView mTitle;
    private Context mContext;

    public ActionListRowLayout(Context context,int textSize,int imageSize) {
        super(context);
        
        mContext=context;

        // 1. Set the layout orientation
        this.setOrientation(HORIZONTAL);
        // Centres the icon and the title vertically against each other.
        this.setGravity(Gravity.CENTER_VERTICAL);

        // 2. Create the image icon
        mIcon = new ImageView(context);

        // 3. Create the title text style
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        // The value is already in pixels, so setTextSize is told to read it as pixels.
        // At a scale of 2.0, 10 sp becomes 20 and draws as 20 px.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(textSize));
        mTitle.setTypeface(null, Typeface.BOLD);

        // 4. Define the image icon layout parameters
        LayoutParams iconLParams = new LayoutParams(
                (int) dpiToPixels(imageSize),
                (int) dpiToPixels(imageSize));
        iconLParams.setMargins((int) dpiToPixels(10),(int) dpiToPixels(5), 0,(int) dpiToPixels(5));
        
        // Add the views to the layout
        this.addView(mIcon, iconLParams);
        
        // Define the text layout parameters
        LayoutParams textLParams = new LayoutParams(
        		LayoutParams.FILL_PARENT,
        		LayoutParams.WRAP_CONTENT);
        textLParams.setMargins((int) dpiToPixels(10),(int) dpiToPixels(5),0,(int) dpiToPixels(5));
        
        this.addView(mTitle, textLParams);

    }

    public void setTitle(String str) {
        mTitle.setText(str);
    }
    
    public void setIcon(Drawable icon) 
    {
        // Set as a background, so the icon stretches to fill the square icon size given in the
        // constructor.
        mIcon.setBackgroundDrawable(icon);
    }
    
    /**
     * Converts sp to whole pixels. At a scale of 2.0, 10 sp gives 20.
     */
    private float SpToPixels(float scaledPixels)
    {
      return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, scaledPixels,
                                                  mContext.getResources().getDisplayMetrics()));             
    }
    
    /**
     * Converts dp to whole pixels. At a density of 1.5, 16 dp gives 24 and 5 dp rounds 7.5 up to
     * 8.
     */
    private float dpiToPixels(float input)
    {
    	return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input,
    					mContext.getResources().getDisplayMetrics()));
    }
}
