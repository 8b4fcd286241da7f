/*
 * Receives Firebase Cloud Messaging events. A refreshed token is stored in GeoQSDK and then sent
 * to the server under the SDK's current connection name. An incoming data message is turned into a
 * JSONObject that PushChecker tests as a GeoQ notification. For GeoQ messages, the notification
 * payload fields and selected data keys are copied into an extras map that
 * PushChecker.launchNotification receives with the application context.
 */
package com.pelmerex;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GeoQFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onNewToken(String refreshedToken) {
		super.onNewToken(refreshedToken);
		// The token is set locally before the server update, and an exception from either ends the
		// method without propagating.
		try {
			GeoQSDK.getInstance().setNotificationToken(refreshedToken);
			Log.d("Log", "GeoQFirebaseMessagingService token: " + refreshedToken);
			sendRegistrationToServer(refreshedToken);
		} catch (Exception e) {
			
		}
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with an empty data map are ignored entirely, even when they carry a
		// notification payload.
		if (remoteMessage.getData().size() > 0) {
			try {
				Map<String, String> data = remoteMessage.getData();
				JSONObject jsonObject = new JSONObject(data);
				if(PushChecker.getInstance().isGeoQNotification(jsonObject)) {
					String messageBody = null;
					String messageTitle = null;
					String messageSound = null;
					RemoteMessage.Notification notification = remoteMessage.getNotification();
					// data-only messages carry no notification payload
					if (notification != null) {
						messageBody = notification.getBody();
						messageTitle = notification.getTitle();
						messageSound = notification.getSound();
					}
					String gType = remoteMessage.getData().get("gType");
					String gSourceVideo = remoteMessage.getData().get("gSourceVideo");
					String gSourceImagePortrait = remoteMessage.getData().get("gSourceImagePortrait");
					String gSourceImageLandscape = remoteMessage.getData().get("gSourceImageLandscape");
					String gSourceAudio = remoteMessage.getData().get("gSourceAudio");
					String gSource = remoteMessage.getData().get("gSource");
					String gTarget = remoteMessage.getData().get("gTarget");
					// When there is no notification payload, or it has no body, the gBody data
					// value is used instead.
					if (messageBody==null){
						messageBody=remoteMessage.getData().get("gBody");
					}
					// Only non-null values are put, so keys missing from the message are absent
					// from extras rather than mapped to null; notification fields go under body,
					// title and sound, and data fields keep their own names.
					Map<String, String> extras = new HashMap<>();
					if (messageBody != null){
						extras.put("body", messageBody);
					}
					if (messageTitle != null) {
						extras.put("title", messageTitle);
					}

					if (messageSound != null){
						extras.put("sound", messageSound);
					}

					if (gType != null){
						extras.put("gType", gType);
					}

					if (gSourceVideo != null){
						extras.put("gSourceVideo", gSourceVideo);
					}

					if (gSourceImagePortrait != null){
						extras.put("gSourceImagePortrait", gSourceImagePortrait);
					}

					if (gSourceImageLandscape != null){
						extras.put("gSourceImageLandscape", gSourceImageLandscape);
					}
					if (gSourceAudio != null){
						extras.put("gSourceAudio", gSourceAudio);
					}
					if (gSource != null){
						extras.put("gSource", gSource);
					}
					if (gTarget != null){
						extras.put("gTarget", gTarget);
					}


					if(PushChecker.getInstance().isGeoQNotification(jsonObject)) {
						PushChecker.getInstance().launchNotification(getApplicationContext(), extras);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the token to the GeoQ server for the current connection.
	 *
	 * @param token The new token.
	 */
	private void sendRegistrationToServer(String token) {
		try {
			// The token is tied to GeoQSDK's current connection name; failures are logged, not
			// rethrown.
			GeoQSDK.getInstance().updateNotificationToken(GeoQSDK.getInstance().getCurrentConnectionName(),token);

			Log.d("Log", "GeoQFirebaseMessagingService.sendRegistrationToServer(token): " + token);
		}catch (Exception e){

			Log.d("Log", "GeoQFirebaseMessagingService Error: " + e.getMessage() );
		}

	}



}
