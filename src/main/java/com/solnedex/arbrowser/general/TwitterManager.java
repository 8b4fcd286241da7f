package com.solnedex.arbrowser.general;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * 
 * 
 * @description This class is used to send a twitt via imported twitter api.
 *
 */
class TwitterManager {
    /**
     * The preference file name has the consumer key appended, so tokens saved for one app key are
     * not read under another.
     */
    private static final String TWITTER_PREFERENCES_NAME = "twitter_pref";//key name of twitter shared preferences
    private static OAuthProvider provider;//hearthbeat of twitter apo via which will be sent twitt
    private static CommonsHttpOAuthConsumer consumer;//the comusmer of twitter api with registered key and secret key

    private String ConsumerKEY=null;//the consumer key must be obtained from twitter developers page
    private String ConsumerSECRET=null;//the consumer secret key must be obtained from twitter developers page
    private String CallBackURL=null;//the callback url must be obtainedfrom twitter developers page  
    
    private Twitter twitter;
    
    private AccessToken accesToken;
    
    private String text;
    
	private Context mContext = null;

    public TwitterManager(Context context){
    	mContext = context;	
    }
    
    /**
     * call this to start posting a twitt to twitter feed
     * @param text
     */
    public void startTwitterPost(String text){
    	boolean LoginData = false;

        // Credentials must be set with setTwitterAppCredentials first; without them nothing is
        // posted and a toast is shown.
        if(ConsumerKEY==null||ConsumerSECRET==null||CallBackURL==null){
            Toast.makeText(mContext, "Not valid twitter credentials !",Toast.LENGTH_LONG).show();
            return;
        }
    	// The text is kept so the post can be sent after the browser authorization returns through
    	// processAuthorizationCallback.
    	this.text = text;
       try {
           LoginData = checkForSavedLogin();
       }catch (Exception e) {

       }if ( ! LoginData ) {
           // With no saved token the user is sent to the browser to authorize, and nothing is
           // posted yet.
           askAuth();
       }else {
           this.twitter = new TwitterFactory().getInstance();
           this.twitter.setOAuthConsumer(ConsumerKEY, ConsumerSECRET);
           this.twitter.setOAuthAccessToken(this.accesToken);
           new AsyncTwittSender(twitter,text).execute();
       }
    }

    private boolean checkForSavedLogin() {

        this.accesToken = getAccessToken();
        if (this.accesToken == null) {
            return false;
        }else {
        	return true;
        }

    }

    private AccessToken getAccessToken() {
        SharedPreferences settings = mContext.getSharedPreferences(TWITTER_PREFERENCES_NAME + ConsumerKEY,  Context.MODE_PRIVATE);
        String token = settings.getString("accessTokenToken", "");
        String tokenSecret = settings.getString("accessTokenSecret", "");

        if (token != null && tokenSecret != null) {
            // An empty token or secret counts as not logged in.
            if ("".equals(tokenSecret) || "".equals(token))
                return null;
            else
                return new AccessToken(token,tokenSecret);
        } else
            return null;

    }

    /**
     * consumer and provider are static so the request token survives until the callback intent
     * arrives.
     */
    private void askAuth() {
    		consumer = new CommonsHttpOAuthConsumer(ConsumerKEY, ConsumerSECRET);
    		provider = new DefaultOAuthProvider("https://api.twitter.com/oauth/request_token",
    				"https://api.twitter.com/oauth/access_token",
    				"https://api.twitter.com/oauth/authorize");
    		// The request token is a network call, so it is asked in the background and the
    		// browser opened on the UI thread; any failure is only logged.
    		new AsyncTask<Void, Void, String>() {
    			@Override
    			protected String doInBackground(Void... params) {
    				try {
    					return provider.retrieveRequestToken(consumer, CallBackURL);
    				} catch (Exception e) {
    					Log.e("AR lab", "Error : " + e.getMessage());
    					return null;
    				}
    			}

    			@Override
    			protected void onPostExecute(String authUrl) {
    				if (authUrl != null)
    					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)));
    			}
    		}.execute();
    }
    

    private void storeAccessToken(AccessToken accessTOken) {
    	SharedPreferences settings = mContext.getSharedPreferences(TWITTER_PREFERENCES_NAME + ConsumerKEY,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("accessTokenToken", accessTOken.getToken());
        editor.putString("accessTokenSecret", accessTOken.getTokenSecret());
        
        editor.commit();
    }
	
	public void processAuthorizationCallback(Intent intent) {	

        if (intent == null || intent.getData() == null) return;
        Uri uri = intent.getData();
        // Only intents whose URI starts with the configured callback URL are handled.
        if (uri == null || !uri.toString().startsWith(CallBackURL)) return;

        String oauth_verifier = uri.getQueryParameter("oauth_verifier");

        try {
            // Swaps the request token and verifier for an access token; it needs the same consumer
            // and provider that askAuth created.
            provider.retrieveAccessToken(consumer, oauth_verifier);

            AccessToken token = new AccessToken(consumer.getToken(),consumer.getTokenSecret());


            // The token is saved before posting so later posts skip authorization.
            storeAccessToken(token);
            this.twitter = new TwitterFactory().getInstance();
            this.twitter.setOAuthConsumer(ConsumerKEY, ConsumerSECRET);
            this.twitter.setOAuthAccessToken(token);
            new AsyncTwittSender(twitter,text).execute();

        } catch (Exception e) {
            Log.e("AR lab", "Error : " + e.getMessage());
        }
	}
	

	
	/**
	 * Call to set twitter app credentials - consumer key, consumer secret, and callback url. This will create string representation of url which need to be identical 
	 * with callback url entered on twitter developers page
	 * @param consumerKey
	 * @param consumerSecret
	 * @param callBackUrlScheme
	 * @param urlPath
	 */
	public void setTwitterAppCredentials(String consumerKey,String consumerSecret,final String callBackUrlScheme, final String urlPath){
    	this.ConsumerKEY = consumerKey;
    	this.ConsumerSECRET = consumerSecret;
        // Builds the callback as scheme plus "://" plus path; with a null scheme CallBackURL stays
        // unset, so posting is refused.
        StringBuilder path = callBackUrlScheme != null ? new StringBuilder(callBackUrlScheme) : null;
    	if (path != null) {
            path.append("://");
            if (urlPath!=null)
                path.append(urlPath);
    		this.CallBackURL = path.toString();
    	}
	}		
	
    /**
     * Posts a status in the background and shows a blocking progress dialog meanwhile.
     */
    private class AsyncTwittSender extends AsyncTask<Void, Void, Boolean> {

    	private ProgressDialog m_ProgressDialog;
        private Twitter twitter;
        private String text;
        public AsyncTwittSender(Twitter twitter, String text){
            // The dialog is shown in the constructor, so the task must be created on the UI
            // thread.
            m_ProgressDialog = ProgressDialog.show(mContext, "", "Posting...",true, false);
            this.twitter = twitter;
            this.text = text;
        }

        @Override
        protected void onPreExecute() {      	
            super.onPreExecute();
        }

		@Override
		protected Boolean doInBackground(Void... arg0) {
			   try {
		            twitter.updateStatus(new StatusUpdate(text));
		        } catch (TwitterException e) {
		           return false;
		        }
			   return true;
		}
		
	    @Override
	    protected void onPostExecute(Boolean result) {
           m_ProgressDialog.dismiss();

	    	if(result){
	    		Toast.makeText(mContext, "Succsesfully posted",Toast.LENGTH_LONG).show();
	    	}else{
	    		// Every TwitterException is reported with this one message, whatever the cause.
	    		Toast.makeText(mContext, "Failed to post, twitt already exist!",Toast.LENGTH_LONG).show();
	    	}
	    }    
    }  	
}
