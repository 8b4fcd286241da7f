/*
 * Handles Google Play services location callbacks. Connection events are only logged, and each
 * location fix is passed through Utility.validLocation and then Utility.accuracyOk.
 * createLocationRequest builds a high-accuracy request whose interval and minimum displacement
 * come from Utility, and stopLocationUpdates unregisters this object through mGoogleApiClient.
 * checkRealChangeFusedLocation compares two fixes against GeoQSDK.min_distance_new_location, and
 * sendFusedLocation formats a fix as comma-separated key:value text. mGoogleApiClient is
 * dereferenced without a null check, so it must be assigned before onConnected or
 * stopLocationUpdates runs.
 */
package com.pelmerex;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class FusedLocationTracker implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener {
	private long lastFusedUpdateTimestamp=-1L;
    android.location.Location mCurrentFusedLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    String mLastFusedUpdateTime;
    private android.location.Location lastFusedLocation=null;
    private android.location.Location lastFusedGeohashLocation=null;

  GoogleApiClient mGoogleApiClient;

  synchronized private void initFusedLocationListeners(){

  }
  
  @Override
  public void onConnected(Bundle connectionHint) {  
    Log.d("GeoQ", "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
  }
  
  protected void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		// Interval and fastest interval take the same value, so the provider neither aims for nor
		// delivers updates more often than Utility.getLocationUpdateTime().
		mLocationRequest.setInterval(Utility.getLocationUpdateTime());
		mLocationRequest.setFastestInterval(Utility.getLocationUpdateTime());
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	    // A fix closer than this many meters to the last delivered one is not reported, so a
	    // stationary device gets no updates even after the interval passes.
	    mLocationRequest.setSmallestDisplacement(Utility.getLocationMinDistance());
	}
  
  /**
   * Null until createLocationRequest runs; each call replaces it with a new request.
   */
  LocationRequest mLocationRequest;

  @Override
  public void onConnectionSuspended(int cause) {
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {    	  	  
	  Log.d("GeoQ", "Connection failed: " + result.toString());
    // An unresolvable error has occurred and a connection to Google APIs
    // could not be established; the failure is only logged
  }
  
  protected void stopLocationUpdates() {
	    LocationServices.FusedLocationApi.removeLocationUpdates( mGoogleApiClient, this);
	    Log.d("GeoQ", "Location update stopped .......................");
  }
  
  @Override
  public void onLocationChanged(android.location.Location location) {
	  Log.d("GeoQ", "Firing onLocationChanged..............................................");
	try {
	    // Only fixes accepted by Utility.validLocation reach accuracyOk; any exception from either
	    // is printed and swallowed so the callback returns normally.
	    if (Utility.validLocation(location)) { // check for non-fake locations on certain android devices
	       Utility.accuracyOk(location);
		}

	} catch (Exception e) {
		e.printStackTrace();
	}
  }

  /* checkRealChangeFusedLocation
	 * 
	 * @param location	full location object
	 * @param lastLocation	previous location to compare with
	 * @return true if the distance between both exceeds the minimum distance for a new location
	 */
  private boolean checkRealChangeFusedLocation(android.location.Location location, android.location.Location lastLocation) {
    	// Starts false, so a null lastLocation always yields false without measuring any distance.
    	boolean returnValue=false;
    	float distanceTo=0;
        
        if (lastLocation!=null){
	        distanceTo = location.distanceTo(lastLocation);
	       
	        // The comparison is strict: with a minimum of 100 m, fixes exactly 100 m apart return
	        // false and fixes 100.5 m apart return true.
	        if (distanceTo > GeoQSDK.min_distance_new_location ){
	        		returnValue=true;
	        }
	        else {
	        	returnValue=false;
	        }
        }
		
		if (returnValue)
			Log.d("GeoQ", "checkRealChangeFusedLocation .........return true..............");
		else
			Log.d("GeoQ", "checkRealChangeFusedLocation .........return false..............");
		
    	return returnValue;
    }
 	
 	/**
 	 * 
 	 * @param location	full location object
 	 * @param dwellTimeInMinutes	dwell time, only added to the location info when greater than 0
 	 */
 	public void sendFusedLocation(android.location.Location location, int dwellTimeInMinutes){
 		
 		// Builds text such as
 		// speed:1.5,altitude:650.0,accuracy:12.0,bearing:90.0,provider:fused,time: followed by the
 		// fix time in milliseconds.
 		String locationInfo=new StringBuilder().append("speed:")
											 	.append(location.getSpeed()).append(",")
											 	.append("altitude:")
											 	.append(location.getAltitude()).append(",")
											 	.append("accuracy:")
											 	.append(location.getAccuracy()).append(",")
											 	.append("bearing:")
											 	.append(location.getBearing()).append(",")											 	
											 	.append("provider:")
											 	.append(location.getProvider()).append(",")											 	
											 	.append("time:")
											 	.append(location.getTime()).toString();
		// A zero or negative dwell time adds nothing; a dwell of 5 appends ,dwelltime:5 to the
		// text.
		if (dwellTimeInMinutes>0){											
			try{
				locationInfo=new StringBuilder().append(locationInfo).append(",")
												.append("dwelltime:")
											 	.append(dwellTimeInMinutes).toString();
			}catch (Exception e){
				
			}		
		}					
		
		Log.d("GeoQ", "sendFusedLocation ...." + location.getLatitude() + "..." + location.getLongitude() +".....dwt:"+ dwellTimeInMinutes);	

		location.getLatitude();
		location.getLongitude();
		GeoQSDK.getInstance().getCurrentTimeStamp();
		location.getAccuracy();
 	}

}
