package com.pelmerex;

import android.app.Activity;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.GeoQLicenceServer;

/**
 * Test fixture: the licence server stand-in on this machine, with the SDK's geoq.server.url setting
 * pointed at it; it keeps the path and query of each request it is asked.
 */
final class LicenceStandIn {

	/**
	 * A copy-on-write list is used because the server's thread adds entries while the test thread
	 * reads them.
	 */
	final List<String> requests = new CopyOnWriteArrayList<String>();
	final HttpServer server;

	LicenceStandIn() throws IOException {
		// Port 0 picks a free port, and url() reads back the one given.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final GeoQLicenceServer licence = new GeoQLicenceServer();
		server.createContext("/", exchange -> {
			// Each request is recorded before handling, so it counts even if handling fails.
			requests.add(exchange.getRequestURI().toString());
			licence.handle(exchange);
		});
		server.start();
		// Stopping does not clear this property, so each new instance overwrites it with its own
		// URL.
		System.setProperty("geoq.server.url", url());
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	void stop() {
		// With a delay of 0 the server stops at once, and later requests get no reply.
		server.stop(0);
	}

	/**
	 * Registers the device (its Android id set as on a phone) from the activity as an app does,
	 * with no API key, and returns the error its callback gets (null when none comes in time).
	 */
	static Error register(Activity activity, long waitMillis) throws Exception {
		// This is set before registering, so the SDK reads an Android id.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c81d0b7e654");
		final Error[] error = new Error[1];
		final CountDownLatch done = new CountDownLatch(1);
		GeoQ.getInstance().registerDevice(new GeoQRegisterConfigBuilder.Builder()
				.withApiKey("")
				.withNotificationTitle("GeoQ")
				.withNotificationDescription("Location")
				.withContext(activity)
				.withCallbackListener(new CallbackListener() {
					@Override
					public void onSuccess(Object response) {
						done.countDown();
					}

					@Override
					public void onWarning(Object data) {
						done.countDown();
					}

					@Override
					public void onError(Error e) {
						error[0] = e;
						done.countDown();
					}
				})
				.build());
		// The result of await is ignored, so both a timeout and a success leave the error null.
		done.await(waitMillis, TimeUnit.MILLISECONDS);
		return error[0];
	}
}
