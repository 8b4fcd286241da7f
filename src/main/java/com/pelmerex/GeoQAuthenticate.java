package com.pelmerex;

import android.util.Log;

import com.pelmerex.commands.ILogin;
import com.google.gson.Gson;

import java.util.ArrayList;

import soa.api.common.Extra;
import soa.api.common.services.SimplifiedMessage;

/**
 * Holds the token and credentials of the last successful login; each login method overwrites only
 * the fields it uses, so values from an earlier login type can remain.
 */
public class GeoQAuthenticate{
	private static final String LOG_TAG = "GeoQ";
	public static String VERSION_1_0 = "1.0";

	// tipos de usuarios con los que se puede autenticar
	//tipos
	public static final int PLATFORM_AUTH = 0;
	public static final int APPLICATION_USER_AUTH = 1;
	public static final int REGISTERED_USER_AUTH = 2;    
	public static final int REGISTERED_MOBILE_AUTH = 3;    
	public static final int ANONYMOUS_AUTH = 4;
	
	// objeto interfaz de login
	private ILogin m_login = null;

	// tipo de usuario con el que se esta logeado en cada momento
	private int userType = -1;
	private String m_BaseURL = null;
	private String m_URL = null;
	// una vez hecho el logi como usuario normal se guarda la propiedad de contexto

	private String m_strContext = null;
	// una vez hecho el logi como usuario normal se guarda la propiedad de usuario
	private String m_strUser = null;	
	// una vez hecho el logi como usuario normal se guarda la propiedad de password
	private String m_strPassword = null;

	// una vez hecho el logi como usuario de aplicacion o usuario anonimo se guarda la propiedad de api
	private String m_strApi = null;
	// una vez hecho el logi como usuario de aplicacion o usuario anonimo se guarda la propiedad de apikey
	private String m_strApikey = null;    
	// una vez hecho el logi como usuario de aplicacion se guarda la propiedad de secretKey
	private String m_strSecretKey = null;

	// refresh token para poder renovar el token, en el caso de usuario autenticado, si el token ha caducado
	private String m_strRefreshToken = null;
	// una vez hecho el login, el token queda guardado en esta variable
	private String m_strToken = null;
	private String m_strDeviceId = null;

	// clase de serializacion de datos devuelta por el servidor al autenticar
	private String m_strDefaultSerializer = null;
	private String m_strDefaultSerializerCopy = null;
	private String m_strEndUserId = null;

	private Gson gson = null;

	public GeoQAuthenticate(String strBaseURL, String strAuthPath) {
		this.m_BaseURL = strBaseURL;
		if (strBaseURL.endsWith("/")  == true)
		{
			m_URL = strBaseURL + strAuthPath + "/";
		}
		else
		{
			m_URL = strBaseURL + "/" + strAuthPath + "/";    		
		}
		gson = new Gson();
	}

	public String getURL() {
		return m_URL;
	}

	public String getBaseURL() {
		return m_BaseURL;
	}

	public String getToken() {
		return m_strToken;
	}

	public void setToken(String strToken) {
		this.m_strToken = strToken;
	}

	public String getDefaultSerializerClass()
	{
		return m_strDefaultSerializer;
	}

	public String getDeviceId()
	{
		return m_strDeviceId;
	}

	public void setDeviceId(String strDeviceId)
	{
		m_strDeviceId = strDeviceId;
	}

	public void setDefaultSerializerClass(String strValue)
	{
		m_strDefaultSerializer = strValue;
	}
	
	/**
	 * Restores the serializer returned by the last successful login; before any login it sets
	 * null.
	 */
	public void restoreDefaultSerializer()
	{
		m_strDefaultSerializer = m_strDefaultSerializerCopy;
	}

	public String getEndUserId() {
		return m_strEndUserId;
	}

	public void setEndUserId(String m_strEndUserId) {
		this.m_strEndUserId = m_strEndUserId;
	}

	public String loginAsAppAuth(String api, String apikey,String secretKey){
		// definicion del resto de extras->la url
		// <m_URL>json/auth?api=...&apikey=...&secretkey=...

		String strUrlPathAppAuth = m_URL + "json/auth";

		// extras
		String params = "";
		ArrayList<Extra> arExtra = new ArrayList<Extra>();
		arExtra.add(new Extra("api", api));
		arExtra.add(new Extra("apikey", apikey));
		arExtra.add(new Extra("secretkey", secretKey));
		String strResponse = Utility.getInstance().retrieveGetString(strUrlPathAppAuth, params, false, null, null,null,  arExtra);
				
		// A null or empty response makes fromJson return null, which is handled by the else branch
		// below.
		SimplifiedMessage simplifiedMessage = gson.fromJson(strResponse, SimplifiedMessage.class);
		String strToken = null;
		if (simplifiedMessage != null)
		{
			// si tenemos la respuesta correcta
			if (simplifiedMessage.getResponse().equals("OK") == true)
			{
				strToken = simplifiedMessage.getAuthenticate().getToken();
				// State is changed only when a non-empty token comes back; otherwise the method
				// returns that null or empty token and leaves earlier login data untouched.
				if (strToken != null && strToken.length() > 0)
				{
					m_strToken = strToken;
					m_strDefaultSerializer = simplifiedMessage.getAuthenticate().getSerializerClass();
					// The copy lets restoreDefaultSerializer undo later changes made through
					// setDefaultSerializerClass.
					m_strDefaultSerializerCopy = simplifiedMessage.getAuthenticate().getSerializerClass();
					setApi(api);
					setApikey(apikey);
					setSecretKey(secretKey);
					setUserType(APPLICATION_USER_AUTH);
				}
				else
				{
					Log.d(LOG_TAG, "Error en la en la generacion del token, a pesar de estar correcta la llamada");							
				}
			}
			else
			{
				// no tiene mas sentido acceder a la propiedad code y message
				Log.d(LOG_TAG, "Error debido a: " + simplifiedMessage.getMessageCode() + " con mensaje: " + simplifiedMessage.getMessage());
			}
		}
		else
		{
			Log.d(LOG_TAG, "Error en la llamada, no se ha generado nada");
		}
		return strToken;		
	}

	public String loginAsRegisteredMobile(String api, String apikey,String refreshToken){
		// definicion del resto de extras->la url
		// <m_URL>json/auth/user?api=...&apikey=...&refreshToken=...
		String strUrlPathRegisteredMobileAuth = m_URL + "json/auth/user";

		// extras
		String strParams = "";
		ArrayList<Extra> arExtra = new ArrayList<Extra>();
		arExtra.add(new Extra("api", api));
		arExtra.add(new Extra("apikey", apikey));  
		arExtra.add(new Extra("refreshToken", refreshToken));      

		String strResponse = Utility.getInstance().retrieveGetString(strUrlPathRegisteredMobileAuth, strParams, false, null, null,null,  arExtra);
		
		
		String strToken = null;
		SimplifiedMessage simplifiedMessage = gson.fromJson(strResponse, SimplifiedMessage.class);
		if (simplifiedMessage != null)
		{
			// si tenemos la respuesta correcta
			if (simplifiedMessage.getResponse().equals("OK") == true)
			{
				strToken = simplifiedMessage.getAuthenticate().getToken();
				if (strToken != null && strToken.length() > 0)
				{
					m_strToken = strToken;
					m_strDefaultSerializer = simplifiedMessage.getAuthenticate().getSerializerClass();
					m_strDefaultSerializerCopy = simplifiedMessage.getAuthenticate().getSerializerClass();
					// Only this login type takes the device id from the server response.
					m_strDeviceId = simplifiedMessage.getAuthenticate().getResourceId();
					setApi(api);
					setApikey(apikey);
					setUserType(REGISTERED_MOBILE_AUTH);
				}
				else
				{
					Log.d(LOG_TAG, "Error en la en la generacion del token, a pesar de estar correcta la llamada");							
				}
			}
			else
			{
				// no tiene mas sentido acceder a la propiedad code y message
				Log.d(LOG_TAG, "Error debido a: " + simplifiedMessage.getMessageCode() + " con mensaje: " + simplifiedMessage.getMessage());
			}
		}
		else
		{
			Log.d(LOG_TAG, "Error en la llamada, no se ha generado nada");
		}
		return strToken;
	}

	public String loginAsRegisteredUser(String api, String apikey,String user,String password){
		// definicion del resto de extras->la url
		// <m_URL>json/auth/user?api=...&apikey=...&user=...&password=...
		String strUrlPathRegisteredUserAuth = m_URL + "json/auth/user";

		// extras
		String params = "";
		ArrayList<Extra> arExtra = new ArrayList<Extra>();
		arExtra.add(new Extra("api", api));
		arExtra.add(new Extra("apikey", apikey));  
		arExtra.add(new Extra("user", user));
		arExtra.add(new Extra("password", password));
		
		String strResponse = Utility.getInstance().retrieveGetString(strUrlPathRegisteredUserAuth, params, false, null, null,null,  arExtra);
	
		SimplifiedMessage simplifiedMessage = gson.fromJson(strResponse, SimplifiedMessage.class);
		String strToken = null;
		if (simplifiedMessage != null)
		{
			// si tenemos la respuesta correcta
			if (simplifiedMessage.getResponse().equals("OK") == true)
			{
				strToken = simplifiedMessage.getAuthenticate().getToken();
				if (strToken != null && strToken.length() > 0)
				{
					m_strToken = strToken;
					m_strDefaultSerializer = simplifiedMessage.getAuthenticate().getSerializerClass();
					m_strDefaultSerializerCopy = simplifiedMessage.getAuthenticate().getSerializerClass();

					setApi(api);
					setApikey(apikey);
					setUser(user);
					setPassword(password);
					// Registered and anonymous users are given the fixed context "webapp"; app and
					// mobile logins leave the context as it was.
					setContext("webapp");
					setUserType(REGISTERED_USER_AUTH);
				}
				else
				{
					Log.d(LOG_TAG, "Error en la en la generacion del token, a pesar de estar correcta la llamada");							
				}
			}
			else
			{
				// no tiene mas sentido acceder a la propiedad code y message
				Log.d(LOG_TAG, "Error debido a: " + simplifiedMessage.getMessageCode() + " con mensaje: " + simplifiedMessage.getMessage());
			}
		}
		else
		{
			Log.d(LOG_TAG, "Error en la llamada, no se ha generado nada");
		}
		return strToken;
	}

	public String loginAsAnonymous(String api, String apikey){
		// definicion del resto de extras->la url
		// <m_URL>json/auth/user?api=...&apikey=...
		String strUrlPathRegisteredUserAuth = m_URL + "json/auth/user";

		// extras
		String params = "";
		ArrayList<Extra> arExtra = new ArrayList<Extra>();
		arExtra.add(new Extra("api", api));
		arExtra.add(new Extra("apikey", apikey));  
		String strResponse = Utility.getInstance().retrieveGetString(strUrlPathRegisteredUserAuth, params, false, null, null,null,  arExtra);
		
		SimplifiedMessage simplifiedMessage = gson.fromJson(strResponse, SimplifiedMessage.class);
		String strToken = null;
		if (simplifiedMessage != null)
		{
			// si tenemos la respuesta correcta
			if (simplifiedMessage.getResponse().equals("OK") == true)
			{
				strToken = simplifiedMessage.getAuthenticate().getToken();
				if (strToken != null && strToken.length() > 0)
				{
					m_strToken = strToken;
					m_strDefaultSerializer = simplifiedMessage.getAuthenticate().getSerializerClass();					
					m_strDefaultSerializerCopy = simplifiedMessage.getAuthenticate().getSerializerClass();
					setApi(api);
					setApikey(apikey);
					setContext("webapp");
					setUserType(ANONYMOUS_AUTH);
				}
				else
				{
					Log.d(LOG_TAG, "Error en la en la generacion del token, a pesar de estar correcta la llamada");							
				}
			}
			else
			{
				// no tiene mas sentido acceder a la propiedad code y message
				Log.d(LOG_TAG, "Error debido a: " + simplifiedMessage.getMessageCode() + " con mensaje: " + simplifiedMessage.getMessage());
			}
		}
		else
		{
			Log.d(LOG_TAG, "Error en la llamada, no se ha generado nada");
		}
		return strToken;
	}

	public String getApi() {
		return m_strApi;
	}

	public void setApi(String m_strApi) {
		this.m_strApi = m_strApi;
	}

	public String getApikey() {
		return m_strApikey;
	}

	public void setApikey(String m_strApikey) {
		this.m_strApikey = m_strApikey;
	}

	public String getSecretKey() {
		return m_strSecretKey;
	}

	public void setSecretKey(String m_strSecretKey) {
		this.m_strSecretKey = m_strSecretKey;
	}

	public String getContext() {
		return m_strContext;
	}

	public void setContext(String m_strContext) {
		this.m_strContext = m_strContext;
	}

	public String getUser() {
		return m_strUser;
	}

	public void setUser(String m_strUser) {
		this.m_strUser = m_strUser;
	}

	

	public String getPassword() {
		return m_strPassword;
	}

	public void setPassword(String m_strPassword) {
		this.m_strPassword = m_strPassword;
	}

	public String getRefreshToken() {
		return m_strRefreshToken;
	}

	public void setRefreshToken(String m_strRefreshToken) {
		this.m_strRefreshToken = m_strRefreshToken;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public ILogin getLogin() {
		return m_login;
	}

	public void setLogin(ILogin m_login) {
		this.m_login = m_login;
	}
}
