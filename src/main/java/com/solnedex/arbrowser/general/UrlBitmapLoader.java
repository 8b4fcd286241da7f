package com.solnedex.arbrowser.general;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 
 * 
 * @description This utility class is used to download image from network and converts the downloaded data to bitmap. 
 *
 */
 final class UrlBitmapLoader {
	
	/**downloads entire image file from remote server and creates from it a bitmap
	 * @param imgUrl
	 */
	protected static Bitmap loadBitmapFromUrl(String imgUrl){
		Bitmap bitmap = null;
		InputStream in = null;
		
		try {
			// Returns null on a null URL, a connection failure or undecodable data; the stream is
			// closed once decoding ends.
			in = downloadImgeFile(imgUrl)  ;
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}	
	
	/**encapsulates the access to remote server and obtains an InputStream to read downloaded data.
	 * @param imgUrl
	 */
	private static InputStream downloadImgeFile(String imgUrl) {
		if (imgUrl == null) {
			return null;
		}

		InputStream in;

		try {
			HttpURLConnection urlConn = (HttpURLConnection) new URL(imgUrl)
					.openConnection();
			urlConn.setDoInput(true);
			urlConn.connect();
			in = urlConn.getInputStream();
		} catch (Exception e) {

			e.printStackTrace();
			return null;
		}

		return in;
	}
	
	/**is used to create up to 800 pixel bitamp from input stream
	 * @param in
	 */
	private static Bitmap getProperSizeBitmap(InputStream in){
		
		Bitmap bitmap = null;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		
		
		// bitmaps larger than 800 px are scaled down by a power of two to about 800 px
		int scale = 1;
		// Only images over 800 px in either side are scaled; for 3200 px the ratio 800/3200 gives
		// log base 0.5 of 2, so scale is 4.
		if (options.outHeight > 800 || options.outWidth > 800) {
			scale = (int) Math.pow(2.0,(int) Math.round(Math.log(800 / (double) Math.max(options.outHeight,options.outWidth)) / Math.log(0.5)));
	    }
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = scale;
        
        try {
			// This decodes from a stream the bounds pass has already read, so it only works if
			// that stream can still supply the image data.
			bitmap = BitmapFactory.decodeStream(in,null, options1);
			in.close();
		} catch (IOException e) {
		}
		return bitmap;
	}
}
