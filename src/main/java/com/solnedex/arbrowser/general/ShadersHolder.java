package com.solnedex.arbrowser.general;

/**
 * This class holds the shaders(vertex and fragment) used to draw AR objects 
 */
final class ShadersHolder {
	    /**
	     * Vertex shader: passes colour and texture coordinate through, outputs the eye-space
	     * position, and projects the vertex with the MVP matrix.
	     */
	    public static final String PER_PIXEL_VERTEX_SHADER =
	            									  "uniform mat4 u_MVPMatrix; \t      \n"		// A constant representing the combined model/view/projection matrix.      		
	                     						    + "uniform mat4 u_MVMatrix;\t          \n"		// A constant representing the combined model/view matrix.       		
	                     						    + "attribute vec4 a_Position;         \n"		// Per-vertex position information we will pass in.
	                     						    + "attribute vec4 a_Color;            \n"		// Per-vertex color information we will pass in.
	                     						    + "attribute vec2 a_TexCoordinate;    \n"		// Per-vertex texture coordinate information we will pass in.  
	                     						    + "varying vec3 v_Position;\t          \n"		// This will be passed into the fragment shader.
	                     						    + "varying vec4 v_Color;\t\t      \n"		// This will be passed into the fragment shader.
	                     						    + "varying vec2 v_TexCoordinate;      \n"		// This will be passed into the fragment shader.
	                     						    + "void main()                       \n"		// The entry point for our vertex shader.    
	                     						    + "{                                  \n"                 
	                     						    // Transform the vertex into eye space.
	                     						    + "v_Position = vec3(u_MVMatrix * a_Position); \n"                              
	                     						    // Pass through the color.
	                     						    + "v_Color = a_Color;                          \n"
	                     						    // Pass through the texture coordinate.
	                     						    + "v_TexCoordinate = a_TexCoordinate;          \n"	                     						    
	                     						    // gl_Position is a special variable used to store the final position.
	                     						    // Multiply the vertex by the matrix to get the final point in normalized screen coordinates.                     						    
	                     						    + "\tgl_Position = u_MVPMatrix * a_Position;     \n"//here is the point where all point of vertex will be trandfromed to put proper object on 2D screen
	                     						    + "}                                            \n";

	    /**
	     * Fragment shader: each pixel is the texture sample multiplied by the vertex colour.
	     */
	    public static final String PER_PIXEL_FRAGMENT_SHADER =
	    									          "precision mediump float;         \n"		// Set the default precision to medium.
	                                                + "uniform vec3 u_LightPos;        \n"		// The position of the light in eye space.
	                                                + "uniform sampler2D u_Texture;    \n"		// The input texture.
	                                                + "varying vec3 v_Position;\t\t  \n"		// Interpolated position for this fragment.
	                                                + "varying vec4 v_Color;            \n"		// This is the color from the vertex shader interpolated per fragment.
	                                                + "varying vec2 v_TexCoordinate;    \n"		// Interpolated texture coordinate per fragment.                                         
	                                                + "vec4 Zero;                       \n"		                                                    
	                                                + "vec4 tmp;                        \n"		                                                    
	                                                + "void main()                      \n" 	// The entry point for our fragment shader.
	                                                + "{                                \n"                                                    
	                                                // Sample the texture color.
	                                                + "tmp = texture2D(u_Texture,v_TexCoordinate);    \n"
	                                                // Multiply the texture color by the vertex color.
	                                                + "gl_FragColor = tmp * v_Color;\t                \n"
	                                                	
	                                                + "}\t                                            \n";

}
