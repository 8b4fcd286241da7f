package com.solnedex.arbrowser.general;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

//this class responds for letting the class "InternetConnectionFunctions" perform HTTPGET connection

class HttpConnector {
	
	HttpClient httpClient;
	Context mContext;
	
	//constructor
	public HttpConnector(Context _mContext){
		this.mContext = _mContext;
	}
	
	/**
	 * Creates a new client on every call. Returns null on a protocol or I/O error, and the caller
	 * must check for it.
	 */
	public HttpResponse StartHttpGETConnection(URI url){
		
		//initialising the HttpClient object;
		httpClient = new DefaultHttpClient();
		
		//create httpGET from uri given by the class "InternetConnectionFunctions"
		HttpGet httpGetRequest=new HttpGet();
		
		//setting the timeout
		HttpParams httpParameters = httpClient.getParams();
		// Connect timeout 4.9 s; read timeout 7 s.
		HttpConnectionParams.setConnectionTimeout(httpParameters, ConnectionVariables.CONNECTION_TIMOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, ConnectionVariables.SOCKET_TIMEOUT);
		
		//setting the url
		httpGetRequest.setURI(url);
		
		//send the request and get the response
		HttpResponse respoGET = null;
		try{
			respoGET= httpClient.execute(httpGetRequest);
		}catch(ClientProtocolException e){
			Log.e("Elipse", "error :" + e.getMessage());
			return null;
		}catch(IOException e){
			Log.e("Elipse", "error :" + e.getMessage());
			return null;
		}
		return respoGET;
	}

}
