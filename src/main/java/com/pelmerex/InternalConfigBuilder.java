/*
 * Implements InternalConfig as a holder filled by the nested Builder. Callers chain with* setters
 * in any order and then call build(). build() runs checkData, which requires api, apiKey,
 * uniqueDeviceId, deviceManufacturerAndModel, deviceVersion, context and localDatabase to be
 * non-null, plus at least one of callbackListener and geoQActivity. Only then does build() call
 * the private constructor, which copies every builder field. notificationToken is never checked
 * and one of the two receivers may stay null, so callers of getNotificationToken,
 * getCallbackListener and geoGeoQActivity must handle null.
 */
package com.pelmerex;

import android.content.Context;

public class InternalConfigBuilder implements InternalConfig {

    public static class Builder implements InternalConfig.Builder {

        private String api;
        private String apiKey;
        private String uniqueDeviceId;
        private String deviceManufacturerAndModel;
        private String deviceVersion;
        /**
         * Optional: checkData never tests it, so it stays null unless withNotificationToken was
         * called.
         */
        private String notificationToken;
        private Context context;
        private ILocalDatabase localDatabase;
        /**
         * At least one of this and geoQActivity must be set before build. Both may be set, and
         * then both are copied.
         */
        private ICallbackListener callbackListener;
        private IGeoQActivity geoQActivity;

        public InternalConfig.Builder withApi(String api) {
            this.api = api;
            return this;
        }

        public InternalConfig.Builder withApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public InternalConfig.Builder withUniqueDeviceId(String uniqueDeviceId) {
            this.uniqueDeviceId = uniqueDeviceId;
            return this;
        }

        public InternalConfig.Builder withDeviceManufacturerAndModel(String deviceManufacturerAndModel) {
            this.deviceManufacturerAndModel = deviceManufacturerAndModel;
            return this;
        }

        public InternalConfig.Builder withDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
            return this;
        }

        public InternalConfig.Builder withNotificationToken(String notificationToken) {
            this.notificationToken = notificationToken;
            return this;
        }

        public InternalConfig.Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public InternalConfig.Builder withLocalDatabase(ILocalDatabase localDatabase) {
            this.localDatabase = localDatabase;
            return this;
        }

        public InternalConfig.Builder withCallbackListener(final CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
            return this;
        }

        @Override
        public InternalConfig.Builder withGeoQActivity(IGeoQActivity geoQActivity) {
            this.geoQActivity = geoQActivity;
            return this;
        }

        /**
         * Throws before the constructor runs, so a failed build creates no instance. The builder
         * keeps its values and can be corrected and built again.
         */
        public InternalConfig build() throws ConfigurationException {
            checkData();

            return new InternalConfigBuilder(this);
        }

        /**
         * Throws at the first null in this order; for example, with apiKey and context both null,
         * the message names only apikey. Empty strings pass. The receiver check runs last, so a
         * missing required field is reported before a missing listener.
         */
        private void checkData() throws ConfigurationException {
            if (api == null)
                throw new ConfigurationException("api can not be null!");
            if (apiKey == null)
                throw new ConfigurationException("apikey can not be null!");
            if (uniqueDeviceId == null)
                throw new ConfigurationException("uniqueDeviceId can not be null!");
            if (deviceManufacturerAndModel == null)
                throw new ConfigurationException("deviceManufacturerAndModel can not be null!");
            if (deviceVersion == null)
                throw new ConfigurationException("deviceVersion can not be null!");
            if (context == null)
                throw new ConfigurationException("context can not be null!");
            if (localDatabase == null)
                throw new ConfigurationException("localDatabase can not be null!");
            checkResponseType();
        }

        private void checkResponseType() throws ConfigurationException {
            // Fails only when both are null; either one alone is enough.
            if (callbackListener == null && geoQActivity == null) {
                throw new ConfigurationException("A CallbackListener or GeoQActivity needs to be set to check init result!");
            }
        }
    }


    /**
     * Private so the only route to an instance is Builder.build after validation. Field values are
     * copied here, so later with* calls on the same builder do not change this instance.
     */
    private InternalConfigBuilder(InternalConfigBuilder.Builder builder) {
        api = builder.api;
        apiKey = builder.apiKey;
        uniqueDeviceId = builder.uniqueDeviceId;
        deviceManufacturerAndModel = builder.deviceManufacturerAndModel;
        deviceVersion = builder.deviceVersion;
        notificationToken = builder.notificationToken;
        context = builder.context;
        localDatabase = builder.localDatabase;
        callbackListener = builder.callbackListener;
        geoQActivity = builder.geoQActivity;
    }

    private String api;
    private String apiKey;
    private String uniqueDeviceId;
    private String deviceManufacturerAndModel;
    private String deviceVersion;
    private String notificationToken;
    private Context context;
    private ILocalDatabase localDatabase;
    private ICallbackListener callbackListener;
    private IGeoQActivity geoQActivity;

    @Override
    public String getApi() {
        return api;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    @Override
    public String getDeviceManufacturerAndModel() {
        return deviceManufacturerAndModel;
    }

    @Override
    public String getDeviceVersion() {
        return deviceVersion;
    }

    @Override
    public String getNotificationToken() {
        return notificationToken;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ILocalDatabase getLocalDatabase() {
        return localDatabase;
    }

    @Override
    public ICallbackListener getCallbackListener() {
        return callbackListener;
    }

    @Override
    public IGeoQActivity geoGeoQActivity() {
        return geoQActivity;
    }
}
