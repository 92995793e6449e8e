/*
 * Stand-in for the dealer's server, which can't be had here. Run it by hand with
 *   java stubs/dealer/DealerServer.java 8089
 * POST /serviceRequest: a form lacking the vehicle or the dateTimeType gets 400; any other is printed
 * and gets 200. POST /dropOff: the reply is a new drop-off id, counting from 1.
 */
package dealer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DealerServer {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Dealer server on port " + args[0]);
	}

	public static HttpServer start(int port) throws IOException {
		AtomicInteger dropOffIds = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/serviceRequest", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> form = parse(body);
			if (form.getOrDefault("customerVehicleId", "").isEmpty() || form.getOrDefault("vehicleName", "").isEmpty()
					|| form.getOrDefault("dateTimeType", "").isEmpty()) {
				reply(exchange, 400, "vehicle and dateTimeType are required");
				return;
			}
			System.out.println("Service request: " + form);
			reply(exchange, 200, "OK");
		});
		server.createContext("/dropOff", exchange -> {
			exchange.getRequestBody().readAllBytes();
			reply(exchange, 200, String.valueOf(dropOffIds.incrementAndGet()));
		});
		server.start();
		return server;
	}

	static Map<String, String> parse(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	static void reply(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
