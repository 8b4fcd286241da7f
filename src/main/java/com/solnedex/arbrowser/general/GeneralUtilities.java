/*
 * Builds a stats URL from an app key and a product id. confirmDevice then checks for an active
 * network, appends device details through prepareInfo and sends one authenticated HTTP POST to
 * that URL. It returns true when the request completes without throwing, and false when there is
 * no active network or the request throws. The url field is shared, mutable state: the constructor
 * and prepareInfo both append to it, so every confirmDevice call that gets past the network check
 * adds another copy of the device fields.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

class GeneralUtilities {
	
	String url = "https://ws-stats.example/stats/api/v1/execution?";
	final String username = "YOUR_USERNAME";
	final String password = "YOUR_PASSWORD";

    Context context;
	
	public GeneralUtilities(Context context, String txt_app_key , String id_product) throws UnsupportedEncodingException {
	
	    // Setting: runs and tests point the stats ping at this machine, e.g.
	    // -Darbrowser.stats.url=http://127.0.0.1:8089/stats/api/v1/execution?
	    String statsUrl = System.getProperty("arbrowser.stats.url");
	    // The override replaces the whole base URL. Because "txt_app_key=" is appended right after
	    // it with no separator, the value must end in "?" or "&".
	    if (statsUrl != null)
	    	this.url = statsUrl;
	    
	    // Only the app key is URL-encoded; id_product is appended as given, so it must already be
	    // URL-safe.
	    this.url+= "txt_app_key="+ URLEncoder.encode(txt_app_key, "UTF-8");
	    this.url+= "&id_product="+ id_product;
		
		this.context = context;
		
	}
	
	public boolean confirmDevice() throws UnsupportedEncodingException{
		
		 boolean isOnline;
		 
		 //check for internet connection
		 ConnectivityManager connMgr = (ConnectivityManager) 
				 context.getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	     // With no active network the method returns false before url is changed or any request is
	     // built.
	     if (networkInfo == null) 
	    	 return false;
	   
	     
		    
	     prepareInfo();
	     
	     int timeoutSocket = 10000;
		int timeoutConnection = 10000;
		HttpParams PostParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(PostParameters, timeoutConnection);
		HttpConnectionParams.setSoTimeout(PostParameters, timeoutSocket);
		DefaultHttpClient httpClient = null;
		
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register( new Scheme("http", PlainSocketFactory.getSocketFactory(), 80) );
		schemeRegistry.register( new Scheme("https", new UtilitiesSSLSocketFactory(), 443) );
		
		UsernamePasswordCredentials creds = new UsernamePasswordCredentials(username,password);
		//credential
		
		CredentialsProvider credsProvider = new BasicCredentialsProvider();
		// AuthScope.ANY offers these credentials to any host and realm that sends an
		// authentication challenge.
		credsProvider.setCredentials(AuthScope.ANY, creds);
		
		HttpParams httpParams = new BasicHttpParams();
		String confParam = "http.conn-manager.max-total";
		httpParams.setParameter(confParam, 30);
		confParam = "http.conn-manager.max-per-route";
		ConnPerRouteBean connPerRoute = new ConnPerRouteBean(30);
		httpParams.setParameter(confParam, connPerRoute);
		httpParams.setParameter("http.protocol.expect-continue", false);
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		
		ClientConnectionManager cm = new SingleClientConnManager(httpParams, schemeRegistry);

		httpClient = new DefaultHttpClient(cm, httpParams);
		httpClient.setCredentialsProvider(credsProvider);

		
		
		//send the request and get the response
		
		HttpResponse respoGET = null;
		HttpPost httpsPost = new HttpPost(url);
		
		try{

			// The status code is never checked, so any response that arrives, even an error
			// status, counts as online. Any exception, such as a timeout or a TLS failure, yields
			// false.
			respoGET= httpClient.execute(httpsPost);
			HttpEntity entity = respoGET.getEntity();
			
			     if(entity != null){
				      entity.getContent();
			     }
		    
		    isOnline = true;
		    
		}catch(Exception e){
			isOnline = false;
			
		}
		
		return isOnline;
		
	}
	
	private static String convertStreamToString (InputStream is){
		 
	    /*
	     * To convert the InputStream to String we use the
	     * BufferedReader.readLine() method. We iterate until the BufferedReader
	     * return null which means there's no more data to read. Each line will
	     * appended to a StringBuilder and returned as String.
	     */
	    BufferedReader reader = new BufferedReader (new InputStreamReader(is));
	    StringBuilder sb = new StringBuilder();
	 
	    String line = null;
	    try {
    	    // Each line gets a "\n" appended, the last one included. The reader decodes with the
    	    // platform default charset.
    	    while ((line = reader.readLine()) != null) {
	    	    sb.append(line + "\n");
	        }
	     } catch (IOException e) {
	        e.printStackTrace();
	     } finally {
	         try {
		         // The input stream is closed in the finally block, even after a read error.
		         is.close();
	         } catch (IOException e) {
	            e.printStackTrace();
	         }
	    }
	        
	    return sb.toString();
	}
	
	private void prepareInfo() throws UnsupportedEncodingException {
	
	    this.url += "&txt_app_name="+ context.getApplicationContext().getPackageName();
	    
	    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    String android_id  = tm.getDeviceId(); //IMEI for device
	    
	    String android_ser = Build.SERIAL; //Serial number
	    	
	    // A non-null serial takes priority over the telephony device id. The ANDROID_ID value,
	    // prefixed with "ANDID", is used only when both of them are null.
	    if (android_ser != null){
	    	android_id = "SER" + android_ser;
	    }
	    
	    if(android_id == null){
	        android_id = "ANDID" + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID); 
	    }

	    this.url+= "&txt_device_id="+ android_id;
	    
		//Device model and software info
	    String model = "&txt_device_info=model:"+android.os.Build.MODEL.replace(" ", ""); //spaces removed
	    String so = "Android"+android.os.Build.VERSION.RELEASE;
	    model+="/so:" + so;
	    
	    Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	    
	    Calendar calendar = Calendar.getInstance();
	    TimeZone tz = calendar.getTimeZone();
	    TimeZone gmtCalTz = gmtCal.getTimeZone();
	    // getRawOffset ignores daylight saving, and GMT's raw offset is 0, so this is the local
	    // standard offset in milliseconds. Integer division truncates it to hours. For example,
	    // 19800000 ms becomes 5 and gives "GMT+5", while -18000000 becomes -5 and gives "GMT-5",
	    // with the minus sign coming from valueOf. An offset of 0 gives "GMT0".
	    int timeZone = (int) (tz.getRawOffset() - gmtCalTz.getRawOffset());
	    timeZone = timeZone/(1000 * 60 * 60);
	    if (timeZone > 0)
	    	model+="/zone:GMT+" + String.valueOf(timeZone);
	    else
	    	model+="/zone:GMT" + String.valueOf(timeZone);
	    
	    //time stamp
	    long timestamp =  (long)(calendar.getTimeInMillis()/1000);
	    // Seconds since the epoch, truncated from milliseconds.
	    model+="/tstamp:" + String.valueOf(timestamp);
	    
	    this.url+=model;
	    
	}
		
}
