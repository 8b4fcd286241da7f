/*
 * Draws a translucent radar overlay on a SurfaceView: a filled disc, two rings, a centre dot, a
 * north triangle rotated by the device heading, and one dot per POI from POIManager. The dot at
 * the in-view index is drawn in the selected colour. onDraw picks portrait or one of two landscape
 * layouts, either from the horizontal accelerometer value or from a fixed popup mode, and posts
 * each detected orientation change to the supplied Handler. The surface callbacks start a
 * SurfaceDrawerThread bound to this view and stop it with a join. The synchronized setters change
 * colours, sizes and offsets between frames.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * The view registers itself as its own holder's callback, so the surface lifecycle methods below
 * own the drawing thread.
 */
class RadarRenderer extends SurfaceView implements
		android.view.SurfaceHolder.Callback {

	private static final int DEFOULT_RADAR_BG_COLLOR = Color
			.parseColor("#319ce7");
	private static final int DEFOULT_RADAR_LINES_COLLOR = Color
			.parseColor("#1671b1");
	private static final int DEFOULT_TRIANGLE_COLLOR = Color
			.parseColor("#adb3b5");

	private static final int DEFOULT_SELECTED_POI_COLLOR = Color
			.parseColor("#ed0707");
	private static final int DEFOULT_RADAR_BG_ALPHA = 120;
	private static final int DEFOULT_RADAR_LINES_ALPHA = 155;
	private static final int DEFOULT_RADAR_OFFSET = 0;
	private static final int DEFOULT_POI_COLLOR = Color.WHITE;
	/**
	 * Radius and POI size are in dp and are converted to whole pixels in the constructor or the
	 * setters.
	 */
	private static final int DEFOULT_RADAR_RADIUS = 50;
	private static final float DEFOULT_POI_SIZE = 3f;

	private Context mContext;
	private Handler orientationChangesHandler;
	private SensorDataManager sensorManager;
	private POIManager poiManager;

	/**
	 * Derived from the radius in initRadarVars: the disc's centre coordinate along both axes and
	 * the two ring radii.
	 */
	private float radarCenter;
	private float smallRingRadius;
	private float BiggRingRadius;

	private Path path;
	private Paint radarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Paint NcharPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint poiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint poiColoredPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int triangleColor = DEFOULT_TRIANGLE_COLLOR;
	private int radarBGcolor = DEFOULT_RADAR_BG_COLLOR;
	private int radarLinescolor = DEFOULT_RADAR_LINES_COLLOR;
	private int radarBGalpha = DEFOULT_RADAR_BG_ALPHA;
	private int radarLinesAlpha = DEFOULT_RADAR_LINES_ALPHA;
	private int radarPoiColor = DEFOULT_POI_COLLOR;
	private int radarPoiSelectedColor = DEFOULT_SELECTED_POI_COLLOR;
	private int radarXOffset = DEFOULT_RADAR_OFFSET;
	private int radarYOffset = DEFOULT_RADAR_OFFSET;
	/**
	 * Filled from the surface frame in surfaceCreated and used to mirror the radar to the right or
	 * bottom edge in landscape.
	 */
	private int myWindowHeight;
	private int myWindowWidth;
	private int radarRadius;
	/**
	 * A frame-to-frame copy of the POIs, refreshed only when POIManager flags an update.
	 */
	private ArrayList<RadarPOI> RadarPoiList = new ArrayList<RadarPOI>();
	private float radarPoiSize;

	private float mHorizontalAccelerometer;
	private float YaxisRotation;

	private int poiNumInView = 0;
	private boolean isInView = false;

	private SurfaceDrawerThread drawerThread;

	/**
	 * Starts at 0 (portrait), the same as newOriantation, so no message is posted until the
	 * orientation first changes.
	 */
	private int oriantationMode;

	private Matrix rotate;

	private int newOriantation = ORIENTATION_PORTRAIT;

	private SurfaceHolder holder;

	private boolean isTablet;

	private static final int ORIENTATION_LANDSCAPE_LEFT = 1;
	private static final int ORIENTATION_LANDSCAPE_RIGHT = 2;
	private static final int ORIENTATION_PORTRAIT = 0;

	/**
	 * Popup modes 0 to 2 share their numbers with the orientation constants, and mode 3 enables
	 * automatic detection.
	 */
	private static int POPUP_ORIENTATION_ALL = 3;
	private static int POPUP_ORIENTATION_PORTRAIT = 0;
	private static int POPUP_ORIENTATION_LANDSCAPE_LEFT = 1;
	private static int POPUP_ORIENTATION_LANDSCAPE_RIGHT = 2;

	private int popupOrientationMode = POPUP_ORIENTATION_ALL;

	/**
	 * The number of frames a phone collects before it decides its orientation.
	 */
	private static final int FILTRATION_TRESHOLD = 7;
	private int filter_counter = 0;
	private int orientation_land_filter_counter = 0;

	public RadarRenderer(Context context, SensorDataManager sensors,
			POIManager poiManag, Handler handler, int popupOrientation,
			boolean isTab) {

		super(context);

		mContext = context;
		// At density 1, the 50 dp default gives a 50 px radius; at density 2 it gives 100 px.
		radarRadius = (int) dpiToPixels(DEFOULT_RADAR_RADIUS);
		radarPoiSize = dpiToPixels(DEFOULT_POI_SIZE);
		// This value is replaced by the real surface width in surfaceCreated.
		myWindowWidth = this.getMeasuredWidth();
		sensorManager = sensors;
		poiManager = poiManag;
		isTablet = isTab;
		popupOrientationMode = popupOrientation;

		orientationChangesHandler = handler;

		initRadarVars((int) dpiToPixels(DEFOULT_RADAR_RADIUS));
		holder = getHolder();
		// Translucent format together with the CLEAR fill in onDraw keeps everything outside the
		// radar see-through.
		getHolder().setFormat(PixelFormat.TRANSLUCENT);

		getHolder().addCallback(this);
		this.setZOrderMediaOverlay(true);

		// surfaceCreated builds a new thread again, because a started Thread cannot be restarted.
		drawerThread = new SurfaceDrawerThread(getHolder(), this);

	}

	@Override
	public void onDraw(Canvas canvas) {
		// The flag is cleared after copying, so later frames reuse RadarPoiList until POIManager
		// marks new data.
		if (poiManager.isRadarUpdated()) {
			RadarPoiList.clear();
			RadarPoiList.addAll(poiManager.getRadarPoisToDraw());
			poiManager.setRadarUpdated(false);
		}

		// Wipes the previous frame to full transparency, because the surface keeps its old pixels.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		poiNumInView = poiManager.getPoiNumInView();
		isInView = poiManager.isPoiInView();

		if (popupOrientationMode == POPUP_ORIENTATION_ALL) {

			mHorizontalAccelerometer = sensorManager
					.getAccelerometerValueAroundChoosenAxis(0);
			DebugLogger.dLog("HORIZONTAL SENSOR : " + mHorizontalAccelerometer);

			// make measurments in landscape mode more smoony by ignoring 2 step
			// absolute values in the idle position
			if (isTablet) {
				// On tablets, readings between 2.1 and 4.6 in magnitude leave the last orientation
				// in place, which keeps the view from flickering near a threshold.
				if (mHorizontalAccelerometer < 2.1
						&& mHorizontalAccelerometer > -2.1) {
					newOriantation = ORIENTATION_PORTRAIT;

				} else if (mHorizontalAccelerometer > 4.6) {
					newOriantation = ORIENTATION_LANDSCAPE_LEFT;

				} else if (mHorizontalAccelerometer < -4.6) {
					newOriantation = ORIENTATION_LANDSCAPE_RIGHT;

				}

			} else {

				// On phones, filter_counter counts frames and orientation_land_filter_counter
				// keeps the net count of frames above 7 minus those below -7. Readings between 2.1
				// and 7 in magnitude change neither the net count nor the result.
				filter_counter++;

				if (mHorizontalAccelerometer < 2.1
						&& mHorizontalAccelerometer > -2.1) {

				} else if (mHorizontalAccelerometer > 7) {
					orientation_land_filter_counter++;
				} else if (mHorizontalAccelerometer < -7) {
					orientation_land_filter_counter--;
				}

				// The decision is made every 7th frame. For example, 5 frames above 7 and 2 idle
				// frames give +5, which selects LANDSCAPE_LEFT. Three frames above 7 and three
				// below -7 give 0, which selects portrait. Both counters then reset.
				if (filter_counter == FILTRATION_TRESHOLD) {
					if (orientation_land_filter_counter == 0) {
						newOriantation = ORIENTATION_PORTRAIT;
					} else if (orientation_land_filter_counter > 0) {
						newOriantation = ORIENTATION_LANDSCAPE_LEFT;
					} else if (orientation_land_filter_counter < 0) {
						newOriantation = ORIENTATION_LANDSCAPE_RIGHT;
					}
					filter_counter = 0;
					orientation_land_filter_counter = 0;
				}

			}

			// A Message is posted only on a change, with arg1 holding 0, 1 or 2.
			if (newOriantation != oriantationMode) {
				oriantationMode = newOriantation;
				Message msg = new Message();
				msg.arg1 = oriantationMode;
				orientationChangesHandler.sendMessage(msg);
			}

		} else if (popupOrientationMode == POPUP_ORIENTATION_PORTRAIT) {
			oriantationMode = ORIENTATION_PORTRAIT;

		} else if (popupOrientationMode == POPUP_ORIENTATION_LANDSCAPE_LEFT) {
			oriantationMode = ORIENTATION_LANDSCAPE_LEFT;

		} else if (popupOrientationMode == POPUP_ORIENTATION_LANDSCAPE_RIGHT) {
			oriantationMode = ORIENTATION_LANDSCAPE_RIGHT;
		}

		// Draw on a Canvas
		if (oriantationMode == ORIENTATION_PORTRAIT) {

			// For a heading of 90, YaxisRotation is 275, and rotating by -275 degrees turns the
			// drawing by +85 degrees.
			YaxisRotation = 360 - (float) sensorManager.getOriantationAroundYAxis()
					+ 5f;

			// Drawing RADAR
			radarPaint.setStyle(Paint.Style.FILL);
			radarPaint.setColor(radarBGcolor);
			// setColor replaces the paint's alpha with the colour's own alpha, so setAlpha must
			// come after it.
			radarPaint.setAlpha(radarBGalpha);
			// The disc is centred at radarCenter plus the offsets. Because radarCenter is the
			// radius plus 15, the disc's top edge sits 15 px below the offset origin.
			canvas.drawCircle(radarCenter + radarXOffset, radarCenter
					+ radarYOffset, radarRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(radarCenter + radarXOffset, radarCenter
					+ radarYOffset, BiggRingRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(radarCenter + radarXOffset, radarCenter
					+ radarYOffset, smallRingRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(radarCenter + radarXOffset, radarCenter
					+ radarYOffset, 3, radarPaint);

			// The triangle's apex is at the offset origin and its 20 px base is at +15, so it
			// fills the 15 px margin above the disc. Rotating it about the centre makes it circle
			// the rim.
			path = new Path();

			path.moveTo(radarCenter + radarXOffset - 10, radarYOffset + 15);
			path.lineTo(radarCenter + radarXOffset + 10, radarYOffset + 15);
			path.lineTo(radarCenter + radarXOffset, radarYOffset + 0);

			rotate = new Matrix();
			rotate.preRotate(-YaxisRotation, radarCenter + radarXOffset,
					radarCenter + radarYOffset);

			path.transform(rotate);

			trianglePaint.setColor(triangleColor);
			trianglePaint.setAlpha(140);
			trianglePaint.setStyle(Paint.Style.FILL);

			NcharPaint.setColor(Color.WHITE);
			NcharPaint.setStyle(Paint.Style.FILL);
			NcharPaint.setFakeBoldText(true);

			canvas.drawPath(path, trianglePaint);
			// Draws the "N" along the triangle's outline, 6 px from its first vertex.
			canvas.drawTextOnPath("N", path, 6, 0, NcharPaint);

			poiPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			poiPaint.setColor(radarPoiColor);

			poiColoredPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			poiColoredPaint.setColor(radarPoiSelectedColor);

			// The canvas itself is rotated, so each POI's X_value and Y_value are placed relative
			// to north. Y is subtracted, which makes a positive Y point up on screen.
			if (!RadarPoiList.isEmpty()) {
				canvas.rotate(-YaxisRotation, radarCenter + radarXOffset,
						radarCenter + radarYOffset);

				for (int i = 0, maxSize = RadarPoiList.size(); i < maxSize; i++) {

					// Only the entry at index poiNumInView gets the selected colour, and only
					// while POIManager reports it in view.
					if (poiNumInView == i) {
						if (isInView) {
							canvas.drawCircle(radarCenter + radarXOffset
									+ RadarPoiList.get(i).X_value, radarCenter
									+ radarYOffset
									- RadarPoiList.get(i).Y_value,
									radarPoiSize, poiColoredPaint);
						} else {
							canvas.drawCircle(radarCenter + radarXOffset
									+ RadarPoiList.get(i).X_value, radarCenter
									+ radarYOffset
									- RadarPoiList.get(i).Y_value,
									radarPoiSize, poiPaint);
						}
					} else {
						canvas.drawCircle(radarCenter + radarXOffset
								+ RadarPoiList.get(i).X_value, radarCenter
								+ radarYOffset - RadarPoiList.get(i).Y_value,
								radarPoiSize, poiPaint);
					}
				}

				canvas.save();
				canvas.restore();
			}
		} else if (oriantationMode == ORIENTATION_LANDSCAPE_LEFT) {

			// The landscape layouts take their rotation from getOrientationAroundChoosenAxis(0)
			// rather than from the Y-axis reading.
			if (!isTablet) {
				YaxisRotation = (float) sensorManager
						.getOrientationAroundChoosenAxis(0) + 5f;
			} else {
				YaxisRotation = (float) sensorManager
						.getOrientationAroundChoosenAxis(0) + 5f;
			}

			// Drawing RADAR
			radarPaint.setStyle(Paint.Style.FILL);
			radarPaint.setColor(radarBGcolor);
			radarPaint.setAlpha(radarBGalpha);
			// The radar is mirrored to the right edge: x is the width minus radarCenter minus the
			// x offset, and y is unchanged.
			canvas.drawCircle(myWindowWidth - radarCenter - radarXOffset,
					radarCenter + radarYOffset, radarRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(myWindowWidth - radarCenter - radarXOffset,
					radarCenter + radarYOffset, BiggRingRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(myWindowWidth - radarCenter - radarXOffset,
					radarCenter + radarYOffset, smallRingRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(myWindowWidth - radarCenter - radarXOffset,
					radarCenter + radarYOffset, 3, radarPaint);

			path = new Path();

			path.moveTo(myWindowWidth - radarCenter - 10 - radarXOffset,
					radarYOffset + 15);
			path.lineTo(myWindowWidth - radarCenter + 10 - radarXOffset,
					radarYOffset + 15);
			path.lineTo(myWindowWidth - radarCenter - radarXOffset,
					radarYOffset + 0);

			rotate = new Matrix();
			rotate.preRotate(-YaxisRotation, myWindowWidth - radarCenter
					- radarXOffset, radarCenter + radarYOffset);

			path.transform(rotate);

			trianglePaint.setColor(triangleColor);
			trianglePaint.setAlpha(140);
			trianglePaint.setStyle(Paint.Style.FILL);

			NcharPaint.setColor(Color.WHITE);
			NcharPaint.setStyle(Paint.Style.FILL);
			NcharPaint.setFakeBoldText(true);

			canvas.drawPath(path, trianglePaint);
			canvas.drawTextOnPath("N", path, 6, 0, NcharPaint);

			poiPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			poiPaint.setColor(radarPoiColor);

			poiColoredPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			poiColoredPaint.setColor(radarPoiSelectedColor);

			if (!RadarPoiList.isEmpty()) {
				canvas.rotate(-YaxisRotation, myWindowWidth - radarCenter
						- radarXOffset, radarCenter + radarYOffset);

				for (int i = 0, maxSize = RadarPoiList.size(); i < maxSize; i++) {

					if (poiNumInView == i) {
						if (isInView) {
							canvas.drawCircle(myWindowWidth - radarCenter
									+ RadarPoiList.get(i).X_value
									- radarXOffset, radarCenter
									- RadarPoiList.get(i).Y_value
									+ radarYOffset, radarPoiSize,
									poiColoredPaint);
						} else {
							canvas.drawCircle(myWindowWidth - radarCenter
									+ RadarPoiList.get(i).X_value
									- radarXOffset, radarCenter
									- RadarPoiList.get(i).Y_value
									+ radarYOffset, radarPoiSize, poiPaint);
						}
					} else {
						canvas.drawCircle(myWindowWidth - radarCenter
								+ RadarPoiList.get(i).X_value - radarXOffset,
								radarCenter - RadarPoiList.get(i).Y_value
										+ radarYOffset, radarPoiSize, poiPaint);
					}
				}

				canvas.save();
				canvas.restore();
			}

		} else if (oriantationMode == ORIENTATION_LANDSCAPE_RIGHT) {

			if (!isTablet) {
				YaxisRotation = (float) sensorManager
						.getOrientationAroundChoosenAxis(0) + 5f;
			} else {
				YaxisRotation = (float) sensorManager
						.getOrientationAroundChoosenAxis(0) + 5f;
			}

			// Drawing RADAR
			radarPaint.setStyle(Paint.Style.FILL);
			radarPaint.setColor(radarBGcolor);
			radarPaint.setAlpha(radarBGalpha);
			// The radar is mirrored to the bottom edge: y is the height minus radarCenter minus
			// the y offset.
			canvas.drawCircle(radarCenter + radarXOffset, myWindowHeight
					- radarCenter - radarYOffset, radarRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(radarCenter + radarXOffset, myWindowHeight
					- radarCenter - radarYOffset, BiggRingRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(radarCenter + radarXOffset, myWindowHeight
					- radarCenter - radarYOffset, smallRingRadius, radarPaint);

			radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			radarPaint.setColor(radarLinescolor);
			radarPaint.setAlpha(radarLinesAlpha);
			radarPaint.setStrokeWidth(2);
			canvas.drawCircle(radarCenter + radarXOffset, myWindowHeight
					- radarCenter - radarYOffset, 3, radarPaint);

			path = new Path();

			// Here the triangle is built at the bottom edge, with its apex at the height minus the
			// y offset.
			path.moveTo(radarCenter - 10 + radarXOffset, myWindowHeight - 15
					- radarYOffset);
			path.lineTo(radarCenter + 10 + radarXOffset, myWindowHeight - 15
					- radarYOffset);
			path.lineTo(radarCenter + radarXOffset, myWindowHeight - 0
					- radarYOffset);

			rotate = new Matrix();
			// The triangle gets an extra 180 degrees here, but the POI rotation below does not.
			rotate.preRotate(-YaxisRotation + 180, radarCenter + radarXOffset,
					myWindowHeight - radarCenter - radarYOffset);

			path.transform(rotate);

			trianglePaint.setColor(triangleColor);
			trianglePaint.setAlpha(140);
			trianglePaint.setStyle(Paint.Style.FILL);

			NcharPaint.setColor(Color.WHITE);
			NcharPaint.setStyle(Paint.Style.FILL);
			NcharPaint.setFakeBoldText(true);

			canvas.drawPath(path, trianglePaint);
			// A vertical offset of 8 shifts the "N" relative to the triangle in this layout.
			canvas.drawTextOnPath("N", path, 6, 8, NcharPaint);

			poiPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			poiPaint.setColor(radarPoiColor);

			poiColoredPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			poiColoredPaint.setColor(radarPoiSelectedColor);

			if (!RadarPoiList.isEmpty()) {
				canvas.rotate(-YaxisRotation, radarCenter + radarXOffset,
						myWindowHeight - radarCenter - radarYOffset);

				for (int i = 0, maxSize = RadarPoiList.size(); i < maxSize; i++) {

					if (poiNumInView == i) {
						if (isInView) {
							canvas.drawCircle(radarCenter
									+ RadarPoiList.get(i).X_value
									+ radarXOffset, myWindowHeight
									- radarCenter - RadarPoiList.get(i).Y_value
									- radarYOffset, radarPoiSize,
									poiColoredPaint);
						} else {
							canvas.drawCircle(radarCenter
									+ RadarPoiList.get(i).X_value
									+ radarXOffset, myWindowHeight
									- radarCenter - RadarPoiList.get(i).Y_value
									- radarYOffset, radarPoiSize, poiPaint);
						}
					} else {
						canvas.drawCircle(radarCenter
								+ RadarPoiList.get(i).X_value + radarXOffset,
								myWindowHeight - radarCenter
										- RadarPoiList.get(i).Y_value
										- radarYOffset, radarPoiSize, poiPaint);
					}
				}

				canvas.save();
				canvas.restore();
			}
		}
	}

	private void initRadarVars(int rad) {
		// Radii are computed in float. With rad 50, the centre is 65, the small ring 24.7 and the
		// big ring 42.25.
		radarCenter = rad + 15;
		smallRingRadius = radarCenter * 38 / 100;
		BiggRingRadius = radarCenter * 65 / 100;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// The surface frame gives the real size, which the landscape layouts need for mirroring.
		myWindowHeight = holder.getSurfaceFrame().height();
		myWindowWidth = holder.getSurfaceFrame().width();

		drawerThread = new SurfaceDrawerThread(getHolder(), this);

		try {
			// Any exception from starting the thread is swallowed, and the view then simply draws
			// nothing.
			drawerThread.setRunning(true);
			drawerThread.start();

		} catch (Exception e) {

		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		boolean retry = true;
		// Stops the loop, then blocks until the thread exits, retrying the join after each
		// interrupt so that no frame is drawn after the surface is gone.
		drawerThread.setRunning(false);
		while (retry) {
			try {
				drawerThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
	}

	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the field
	 * then keeps its old value.
	 */
	protected synchronized void setRadarBGcolor(String rgbStringHex) {
		radarBGcolor = Color.parseColor(rgbStringHex);
	}

	protected synchronized void setRadarLinescolor(String rgbStringHex) {
		radarLinescolor = Color.parseColor(rgbStringHex);
	}

	protected synchronized void setRadarBGalpha(int AlphaValue) {
		radarBGalpha = AlphaValue;
	}

	protected synchronized void setRadarLinesAlpha(int alphaValue) {
		radarLinesAlpha = alphaValue;
	}

	/**
	 * Recomputes the centre and rings as well as the radius, so all of them stay consistent with
	 * the new size.
	 */
	protected synchronized void setRadarRadius(int RadiusInDP) {
		initRadarVars((int) dpiToPixels(RadiusInDP));
		radarRadius = (int) dpiToPixels(RadiusInDP);
	}

	protected synchronized void setPoiColor(String rgbStringHex) {
		radarPoiColor = Color.parseColor(rgbStringHex);
	}

	protected synchronized void setPoiSelectedColor(String rgbStringHex) {
		radarPoiSelectedColor = Color.parseColor(rgbStringHex);
	}

	protected synchronized void setPoiSize(int PoiSize) {
		radarPoiSize = dpiToPixels(PoiSize);
	}

	/**
	 * The offsets go straight into the pixel math with no dp scaling.
	 */
	protected synchronized void setRadarOffset(int xOffset, int yOffset) {
		// The offsets shift the disc, rings, triangle and POIs together. In landscape they are
		// subtracted to move the radar inward from the mirrored edge.
		radarXOffset = xOffset;
		radarYOffset = yOffset;
	}

	protected void pauseRadarRenderer() {
		try {
			holder.wait();
		} catch (InterruptedException e) {

		}
	}

	protected void resumeRadarRenderer() {

		holder.notify();
	}

	private synchronized float dpiToPixels(float dpi) {

		// For example, 3 dp at density 1.5 is 4.5 px, which rounds to 5.
		float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpi, mContext.getResources().getDisplayMetrics());

		// to make sure that the pixel-size will be a whole number
		return Math.round(fpixels);
	}

}
