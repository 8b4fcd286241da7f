package com.pelmerex.services;

import com.pelmerex.GeoQAuthenticate;
import com.pelmerex.ICallbackListener;

/**
 * A service client of the platform: it runs one request with the given parameters and reports the
 * outcome to the listener.
 */
public interface IService {

	void execute(GeoQAuthenticate auth, IServiceParametersIn parametersIn, ICallbackListener listener);

	IServiceParametersIn getParemetersInInstance();

	IServiceParametersOut getParemetersOutInstance();
}
