/*
 * Posts a message to the user's Facebook feed through the Facebook SDK, keeping the access token
 * between runs in private shared preferences. The constructor restores any saved token.
 * startFaceBookAction either opens the login dialog, which saves the token on success, or, with a
 * valid session, builds the post parameters. Those parameters go to a background task that shows a
 * progress dialog and a result toast. The login path does not post, so the post happens on a later
 * call once the session is valid.
 */
package com.solnedex.arbrowser.general;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.IOException;

class FaceBookManager 
{
	
		private Facebook mFacebook;
		
		private Context mContext;
		
		/**
		 * Permissions requested in the login dialog.
		 */
		private static final String[] PERMS = new String[] {"publish_stream", "offline_access"};
		
		public FaceBookManager(Context context,String appId)
		{
			 mContext=context;
			 // init facebook objects
			 mFacebook=new Facebook(appId);
			 
			 // A failed restore is ignored; the next startFaceBookAction still checks
			 // isSessionValid and asks for login when needed.
			 try
			 {restore(mFacebook,mContext);}
			 catch(Exception e)
			 {}
		}
		
		public void startFaceBookAction(String name,String description
				,String message,String pictureUrl) 
		{
			 /* authorize first if there is no valid session */
			 if (!mFacebook.isSessionValid())
			 {
				 StartFacebookAuthorization();
			 }
			 else
			 {
				 PostOnUsersFaceBookWall(name,description,message,pictureUrl);
			 }
		}
		
		/**
		 * Authorizing this application to the user's facebook account
		 */
	    public void StartFacebookAuthorization()
	    {
			// mContext must be an Activity for this cast to succeed. Cancelling the dialog does
			// nothing.
			mFacebook.authorize((Activity)mContext, PERMS ,Facebook.FORCE_DIALOG_AUTH, new Facebook.DialogListener() 
			{
		    public void onComplete(Bundle values) 
			{
				Toast.makeText(mContext, "Successful Login !  ", Toast.LENGTH_LONG).show();
				// Saves the new token and expiry so later FaceBookManager instances restore the
				// session.
				save(mFacebook,mContext);
		    }
		    public void onFacebookError(FacebookError error)
			{
				Toast.makeText(mContext, "FaceBook Connection Error", Toast.LENGTH_LONG).show();
		    }
		    public void onError(DialogError e) 
			{
				Toast.makeText(mContext, "FaceBook Error",Toast.LENGTH_LONG).show();
		    }
		    public void onCancel()
		    {}
		});
	}
	    
	 /**
	 * Posting actual content to the user's facebook home wall
	 */
	private boolean PostOnUsersFaceBookWall(String name,String description
			,String message,String pictureUrl)
	{
	   try 
	   {
		   	Bundle parameters = new Bundle();
	   		parameters.putString("message", message);
            parameters.putString("name", name);
            parameters.putString("description", description);
            // The picture key is left out entirely when no URL is given.
            if(pictureUrl!=null)
            parameters.putString("picture", pictureUrl);
            new FacebookAsyncConnector(parameters).execute();
	   		// true means only that the task was started; the toast in onPostExecute reports
	   		// whether the post succeeded.
	   		return true;
	   	} 
	   catch (Throwable e) 
	   	{
			return false;
	   	}
	}
	
	class FacebookAsyncConnector extends AsyncTask <Void, Void, String>
	{
	   ProgressDialog progressDialog;
	   Bundle parameters;
	   public   FacebookAsyncConnector(Bundle parameters)
	   {
		   this.parameters=parameters;
	   }
	   
	   @Override
	   protected void onPreExecute() 
	   {// For preparation
		   super.onPreExecute();
		   progressDialog=ProgressDialog.show(mContext, "", "Posting message...", true,false);
	   }
	
	   @Override
	   protected String doInBackground(Void... urls) 
	   {
	      String returnval=null;
	      // At most two attempts. A null reply retries, while an IOException stops at once with
	      // null.
	      int counterTry =2;
	      while (counterTry>0)
          {		    
          	try
          	{
          		returnval= mFacebook.request("me/feed", parameters, "POST");
	        }
			catch (IOException e)
          	{returnval=null;
          	 return returnval;
          	}
			if(returnval!=null)
				break;
          	counterTry--;
          }
          return returnval;
	   }
	
	   @Override
	   protected void onPostExecute(String output) 
	   {
		   	progressDialog.dismiss();
			// Success needs a non-empty reply other than the text "false".
			if(output!=null&&!output.equals("")&&!output.equals("false"))
	   		{
				Toast.makeText(mContext, "You successfully shared :) !", Toast.LENGTH_LONG).show();
	   		}
	   		else
	   		{
	   			Toast.makeText(mContext, "Unable to post a message", Toast.LENGTH_LONG).show();
	   		}
	   }
	}
	
	/**
	 * Subsequently save all credentials related to this session
	 */
    private static final String KEY = "FacebookUserSession";
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";

    /**
     * Writes the token and expiry to the private preferences file FacebookUserSession; commit
     * returns whether the write reached storage.
     */
    public static boolean save(Facebook session, Context context) 
    {
        SharedPreferences.Editor editor =context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, session.getAccessToken());
        editor.putLong(EXPIRES, session.getAccessExpires());
        return editor.commit();
    }

    public static boolean restore(Facebook session, Context context) 
    {
        SharedPreferences savedSession = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // Missing keys give a null token and an expiry of 0, and the SDK then judges whether that
        // session is valid.
        session.setAccessToken(savedSession.getString(TOKEN, null));
        session.setAccessExpires(savedSession.getLong(EXPIRES, 0));
        return session.isSessionValid();
    }

    /**
     * Removes every entry in that preferences file, token and expiry alike.
     */
    public static void clear(Context context) 
    {
        SharedPreferences.Editor editor =context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
