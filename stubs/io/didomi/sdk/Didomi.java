// Stand-in for the Didomi consent SDK (not served): never asks for consent and shows no notice; onReady runs its work once initialized.
package io.didomi.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

/**
 * Consent SDK. Consent is never to be collected here, so no notice or preferences screen is shown
 * and no event is sent to the listeners.
 */
public class Didomi {

    private static final String TAG = "Didomi";
    private static final Didomi INSTANCE = new Didomi();

    private final List<EventListener> eventListeners = new ArrayList<>();
    private final List<DidomiCallable<?>> waitingForReady = new ArrayList<>();
    private boolean ready;

    public static Didomi getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the SDK ready and runs the work that {@link #onReady} held until now.
     */
    public void initialize(Application application) {
        ready = true;
        for (DidomiCallable<?> callable : waitingForReady) {
            run(callable);
        }
        waitingForReady.clear();
    }

    /**
     * Runs {@code callable} now if the SDK is ready, else once {@link #initialize} is called.
     */
    public void onReady(DidomiCallable<?> callable) {
        if (ready) {
            run(callable);
        } else {
            waitingForReady.add(callable);
        }
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * Fixed false; Didomi decides it from stored consent and region.
     */
    public boolean shouldConsentBeCollected() {
        return false;
    }

    public void setupUI(Activity activity) {
        Log.i(TAG, "Didomi stand-in: no consent notice");
    }

    public void showPreferences(Activity activity) {
        Log.i(TAG, "Didomi stand-in: no preferences screen");
    }

    private static void run(DidomiCallable<?> callable) {
        try {
            callable.call();
        } catch (Exception e) {
            Log.e(TAG, "onReady callable failed", e);
        }
    }
}
