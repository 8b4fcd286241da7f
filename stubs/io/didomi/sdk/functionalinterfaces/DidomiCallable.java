// Stand-in for the Didomi consent SDK (not served): work to run once the SDK is ready.
package io.didomi.sdk.functionalinterfaces;

/**
 * Code run by {@code Didomi.onReady}.
 */
public interface DidomiCallable<E extends Exception> {
    void call() throws E;
}
