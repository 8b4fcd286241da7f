/*
 * libEADBrowser: native geometry of the AR browser, loaded by
 * com.solnedex.arbrowser.general.POIManager (System.loadLibrary("EADBrowser")).
 *
 * World axes are those of Android's rotation matrix: X points east, Y north, Z up.
 * Build (on the machine that runs it, Arm or x86):
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       -o libEADBrowser.so EADBrowser.c -lm
 */
#include <jni.h>
#include <math.h>

#define EARTH_RADIUS_KM 6371.0088

/* POIs on the radar go from 7/22 of its radius (nearest) to its rim (farthest),
 * the same 7..22 span that POIManager gives them in the 3D scene. */
#define RADAR_NEAR_UNITS 7.0
#define RADAR_SPAN_UNITS 15.0

static double to_radians(double degrees)
{
	return degrees * M_PI / 180.0;
}

/*
 * Returns {bearing in degrees (-180..180, 0 = north, 90 = east), great-circle distance in km,
 * X, Y}, where (X, Y) is the unit vector from the user towards the POI (X east, Y north).
 * The package name, key and secret are not read here; the key is checked in
 * ARbrowserView.processSChk().
 */
JNIEXPORT jdoubleArray JNICALL
Java_com_solnedex_arbrowser_general_POIManager_calcUserCoordsAndVarsInSpace(JNIEnv *env,
		jobject thiz, jdouble myLat, jdouble myLng, jdouble poiLat, jdouble poiLng,
		jstring packageName, jstring key, jstring secret)
{
	double lat1 = to_radians(myLat);
	double lat2 = to_radians(poiLat);
	double dLat = lat2 - lat1;
	double dLng = to_radians(poiLng - myLng);

	/* haversine distance */
	double a = sin(dLat / 2) * sin(dLat / 2)
			+ cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2);
	double distance = 2.0 * EARTH_RADIUS_KM * atan2(sqrt(a), sqrt(1.0 - a));

	/* initial bearing of the great circle from the user to the POI */
	double y = sin(dLng) * cos(lat2);
	double x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng);
	double bearing = atan2(y, x);

	jdouble result[4];
	result[0] = bearing * 180.0 / M_PI;
	result[1] = distance;
	result[2] = sin(bearing);
	result[3] = cos(bearing);

	jdoubleArray out = (*env)->NewDoubleArray(env, 4);
	if (out == NULL)
		return NULL; /* OutOfMemoryError pending */
	(*env)->SetDoubleArrayRegion(env, out, 0, 4, result);
	return out;
}

/*
 * Returns {x, y} of the POI on the radar in pixels from its centre (x east, y north), along the
 * direction (poiX, poiY) at a radius scaled between the minimum and maximum POI distance.
 * When all POIs are at the same distance they sit at the nearest radius.
 */
JNIEXPORT jfloatArray JNICALL
Java_com_solnedex_arbrowser_general_POIManager_calcPoiRadarPosition(JNIEnv *env,
		jobject thiz, jdouble poiMaxDist, jdouble poiMinDist, jdouble radarRadius,
		jdouble poiDistance, jdouble poiX, jdouble poiY)
{
	double span = poiMaxDist - poiMinDist;
	double fraction = span > 0 ? (poiDistance - poiMinDist) / span : 0.0;

	if (fraction < 0)
		fraction = 0;
	else if (fraction > 1)
		fraction = 1;

	double radius = radarRadius * (RADAR_NEAR_UNITS + RADAR_SPAN_UNITS * fraction)
			/ (RADAR_NEAR_UNITS + RADAR_SPAN_UNITS);

	jfloat result[2];
	result[0] = (jfloat) (poiX * radius);
	result[1] = (jfloat) (poiY * radius);

	jfloatArray out = (*env)->NewFloatArray(env, 2);
	if (out == NULL)
		return NULL;
	(*env)->SetFloatArrayRegion(env, out, 0, 2, result);
	return out;
}
