package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Uploads bitmaps to OpenGL textures. Must run on the GL thread.
 */
final class TextureHelper {

	/**
	 * Creates a 2D texture from the bitmap and returns its handle. The bitmap is not recycled,
	 * because POIs keep it to load the texture again after a pause.
	 */
	protected static int loadTextureFromBitmap(final Context context, final Bitmap bitmap) {
		final int[] textureHandle = new int[1];

		GLES20.glGenTextures(1, textureHandle, 0);

		// 0 is never a valid texture name, so it means no name was generated.
		if (textureHandle[0] == 0) {
			throw new RuntimeException("Error generating texture handle.");
		}

		// The parameters and the image below apply to the bound texture, so the texture is bound
		// first.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);

		// linear filtering, clamped edges: icons need not have power of two sizes
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

		// Only level 0 is uploaded; because there are no mipmaps, the GL_LINEAR min filter above
		// is needed for the texture to be complete.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

		return textureHandle[0];
	}
}
