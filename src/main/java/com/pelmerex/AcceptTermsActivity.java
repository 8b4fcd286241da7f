/*
 * Shows a legal summary page and records the user's acceptance before opening the full legal link.
 * onCreate reads both URLs from the launching intent, configures the WebView and starts
 * GetHtmlTask. That task fetches the summary page with Jsoup off the main thread, then hands the
 * markup to the WebView on the main thread. goTerms, bound to a view, finds the active
 * Configuration through the GeoQSDK singleton, saves the acceptance date in its local database,
 * opens the full terms URL in another activity and closes this screen. cancelActivity only closes
 * it.
 */
package com.pelmerex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import geoq.com.geoqsdk.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jsoup.Jsoup;

public class AcceptTermsActivity extends Activity {

    private String TAG = "GeoQ";
    String urlWebView;
    String urlTarget;
    private WebView mWebview;
    private ProgressDialog dialog;
    String html = null;
    WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        mWebview = (WebView) findViewById(R.id.webView2);
//        Init params
        Intent intent = getIntent();
        // The "userLegalSumUp" extra is the summary page rendered here; the "userLegal" extra is
        // the page opened once the user accepts.
        urlWebView = intent.getStringExtra("userLegalSumUp");
        urlTarget = intent.getStringExtra("userLegal");

        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        mWebview.getSettings().setSupportMultipleWindows(false);
        mWebview.getSettings().setSupportZoom(true);
        mWebview.setVerticalScrollBarEnabled(true);
        mWebview.setHorizontalScrollBarEnabled(true);
        mWebview.getSettings().setBuiltInZoomControls(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setUserAgentString("Android WebView");
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Add support to Javascript
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setLoadsImagesAutomatically(true);
        mWebview.getSettings().setAppCacheEnabled(true);
        mWebview.getSettings().setAllowFileAccess(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);


        // Get web content - async Task
        new GetHtmlTask().execute(new String[] {urlWebView});
    }


//    Get web content with Jsoup
    private class GetHtmlTask extends AsyncTask<String, Void, String> {

		private ProgressDialog pd;

		@Override
		protected void onPreExecute() {
            super.onPreExecute();
        }

		@Override
        protected String doInBackground(String... urls)
		{
			try
			{
				// Reads the urlWebView field directly; the argument given to execute in onCreate
				// carries the same value.
				return Jsoup.connect(urlWebView).get().outerHtml();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				// On a network or HTTP failure this text is rendered in place of the page, so the
				// user sees a message instead of an empty view.
				return "Web no disponible.";
			}
		}

	    @Override
        protected void onPostExecute(String result)
		{
			html= result;
			// Passing urlWebView as the base URL lets relative links, images and scripts in the
			// fetched markup resolve against the original page.
			mWebview.loadDataWithBaseURL(urlWebView, html, "text/html", "utf-8", null);

		}
	}




    public void cancelActivity(View v) {
        finish();
    }

    public void goTerms(View v) {

        // Uses the configuration of the current named connection when one is set, otherwise the
        // default configuration.
        GeoQSDK sdk = GeoQSDK.getInstance();
        String connection = sdk.getCurrentConnectionName();
        Configuration config = null;
        if (connection != null) {
            config = sdk.getConfig(connection);
        }
        else {
            config = sdk.getConfig();
        }
        // Store the date the terms were accepted
        ILocalDatabase localDatabase = config.getLocalDatabase();
        Calendar c = Calendar.getInstance();
        // Day, abbreviated month name and four-digit year joined by dashes, in the device's
        // default locale, so the month text follows the device language.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy");
        String date = dateformat.format(c.getTime());
        localDatabase.saveData("_acceptedTerms", date);

        Uri uri = Uri.parse(urlTarget);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        // Finishing after starting the viewer means returning from it does not come back to the
        // terms screen.
        finish();
    }
}
