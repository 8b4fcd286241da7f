/*
 * A ListView that draws its rows turned by a fixed angle about its centre and turns each touch
 * point back by the same angle, so a tap lands on the row drawn under the finger. dispatchDraw
 * rotates the canvas, and dispatchTouchEvent passes the negated angle to adjustCoords and hands
 * ListView a rebuilt event.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ListView;

class RotatedListView extends ListView {
	int RotationDergees = 0;

	public RotatedListView(Context context,int newRotationDergees) {
		super(context);
		RotationDergees = newRotationDergees;
	}
	@Override
	public void dispatchDraw(Canvas canvas) {
		canvas.rotate(RotationDergees, getWidth() / 2, getHeight() / 2);
		super.dispatchDraw(canvas);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float [] coords = new float[] {ev.getX(), ev.getY()};
		// With 90 degrees and centre (50,50), sin is -1 and cos is 0, so a touch at (100,50) maps
		// to (50,0), the top of the unrotated list.
		adjustCoords(coords, -RotationDergees);
		return super.dispatchTouchEvent(MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), 
				coords[0], coords[1], ev.getPressure(), ev.getSize(), ev.getMetaState(), 
				ev.getXPrecision(), ev.getYPrecision(), 
				ev.getDeviceId(), ev.getEdgeFlags()));

	}
	protected void adjustCoords (float [] coords, float degrees) {
		 
	    float x = coords[0];
	    float y = coords[1];
	    
	    int width = getWidth() / 2;
	    int height = getHeight() / 2;
	    
	    float calculatedDegrees = (float) (degrees * Math.PI / 180);
	    float sinDegrees = (float) Math.sin(calculatedDegrees);
	    float cosDegrees = (float) Math.cos(calculatedDegrees);
	    
	    coords[0] = (x - width) * cosDegrees - (y - height) * sinDegrees + width;
	    coords[1] = (x - width) * sinDegrees + (y - height) * cosDegrees + height;
	}

	
}
