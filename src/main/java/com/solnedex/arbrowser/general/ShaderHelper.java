package com.solnedex.arbrowser.general;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Compiles GLSL shaders and links them into a GLES 2.0 program. Must run on the GL thread.
 */
final class ShaderHelper {

	private static final String TAG = "ShaderHelper";

	/**
	 * Compiles a shader of the given type (GLES20.GL_VERTEX_SHADER or GL_FRAGMENT_SHADER) and
	 * returns its handle; a compile failure is logged and thrown.
	 */
	protected static int compileShader(final int shaderType, final String shaderSource) {
		int shaderHandle = GLES20.glCreateShader(shaderType);

		// glCreateShader returns 0 when it fails, for example with no current GL context;
		// compiling is then skipped and the check below throws.
		if (shaderHandle != 0) {
			GLES20.glShaderSource(shaderHandle, shaderSource);
			GLES20.glCompileShader(shaderHandle);

			final int[] compileStatus = new int[1];
			// GL writes the status into the one-element array, and 0 means the compile failed.
			GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

			// a shader which did not compile is deleted and reported
			if (compileStatus[0] == 0) {
				Log.e(TAG, "Error compiling shader: " + GLES20.glGetShaderInfoLog(shaderHandle));
				GLES20.glDeleteShader(shaderHandle);
				shaderHandle = 0;
			}
		}

		// A failed create and a failed compile both end here, so callers get a valid handle or an
		// exception, never 0.
		if (shaderHandle == 0) {
			throw new RuntimeException("Error creating shader of type " + shaderType);
		}

		return shaderHandle;
	}

	/**
	 * Links the two shaders into a program. Each attribute name is bound to its index in the
	 * array, so a_Position gets location 0, a_Color 1 and so on.
	 */
	protected static int createAndLinkProgram(final int vertexShaderHandle, final int fragmentShaderHandle,
			final String[] attributes) {
		int programHandle = GLES20.glCreateProgram();

		if (programHandle != 0) {
			GLES20.glAttachShader(programHandle, vertexShaderHandle);
			GLES20.glAttachShader(programHandle, fragmentShaderHandle);

			if (attributes != null) {
				// Locations must be bound before glLinkProgram to take effect, and the array order
				// fixes them.
				for (int i = 0; i < attributes.length; i++) {
					GLES20.glBindAttribLocation(programHandle, i, attributes[i]);
				}
			}

			GLES20.glLinkProgram(programHandle);

			final int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);

			if (linkStatus[0] == 0) {
				Log.e(TAG, "Error linking program: " + GLES20.glGetProgramInfoLog(programHandle));
				GLES20.glDeleteProgram(programHandle);
				programHandle = 0;
			}
		}

		// A failed create and a failed link both throw here, so a returned handle is always
		// linked.
		if (programHandle == 0) {
			throw new RuntimeException("Error creating program.");
		}

		return programHandle;
	}
}
