/*
 * Wraps an augmented-reality browser in one FrameLayout, which the host activity gets from
 * getARviewInstance. Only when processSChk accepts the api key does the constructor lock the
 * screen orientation and build the sensor, POI and connection helpers, the callback handlers, the
 * radar, an optional camera and the popup manager. It also starts a repeating device check.
 * ResumeArView stacks the camera, the radar and a newly built GL surface into the container, and
 * PauseArView removes them, so the two calls must alternate. The handlers pass messages from the
 * GL surface, the radar and the popup manager back into label, popup and resume logic. Public
 * setters forward settings to the managers and skip any manager that was never built.
 */
package com.solnedex.arbrowser.general;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ARbrowserView {

	// keys for static data to be used in the application and message communication keys
	public static int UI_ORIENTATION_ALL = 3;
	/**
	 * Orientation codes handed unchanged to RadarRenderer and PopupLabelManager through the
	 * constructor's UI_Orientation argument.
	 */
	public static int UI_ORIENTATION_PORTRAIT = 0;
	public static int UI_ORIENTATION_LANDSCAPE_LEFT = 1;
	public static int UI_ORIENTATION_LANDSCAPE_RIGHT = 2;

	/**
	 * Compared only against SCREEN_ORIENTATION_LANDSCAPE in the constructor, so any other value
	 * locks the activity to portrait.
	 */
	public static int SCREEN_ORIENTATION_PORTRAIT = 0;
	public static int SCREEN_ORIENTATION_LANDSCAPE = 1;

	public static int STANDARD_ALTITUDE_MODE = 100;
	public static int DERGEES_ALTITUDE_MODE = 101;

	public static int POPUP_MODE_BOTTOM = 1;
	public static int POPUP_MODE_CENTER = 2;
	public static int POPUP_MODE_NONE = 3;
	public static int POPUP_MODE_ALL = 0;
	
	// watermark orientation modes
	private static final int MODE_PORTRAIT = 0;
	/**
	 * Values tested by changeWaterMarkOrientation to pick which of the three watermark images is
	 * visible.
	 */
	private static final int MODE_LANDSCAPE_LEFT = 1;
	private static final int MODE_LANDSCAPE_RIGHT = 2;
	
	private Context mContext;
	private boolean isTablet = false;
	private FrameLayout ARcontainerLayout = null;
	/**
	 * Static so other classes can read it without a reference to this view; it is written each
	 * time a view is constructed.
	 */
	protected static String pk;
	
	private static int BASE_ORIENTATION_PORTRAIT = 1001;
	private static int BASE_ORIENTATION_LANDSCAPE = 1002;

	

	// our main view classes
	private GLSurfaceArView glSurfaceRender;
	private CameraCaptureView cameraCapture;
	private RadarRenderer radarRenderer;
	private PopupLabelManager popupLabelManager;
	
	// data processing classes
	private SensorDataManager sensorDataManager;
	private POIManager poiManager;
	private InternetConnectionFunctions connectionFunctions;

	// handlers for comunication
	private Handler resumeARHandler;
	private Handler popupLounchHandler;
	private Handler labelLounchHandler;
	
	private Handler userHandler = null;
	private Handler orientationChangesHandler = null;

	// selection and view settings for our AR processing functions
	private boolean isFirstRun = true;
	/**
	 * Cleared and set again by orientationChangesHandler; the popup and label handlers check it
	 * before showing anything.
	 */
	private boolean isAllowPopupsLabels = true;
	private boolean isSlectionEnabled = true;
	private boolean isPickingEnabled = true;

	/**
	 * Set by setCustomSelectionHandlerCallback and read only when ResumeArView builds the GL
	 * surface.
	 */
	private boolean isCustomSlectionEnabled = false;
	private boolean isCustomPickingEnabled = false;

	// variables secont chk for app key
	private String m_productName = "ARBAND";
	private int m_interval = 100000; // in ms
	/**
	 * One timer per view; it is cancelled only after the device check succeeds.
	 */
	private Timer m_timer = new Timer();
	private String ret = "";
	private String m_apiKey = "";
	private boolean isWhaterMarkDownloaded = false;
	
		
	// inner camera property to specify if we insert our custom camera view or we leave it to the user
	boolean isInnerCamera = true;

	/**
	 * Context must be an Activity, because it is cast to one to set the requested orientation and
	 * to read display metrics.
	 */
	@SuppressLint({ "InlinedApi", "ClickableViewAccessibility" })
	public ARbrowserView(Context context,  int UI_Orientation, String apiKey, int orientation , boolean customTablet, boolean inner_camera ) {
		this.mContext = context;
		this.m_apiKey = apiKey;
		this.isTablet = customTablet;
		this.isInnerCamera = inner_camera;
		// copy secret key to static variable make it availlable for external classes
		pk = "YOUR_SECRET_KEY";
		
		// Created before the key check, so getARviewInstance always returns a layout, even when
		// the key is rejected.
		ARcontainerLayout = new FrameLayout(mContext);
		
	
	
		// option for std view camera or custom view
	
		if(processSChk()){ // if app key is vailid processs else output message to logcat
			// set up screen orientation
			if (orientation == SCREEN_ORIENTATION_LANDSCAPE) {
				((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				((Activity)mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}

			// The handlers must exist before RadarRenderer and PopupLabelManager are built,
			// because those constructors receive orientationChangesHandler and resumeARHandler;
			// building them first would hand them null.
			sensorDataManager = new SensorDataManager(context, customTablet);
			poiManager = new POIManager(context);
			connectionFunctions = new InternetConnectionFunctions(context);


			// init all static handlers implementation
			initCallbackHandlers();
					
			// construct all initial GUI elements and transfer orientation properties from main activity
			radarRenderer = new RadarRenderer(mContext, sensorDataManager, poiManager, orientationChangesHandler,UI_Orientation,  customTablet);
			
		
			// inner camera set to true, so insert our custom camera view
			if(inner_camera)
				cameraCapture = new CameraCaptureView(mContext, orientation); // only camera property that requires knowing the app orientation correctly in advance
			


			// Construct the popup manager
			popupLabelManager = new PopupLabelManager(ARcontainerLayout, mContext, poiManager, resumeARHandler,
															UI_Orientation, customTablet);
			DisplayMetrics displaymetrics = new DisplayMetrics();
			((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			
			// start thread to verify app key with our api key server interval 100s
			m_timer.schedule(new TimerTask() {
		      // Runs 200 ms after scheduling and then every m_interval ms on the timer thread,
		      // until confirmDevice returns true and the timer cancels itself.
		      public void run() {
		    	  try {
				GeneralUtilities generalUtilities = new GeneralUtilities(mContext, m_apiKey, m_productName);
				if(generalUtilities.confirmDevice()){
		        m_timer.cancel();
				}	
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
		 
		      }
		       }, 200, m_interval);
		
		
		}else{
			// With a rejected key, every manager stays null, so the public methods fall through to
			// their null-guard defaults and ResumeArView adds nothing.
			ARcontainerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			TextView logText = new TextView(mContext);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		    lp.gravity = Gravity.CENTER;
		    logText.setLayoutParams(lp);
			Log.e("ARbrowserView" , "APP KEY INVALID!");

		}
	
	
	}
	

	// function to validate app key encription chk for current project
		private boolean processSChk() {
		    // Any exception thrown by decryption or comparison counts as an invalid key; only a
		    // decrypted value equal to the package name passes.
		    try { 
		        if(AESCrypt.decrypt(m_apiKey).equals(mContext.getPackageName())) return true;
		    } catch (Exception e){ return false; }
			return false;
		}


		private void initCallbackHandlers() {
			// Each override calls handleMessage and then does its own work directly in
			// dispatchMessage.
			resumeARHandler = new Handler() {
				public void dispatchMessage(android.os.Message msg) {
					handleMessage(msg);

					// Textures are flagged for reloading because ResumeArView builds a new GL
					// surface.
					poiManager.setInitTexturesAgain(true);
					ResumeArView();
				};
			};

			popupLounchHandler = new Handler() {
				public void dispatchMessage(android.os.Message msg) {
					handleMessage(msg);
					// The popup index comes in arg2, while the label handler reads its layer ID
					// from arg1.
					int poineLabelBottomIndex = msg.arg2;
					if (isAllowPopupsLabels ) // show only if popup is not visible yet
						if (popupLabelManager != null && !popupLabelManager.isPopupShowing())
							popupLabelManager.showPopup(poineLabelBottomIndex);
				}
			};

			labelLounchHandler = new Handler() {
				public void dispatchMessage(android.os.Message msg) {
					handleMessage(msg);
					int layer_ID = msg.arg1;

					// A layer ID of -1 clears the three label slots 0 to 1 to 2, and is then still
					// passed to showBottomLabel.
					if (layer_ID == -1 && popupLabelManager != null) {
						popupLabelManager.removeCurrentLabel(0);
						popupLabelManager.removeCurrentLabel(1);
						popupLabelManager.removeCurrentLabel(2);
					}

					if (isAllowPopupsLabels && popupLabelManager != null)
						popupLabelManager.showBottomLabel(layer_ID);
				}
			};

			orientationChangesHandler = new Handler() {
				public void dispatchMessage(android.os.Message msg) {
					handleMessage(msg);
					int newOrientation = msg.arg1;

					// The flag is restored within the same call, so it only blocks handlers that
					// run while ChangeLayoutOrientation is executing.
					isAllowPopupsLabels = false; // hide popups while the layout orientation changes

					if (popupLabelManager != null)
						popupLabelManager.ChangeLayoutOrientation(newOrientation);
					
					isAllowPopupsLabels = true; // re-allow popups and labels

				
				}
			};
		}
		
		/**
		 * Returns true when width is at least height. For example, 1080x1920 gives 1920/1080 ≈
		 * 1.78 > 1, so it returns false, while a square screen gives 1.0 and returns true.
		 */
		private boolean getDeviceBaseOrientation() {
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			float aspectRatio = (float) height / width;
			
			if (aspectRatio > 1)
				return false;
			else
				return true;
			
		}
		
		/**
		 * Returns the MD5 digest of the input's default-charset bytes as lowercase hex,
		 * zero-padding single-digit bytes so the result is always 32 characters. It returns an
		 * empty string if MD5 is unavailable.
		 */
		protected static String sString(String data){
			 String ret="";
			try { 
		        MessageDigest md = MessageDigest.getInstance("MD5"); 
		        md.update(data.getBytes()); 
		        byte[] b = md.digest();
		        StringBuffer hexString = new StringBuffer(); 
				for (int i=0;i<b.length;i++) { 
					String hex = Integer.toHexString(0xFF & b[i]); 
				    if (hex.length() == 1) hex = "0" + hex; 
				    hexString.append(hex);
				}
				return hexString.toString();
		    } catch (NoSuchAlgorithmException e) { }
			return ret;	
		}
		
		// takes every second character of the first 30
		protected static String redClean(String r){
			// The input needs at least 29 characters, because charAt reaches index 28; a shorter
			// input throws StringIndexOutOfBoundsException. A 32-character MD5 string yields 15
			// characters.
			String l = "";
			for(int z =0;z<15;z++){
				  l+= r.charAt(2*z);
				}
				return l;
		}
		
	
		/**
		 * Container for three watermark images, one per orientation; only one is visible at a
		 * time.
		 */
		private RelativeLayout WaterMarkLayout;
		private ImageView WaterMarkPortrait,WaterMarkLandscapeL,WaterMarkLandscapeR;
		/**
		 * Sizes the watermark from the shorter screen side. For example, 1080x1920 gives a width
		 * of 1080/4 = 270 and a height of 270/6 = 45. The landscape images swap these to 45x270
		 * because their bitmaps are rotated.
		 */
		private void initWatermarkLayout(int screenWidth, int screenHeight){
			int wStW=0,wStH=0;
			
			if(screenWidth < screenHeight){
				wStW = screenWidth/4;
				wStH= wStW/6;
			}else{
				wStW = screenHeight/4;
				wStH= wStW/6;
			}
			
			// init Water  mark container
			WaterMarkLayout = new RelativeLayout(mContext);		
			LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			WaterMarkLayout.setLayoutParams(vp);
		
			///  portrait
			WaterMarkPortrait = new ImageView(mContext);
			// Portrait mark sits at the top right with a 3 dp inset.
			RelativeLayout.LayoutParams waterMarkLayout = new RelativeLayout.LayoutParams(wStW,wStH);
			waterMarkLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			waterMarkLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			waterMarkLayout.setMargins(0, (int)dpiToPixels(3), (int)dpiToPixels(3), 0);
			WaterMarkPortrait.setLayoutParams(waterMarkLayout);
			WaterMarkLayout.addView(WaterMarkPortrait);
		
			/// left landscape
			WaterMarkLandscapeL = new ImageView(mContext);
			// Left-landscape mark sits at the bottom right, and right-landscape at the top left,
			// each with a 3 dp inset.
			LinearLayout.LayoutParams vpL = new LinearLayout.LayoutParams(wStH,wStW);
			RelativeLayout.LayoutParams waterMarkLayoutL = new RelativeLayout.LayoutParams(vpL);
			waterMarkLayoutL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			waterMarkLayoutL.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			waterMarkLayoutL.setMargins(0, 0, (int)dpiToPixels(3), (int)dpiToPixels(3));
			WaterMarkLandscapeL.setLayoutParams(waterMarkLayoutL);	
			WaterMarkLayout.addView(WaterMarkLandscapeL);
			// right landscape
			WaterMarkLandscapeR = new ImageView(mContext);
			LinearLayout.LayoutParams vpR = new LinearLayout.LayoutParams(wStH,wStW);
			RelativeLayout.LayoutParams waterMarkLayoutR = new RelativeLayout.LayoutParams(vpR);
			waterMarkLayoutR.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			waterMarkLayoutR.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			waterMarkLayoutR.setMargins((int)dpiToPixels(3), (int)dpiToPixels(3), 0, 0);
			WaterMarkLandscapeR.setLayoutParams(waterMarkLayoutR);	
			WaterMarkLayout.addView(WaterMarkLandscapeR);
			
			// Starts in portrait; changeWaterMarkOrientation switches to another image later.
			WaterMarkPortrait.setVisibility(View.VISIBLE);
			WaterMarkLandscapeL.setVisibility(View.INVISIBLE);
			WaterMarkLandscapeR.setVisibility(View.INVISIBLE);
		}
		
		/**
		 * Values other than the three MODE constants leave visibility unchanged.
		 * initWatermarkLayout must run first, or the ImageViews are null.
		 */
		private void changeWaterMarkOrientation(int ori){
			if(ori==MODE_PORTRAIT){
				WaterMarkPortrait.setVisibility(View.VISIBLE);
				WaterMarkLandscapeL.setVisibility(View.INVISIBLE);
				WaterMarkLandscapeR.setVisibility(View.INVISIBLE);
			}else if(ori==MODE_LANDSCAPE_LEFT){
				WaterMarkPortrait.setVisibility(View.INVISIBLE);
				WaterMarkLandscapeL.setVisibility(View.VISIBLE);
				WaterMarkLandscapeR.setVisibility(View.INVISIBLE);
			}else if(ori==MODE_LANDSCAPE_RIGHT){
				WaterMarkPortrait.setVisibility(View.INVISIBLE);
				WaterMarkLandscapeL.setVisibility(View.INVISIBLE);
				WaterMarkLandscapeR.setVisibility(View.VISIBLE);
			}
		}
		
					
		/**
		 * Treats the argument as dp and returns whole pixels. For example, at density 2.0, 3 gives
		 * 6.0.
		 */
		private float dpiToPixels(float px){
		       DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		       float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, metrics);
		      return Math.round(fpixels);
		}
		//***************************************************************************************************

	public int addPoiToRenderList(POI poi) {
		// add poi to rendering engine and return its ID
		if (poiManager != null)
			return poiManager.addSinglePOI(poi);
		else
			return -1;
	}

	/**
	 * Negative IDs are rejected before reaching the manager, and the method also returns false
	 * when no POIManager exists.
	 */
	public boolean addPoiToRenderList(POI poi, int poiID) {
		// add poi to rendering engine with a custom ID
		if (poiID < 0)
			return false;
		else if (poiManager != null)
			return poiManager.addSinglePOIwithCustomID(poi, poiID);
		else
			return false;
	}

	public POI getPoiById(int poiID) {
		if (poiManager != null)
			return poiManager.getPoiById(poiID);
		else
			return null;
	}

	/**
	 * Returns a new list, so callers can change it without touching the manager's list, although
	 * the POI objects themselves are shared. The list is empty when no POIManager exists.
	 */
	public ArrayList<POI> getCurentRenderList() {
		ArrayList<POI> renderList = new ArrayList<POI>();
		if (poiManager != null)
			renderList.addAll(poiManager.getPoiList());

		return renderList;
	}

	public void removeAllpoisFromList() {
		if (poiManager != null) {
			// Passing -1 to showBottomLabel clears the bottom label after the list is emptied.
			poiManager.clearPoisFromRendering();
			if(popupLabelManager != null)
				popupLabelManager.showBottomLabel(-1);		
		}
			
	}

	public boolean removeSinglePoiFromList(int pointer) {
		boolean isRemoved = false;

		// The bottom label is cleared only once the last POI is gone, not on every removal.
		if (poiManager != null)
			isRemoved = poiManager.removePoiByID(pointer);
		// clear page if empy
		if (poiManager != null && poiManager.isPoiListEmpty() && popupLabelManager != null)
			popupLabelManager.showBottomLabel(-1);

		return isRemoved;
	}
	
	
	public FrameLayout getARviewInstance(){
		return ARcontainerLayout;
	}
	
	public void setMyCurrentLocation(Location myLoc){
		if(poiManager!=null)
			poiManager.setMyLocation(myLoc);
	}
	
	/**
	 * A null colour skips the setter, while an unparsable colour is forwarded as null. Negative
	 * numeric arguments mean "leave unchanged".
	 */
	public void setCustomRadarProperties(String r_BGcolor, int transparent, String r_radarLines, int linesAlpha, int size,int radarLeft , int radarTop ){
		
			
		if(r_BGcolor!=null){
			try{
				// Parsed only to check the format; the result is discarded.
				Color.parseColor(r_BGcolor);
			}catch(Exception e){
				r_BGcolor=null;
				
			}
			
			if(radarRenderer!=null)
				radarRenderer.setRadarBGcolor(r_BGcolor);
		}
		
		
		if(r_radarLines!=null){
			try{
				Color.parseColor(r_radarLines);
			}catch(Exception e){
				r_radarLines=null;
			}
			
			if(radarRenderer!=null)
				radarRenderer.setRadarLinescolor(r_radarLines);
		}
		
		if(transparent>=0)
			if(radarRenderer!=null)
				radarRenderer.setRadarBGalpha(transparent);
		if(linesAlpha>=0)
			if(radarRenderer!=null)
				radarRenderer.setRadarLinesAlpha(linesAlpha);
		
		// Radius goes to both the renderer and POIManager, and only when both exist, so the two
		// stay in agreement.
		if(size>=0)
			if(radarRenderer!=null && poiManager!=null){
				radarRenderer.setRadarRadius(size);
				poiManager.setcurentRadarRadius(size);
			}
		
		
		// Offset is applied only when both coordinates are non-negative.
		if(radarLeft>=0 && radarTop>=0)
			if(radarRenderer!=null)
				radarRenderer.setRadarOffset(radarLeft, radarTop);
		
		
	}
	
	/**
	 * Same convention as setCustomRadarProperties: a null colour is skipped, an invalid colour is
	 * forwarded as null, and a negative size is ignored.
	 */
	public void setCustomRadarPoiProperties(String poiColor, String poiSelectColor, int poiSize)
	{
		if(poiColor!=null){
			try{
				Color.parseColor(poiColor);
			}catch(Exception e){
				poiColor=null;
				
			}
			
			if(radarRenderer!=null)
				radarRenderer.setPoiColor(poiColor);
		}
		
		if(poiSelectColor!=null){
			try{
				Color.parseColor(poiSelectColor);
			}catch(Exception e){
				poiSelectColor=null;
			}
			
			if(radarRenderer!=null)
				radarRenderer.setPoiSelectedColor(poiSelectColor);
		}
		
		if(poiSize>=0)
			if(radarRenderer!=null)
				radarRenderer.setPoiSize(poiSize);
	}

public void setPoiSize(float scale){
	if(poiManager!=null)
	poiManager.setPoiScaleFactor(scale);
	
	
}
	/**
	 * Must run before the next ResumeArView, because adding a view that already has a parent
	 * throws IllegalStateException.
	 */
	public void PauseArView() {
	
		ARcontainerLayout.removeAllViews();
	
		// Textures are flagged for reloading because the GL surface is discarded here and rebuilt
		// on resume.
		if (poiManager != null)
			poiManager.setInitTexturesAgain(true);
		

		if (popupLabelManager != null)
			popupLabelManager.resetPopupsStatus();


	}

	public void ResumeArView() {
			// The key is checked again, so a rejected key leaves the container empty.
			if(processSChk()){
				
				// Now initialize glSurfaceView		
				glSurfaceRender = new GLSurfaceArView(mContext, sensorDataManager, poiManager, labelLounchHandler, popupLounchHandler, userHandler,
													isTablet);
				
				// Selection flags are read only here, so changes from setPopupViewMode or
				// setCustomSelectionHandlerCallback take effect at the next resume.
				glSurfaceRender.SetSelectionProperties( isSlectionEnabled, isPickingEnabled, isCustomSlectionEnabled,
						isCustomPickingEnabled);
				
				// inner camera true so add custom camera to view
				if(isInnerCamera)
					ARcontainerLayout.addView(cameraCapture);// orientation provided through our constructor parameter
				// add our radar view
				
				if (isFirstRun) {
					// In a FrameLayout, later children draw on top. The first run puts the GL
					// surface above the radar, and later runs reverse that order, with the camera
					// always at the bottom.
					ARcontainerLayout.addView(radarRenderer); // orientation provided through our constructor parameter
					ARcontainerLayout.addView(glSurfaceRender);
					
				} else {
					ARcontainerLayout.addView(glSurfaceRender);
					ARcontainerLayout.addView(radarRenderer); // orientation provided through our constructor parameter
					
				}
			
			
				
				// Cleared after the first successful resume and never set again.
				isFirstRun = false;
			}
			
			
	}

	public void setFaceBookAppID(String fbID) {
		if (popupLabelManager != null)
			popupLabelManager.setFaceBookappId(fbID);
	}

	public void setTwitterAppCredentials(String consumerKey, String consumerSecret, String accessToken, String accessSecret) {
		if (popupLabelManager != null)
			popupLabelManager.setTwitterAppCredentials(consumerKey, consumerSecret, accessToken, accessSecret);
	}

	public void processTwitterAuthorizationCallback(Intent data) {
		if (popupLabelManager != null)
			popupLabelManager.processTwitterAuthorizationCallback(data);
	}

	/**
	 * Stored only; it is passed to the GL surface at the next ResumeArView.
	 */
	public void setCustomSelectionHandlerCallback(Handler callbackHandler, boolean slection, boolean picking) {
		userHandler = callbackHandler;
		this.isCustomPickingEnabled = picking;
		this.isCustomSlectionEnabled = slection;
	}

	/**
	 * POPUP_MODE_ALL and unknown values change nothing.
	 */
	public void setPopupViewMode(int viewType) {
		if (viewType == POPUP_MODE_BOTTOM) {
			// bottomLabels
			isSlectionEnabled = true;
			isPickingEnabled = false;
			if (popupLabelManager != null)
				popupLabelManager.setPopupClickable(false);

		} else if (viewType == POPUP_MODE_CENTER) {
			// popup center
			isPickingEnabled = true;
			isSlectionEnabled = false;

		} else if (viewType == POPUP_MODE_NONE) {
			// no labels no icons selection
			isPickingEnabled = false;
			isSlectionEnabled = false;
			// Dropping the popup manager disables every popup, label and social call for the rest
			// of this view's life, since each call checks it for null.
			popupLabelManager = null;

		} 
	}
	
	public void setAltitudeMode(int mode){
		// set altitude mode through poi manager
		if(poiManager!=null)
			poiManager.setAltitudeMode(mode);	
				
	}
	
	/**
	 * Example: 10 feet × 0.3048 = 3.048 meters.
	 */
	public double convertFeetToMeters(int feet){
		return feet * 0.3048;
	}
	
	
	/**
	 * Example: 2 miles × 1609.344 = 3218.688 meters.
	 */
	public double convertMilesToMeters(float miles){
		return miles * 1609.344;
	}
	
	/**
	 * Downloads the watermark off the UI thread and applies it in onPostExecute. It requires
	 * initWatermarkLayout and a valid key, since it uses the watermark views and
	 * connectionFunctions.
	 */
	private class getWatwerMark extends AsyncTask<Void, Void, Bitmap> {
		
		@Override
		protected void onPreExecute(){
		    super.onPreExecute();

		}
		
		@Override
		public Bitmap doInBackground(Void... params) {
			Bitmap wmPic = null;

			BitmapFactory.Options bitopt = new BitmapFactory.Options();
			bitopt.inSampleSize = 1;
			// A null result uses up one of the five attempts, while any exception ends the loop at
			// once.
			int retryCount = 5;
			
			// retry while no image was returned, stop on error
			while (retryCount > 0)
			{
				try {
					wmPic = connectionFunctions.LoadImage("http://watermark.example/wm/watermark2.png", bitopt);
					
					if(wmPic!=null)
						break;
				    retryCount--;
				} catch (Exception e) {
					break;
				}
			}
			
			return wmPic;
		}
		
		@Override
	     public void onPostExecute(Bitmap wmPic) {
			// Landscape images get the bitmap rotated by 90 and -90 degrees, to match their
			// swapped dimensions.
			if(wmPic!=null){
			WaterMarkPortrait.setBackgroundDrawable(new BitmapDrawable(wmPic));
			WaterMarkLandscapeL.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext, wmPic, 90));
			WaterMarkLandscapeR.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext, wmPic, -90));
				
			isWhaterMarkDownloaded =true;}
			else{
				// Without a bitmap, the three marks fall back to solid black, and
				// isWhaterMarkDownloaded stays false.
				WaterMarkPortrait.setBackgroundColor(Color.BLACK);
				WaterMarkLandscapeL.setBackgroundColor(Color.BLACK);
				WaterMarkLandscapeR.setBackgroundColor(Color.BLACK);
				
			}
	 }
	
	}
	
	 
	}
