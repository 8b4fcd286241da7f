package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * Downloads images through HttpConnector.
 */
final class InternetConnectionFunctions {

	private HttpConnector mHttpConnector;
	
	//constructor
	public InternetConnectionFunctions(Context _mContext){
		 this.mHttpConnector  = new HttpConnector(_mContext);
	}
	
	//downloads an image from the given url and decodes it into a bitmap
	public Bitmap LoadImage(String url,  BitmapFactory.Options options){
		// Returns null on any failure: a bad URL, a failed connection, a non-200 status or an
		// undecodable image.
		Bitmap bitmap =  null;
		URI uri = null;
		
		//parse the String to URI in order to initialiase the HttpHandler properly
		try {
			// On a URISyntaxException no request is made and null is returned.
			uri = new URI(url);
		} catch (URISyntaxException e) {
			return null;
		}
		
		//send the uri to the HttpHandler and receive a response
		HttpResponse httpRespone = mHttpConnector.StartHttpGETConnection(uri);

		//decode the response stream into a bitmap
		try{
			InputStream is = null;
				// A null response or a null stream throws inside this try and is swallowed,
				// leaving bitmap null.
				if(httpRespone.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
					is = httpRespone.getEntity().getContent();
			
			bitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();
		}catch(IllegalStateException e){
		}catch(Exception e){
			
		}
		
		return bitmap;
	}
	
}
