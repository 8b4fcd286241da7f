package com.solnedex.arbrowser.general;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 
 * 
 * @description This class manages the data from device sensors to be used to calculate and determinate the orientation of the device in 3D space.
 * 
 *
 */

class SensorDataManager implements SensorEventListener{

    /**
	 * Smoothing factor used by low pass Filter of MW. 
	 */
	static final float ALPHA = 0.925f; 
	
	
    /**
	 * KalmanFilter parameters.
	 */
	double p1 = 0;
	/**
	 * The process noise q and measurement noise r set the steady gain; with q1 0.92 and r1 90 the
	 * gain settles near 0.1, so each step moves about a tenth of the way.
	 */
	double q1  = 0.92; 
	double r1    = 90;


	double p2 = 0;
	double q2  = 0.91; 
	double r2    = 80;
	double k1;
	double k2;
    /**
	 * Rotation matrix filled by accelerometer and magnitude sensors data and used to calculate AR objects visualization rotation around X Y Z axes.  
	 */
	private float [] mRotationMatrix = new float[16]; 

	
    /**
	 * last calculated orientation values
	 */
	private float [] mOriantationValues = new float[3]; 

	
    /**
	 * current (and previous)data from accelerometer sensor
	 */
	private float [] AccelerometerValues = new float[3]; 

	
    /**
	 * last filtered data from accelerometer sensor
	 */	private float [] filteredAccelerometerValues = new float[3];


    /**
	 * last smoothed kalmen filtered data from accelerometer sensor
	 */	
	private float [] estimationAccelerometerValues = new float[3];

	
    /**
	 * current (and previous)data from magnitude sensor
	 */	
	private float [] MagnitudeValues = new float[3]; 

	
    /**
	 * last filtered data from magnitude sensor
	 */	
	private float [] filteredMagnitudeValues = new float[3];


    /**
	 * last smoothed kalmen filtered data from magnitude sensor
	 */
	private float [] estimationMagnitudeValues = new float[3];
	
    /**
	 * reference matrix used to calculate the angle change of the device around the Y axis
	 */
	final float [] relativeZmatrix = new float []{0,0,0,0
											 ,0,0,-1,0	
											 ,0,0,0,0	
		                                     ,0,0,0,1};
	/**
	 * value of last change of device position
	 */
	float [] changeAngle = new float[3];
	
	/**
	 * Phones read the rotation vector sensor directly, while tablets build the matrix from
	 * filtered accelerometer and magnetic data.
	 */
	private Context mContext;

	private final SensorManager mSensorManager;
	private final Sensor AccelerometerSensor;
	private final Sensor MagnitudeSensor;
	private final Sensor RotationVectorSensor;

	/**
	 * true if the current device is a tablet
	 */
	private boolean  isTablet = false;
	

	/**
	 * constructor
	 */
	public SensorDataManager(Context context,boolean isDeviceTablet ) {
		isTablet = isDeviceTablet;
		
		mContext = context;      
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);         
	    AccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);        
	    MagnitudeSensor     = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);  
	    RotationVectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		// Starts as a 4x4 matrix with ones at 0, 4 and 8, plus index 12, so reads before any
		// sensor event still return a defined matrix.
		mRotationMatrix[0] = 1;
		mRotationMatrix[4] = 1;
		mRotationMatrix[8] = 1;
		mRotationMatrix[12]= 1;
		
	}	

	/**Starts Sensor Reading 
	 * 
	 */
	public void startSensorReading()
	{
		if(isTablet){
			// Tablets use the magnetic sensor in place of the rotation vector; the accelerometer
			// is registered in both modes.
			mSensorManager.registerListener(this,MagnitudeSensor, SensorManager.SENSOR_DELAY_FASTEST);
		}else{
			mSensorManager.registerListener(this,RotationVectorSensor, SensorManager.SENSOR_DELAY_FASTEST);
		}

		mSensorManager.registerListener(this,AccelerometerSensor, SensorManager.SENSOR_DELAY_FASTEST);

	}
	/**
	 * Stops Sensor Reading 
	 */
	public void stopSensorReading()
	{
		// Must unregister the same sensors startSensorReading chose for this isTablet value.
		if(isTablet){
			mSensorManager.unregisterListener(this,MagnitudeSensor);
		}else{
			mSensorManager.unregisterListener(this,RotationVectorSensor);
		}

		mSensorManager.unregisterListener(this,AccelerometerSensor);
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// The listener receives all three sensor types, so each event is routed by type.
		if(event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR){
			saveCurrentRotationMatrix(event);

		}else if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
			saveAccelerometerValues(event);
			// The accelerometer rebuilds the matrix only in tablet mode; otherwise the rotation
			// vector owns mRotationMatrix.
			if(isTablet){
				calculateRotatiomMatrix();
			}

		}			
		else if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
			saveMagnitudeValues(event);
			// Rebuilds the matrix on every magnetic event, so both filtered vectors must already
			// hold values; until they do they start at zero.
			calculateRotatiomMatrix();

		}
	}

	/**
	 * saves last data form rotation vector
	 * @param event
	 */
	private synchronized void saveCurrentRotationMatrix(SensorEvent event)
	{
		SensorManager.getRotationMatrixFromVector(mRotationMatrix, event.values);
	}
	
	/**
	 * saves accelerometer values on firts and second transformer step of kalman filter 
	 * @param event
	 */
	private synchronized void saveAccelerometerValues(SensorEvent event)
	{
		// Keeps a reference to the event's own array rather than a copy.
		AccelerometerValues = event.values;
		if(isTablet){
			// Each vector goes through the low pass first and then the Kalman step, which smooths
			// the low-pass output into the estimate array.
			lowPass(AccelerometerValues,filteredAccelerometerValues);
			kalman_calculation_Acceleration(estimationAccelerometerValues,filteredAccelerometerValues);
		}


	}
	
	/**
	 * saves data from magnitude on firts and second transformer step of kalman filter 
	 * @param event
	 */
	private synchronized void saveMagnitudeValues(SensorEvent event)
	{
		MagnitudeValues = event.values;
		lowPass(MagnitudeValues,filteredMagnitudeValues);
		kalman_calculation_Magnitude(estimationMagnitudeValues,filteredMagnitudeValues);

	}
	
	/**
	 * Calculates the rotation matrix from the filtered accelerometer and magnitude data
	 */
	private synchronized void calculateRotatiomMatrix()
	{

		// The inclination matrix is not requested, so null is passed for it.
		SensorManager.getRotationMatrix(mRotationMatrix, null, estimationAccelerometerValues, estimationMagnitudeValues);	
	}
	
	/**
	 * return the value of acceleration around axis X Y Z
	 * @param axis
	 */
	public synchronized float getAccelerometerValueAroundChoosenAxis(int axis){
		if(isTablet){
			// Tablets return the smoothed estimate, phones the raw latest reading; axis must be 0
			// to 2.
			return estimationAccelerometerValues [axis]; 
		}else{
			return AccelerometerValues [axis]; 
		}
	}
	
	/**
	 * returns current calculated matrix
	 */
	public synchronized float [] getCurrentRotationMatrix(){
		// Returns the live internal array, not a copy, so later sensor events change what the
		// caller holds.
		return mRotationMatrix;
	}

	

	/**
	 * returns the angle around one axis in degree.
	 * @param axis
	 */
	
	public synchronized double getOrientationAroundChoosenAxis(int axis){
		// Recomputes orientation from the current matrix on each call; axis is 0 to 2.
		SensorManager.getOrientation(mRotationMatrix, mOriantationValues);
		return GeoUtils.radToDegrees(mOriantationValues[axis]); 
	}	

	/**
	 * returns the rotation of the device around Y axis in degrees;
	 */
	public synchronized double getOriantationAroundYAxis(){	
		// Measures the angle between the current matrix and the fixed reference matrix, returning
		// the third angle in degrees.
		SensorManager.getAngleChange(changeAngle, mRotationMatrix, relativeZmatrix);
		return GeoUtils.radToDegrees(changeAngle[2]); 
	}


	/**
	 * this filter is used for smoothing in here it s used lowpass filter implementation
	 * @param input
	 * @param output
	 */
	protected float[] lowPass( float[] input, float[] output ) {
	    // Returns the input unchanged when there is no output buffer to smooth into.
	    if( output == null ) return input;

	    for( int i=0; i<input.length; i++ ) {
	        // Keeps 92.5% of the old value plus 7.5% of the input; with old 0 and input 10
	        // the new value is 0.75.
	        output[i] = output[i] * ALPHA + input[i] * (1 - ALPHA);
	    }
	    return output;
	}

	/**
	 * first Kalman filter implementation 
	 * @param input
	 * @param output
	 */
	private void kalman_calculation_Acceleration(float [] input,float [] output) 
	{
		  // The error covariance grows by q before each update and shrinks by (1 - k) after it.
		  p1  = p1 + q1;
		  k1 = p1/(p1 + r1);
		  
		  for(int i=0;i<3;++i){
		   // Here input is the running estimate and output is the new measurement; the estimate is
		   // updated in place.
		   input[i] = (float) (input[i] + k1 * (output[i] -input [i]));
		  }
		 p1 = (1-k1) * p1;
	}
	
	/**
	 * second Kalman filter implementation 
	 * @param input
	 * @param output
	 */
	private void kalman_calculation_Magnitude(float [] input,float [] output) 
	{
	     p2  = p2 + q2; 
		 k2 = p2/(p2 + r2);
		 
		 for(int i=0;i<3;++i){
			 input[i] = (float) (input[i] + k2 * (output[i] -input [i]));
		 }

		 p2 = (1-k2) * p2;
	}	
}
