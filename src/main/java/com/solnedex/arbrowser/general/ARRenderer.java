package com.solnedex.arbrowser.general;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Message;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Open GL Render for drawing POIs, every frame here happen all the "selection" state, 
 * To rendered POI like texture, Color and Size, 
 * Also defining here how the POI looks in different states, 
 * States: POI selected, POI is being touched and more...
 * 
 */
class ARRenderer implements GLSurfaceView.Renderer {
	/*************************************************************/
	/*                      Members                                       */
	/*************************************************************/

	/** This is a handle to our per-vertex POI shading program. */
	private int mProgramHandle;

	/** This will be used to pass in the model view matrix. */
	private int mMVMatrixHandle;

	/** This will be used to pass in the combined model/view/projection matrix. */
	private int mMVPMatrixHandle;

	/** This will be used to pass in the texture. */
	private int mTextureUniformHandle;

	/** This will be used to pass in model position information. */
	private int mPositionHandle;

	/** This will be used to pass in model color information. */
	private int mColorHandle;

	/** This will be used to pass in model texture coordinate information. */
	private int mTextureCoordinateHandle;

	/** How many bytes per float. */
	private final int mBytesPerFloat = 4;

	/** Size of the position data in elements. */
	private final int mPositionDataSize = 3;

	/** Size of the color data in elements. */
	private final int mColorDataSize = 4;

	/** Size of the texture coordinate data in elements. */
	private final int mTextureCoordinateDataSize = 2;

	private ArrayList<POI> localPOIlist = new ArrayList<POI>();
	
	private float[] mModelMatrix = new float[16];
	private float[] mViewMatrix = new float[16];
	private float[] mProjectionMatrix = new float[16];
	private float[] mMVPMatrix = new float[16];
	private float[] RotationMatrix = new float[16];
	
	int surfaceWidth;
	int surfaceHight;
	int ViewPortvalue[] = new int[4];
	float touchedScreen_X_coord,touchedScreen_Y_coord;
	private boolean isTouchFlag = false;
	private ArrayList<SelectedPoi> inRangeArray = new ArrayList<SelectedPoi>();
	private ArrayList<SelectedPoi> pressedPoisArray = new ArrayList<SelectedPoi>();
	private int previousinViewObject = -1;
	private int OPTIMIZATION_SKIP_NUM = 12;
	private int optimizationCounter = OPTIMIZATION_SKIP_NUM;
	private boolean allowSelectionPickingMode = false;
	private boolean isSelection = true;
	private boolean isPicking = true;
	private boolean isCustomSelection = false;
	private boolean isCustomPicking = false;
	
	private final FloatBuffer poiPositions;
	private final FloatBuffer poiTextureCoordinates;
	
	public SensorDataManager sensorDataManager;
	private POIManager poiManager;
	private Handler labelLounchHandler;
	private Handler popupLounchHandler;
	private Handler userHandler;
	private boolean isTablet = false;
	
	/*************************************************************/
	/*							  Ctor(s)                                 */
	/*************************************************************/
	/**
	 * Initializes Renderer Class Ctor
	 * @param context
	 * @param sensorDataManager
	 * @param poiManager
	 * @param labelLounchHandler
	 * @param popupLounchHandler
	 * @param userHandler
	 * @param isTablet
	 */
	public ARRenderer(Context context, SensorDataManager sensorDataManager, POIManager poiManager,
			Handler labelLounchHandler, Handler popupLounchHandler, Handler userHandler, 
			boolean isTablet) {
		super();
		
		this.sensorDataManager = sensorDataManager;
		this.poiManager = poiManager;
		this.labelLounchHandler = labelLounchHandler;
		this.popupLounchHandler = popupLounchHandler;
		this.userHandler = userHandler;
		this.isTablet = isTablet;
		
		final float[] poiPositionData = { 
				// X, Y, Z
				// xy Plane
				-1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
				-1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 1.0f, 1.0f };

		poiPositions = ByteBuffer
				.allocateDirect(
						poiPositionData.length * mBytesPerFloat).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		poiPositions.put(poiPositionData).position(0);

		final float[] poiTextureCoordinateData = {
				// X, Y,

				0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, };

		poiTextureCoordinates = ByteBuffer
				.allocateDirect(
						poiTextureCoordinateData.length * mBytesPerFloat).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		poiTextureCoordinates.put(poiTextureCoordinateData).position(0);
	}
	/*************************************************************/
	/*                 Methods                                   */
	/*************************************************************/
	/* (non-Javadoc)
	 * @see android.opengl.GLSurfaceView.Renderer#onSurfaceCreated(javax.microedition.khronos.opengles.GL10, javax.microedition.khronos.egl.EGLConfig)
	 */
	@Override
	public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
		// Set the background clear color to black.
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

		// Use culling to remove back faces
		GLES20.glEnable(GLES20.GL_CULL_FACE);
		// The quad's winding faces +Z. Flipping the vertex order would cull every POI.
		GLES20.glCullFace(GLES20.GL_BACK);

		// Enable texture mapping
		GLES20.glEnable(GLES20.GL_TEXTURE_2D);
		
		// Blending Properties, from color Map, to specify semi transparent objects
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA_SATURATE, GLES20.GL_ONE);
		GLES20.glEnable(GLES20.GL_BLEND);

		// add local copy of points
		poiManager.initiatePoiArrayListForRendering();

		setViewMatrix();

		final String vertexShader =  
				"uniform mat4 u_MVPMatrix; \t      \n" + 	      // A constant representing the combined model/view/projection matrix.   
						"uniform mat4 u_MVMatrix;\t          \n" + 	          // A constant representing the combined model/view matrix.   
						"attribute vec4 a_Position;         \n" + // Per-vertex position information we will pass in.   
						"attribute vec4 a_Color;            \n" + // Per-vertex color information we will pass in.   
						"attribute vec2 a_TexCoordinate;    \n" + // Per-vertex texture coordinate information we will pass in.   
						"varying vec3 v_Position;\t          \n" + 	          // This will be passed into the fragment shader.   
						"varying vec4 v_Color;\t\t      \n" + 		          // This will be passed into the fragment shader.   
						"varying vec2 v_TexCoordinate;      \n" + // This will be passed into the fragment shader.   
						"void main()                       \n" +    // The entry point for our vertex shader.   
						"{                                  \n" +
						"v_Position = vec3(u_MVMatrix * a_Position); \n" +	// Transform the vertex into eye space.   
						"v_Color = a_Color;                          \n" +	// Pass through the color.   
						"v_TexCoordinate = a_TexCoordinate;          \n" +	// Pass through the texture coordinate.          
						// gl_Position is a special variable used to store the final position.   
						// Multiply the vertex by the matrix to get the final point in normalized screen coordinates.   
						"\tgl_Position = u_MVPMatrix * a_Position;     \n" +
						"}                                            \n";  
		final String fragmentShader =    
				"precision mediump float;         \n" +           // Set the default precision to medium.    
						"uniform vec3 u_LightPos;        \n" +     // light position.   
						"uniform sampler2D u_Texture;    \n" +  // The input texture.   
						"varying vec3 v_Position;\t\t  \n" +		    // Interpolated position for this fragment.   
						"varying vec4 v_Color;            \n" +		// This is the color from the vertex shader interpolated across the triangle.    
						"varying vec2 v_TexCoordinate;    \n" +		// Interpolated texture coordinate for this fragment.    
						"vec4 Zero;                       \n" +
						"vec4 tmp;                        \n" +
						"void main()                      \n" +
						"{                                \n" +
						"tmp = texture2D(u_Texture,v_TexCoordinate);    \n" +  
						"gl_FragColor = tmp * v_Color;\t                \n" +
						"}\t                                            \n";

		// Load in the vertex shader.   
		int vertexShaderHandle = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
		// Load in the fragment shader.   
		int fragmentShaderHandle = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);

		// Create a program object and store the handle to it.   
		mProgramHandle = ShaderHelper.createAndLinkProgram(vertexShaderHandle, fragmentShaderHandle, 
				new String[] {"a_Position",  "a_Color", "a_Normal", "a_TexCoordinate"});

		// Set program handles for POI drawing.   
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgramHandle, "u_MVPMatrix");
		mMVMatrixHandle = GLES20.glGetUniformLocation(mProgramHandle, "u_MVMatrix");
		mTextureUniformHandle = GLES20.glGetUniformLocation(mProgramHandle, "u_Texture");
		mPositionHandle = GLES20.glGetAttribLocation(mProgramHandle, "a_Position");
		mColorHandle = GLES20.glGetAttribLocation(mProgramHandle, "a_Color");
		mTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgramHandle, "a_TexCoordinate");

		// Initialize the buffers.   

		poiPositions.position(0);
		GLES20.glVertexAttribPointer(mPositionHandle, mPositionDataSize, GLES20.GL_FLOAT, false,
				0, poiPositions);
		GLES20.glEnableVertexAttribArray(mPositionHandle);

		poiTextureCoordinates.position(0);
		GLES20.glVertexAttribPointer(mTextureCoordinateHandle, mTextureCoordinateDataSize, GLES20.GL_FLOAT, false,
				0, poiTextureCoordinates);
		GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);
	}

	/* (non-Javadoc)
	 * @see android.opengl.GLSurfaceView.Renderer#onSurfaceChanged(javax.microedition.khronos.opengles.GL10, int, int)
	 */
	@Override
	public void onSurfaceChanged(GL10 glUnused, int width, int height) {
		surfaceWidth = width;
		surfaceHight = height;
		
		// Set the OpenGL viewport to the same size as the surface.   
		GLES20.glViewport(0, 0, surfaceWidth, surfaceHight);

		ViewPortvalue[0] = 0;
		ViewPortvalue[1] = 0;
		ViewPortvalue[2] = surfaceWidth;
		ViewPortvalue[3] = surfaceHight;		
		
		// Create a new perspective projection matrix. The height will stay the same   
		// while the width will vary as per aspect ratio.   
		final float ratio = (float) width / height;
		
		// Tablets use a nearer plane of 1.7 instead of 1.0. With the same frustum bounds this
		// narrows the field of view.
		if(isTablet)
			setProjectionMatrix(ratio,1.7f);
		else
			setProjectionMatrix(ratio,1.0f);
	}

	/* (non-Javadoc)
	 * @see android.opengl.GLSurfaceView.Renderer#onDrawFrame(javax.microedition.khronos.opengles.GL10)
	 */
	@Override
	public void onDrawFrame(GL10 glUnused) {
		// Clear the rendering surface.
		// Clear Screen and Depth Buffer, make sure to clear color and depth buffers
		GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);

		// set the View port
		GLES20.glViewport(0, 0, surfaceWidth, surfaceHight);
		
		// refresh poi list
		if (poiManager.isToRefresh()) {
			poiManager.initiatePoiArrayListForRendering();
		}
		
		// check if poi list needs update
		if (poiManager.isPoisListUpdated()) {
			// The list is rebuilt only when the manager flags a change, and the flag is cleared
			// here so the copy happens once per update.
			localPOIlist.clear();
			localPOIlist.addAll(poiManager.getPoisToGLRender());
			poiManager.setPoiListUpdated(false);
		}
		
		// Get the current rotation matrix 
		RotationMatrix = sensorDataManager.getCurrentRotationMatrix();

		if (allowSelectionPickingMode) {
			inRangeArray.clear();
			pressedPoisArray.clear();
		}
		
		if (!localPOIlist.isEmpty()) {

			// Each POI uses its own texture, model matrix and colour buffer. Position and texture
			// coordinates come from the shared quad buffers that were bound once in
			// onSurfaceCreated.
			for (int i=0,poiListSize = localPOIlist.size(); i < poiListSize; i++)
			{
				// Bind the texture to this unit.
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, localPOIlist.get(i).textureHnadle);

				// Tell the texture uniform sampler to use this texture in the
				// shader by binding to texture unit 0.
				GLES20.glUniform1i(mTextureUniformHandle, 0);

				// Draw the Poi
				mModelMatrix = localPOIlist.get(i).poiModelPositionMatrixInSpace.clone();

				// define poi properties according to the selection states
				if (isSelection || isCustomSelection) {
					// Index i refers to the position in localPOIlist, so the highlighted POI
					// follows that list's order; after a list refresh the same index can name a
					// different POI until the next picking pass runs.
					if (previousinViewObject == i) {
						// draw selected POI
						drawPoi(true,localPOIlist.get(i));
					} else {
						// draw simple POI
						drawPoi(false,localPOIlist.get(i));
					}
				} else {
					// draw all the POIs in selected appearance, selection mode is disabled 
					drawPoi(true,localPOIlist.get(i));
				}
				// Bind the texture to NULL, release
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

				if (allowSelectionPickingMode) {
					// check selection
					float[] mResultMatrix = new float[4];

					// is Screen transformed POI on the SCREEN
					if ( isSelection || (userHandler!= null && isCustomSelection)) {
						// Unprojecting the screen centre at window depth 1.0 with the POI model
						// matrix as the modelview gives the centre ray's far point in that POI's
						// local space. A negative Z there marks the POI as lying in the viewing
						// direction, and |X| measures how far sideways it is from the centre.
						if (GLU.gluUnProject(surfaceWidth / 2, surfaceHight/2 , (float) 1.0, mModelMatrix, 0,
								mProjectionMatrix, 0, ViewPortvalue, 0, mResultMatrix, 0) == GLES20.GL_TRUE) {
							// The X offset is folded to its absolute value so that POIs left and
							// right of centre compare by distance alone.
							if (mResultMatrix[0] < 0)
								mResultMatrix[0] *= -1;
							if (mResultMatrix[2] < 0) { 
								// add point to selection list 
								SelectedPoi selectedPoi = new SelectedPoi();
								selectedPoi.Xvalue = mResultMatrix[0];
								selectedPoi.poiIndex = i;
								selectedPoi.poiID = localPOIlist.get(i).poi_ID;
								inRangeArray.add(selectedPoi);
							}
						}
					}
					// is Screen Touched and POI is on the Touched SCREEN
					if (isTouchFlag) {
						float[] mTouchResultMatrix = new float[4];
						// Android touch Y runs downward from the top while GL window Y runs
						// upward, so the touch is flipped with surfaceHight minus Y before
						// unprojecting.
						if (GLU.gluUnProject(touchedScreen_X_coord,surfaceHight - touchedScreen_Y_coord, (float) 1,
								mModelMatrix, 0, mProjectionMatrix, 0,
								ViewPortvalue, 0, mTouchResultMatrix, 0) == GLES20.GL_TRUE) {
							// Both axes are folded to absolute values so the hit test at the end
							// of the frame can compare them against a plain box (0.08 by 0.12)
							// around the POI's centre.
							if (mTouchResultMatrix[0] < 0)
								mTouchResultMatrix[0] *= -1;
							if (mTouchResultMatrix[1] < 0)
								mTouchResultMatrix[1] *= -1;
							if (mTouchResultMatrix[2] < 0) {
								// add point to pressed list 
								SelectedPoi selectedPoi = new SelectedPoi();
								selectedPoi.Xvalue = mTouchResultMatrix[0];
								selectedPoi.Yvalue = mTouchResultMatrix[1];
								selectedPoi.poiIndex = i;
								selectedPoi.poiID = localPOIlist.get(i).poi_ID;
								pressedPoisArray.add(selectedPoi);
							}
						}
					}// end pressed
				}// end selection
			}
			

			// compute the "in range" array for the selected POI
			if (allowSelectionPickingMode) {
				if (!inRangeArray.isEmpty()) {
					// if not empty pick the one with the smallest X offset
					int currentinViewObject = -1;
					int currentpoiID = -1;

					// The value -1 serves as an "unset" marker. This is sound only because Xvalue
					// was made non-negative before it was stored.
					float minXvalue = -1;
					for (int i = 0; i < inRangeArray.size(); i++) {
						if (minXvalue < 0) {
							minXvalue = inRangeArray.get(i).Xvalue;
							currentinViewObject = inRangeArray.get(i).poiIndex;
							currentpoiID = inRangeArray.get(i).poiID;
						} else if (inRangeArray.get(i).Xvalue < minXvalue) {
							minXvalue = inRangeArray.get(i).Xvalue;
							currentinViewObject = inRangeArray.get(i).poiIndex;
							currentpoiID = inRangeArray.get(i).poiID;
						}
					}

					// A value of -1 appears only before the first picking pass, since later passes
					// store an index or -2. On that first pass the label handler is told, but the
					// user handler is not.
					if (previousinViewObject == -1) {
						// pass previousinViewObject
						previousinViewObject = currentinViewObject;
						poiManager.setPoiNumInView(previousinViewObject);
						poiManager.setPoiInView(true);
						
						if (isSelection) {
							final Message msg = new Message();
							msg.arg1 = previousinViewObject;
							labelLounchHandler.sendMessage(msg);
						}
					} else if (previousinViewObject != currentinViewObject) {
						previousinViewObject = currentinViewObject;
						poiManager.setPoiNumInView(previousinViewObject);
						poiManager.setPoiInView(true);

						if (isSelection) {
							final Message msg = new Message();
							msg.arg1 = previousinViewObject;
							labelLounchHandler.sendMessage(msg);

						} 
						if((userHandler != null) && (isCustomSelection)) {
							final Message msg = new Message();
							// The user handler receives the POI's own ID with arg2 set to -1,
							// which marks this as a selection message. Picking messages reverse
							// that arrangement.
							msg.arg1 = currentpoiID;
							msg.arg2 = -1;
							userHandler.sendMessage(msg);
						}
					}
				} else {
					// No object is in the Range, pass -1
					poiManager.setPoiInView(false);
					// Setting -2 instead of -1 keeps the next non-empty result on the "changed"
					// branch, so the user handler is also told about it.
					previousinViewObject = -2;

					if (isSelection) {
						final Message msg = new Message();
						msg.arg1 = -1;
						// An arg1 of -1 tells the label handler that no POI is in range.
						labelLounchHandler.sendMessage(msg);
					}
				}

				// check if screen is touched
				if (isTouchFlag) {
					int chosenTouchpointPoiIndex = -1;
					int poiTouchedID = -1;
					float selectedX ,selectedY;
					selectedX = selectedY = 0;
					if (!pressedPoisArray.isEmpty()) {
						// The first entry is the starting best, and later entries replace it only
						// with a strictly smaller X. On a tie, the POI earlier in the list wins.
						chosenTouchpointPoiIndex = pressedPoisArray.get(0).poiIndex;
						poiTouchedID = pressedPoisArray.get(0).poiID;
						selectedX = pressedPoisArray.get(0).Xvalue;
						selectedY = pressedPoisArray.get(0).Yvalue;
						for (int i = 1; i < pressedPoisArray.size(); i++) {
							if (pressedPoisArray.get(i).Xvalue < selectedX) {
								chosenTouchpointPoiIndex = pressedPoisArray.get(i).poiIndex;
								poiTouchedID  = pressedPoisArray.get(i).poiID;
								selectedX = pressedPoisArray.get(i).Xvalue;
								selectedY = pressedPoisArray.get(i).Yvalue;
							}
						}
					}

					// poi is the selected one
					isTouchFlag = false;
					if (chosenTouchpointPoiIndex != -1) {
						// These thresholds are in the POI's local units. The quad spans -1 to 1,
						// so only a tap close to the centre counts as a pick.
						if (selectedX < 0.08 && selectedY < 0.12) {
							if (isPicking) {
								final Message msg = new Message();
								// The popup handler reads the list index from arg2, while the user
								// handler receives the POI ID in arg2 with arg1 set to -1.
								msg.arg2 = chosenTouchpointPoiIndex;
								popupLounchHandler.sendMessage(msg);
							} 
							// if needed pass selected POI ID
							if(userHandler != null && isCustomPicking){
								final Message msg = new Message();
								msg.arg2 = poiTouchedID;
								msg.arg1 = -1;
								userHandler.sendMessage(msg);
							}
						}
					}
				} // end of touch poi

				// set selection picking in this frame is now false 
				allowSelectionPickingMode = false;
				// reset the counter for further OPTIMIZATION
				optimizationCounter = OPTIMIZATION_SKIP_NUM;
			}// pickPoi End

			// After a picking frame the counter resets to 12, so it counts 12 frames down to 0.
			// The next frame then does the picking, which means picking runs about once every 14
			// frames with a non-empty list. With an empty list the counter freezes.
			if (optimizationCounter == 0)
				allowSelectionPickingMode = true;
			else
				optimizationCounter--;

		}// 	if(!localPOIlist.isEmpty())
	}

	/*************************************************************/
	/*                Helper Methods                             */
	/*************************************************************/
	/**
	 * Sets visibility states of the POI 
	 * @param isSelected
	 * @param poiObj
	 */
	private void drawPoi(boolean isSelected, POI poiObj){
		if (isSelected) {
			poiObj.poiAlphaSelected.position(0);
			GLES20.glVertexAttribPointer(mColorHandle, mColorDataSize, GLES20.GL_FLOAT, false,
					0, poiObj.poiAlphaSelected);
			GLES20.glEnableVertexAttribArray(mColorHandle);
		} else {
			poiObj.poiAlphaNotSelected.position(0);
			GLES20.glVertexAttribPointer(mColorHandle, mColorDataSize, GLES20.GL_FLOAT, false,
					0,poiObj. poiAlphaNotSelected);
			GLES20.glEnableVertexAttribArray(mColorHandle);
		}

		// This multiplies the view matrix by the model matrix, and stores
		// the result in the MVP matrix
		// (which currently contains model * view).
		Matrix.multiplyMM(mModelMatrix, 0, RotationMatrix, 0, mModelMatrix, 0);
		Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);

		// Pass in the modelview matrix.
		GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, mMVPMatrix, 0);

		// This multiplies the modelview matrix by the projection matrix,
		// and stores the result in the MVP matrix
		// (which now contains model * view * projection).
		Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);

		// Pass in the combined matrix.
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mMVPMatrix, 0);

		// Draw the POI.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 6);

	}
	/**
	 * Sets camera direction matrix
	 */
	private void setViewMatrix() {
		// sets camera direction
		Matrix.setLookAtM(mViewMatrix, 0, 0.0f, 0.0f, 0.001f, 0.0f, 0.0f,
				0.0f, 0.0f, 1.0f, 0.0f);
	}
	/**
	 * Sets projection matrix
	 * @param width aspect ratio used for the horizontal bounds
	 * @param near distance of the near clipping plane
	 */
	private void setProjectionMatrix(float width, float near)
	{
		 // The far plane is fixed at 42. Geometry beyond that distance from the eye is clipped.
		 Matrix.frustumM(mProjectionMatrix, 0, -width, width, -1, 1, near, 42);
		// Tell OpenGL to use this program when rendering.   
		GLES20.glUseProgram(mProgramHandle);
	}
	/*************************************************************/
	/*                   Supporting Methods                      */
	/*************************************************************/
	
	/**
	 * Marks that touch screen event was invoked
	 * @param sx
	 * @param sy
	 */
	protected void startTouchScreenEvent(float sx,float sy){
		// Coordinates are stored raw in view pixels with Y pointing down. They are consumed on the
		// next picking pass of onDrawFrame, which runs on the GL thread.
		touchedScreen_X_coord = sx;
		touchedScreen_Y_coord = sy;
		isTouchFlag = true;
	}
	
	/**
	 * Sets picking/selection mode
	 * @param isSelection
	 * @param isPicking
	 * @param isCustomSelection
	 * @param isCustomPicking
	 */
	protected void SetSelectionProperties (boolean isSelection, boolean isPicking,boolean isCustomSelection,boolean isCustomPicking){
		// These flags are read during every frame. Changing them stops or starts label and popup
		// messages from the next picking pass onward.
		this.isSelection = isSelection;
		this.isPicking = isPicking;
		this.isCustomSelection = isCustomSelection;
		this.isCustomPicking = isCustomPicking;
	}
	
	/**
	 * Stores coordinates of the selected poi
	 *
	 */
	private class SelectedPoi {

		float Xvalue;
		float Yvalue;
		int poiIndex;
		int poiID;
	}

}
