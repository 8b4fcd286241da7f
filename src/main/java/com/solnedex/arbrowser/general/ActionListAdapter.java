/*
 * Feeds a list of POIaction entries to an Android list view, one row per action, each row an
 * ActionListRowLayout showing an icon and a label. The constructor loads the ten icon drawables
 * once. getView then reuses a recycled row or builds a new one with the given text and image
 * sizes. initCurentAction maps each action's current type to one of those icons and a title, and
 * some titles carry the action's address or number.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

class ActionListAdapter extends BaseAdapter {

	private Context mContext;
	protected ArrayList<POIaction> actionsList;
	/**
	 * Defaults only; the constructor always overwrites both with its arguments.
	 */
	protected int textSize=10;
	protected int imageSize=16;
	
	/**
	 * Loaded once in the constructor and shared by every row, so getView reads no image files.
	 */
	protected Drawable  audioImage,mailImage,facebookImage,callImage,
	 smsImage,twiterImage,videoImage,urlImage,mapImage,picImage;
	
	
	public ActionListAdapter(Context context,ArrayList<POIaction> list,int textSize,int imageSize)
	{
		mContext = context;
		// The list is held by reference, and getCount and getItem read it on each call, so later
		// changes to it show on the next refresh.
		actionsList=list;
		this.textSize=textSize;
		this.imageSize=imageSize;
		
		// preloading images for the action-list
		audioImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/aud.png");
		mailImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/mail.png");
		facebookImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/fb.png");
		callImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/call.png");
		smsImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/sms.png");
		twiterImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/tw.png");
		videoImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/vid.png");
		urlImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/url.png");
		mapImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/map.png");
		picImage=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/pic.png");
	}

	@Override
	public int getCount() {
		return actionsList.size();
	}

	@Override
	public Object getItem(int position) {
		return actionsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ActionListRowLayout rowLayout;
		ViewHolder holder=new ViewHolder();
		if (convertView == null) {
			rowLayout = new ActionListRowLayout(mContext,textSize,imageSize);
		} else {
			// A recycled row keeps the text and image sizes it was built with; only its icon and
			// title are replaced below.
			rowLayout = (ActionListRowLayout) convertView;
		}
  
		    // init current action parameters
			initCurentAction(holder,position);
			
			rowLayout.setIcon(holder.image);
	        rowLayout.setTitle(holder.title);
		return rowLayout;
	}

	/**
	 * Fills the holder from the action's current type. A type not listed leaves the holder
	 * defaults, a null icon and an empty title. For example, a PHONE_ACTION with number 555 gives
	 * callImage and "Call: 555".
	 */
	private void initCurentAction(ViewHolder holder, int position)
	{
		switch (actionsList.get(position).getCurrentSetAction())
		{
			case  POIaction.EMAIL_ACTION: // mail
				holder.image=mailImage;
				holder.title="Mail: "+actionsList.get(position).getEmailID();
				break;
			case  POIaction.FACEBOOK_ACTION: // facebook
				holder.image=facebookImage;
				holder.title="Share on Facebook";
				break;
			case  POIaction.MAP_DIRECTION_ACTION: // directions
				holder.image=mapImage;
				holder.title="Directions to There";
				break;
			case  POIaction.PICTURE_ACTION: // show picture
				holder.image=picImage;
				holder.title="View Picture";
				break;
			case  POIaction.TWITER_ACTION: // twitter
				holder.image=twiterImage;
				holder.title="Share on Twitter";
				break;
			case  POIaction.AUDIO_ACTION: // audio
				holder.image=audioImage;
				holder.title="Play Audio";
				break;
			case  POIaction.VIDEO_ACTION: // video
				holder.image=videoImage;
				holder.title="Play Video";
				break;
			case  POIaction.PHONE_ACTION: // call
				holder.image=callImage;
				holder.title="Call: "+actionsList.get(position).getPhoneNumber();
				break;
			case  POIaction.SMS_ACTION: // sms
				holder.image=smsImage;
				holder.title="SMS: "+actionsList.get(position).getSmsNumber();
				break;
			case  POIaction.WEB_ACTION: // web
				holder.image=urlImage;
				holder.title="Web Page: "+actionsList.get(position).getWebURL();
				break;
		}
	}
	
	// encapsulates components of one single row in the list
	class ViewHolder {
    	/**
    	 * These defaults are what a row shows for an unmatched action type.
    	 */
    	Drawable image=null;
        String title="";
    }
}
