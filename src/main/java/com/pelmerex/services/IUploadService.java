package com.pelmerex.services;

import com.pelmerex.GeoQAuthenticate;
import com.pelmerex.ICallbackListener;

import java.io.File;
import java.util.List;

/**
 * A service client that also sends files with its request.
 */
public interface IUploadService extends IService {

	/**
	 * Sends one file with the request.
	 */
	void execute(GeoQAuthenticate auth, IServiceParametersIn parametersIn, File file, ICallbackListener listener);

	/**
	 * Sends every file in the list with the request.
	 */
	void execute(GeoQAuthenticate auth, IServiceParametersIn parametersIn, List<File> files, ICallbackListener listener);
}
