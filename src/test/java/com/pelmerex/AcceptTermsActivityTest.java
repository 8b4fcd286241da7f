/*
 * Robolectric test that serves a summary page from a local HTTP server. It opens the terms
 * activity with that page's address and the full-terms address as extras, then waits for the page
 * to reach the web view before accepting. It checks that acceptance stores today's date under
 * _acceptedTerms, starts a view intent for the full terms and finishes the activity. The licence
 * fixture must register the device first, and both servers are stopped in finally.
 */
package com.pelmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import geoq.com.geoqsdk.R;

/**
 * The terms activity shows the summary page of the legal texts and, once accepted, keeps the date
 * in the SDK's local database and opens the full terms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcceptTermsActivityTest {

	@Test
	public void loadsThePageAndSavesTheAcceptance() throws Exception {
		LicenceStandIn standIn = new LicenceStandIn();
		byte[] page = "<html><body><h1>Condiciones</h1><p>Resumen de uso de la ubicación.</p></body></html>".getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the extra.
		HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		web.createContext("/legal/resumen.html", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		web.start();
		try {
			// The local database of the SDK is made when the device is registered.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
			// Registration needs location to be granted beforehand. Its returned error is ignored,
			// because only the database it sets up matters here.
			LicenceStandIn.register(Robolectric.buildActivity(Activity.class).setup().get(), 10000);

			Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptTermsActivity.class)
					.putExtra("userLegalSumUp", "http://127.0.0.1:" + web.getAddress().getPort() + "/legal/resumen.html")
					.putExtra("userLegal", "https://www.example.com/legal");
			AcceptTermsActivity terms = Robolectric.buildActivity(AcceptTermsActivity.class, intent).setup().get();
			ShadowWebView webView = shadowOf((WebView) terms.findViewById(R.id.webView2));
			long end = System.currentTimeMillis() + 10000;
			// The page arrives asynchronously, so this polls for up to 10 seconds. Every 50 ms it
			// runs the main looper's queued tasks, so the activity's load call can execute.
			while (webView.getLastLoadDataWithBaseURL() == null && System.currentTimeMillis() < end) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(webView.getLastLoadDataWithBaseURL().data, webView.getLastLoadDataWithBaseURL().data.contains("Resumen de uso de la ubicación."));

			terms.goTerms(null);

			// Expects today's date formatted as dd-MMM-yyyy in the default locale.
			assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), GeoQ.getInstance().getUserPermission("_acceptedTerms"));
			Intent full = shadowOf(terms).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, full.getAction());
			assertEquals("https://www.example.com/legal", full.getDataString());
			assertTrue(terms.isFinishing());
		} finally {
			web.stop(0);
			standIn.stop();
		}
	}
}
