/*
 * Shows a bitmap in a full-screen translucent dialog, inside a framed panel with a close button
 * whose corner depends on the orientation mode. The constructor loads both drawables, builds the
 * view tree with initDialogView, wires the button and then sets the picture, rotated for the
 * landscape modes. initDialogView assigns picImage and closeButton, so it must run before either
 * field is used. Pressing close sends an empty message with what 0 to the supplied handler and
 * dismisses the dialog. The back key does not cancel it.
 */
package com.solnedex.arbrowser.general;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class PictureActionShowDialog extends Dialog implements View.OnClickListener
{
	protected Context mContext;
	/**
	 * Handler told when close is pressed; it must be non-null or onClick throws.
	 */
	private Handler ResumeBotomLabelHandler;
	
	private Button closeButton;
	private ImageView picImage;	
	private Drawable picDialogBG;
	private Drawable closeButtonImage;	
	
	/**
	 * Mode codes passed by the caller; any other value gets no picture and a close button with no
	 * alignment rules or margins.
	 */
	private static final int MODE_PORTRAIT = 0;
	private static final int MODE_LANDSCAPE_LEFT = 1;
	private static final int MODE_LANDSCAPE_RIGHT = 2;	
	
	
	public PictureActionShowDialog(Context context, Bitmap pic, int mode, Handler handel, boolean isLargeScreenDevice) 
	{
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        ResumeBotomLabelHandler = handel;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		picDialogBG = UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/picture_dialog_bg.png");
		closeButtonImage = UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/close_button_icon.png");
		
		// Large screens get a 50dp button offset 15dp from its corner; others get 28dp and 10dp.
		if(isLargeScreenDevice) 
		{
			this.setContentView(initDialogView(mode, 50, 15, 15, 15, 15, 15, 15));
		}
		else
		{
			this.setContentView(initDialogView(mode, 28, 10, 10, 10, 10, 10, 10));			
		}
		
		closeButton.setOnClickListener(this);
	    setCancelable(false);
	    
	    // A null bitmap leaves the image view empty.
	    if(pic != null)
		{
			if(mode == MODE_PORTRAIT) 
			{
				picImage.setImageBitmap(pic);	
			}
			else 
			{
				if(mode == MODE_LANDSCAPE_LEFT) 
				{
					// Left landscape rotates by 90 degrees and right landscape by -90.
					picImage.setImageDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext, pic, 90));					
				}
				else 
				{
					if(mode == MODE_LANDSCAPE_RIGHT) 
					{
						picImage.setImageDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext, pic, -90));	
					}
				}		
			}
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		// The close button is the only view this listener is attached to.
		if(v == closeButton) 
		{
			ResumeBotomLabelHandler.sendEmptyMessage(0);
			this.dismiss();
		}
	}
	
	
	/**
	 * Converts dp to pixels using the display density, rounded to a whole pixel; for example 20dp
	 * at density 1.5 gives 30.
	 */
	private float dpiToPixels(float value) 
	{
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics()));
	}
	
	
	/**
	 * Builds a full-screen root holding a frame inset 20dp on each side with the background
	 * drawable. The picture is centred in the frame with 10dp margins, and the sized close button
	 * sits in one of its corners.
	 */
	private RelativeLayout initDialogView(int mode, int closeButtonSize, int portraitClose, int portraitPicBottom, int landscapeLeftClose, int landscapeLeftPicRight, int landscapeRightClose, int landscapeRightPicLeft) 
	{
		RelativeLayout dialogLayout = new RelativeLayout(mContext);
		dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
		RelativeLayout pictureLayout = new RelativeLayout(mContext);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		lp2.setMargins((int)dpiToPixels(20), (int)dpiToPixels(20), (int)dpiToPixels(20), (int)dpiToPixels(20));
		pictureLayout.setLayoutParams(lp2);				
		pictureLayout.setBackgroundDrawable(picDialogBG);		
		dialogLayout.addView(pictureLayout);	
		
		picImage = new ImageView(mContext);
		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		lp3.setMargins((int)dpiToPixels(10), (int)dpiToPixels(10), (int)dpiToPixels(10), (int)dpiToPixels(10));
		lp3.addRule(RelativeLayout.CENTER_IN_PARENT);
		picImage.setLayoutParams(lp3);			
		pictureLayout.addView(picImage);				
				
		closeButton = new Button(mContext);
		RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams((int)dpiToPixels(closeButtonSize), (int)dpiToPixels(closeButtonSize)));
		closeButton.setBackgroundDrawable(closeButtonImage);
		// Portrait places the button top-right, left landscape bottom-right, and right landscape
		// top-left; the margins push it in from that corner.
		if(mode == MODE_PORTRAIT) 
		{
			lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp4.setMargins(0, (int)dpiToPixels(portraitClose), (int)dpiToPixels(portraitClose), 0);
		} 
		else 
		{
			if(mode == MODE_LANDSCAPE_LEFT) 
			{
				lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				lp4.setMargins(0, 0, (int)dpiToPixels(landscapeLeftClose), (int)dpiToPixels(landscapeLeftClose));			
			} 
			else 
			{
				if(mode == MODE_LANDSCAPE_RIGHT) 
				{
					lp4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp4.addRule(RelativeLayout.ALIGN_PARENT_TOP);				
					lp4.setMargins((int)dpiToPixels(landscapeRightClose), (int)dpiToPixels(landscapeRightClose), 0, 0);
				}
			}
		}
		closeButton.setLayoutParams(lp4);
		pictureLayout.addView(closeButton);

		return dialogLayout;
	}
}
