// Stand-in for the market server that android-query's MarketService asks over https: the test JVM
// points its host name at this machine (jdk.net.hosts.file) and trusts this server's key
// (javax.net.ssl.trustStore). It keeps each query and lists a version newer than the one asked about.
package stubs;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MarketStandIn {

	public static final List<String> queries = new CopyOnWriteArrayList<>();
	private static HttpsServer server;

	public static synchronized void start() throws Exception {
		if (server != null) return;
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);

		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/api/market", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			queries.add(query);
			Matcher code = Pattern.compile("code=(\\d+)").matcher(query);
			int newer = code.find() ? Integer.parseInt(code.group(1)) + 1 : 1;
			byte[] body = ("{\"status\":\"1\",\"version\":\"" + newer + ".0\",\"code\":" + newer + ",\"dialog\":{}}")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}
}
