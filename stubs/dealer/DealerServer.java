/*
 * Stand-in for the dealer's server, which can't be had here. By hand: java stubs/dealer/DealerServer.java 8089
 * POST /serviceRequest: a form lacking the vehicle or the dateTimeType gets 400; any other is printed and
 * gets 200. POST /dropOff: the reply is a new drop-off id, counting from 1.
 */
package dealer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DealerServer {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		AtomicInteger dropOffIds = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/serviceRequest", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] nameAndValue = pair.split("=", 2);
				if (nameAndValue.length == 2 && !nameAndValue[1].isEmpty()) {
					form.put(nameAndValue[0], URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
				}
			}
			if (!form.containsKey("customerVehicleId") || !form.containsKey("vehicleName") || !form.containsKey("dateTimeType")) {
				reply(exchange, 400, "vehicle and dateTimeType are required");
				return;
			}
			System.out.println("Service request: " + form);
			reply(exchange, 200, "OK");
		});
		server.createContext("/dropOff", exchange -> reply(exchange, 200, String.valueOf(dropOffIds.incrementAndGet())));
		server.start();
		return server;
	}

	static void reply(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
