/*
 * Checks whether a push payload carries a non-empty gType and, for payloads that do, opens the
 * screen that matches that type. The one eager instance keeps the type, target and body of the
 * last payload read. Each launchNotification call overwrites them, and the text branch's toast
 * reads body later on the UI thread. Both overloads reject a payload with no type or no target
 * unless its type is "text". They then pick an activity by type and start it from the application
 * context. The Map overload also accepts extra video type values and a YouTube branch that the
 * Bundle overload lacks.
 */
package com.pelmerex;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import geoq.com.geoqsdk.R;

import java.util.Map;

import org.json.JSONObject;

public class PushChecker
{

	/**
	 * Built when the class loads. With the constructor private, getInstance is the only way to get
	 * an instance, so every caller shares the fields below.
	 */
	private static PushChecker instance = new PushChecker();
	/**
	 * Shared state that each launchNotification call overwrites. A toast scheduled by one call
	 * shows whatever body holds when the UI thread runs it.
	 */
	private String type = null;
	private String target = null;
	private String body = null;

	public static PushChecker getInstance()
	{
		return instance;
	}

	private PushChecker()
	{

	}

	/**
	 * Returns true only when gType is a non-empty string. JSONObject.getString throws when the key
	 * is missing, and a null json throws too; the empty catch turns both into false.
	 */
	public boolean isGeoQNotification(JSONObject json)
	{
		boolean isGeoQNotifiation = false;

		try {

			String gtype = json.getString("gType");

			if (gtype != null && !gtype.equals(""))
			{
				isGeoQNotifiation = true;
			}
		}

		catch (Exception e)
		{

		}

		return isGeoQNotifiation;
	}

	/**
	 * Bundle.getString returns null for a missing key, so that case gives false without an
	 * exception. A null bundle throws, and the catch turns that into false.
	 */
	public boolean isGeoQNotification(Bundle bundle)
	{
		boolean isGeoQNotifiation = false;

		try {

			String gtype = bundle.getString("gType");

			if (gtype != null && !gtype.equals(""))
			{
				isGeoQNotifiation = true;
			}
		}

		catch (Exception e)
		{

		}

		return isGeoQNotifiation;
	}

	public void launchNotification(Context context, Map<String, String> json)
	{
		try
		{

			type = json.get("gType");
			target = json.get("gTarget");
			body = json.get("body");
			String gSourceVideo = json.get("gSourceVideo");
			String gSourceImagePortrait = json.get("gSourceImagePortrait");
			String gSourceImageLandscape = json.get("gSourceImageLandscape");
			String gSourceAudio = json.get("gSourceAudio");
			String gSource = json.get("gSource");

			// Some cases traced: "text" with an empty target goes on, so it can show a toast;
			// "image" with a null target returns; an empty type returns, because "text".equals("")
			// is false; a null type returns.
			if ( (type == null || type.equals("")) || (target == null || target.equals(""))){
				if((type == null || !"text".equals(type))) {
					return;
				}
			}

			try
			{
				NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				Notification notification = new Notification(R.drawable.ic_launcher, body, System.currentTimeMillis());

				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.ledARGB = Color.GREEN;
				notification.ledOnMS = 300;
				notification.ledOffMS = 1000;

				notification.defaults |= Notification.DEFAULT_SOUND;
				notification.defaults |= Notification.DEFAULT_VIBRATE;
				notification.defaults |= Notification.DEFAULT_SOUND;

				// Three spellings go to the plain video player. "video:youtube" is handled
				// separately below.
				if (type.equals("video") || type.equals("video:mov") || type.equals("video:mp4"))
				{
					Intent intent = new Intent(context, AndroidVideoPlayer.class);

					// startActivity is called on the application context rather than an Activity,
					// and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					intent.putExtra("gSourceVideo", gSourceVideo);
					intent.putExtra("gTarget", target);

					context.getApplicationContext().startActivity(intent);
				}

				else if (type.equals("video:youtube"))
				{
					Intent intent = new Intent(context, YoutubePlayerActivity.class);

					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					intent.putExtra("gSourceVideo", gSourceVideo);
					intent.putExtra("gTarget", target);
					// YoutubePlayerActivity reads this extra and passes it as the key to
					// YouTubePlayerView.initialize.
					intent.putExtra("youtube-apikey", GeoQSDK.getInstance().getCurrentConnectionName());

					context.getApplicationContext().startActivity(intent);
				}

				else if (type.equals("image"))
				{
					Intent intent = new Intent(context, AndroidImage.class);

					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					intent.putExtra("gSourceImagePortrait", gSourceImagePortrait);
					intent.putExtra("gSourceImageLandscape", gSourceImageLandscape);
					intent.putExtra("gTarget", target);

					context.getApplicationContext().startActivity(intent);

				}

				else if (type.equals("audio"))
				{
					Intent intent = new Intent(context, MediaPlayerActivity.class);

					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					intent.putExtra("gSourceAudio", gSourceAudio);
					intent.putExtra("gSourceImagePortrait", gSourceImagePortrait);
					intent.putExtra("gSourceImageLandscape", gSourceImageLandscape);
					intent.putExtra("gTarget", target);


					context.getApplicationContext().startActivity(intent);
				}

				else if (type.equals("web"))
				{
					Intent intent = new Intent(context, AndroidWebView.class);

					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					intent.putExtra("gSource", gSource);
					intent.putExtra("gTarget", target);

					context.getApplicationContext().startActivity(intent);
				}
				//TOAST
				else if (type.equals("text"))
				{
					// A Toast must be shown on the UI thread, so it is posted to the SDK's main
					// activity. If getMainActivity returns null, the exception reaches the inner
					// catch.
					GeoQSDK.getInstance().getMainActivity().runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							Toast.makeText(GeoQSDK.getInstance().getMainActivity(), body, Toast.LENGTH_LONG).show();
						}
					});
				}

			} catch (Exception ex)
			{

				// Failures while starting an activity are printed here. Failures while reading the
				// map, such as a null map, fall to the outer catch and are dropped silently.
				ex.printStackTrace();

			}
		}

		catch (Exception exe)
		{
		}



	}










	/**
	 * The body comes from the nested "notification" bundle. When that bundle is absent, body keeps
	 * the value left by the previous call. There is no inner catch, so every failure here is
	 * dropped silently.
	 */
	public void launchNotification(Context context, Bundle gbundle)
	{
		try
		{
			
			type = gbundle.getString("gType");
			target = gbundle.getString("gTarget");

			Bundle notificationBundle = gbundle.getBundle("notification");

			if (notificationBundle != null)
			{
					body = notificationBundle.getString("body");
			}
			
			String gSourceVideo = gbundle.getString("gSourceVideo");
			String gSourceImagePortrait = gbundle.getString("gSourceImagePortrait");
			String gSourceImageLandscape = gbundle.getString("gSourceImageLandscape");
			String gSourceAudio = gbundle.getString("gSourceAudio");
			String gSource = gbundle.getString("gSource");

			if ( (type == null || type.equals("")) || (target == null || target.equals(""))){
				if((type == null || !"text".equals(type))) {
					return;
				}
			}

			NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			Notification notification = new Notification(R.drawable.ic_launcher, body, System.currentTimeMillis());

			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.ledARGB = Color.GREEN;
			notification.ledOnMS = 300;
			notification.ledOffMS = 1000;

			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			notification.defaults |= Notification.DEFAULT_SOUND;

			// Only the exact value "video" matches here. Values like "video:mp4" or
			// "video:youtube" match no branch, and nothing is started.
			if (type.equals("video"))
			{
				Intent intent = new Intent(context, AndroidVideoPlayer.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				intent.putExtra("gSourceVideo", gSourceVideo);
				intent.putExtra("gTarget", target);

				context.getApplicationContext().startActivity(intent);
			}

			else if (type.equals("image"))
			{
				Intent intent = new Intent(context, AndroidImage.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				intent.putExtra("gSourceImagePortrait", gSourceImagePortrait);
				intent.putExtra("gSourceImageLandscape", gSourceImageLandscape);
				intent.putExtra("gTarget", target);

				context.getApplicationContext().startActivity(intent);

			}

			else if (type.equals("audio"))
			{
				Intent intent = new Intent(context, MediaPlayerActivity.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				intent.putExtra("gSourceAudio", gSourceAudio);
				intent.putExtra("gSourceImagePortrait", gSourceImagePortrait);
				intent.putExtra("gSourceImageLandscape", gSourceImageLandscape);
				intent.putExtra("gTarget", target);


				context.getApplicationContext().startActivity(intent);
			}

			else if (type.equals("web"))
			{
				Intent intent = new Intent(context, AndroidWebView.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				intent.putExtra("gSource", gSource);
				intent.putExtra("gTarget", target);

				context.getApplicationContext().startActivity(intent);
			}
			//TOAST
			else if (type.equals("text"))
			{
				GeoQSDK.getInstance().getMainActivity().runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						Toast.makeText(GeoQSDK.getInstance().getMainActivity(), body, Toast.LENGTH_LONG).show();
					}
				});
			}
		}

		catch (Exception exe)
		{
		}

	}

}
