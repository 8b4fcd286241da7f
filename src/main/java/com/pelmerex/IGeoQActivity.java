package com.pelmerex;

/**
 * An activity that takes the result of the SDK's init in place of a CallbackListener.
 */
public interface IGeoQActivity {
}
