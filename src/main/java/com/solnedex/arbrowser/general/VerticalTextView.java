/*
 * A TextView that shows its text turned a quarter turn. onMeasure measures with the two specs
 * swapped and then swaps the results. onDraw rotates the canvas before drawing the text layout,
 * clockwise when topDown is true and counterclockwise otherwise.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

class VerticalTextView extends TextView {

	boolean topDown = false;

	public VerticalTextView(Context context, AttributeSet attrs){
        super(context, attrs);

        final int gravity = getGravity();
        // Bottom gravity is turned into top gravity and selects bottom-up drawing, and any other
        // gravity gives top-down.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }
    
	public VerticalTextView(Context context,boolean isTopDown) {
		super(context);
		topDown = isTopDown;
	}  
	
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        super.onMeasure(heightMeasureSpec, widthMeasureSpec); 
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth()); 
    } 

    @Override 
    protected void onDraw(Canvas canvas) { 
        TextPaint textPaint = getPaint(); 
        textPaint.setColor(getCurrentTextColor()); 
        textPaint.drawableState = getDrawableState(); 
        canvas.save(); 
        // A rotation alone would swing the text outside the view, so the origin first moves to the
        // right edge for 90 degrees or to the bottom edge for -90.
        if (topDown) { 
            canvas.translate(getWidth(), 0); 
            canvas.rotate(90); 
        } else { 
            canvas.translate(0, getHeight()); 
            canvas.rotate(-90); 
        } 
        try {
            getLayout().draw(canvas);
        }catch (Exception e) {
            // drawing failures are ignored
        }
        canvas.restore(); 
    } 
	
	

	
}
