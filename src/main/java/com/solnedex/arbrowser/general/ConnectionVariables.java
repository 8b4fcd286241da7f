package com.solnedex.arbrowser.general;

/**
 * Timeouts are in milliseconds: 4.9 s to connect and 7 s for socket reads.
 */
final class ConnectionVariables 
{
	 // Connection timeout in milliseconds.
    public static final int CONNECTION_TIMOUT = 4900; 
	 
    // Socket timeout in milliseconds.
    public static final int SOCKET_TIMEOUT = 7000;
	 
    // watermark image
    public static final String WHATERMARK_LINK="http://watermark-host.example/wm/watermark2.png";

}
