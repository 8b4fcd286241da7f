package com.solnedex.arbrowser.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

/**
 * 
 * Main class controlling different AR event actions and 
 * optional functions
 *
 */
class ActionManager 
{
	private boolean isTablet=false;
	
	// FaceBook app ID
	private String FaceBookAppID=null;

	private Context mContext;
	
	private InternetConnectionFunctions connectionFunctions;
	
	private TwitterManager myTwitterManager;
	
	private FaceBookManager faceBookManager;
	
	public ActionManager(Context context, boolean isTablet)
	{
		 mContext=context;
		 connectionFunctions=new InternetConnectionFunctions(mContext);
		 myTwitterManager=new TwitterManager(mContext);
		 this.isTablet=isTablet;
	}
	
	/**
     * Initiate telephone call to the specified number
     * 
     * @param phoneNumber : Phone number to call
     */
    public void startPhoneCallAction(String phoneNumber)
	{
        // ACTION_CALL dials at once, without a confirm step. Any failure, including a denied
        // permission, is swallowed with no message.
        String NumberToCall="tel:" + phoneNumber;
			try 
			{
				Intent intent = new Intent(Intent.ACTION_CALL);
		    	intent.setData(Uri.parse(NumberToCall));
		    	mContext.startActivity(intent);
			} 
			catch (Throwable t) 
			{}
	}
	
    /**
     * Open the specified URL in a system web browser
     * 
     * @param url: Url to open
     */
    public void startWebAction(String url) 
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// CLEAR_TOP with SINGLE_TOP reuses an existing browser activity instead of stacking a
			// new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
					 Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			mContext.startActivity(intent); 
		} 
		catch (Exception e) {
			Log.e("AR Browser", "Failed to invoke web", e);
		}
	}
    
    /**
     * Initiate email sending action
     * 
     * @param emailID  :  destination email address
     * @param mailSubject : subject of email
     * @param mailBody : body of email
     */
    public void startEmailAction(String emailID,String mailSubject, String mailBody)
    {
    	try {
		    		Intent mail = new Intent(Intent.ACTION_SEND);
					mail.setType("plain/text");
					// The recipient array always holds two entries, the address and an empty
					// string.
					String[] recps = {emailID,""};
					// With a null address, EXTRA_EMAIL is left out and the mail app opens with no
					// recipient.
					if (emailID!= null)
					{
						mail.putExtra(Intent.EXTRA_EMAIL, recps);
					}
					if (mailSubject != null)
					{
						mail.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
					}
					if (mailBody != null)
					{
						mail.putExtra(Intent.EXTRA_TEXT, mailBody);
					}
					
					mail.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					mContext.startActivity(Intent.createChooser(mail, "Send mail..."));					
    	    	} 
    	    	catch (Exception e){ }
	}
    
    /**
     * Send message (sms) to the specified receiver number
     * 
     * @param smsNumber : receiver phone number
     */
    public void startSmsAction(String smsNumber)
	{
        String NumberToSend="sms:" + smsNumber;
			try 
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
		    	intent.setData(Uri.parse(NumberToSend));
		    	mContext.startActivity(intent);
			} 
			catch (Throwable t) 
			{}
	}
    
    /**
     * set Google Maps directions
     * 
     * @param destpoint : destination point
     * @param current : source point (current user location)
     */
    public void startMapDirectionsAction(POI destpoint,Location current)
	{
		// Without a current fix no intent is sent and the user gets a toast instead.
		if(current!=null)
		{
			 Intent intent = new Intent(Intent.ACTION_VIEW, 
		        Uri.parse("http://maps.google.com/maps?" +
		        		"saddr="+ current.getLatitude()+","+
		        		current.getLongitude() +"&daddr="+ 
		        		destpoint.getLatitude() +"," +
		        		destpoint.getLongitude()));
			 intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			 // Names the maps activity explicitly; if that activity is missing, startActivity
			 // throws, since this method has no try block.
			 intent.setClassName("com.google.android.apps.maps", 
	        		"com.google.android.maps.MapsActivity");
			 mContext.startActivity(intent);
		}
		else
		{
			Toast.makeText(mContext, "Your current location not availble !", Toast.LENGTH_SHORT).show();
		}
	}
    
    /**
     * Show picture in the dialog
     * 
     * @param picURL : picture URL
     * @param orientationMode : screen orientation mode (portrait or landscape)
     * @param resumeBotomLabelHandler : event handler for resuming AR view updates
     */
	public void startPictureViewActionDialog(String picURL, int orientationMode,
			Handler resumeBotomLabelHandler)
	{
		// starting downloading the picture in the background and display when ready
		new getPictureFromWeb(picURL,orientationMode,resumeBotomLabelHandler).execute();
	}
    
    /**
	 * Async Task for download and show picture in a dialog 
     */
	protected class getPictureFromWeb extends AsyncTask<Void, Void, Bitmap>
	{
		protected String picURL;
    	protected Handler ResumeBotomLabelHandler;
    	protected int orientationMode;
		protected ProgressDialog pDialog;
		
		public getPictureFromWeb(String picURL,int orientationMode,Handler ResumeBotomLabelMsg)
		{
			this.picURL=picURL;
			this.orientationMode=orientationMode;
			this.ResumeBotomLabelHandler=ResumeBotomLabelMsg;
		}
		
		@Override
        protected void onPreExecute() 
        {
            super.onPreExecute();
            pDialog=ProgressDialog.show(mContext, "", "Loading image...", true,false);
        }
		
        @Override
        protected Bitmap doInBackground(Void... params) 
        {
        	BitmapFactory.Options options = new BitmapFactory.Options();
        	Bitmap bitmap=null;
        	// Tries up to 5 times, but only while the load returns null. Any exception ends the
        	// loop at once with a null result.
        	int localTryCounter=5; 
	       	while (localTryCounter>0)
	        {		    
	        	try
	        	{
	        	   // Decodes at half width and half height, a quarter of the pixels. A 2000x1000
	        	   // image becomes 1000x500.
	        	   options.inSampleSize=2;
	               bitmap=connectionFunctions.LoadImage(picURL,options);
	               if(bitmap!=null)
	    	        break;
	        	}
			    catch (Exception e)
	        	{
	        		break;
	        	}
	    	    // try again
		        localTryCounter--;
	        }
	        return bitmap;
        }
      
        @Override
		protected void onPostExecute(Bitmap bitmap)
		{
        	// The progress dialog is shown in onPreExecute, so it is always set by the time this
        	// runs.
        	pDialog.dismiss();
			if(bitmap!=null)
			{	
				new PictureActionShowDialog(mContext,bitmap
						,orientationMode,ResumeBotomLabelHandler,isTablet).show();
			}
			else
			{
				// The handler is signalled here only on failure; on success it goes to the dialog.
				ResumeBotomLabelHandler.sendEmptyMessage(0);
				Toast.makeText(mContext, "Unable to load picture..!", Toast.LENGTH_SHORT).show();
			}
	    }
    }
	
	/**
     * Start audio file streaming from specific URL
     * 
     * @param audioURL : URL of the mp3 file
     * @param orientationMode : screen orientation Mode
     * @param ResumeBotomLabelHandler : event handler for resuming AR view updates
     */
	public void startAudioActionDialog(String audioURL, int orientationMode, Handler ResumeBotomLabelHandler) 
	{
		new AudioStreamingPlayerDialog(mContext,audioURL
				,orientationMode,ResumeBotomLabelHandler,isTablet).show();
	}
	
	/**
     * Start video streaming from specific URL
     * 
     * @param videoURL : URL of the video file
     * @param ResumeBotomLabelHandler : event handler for resuming AR view updates
     * @param orientationMode : screen orientation Mode
     */
	public void startVideoActionDialog(String videoURL,Handler ResumeBotomLabelHandler, int orientationMode) 
	{		
		new VideoStreamingPlayerTopDialog(mContext,videoURL
				,ResumeBotomLabelHandler,orientationMode,isTablet).show();
	}

	/**
	 * Start posting a message on Facebook account
	 * 
	 * @param name : name of the app
	 * @param description : description of the app
	 * @param message : message to User
	 * @param pictureUrl : picture URL
	 */
	public void startFaceBookAction(String name,String description
			,String message,String pictureUrl)
	{
		// No app ID means no manager is built and no call reaches Facebook.
		if (FaceBookAppID!=null)
		{
			// A new manager is built on each call, which restores the saved session again.
			faceBookManager=new FaceBookManager(mContext,FaceBookAppID);
		    faceBookManager.startFaceBookAction(name,description
				,message,pictureUrl);
		}
		else
		{
			Toast.makeText(mContext, "No valid FaceBook app ID !", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Start posting a twitter msg
	 * 
	 * @param text : message to tweet
	 */
	public void startTwitterAction(String text)
    {
		// Null or empty text is turned away before it reaches TwitterManager.
		if( text!=null && !text.equals(""))
		{
			myTwitterManager.startTwitterPost(text);
		}
		else
		{
			Toast.makeText(mContext, "Not valid Twitt text!", Toast.LENGTH_LONG).show();
		}
    }
    
	/** Set FaceBook Application ID **/
	public void setFaceBookappId(String fBappID)
    {
    	FaceBookAppID=fBappID;
    }
    
	/**
	 * Upon Twitter Authentification returns intent and calls this function to finilize twitter action
	 * 
	 * @param intent : intent retrieved from twitter
	 */
	public void processAuthorizationCallback(Intent intent)
	{
		myTwitterManager.processAuthorizationCallback(intent);
		
	}
	
	/** 
	 * Twitter API application Credentials
	 */
	public void setTwitterAppCredentials(String consumerKey,String consumerSecret, String accessToken,String accessTokenSecret)
	{
		myTwitterManager.setTwitterAppCredentials(consumerKey,consumerSecret,accessToken,accessTokenSecret);
	}

}
