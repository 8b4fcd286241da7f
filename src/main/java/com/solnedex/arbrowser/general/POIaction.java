package com.solnedex.arbrowser.general;

/**
 * This class holds action definition for each POI separate.
 */
public class POIaction {

	/**
	 * Codes are not in numeric order. Each setter overwrites the single current action, so the
	 * last call wins; data from earlier setters stays stored.
	 */
	public static final int VIDEO_ACTION = 1;
	public static final int AUDIO_ACTION = 0;
	public static final int PHONE_ACTION = 2;
	public static final int EMAIL_ACTION = 4;
	public static final int WEB_ACTION = 3;
	public static final int SMS_ACTION = 5;
	public static final int FACEBOOK_ACTION = 6;
	public static final int TWITER_ACTION = 7;
	public static final int MAP_DIRECTION_ACTION = 8;
	public static final int PICTURE_ACTION = 9;
	public static final int NO_ACTION_SET = -1;

	/**
	 * -1 until a setter is called, which lets callers tell that no action was set.
	 */
	private int PoiCurrentAction = NO_ACTION_SET;
	private String audioURL = "";
	private String videoURL = "";
	private String phoneNumber = "";
	private String webURL = "";
	private String emailID = "";
	private String emailSubject = "";
	private String emailMessage = "";
	private String smsNumber = "";
	/**
	 * Unlike the other fields, this starts as null, so getPicturURL returns null until
	 * setPictureAction is called.
	 */
	private String picturURL = null;
	private String FaceBookMessage = "";
	private String TwitterMessage = "";

	/**
	 * Pointing to POI what to do by clicking on it for AUDIO
	 * 
	 * @param audio
	 *            - value of ASSET audio file or audio URL to remote server
	 */
	public void setAudioAction(String audio) {
		audioURL = audio;
		PoiCurrentAction = AUDIO_ACTION;
	}

	/**
	 * Pointing to POI what to do by clicking on it for VIDEO
	 * 
	 * @param video
	 *            - value of ASSET video file or video URL to remote server
	 */
	public void setVideoAction(String video) {
		videoURL = video;
		PoiCurrentAction = VIDEO_ACTION;
	}

	/**
	 * Pointing to POI what to do by clicking on it for CALLING A MOBILE
	 * 
	 * @param phoneNumber
	 *            - value of phone number (don't forget about numbers that can
	 *            start from +)
	 */
	public void setPhoneAction(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		PoiCurrentAction = PHONE_ACTION;
	}

	/**
	 * Pointing to POI what to do by clicking on it for WEB VIEW
	 * 
	 * @param webURL
	 *            - value of WEB URL (don't forget http:// and so on
	 */
	public void setWebAction(String webURL) {
		this.webURL = webURL;
		PoiCurrentAction = WEB_ACTION;
	}

	/**
	 * Pointing to POI what to do by clicking on it for SMS
	 * 
	 * @param smsNumber
	 *            - default SMS number assigned to POI for sending once clicked.
	 */
	public void setSmsAction(String smsNumber) {
		this.smsNumber = smsNumber;
		PoiCurrentAction = SMS_ACTION;
	}

	/**
	 * Pointing to POI what to do by clicking on it for EMAIL
	 * 
	 * @param emailID
	 *            - the ID of person who will get it
	 * @param emailSubject
	 *            - header of the email
	 * @param emailMessage
	 *            - message text
	 * 
	 */
	public void setEmailAction(String emailID, String emailSubject,
			String emailMessage) {
		this.emailID = emailID;
		this.emailSubject = emailSubject;
		this.emailMessage = emailMessage;
		PoiCurrentAction = EMAIL_ACTION;
	}

	/**
	 * Pointing to POI what to do by clicking on it for FACEBOOK
	 * 
	 * @param FaceBookMessage
	 *            - message text
	 */
	public void setFaceBookAction(String FaceBookMessage) {
		this.PoiCurrentAction = FACEBOOK_ACTION;
		this.FaceBookMessage = FaceBookMessage;

	}

	/**
	 * Pointing to POI what to do by clicking on it for TWITTER
	 * 
	 * @param TwitterMessage
	 *            - message text
	 */
	public void setTwitterAction(String TwitterMessage) {
		this.TwitterMessage = TwitterMessage;
		this.PoiCurrentAction = TWITER_ACTION;

	}

	/**
	 * Pointing to POI what to do by clicking on it for MAP DIRECTION
	 * 
	 */
	public void setMapDirectionAction(boolean enable) {
		// Selects the map direction action no matter which value is passed.
		this.PoiCurrentAction = MAP_DIRECTION_ACTION;

	}

	/**
	 * Pointing to POI what to do by clicking on it for PICTURE
	 * 
	 * @param remote
	 *            http URL
	 */
	public void setPictureAction(String picturURL) {
		this.PoiCurrentAction = PICTURE_ACTION;
		this.picturURL = picturURL;
	}

	/**
	 * METHODS GETTERs
	 */
	public String getFaceBookMessage() {
		return this.FaceBookMessage;
	}

	public String getTwitterMessage() {
		return this.TwitterMessage;
	}

	/**
	 * Returns one of the constants above, or NO_ACTION_SET.
	 */
	public int getCurrentSetAction() {
		return this.PoiCurrentAction;
	}

	public String getAudioURL() {
		return this.audioURL;
	}

	public String getVideoURL() {
		return this.videoURL;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public String getWebURL() {
		return this.webURL;
	}

	public String getEmailID() {
		return this.emailID;
	}

	public String getEmailSubject() {
		return this.emailSubject;
	}

	public String getEmailMessage() {
		return this.emailMessage;
	}

	public String getSmsNumber() {
		return this.smsNumber;
	}

	public String getPicturURL() {
		return this.picturURL;
	}

}
