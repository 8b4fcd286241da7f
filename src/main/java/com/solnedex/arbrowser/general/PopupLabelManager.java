/*
 * Builds and drives the label and detail popup shown over the AR container for a picked point of
 * interest. It keeps three prebuilt copies of each: portrait, landscape-left and landscape-right.
 * The constructor builds every view tree up front with tablet or phone dp sizes and wires the
 * click handlers. The trees stay detached until showBottomLabel or showPopup attaches the copy
 * that matches currentOrientationMode to ARcontainerLayout. Tapping the label's text area opens
 * the popup for the same POI index. The popup's action list is backed by one shared actionList and
 * adapter, and picking an action closes the popup and hands the action to ActionManager. The
 * shared flags decide whether a call attaches, refreshes or removes a view, and
 * ChangeLayoutOrientation uses them to move whatever is visible into a new orientation.
 */
package com.solnedex.arbrowser.general;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

class PopupLabelManager {
    /**
     * Orientation codes stored in currentOrientationMode. Every view-selecting method branches on
     * these three values, and a value outside 0..2 matches no branch, so nothing is attached or
     * removed for it.
     */
    private  final static int MODE_PORTRAIT =0;
    private  final static int MODE_LANDSCAPE_LEFT =1;
    private  final static int MODE_LANDSCAPE_RIGHT =2;
    
    /**
     * Accepted by the constructor as a start mode and treated like portrait there. It is public
     * and not final, so other classes can read it and even reassign it.
     */
    public static int POPUP_ORIENTATION_ALL=3;
    /**
     * Default text sizes in sp, turned into pixels by SpToPixels before they reach setTextSize.
     * The tablet pair replaces the phone pair in the constructor before any view is built.
     */
    private final static int LABEL_TITLE_DEFOULT_TEXT_SIZE=10;
    private final static int LABEL_DESCRIPTION_DEFOULT_TEXT_SIZE=8;
    
    private final static int LABEL_TITLE_DEFOULT_TEXT_SIZE_TABLET=20;
    private final static int LABEL_DESCRIPTION_DEFOULT_TEXT_SIZE_TABLET=17;
    
    private final static int LABEL_TITLE_DEFOULT_TEXT_COLOR=Color.WHITE;
    private final static int LABEL_DESCRIPTION_DEFOULT_TEXT_COLOR=Color.WHITE;
    /**
     * Duration in milliseconds shared by all six slide animations built in initAnimations.
     */
    private final static int LABEL_ANIMATION_DURATION=200;
    // Title 
    private int label_Title_Default_Size = LABEL_TITLE_DEFOULT_TEXT_SIZE;
    // Description
    private int label_Description_Default_Size = LABEL_DESCRIPTION_DEFOULT_TEXT_SIZE;

    /**
     * Label slide states. UP means the label sits in its normal place and can be tapped. DOWN
     * means it has been slid toward the screen edge by animateButtomLabelDOWN and its arrow and
     * text area are disabled.
     */
    private final static int LABEL_ANIMATION_STATE_DOWN=0;
    private final static int LABEL_ANIMATION_STATE_UP=1;

    
    private POIManager poiManager;
    private ActionManager actionManager;
    
    /**
     * Single list shared by the three popup ListViews through actionListAdapter. showPopup clears
     * and refills it for the current POI. The item-click handlers index into it by list position,
     * so its order must match what the adapter shows.
     */
    private ArrayList<POIaction>actionList=new ArrayList<POIaction>();
    /**
     * Created in the constructor before the popup init methods, because each of them calls
     * setAdapter with it.
     */
    private ActionListAdapter actionListAdapter;
    
    /**
     * Orientation that decides which copy of the label and popup is used. It is read through the
     * synchronized getOrientation and written by setOrientationChange, the constructor and the
     * last branch of ChangeLayoutOrientation.
     */
    private int currentOrientationMode=MODE_PORTRAIT;

    /**
     * Slide state per orientation copy. Each copy keeps its own translated position after an
     * animation, because of fillAfter, so each needs its own record. animateButtomLabelUP checks
     * it before animating.
     */
    private int labelPortrait_animation_State = LABEL_ANIMATION_STATE_UP;
    private int labelLandscapeLeft_animation_State = LABEL_ANIMATION_STATE_UP;
    private int labelLandscapeRight_animation_State = LABEL_ANIMATION_STATE_UP;
    /**
     * State of the last slide in any orientation. showBottomLabel refreshes the label text only
     * while this is UP. ChangeLayoutOrientation compares it with the per-orientation states to
     * bring the new copy into the same position.
     */
    private int global_animation_State= LABEL_ANIMATION_STATE_UP;


    /**
     * True while one of the label copies is attached to ARcontainerLayout. removeCurrentLabel
     * clears it; showCorrectOrientationLabel sets it.
     */
    private boolean isBottomLabelShowing=false;
    /**
     * True while a popup copy is attached. While it is set, showBottomLabel only records indices
     * and never attaches or refreshes the label.
     */
    private boolean isPopupShowing=false;
    
    /**
     * Full-screen RelativeLayouts that hold one label each. The label is anchored to the bottom in
     * portrait and to the left or right edge in landscape. These wrappers are what get added to
     * and removed from ARcontainerLayout.
     */
    private RelativeLayout labelParentPortrait;
    private RelativeLayout labelParentLandscapeLeft;
    private RelativeLayout labelParentLandscapeRight;
    
    private RelativeLayout labelPortrait;
    private RelativeLayout labelLandscapeLeft;
    private RelativeLayout labelLandscapeRight;
    
    
    /**
     * Index of the POI the label currently refers to, or -1 when nothing is picked. The
     * touch-layout handlers use it to open the popup, and ChangeLayoutOrientation uses it to
     * re-show the label.
     */
    private  int lastPickedLabelIndex=-1;
    
    
    private ImageView poiLabelIconPort;
    private ImageView poiLabelIconLandscapeLeft;
    private ImageView poiLabelIconLandscapeRight;
    
    private ImageView poiLabelIconLOGO;
    private ImageView poiLabelIconLOGOLandscapeLeft;
    private ImageView poiLabelIconLOGOLandscapeRight;
    
    private ImageView infoIconPortrait;
    private ImageView infoIconLandscapeL;
    private ImageView infoIconLandscapeR;
    
    
    private TextView LabelTitlePort;
    private VerticalTextView LabelTitleLandscapeLeft;
    private VerticalTextView LabelTitleLandscapeRight;
    
    private TextView descritpionPort;
    private VerticalTextView descritpionLandscapeLeft;
    private VerticalTextView descritpionLandscapeRight;
    
    private LinearLayout lableTouchLayoutPortrait;
    private LinearLayout lableTouchLayoutLandscapeLeft;
    private LinearLayout lableTouchLayoutLandscapeRight;
    
    private Animation popupPortraitAnimationUp;
    private Animation popupPortraitAnimationDown;
    
    private Animation popupLandscapeLeftAnimationUp;
    private Animation popupLandscapeLeftAnimationDown;
    
    private Animation popupLandscapeRightAnimationUp;
    private Animation popupLandscapeRightAnimationDown;
    
    /**
     * Arrow buttons slide their label away. They are disabled while the label is DOWN, so the
     * invisible buttons are then the only way to bring it back.
     */
    private Button arrowLableButtonPortrait;
    private Button arrowLableButtonLandscapeLeft;
    private Button arrowLableButtonLandscapeRight;
    
    /**
     * Transparent buttons in a corner of each label. A click calls animateButtomLabelUP, which
     * only acts when the current orientation's label is DOWN.
     */
    private Button invisibleLableButtonPortrait;
    private Button invisibleLableButtonLandscapeLeft;
    private Button invisibleLableButtonLandscapeRight;
    
    /**
     * Index of the POI whose popup was last shown. startAction reads it for the Facebook and map
     * cases, and ChangeLayoutOrientation uses it to rebuild the popup after rotation.
     */
    private int lastPickedPopupIndex=-1;
    
    /**
     * Orientation of the attached popup, compared by showCorrectOrientationPopup while a popup is
     * already showing. It is only assigned in that method's orientation-change branch.
     */
    private int popupOrientation=MODE_PORTRAIT;
    private RelativeLayout popupParentPortrait;
    private RelativeLayout popupParentLandscapeLeft;
    private RelativeLayout popupParentLandscapeRight;
    
    
    private ImageView poiPopupIconPortrait;
    private ImageView poiPopupIconLandscapeLeft;
    private ImageView poiPopupIconLandscapeRight;
    
    private TextView popupTitlePortrait;
    private VerticalTextView popupTitlePortLandscapeLeft;
    private VerticalTextView popupTitlePortLandscapeRight;
    
    private TextView popupDescritpionPortrait;
    private VerticalTextView popupDescritpionLandscapeLeft;
    private VerticalTextView popupDescritpionLandscapeRight;
    
    
    private ImageView poiPopupIconLOGO;
    private ImageView poiPopupIconLOGOleft;
    private ImageView poiPopupIconLOGOright;

    private Button closepopupButtonPortrait;
    private Button closepopupButtonLandscapeLeft;
    private Button closepopupButtonLandscapeRight;
    
    
    /**
     * One list per orientation, all sharing actionListAdapter. The landscape ones are
     * RotatedListView instances built with 90 and -90.
     */
    private ListView actionListPortrait;
    private RotatedListView actionListLandscapeLeft;
    private RotatedListView actionListLandscapeRight;
    
    /**
     * Orientation compared by showCorrectOrientationLabel when a label is already showing. It is
     * only assigned in that method's else branch.
     */
    private int labelOrientation=MODE_PORTRAIT;
    /**
     * Gate for showBottomLabel. It is cleared before the audio and picture dialogs open, and set
     * again when ResumeBotomLabelHandler receives any message.
     */
    private boolean isLabelAlowed=true;
    
    /**
     * Gate for the three text-area click handlers, set through setPopupClickable. The arrow and
     * invisible buttons ignore it.
     */
    private boolean isBottomLabel_Clickble=true;
    
    private Drawable arrowDownDrawable;
    /**
     * The arrow and info images are also kept as Bitmaps, because the landscape copies use
     * UtilitiesFunctions.getRotatedImageFromBitmap with 90 or -90 degrees. The Drawable versions
     * serve portrait unrotated.
     */
    private Bitmap arrowDownBitmap;
    
    private Drawable arrowUPDrawable;
    private Bitmap arrowUPBitmap;
    
    private Drawable labelPortrait_BG;
    private Drawable labelLandscape_BG;
    
    private Drawable popupPortrait_BG;
    private Drawable popupLandscape_BG;
    private Drawable closeButtonIcon;
    private Bitmap infoIcon;
    private Context mContext;
    
    
    private boolean isTablet=false;
    
    private FrameLayout ARcontainerLayout; // conainer for bottom label and popup
    /**
     * Handed to ActionManager for the video dialog, which runs after startAction has emptied
     * ARcontainerLayout.
     */
    private Handler ResumeARhandler;
    
    // re-enables the bottom label when an audio or picture dialog is closed
    private Handler ResumeBotomLabelHandler;
    
    /**
     * Loads the shared images from the raw folder and picks tablet or phone dp sizes. It builds
     * all nine view trees (labels and popups in three orientations) and then wires their
     * listeners. Nothing is attached to ARcontainerLayout yet; showBottomLabel and showPopup do
     * that later.
     */
    public PopupLabelManager(FrameLayout arcontainerLayout, Context context,
                    POIManager pmanager, Handler resumeAR_Handler, int startOrientationMode,boolean isTablet) {
            super();
            ARcontainerLayout=arcontainerLayout;
            poiManager=pmanager;
            mContext=context;
            ResumeARhandler=resumeAR_Handler;
            
            this.isTablet=isTablet;
            
            
            // Only landscape-left (1) and landscape-right (2) are taken over. Portrait (0) and
            // POPUP_ORIENTATION_ALL (3) both leave the field at its portrait default, so a start
            // mode of 3 behaves exactly like 0.
            if(startOrientationMode!=MODE_PORTRAIT && startOrientationMode!=POPUP_ORIENTATION_ALL)
                currentOrientationMode=startOrientationMode;
            
            // The ActionManager receives the same tablet flag and runs every action picked from a
            // popup list.
            actionManager=new ActionManager(mContext,isTablet);
            
            arrowDownDrawable=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/arrow_down.png");
            arrowDownBitmap=UtilitiesFunctions.getImageBitmapFromRawFolder(mContext, "images/arrow_down.png");
            
            arrowUPDrawable=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/arrow_up.png");
            arrowUPBitmap=UtilitiesFunctions.getImageBitmapFromRawFolder(mContext, "images/arrow_up.png");
            
            labelPortrait_BG=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/portrait_label_bg.png");
            labelLandscape_BG=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/landscape_label_bg.png");
            
            popupPortrait_BG=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/portrait_popup_bg.png");
            popupLandscape_BG=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/landscape_popup_bg.png");
            
            closeButtonIcon=UtilitiesFunctions.getImageDrawableFromRawFolder(mContext, "images/close_button_icon.png");
            infoIcon=UtilitiesFunctions.getImageBitmapFromRawFolder(mContext, "images/request_info_icon.png");
            
            // Order matters in both branches. The adapter must exist before the popup init methods
            // call setAdapter. The default text sizes must be set before the label and popup
            // methods read them. initPortraitLabel must run before initLandscapeLabelRight, which
            // sets infoIconPortrait's background. The views must exist before the init*Buttons
            // methods attach listeners.
            if(isTablet)
            {
                // The two numbers are passed straight to ActionListAdapter; the tablet call uses
                // larger values than the phone call.
                actionListAdapter=new ActionListAdapter(mContext,actionList,19,29);
                
                // Slide distance in dp for all six label animations. At a display density of 2.0,
                // 105 dp moves the label 210 px.
                initAnimations(105);
                
                // Title font size
                label_Title_Default_Size=LABEL_TITLE_DEFOULT_TEXT_SIZE_TABLET;
                // Description font size
                label_Description_Default_Size=LABEL_DESCRIPTION_DEFOULT_TEXT_SIZE_TABLET;
                
                // Every argument is a dp size or margin in the parameter order of the init method.
                // The landscape calls swap width/height and margin sides to mirror the portrait
                // layout. Each method converts the values with dpiToPixels, so the same numbers
                // scale with screen density.
                initPortraitLabel(160, 500, 80, 7, 14, 34, 12, 25, 2, 
                                8, 120, 250, 7, 10, 7, 3, 6, 7, 40, 45);
                
                
                initLandscapeLabelLeft(160, 500, 80, 7, 14, 12, 34, 25, 
                                8, 2, 120, 250, 7, 10, 12, 7, 3, 7, 40, 45);
                
                
                initLandscapeLabelRight(160, 500, 80, 14, 7, 34, 12, 25, 
                                2, 8, 120, 250, 10, 7, 3, 6, 5, 7, 40, 45);
                
                // Popup sizes in dp follow the same parameter-order convention. The landscape
                // popups take their height first and their width second, matching their method
                // signatures.
                initPortraitPopup(500, 500, 90, 120, 475, 80, 10, 17, 40, 13, 2, 13, 15, 0, 12, 14, 6, 0);
                initLandscapePopupLeft(470, 575, 300, 120, 475, 80, 6, 10, 40, 4, 4, 8, 3, 6, 0, 6, 0, 6);
                initLandscapePopupRight(470, 575, 300, 120, 475, 80, 8, 10, 40, 7, 5, 7, 0, 7 ,0, 8, 6, 0);

                
                // Listeners can only be attached after every arrow, invisible button and touch
                // layout has been created by the label init calls above.
                initLabelPortraitButtons();
                initLabelLandscapeLeftButtons();
                initLabelLandscapeRightButtons();

                
            }
            else
            {
                // Phone sizes: the same call sequence as the tablet branch with smaller dp values.
                // The text defaults keep their phone values, because the fields were initialised
                // with them.
                actionListAdapter=new ActionListAdapter(mContext,actionList,10,16);
            
                // 65 dp slide distance; at density 1.5 this is 97.5, rounded by dpiToPixels to 98
                // px.
                initAnimations(65);
                
                initPortraitLabel(100, 250, 50, 8, 10, 32, 8, 20, 4, 
                                5, 80, 120, 7, 5, 7, 3, 6, 4, 28, 32);
                
                
                initLandscapeLabelLeft(100, 250, 50, 8, 10, 8, 32, 20, 
                                5, 4, 80, 120, 7, 5, 12, 7, 3, 4, 28, 32);
                
                
                initLandscapeLabelRight(100, 250, 50, 10, 8, 32, 8, 20, 
                                4, 5, 80, 120, 5, 5, 3, 6, 5, 4, 28, 32);
                
                
                initPortraitPopup(300, 260, 100, 80, 250, 50, 8, 10, 28, 7, 2, 8, 8, 0, 7, 9, 5, 0);
                initLandscapePopupLeft(250, 300, 10, 70, 250, 47, 7, 8, 28, 2, 1, 4, 6, 1, 0, 4, 2, 5);
                initLandscapePopupRight(250, 300, 10, 70, 250, 47, 8, 5, 28, 3, 2, 4, 4, 1, 6, 7, 5, 0);

                
                initLabelPortraitButtons();
                initLabelLandscapeLeftButtons();
                initLabelLandscapeRightButtons();
            }
            

            // init Popups buttons
            initPopupsButtonsAndLists();
            
            // new Handler() binds to the Looper of the thread running the constructor, so this
            // must be built on a looping thread such as the UI thread. Overriding dispatchMessage
            // means every message, or a posted Runnable, just sets isLabelAlowed; a posted
            // Runnable's own code is not run.
            ResumeBotomLabelHandler=new Handler()
            {
                @Override
                public void dispatchMessage(Message msg) 
                {
                    isLabelAlowed=true;                    
                }
            };
    }

    
    /**
     * Clears both showing flags without detaching any view. After startAction's video case empties
     * ARcontainerLayout with removeAllViews, these flags would otherwise still describe views that
     * are gone.
     */
    protected void resetPopupsStatus() {
        isBottomLabelShowing=false;
        isPopupShowing=false;
    }


    /**
     * Builds the six slide animations from one distance in dp. Portrait moves along Y, toward the
     * bottom edge. Landscape-left moves along negative X, toward the left edge. Landscape-right
     * moves along positive X. The Up animations start offset and end at 0; the Down animations
     * start at 0 and end offset.
     */
    private void initAnimations(int slideDistance) {
        // TranslateAnimation arguments are fromX, toX, fromY, toY. Here the label starts d pixels
        // below its place and returns to it. setFillAfter keeps the final offset drawn once the
        // animation ends, which is how a DOWN label stays slid away.
        popupPortraitAnimationUp=new TranslateAnimation(0, 0, dpiToPixels(slideDistance), 0);
        popupPortraitAnimationUp.setDuration(LABEL_ANIMATION_DURATION);
        popupPortraitAnimationUp.setFillAfter(true);
        popupPortraitAnimationUp.setFillEnabled(true);
        popupPortraitAnimationUp.setFillBefore(true);
        
        popupPortraitAnimationDown=new TranslateAnimation(0, 0, 0, dpiToPixels(slideDistance));
        popupPortraitAnimationDown.setDuration(LABEL_ANIMATION_DURATION);
        popupPortraitAnimationDown.setFillAfter(true);
        popupPortraitAnimationDown.setFillEnabled(true);
        popupPortraitAnimationDown.setFillBefore(true);
        
        
        // A negative X offset moves the left-edge label off toward the left side of the screen,
        // the edge it is anchored to.
        popupLandscapeLeftAnimationUp=new TranslateAnimation(-dpiToPixels(slideDistance), 0, 0, 0);
        popupLandscapeLeftAnimationUp.setDuration(LABEL_ANIMATION_DURATION);
        popupLandscapeLeftAnimationUp.setFillAfter(true);
        popupLandscapeLeftAnimationUp.setFillEnabled(true);
        popupLandscapeLeftAnimationUp.setFillBefore(true);
        
        popupLandscapeLeftAnimationDown=new TranslateAnimation(0, -dpiToPixels(slideDistance), 0, 0);
        popupLandscapeLeftAnimationDown.setDuration(LABEL_ANIMATION_DURATION);
        popupLandscapeLeftAnimationDown.setFillAfter(true);
        popupLandscapeLeftAnimationDown.setFillEnabled(true);
        popupLandscapeLeftAnimationDown.setFillBefore(true);

        
        // Positive X offsets move the right-edge label toward the right side of the screen.
        popupLandscapeRightAnimationUp=new TranslateAnimation(dpiToPixels(slideDistance), 0, 0, 0);
        popupLandscapeRightAnimationUp.setDuration(LABEL_ANIMATION_DURATION);
        popupLandscapeRightAnimationUp.setFillAfter(true);
        popupLandscapeRightAnimationUp.setFillBefore(true);
        
        
        popupLandscapeRightAnimationDown=new TranslateAnimation(0, dpiToPixels(slideDistance), 0, 0);
        popupLandscapeRightAnimationDown.setDuration(LABEL_ANIMATION_DURATION);
        popupLandscapeRightAnimationDown.setFillAfter(true);
        popupLandscapeRightAnimationDown.setFillEnabled(true);
        popupLandscapeRightAnimationDown.setFillBefore(true);
    }

    
    
    /**
     * Converts dp to pixels with the display density and rounds to a whole pixel; the float return
     * is only widened from Math.round's int. Example: 8 dp at density 1.5 is 12.0 px, and 65 dp
     * gives 97.5, rounded to 98.
     */
    private  float  dpiToPixels(float dp)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        dp,mContext.getResources().getDisplayMetrics()));
    }
    
    
    
    /**
     * Same as dpiToPixels but in sp, so the user's font scale is included. The result is passed to
     * setTextSize as pixels.
     */
    private float SpToPixels(float sp) {
        // Example: 10 sp with density 2.0 and a font scale of 1.3 gives a scaled density of 2.6,
        // so 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        sp,mContext.getResources().getDisplayMetrics()));
    }

    
    
    /**
     * Builds the portrait label: a bottom-centred RelativeLayout in a full-screen wrapper. It
     * holds the POI icon at top-left, logo and info icon at bottom-right, title and description to
     * the right of the icon, an arrow button at top-right and an invisible button at bottom-right.
     * Every int is in dp.
     */
    private void initPortraitLabel(int portrait_Label_Height, int portrait_Label_Width,int poiIconSize,
                    int poiIconMarginLeft, int poiIconMarginTop, int cornerIconMarginRight,
                    int cornerIconMarginBottom, int infoIconSize, int infoIconMarginRight,
                    int infoIconMarginBottom, int touchLayoutHeight, int touchLayoutWidth,
                    int titleTextMarginLeft, int titleTextMarginTop, int descriptionTextMarginLeft,
                    int descriptionTextMarginRight, int descriptionTextMarginBottom, int arrowUIPosition,
                    int arrowUISize, int invisibleButtonSize) {

        // The full-screen wrapper is what ARcontainerLayout adds and removes. Its rules pin the
        // label inside it, so the label stays anchored however the container is sized.
        labelParentPortrait=new RelativeLayout(mContext);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        labelParentPortrait.setLayoutParams(params1);
        
        labelPortrait=new RelativeLayout(mContext);

        // Width comes before height in RelativeLayout.LayoutParams, which is why
        // portrait_Label_Width is passed first even though the signature lists height first.
        RelativeLayout.LayoutParams portraitlabelParams=new RelativeLayout.LayoutParams((int) dpiToPixels(portrait_Label_Width),(int)dpiToPixels(portrait_Label_Height));
        portraitlabelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        portraitlabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        labelPortrait.setBackgroundDrawable(labelPortrait_BG);
        labelPortrait.setLayoutParams(portraitlabelParams);

        labelParentPortrait.addView(labelPortrait);
        
        
        // POI Image
        
        poiLabelIconPort=new ImageView(mContext);

        RelativeLayout.LayoutParams poiIconparams=new RelativeLayout.LayoutParams((int)dpiToPixels(poiIconSize), (int)dpiToPixels(poiIconSize));
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        poiIconparams.setMargins((int) dpiToPixels(poiIconMarginLeft), (int) dpiToPixels(poiIconMarginTop), 0, 0);
        
        poiLabelIconPort.setLayoutParams(poiIconparams);
        // Ids let sibling rules such as RIGHT_OF refer to this view. The title, description and
        // touch layout all anchor to id 1.
        poiLabelIconPort.setId(1);
                
        labelPortrait.addView(poiLabelIconPort);
        
        
        
        
        // Logo 
        poiLabelIconLOGO=new ImageView(mContext);

        RelativeLayout.LayoutParams logoParams=new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        logoParams.setMargins(0, 0, (int) dpiToPixels(cornerIconMarginRight), (int) dpiToPixels(cornerIconMarginBottom));
        
        poiLabelIconLOGO.setLayoutParams(logoParams);
                
        labelPortrait.addView(poiLabelIconLOGO);
        
        
        
        // Info Icon
        infoIconPortrait=new ImageView(mContext);
        
        RelativeLayout.LayoutParams infoIconParams=new RelativeLayout.LayoutParams(new LayoutParams((int)dpiToPixels(infoIconSize),(int)dpiToPixels(infoIconSize)));
        infoIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        infoIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        infoIconParams.setMargins(0, 0, (int) dpiToPixels(infoIconMarginRight), (int) dpiToPixels(infoIconMarginBottom));
        
        infoIconPortrait.setLayoutParams(infoIconParams);
        
        labelPortrait.addView(infoIconPortrait);
        
        
        
        
        
        // LinearLayout For Text(Title, Description)
        lableTouchLayoutPortrait=new LinearLayout(mContext);
        
        // This LinearLayout is the tap target that opens the popup. It has no children and lies
        // right of the POI icon, over the text area. Its rules are added after setLayoutParams on
        // the same params object, so they still apply at the next layout pass.
        RelativeLayout.LayoutParams touchLayoutParams=new RelativeLayout.LayoutParams(new LayoutParams((int) dpiToPixels(touchLayoutWidth),(int)dpiToPixels(touchLayoutHeight)));
        
        lableTouchLayoutPortrait.setLayoutParams(touchLayoutParams);
        lableTouchLayoutPortrait.setGravity(Gravity.LEFT);
        lableTouchLayoutPortrait.setOrientation(LinearLayout.VERTICAL);
        
        touchLayoutParams.addRule(RelativeLayout.RIGHT_OF, poiLabelIconPort.getId());
        touchLayoutParams.setMargins((int)dpiToPixels(10), (int)dpiToPixels(8), 0, 0);
        
        labelPortrait.addView(lableTouchLayoutPortrait);

        // Arrow button
        arrowLableButtonPortrait=new Button(mContext);
        
        RelativeLayout.LayoutParams arrowParams=new RelativeLayout.LayoutParams((int)dpiToPixels(arrowUISize), (int)dpiToPixels(arrowUISize));
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        arrowParams.setMargins(0, (int) dpiToPixels(arrowUIPosition), 0, 0);
        
        arrowLableButtonPortrait.setLayoutParams(arrowParams);
        arrowLableButtonPortrait.setBackgroundDrawable(arrowDownDrawable);
        
        // Id 21 is needed before the title's LEFT_OF rule reads it, even though the button itself
        // is added to the label later.
        arrowLableButtonPortrait.setId(21);
        
        
        // Title
        LabelTitlePort=new TextView(mContext);
        
        RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        titleTextParams.setMargins((int) dpiToPixels(titleTextMarginLeft), (int) dpiToPixels(titleTextMarginTop), 0, 0);
        
        titleTextParams.addRule(RelativeLayout.RIGHT_OF, poiLabelIconPort.getId());
        // The title sits between the POI icon and the arrow, so a long title wraps instead of
        // running under the arrow. It wraps up to two lines.
        titleTextParams.addRule(RelativeLayout.LEFT_OF, arrowLableButtonPortrait.getId());
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        LabelTitlePort.setLayoutParams(titleTextParams);
        
        LabelTitlePort.setText("title");
        LabelTitlePort.setTextColor(LABEL_TITLE_DEFOULT_TEXT_COLOR);
        // The size is given in pixels after SpToPixels, so the text follows both screen density
        // and the user's font scale.
        LabelTitlePort.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Title_Default_Size));
        LabelTitlePort.setMaxLines(2);
        
        LabelTitlePort.setId(2);
        labelPortrait.addView(LabelTitlePort);
        
        // description
        descritpionPort=new TextView(mContext);
        
        RelativeLayout.LayoutParams descritpionTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        descritpionTextParams.setMargins((int) dpiToPixels(descriptionTextMarginLeft), 0, (int) dpiToPixels(descriptionTextMarginRight), (int) dpiToPixels(descriptionTextMarginBottom));
        
        descritpionTextParams.addRule(RelativeLayout.RIGHT_OF, poiLabelIconPort.getId());
        descritpionTextParams.addRule(RelativeLayout.BELOW, LabelTitlePort.getId());
        
        descritpionPort.setLayoutParams(descritpionTextParams);
        
        descritpionPort.setText("descritpion");
        descritpionPort.setTextColor(LABEL_DESCRIPTION_DEFOULT_TEXT_COLOR);
        descritpionPort.setId(3);
        
        descritpionPort.setMaxLines(3);
        descritpionPort.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Description_Default_Size));
        
        // The arrow is added after the text views, and the invisible button last. Later children
        // of a RelativeLayout are drawn on top and get touches first, so these stay tappable where
        // they overlap the text or icons.
        labelPortrait.addView(descritpionPort);
        labelPortrait.addView(arrowLableButtonPortrait);
        
        
        //invisible button
        invisibleLableButtonPortrait=new Button(mContext);
        
        // A transparent square in the bottom-right corner, over the same corner as the logo and
        // info icon. Its click brings a slid-down label back.
        RelativeLayout.LayoutParams invisibleParams=new RelativeLayout.LayoutParams((int) dpiToPixels(invisibleButtonSize), (int) (dpiToPixels(invisibleButtonSize)));
        invisibleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        invisibleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        invisibleParams.setMargins((int) dpiToPixels(3), 0, 0, (int)dpiToPixels(3));
        
        invisibleLableButtonPortrait.setLayoutParams(invisibleParams);
        invisibleLableButtonPortrait.setBackgroundColor(Color.TRANSPARENT);
        
        labelPortrait.addView(invisibleLableButtonPortrait);
    }
    
    /**
     * Builds the landscape-left label, a mirror of the portrait one turned a quarter-turn. It is
     * anchored to the left edge and centred vertically. Text goes through VerticalTextView built
     * with true, the icons and arrow use 90-degree rotated bitmaps, and content stacks downward
     * from the POI icon at the right side.
     */
    private void initLandscapeLabelLeft(int landscape_Label_Width, int landscape_Label_Height,int poiIconSize,
                    int poiIconMarginTop, int poiIconMarginRight, int cornerIconMarginLeft,
                    int cornerIconMarginBottom, int infoIconSize, int infoIconMarginLeft,
                    int infoIconMarginBottom, int touchLayoutWidth, int touchLayoutHeight,
                    int titleTextMarginTop, int titleTextMarginRight, int descriptionTextMarginLeft,
                    int descriptionTextMarginTop, int descriptionTextMarginBottom, int arrowUIPosition,
                    int arrowUISize, int invisibleButtonSize) {

        
        labelParentLandscapeLeft=new RelativeLayout(mContext);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        labelParentLandscapeLeft.setLayoutParams(params1);
        
        
        labelLandscapeLeft=new RelativeLayout(mContext);
        
        // Here the width and height parameters are passed in RelativeLayout's own order, width
        // first, so the label is narrow and tall.
        RelativeLayout.LayoutParams landscapeLabelParams=new RelativeLayout.LayoutParams(new LayoutParams((int) dpiToPixels(landscape_Label_Width),(int)dpiToPixels(landscape_Label_Height)));
        landscapeLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        landscapeLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        labelLandscapeLeft.setBackgroundDrawable(labelLandscape_BG);
        labelLandscapeLeft.setLayoutParams(landscapeLabelParams);

        labelParentLandscapeLeft.addView(labelLandscapeLeft);
        
        
        // POI Image
        
        poiLabelIconLandscapeLeft=new ImageView(mContext);

        RelativeLayout.LayoutParams poiIconparams=new RelativeLayout.LayoutParams((int) dpiToPixels(poiIconSize),(int) dpiToPixels(poiIconSize));
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        
        poiIconparams.setMargins(0, (int) dpiToPixels(poiIconMarginTop), (int) dpiToPixels(poiIconMarginRight), 0);
        
        poiLabelIconLandscapeLeft.setLayoutParams(poiIconparams);
        poiLabelIconLandscapeLeft.setId(4);
        
        labelLandscapeLeft.addView(poiLabelIconLandscapeLeft);
        
        
        
        // Logo 
        poiLabelIconLOGOLandscapeLeft=new ImageView(mContext);

        RelativeLayout.LayoutParams logoParams=new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        logoParams.setMargins((int)dpiToPixels(cornerIconMarginLeft), 0, 0, (int) dpiToPixels(cornerIconMarginBottom));
        
        poiLabelIconLOGOLandscapeLeft.setLayoutParams(logoParams);
                
        labelLandscapeLeft.addView(poiLabelIconLOGOLandscapeLeft);
        
        
        
        // Info Icon    
        infoIconLandscapeL=new ImageView(mContext);
        
        RelativeLayout.LayoutParams infoIconParams=new RelativeLayout.LayoutParams(new LayoutParams(new LayoutParams((int)dpiToPixels(infoIconSize),(int)dpiToPixels(infoIconSize))));
        infoIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        infoIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        infoIconParams.setMargins((int)dpiToPixels(infoIconMarginLeft), 0, 0, (int) dpiToPixels(infoIconMarginBottom));
        
        infoIconLandscapeL.setLayoutParams(infoIconParams);
        // The info bitmap is rotated 90 degrees to match the rotated text; the right label uses
        // -90.
        infoIconLandscapeL.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext, infoIcon, 90));
        labelLandscapeLeft.addView(infoIconLandscapeL);
        
        
        // LinearLayout For Text(Title, Description)
        lableTouchLayoutLandscapeLeft=new LinearLayout(mContext);
        
        RelativeLayout.LayoutParams touchLayoutParams=new RelativeLayout.LayoutParams(new LayoutParams((int)dpiToPixels(touchLayoutWidth),(int)dpiToPixels(touchLayoutHeight)));
        
        lableTouchLayoutLandscapeLeft.setLayoutParams(touchLayoutParams);
        // HORIZONTAL orientation with right gravity stands in for the portrait VERTICAL/left setup
        // after the quarter-turn.
        lableTouchLayoutLandscapeLeft.setGravity(Gravity.RIGHT);
        lableTouchLayoutLandscapeLeft.setOrientation(LinearLayout.HORIZONTAL);
        
        touchLayoutParams.addRule(RelativeLayout.BELOW, poiLabelIconLandscapeLeft.getId());
        touchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        touchLayoutParams.setMargins(0, (int)dpiToPixels(10), (int) dpiToPixels(8), 0);
                
        labelLandscapeLeft.addView(lableTouchLayoutLandscapeLeft);
        
        // Arrow button
        arrowLableButtonLandscapeLeft=new Button(mContext);
        
        RelativeLayout.LayoutParams arrowParams=new RelativeLayout.LayoutParams((int) dpiToPixels(arrowUISize), (int)dpiToPixels(arrowUISize));
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        arrowParams.setMargins(0, 0, (int) dpiToPixels(arrowUIPosition), 0);
        
        arrowLableButtonLandscapeLeft.setLayoutParams(arrowParams);
        arrowLableButtonLandscapeLeft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowDownBitmap,90));
        
        arrowLableButtonLandscapeLeft.setId(22);
                
        
        // Title
        
        LabelTitleLandscapeLeft=new VerticalTextView(mContext, true);
        
        // The title runs vertically between the POI icon above and the arrow below, along the
        // label's right side. The description is placed LEFT_OF it, the rotated equivalent of
        // sitting below it.
        RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        titleTextParams.setMargins(0, (int)dpiToPixels(titleTextMarginTop), (int) dpiToPixels(titleTextMarginRight), 0);
        
        titleTextParams.addRule(RelativeLayout.BELOW, poiLabelIconLandscapeLeft.getId());
        titleTextParams.addRule(RelativeLayout.ABOVE, arrowLableButtonLandscapeLeft.getId());
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        
        LabelTitleLandscapeLeft.setLayoutParams(titleTextParams);
        
        
        LabelTitleLandscapeLeft.setTextColor(LABEL_TITLE_DEFOULT_TEXT_COLOR);
        
        
        LabelTitleLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Title_Default_Size));
        
        
        LabelTitleLandscapeLeft.setId(5);
        LabelTitleLandscapeLeft.setMaxLines(2);
        
        labelLandscapeLeft.addView(LabelTitleLandscapeLeft);
        
        // description
        descritpionLandscapeLeft=new VerticalTextView(mContext,true);
       
        
        RelativeLayout.LayoutParams descritpionTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        descritpionTextParams.setMargins((int) dpiToPixels(descriptionTextMarginLeft), (int) dpiToPixels(descriptionTextMarginTop), 0, (int) dpiToPixels(descriptionTextMarginBottom));
        
        descritpionTextParams.addRule(RelativeLayout.BELOW, poiLabelIconLandscapeLeft.getId());
        descritpionTextParams.addRule(RelativeLayout.LEFT_OF, LabelTitleLandscapeLeft.getId());
        
        descritpionLandscapeLeft.setLayoutParams(descritpionTextParams);
        
        descritpionLandscapeLeft.setTextColor(LABEL_DESCRIPTION_DEFOULT_TEXT_COLOR);
        descritpionLandscapeLeft.setId(6);
        
        descritpionLandscapeLeft.setMaxLines(3);
        descritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Description_Default_Size));
        
        labelLandscapeLeft.addView(descritpionLandscapeLeft);
        
        labelLandscapeLeft.addView(arrowLableButtonLandscapeLeft);
        
        //invisible button
        invisibleLableButtonLandscapeLeft=new Button(mContext);
        
        RelativeLayout.LayoutParams invisibleParams=new RelativeLayout.LayoutParams((int) dpiToPixels(invisibleButtonSize), (int) (dpiToPixels(invisibleButtonSize)));
        invisibleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        invisibleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        invisibleParams.setMargins((int)dpiToPixels(3), 0, 0, (int)dpiToPixels(2));
        
        invisibleLableButtonLandscapeLeft.setLayoutParams(invisibleParams);
        
        invisibleLableButtonLandscapeLeft.setBackgroundColor(Color.TRANSPARENT);
        
        labelLandscapeLeft.addView(invisibleLableButtonLandscapeLeft);
    }

    /**
     * Builds the landscape-right label, anchored to the right edge and centred vertically. It
     * mirrors the left copy: VerticalTextView built with false, -90-degree rotated images, and
     * content stacked upward from the POI icon at the bottom-left.
     */
    private void initLandscapeLabelRight(int landscape_Label_Width,int landscape_Label_Height,int poiIconSize,
                    int poiIconMarginLeft, int poiIconMarginBottom, int cornerIconMarginTop,
                    int cornerIconMarginRight, int infoIconSize, int infoIconMarginTop,
                    int infoIconMarginRight, int touchLayoutWidth, int touchLayoutHeight,
                    int titleTextMarginLeft, int titleTextMarginBottom, int descriptionTextMarginTop,
                    int descriptionTextMarginRight, int descriptionTextMarginBottom, int arrowUIPosition,
                    int arrowUISize, int invisibleButtonSize) {

        
        labelParentLandscapeRight=new RelativeLayout(mContext);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        labelParentLandscapeRight.setLayoutParams(params1);
        
        labelLandscapeRight=new RelativeLayout(mContext);

        RelativeLayout.LayoutParams landscapeLabelParams=new RelativeLayout.LayoutParams(new LayoutParams((int) dpiToPixels(landscape_Label_Width),(int) dpiToPixels(landscape_Label_Height)));
        landscapeLabelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        landscapeLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        labelLandscapeRight.setBackgroundDrawable(labelLandscape_BG);
        labelLandscapeRight.setLayoutParams(landscapeLabelParams);
        
        labelParentLandscapeRight.addView(labelLandscapeRight);
        
        // POI Image
        
        poiLabelIconLandscapeRight=new ImageView(mContext);

        RelativeLayout.LayoutParams poiIconparams=new RelativeLayout.LayoutParams((int) dpiToPixels(poiIconSize),(int) dpiToPixels(poiIconSize));
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        poiIconparams.setMargins((int) dpiToPixels(poiIconMarginLeft), 0, 0, (int) dpiToPixels(poiIconMarginBottom));
        
        poiLabelIconLandscapeRight.setLayoutParams(poiIconparams);
        poiLabelIconLandscapeRight.setId(7);
        
        labelLandscapeRight.addView(poiLabelIconLandscapeRight);
        
        
        
        // Logo 
        poiLabelIconLOGOLandscapeRight=new ImageView(mContext);

        RelativeLayout.LayoutParams logoParams=new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        logoParams.setMargins(0, (int) dpiToPixels(cornerIconMarginTop), (int) dpiToPixels(cornerIconMarginRight), 0);
        
        poiLabelIconLOGOLandscapeRight.setLayoutParams(logoParams);
                
        labelLandscapeRight.addView(poiLabelIconLOGOLandscapeRight);
        
        
        
        // Info Icon
        infoIconLandscapeR=new ImageView(mContext);
        
        RelativeLayout.LayoutParams infoIconParams=new RelativeLayout.LayoutParams(new LayoutParams(new LayoutParams((int)dpiToPixels(infoIconSize),(int)dpiToPixels(infoIconSize))));
        infoIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        infoIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        infoIconParams.setMargins(0, (int) dpiToPixels(infoIconMarginTop), (int) dpiToPixels(infoIconMarginRight), 0);
        
        infoIconLandscapeR.setLayoutParams(infoIconParams);
        
        
        // The portrait info icon's background is set here, not in initPortraitLabel, so
        // initPortraitLabel must already have run when this method is called.
        infoIconPortrait.setBackgroundDrawable(new BitmapDrawable(infoIcon));
        infoIconLandscapeR.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext, infoIcon, -90));
        
        labelLandscapeRight.addView(infoIconLandscapeR);
        
        
        // LinearLayout For Text(Title, Description)
        lableTouchLayoutLandscapeRight=new LinearLayout(mContext);
        
        RelativeLayout.LayoutParams touchLayoutParams=new RelativeLayout.LayoutParams(new LayoutParams((int) dpiToPixels(touchLayoutWidth),(int) dpiToPixels(touchLayoutHeight)));
        
        lableTouchLayoutLandscapeRight.setLayoutParams(touchLayoutParams);
        lableTouchLayoutLandscapeRight.setGravity(Gravity.LEFT);
        lableTouchLayoutLandscapeRight.setOrientation(LinearLayout.HORIZONTAL);
        touchLayoutParams.addRule(RelativeLayout.ABOVE, poiLabelIconLandscapeRight.getId());
        touchLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        touchLayoutParams.setMargins((int)dpiToPixels(10), 0, 0, (int)dpiToPixels(8));
                
        labelLandscapeRight.addView(lableTouchLayoutLandscapeRight);
        
        
        // Arrow button
        arrowLableButtonLandscapeRight=new Button(mContext);
        
        
        RelativeLayout.LayoutParams arrowParams=new RelativeLayout.LayoutParams((int) dpiToPixels(arrowUISize), (int)dpiToPixels(arrowUISize));
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        
        arrowParams.setMargins((int)dpiToPixels(arrowUIPosition), 0, 0, 0);
        
        arrowLableButtonLandscapeRight.setLayoutParams(arrowParams);
        // The arrow is rotated -90 degrees, opposite to the left label's 90, so each points toward
        // its own screen edge.
        arrowLableButtonLandscapeRight.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowDownBitmap,-90));
        
        arrowLableButtonLandscapeRight.setId(23);
        
        
        
        
        // Title
        
        LabelTitleLandscapeRight=new VerticalTextView(mContext, false);
        
        RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        titleTextParams.setMargins((int)dpiToPixels(titleTextMarginLeft), 0, 0, (int)dpiToPixels(titleTextMarginBottom));
        
        titleTextParams.addRule(RelativeLayout.ABOVE, poiLabelIconLandscapeRight.getId());
        titleTextParams.addRule(RelativeLayout.BELOW, arrowLableButtonLandscapeRight.getId());
        titleTextParams.addRule(RelativeLayout.ALIGN_LEFT);
        
        LabelTitleLandscapeRight.setLayoutParams(titleTextParams);
        
        LabelTitleLandscapeRight.setText("title");
        LabelTitleLandscapeRight.setTextColor(LABEL_TITLE_DEFOULT_TEXT_COLOR);
        
        
        LabelTitleLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Title_Default_Size));
        LabelTitleLandscapeRight.setMaxLines(2);
        
        LabelTitleLandscapeRight.setId(8);
        
        labelLandscapeRight.addView(LabelTitleLandscapeRight);
        
        
        
        
        // description
        
        descritpionLandscapeRight=new VerticalTextView(mContext, false);
        
        RelativeLayout.LayoutParams descritpionTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        descritpionTextParams.setMargins(0, (int) dpiToPixels(descriptionTextMarginTop), (int) dpiToPixels(descriptionTextMarginRight), (int) dpiToPixels(descriptionTextMarginBottom));
        
        descritpionTextParams.addRule(RelativeLayout.ABOVE, poiLabelIconLandscapeRight.getId());
        // The description sits RIGHT_OF the title, the rotated counterpart of the portrait BELOW
        // rule.
        descritpionTextParams.addRule(RelativeLayout.RIGHT_OF, LabelTitleLandscapeRight.getId());
        descritpionLandscapeRight.setLayoutParams(descritpionTextParams);
        
        descritpionLandscapeRight.setText("descritpion");
        descritpionLandscapeRight.setTextColor(LABEL_DESCRIPTION_DEFOULT_TEXT_COLOR);
        descritpionLandscapeRight.setMaxLines(3);
        descritpionLandscapeRight.setId(9);
        descritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Description_Default_Size));
        
        labelLandscapeRight.addView(descritpionLandscapeRight);
        labelLandscapeRight.addView(arrowLableButtonLandscapeRight);
        
        //invisible button
        invisibleLableButtonLandscapeRight=new Button(mContext);
        
        RelativeLayout.LayoutParams invisibleParams=new RelativeLayout.LayoutParams((int) dpiToPixels(invisibleButtonSize), (int) (dpiToPixels(invisibleButtonSize)));
        invisibleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        invisibleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        invisibleParams.setMargins((int)dpiToPixels(3), (int)dpiToPixels(4), 0, 0);
        
        invisibleLableButtonLandscapeRight.setLayoutParams(invisibleParams);
        invisibleLableButtonLandscapeRight.setBackgroundColor(Color.TRANSPARENT);
        
        labelLandscapeRight.addView(invisibleLableButtonLandscapeRight);
    }

    /**
     * Builds the portrait popup: a horizontally centred box a given margin below the top, with a
     * header and the action ListView beneath it. The header holds the POI icon, logo, close
     * button, title and description. All ints are dp.
     */
    private void initPortraitPopup(int popup_Height, int popup_Width, int popupMarginTop, 
                                    int popupHeaderHeight, int popupHeaderWidth, int popupIconSize, 
                                    int popupIconMarginLeft, int popupIconMarginTop, int closeButtonSize, 
                                    int closeButtonMarginTop, int closeButtonMarginRight, int popupTitleMarginTop, 
                                    int popupActionMarginLeft, int popupActionMarginTop,
                                    int popupActionMarginRight, int popupActionMarginBottom,
                                    int logoMarginRight,int logoMarginBottom) {

        popupParentPortrait=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupParentPortrait.setLayoutParams(params2);
        
        RelativeLayout popUpMainLayout=new RelativeLayout(mContext);
        // Width comes before height in RelativeLayout.LayoutParams, so popup_Width is passed
        // first.
        RelativeLayout.LayoutParams popUpMainParams=new RelativeLayout.LayoutParams((int) dpiToPixels(popup_Width),(int) dpiToPixels(popup_Height));
        
        popUpMainParams.setMargins(0, (int) dpiToPixels(popupMarginTop), 0, 0);
        popUpMainParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        popUpMainLayout.setLayoutParams(popUpMainParams);
        popUpMainLayout.setBackgroundDrawable(popupPortrait_BG);
        
        popupParentPortrait.addView(popUpMainLayout);
        
        
        
        RelativeLayout popUpHeaderLayout=new RelativeLayout(mContext);
                
        // The header gets id 10 so the action list below can anchor to it with BELOW.
        RelativeLayout.LayoutParams partsParams=new RelativeLayout.LayoutParams(new LayoutParams((int) dpiToPixels(popupHeaderWidth),(int) dpiToPixels(popupHeaderHeight)));
        partsParams.addRule(RelativeLayout.ALIGN_TOP);
        partsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        popUpHeaderLayout.setLayoutParams(partsParams);
        
        popUpHeaderLayout.setId(10);
        
        popUpMainLayout.addView(popUpHeaderLayout);
        
        
        // Popu POI Image
        
        poiPopupIconPortrait=new ImageView(mContext);

        RelativeLayout.LayoutParams poiIconparams=new RelativeLayout.LayoutParams((int) dpiToPixels(popupIconSize),(int) dpiToPixels(popupIconSize));
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        poiIconparams.setMargins((int) dpiToPixels(popupIconMarginLeft), (int) dpiToPixels(popupIconMarginTop), 0, 0);
        
        poiPopupIconPortrait.setLayoutParams(poiIconparams);
        poiPopupIconPortrait.setId(11);
        
        popUpHeaderLayout.addView(poiPopupIconPortrait);
        
        

        // Popup LOGO
        
        poiPopupIconLOGO=new ImageView(mContext);

        RelativeLayout.LayoutParams logoParams=new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        logoParams.setMargins(0, 0, (int) dpiToPixels(logoMarginRight), (int) dpiToPixels(logoMarginBottom));
        
        poiPopupIconLOGO.setLayoutParams(logoParams);
        
                
        popUpHeaderLayout.addView(poiPopupIconLOGO);

        
        //Close button
        closepopupButtonPortrait=new Button(mContext);
        RelativeLayout.LayoutParams closebuttonParam=new RelativeLayout.LayoutParams((int) dpiToPixels(closeButtonSize), (int) dpiToPixels(closeButtonSize));
        closebuttonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closebuttonParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closebuttonParam.setMargins(0,(int) dpiToPixels(closeButtonMarginTop), (int) dpiToPixels(closeButtonMarginRight), 0);
        closepopupButtonPortrait.setLayoutParams(closebuttonParam);
        closepopupButtonPortrait.setBackgroundDrawable(closeButtonIcon);
        closepopupButtonPortrait.setId(24);

        
        // Popup Title
        
        popupTitlePortrait=new TextView(mContext);
        
        RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        titleTextParams.setMargins((int)dpiToPixels(7), (int) dpiToPixels(popupTitleMarginTop), 0, 0);
        
        titleTextParams.addRule(RelativeLayout.RIGHT_OF, poiPopupIconPortrait.getId());
        titleTextParams.addRule(RelativeLayout.LEFT_OF, closepopupButtonPortrait.getId());
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        popupTitlePortrait.setLayoutParams(titleTextParams);
        
        popupTitlePortrait.setTextColor(Color.WHITE);
        popupTitlePortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Title_Default_Size));
        // The popup title is limited to one line, while the label title allows two.
        popupTitlePortrait.setMaxLines(1);
        popupTitlePortrait.setId(12);
        popUpHeaderLayout.addView(popupTitlePortrait);
        
        
        // Popup description
        popupDescritpionPortrait=new TextView(mContext);
       
        RelativeLayout.LayoutParams descritpionTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        
        descritpionTextParams.setMargins((int)dpiToPixels(7), 0, (int)dpiToPixels(3), (int)dpiToPixels(2));
        
        descritpionTextParams.addRule(RelativeLayout.RIGHT_OF, poiPopupIconPortrait.getId());
        descritpionTextParams.addRule(RelativeLayout.BELOW, popupTitlePortrait.getId());
        
        popupDescritpionPortrait.setLayoutParams(descritpionTextParams);
        
        popupDescritpionPortrait.setTextColor(LABEL_DESCRIPTION_DEFOULT_TEXT_COLOR);
        popupDescritpionPortrait.setId(3);
        
        popupDescritpionPortrait.setMaxLines(3);
        popupDescritpionPortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Description_Default_Size));
        
        popUpHeaderLayout.addView(popupDescritpionPortrait);
        
        popUpHeaderLayout.addView(closepopupButtonPortrait);
        
        
        // PopupList Of Actions ListView
        
        actionListPortrait=new ListView(mContext);
        // The list fills the rest of the popup box below the header and is scrolled by the
        // ListView.
        RelativeLayout.LayoutParams restParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        restParams.addRule(RelativeLayout.BELOW,popUpHeaderLayout.getId());
        restParams.setMargins((int) dpiToPixels(popupActionMarginLeft), popupActionMarginTop, (int) dpiToPixels(popupActionMarginRight), (int) dpiToPixels(popupActionMarginBottom));
        actionListPortrait.setLayoutParams(restParams);
        popUpMainLayout.addView(actionListPortrait);
        
        // All three popup lists share this adapter, so one notifyDataSetChanged in showPopup
        // refreshes whichever copy is attached.
        actionListPortrait.setAdapter(actionListAdapter);
            
    }
    
    
    /**
     * Builds the landscape-left popup, centred vertically and anchored to the right edge of the
     * screen. The header is at the popup's right side and the RotatedListView (90) fills the space
     * to its left, mirroring the portrait header-then-list layout after a quarter-turn.
     */
    private void initLandscapePopupLeft(int popup_Height, int popup_Width,
                    int popupMarginRight, int popupHeaderWidth, int popupHeaderHeight,
                    int popupIconSize, int popupIconMarginTop, int popupIconMarginRight,
                    int closeButtonSize, int closeButtonMarginRight,
                    int closeButtonMarginBottom, int popupTitleMarginRight,int popupActionMarginLeft,
                    int popupActionMarginTop,int popupActionMarginRight,int popupActionMarginBottom,
                    int logoMarginLeft, int logoMarginBottom ) {
        
        popupParentLandscapeLeft=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupParentLandscapeLeft.setLayoutParams(params2);
        
        RelativeLayout popUpMainLayout=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams popUpMainParams=new RelativeLayout.LayoutParams((int)dpiToPixels(popup_Width),(int) dpiToPixels(popup_Height));
        
        popUpMainParams.setMargins(0, 0, (int)dpiToPixels(popupMarginRight), 0);
        popUpMainParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        popUpMainParams.addRule(RelativeLayout.CENTER_VERTICAL);
        popUpMainLayout.setLayoutParams(popUpMainParams);
        popUpMainLayout.setBackgroundDrawable(popupLandscape_BG);
        
        popupParentLandscapeLeft.addView(popUpMainLayout);
        
        
        
        RelativeLayout popUpHeaderLayout=new RelativeLayout(mContext);
                
        RelativeLayout.LayoutParams partsParams=new RelativeLayout.LayoutParams(new LayoutParams((int)dpiToPixels(popupHeaderWidth),(int) dpiToPixels(popupHeaderHeight)));
        partsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        partsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        popUpHeaderLayout.setLayoutParams(partsParams);
        
        
        popUpHeaderLayout.setId(13);
        
        popUpMainLayout.addView(popUpHeaderLayout);
        
        // Popu POI Image
        
        poiPopupIconLandscapeLeft=new ImageView(mContext);

        RelativeLayout.LayoutParams poiIconparams=new RelativeLayout.LayoutParams((int) dpiToPixels(popupIconSize),(int) dpiToPixels(popupIconSize));
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        poiIconparams.setMargins(0, (int) dpiToPixels(popupIconMarginTop), (int) dpiToPixels(popupIconMarginRight), 0);
        
        poiPopupIconLandscapeLeft.setLayoutParams(poiIconparams);
        poiPopupIconLandscapeLeft.setId(14);
        popUpHeaderLayout.addView(poiPopupIconLandscapeLeft);
        
        
        // Popup LOGO
        
        poiPopupIconLOGOleft=new ImageView(mContext);

        RelativeLayout.LayoutParams logoParams=new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        logoParams.setMargins((int) dpiToPixels(logoMarginLeft),0 , 0, (int) dpiToPixels(logoMarginBottom));
        
        poiPopupIconLOGOleft.setLayoutParams(logoParams);
        
                
        popUpHeaderLayout.addView(poiPopupIconLOGOleft);
        
        
        
        //Close button
        closepopupButtonLandscapeLeft=new Button(mContext);
        RelativeLayout.LayoutParams closebuttonParam=new RelativeLayout.LayoutParams((int)dpiToPixels(closeButtonSize), (int) dpiToPixels(closeButtonSize));
        closebuttonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closebuttonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        closebuttonParam.setMargins(0,0, (int) dpiToPixels(closeButtonMarginRight), (int) dpiToPixels(closeButtonMarginBottom));
        closepopupButtonLandscapeLeft.setLayoutParams(closebuttonParam);
        closepopupButtonLandscapeLeft.setBackgroundDrawable(closeButtonIcon);
        closepopupButtonLandscapeLeft.setId(25);
        
        // Popup Title
        
        popupTitlePortLandscapeLeft=new VerticalTextView(mContext, true);
        
        RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        titleTextParams.setMargins(0, (int) dpiToPixels(7), (int) dpiToPixels(popupTitleMarginRight), 0);
        
        titleTextParams.addRule(RelativeLayout.BELOW, poiPopupIconLandscapeLeft.getId());
        titleTextParams.addRule(RelativeLayout.ABOVE, closepopupButtonLandscapeLeft.getId());
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        
        popupTitlePortLandscapeLeft.setLayoutParams(titleTextParams);
        
        popupTitlePortLandscapeLeft.setTextColor(Color.WHITE);
        popupTitlePortLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Title_Default_Size));
        
        popupTitlePortLandscapeLeft.setId(15);
        popupTitlePortLandscapeLeft.setMaxLines(1);
        popUpHeaderLayout.addView(popupTitlePortLandscapeLeft);
        
        // Popup description
        popupDescritpionLandscapeLeft=new VerticalTextView(mContext, true);
       
        RelativeLayout.LayoutParams descritpionTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        descritpionTextParams.setMargins(0, (int)dpiToPixels(7), 0, (int) dpiToPixels(6));
        
        descritpionTextParams.addRule(RelativeLayout.BELOW, poiPopupIconLandscapeLeft.getId());
        descritpionTextParams.addRule(RelativeLayout.LEFT_OF, popupTitlePortLandscapeLeft.getId());
        
        popupDescritpionLandscapeLeft.setLayoutParams(descritpionTextParams);
        
        popupDescritpionLandscapeLeft.setTextColor(LABEL_DESCRIPTION_DEFOULT_TEXT_COLOR);
        popupDescritpionLandscapeLeft.setId(16);
        
        popupDescritpionLandscapeLeft.setMaxLines(3);
        popupDescritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Description_Default_Size));
        
        popUpHeaderLayout.addView(popupDescritpionLandscapeLeft);
        
        
        
        popUpHeaderLayout.addView(closepopupButtonLandscapeLeft);
        
        
        // PopupList Of Actions ListView
        
        actionListLandscapeLeft=new RotatedListView(mContext, 90);
        RelativeLayout.LayoutParams restParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        
        
        // LEFT_OF the header is this copy's counterpart of the portrait BELOW rule.
        restParams.addRule(RelativeLayout.LEFT_OF, popUpHeaderLayout.getId());
        restParams.setMargins((int) dpiToPixels(popupActionMarginLeft), (int) dpiToPixels(popupActionMarginTop), 0, (int) dpiToPixels(popupActionMarginBottom));
        actionListLandscapeLeft.setLayoutParams(restParams);
        popUpMainLayout.addView(actionListLandscapeLeft);
        
        actionListLandscapeLeft.setAdapter(actionListAdapter);
    }
    
    /**
     * Builds the landscape-right popup, centred vertically and anchored to the left edge. The
     * header is at its left side and the RotatedListView (-90) fills the space to its right.
     */
    private void initLandscapePopupRight(int popup_Height, int popup_Width,
                    int popupMarginLeft, int popupHeaderWidth, int popupHeaderHeight,
                    int popupIconSize, int popupIconMarginLeft, int popupIconMarginBottom,
                    int closeButtonSize, int closeButtonMarginLeft, int closeButtonMarginTop,
                    int popupTitleMarginLeft, int popupActionMarginLeft,int popupActionMarginTop,
                    int popupActionMarginRight,int popupActionMarginBottom,int logoMarginTop,int logoMarginRight) {

        
        popupParentLandscapeRight=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupParentLandscapeRight.setLayoutParams(params2);
        
        
        RelativeLayout popUpMainLayout=new RelativeLayout(mContext);
        RelativeLayout.LayoutParams popUpMainParams=new RelativeLayout.LayoutParams((int)dpiToPixels(popup_Width),(int) dpiToPixels(popup_Height));
        
        popUpMainParams.setMargins((int)dpiToPixels(popupMarginLeft), 0, 0, 0);
        popUpMainParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        popUpMainParams.addRule(RelativeLayout.CENTER_VERTICAL);
        popUpMainLayout.setLayoutParams(popUpMainParams);
        popUpMainLayout.setBackgroundDrawable(popupLandscape_BG);
        
        popupParentLandscapeRight.addView(popUpMainLayout);

        
        
        RelativeLayout popUpHeaderLayout=new RelativeLayout(mContext);
                
        RelativeLayout.LayoutParams partsParams=new RelativeLayout.LayoutParams(new LayoutParams((int) dpiToPixels(popupHeaderWidth),(int) dpiToPixels(popupHeaderHeight)));
        partsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        partsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        popUpHeaderLayout.setLayoutParams(partsParams);
        
        popUpHeaderLayout.setId(17);
        
        popUpMainLayout.addView(popUpHeaderLayout);

        
        // Popu POI Image
        poiPopupIconLandscapeRight=new ImageView(mContext);

        RelativeLayout.LayoutParams poiIconparams=new RelativeLayout.LayoutParams((int) dpiToPixels(popupIconSize),(int) dpiToPixels(popupIconSize));
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        poiIconparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        
        poiIconparams.setMargins((int)dpiToPixels(popupIconMarginLeft), 0, 0, (int) dpiToPixels(popupIconMarginBottom));
        
        poiPopupIconLandscapeRight.setLayoutParams(poiIconparams);
        poiPopupIconLandscapeRight.setId(18);
        
        popUpHeaderLayout.addView(poiPopupIconLandscapeRight);
        
        
        // Popup LOGO
        
        poiPopupIconLOGOright=new ImageView(mContext);

        RelativeLayout.LayoutParams logoParams=new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        logoParams.setMargins(0, (int) dpiToPixels(logoMarginTop), (int) dpiToPixels(logoMarginRight), 0);
        
        poiPopupIconLOGOright.setLayoutParams(logoParams);
        
                
        popUpHeaderLayout.addView(poiPopupIconLOGOright);
        
        
        //Close button
        closepopupButtonLandscapeRight=new Button(mContext);
        RelativeLayout.LayoutParams closebuttonParam=new RelativeLayout.LayoutParams((int) dpiToPixels(closeButtonSize), (int)dpiToPixels(closeButtonSize));
        closebuttonParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        closebuttonParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closebuttonParam.setMargins((int) dpiToPixels(closeButtonMarginLeft), (int) dpiToPixels(closeButtonMarginTop), 0,0);
        closepopupButtonLandscapeRight.setLayoutParams(closebuttonParam);
        closepopupButtonLandscapeRight.setBackgroundDrawable(closeButtonIcon);
        closepopupButtonLandscapeRight.setId(27);
        
        // Popup Title
        
        popupTitlePortLandscapeRight=new VerticalTextView(mContext, false);
        
        RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        titleTextParams.setMargins((int)dpiToPixels(popupTitleMarginLeft), (int) dpiToPixels(7), 0, (int) dpiToPixels(4));
        
        titleTextParams.addRule(RelativeLayout.ABOVE, poiPopupIconLandscapeRight.getId());
        titleTextParams.addRule(RelativeLayout.BELOW, closepopupButtonLandscapeRight.getId());
        titleTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        
        popupTitlePortLandscapeRight.setLayoutParams(titleTextParams);
        
        popupTitlePortLandscapeRight.setText("title");
        popupTitlePortLandscapeRight.setTextColor(Color.WHITE);
        popupTitlePortLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Title_Default_Size));
        popupTitlePortLandscapeRight.setMaxLines(1);
        popupTitlePortLandscapeRight.setId(19);
        
        
        popUpHeaderLayout.addView(popupTitlePortLandscapeRight);
        
        // Popup description
        popupDescritpionLandscapeRight=new VerticalTextView(mContext,false);
        

        RelativeLayout.LayoutParams descritpionTextParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        descritpionTextParams.setMargins(0, (int)dpiToPixels(3), 0, (int)dpiToPixels(4));
        
        descritpionTextParams.addRule(RelativeLayout.ABOVE, poiPopupIconLandscapeRight.getId());
        descritpionTextParams.addRule(RelativeLayout.RIGHT_OF, popupTitlePortLandscapeRight.getId());
        
        popupDescritpionLandscapeRight.setLayoutParams(descritpionTextParams);
        
        popupDescritpionLandscapeRight.setText("descritpion");
        popupDescritpionLandscapeRight.setTextColor(LABEL_DESCRIPTION_DEFOULT_TEXT_COLOR);
        popupDescritpionLandscapeRight.setId(20);
        
        popupDescritpionLandscapeRight.setMaxLines(3);
        popupDescritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, SpToPixels(label_Description_Default_Size));
        
        popUpHeaderLayout.addView(popupDescritpionLandscapeRight);
        
        popUpHeaderLayout.addView(closepopupButtonLandscapeRight);

        // PopupList Of Actions ListView
        
        actionListLandscapeRight=new RotatedListView(mContext, -90);
        RelativeLayout.LayoutParams restParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        
        // RIGHT_OF the header mirrors the left popup's LEFT_OF rule.
        restParams.addRule(RelativeLayout.RIGHT_OF, popUpHeaderLayout.getId());
        restParams.setMargins((int) dpiToPixels(popupActionMarginLeft), (int) dpiToPixels(popupActionMarginTop), (int)dpiToPixels(popupActionMarginRight), (int) dpiToPixels(popupActionMarginBottom));
        actionListLandscapeRight.setLayoutParams(restParams);
        popUpMainLayout.addView(actionListLandscapeRight);
        
        actionListLandscapeRight.setAdapter(actionListAdapter);
    }
    
    /**
     * Wires the portrait label. The arrow slides the label down, the invisible button slides it
     * back up, and a tap on the text area opens the popup for lastPickedLabelIndex.
     */
    private void initLabelPortraitButtons()
    {
        // portrait label
        arrowLableButtonPortrait.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                animateButtomLabelDOWN();
            }
        });
        
        // Clicks reach this button even while the label is drawn slid away. View animations move
        // only the drawing, not the view's layout bounds, so the button is still at its original
        // place.
        invisibleLableButtonPortrait.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                animateButtomLabelUP();
            }
        });
        
        
        // The tap is ignored while setPopupClickable(false) is in effect. The popup only opens for
        // a POI with at least one action, matching the info icon that updateLabelInfo shows only
        // in that case.
        lableTouchLayoutPortrait.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(isBottomLabel_Clickble)
                {
                    // check if action list populated or not
                    POI curPOI = poiManager.getPoiByIndex(lastPickedLabelIndex);
                    // When getPoiByIndex returns null for the stored index, the label is detached.
                    // A POI with an empty action list instead leaves the label as it is.
                    if(curPOI != null)
                    {
                        if(!curPOI.getPoiActionList().isEmpty())
                            showPopup(lastPickedLabelIndex);
                    }
                    else
                        removeCurrentLabel(getOrientation());
                }
            }
        });
    }
    
    
    /**
     * Same wiring as the portrait label, for the landscape-left controls.
     */
    private void initLabelLandscapeLeftButtons()
    {
        // Landscape _left label
        arrowLableButtonLandscapeLeft.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                animateButtomLabelDOWN();
            }
        });
        
        invisibleLableButtonLandscapeLeft.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                animateButtomLabelUP();
                
            }
        });
        
        
        lableTouchLayoutLandscapeLeft.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(isBottomLabel_Clickble)
                {
                    // check if action list populated or not
                    POI curPOI = poiManager.getPoiByIndex(lastPickedLabelIndex);
                    if(curPOI != null)
                    {
                        if(!curPOI.getPoiActionList().isEmpty())
                            showPopup(lastPickedLabelIndex);
                    }
                    else
                        removeCurrentLabel(getOrientation());
                }
            }
        });
        
        
    }
    
    /**
     * Same wiring as the portrait label, for the landscape-right controls.
     */
    private void initLabelLandscapeRightButtons()
    {
        // Landscape_right label
        arrowLableButtonLandscapeRight.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                animateButtomLabelDOWN();
            }
        });
        
        invisibleLableButtonLandscapeRight.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                animateButtomLabelUP();
            }
        });
        
        
        lableTouchLayoutLandscapeRight.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                if(isBottomLabel_Clickble)
                {
                    // check if action list populated or not
                    POI curPOI = poiManager.getPoiByIndex(lastPickedLabelIndex);
                    if(curPOI != null)
                    {
                        if(!curPOI.getPoiActionList().isEmpty())
                            showPopup(lastPickedLabelIndex);
                    }
                    else
                        removeCurrentLabel(getOrientation());
                }
            }
        });
        
    }
    
    /**
     * Wires the close buttons and action-list item clicks for all three popup copies. Each handler
     * acts on getOrientation() at click time rather than on the copy it was attached to.
     */
    private void initPopupsButtonsAndLists()
    {
        
        // close popup buttons
        
        closepopupButtonPortrait.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Detaches the popup copy for the current orientation and clears isPopupShowing.
                // The label is not re-attached here; it comes back on the next showBottomLabel
                // call with a real index.
                removeCurrentPopup(getOrientation());
            }
        });
        
        closepopupButtonLandscapeLeft.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                removeCurrentPopup(getOrientation());
            }
        });
        
        closepopupButtonLandscapeRight.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                removeCurrentPopup(getOrientation());
            }
        });
        
        
        // Popu List Action Click Listener
        
        actionListPortrait.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                
                // The popup is detached before the action starts, so the action runs with no popup
                // attached. For the video case this also happens before removeAllViews empties the
                // container.
                if(!actionList.isEmpty())
                {
                    removeCurrentPopup(getOrientation()); // close the popup
                    startAction(position);
                }
            }
        });
        
        
        actionListLandscapeLeft.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                if(!actionList.isEmpty())
                {
                    removeCurrentPopup(getOrientation()); // close the popup
                    startAction(position);
                }
            }
        });
        
        
        
        actionListLandscapeRight.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                if(!actionList.isEmpty())
                {
                    removeCurrentPopup(getOrientation()); // close the popup
                    startAction(position);
                }
            }
        });
        
    }

    
    /**
     * Runs the action at list position i of actionList, branching on its type code. Audio and
     * picture block the label until their dialog posts to ResumeBotomLabelHandler. Video empties
     * the whole container and resumes through ResumeARhandler. The rest pass the action's fields
     * straight to ActionManager.
     */
    private void startAction(int i) {
        int iOption = actionList.get(i).getCurrentSetAction();
        switch (iOption) {
            case POIaction.AUDIO_ACTION: // startAudioAction
                // Blocking first keeps showBottomLabel from re-attaching the label while the audio
                // dialog is up. The handler sets the flag back when the dialog reports through it.
                isLabelAlowed=false;
                try {
                    // Any exception from removing the label is swallowed, so the dialog still
                    // opens.
                    removeCurrentLabel(getOrientation());
                } catch (Exception e) {}
                
                actionManager.startAudioActionDialog(actionList.get(i).getAudioURL(),getOrientation(),ResumeBotomLabelHandler);
                break;
            case POIaction.VIDEO_ACTION:     // startVideoAction
                // Removes every child of the container, labels and popups included, before the
                // video dialog opens. The showing flags are not touched here; resetPopupsStatus
                // exists to clear them.
                ARcontainerLayout.removeAllViews();
                actionManager.startVideoActionDialog(actionList.get(i).getVideoURL(),ResumeARhandler,getOrientation());
                break;
            case POIaction.PHONE_ACTION:     // startPhoneCallAction
                actionManager.startPhoneCallAction(actionList.get(i).getPhoneNumber());
                break;
            case POIaction.WEB_ACTION:     // startWebAction
                actionManager.startWebAction(actionList.get(i).getWebURL());
                break;
            case POIaction.EMAIL_ACTION: // emailAction
                actionManager.startEmailAction(actionList.get(i).getEmailID(),actionList.get(i).getEmailSubject(),actionList.get(i).getEmailMessage());
                break;
            case POIaction.SMS_ACTION: // startSmsAction
                actionManager.startSmsAction(actionList.get(i).getSmsNumber());
                break;
            case POIaction.FACEBOOK_ACTION: // startFacebookAction
            {
                // The POI is looked up with getPoiList().get and lastPickedPopupIndex, the index
                // showPopup recorded. Title and description come from its label when present, or
                // empty strings otherwise.
                POI currentPOI=poiManager.getPoiList().get(lastPickedPopupIndex);
                if(currentPOI.getPoiLabelProperty()!=null)
                    actionManager.startFaceBookAction(currentPOI.getPoiLabelProperty().getLabelTitle(), 
                                    currentPOI.getPoiLabelProperty().getLabelDescription(), 
                                    actionList.get(i).getFaceBookMessage(), 
                                    actionList.get(i).getPicturURL());
                else
                    actionManager.startFaceBookAction("", "", actionList.get(i).getFaceBookMessage(), 
                                    actionList.get(i).getPicturURL());                  
            }
                break;
            case POIaction.TWITER_ACTION: // startTwitterAction
                actionManager.startTwitterAction(actionList.get(i).getTwitterMessage());
                break;
            case POIaction.MAP_DIRECTION_ACTION: // startMapNavigationAction
                // Passes the popup's POI and the POIManager's current location, so ActionManager
                // gets both ends of the route.
                actionManager.startMapDirectionsAction(poiManager.getPoiList().get(lastPickedPopupIndex), poiManager.getMyCurrentLocation());
                break;
            case POIaction.PICTURE_ACTION: // startViewPictureAction
                // Same blocking and label removal as the audio case, with a picture dialog that
                // also resumes through ResumeBotomLabelHandler.
                isLabelAlowed=false;
                try {
                    removeCurrentLabel(getOrientation());
                } catch (Exception e) {}
                actionManager.startPictureViewActionDialog(actionList.get(i).getPicturURL(),getOrientation(),ResumeBotomLabelHandler);
                break;
            default:
                break;
        }
    }  
    
    


    
    /**
     * Slides the current orientation's label back into place. It only acts if that orientation's
     * own state is DOWN, so calls on a label already UP do nothing. It re-enables the arrow and
     * text area, restores the down-pointing arrow and records UP both per orientation and
     * globally.
     */
    private void animateButtomLabelUP()
    {
        if(getOrientation()==MODE_PORTRAIT && labelPortrait_animation_State==LABEL_ANIMATION_STATE_DOWN)
        {
            arrowLableButtonPortrait.setEnabled(true);
            lableTouchLayoutPortrait.setEnabled(true);
            
            arrowLableButtonPortrait.setBackgroundDrawable(arrowDownDrawable);
            labelPortrait.startAnimation(popupPortraitAnimationUp);
            labelPortrait_animation_State = LABEL_ANIMATION_STATE_UP;
            global_animation_State=LABEL_ANIMATION_STATE_UP;
        }
        else if(getOrientation()==MODE_LANDSCAPE_LEFT && labelLandscapeLeft_animation_State==LABEL_ANIMATION_STATE_DOWN)
        {
            arrowLableButtonLandscapeLeft.setEnabled(true);
            lableTouchLayoutLandscapeLeft.setEnabled(true);
            
            // The landscape arrow images are rebuilt by rotating the bitmap on every call, not
            // cached.
            arrowLableButtonLandscapeLeft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowDownBitmap,90));
            labelLandscapeLeft.startAnimation(popupLandscapeLeftAnimationUp);
            labelLandscapeLeft_animation_State = LABEL_ANIMATION_STATE_UP;
            global_animation_State=LABEL_ANIMATION_STATE_UP;
        }
        else if(getOrientation()==MODE_LANDSCAPE_RIGHT && labelLandscapeRight_animation_State == LABEL_ANIMATION_STATE_DOWN)
        {
            arrowLableButtonLandscapeRight.setEnabled(true);
            lableTouchLayoutLandscapeRight.setEnabled(true);
            
            arrowLableButtonLandscapeRight.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowDownBitmap,-90));
            labelLandscapeRight.startAnimation(popupLandscapeRightAnimationUp);
            labelLandscapeRight_animation_State = LABEL_ANIMATION_STATE_UP;
            global_animation_State=LABEL_ANIMATION_STATE_UP;
        }
    }
    
    /**
     * Slides the current orientation's label toward its edge with no state check, so a second call
     * replays the animation from the start. The arrow switches to the up-pointing image and the
     * state becomes DOWN.
     */
    private void animateButtomLabelDOWN()
    {
        if(getOrientation()==MODE_PORTRAIT)
        {
            arrowLableButtonPortrait.setBackgroundDrawable(arrowUPDrawable);
            labelPortrait.startAnimation(popupPortraitAnimationDown);
            // Only the drawing moves during a view animation, so the arrow and text area keep
            // their original bounds. Disabling them stops taps there from firing while the label
            // is slid away.
            arrowLableButtonPortrait.setEnabled(false);
            lableTouchLayoutPortrait.setEnabled(false);
            
            labelPortrait_animation_State = LABEL_ANIMATION_STATE_DOWN;
            global_animation_State=LABEL_ANIMATION_STATE_DOWN;
        }
        else if(getOrientation()==MODE_LANDSCAPE_LEFT)
        {
            arrowLableButtonLandscapeLeft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowUPBitmap,90));
            labelLandscapeLeft.startAnimation(popupLandscapeLeftAnimationDown);
            arrowLableButtonLandscapeLeft.setEnabled(false);
            lableTouchLayoutLandscapeLeft.setEnabled(false);
            
            labelLandscapeLeft_animation_State = LABEL_ANIMATION_STATE_DOWN;
            global_animation_State=LABEL_ANIMATION_STATE_DOWN;
        }
        else if(getOrientation()==MODE_LANDSCAPE_RIGHT)
        {
            arrowLableButtonLandscapeRight.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowUPBitmap,-90));
            labelLandscapeRight.startAnimation(popupLandscapeRightAnimationDown);
            arrowLableButtonLandscapeRight.setEnabled(false);
            lableTouchLayoutLandscapeRight.setEnabled(false);
            
            labelLandscapeRight_animation_State = LABEL_ANIMATION_STATE_DOWN;
            global_animation_State=LABEL_ANIMATION_STATE_DOWN;
        }
    }
    /**
     * Entry point for picking a POI by index, or -1 to clear. A real index is always stored, but
     * the label is attached or refreshed only when no popup is showing. With -1 a showing label is
     * detached. Nothing happens at all while isLabelAlowed is false, for example during an audio
     * or picture dialog.
     */
    protected void showBottomLabel(int mindex){
        
        if(isLabelAlowed)
        {
        if(mindex!=-1)
        {
            lastPickedLabelIndex=mindex;
            int currentOrientation = getOrientation();
            
            // From the hidden state, attach the current orientation's copy. Its text is filled
            // only if the label is UP; a label last left DOWN keeps whatever it showed before.
            if(!isBottomLabelShowing && !isPopupShowing)
            {
                showCorrectOrientationLabel(currentOrientation);
                // Example: index 4 with nothing showing attaches the label and fills it from POI
                // 4. A later call with 7 while it shows takes the next branch and refills it from
                // POI 7.
                if(global_animation_State==LABEL_ANIMATION_STATE_UP)
                    updateLabelInfo(mindex);
            }
            else if(isBottomLabelShowing && !isPopupShowing)
            {
                if(global_animation_State==LABEL_ANIMATION_STATE_UP)
                    updateLabelInfo(mindex);
            }
        }
        else
        {
            // The stored index is checked too, so a -1 only detaches a label that was shown for a
            // real index.
            if(isBottomLabelShowing && lastPickedLabelIndex!=-1)
                removeCurrentLabel(getOrientation());

            lastPickedLabelIndex=mindex;
        }
        }
    }
    
    /**
     * Attaches the label copy for the given orientation to ARcontainerLayout and sets
     * isBottomLabelShowing. When a label is already showing, it re-attaches only if the
     * orientation differs from labelOrientation.
     */
    private void showCorrectOrientationLabel(int currentOrientation) {
        boolean performAction=false;
        
        if(!isBottomLabelShowing)
        {
            isBottomLabelShowing=true;
            performAction=true;
        }
        else
        {
            if(currentOrientation==labelOrientation)
            {
                performAction=false;
            }
            else
            {
                labelOrientation=currentOrientation;
                removeCurrentLabel(currentOrientation);
                performAction=true;
            }
        }

        if(performAction)
        {
            if(currentOrientation==MODE_PORTRAIT)
            {
                // Removing before adding means the wrapper never has two parents. addView throws
                // IllegalStateException for a view that already has one.
                ARcontainerLayout.removeView(labelParentPortrait);
                ARcontainerLayout.addView(labelParentPortrait,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            }
            else if(currentOrientation==MODE_LANDSCAPE_LEFT)
            {
                ARcontainerLayout.removeView(labelParentLandscapeLeft);
                ARcontainerLayout.addView(labelParentLandscapeLeft,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            }
            else if(currentOrientation==MODE_LANDSCAPE_RIGHT)
            {
                ARcontainerLayout.removeView(labelParentLandscapeRight);
                ARcontainerLayout.addView(labelParentLandscapeRight,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            }
            
        }
    }
    /**
     * Fills the label copy for the current orientation from the POI at index. Typeface, size and
     * colour come from its POIlabel, with defaults when a field is missing. The POI icon and logo
     * are rotated for landscape. Title and description are cleared when the POI has no label, and
     * the info icon shows only if the POI has actions. A null POI leaves the views unchanged.
     */
    private void updateLabelInfo(int index) {
        //update the info if orientations match
        if(getOrientation()==MODE_PORTRAIT)
        {
            POI curPoi=poiManager.getPoiByIndex(index);
            if(curPoi!=null)
            {
                // set label type face
                
                POIlabel poiLabel = curPoi.getPoiLabelProperty();
                if(poiLabel!=null)
                {
                    // Title type face
                    Typeface typeface = poiLabel.getLabelTitleFontType();                   
                    if(typeface!=null)
                        LabelTitlePort.setTypeface(typeface);
                    else
                        LabelTitlePort.setTypeface(Typeface.DEFAULT);
                    
                    // Title size if defined
                    int size = poiLabel.getLabelTitleFontSize();
                    // A size of -1 means the label defines none, so the sp default is used.
                    // Example: a size of 14 on a density-2.0 screen with font scale 1.0 sets 28
                    // px.
                    if(size!=-1)
                        LabelTitlePort.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        LabelTitlePort.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    
                    // Title color if defined
                    String color = poiLabel.getLabelTitleFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                        // throws IllegalArgumentException otherwise. The exception is swallowed,
                        // and textColor keeps its starting value.
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            LabelTitlePort.setTextColor(textColor);
                    }
                    else
                        LabelTitlePort.setTextColor(Color.WHITE);
                    
                    
                    // description type face
                    typeface = poiLabel.getLabelDescriptionFontType();
                    if(typeface!=null)
                        descritpionPort.setTypeface(typeface);
                    else
                        descritpionPort.setTypeface(Typeface.DEFAULT);
                    
                    // description size if defined
                    size = poiLabel.getLabelDescriptionFontSize();
                    if(size!=-1)
                        descritpionPort.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(size));
                    else
                        descritpionPort.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    
                    // description color if defined
                    color = poiLabel.getLabelDescriptionFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor = Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            descritpionPort.setTextColor(textColor);
                    }
                    else
                        descritpionPort.setTextColor(Color.WHITE);
                    
                }
                else
                {
                    LabelTitlePort.setTypeface(Typeface.DEFAULT);
                    LabelTitlePort.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    LabelTitlePort.setTextColor(Color.WHITE);
                    
                    descritpionPort.setTypeface(Typeface.DEFAULT);
                    descritpionPort.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    descritpionPort.setTextColor(Color.WHITE);
                }
                
                // The icon is only replaced when the POI has a bitmap; in portrait it is wrapped
                // unrotated in a BitmapDrawable.
                if(curPoi.getIconBitmap()!=null)
                    poiLabelIconPort.setBackgroundDrawable(new BitmapDrawable(curPoi.getIconBitmap()));
                
                POIlabel curlabel=curPoi.getPoiLabelProperty();
                if(curlabel!=null)
                {
                    LabelTitlePort.setText(curlabel.getLabelTitle());
                    descritpionPort.setText(curlabel.getLabelDescription());
                    if(curlabel.getLabellogoBitmap()!=null)
                    poiLabelIconLOGO.setBackgroundDrawable(new BitmapDrawable(curlabel.getLabellogoBitmap()));
                    
                }
                else
                {
                    LabelTitlePort.setText("");
                    descritpionPort.setText("");
                }
                
                // The info icon marks a label whose text-area tap will open a popup. It is hidden
                // with INVISIBLE rather than GONE, so the label layout keeps its space.
                if(!curPoi.getPoiActionList().isEmpty())
                {
                    infoIconPortrait.setVisibility(View.VISIBLE);
                }
                else
                {
                    infoIconPortrait.setVisibility(View.INVISIBLE);
                }
            }
        }
        else if(getOrientation()==MODE_LANDSCAPE_LEFT)
        {
            POI curPoi=poiManager.getPoiByIndex(index);
            if(curPoi!=null)
            {
                // set label type face
                
                POIlabel poiLabel = curPoi.getPoiLabelProperty();
                if(poiLabel!=null)
                {
                    // Title type face
                    Typeface typeface = poiLabel.getLabelTitleFontType();                   
                    if(typeface!=null)
                        LabelTitleLandscapeLeft.setTypeface(typeface);
                    else
                        LabelTitleLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    
                    // Title size if defined
                    int size = poiLabel.getLabelTitleFontSize();
                    if(size!=-1)
                        LabelTitleLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(size));
                    else
                        LabelTitleLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    
                    // Title color if defined
                    String color = poiLabel.getLabelTitleFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            LabelTitleLandscapeLeft.setTextColor(textColor);
                    }
                    else
                        LabelTitleLandscapeLeft.setTextColor(Color.WHITE);
                    
                    
                    // description type face
                    typeface = poiLabel.getLabelDescriptionFontType();
                    if(typeface!=null)
                        descritpionLandscapeLeft.setTypeface(typeface);
                    else
                        descritpionLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    
                    // description size if defined
                    size = poiLabel.getLabelDescriptionFontSize();
                    if(size!=-1)
                        descritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        descritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    
                    // description color if defined
                    color = poiLabel.getLabelDescriptionFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            descritpionLandscapeLeft.setTextColor(textColor);
                    }
                    else
                        descritpionLandscapeLeft.setTextColor(Color.WHITE);
                    
                }
                else
                {
                    LabelTitleLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    LabelTitleLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    LabelTitleLandscapeLeft.setTextColor(Color.WHITE);
                    
                    descritpionLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    descritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    descritpionLandscapeLeft.setTextColor(Color.WHITE);
                }
                
                // Landscape-left images are rotated 90 degrees to line up with that copy's
                // vertical text.
                if(curPoi.getIconBitmap()!=null)
                    poiLabelIconLandscapeLeft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,curPoi.getIconBitmap(),90));
                    
                
                POIlabel curlabel=curPoi.getPoiLabelProperty();
                if(curlabel!=null)
                {
                    LabelTitleLandscapeLeft.setText(curlabel.getLabelTitle());
                    
                    descritpionLandscapeLeft.setText(curlabel.getLabelDescription());
                    
                    if(curlabel.getLabellogoBitmap()!=null)
                        poiLabelIconLOGOLandscapeLeft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,curlabel.getLabellogoBitmap(),90));
                }
                
                else
                {
                    LabelTitleLandscapeLeft.setText("");
                    descritpionLandscapeLeft.setText("");
                }
                
                if(!curPoi.getPoiActionList().isEmpty())
                {
                    infoIconLandscapeL.setVisibility(View.VISIBLE);
                }
                else
                {
                    infoIconLandscapeL.setVisibility(View.INVISIBLE);
                }
                
            }
        }
        else if(getOrientation()==MODE_LANDSCAPE_RIGHT)
        {
            POI curPoi=poiManager.getPoiByIndex(index);
            if(curPoi!=null)
            {
                // set label type face
                
                POIlabel poiLabel = curPoi.getPoiLabelProperty();
                if(poiLabel!=null)
                {
                    // Title type face
                    Typeface typeface = poiLabel.getLabelTitleFontType();                   
                    if(typeface!=null)
                        LabelTitleLandscapeRight.setTypeface(typeface);
                    else
                        LabelTitleLandscapeRight.setTypeface(Typeface.DEFAULT);
                    
                    // Title size if defined
                    int size = poiLabel.getLabelTitleFontSize();
                    if(size!=-1)
                        LabelTitleLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(size));
                    else
                        LabelTitleLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    
                    // Title color if defined
                    String color = poiLabel.getLabelTitleFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            LabelTitleLandscapeRight.setTextColor(textColor);
                    }
                    else
                        LabelTitleLandscapeRight.setTextColor(Color.WHITE);
                    
                    
                    // description type face
                    typeface = poiLabel.getLabelDescriptionFontType();
                    if(typeface!=null)
                        descritpionLandscapeRight.setTypeface(typeface);
                    else
                        descritpionLandscapeRight.setTypeface(Typeface.DEFAULT);
                    
                    // description size if defined
                    size = poiLabel.getLabelDescriptionFontSize();
                    if(size!=-1)
                        descritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(size));
                    else
                        descritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    
                    // description color if defined
                    color = poiLabel.getLabelDescriptionFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            descritpionLandscapeRight.setTextColor(textColor);
                    }
                    else
                        descritpionLandscapeRight.setTextColor(Color.WHITE);
                    
                }
                else
                {
                    LabelTitleLandscapeRight.setTypeface(Typeface.DEFAULT);
                    LabelTitleLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    LabelTitleLandscapeRight.setTextColor(Color.WHITE);
                    
                    descritpionLandscapeRight.setTypeface(Typeface.DEFAULT);
                    descritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    descritpionLandscapeRight.setTextColor(Color.WHITE);
                }
                
                // Landscape-right images are rotated -90 degrees, the opposite turn to the left
                // copy.
                if(curPoi.getIconBitmap()!=null)
                    poiLabelIconLandscapeRight.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,curPoi.getIconBitmap(),-90));
                
                
                POIlabel curlabel=curPoi.getPoiLabelProperty();
                if(curlabel!=null)
                {
                    LabelTitleLandscapeRight.setText(curlabel.getLabelTitle());
                    
                    descritpionLandscapeRight.setText(curlabel.getLabelDescription());
                    
                    
                    if(curPoi.getPoiLabelProperty().getLabellogoBitmap()!=null)
                        poiLabelIconLOGOLandscapeRight.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,curlabel.getLabellogoBitmap(),-90));
                    
                }
                else
                {
                    LabelTitleLandscapeRight.setText("");
                    descritpionLandscapeRight.setText("");
                }
                if(!curPoi.getPoiActionList().isEmpty())
                {
                    infoIconLandscapeR.setVisibility(View.VISIBLE);
                }
                else
                {
                    infoIconLandscapeR.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    
    /**
     * Records the popup index and attaches the current orientation's popup copy, detaching the
     * label if no popup was showing. It then fills the header from the POI the same way
     * updateLabelInfo fills the label. Finally it reloads the shared action list. A missing POI
     * leaves the header as it was and the list empty.
     */
    protected void showPopup(int mindex){
        
        int currentOrientation = getOrientation();
        lastPickedPopupIndex=mindex;

        // This runs before the null check on the POI, so the popup is attached even when no POI
        // exists at mindex.
        showCorrectOrientationPopup(currentOrientation);

        POI currentPOI=null;
        
        if(currentOrientation==MODE_PORTRAIT)
        {
            currentPOI=poiManager.getPoiByIndex(mindex);
            if(currentPOI!=null)
            {
                POIlabel poiLabel = currentPOI.getPoiLabelProperty();
                if(poiLabel!=null)
                {
                    // Title type face
                    Typeface typeface = poiLabel.getLabelTitleFontType();                   
                    if(typeface!=null)
                    popupTitlePortrait.setTypeface(typeface);
                    else
                        popupTitlePortrait.setTypeface(Typeface.DEFAULT);
                    
                    // Title size if defined
                    int size = poiLabel.getLabelTitleFontSize();
                    if(size!=-1)
                    popupTitlePortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        popupTitlePortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    
                    // Title color if defined
                    String color = poiLabel.getLabelTitleFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            popupTitlePortrait.setTextColor(textColor);
                    }
                    else
                        popupTitlePortrait.setTextColor(Color.WHITE);
                    
                    
                    // description type face
                    typeface = poiLabel.getLabelDescriptionFontType();
                    if(typeface!=null)
                    popupDescritpionPortrait.setTypeface(typeface);
                    else
                        popupDescritpionPortrait.setTypeface(Typeface.DEFAULT);
                    
                    // description size if defined
                    size = poiLabel.getLabelDescriptionFontSize();
                    if(size!=-1)
                    popupDescritpionPortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        popupDescritpionPortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    
                    // description color if defined
                    color = poiLabel.getLabelDescriptionFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            popupDescritpionPortrait.setTextColor(textColor);
                    }
                    else
                        popupDescritpionPortrait.setTextColor(Color.WHITE);
                    
                    //popup logo
                    if(poiLabel.getLabellogoBitmap()!=null)
                        poiPopupIconLOGO.setBackgroundDrawable(new BitmapDrawable(poiLabel.getLabellogoBitmap()));
                }
                else
                {
                    popupTitlePortrait.setTypeface(Typeface.DEFAULT);
                    popupTitlePortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    popupTitlePortrait.setTextColor(Color.WHITE);
                    
                    popupDescritpionPortrait.setTypeface(Typeface.DEFAULT);
                    popupDescritpionPortrait.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    popupDescritpionPortrait.setTextColor(Color.WHITE);
                }
                
                
                if(currentPOI.getIconBitmap()!=null)
                    poiPopupIconPortrait.setBackgroundDrawable(new BitmapDrawable(currentPOI.getIconBitmap()));
                
                
                if(currentPOI.getPoiLabelProperty()!=null)
                {
                    popupTitlePortrait.setText(currentPOI.getPoiLabelProperty().getLabelTitle());
                    popupDescritpionPortrait.setText(currentPOI.getPoiLabelProperty().getLabelDescription());
                }
                else 
                {
                    popupTitlePortrait.setText("");
                    popupDescritpionPortrait.setText("");
                }
            }
        }
        else if(currentOrientation==MODE_LANDSCAPE_LEFT)
        {
            currentPOI=poiManager.getPoiByIndex(mindex);
            if(currentPOI!=null)
            {
                
                POIlabel poiLabel = currentPOI.getPoiLabelProperty();
                if(poiLabel!=null)
                {
                    // Title type face
                    Typeface typeface = poiLabel.getLabelTitleFontType();                   
                    if(typeface!=null)
                    popupTitlePortLandscapeLeft.setTypeface(typeface);
                    else
                        popupTitlePortLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    
                    // Title size if defined
                    int size = poiLabel.getLabelTitleFontSize();
                    if(size!=-1)
                    popupTitlePortLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        popupTitlePortLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    
                    // Title color if defined
                    String color = poiLabel.getLabelTitleFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            popupTitlePortLandscapeLeft.setTextColor(textColor);
                    }
                    else
                        popupTitlePortLandscapeLeft.setTextColor(Color.WHITE);
                    
                    
                    // description type face
                    typeface = poiLabel.getLabelDescriptionFontType();
                    if(typeface!=null)
                    popupDescritpionLandscapeLeft.setTypeface(typeface);
                    else
                        popupDescritpionLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    
                    // description size if defined
                    size = poiLabel.getLabelDescriptionFontSize();
                    if(size!=-1)
                    popupDescritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        popupDescritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    
                    // description color if defined
                    color = poiLabel.getLabelDescriptionFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            popupDescritpionLandscapeLeft.setTextColor(textColor);
                    }
                    else
                        popupDescritpionLandscapeLeft.setTextColor(Color.WHITE);
                    
                    
                    if(poiLabel.getLabellogoBitmap()!=null)
                        poiPopupIconLOGOleft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,poiLabel.getLabellogoBitmap(),90));
                }
                else
                {
                    popupTitlePortLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    popupTitlePortLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    popupTitlePortLandscapeLeft.setTextColor(Color.WHITE);
                    
                    popupDescritpionLandscapeLeft.setTypeface(Typeface.DEFAULT);
                    popupDescritpionLandscapeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    popupDescritpionLandscapeLeft.setTextColor(Color.WHITE);
                }
                
                
                if(currentPOI.getIconBitmap()!=null)
                    poiPopupIconLandscapeLeft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,currentPOI.getIconBitmap(),90));
                    
                
                
                if(currentPOI.getPoiLabelProperty()!=null)
                {
                    popupTitlePortLandscapeLeft.setText(currentPOI.getPoiLabelProperty().getLabelTitle());
                    popupDescritpionLandscapeLeft.setText(currentPOI.getPoiLabelProperty().getLabelDescription());
                }
                else 
                {
                    popupTitlePortLandscapeLeft.setText("");
                    popupDescritpionLandscapeLeft.setText("");
                }   
            }
        }
        else if(currentOrientation==MODE_LANDSCAPE_RIGHT)
        {
            currentPOI=poiManager.getPoiByIndex(mindex);
            if(currentPOI!=null)
            {
                POIlabel poiLabel = currentPOI.getPoiLabelProperty();
                if(poiLabel!=null)
                {
                    // Title type face
                    Typeface typeface = poiLabel.getLabelTitleFontType();                   
                    if(typeface!=null)
                    popupTitlePortLandscapeRight.setTypeface(typeface);
                    else
                        popupTitlePortLandscapeRight.setTypeface(Typeface.DEFAULT);
                    
                    // Title size if defined
                    int size = poiLabel.getLabelTitleFontSize();
                    if(size!=-1)
                    popupTitlePortLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        popupTitlePortLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    
                    // Title color if defined
                    String color = poiLabel.getLabelTitleFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            popupTitlePortLandscapeRight.setTextColor(textColor);
                    }
                    else
                        popupTitlePortLandscapeRight.setTextColor(Color.WHITE);
                    
                    
                    // description type face
                    typeface = poiLabel.getLabelDescriptionFontType();
                    if(typeface!=null)
                    popupDescritpionLandscapeRight.setTypeface(typeface);
                    else
                        popupDescritpionLandscapeRight.setTypeface(Typeface.DEFAULT);
                    
                    // description size if defined
                    size = poiLabel.getLabelDescriptionFontSize();
                    if(size!=-1)
                    popupDescritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)SpToPixels(size));
                    else
                        popupDescritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    
                    // description color if defined
                    color = poiLabel.getLabelDescriptionFontColor();
                    if(color!=null)
                    {
                        int textColor=Color.WHITE;
                        try {
                            textColor=Color.parseColor(color);
                        } catch (Exception e) {}
                        
                        if(textColor!=-1)
                            popupDescritpionLandscapeRight.setTextColor(textColor);
                    }
                    else
                        popupDescritpionLandscapeRight.setTextColor(Color.WHITE);
                    
                    //popup ico
                    if(poiLabel.getLabellogoBitmap()!=null)
                        poiPopupIconLOGOright.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,poiLabel.getLabellogoBitmap(),-90));
                }
                else
                {
                    popupTitlePortLandscapeRight.setTypeface(Typeface.DEFAULT);
                    popupTitlePortLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Title_Default_Size));
                    popupTitlePortLandscapeRight.setTextColor(Color.WHITE);
                    
                    popupDescritpionLandscapeRight.setTypeface(Typeface.DEFAULT);
                    popupDescritpionLandscapeRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) SpToPixels(label_Description_Default_Size));
                    popupDescritpionLandscapeRight.setTextColor(Color.WHITE);
                }                               
                
                if(currentPOI.getIconBitmap()!=null)
                    poiPopupIconLandscapeRight.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,currentPOI.getIconBitmap(),-90));
                
                            
                if(currentPOI.getPoiLabelProperty()!=null)
                {
                    popupTitlePortLandscapeRight.setText(currentPOI.getPoiLabelProperty().getLabelTitle());
                    popupDescritpionLandscapeRight.setText(currentPOI.getPoiLabelProperty().getLabelDescription());
                }
                else 
                {
                    popupTitlePortLandscapeRight.setText("");
                    popupDescritpionLandscapeRight.setText("");
                }
            }
        }
        
        // Clearing first drops the previous POI's actions even when the new POI is null or has
        // none. The three lists all reflect the result, because they share this list through one
        // adapter.
        actionList.clear();
        if(currentPOI!=null && !currentPOI.getPoiActionList().isEmpty())
            actionList.addAll(currentPOI.getPoiActionList());
        // Tells the adapter that the backing list changed, so the attached ListView redraws its
        // rows for the new actions.
        actionListAdapter.notifyDataSetChanged();
    }

    
    
    /**
     * Attaches the popup copy for the given orientation. When none is showing, it marks the popup
     * showing and detaches the label for that orientation first. When one is already showing, it
     * swaps copies only if the orientation differs from popupOrientation.
     */
    private void showCorrectOrientationPopup(int currentOrientation) {
        
        boolean changePopupOrientation=false;
        
        if(!isPopupShowing)
        {
            isPopupShowing=true;
            // The label for this orientation is detached and isBottomLabelShowing cleared.
            // showBottomLabel will not bring it back while isPopupShowing stays true.
            removeCurrentLabel(currentOrientation);
            changePopupOrientation=true;
        }
        else
        {
            // Removing the old copy clears isPopupShowing, but the method still attaches the new
            // copy below.
            if(currentOrientation!=popupOrientation)
            {
                removeCurrentPopup(popupOrientation);
                popupOrientation=currentOrientation;
                changePopupOrientation=true;
            }
            else
            {
                changePopupOrientation=false;
            }
        }

        //perform change
        if(changePopupOrientation)
        {
            // Unlike the label path, there is no removeView before addView here, so the copy being
            // added must not already be attached.
            if(currentOrientation==MODE_PORTRAIT)
                ARcontainerLayout.addView(popupParentPortrait,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            else if(currentOrientation==MODE_LANDSCAPE_LEFT)
                ARcontainerLayout.addView(popupParentLandscapeLeft,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            else if(currentOrientation==MODE_LANDSCAPE_RIGHT)
                ARcontainerLayout.addView(popupParentLandscapeRight,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        }
    }
    /**
     * Detaches the label copy for the given orientation and clears isBottomLabelShowing. The arrow
     * and text area are re-enabled, so a copy re-attached later responds to taps again. The
     * per-orientation and global slide states are left untouched.
     */
    void removeCurrentLabel(int currentOrientation) {
        
        if(currentOrientation==MODE_PORTRAIT)
        {
            arrowLableButtonPortrait.setEnabled(true);
            lableTouchLayoutPortrait.setEnabled(true);
            ARcontainerLayout.removeView(labelParentPortrait);
        }
        else if(currentOrientation==MODE_LANDSCAPE_LEFT)
        {
            arrowLableButtonLandscapeLeft.setEnabled(true);
            lableTouchLayoutLandscapeLeft.setEnabled(true);
            ARcontainerLayout.removeView(labelParentLandscapeLeft);
        }
        else if(currentOrientation==MODE_LANDSCAPE_RIGHT)
        {
            arrowLableButtonLandscapeRight.setEnabled(true);
            lableTouchLayoutLandscapeRight.setEnabled(true);
            ARcontainerLayout.removeView(labelParentLandscapeRight);
        }
        
        // The flag is cleared even if the given orientation matched no copy, so it can report no
        // label while one is still attached.
        isBottomLabelShowing=false;
    }
    /**
     * Detaches the popup copy for the given orientation and clears isPopupShowing, regardless of
     * which copy was actually attached.
     */
    private void removeCurrentPopup(int currentPopupOrientation) {
        if(currentPopupOrientation==MODE_PORTRAIT)
            ARcontainerLayout.removeView(popupParentPortrait);
        else if(currentPopupOrientation==MODE_LANDSCAPE_LEFT)
            ARcontainerLayout.removeView(popupParentLandscapeLeft);
        else if(currentPopupOrientation==MODE_LANDSCAPE_RIGHT)
            ARcontainerLayout.removeView(popupParentLandscapeRight);
        
        isPopupShowing=false;
    }
    
    
    /**
     * Moves whatever is visible into newOrientation. A showing label is detached, the mode
     * switched and the label re-shown, then its slide position is synced. A showing popup is
     * detached and rebuilt for lastPickedPopupIndex. With nothing showing, only the mode changes.
     */
    protected void ChangeLayoutOrientation(int newOrientation)
    {
        if(isBottomLabelShowing)
        {
                // The old orientation must be read before setOrientationChange. After that call,
                // getOrientation already returns the new value and the old copy could not be
                // detached.
                removeCurrentLabel(getOrientation());
                setOrientationChange(newOrientation);
                // removeCurrentLabel cleared isBottomLabelShowing, so showBottomLabel takes its
                // first branch and attaches the new orientation's copy.
                showBottomLabel(lastPickedLabelIndex);

                // On tablets the new copy always copies the global slide state. If it is DOWN the
                // label is animated down again; otherwise only the arrow image is reset to point
                // down.
                if(isTablet)
                {
                    if((global_animation_State==LABEL_ANIMATION_STATE_DOWN))
                        animateButtomLabelDOWN();
                    else if((global_animation_State==LABEL_ANIMATION_STATE_UP))
                    {
                        if(getOrientation()==MODE_PORTRAIT)
                            arrowLableButtonPortrait.setBackgroundDrawable(arrowDownDrawable);
                    
                        else if(getOrientation()==MODE_LANDSCAPE_LEFT)
                            arrowLableButtonLandscapeLeft.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowDownBitmap,90));
                        else if(getOrientation()==MODE_LANDSCAPE_RIGHT)
                            arrowLableButtonLandscapeRight.setBackgroundDrawable(UtilitiesFunctions.getRotatedImageFromBitmap(mContext,arrowDownBitmap,-90));
                    }
                }
                else
                {
                    // On phones the new copy is animated only when the global state disagrees with
                    // any of the three per-orientation states. Example: portrait slid DOWN (global
                    // DOWN), left and right UP. Rotating to left finds left UP, so
                    // animateButtomLabelDOWN slides the left copy down.
                    if((global_animation_State==LABEL_ANIMATION_STATE_DOWN) !=(labelPortrait_animation_State==LABEL_ANIMATION_STATE_DOWN) || (global_animation_State==LABEL_ANIMATION_STATE_DOWN) !=(labelLandscapeLeft_animation_State==LABEL_ANIMATION_STATE_DOWN) || (global_animation_State==LABEL_ANIMATION_STATE_DOWN) !=(labelLandscapeRight_animation_State==LABEL_ANIMATION_STATE_DOWN)  )
                    {
                        if(global_animation_State==LABEL_ANIMATION_STATE_DOWN)
                            animateButtomLabelDOWN();
                        else if(global_animation_State==LABEL_ANIMATION_STATE_UP)
                            animateButtomLabelUP();
                    }
                }
        }
        else if(isPopupShowing)
        {
            // The popup is rebuilt in the new orientation. isBottomLabelShowing is cleared because
            // the label was already detached when the popup opened.
            removeCurrentPopup(getOrientation());
            setOrientationChange(newOrientation);
            isBottomLabelShowing=false;
            showPopup(lastPickedPopupIndex);
        }
        else
        {
            // Nothing is attached, so only the mode is stored and the next show call picks the
            // matching copy.
            currentOrientationMode=newOrientation;
        }       
    }
    
    /**
     * Synchronized together with getOrientation and isPopupShowing, so a mode written on one
     * thread is seen by the next locked read on another.
     */
    protected synchronized void setOrientationChange(int orientation) {
        currentOrientationMode=orientation;
    }
    protected void setFaceBookappId(String facebookAppId) {
        actionManager.setFaceBookappId(facebookAppId);
    }
    
    /**
     * Every branch that picks a view copy reads the mode through this call, sometimes several
     * times in one method.
     */
    private synchronized int getOrientation(){
        return currentOrientationMode;
    }

    /**
     * Reads the popup flag under the same lock as the orientation accessors.
     */
    protected synchronized boolean isPopupShowing()
    {
        return isPopupShowing;
    }

    /**
     * Passes the Intent that returns from Twitter authorization on to ActionManager, which handles
     * it for the Twitter action.
     */
    public void processTwitterAuthorizationCallback(Intent intent) {
        actionManager.processAuthorizationCallback(intent);
    }

    /**
     * Forwards Twitter credentials to ActionManager for later use by the Twitter action.
     */
    protected void setTwitterAppCredentials(String consumerKey,
                    String consumerSecret, String accessToken, String accessSecret) {
        actionManager.setTwitterAppCredentials(consumerKey, consumerSecret, accessToken, accessSecret);
        
    }

    /**
     * Turns the label text-area taps on or off. The arrow and invisible buttons keep working
     * either way.
     */
    protected void setPopupClickable(boolean isClickAble) {
        isBottomLabel_Clickble=isClickAble;
        
    }


}
