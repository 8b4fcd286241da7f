// Stand-in for the Smart AdServer SDK (not served): a loaded ad; the stand-in never loads one.
package com.smartadserver.android.library.model;

/**
 * A loaded ad, as passed to the loaded callbacks.
 */
public class SASAdElement {
}
