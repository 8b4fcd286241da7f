package com.solnedex.arbrowser.general;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

//This class represents the properties and functions of the POI.
public class POI {
	
	//local variables
	private double latitude = 0;
	private double longitude = 0;
	private double standartAltitude = 0;
	private double degreesAltitude = 0;
	private int iconRes = 0;
	private Bitmap iconBitmap = null;
	private String iconUrl = null;
	private POIlabel poiLabel = null;
	private ArrayList<POIaction> poiActionsList;
	
	//costum sizes for POIs icons
	public static final float POI_SIZE_SMALL = 0.5f;
	public static final float POI_SIZE_MEDIUM = 1.0f;
	public static final float POI_SIZE_LARGE = 1.5f;
	
	//protected
	protected int poi_ID;   
	/**
	 * -1 means no GL texture has been assigned yet.
	 */
	protected int textureHnadle = -1;
	protected double distanceFromUserInKM = 0.0;
	protected double bearingFromUserInDegrees = 0.0;
	protected double rotationAngleOverZaxis = 0.0;
	protected double recalculatedAltitude = 0.0;
	/**
	 * Position of the POI in world space as used by the renderer.
	 */
	protected float X = 0,Y=0,Z=0;
	protected float[] poiModelPositionMatrixInSpace = new float[16];
	/**
	 * Six RGBA vertex colours, one per vertex of the quad's two triangles; only alpha varies.
	 */
	protected FloatBuffer poiAlphaSelected , poiAlphaNotSelected; //Used to define the POI transparency towards selection
	/**
	 * Size of a Java float in bytes, used to size the direct buffers.
	 */
	private final int mBytesPerFloat = 4;
	
	public POI(){
		poiActionsList = new ArrayList<POIaction>();
		
		//colour values for the POI texture when selected and when not selected;
		//only the alpha channel differs.
		final float[] poiAlphaArrayHelperSelected= new float[]{
				1f,1f,1f,1f,     //red green blue alpha
				1f,1f,1f,1f,     //red green blue alpha
				1f,1f,1f,1f,     //red green blue alpha
				1f,1f,1f,1f,     //red green blue alpha
				1f,1f,1f,1f,     //red green blue alpha
				1f,1f,1f,1f      //red green blue alpha     
	    }; 
		
		// A POI that is not selected is drawn at 0.6 alpha by default.
		final float[] poiAlphaArrayHelperNotSelected= new float[]{
				1f,1f,1f,0.6f,     //red green blue alpha
				1f,1f,1f,0.6f,     //red green blue alpha
				1f,1f,1f,0.6f,    //red green blue alpha
				1f,1f,1f,0.6f,     //red green blue alpha
				1f,1f,1f,0.6f,     //red green blue alpha
				1f,1f,1f,0.6f     //red green blue alpha     
	    };
		
		// A direct buffer in native byte order is needed for GL to read the colours; position(0)
		// rewinds the buffer for reading after the put.
		poiAlphaSelected = ByteBuffer.allocateDirect(poiAlphaArrayHelperSelected.length 
				* mBytesPerFloat).order(ByteOrder.nativeOrder()).asFloatBuffer();
		poiAlphaSelected.put(poiAlphaArrayHelperSelected).position(0);
		
		poiAlphaNotSelected = ByteBuffer.allocateDirect(poiAlphaArrayHelperNotSelected.length 
				* mBytesPerFloat).order(ByteOrder.nativeOrder()).asFloatBuffer();
		poiAlphaNotSelected.put(poiAlphaArrayHelperNotSelected).position(0);
		
	}
	
	//setters -get set
	//set the position of the POI in space
	public void setLatitude(double _latitude){
		latitude = _latitude;
	}
	public void setLongitude(double _longitude){
		longitude = _longitude;
	}
	public void setIconRes(int _iconRes){
		iconRes = _iconRes;
	}
	public void addPoiActionToList(POIaction poiAction){
		poiActionsList.add(poiAction);
	}
	
	/**
	 * Set POI label properties.
	 */
	public void setPoiLabelProperty(POIlabel _poiLabel){
		this.poiLabel = _poiLabel;
	}

	/**
	 * Set the POI icon from a given bitmap, useful if need to use local resource or downloaded icon.
	 * @param _iconBitmap Bitmap image
	 */
	public void setIconBitmap(Bitmap _iconBitmap){
		this.iconBitmap = _iconBitmap;
	}
	
	/**
	 * Set the POI icon from a online url, the icon will be downloaded and display on the POI icon.
	 * @param _iconUrl url of image
	 */
	public void setIconFromUrl(String _iconUrl){
		this.iconUrl = _iconUrl;
	}
	
	public void setDegreesAltitude(double _degreesAltitude){
		this.degreesAltitude = _degreesAltitude;
	}
	
	public void setStandartAltitude(double _standartAltitude){
		this.standartAltitude = _standartAltitude;
	}
	
	/**
	 * Alpha is clamped to [0, 1]: -0.2 becomes 0 and 1.3 becomes 1.
	 */
	public void setSelectedPoiAlpha(float alpha){
		if (alpha < 0)
			alpha = 0;
		
		if (alpha >1)
			alpha = 1;
		
		final float[] poiAlphaArrayHelperSelected= new float[]{
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha      //red green blue alpha     
	    }; 
		
		// A new buffer replaces the old field, so anyone still holding the previous buffer keeps
		// the old alpha.
		poiAlphaSelected = ByteBuffer.allocateDirect(poiAlphaArrayHelperSelected.length 
				* mBytesPerFloat).order(ByteOrder.nativeOrder()).asFloatBuffer();
		poiAlphaSelected.put(poiAlphaArrayHelperSelected).position(0);
	}
	
	/**
	 * Same clamping and buffer replacement as setSelectedPoiAlpha, applied to the colours used
	 * when the POI is not selected.
	 */
	public void setNotSelectedPoiAlpha(float alpha){
		if (alpha < 0)
			alpha = 0;
		
		if (alpha >1)
			alpha = 1;
		
		final float[] poiAlphaArrayHelperNotSelected= new float[]{
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha,    //red green blue alpha
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha,     //red green blue alpha
				1f,1f,1f,alpha     //red green blue alpha     
	    }; 
		
		poiAlphaNotSelected = ByteBuffer.allocateDirect(poiAlphaArrayHelperNotSelected.length 
				* mBytesPerFloat).order(ByteOrder.nativeOrder()).asFloatBuffer();
		poiAlphaNotSelected.put(poiAlphaArrayHelperNotSelected).position(0);
	}
	
	protected void setPoi_ID(int _poiID){
		this.poi_ID = _poiID;
	}
	
	public double getLatitude(){
		return latitude;
	}
	
	public double getLongitude(){
		return longitude;
	}
	
	public int getIconRes(){
		return iconRes;
	}
	
	/**
	 * Returns the live list, so changes by the caller change this POI's actions.
	 */
	public ArrayList<POIaction> getPoiActionList(){
		return poiActionsList;
	} 
	
	/**
	 * Returns the POI label properties.
	 */
	public POIlabel getPoiLabelProperty(){
		return this.poiLabel;
	}
	

	/**
	 * Returns the POI Icon Bitmap image, or null if none was set.
	 */
	public Bitmap getIconBitmap(){
		return this.iconBitmap;
	}	
	

	/**
	 * Returns the POI icon url if exist (set by setIconFromUrl method).
	 */
	public String getIconUrl(){
		return this.iconUrl;
	}
	
	public double getDegreesAltitude(){
		return this.degreesAltitude;
	}
	
	public double getStandartAltitude(){
		return this.standartAltitude;
	}
	
	public int getPoi_ID(){
		return this.poi_ID;
	}
	
	/**
	 * Returns 0.0 until distanceFromUserInKM is set; the value is in kilometres.
	 */
	public double getDistanceFromUser(){
		return this.distanceFromUserInKM;
	}
	
	/**
	 * Returns 0.0 until bearingFromUserInDegrees is set; the value is in degrees.
	 */
	public double getBearing(){
		return this.bearingFromUserInDegrees;
	}
}
