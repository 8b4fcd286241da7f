package com.solnedex.arbrowser.general;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draw loop of the radar: while running it locks the surface's canvas, lets the RadarRenderer draw
 * a frame on it and posts it. RadarRenderer starts one in surfaceCreated and stops it in
 * surfaceDestroyed.
 */
class SurfaceDrawerThread extends Thread {

	private final SurfaceHolder surfaceHolder;
	private final RadarRenderer radarRenderer;
	/**
	 * The flag is volatile, so setRunning(false) from another thread is seen by the loop, which
	 * ends after its current frame.
	 */
	private volatile boolean isRunning = false;

	public SurfaceDrawerThread(SurfaceHolder surfaceHolder, RadarRenderer radarRenderer) {
		this.surfaceHolder = surfaceHolder;
		this.radarRenderer = radarRenderer;
	}

	public void setRunning(boolean run) {
		isRunning = run;
	}

	@Override
	public void run() {
		while (isRunning) {
			Canvas canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas();
				// null while the surface is not ready; the loop tries again
				if (canvas != null) {
					// The frame is drawn under the holder's lock.
					synchronized (surfaceHolder) {
						radarRenderer.onDraw(canvas);
					}
				}
			} finally {
				// The canvas is posted even if onDraw throws, so the surface is not left locked.
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
