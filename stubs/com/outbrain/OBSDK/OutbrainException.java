// Stand-in for the Outbrain SDK (not served): the error registration may report.
package com.outbrain.OBSDK;

/**
 * Error of the recommendations SDK.
 */
public class OutbrainException extends Exception {
}
