/*
 * Declares the registration settings that GeoQ reads. A nested Builder collects the context, API
 * key, notification options and a CallbackListener, and its build may throw
 * ConfigurationException. The read side returns the callback as an ICallbackListener.
 */
package com.pelmerex;

import android.content.Context;

public interface GeoQRegisterConfig {

    interface Builder {

        Builder withContext(Context context);
        Builder withApiKey(String apiKey);

        Builder withPersistentNotification(boolean persistentNotification);
        Builder withNotificationTitle(String notificationTitle);
        Builder withNotificationDescription(String notificationDescription);

        Builder withCallbackListener (CallbackListener callbackListener);

        GeoQRegisterConfig build() throws ConfigurationException;

   }


    Context getContext();
    String getApiKey();

    boolean getPersistentNotification();
    String getNotificationTitle();
    String getNotificationDescription();

    ICallbackListener getCallbackListener();

}
