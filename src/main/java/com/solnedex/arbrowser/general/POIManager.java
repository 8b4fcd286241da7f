package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.TypedValue;

import java.util.ArrayList;

/**
 * 
 * This class is the main POI processor class. It manage all POI list and
 * represent it in application. POIs are added controlled by user and this
 * manager hold organizer POI list which used by app renderers for displaying
 * them as views, AR view and Radar View
 */

class POIManager {
	static {
		System.loadLibrary("EADBrowser"); // Loading of .so library of Native
											// code
	}
	/**
	 * Returns at least two floats, which prepareRadarPoisToDraw reads as the X and Y position on
	 * the radar. radarRadius is passed in pixels.
	 */
	private native float[] calcPoiRadarPosition(double poiMaxDist,
			double poiMinDist, double radarRadius, double poiDistance,
			double poiX, double poiY);

	/**
	 * Result is read as {bearing in degrees, distance in km, X, Y}. At least four entries are
	 * expected.
	 */
	private native double[] calcUserCoordsAndVarsInSpace(double myLat,
			double myLng, double poiLat, double poiLng, String packageName,
			String key, String secret);

	public static int STANDARD_ALTITUDE_MODE = 100;
	public static int DERGEES_ALTITUDE_MODE = 101;
	/**
	 * Default radius in dp. It is converted to pixels once here and again in setcurentRadarRadius.
	 */
	private static final int DEFOULT_RADAR_RADIUS = 50;
	private ArrayList<POI> currentPoiList;
	private ArrayList<RadarPOI> RadarPoiList;
	/**
	 * removePoiByID finds a position in this list and removes that same position from
	 * currentPoiList and RadarPoiList. Entries are therefore expected to sit at matching indexes
	 * in all three lists.
	 */
	private ArrayList<Integer> poi_IDs;
	private Location myLocation = null;
	private Context mContext;
	private double maxDistance = 0.0;
	private double minDistance = 0.0;
	private double avgDistanceinMETERS = 0.0;
	private double maxAltitudeValue = 0.0;
	private int altitudeMode = STANDARD_ALTITUDE_MODE;
	private float poiScaleFactor = 1.0f;
	private boolean isToRefresh = false;
	private boolean isPoiInView;
	private int poiNumInView = 0;
	private int radarRadius;
	private boolean isRadarUpdated = false;
	private boolean isPoiListUpdated = false;
	private boolean reInitiateFromPauseFlag = false;
	/**
	 * One-element scratch buffer for glDeleteTextures. It is shared, so it is only touched inside
	 * synchronized methods.
	 */
	int[] textureToDelete = new int[1];

	public POIManager(Context mContext) {
		this.mContext = mContext;
		// Stored in whole pixels, e.g. 50 dp at density 2.0 gives 100 px.
		radarRadius =  (int) dpiToPixels(DEFOULT_RADAR_RADIUS);

		currentPoiList = new ArrayList<POI>();
		RadarPoiList = new ArrayList<RadarPOI>();
		poi_IDs = new ArrayList<Integer>();

	}

	/**
	 * 
	 * This method used for adding single POI into POI list.
	 * 
	 * @param poi
	 *            - POI object
	 * @return int value of POI ID which is assigned for POI by manager
	 */
	public synchronized int addSinglePOI(POI poi) {
		// generateNewId already adds the ID to poi_IDs, so no separate add is needed here.
		int new_id = generateNewId();
		poi.setPoi_ID(new_id);
		currentPoiList.add(poi);
		// Positions are not computed here. The flag asks for a later
		// initiatePoiArrayListForRendering pass.
		setToRefresh(true);
		return new_id;
	}

	/**
	 * This method gives possibility to add POI with user defined ID
	 * 
	 * @param poi
	 *            - POI object
	 * @param customPoiID
	 *            - custom ID assigned for this POI
	 * @return true - if adding POI by this ID is successful.If this ID is busy
	 *         method will return false.
	 */
	public synchronized boolean addSinglePOIwithCustomID(POI poi,
			int customPoiID) {
		boolean isAbleToSetPoiID = true;
		if (!poi_IDs.isEmpty()) {
			// Linear scan. On a duplicate ID the POI is neither added nor given an ID.
			for (int i = 0; i < poi_IDs.size(); i++) {
				if (poi_IDs.get(i) == customPoiID) {
					isAbleToSetPoiID = false;
					break;
				}
			}

		}

		if (isAbleToSetPoiID) {
			poi_IDs.add(customPoiID);
			poi.setPoi_ID(customPoiID);
			currentPoiList.add(poi);
			setToRefresh(true);
		}
		return isAbleToSetPoiID;
	}

	/**
	 * Method used for removing POI by its ID
	 * 
	 * @param poiID
	 *            - ID of POI which should be removed
	 * @return true - if removing was successful. False is not.
	 */
	public synchronized boolean removePoiByID(int poiID) {
		boolean isPoiFound = false;
		int idNumberToBeDeleted = 0;
		if (!poi_IDs.isEmpty()) {
			for (int i = 0; i < poi_IDs.size(); i++) {
				if (poi_IDs.get(i) == poiID) {
					isPoiFound = true;
					idNumberToBeDeleted = i;
					break;

				}
			}

		}

		if (isPoiFound) {
			// delete Texture from memory
			textureToDelete[0] = currentPoiList.get(idNumberToBeDeleted).textureHnadle;
			// GL calls act on the current GL context, so this is expected to run on the rendering
			// thread.
			GLES20.glDeleteTextures(1, textureToDelete, 0);
			// remove from POI list
			currentPoiList.remove(idNumberToBeDeleted);
			if (idNumberToBeDeleted < RadarPoiList.size()) {
				RadarPoiList.remove(idNumberToBeDeleted);
			}
			poi_IDs.remove(idNumberToBeDeleted);

			// Both flags are set so the AR and radar renderers each pick up the removal.
			setRadarUpdated(true);
			setPoiListUpdated(true);
		}
		return isPoiFound;
	}

	/**
	 * 
	 * Used by AR renderer for getting organized POI list for creating 3D scene.
	 */
	public synchronized ArrayList<POI> getPoisToGLRender() {

		// Returns the internal list itself, not a copy. Later changes show through to the caller.
		return currentPoiList;
	}

	/**
	 * 
	 * Used by Radar renderer for getting organized POI list for creating RADAR
	 * with POIs.
	 */
	public synchronized ArrayList<RadarPOI> getRadarPoisToDraw() {
		return RadarPoiList;
	}

	/**
	 * This method used for final initiation of POI objects for rendering. Also
	 * in this method calculation of POI presise position using spacial physical
	 * law is performed.It is called every time when POI list is updated.
	 * 
	 */
	public synchronized void initiatePoiArrayListForRendering() {

		// Without a location nothing is computed and the refresh flag stays set, so a later call
		// can retry.
		if (myLocation != null) {
			// Rebuilt from scratch on every pass, one entry per POI in list order.
			RadarPoiList.clear();
			// preparing coords and other params for each POI
			int poiListSize = currentPoiList.size();
			for (int i = 0; i < poiListSize; i++) {
				preparePoiForGLRender(i);
			}
			// Cleared only after the loop, so every POI reloads its texture once after a pause.
			reInitiateFromPauseFlag = false;

			// Order matters. Distances from preparePoiForGLRender feed the min/max here, and the
			// radar step uses that min/max.
			calculatePoiPresiceLocationIn3Dspace();
			prepareRadarPoisToDraw();
			setToRefresh(false);
			setPoiListUpdated(true);
		}

	}

	/**
	 * Used for performing calculation of POI reletive position in 3D space
	 * using spacial physical law. By this relative position app gets the
	 * position of POI in real world
	 */
	public synchronized void preparePoiForGLRender(int poiPosInArray) {
		POI poi = currentPoiList.get(poiPosInArray);
		if (poi != null) {
			// checking in POI if texture is set from previous :
			if (poi.textureHnadle == -1 || reInitiateFromPauseFlag) {
				// first will check if RESOURCE picture is set

				if (poi.getIconRes() != 0) {
					// A resource icon wins over a set bitmap, and a bitmap wins over a URL.
					poi.setIconBitmap(BitmapFactory.decodeResource(
							mContext.getResources(), poi.getIconRes()));
					// Bitmap to OpenGl texture .
					poi.textureHnadle = TextureHelper
							.loadTextureFromBitmap(this.mContext,
									poi.getIconBitmap());
				}
				// secondly will chaeck if picture was set as bitmap - in bitmap
				// generation from URL it falls in
				else if (poi.getIconBitmap() != null) {
					poi.textureHnadle = TextureHelper
							.loadTextureFromBitmap(this.mContext,
									poi.getIconBitmap());
				}
				// thirdly in case bitmap is empty - need to check if bitmap is
				// set from URL
				else if (poi.getIconUrl() != null) {
					// Loads on the calling thread. A null result leaves textureHnadle unchanged,
					// so the load is tried again on the next pass.
					Bitmap urlBitmap = UrlBitmapLoader
							.loadBitmapFromUrl(poi.getIconUrl());
					if (urlBitmap != null) {
						poi.textureHnadle = TextureHelper
								.loadTextureFromBitmap(this.mContext,
										urlBitmap);
						currentPoiList.get(poiPosInArray).setIconBitmap(
								urlBitmap);
					}
				}

			}
			// checking if POI label logo bitmap needs to be loaded


			if (poi.getPoiLabelProperty() != null) {
				if (poi.getPoiLabelProperty().getLabelLogoResource() != 0) {

					// The logo is decoded only once, then cached in the label.
					if (poi.getPoiLabelProperty().getLabellogoBitmap() == null) {

						Bitmap labelLogoBitmap = BitmapFactory.decodeResource(
								mContext.getResources(), poi
										.getPoiLabelProperty()
										.getLabelLogoResource());

						poi.getPoiLabelProperty().setLabellogoBitmap(
								labelLogoBitmap);
					}

				}

			}

			String package_name = this.mContext.getPackageName();
			String key = ARbrowserView.pk;
			String secret = ARbrowserView.sString(this.mContext.getPackageName() + ARbrowserView.redClean(ARbrowserView.pk) + this.mContext.getPackageName());

			// calculating the POI presise2D position
			double solution[] = calcUserCoordsAndVarsInSpace(
					myLocation.getLatitude(), myLocation.getLongitude(),
					poi.getLatitude(), poi.getLongitude(), package_name,
					key, secret);

			// setting POI bearing ( bearing from user )
			poi.bearingFromUserInDegrees = (solution[0] + 360.) % 360.;
			// setting distance
			poi.distanceFromUserInKM = solution[1];
			// setting X Y coordinates
			poi.X = (float) (solution[2]);
			// The bearing above is wrapped into 0..360, e.g. -30 becomes 330.
			poi.Y = (float) (solution[3]);

			if (altitudeMode == DERGEES_ALTITUDE_MODE) {
				// Zero means no altitude given, so rotation and Z keep their earlier values.
				float degreesA = (float) poi.getDegreesAltitude();
				if (degreesA != 0) {
					// Clamped to ±45 degrees, e.g. 60 becomes 45, giving Z = sin 45° ≈ 0.707.
					if (degreesA > 45) {
						degreesA = 45.0f;
					} else if (degreesA < -45) {
						degreesA = -45.0f;
					}

					poi.rotationAngleOverZaxis = degreesA;
					poi.Z = (float) Math.sin(Math.toRadians(degreesA));
				}
			}
		}

	}

	/**
	 * calculating the POI 3D position in world with presicion by spacial
	 * physical law
	 */
	private synchronized void calculatePoiPresiceLocationIn3Dspace() {
		// checking min and max for calculation upper 3D scaled values in
		// renderer
		if (!currentPoiList.isEmpty()) {

			// set initial values for min max

			maxDistance = currentPoiList.get(0).distanceFromUserInKM;
			// Seeded from the first POI so the loop compares only real distances.
			minDistance = currentPoiList.get(0).distanceFromUserInKM;

			double mAltitude = this.myLocation.getAltitude();

			int poiListSize = currentPoiList.size();
			for (int i = 0; i < poiListSize; i++) {
				// will calculate max and min
				if (currentPoiList.get(i).distanceFromUserInKM >= maxDistance) {
					maxDistance = currentPoiList.get(i).distanceFromUserInKM;
				}
				if (currentPoiList.get(i).distanceFromUserInKM < minDistance) {
					minDistance = currentPoiList.get(i).distanceFromUserInKM;
				}

				// if altitude mode is standard - we need to calculate max
				// altitude lift in view
				if (altitudeMode == STANDARD_ALTITUDE_MODE) {
					// calculating max altitude value
					currentPoiList.get(i).recalculatedAltitude = (currentPoiList
							.get(i).getStandartAltitude() - mAltitude);
					// Keeps the largest absolute height difference. It is not reset in this
					// method, so values from earlier passes also count.
					if (maxAltitudeValue < Math
							.abs(currentPoiList.get(i).recalculatedAltitude)) {
						maxAltitudeValue = Math.abs(currentPoiList.get(i).recalculatedAltitude);
					}
				}

			}

		}

		// Span between the nearest and farthest POI in meters, e.g. 0.5 km to 2 km gives 1500.
		avgDistanceinMETERS = (maxDistance - minDistance) * 1000;

		// setting up constants for upper POI precise coords in scene

		// This is scaller to scene .
		double finalDistanceScaller = avgDistanceinMETERS != 0 ? 15
				/ avgDistanceinMETERS : 0;

		// The distance scaler maps the span to 15 scene units: 15 / 1500 = 0.01. If all distances
		// are equal it is 0, and every POI sits at radius 7.
		double finalAltitudeScaler;

		if (maxAltitudeValue != 0) {
			// Maps the largest height difference to 45 degrees. For a 200 m maximum, 90 / 400 =
			// 0.225, so +200 m gives 45° and -100 m gives -22.5°.
			finalAltitudeScaler = 90 / (2 * maxAltitudeValue);
		} else {
			finalAltitudeScaler = 0;
		}

		int poiListSize = currentPoiList.size();
		for (int i = 0; i < poiListSize; i++) {

			// Nearest POI gets 0 and farthest gets 15, so the translation radius below runs from 7
			// to 22.
			double poiNewDistance = (currentPoiList.get(i).distanceFromUserInKM - minDistance) * 1000
					* finalDistanceScaller;

			// calculating rotation angle for correct alttude representing in
			// scene ( If altitude value exists - recalculation angle over
			// axis)
			if (altitudeMode == STANDARD_ALTITUDE_MODE) {
				// Only in standard mode. Degrees mode already set the angle and Z in
				// preparePoiForGLRender.
				double mRotAng = currentPoiList.get(i).recalculatedAltitude
						* finalAltitudeScaler;

				currentPoiList.get(i).rotationAngleOverZaxis = mRotAng;

				currentPoiList.get(i).Z = (float) Math.sin(Math
						.toRadians(mRotAng));
			}
			// OpenGL model matrix manipulation for upper POI object .

			Matrix.setIdentityM(
					currentPoiList.get(i).poiModelPositionMatrixInSpace, 0);

			// Distance from 7 to 22 . 7 is minimum near distance coordinate
			Matrix.translateM(
					currentPoiList.get(i).poiModelPositionMatrixInSpace,
					0,
					(float) (currentPoiList.get(i).X * (7 + poiNewDistance)),
					(float) (currentPoiList.get(i).Y * (7 + poiNewDistance)),
					(float) (currentPoiList.get(i).Z * (7 + poiNewDistance)));
			// rotate 90 degrees to view lying upper
			Matrix.rotateM(
					currentPoiList.get(i).poiModelPositionMatrixInSpace, 0,
					90.0f, 1.0f, 0.0f, 0.0f);
			// rotate by bearing from user
			Matrix.rotateM(
					currentPoiList.get(i).poiModelPositionMatrixInSpace, 0,
					(float) -currentPoiList.get(i).bearingFromUserInDegrees,
					0.0f, 1.0f, 0.0f);

			// rotating over Earth axis for normal altitude representation
			Matrix.rotateM(
					currentPoiList.get(i).poiModelPositionMatrixInSpace, 0,
					(float) currentPoiList.get(i).rotationAngleOverZaxis, 1f,
					0.0f, 0.0f);

			// if POI scale factor was modified
			if (poiScaleFactor != 1.0f) {
				// Applied last, so it scales the object in its own rotated frame.
				Matrix.scaleM(
						currentPoiList.get(i).poiModelPositionMatrixInSpace,
						0, poiScaleFactor, poiScaleFactor, poiScaleFactor);
			}

		}

	}

	/**
	 * In this method calculation of POI objects positon represented in Radar
	 * for each RadarPOI class object which is later used for rendering inside
	 * it.
	 */
	private synchronized void prepareRadarPoisToDraw() {
		// Assumes RadarPoiList was cleared by the caller. Otherwise entries would be appended
		// after old ones.
		int poisSize = currentPoiList.size();
		// calculate values for Radar coordinates counting
		for (int i = 0; i < poisSize; i++) {
			// A new object per POI, so renderers holding an earlier entry are not changed.
			RadarPOI radarPoi = new RadarPOI();
			float[] poi_coords_values = calcPoiRadarPosition(maxDistance,
					minDistance, radarRadius,
					currentPoiList.get(i).distanceFromUserInKM,
					currentPoiList.get(i).X, currentPoiList.get(i).Y);

			radarPoi.X_value = poi_coords_values[0];
			radarPoi.Y_value = poi_coords_values[1];
			radarPoi.bearingInDegrees = (float) currentPoiList.get(i).bearingFromUserInDegrees;
			RadarPoiList.add(radarPoi);
		}

		setRadarUpdated(true);
	}

	/**
	 * This method is used for setting current user location. POI list will be
	 * refreshed.
	 * 
	 * @param mLocation
	 *            - current user location
	 */
	public synchronized void setMyLocation(Location mLocation) {
		// Only stores the location. Recalculation waits for the next pass that checks the refresh
		// flag.
		myLocation = mLocation;
		setToRefresh(true);
	}

	/**
	 * This method returns current user location
	 * 
	 * @return Location - current user location
	 */
	public synchronized Location getMyCurrentLocation() {
		return myLocation;
	}

	/**
	 * This method is used by manager for getting actual POI list
	 * 
	 * @return ArrayList - the list of actual added POIs
	 */
	public synchronized ArrayList<POI> getPoiList() {
		return currentPoiList;
	}

	/**
	 * This method is used by manager for getting POI object from current list
	 * by pointing position in list
	 * 
	 * @param int - position of POI in list
	 * @return POI - the object value of POI object
	 */
	public synchronized POI getPoiByIndex(int i) {

		// Out-of-range indexes return null instead of throwing.
		if (i < currentPoiList.size() && i >= 0 && !currentPoiList.isEmpty()) {
			return currentPoiList.get(i);
		} else {
			return null;
		}
	}

	/**
	 * This method used for pointing POI by its ID and managers returns POI
	 * object which is tagret by pointed ID
	 * 
	 * @param int - ID of POI in current POI list
	 * @return POI - POI object value from current POI list
	 */
	public synchronized POI getPoiById(int id) {
		int number = getPoiIndexById(id);
		if (number != -1) {
			return currentPoiList.get(number);
		} else {
			return null;
		}
	}

	/**
	 * Method is used for pointing POI ID in list by POI ID and method returns
	 * position index if int value. If POI not found method return value of will
	 * be -1
	 * 
	 * @param int - ID of POI in current POI list
	 * @return int - will be index from POI object which is in current
	 *         poiArraylist or -1 if ID not found in list
	 */
	public synchronized int getPoiIndexById(int id) {
		// Searches by poi_ID on the POIs themselves and returns the first match, or -1 when empty
		// or not found.
		int number = -1;
		if (currentPoiList.isEmpty() == false) {
			for (int i = 0; i < currentPoiList.size(); i++) {
				if (currentPoiList.get(i).poi_ID == id) {
					number = i;
					break;
				}
			}
			return number;
		} else {
			return number;
		}
	}

	/**
	 * Returns if POI list was modifyed and need to be refreshed by POI manager
	 * 
	 * @return true - if refresh is needed , false - if no modification in POI
	 *         list proceed
	 */
	public synchronized boolean isToRefresh() {
		return isToRefresh;
	}

	/**
	 * This method is using for notifying manager that POI list was modifyed and
	 * need to refresh it.
	 * 
	 * @param To
	 *            be refresh
	 * @return It return what it get back in parameter
	 */
	public synchronized boolean setToRefresh(boolean isNeedToRefresh) {
		// Returns the value just stored.
		this.isToRefresh = isNeedToRefresh;
		return isToRefresh;
	}

	/**
	 * Method return POI list size as int value
	 * 
	 * @return List size as int
	 */
	public synchronized int getPoiListSize() {
		return currentPoiList.size();
	}

	/**
	 * Sets Radar size. Radar set up is used as a radius in dp.
	 * 
	 * @param int
	 *            - radar radius in dp
	 */
	public synchronized void setcurentRadarRadius(int mRadar_radius) {
		// Same dp-to-pixel conversion as the constructor. It takes effect on the next radar
		// recalculation.
		radarRadius = (int) dpiToPixels(mRadar_radius);
	}

	/**
	 * Method is used for deleting all current POIs in list and cleaning
	 * renderering GL space
	 */
	public synchronized void clearPoisFromRendering() {
		// Textures are deleted before the lists are cleared, because the handles are lost
		// afterwards.
		int poisListSize = 0;
		if (currentPoiList.isEmpty() == false) {
			poisListSize = currentPoiList.size();
			for (int i = 0; i < poisListSize; i++) {

				// delete Texture
				textureToDelete[0] = currentPoiList.get(i).textureHnadle;
				GLES20.glDeleteTextures(1, textureToDelete, 0);

			}
		}

		currentPoiList.clear();
		RadarPoiList.clear();
		poi_IDs.clear();
	}

	/**
	 * returns if there is any visible POI right now in view
	 * 
	 * @return true - if any of POI, in list, in user view.
	 */
	public synchronized boolean isPoiInView() {
		return isPoiInView;
	}

	/**
	 * Method is used for setting up POI manager if there is a POI right now
	 * angle view of user or not.
	 */
	public synchronized void setPoiInView(boolean isPoiInView) {
		this.isPoiInView = isPoiInView;
	}

	/**
	 * Method returns the number of visible POIs in user view
	 * 
	 * @return int number of visible POIs in view
	 */
	public synchronized int getPoiNumInView() {
		return poiNumInView;
	}

	/**
	 * Method using for setting up number of current visible POIs in user angle
	 * view
	 * 
	 * @param number
	 *            of visible POIs in view
	 */
	public synchronized void setPoiNumInView(int poiNumInView) {
		this.poiNumInView = poiNumInView;
	}

	/**
	 * This method is used for setup of POI size in rendering view.This method
	 * influence in visual size of image used for rendering.
	 * 
	 * @param poiScaleFactor
	 *            - float value used in calculations. 1.0f - default
	 */

	public void setPoiScaleFactor(float poiScaleFactor) {
		// Not synchronized. It takes effect on the next 3D position recalculation, and only when
		// different from 1.0.
		this.poiScaleFactor = poiScaleFactor;
	}

	/**
	 * Method returns to user updated status of radar . If radar updated it will
	 * return true. If there is no modification in radar it will return false.
	 */
	public synchronized boolean isRadarUpdated() {
		return this.isRadarUpdated;
	}

	/**
	 * method use for setting up Radar status.
	 * 
	 * @param isRadarUpdated
	 */
	public synchronized void setRadarUpdated(boolean isRadarUpdated) {
		this.isRadarUpdated = isRadarUpdated;
	}

	/**
	 * Method returns POI list updated status as true or false
	 */
	public synchronized boolean isPoisListUpdated() {
		return this.isPoiListUpdated;
	}

	/**
	 * method use for setting up POI list status. If The list was updated the
	 * status will be true othervise false
	 * 
	 */
	public synchronized void setPoiListUpdated(boolean isPoiListUpdated) {
		this.isPoiListUpdated = isPoiListUpdated;
	}

	/**
	 * This method is needed in case app was paused and the need to load all
	 * textures again is present..
	 * 
	 * @param reInitiateFromPauseFlag
	 */
	public synchronized void setInitTexturesAgain(
			boolean reInitiateFromPauseFlag) {
		// Read by preparePoiForGLRender, and reset after the next full
		// initiatePoiArrayListForRendering pass.
		this.reInitiateFromPauseFlag = reInitiateFromPauseFlag;

	}

	/**
	 * returns if POI List is Empty or not
	 * 
	 * @return true if list is empty otherwise - false
	 */
	protected synchronized boolean isPoiListEmpty() {
		if (currentPoiList.isEmpty()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Method used for setting up the method of altirude calculation . If
	 * altitude need to be calculated in degreem call method with attribute
	 * POIManager.DERGEES_ALTITUDE_MODE as parameter POIManager.
	 * STANDARD_ALTITUDE_MODE
	 * 
	 * @param altitudeMode
	 */
	public synchronized void setAltitudeMode(int altitudeMode) {
		// change only if new mode is allowed
		if (altitudeMode == STANDARD_ALTITUDE_MODE
				|| altitudeMode == DERGEES_ALTITUDE_MODE) {
			// Any other value is ignored and the current mode is kept.
			this.altitudeMode = altitudeMode;
		}

	}

	/**
	 * Method generates the lowest POI ID which is not used yet and registers
	 * it in the ID list.
	 * 
	 * @return new POI ID
	 */
	private synchronized int generateNewId() {
		// Finds the smallest non-negative ID not yet used, restarting the scan after each bump.
		// IDs {0,2,1} go 0→1→2→3 and return 3. Cost grows with the square of the list size.
		int new_id = 0;
		for (int j = 0; j < poi_IDs.size(); j++) {
			if (new_id == poi_IDs.get(j)) {
				new_id += 1;
				j = -1; // search from begining of list
			}
		}
		poi_IDs.add(new_id);
		return new_id;
	}
	/**
	 * method for converting DP TO Pixels
	 * @param dp
	 * @return
	 */
	private float dpiToPixels(float dp){
		// Rounded to whole pixels before it is returned as a float.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext
				.getResources().getDisplayMetrics()));
	}

}
