package com.pelmerex;

/**
 * Listener given to the register and init configurations; it is run on the thread that reports
 * the outcome.
 */
public interface CallbackListener extends ICallbackListener {
}
