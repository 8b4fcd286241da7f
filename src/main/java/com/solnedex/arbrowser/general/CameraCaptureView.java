/*
 * Shows a live preview from camera 0 on a surface, driven by the surface's lifecycle callbacks.
 * surfaceCreated opens the camera, binds it to the holder and picks a preview size from the screen
 * resolution. surfaceChanged applies that size, auto or macro focus and flash off, rotates the
 * display for the orientation given at construction, and starts the preview. surfaceDestroyed
 * stops and releases the camera. The camera and the chosen preview size are state shared between
 * these callbacks, so surfaceChanged depends on surfaceCreated having run first.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.Collection;

class CameraCaptureView extends SurfaceView implements SurfaceHolder.Callback 
{
    private SurfaceHolder holder;
    private Camera camera;
    private Context mContext;

    /**
     * Preview width times height must fall between 76800 and 921600 pixels; sizes outside are
     * skipped.
     */
    private static final int MIN_PREVIEW_PIXELS = 320*240;

	private static final int MAX_PREVIEW_PIXELS =960*960;

	private Point screenResolution;
	private Point cameraResolution;
	
	/**
	 * Only SCREEN_ORIENTATION_LANDSCAPE is tested for; any other value is handled as portrait.
	 */
	private int screenOrientation;

	public static int SCREEN_ORIENTATION_PORTRAIT=0;

	public static int SCREEN_ORIENTATION_LANDSCAPE=1;
	
	boolean isPreviewRunning;
    
    public CameraCaptureView(Context context,int scrOrient) 
    {
        super(context);
        mContext=context;
        screenOrientation=scrOrient;
        try
        {
            holder = getHolder();
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        catch(Exception e)
        {}
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
    	try
    	{
    		// A camera left from an earlier surface is stopped and released first, since
    		// Camera.open fails while another handle holds the device.
    		if (camera != null) 
    		{
    			try
    			{camera.stopPreview();}
    			catch(Exception e){}
    			
    			try
    			{camera.release();}
    			catch(Exception e){}
    			
    			camera = null;
    			
        	}
    		
    		camera = Camera.open(0);
    		camera.setPreviewDisplay(holder);
    		getCameraParameters();
    	}
    	catch(Exception e)
    	{
    		try
    		{
    			// On any failure the half-opened camera is released so the device is not left
    			// locked. camera ends null, and exceptions in later callbacks are caught and
    			// printed.
    			if (camera != null) 
        		{
        			try{
        			camera.stopPreview();}
        			catch(Exception e2){}
        			try{
        			camera.release();}
        			catch(Exception e2){}
        			camera = null;
        		}
        	}
    		catch(Exception e2){}
    	}
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
    	// Surface will be destroyed when we return, so stop the preview
    	// and release the camera.
    	try
    	{
		    if (camera != null) 
			{
		    	try
		    	{camera.stopPreview();}
    			catch(Exception e){}
    			
    			try{
    			camera.release();}
    			catch(Exception e){}
 
				camera = null;
			} 
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    	try
    	{
	    	if (isPreviewRunning) 
	    	{
	    		camera.stopPreview();
	        }
	    	
	        // Parameters are changed while the preview is stopped; the order is stop, configure,
	        // rotate, bind, start.
	        setDesiredCameraParameters();

	        // Landscape keeps the preview unrotated; portrait rotates it 90 degrees.
	        if (screenOrientation==SCREEN_ORIENTATION_LANDSCAPE) 
			{
	        	camera.setDisplayOrientation(0);
	        } 
			else 
			{
				camera.setDisplayOrientation(90);
	        }
	    	
	    	camera.setPreviewDisplay(holder);
	        camera.startPreview();
	        isPreviewRunning = true;
    	}
    	catch(Exception e)
		{
    		e.printStackTrace();
		}
    }
    
    /**
     * Stores the screen size with the long side as x, then keeps the best matching preview size in
     * cameraResolution for setDesiredCameraParameters.
     */
    void getCameraParameters()
    {
    	Camera.Parameters parameters = camera.getParameters();
    	Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

    	int width = display.getWidth();
		int height = display.getHeight();
		
		// Always treat the longer screen side as the width
		if (width < height) 
		{
			int temp = width;
			width = height;
			height = temp;
		}
		screenResolution=new Point(width, height);
		cameraResolution=findBestPreviewSizeValue(parameters,screenResolution,false);
    }
    
    /**
	   * Picks the supported preview size whose aspect ratio is closest to the screen's,
	   * falling back to the current preview size.
	   *
	   * @param parameters
	   * @param screenResolution
	   * @param portrait
	   * @return {@link Point} containing best size of preview
	   */
	  private static Point findBestPreviewSizeValue(Camera.Parameters parameters, Point screenResolution, boolean portrait) {
		  Point bestSize = null;
		  int difference = Integer.MAX_VALUE;
		  for (Camera.Size supportedPreviewSize : parameters.getSupportedPreviewSizes()) {
		    int pixels = supportedPreviewSize.height * supportedPreviewSize.width;
		    // Out-of-bounds sizes are skipped before their aspect ratio is compared.
		    if (pixels < MIN_PREVIEW_PIXELS || pixels > MAX_PREVIEW_PIXELS) {
		      continue;
		    }
		    int supportedWidth = portrait ? supportedPreviewSize.height : supportedPreviewSize.width;
		    int supportedHeight = portrait ? supportedPreviewSize.width : supportedPreviewSize.height;
		    // This is the aspect mismatch by cross-multiplication, with no division. For a
		    // 1280x720 screen, 640x480 gives |1280*480 - 640*720| = 153600, while 960x540 gives 0
		    // and ends the search at once. On equal differences the earlier size is kept.
		    int newDiff = Math.abs(screenResolution.x * supportedHeight - supportedWidth * screenResolution.y);
		    if (newDiff == 0) {
		      bestSize = new Point(supportedWidth, supportedHeight);
		      break;
		    }
		    if (newDiff < difference) {
		      bestSize = new Point(supportedWidth, supportedHeight);
		      difference = newDiff;
		    }
		  }
		  // When no size passes the pixel bounds, the camera's current preview size is used
		  // instead.
		  if (bestSize == null) {
		    Camera.Size defaultPreviewSize = parameters.getPreviewSize();
		    bestSize = new Point(defaultPreviewSize.width, defaultPreviewSize.height);
		  }
		  return bestSize;
	  }
	  
	  void setDesiredCameraParameters() {
		  Camera.Parameters parameters = camera.getParameters();
	    
		  if (parameters == null) {
			return;
		  }

		  // setTorch reads and writes its own copy of the parameters.
		  setTorch(false);

		  // Auto focus is preferred, and macro is used only when auto is unsupported. When neither
		  // is supported, the focus mode is left as it was.
		  String focusMode = findSettableValue(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO,
	                                             Camera.Parameters.FOCUS_MODE_MACRO);
		  if (focusMode != null) {
			parameters.setFocusMode(focusMode);
		  }
		  parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
		  camera.setParameters(parameters);
	   }
	  
	  /**
	   * Returns the first of desiredValues, in argument order, that supportedValues contains; null
	   * when none match or supportedValues is null.
	   */
	  private static String findSettableValue(Collection<String> supportedValues,
              String... desiredValues) {
			  String result = null;
			  if (supportedValues != null) {
			    for (String desiredValue : desiredValues) {
			      if (supportedValues.contains(desiredValue)) {
			        result = desiredValue;
			        break;
			      }
			    }
			  }
			  return result;
	  }
	  
	  /**
	   * true asks for torch, falling back to on; false asks for off. With no supported match the
	   * flash mode is left alone, but the parameters are still written back.
	   */
	  void setTorch(boolean newSetting) {
		  Camera.Parameters parameters = camera.getParameters();
		  String flashMode;
		  if (newSetting) {
		    flashMode = findSettableValue(parameters.getSupportedFlashModes(),
		        Camera.Parameters.FLASH_MODE_TORCH,
		        Camera.Parameters.FLASH_MODE_ON);
		  } else {
		    flashMode = findSettableValue(parameters.getSupportedFlashModes(),
		        Camera.Parameters.FLASH_MODE_OFF);
		  }
		  if (flashMode != null) {
		    parameters.setFlashMode(flashMode);
		  }
		  camera.setParameters(parameters);
	 }
	  
}
