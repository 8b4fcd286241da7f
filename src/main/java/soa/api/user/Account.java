/*
 * Holds one account's profile, mobile device details, tokens and layer names as a JSON bean, and
 * flattens it into string rows for tabular export. Jackson leaves out null fields when
 * serializing, so only the fields that were set appear, except update, which is a primitive long
 * and is always written, as 0 when unset. formatToRecord and formatHeader produce parallel arrays,
 * as do formatToRecordSimplified and formatHeaderSimplified. A column added or moved in one method
 * of a pair must be matched in the other.
 */
package soa.api.user;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soa.api.common.Extra;
import soa.api.common.services.ResourceId;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Account extends ResourceId
{
	private long update;
	
	// 0..1
	private String aplicationName = null;

	// 0..1
	private String userName = null;
	// 0..1
	private String email = null;
	
	// 0..1
	private List<Extra> extra = null;

	// 0..1
	private String mobilePlatform = null;
	// 0..1
	private String mobileDeviceId = null;
	// 0..1
	private String mobileDevice = null;
	// 0..1
	private String mobileVersion = null;

	// 0..1
	private String mobileToken = null;
	// 0..1
	private String mobileAccessToken = null;
	
	// 0..1
	private String creationDate = null;
	
	// 0..1
	private String Password = null;
	
	// 0..1
	private String[] layers = null;
	
	private String lastKnownLocation = null;

	public String getAplicationName() {
		return aplicationName;
	}

	public void setAplicationName(String aplicationName) {
		this.aplicationName = aplicationName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobilePlatform() {
		return mobilePlatform;
	}

	public void setMobilePlatform(String mobilePlatform) {
		this.mobilePlatform = mobilePlatform;
	}

	public String getMobileDeviceId() {
		return mobileDeviceId;
	}

	public void setMobileDeviceId(String mobileDeviceId) {
		this.mobileDeviceId = mobileDeviceId;
	}

	public String getMobileDevice() {
		return mobileDevice;
	}

	public void setMobileDevice(String mobileDevice) {
		this.mobileDevice = mobileDevice;
	}

	public String getMobileVersion() {
		return mobileVersion;
	}

	public void setMobileVersion(String mobileVersion) {
		this.mobileVersion = mobileVersion;
	}

	public String getMobileToken() {
		return mobileToken;
	}

	public void setMobileToken(String mobileToken) {
		this.mobileToken = mobileToken;
	}

	public String getMobileAccessToken() {
		return mobileAccessToken;
	}

	public void setMobileAccessToken(String mobileAccessToken) {
		this.mobileAccessToken = mobileAccessToken;
	}

	public String[] getLayers() {
		return layers;
	}

	public void setLayers(String[] layers) {
		this.layers = layers;
	}
	
	public List<Extra> getExtra() {
		return extra;
	}

	public void setExtra(List<Extra> extra) {
		this.extra = extra;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	
	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}	
	
	public long getUpdate() {
		return update;
	}

	public void setUpdate(long update) {
		this.update = update;
	}
	
	public String getLastKnownLocation() {
		return lastKnownLocation;
	}

	public void setLastKnownLocation(String lastKnownLocation) {
		this.lastKnownLocation = lastKnownLocation;
	}	

	/**
	 * Produces 11 columns in the order of formatHeader, writing each null field as an empty string
	 * so every row keeps the same width; application name, password, extra, update and last known
	 * location are not exported.
	 */
	@Override
	public String[] formatToRecord() {
		List<String> listData = new ArrayList<String>();
		// The resource id comes from the inherited ResourceId state and fills the first column,
		// which the header calls "id".
		listData.add(getResourceId()==null?"":getResourceId());
		listData.add(getMobilePlatform()==null?"":getMobilePlatform());
		listData.add(getMobileDevice()==null?"":getMobileDevice());
		listData.add(getMobileVersion()==null?"":getMobileVersion());
		listData.add(getCreationDate()==null?"":getCreationDate());
		listData.add(getMobileDeviceId()==null?"":getMobileDeviceId());
		listData.add(getMobileAccessToken()==null?"":getMobileAccessToken());
		listData.add(getMobileToken()==null?"":getMobileToken());
		listData.add(getUserName()==null?"":getUserName());
		listData.add(getEmail()==null?"":getEmail());
		// Layers are joined by Arrays.toString, so {"a","b"} becomes "[a, b]" and an empty array
		// becomes "[]", while a null array gives an empty string.
		listData.add(getLayers()!=null?Arrays.toString(getLayers()):"");
		return listData.toArray(new String[listData.size()]);
	}
	
	/**
	 * Produces the 8 columns of formatHeaderSimplified: the order of formatToRecord with
	 * MobileDeviceId, MobileToken and Layers dropped, and nulls again written as empty strings.
	 */
	public String[] formatToRecordSimplified() {
		List<String> listData = new ArrayList<String>();
		listData.add(getResourceId()==null?"":getResourceId());
		listData.add(getMobilePlatform()==null?"":getMobilePlatform());
		listData.add(getMobileDevice()==null?"":getMobileDevice());
		listData.add(getMobileVersion()==null?"":getMobileVersion());
		listData.add(getCreationDate()==null?"":getCreationDate());
		listData.add(getMobileAccessToken()==null?"":getMobileAccessToken());
		listData.add(getUserName()==null?"":getUserName());
		listData.add(getEmail()==null?"":getEmail());
		return listData.toArray(new String[listData.size()]);
	}

	/**
	 * Column names for formatToRecord, index for index; a new array is built on each call, so a
	 * caller may change the result without affecting later headers.
	 */
	public static String[] formatHeader() {
		String[] header = new String[]{
				"id",
				"MobilePlatform",
				"MobileDevice",
				"MobileVersion",
				"CreationDate",
				"MobileDeviceId",
				"MobileAccessToken",
				"MobileToken",
				"UserName",
				"Email",
				"Layers"};
		return header;
	}
	
	/**
	 * Column names for formatToRecordSimplified; position 5 here is MobileAccessToken, not
	 * MobileDeviceId as in the full header.
	 */
	public static String[] formatHeaderSimplified() {
		String[] header = new String[]{
				"id",
				"MobilePlatform",
				"MobileDevice",
				"MobileVersion",
				"CreationDate",
				"MobileAccessToken",
				"UserName",
				"Email"};
		return header;
	}
	
	
}
