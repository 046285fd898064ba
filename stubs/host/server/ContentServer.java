package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server (server-one.example, server-two.example, server.example,
 * policy.example): an HTTPS server on 127.0.0.1:443 that serves the files of the folder named by
 * the system property stub.server.data (read on each request), index.html for a directory, 404
 * for a missing file. The key store is the file in javax.net.ssl.trustStore.
 */
public final class ContentServer {

    /** Every request as host + path, e.g. "server-one.example/config.2B.json". */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Host names answered with 503. */
    public static final Set<String> down = Collections.synchronizedSet(new HashSet<>());
    public static boolean started;

    /** Starts the server once; a port already bound in this JVM counts as started. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            started = true;
            return;
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            requests.add(host + path);
            Path file = Paths.get(System.getProperty("stub.server.data"), path).normalize();
            if (Files.isDirectory(file)) {
                file = file.resolve("index.html");
            }
            if (down.contains(host)) {
                exchange.sendResponseHeaders(503, -1);
            } else if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                String type = URLConnection.guessContentTypeFromName(file.toString());
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        https.start();
        started = true;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Content server on https://127.0.0.1:443 from " + System.getProperty("stub.server.data"));
    }
}
