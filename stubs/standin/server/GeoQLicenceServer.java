// Stand-in for the GeoQ platform's back end and licence server: no API key is granted, so every login and every service call is refused.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Answers the SDK's requests under its context path (the SDK's geoq.server.url setting):
 * a login (".../json/auth", ".../json/auth/user") gets the licence error, a service call
 * (".../json/exec/{api}/{service}") gets the token error 1006, anything else 404.
 * Replies have the shape of the SDK's messages: {"response":"ERROR","messageCode":..,"message":..}.
 */
public class GeoQLicenceServer implements HttpHandler {

	/** Message code of a refused login. */
	public static final String LICENCE_ERROR = "1001";
	/** Message code of a missing or expired token; the SDK's services log in again on it. */
	public static final String TOKEN_ERROR = "1006";

	/**
	 * Starts a server on 127.0.0.1 with this handler at "/"; port 0 takes a free port
	 * (see server.getAddress().getPort()).
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		register(server, "/");
		server.start();
		return server;
	}

	/**
	 * Adds this handler to a server at the given context path, e.g. "/geoq".
	 */
	public static void register(HttpServer server, String contextPath) {
		server.createContext(contextPath, new GeoQLicenceServer());
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("GeoQ licence stand-in: -Dgeoq.server.url=http://127.0.0.1:" + server.getAddress().getPort());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			drain(exchange.getRequestBody());
			String path = exchange.getRequestURI().getPath();
			int exec = path.indexOf("/json/exec/");
			if (path.contains("/json/auth")) {
				reply(exchange, 403, LICENCE_ERROR, "Licence refused: no API key has been granted for this application");
			} else if (exec != -1) {
				String service = path.substring(exec + "/json/exec/".length());
				reply(exchange, 401, TOKEN_ERROR, "Invalid token for " + service);
			} else {
				reply(exchange, 404, "404", "Not found: " + path);
			}
		} finally {
			exchange.close();
		}
	}

	private static void reply(HttpExchange exchange, int status, String code, String message) throws IOException {
		byte[] body = ("{\"response\":\"ERROR\",\"messageCode\":\"" + code + "\",\"message\":\"" + escape(message) + "\"}")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void drain(InputStream in) throws IOException {
		byte[] buffer = new byte[4096];
		while (in.read(buffer) != -1) {
		}
	}

	private static String escape(String text) {
		StringBuilder result = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				result.append('\\').append(c);
			} else if (c < 0x20) {
				result.append(String.format("\\u%04x", (int) c));
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}
}
