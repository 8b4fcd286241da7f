/*
 * Hosts the AR renderer in a translucent OpenGL ES 2.0 surface and passes finger-down touch points
 * to the renderer for POI picking. The constructor starts sensor reading and acquires a dim-screen
 * wake lock. Detaching from the window stops the sensors and releases the lock, so the two are
 * paired over the view's lifetime. Pause and resume block and wake threads on the renderer's own
 * monitor.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MotionEvent;

class GLSurfaceArView extends  GLSurfaceView  {
	
	private Context mContext;
	private ARRenderer arRenderer;
	private PowerManager.WakeLock wackelock;
	private SensorDataManager sensorDataManager;
	

	public GLSurfaceArView(Context context,SensorDataManager _sensorDataManager, POIManager _poiManager, Handler labelLounchHandler,
			Handler popupLounchHandler,Handler userHandler,boolean isTablet ) {
		super(context);
		mContext = context;
		this.sensorDataManager = _sensorDataManager;
		
		// Pick an EGLConfig with RGBA8 color, 16-bit depth, no stencil,
        // using OpenGL ES 2.0.
		setEGLContextClientVersion(2);
		// The 8 alpha bits give the surface a real alpha channel, which the translucent holder
		// format set below needs so the layer behind can show through.
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		arRenderer = new ARRenderer(context, _sensorDataManager,_poiManager, labelLounchHandler, popupLounchHandler,
				userHandler, isTablet);
        setRenderer(arRenderer);
        // Set the background frame buffer to be translucent
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Places this surface above another media surface in the same window while keeping it
        // below the window's regular views.
        setZOrderMediaOverlay(true);
        
        sensorDataManager.startSensorReading();
        
        obtainScreenONlock();
		
	}
	


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//clicking on POI
	    if(event.getAction() == MotionEvent.ACTION_DOWN){
	    	this.arRenderer.startTouchScreenEvent(event.getX(), event.getY());
	    }
		// Returns true for every action so the view keeps receiving the rest of the gesture,
		// though only ACTION_DOWN reaches the renderer.
		return true;
	}

    //obtain a screen ON lock so the screen stays on while the view is shown
	private void obtainScreenONlock(){
		PowerManager powManeger = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		wackelock = powManeger.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"AR BROWSER");
		// The isHeld check keeps the lock from being acquired a second time.
		if(!wackelock.isHeld())
			wackelock.acquire();
	}
	
	private void releaseScreenONlock(){
		if (wackelock.isHeld())
			wackelock.release();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		sensorDataManager.stopSensorReading();
		releaseScreenONlock();
	}
	
	protected void pauseArRenderer(){
		synchronized (arRenderer) {
			try {
				// Blocks the calling thread until resumeArRenderer notifies on the same monitor;
				// an interrupt ends the wait without any report.
				arRenderer.wait();
			} catch (InterruptedException e) {
			}
		}
	}
	
	protected void resumeArRenderer(){
		synchronized (arRenderer) {
			// Wakes one thread waiting in pauseArRenderer; if none is waiting, the notify has no
			// effect.
			arRenderer.notify();
		}
	}
	
	protected void SetSelectionProperties (boolean isSelection,
			boolean isPicking,boolean isCustomSelection,
			boolean isCustomPicking){
		
		this.arRenderer.SetSelectionProperties(isSelection,
				isPicking,isCustomSelection,
				isCustomPicking);
	}

}
