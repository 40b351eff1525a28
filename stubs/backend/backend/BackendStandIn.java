package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend (net/http/SmartService and the oauth/valid-code and fitApp
 * hosts), which can't be had here: an HTTP server on 127.0.0.1 over an in-memory store seeded from
 * a JSON file. Point the app at url() with -Dyoga.server.
 */
public final class BackendStandIn {
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server;
    private final Store store;
    private final String url;

    private BackendStandIn(MockWebServer server, Store store, String url) {
        this.server = server;
        this.store = store;
        this.url = url;
    }

    /** Seeds from the file named by -Dyoga.data, else stubs/backend/seed.json (from the working directory). */
    public static BackendStandIn start() {
        QUIET.setLevel(Level.WARNING);
        try {
            MockWebServer server = new MockWebServer();
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            String url = "http://127.0.0.1:" + server.getPort();
            String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("yoga.data", "stubs/backend/seed.json"))),
                    StandardCharsets.UTF_8);
            Store store = new Store(seed, url);
            server.setDispatcher(new Routes(store));
            return new BackendStandIn(server, store, url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        return url;
    }

    public Store store() {
        return store;
    }

    /** The oldest request the app has sent that was not taken yet, with its headers and body; null when none is left. */
    public RecordedRequest takeRequest() {
        try {
            return server.takeRequest(0, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the stand-in until killed; args[0] may name another data file. Prints the URL and each issued code. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) System.setProperty("yoga.data", args[0]);
        BackendStandIn s = start();
        s.store.log = System.out::println;
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
