package com.solnedex.arbrowser.general;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The https socket factory that GeneralUtilities registers with its HttpClient. Sockets come from
 * the platform's default SSL socket factory, so the server certificate is checked against the
 * system's trusted CAs, and the host name is checked against the certificate after the handshake.
 */
class UtilitiesSSLSocketFactory implements LayeredSocketFactory {

	private final SSLSocketFactory sslFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

	@Override
	public Socket createSocket() throws IOException {
		return sslFactory.createSocket();
	}

	@Override
	public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
			HttpParams params) throws IOException, ConnectTimeoutException {
		// A socket passed in by HttpClient is reused; it must be an SSLSocket, such as one from
		// createSocket().
		SSLSocket sslSocket = (SSLSocket) (sock != null ? sock : createSocket());

		// The socket is bound only when a local address or port is asked for; a negative port
		// becomes 0, which is any free port.
		if (localAddress != null || localPort > 0) {
			sslSocket.bind(new InetSocketAddress(localAddress, localPort < 0 ? 0 : localPort));
		}

		try {
			// A connection timeout of 0 in params means connect waits without limit.
			sslSocket.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
		} catch (SocketTimeoutException e) {
			throw new ConnectTimeoutException("Connect to " + host + ":" + port + " timed out");
		}
		// The read timeout is set before the handshake in verifyHost, so a stalled handshake also
		// times out.
		sslSocket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));

		verifyHost(sslSocket, host);
		return sslSocket;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// TLS is layered over an existing socket, and the same host is used for the handshake and
		// for the name check.
		SSLSocket sslSocket = (SSLSocket) sslFactory.createSocket(socket, host, port, autoClose);
		verifyHost(sslSocket, host);
		return sslSocket;
	}

	@Override
	public boolean isSecure(Socket sock) throws IllegalArgumentException {
		if (!(sock instanceof SSLSocket)) {
			throw new IllegalArgumentException("Socket not created by this factory.");
		}
		return true;
	}

	// handshake, then match the host name against the server certificate
	private static void verifyHost(SSLSocket sslSocket, String host) throws IOException {
		// The handshake is run here so the session holds the peer certificate before the host
		// check.
		sslSocket.startHandshake();
		if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
			sslSocket.close();
			throw new SSLException("Host name '" + host + "' does not match the server certificate");
		}
	}
}
