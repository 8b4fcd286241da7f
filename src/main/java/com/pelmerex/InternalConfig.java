/*
 * Describes the full internal configuration: the api and its key, device identity fields, a
 * notification token, a Context, a local database and two possible result receivers, an
 * ICallbackListener and an IGeoQActivity. The nested Builder sets each value through chained with*
 * calls, and its build() may throw ConfigurationException.
 */
package com.pelmerex;

import android.content.Context;

public interface InternalConfig {
    String getApi();

    String getApiKey();

    String getUniqueDeviceId();

    String getDeviceManufacturerAndModel();

    String getDeviceVersion();

    String getNotificationToken();

    Context getContext();

    ILocalDatabase getLocalDatabase();

    ICallbackListener getCallbackListener();

    /**
     * Returns the IGeoQActivity value that the Builder's withGeoQActivity sets; implementers
     * override this exact name.
     */
    IGeoQActivity geoGeoQActivity();

    interface Builder {
        InternalConfig.Builder withApi(String api);

        InternalConfig.Builder withApiKey(String apiKey);

        InternalConfig.Builder withUniqueDeviceId(String uniqueDeviceId);

        InternalConfig.Builder withDeviceManufacturerAndModel(String deviceManufacturerAndModel);

        InternalConfig.Builder withDeviceVersion(String deviceVersion);

        InternalConfig.Builder withNotificationToken(String notificationToken);

        InternalConfig.Builder withContext(Context context);

        InternalConfig.Builder withLocalDatabase(ILocalDatabase localDatabase);

        InternalConfig.Builder withCallbackListener(final CallbackListener callbackListener);

        InternalConfig.Builder withGeoQActivity(final IGeoQActivity callbackListener);

        InternalConfig build() throws ConfigurationException;
    }
}
