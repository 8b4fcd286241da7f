package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 
 * @description This class contains some commonly used static functions and holds them together.
 *
 */
final class  UtilitiesFunctions {
	/**returns a bitmap from assets folder items
	 * @param context
	 * @param imageName
	 * @return Bitmap
	 */
	public static Bitmap getImageBitmapFromRawFolder(Context context,String imageName){
		Bitmap bitmap = null;
		try{
			// Despite the name, the image is read from the assets folder.
			InputStream is = context.getAssets().open(imageName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch(IOException ex){
			Log.e("SolneDex AR Browser","Error Message: " + ex.toString());
		}
		return bitmap;
	}
	
	/**returns a drawable from assets folder items
	 * @param context
	 * @param imageName
	 * @return Drawable
	 */
	public static Drawable getImageDrawableFromRawFolder(Context context,String imageName){
		Drawable drawable = null;
		try{
			InputStream is = context.getAssets().open(imageName);
			drawable = Drawable.createFromStream(is, null);
			is.close();
		} catch(IOException ex){
			Log.e("SolneDex AR Browser","Error Message: " + ex.toString());
		}
		return drawable;
	}
	
	
	/**returns rotated image via drawable ID by degree value  
	 * @param context - context
	 * @param drawableId - drawable id
	 * @param degree - rotation angle
	 * @return rotated image as a drawable
	 */
	public static Drawable getRotatedImageFromID(Context context,int drawableId,int degree){
		Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(),drawableId);
		Matrix matrix = new Matrix(); 
		matrix.postRotate(degree);
		Bitmap rotatedBitmap = Bitmap.createBitmap(sourceBitmap,0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight(),matrix,true);	
		// The source bitmap is recycled unless createBitmap returned it itself (no rotation).
		if (rotatedBitmap != sourceBitmap) sourceBitmap.recycle();
		return new BitmapDrawable(rotatedBitmap);
	}
	
	
	/**returns rotated image via bitmap by degree value  
	 * @param context
	 * @param BitmapImage
	 * @param degree
	 * @return rotated image as drawable
	 */
	public static Drawable getRotatedImageFromBitmap(Context context,Bitmap BitmapImage,int degree){
		Matrix matrix = new Matrix(); 
		matrix.postRotate(degree);
		// The caller's bitmap is not recycled and still belongs to the caller.
		Bitmap rotatedBitmap = Bitmap.createBitmap(BitmapImage,0,0,BitmapImage.getWidth(),BitmapImage.getHeight(),matrix,true);
		return new BitmapDrawable(rotatedBitmap);
	}
	
	/**converts dpi's value in pixels
	 * @param context
	 * @param value
	 */
	public static float dpiToPixels(Context context,float value)
	{		
		// The pixel result is rounded; at density 1.5, 10 dp gives 15 px.
		return (float)Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value,context.getResources().getDisplayMetrics()));
	}
}
