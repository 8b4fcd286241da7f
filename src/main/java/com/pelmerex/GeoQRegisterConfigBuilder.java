/*
 * Holds the settings supplied for registration: an API key, a notification title and description,
 * an Android Context, a callback listener and a persistent-notification flag. Callers fill the
 * nested Builder with chained with* calls and then call build(). build() rejects any missing
 * required value with a ConfigurationException before passing the builder to the private
 * constructor. The built object exposes only getters, so its fields cannot be reassigned
 * afterwards.
 */
package com.pelmerex;

import android.content.Context;

public class GeoQRegisterConfigBuilder implements GeoQRegisterConfig {

    public static class Builder implements GeoQRegisterConfig.Builder {

        private String apiKey;
        /**
         * Defaults to true, so getPersistentNotification reports true unless
         * withPersistentNotification(false) was called; checkData never inspects this flag.
         */
        private boolean persistentNotification = true;
        private String notificationTitle;
        private String notificationDescription;
        private Context context;
        private ICallbackListener callbackListener;

        public GeoQRegisterConfig.Builder withApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public GeoQRegisterConfig.Builder withPersistentNotification(boolean persistentNotification) {
            this.persistentNotification = persistentNotification;
            return this;
        }

        public GeoQRegisterConfig.Builder withNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        public GeoQRegisterConfig.Builder withNotificationDescription(String notificationDescription) {
            this.notificationDescription = notificationDescription;
            return this;
        }

        public GeoQRegisterConfig.Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public GeoQRegisterConfig.Builder withCallbackListener(final CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
            return this;
        }

        /**
         * Validation runs before construction, so no instance exists with a null key, title,
         * description, context or listener. Later with* calls on this builder do not change an
         * instance already built.
         */
        public GeoQRegisterConfig build() throws ConfigurationException {
            checkData();

            return new GeoQRegisterConfigBuilder(this);
        }

        /**
         * Throws at the first null in this fixed order, so with apiKey and context both missing
         * the message names only apikey. Empty strings pass, since only null is tested.
         */
        private void checkData() throws ConfigurationException {
            if (apiKey == null)
                throw new ConfigurationException("apikey can not be null!");
            if (notificationTitle == null)
                throw new ConfigurationException("notificationTitle can not be null!");
            if (notificationDescription == null)
                throw new ConfigurationException("notificationDescription can not be null!");
            if (context == null)
                throw new ConfigurationException("context can not be null!");
            if (callbackListener == null) {
                throw new ConfigurationException("A CallbackListener needs to be set to check init result!");
            }
        }
    }

    /**
     * Private so that instances come only from Builder.build after checkData passes.
     */
    private GeoQRegisterConfigBuilder(GeoQRegisterConfigBuilder.Builder builder) {
        apiKey = builder.apiKey;
        notificationTitle = builder.notificationTitle;
        notificationDescription = builder.notificationDescription;
        context = builder.context;
        callbackListener = builder.callbackListener;
        persistentNotification = builder.persistentNotification;
    }

    private String apiKey;
    private String notificationTitle;
    private String notificationDescription;
    private Context context;
    private boolean persistentNotification;
    private ICallbackListener callbackListener;

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getNotificationTitle() {
        return notificationTitle;
    }

    @Override
    public String getNotificationDescription() {
        return notificationDescription;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ICallbackListener getCallbackListener() {
        return callbackListener;
    }

    @Override
    public boolean getPersistentNotification() {
        return persistentNotification;
    }
}
