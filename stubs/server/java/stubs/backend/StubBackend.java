/*
 * The stand-in backend (stubs/server): a small server on this machine that answers the app's REST
 * API (retrofit/rest/ApiInterface), its search (in place of Algolia) and its image uploads (in
 * place of Cloudinary), because the real hosts can't be reached here. It keeps its own state in
 * memory, fresh on every start, and serves the content of /backend/catalogue.json.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes, all on 127.0.0.1:
 * <ul>
 * <li>{@code api/{version}/...}: the REST API, the same under every version ("v2", "v1.1", ...);</li>
 * <li>{@code POST 1/indexes/{*}/queries}: search;</li>
 * <li>{@code POST v1_1/{cloud}/{type}/upload}: image upload, served back under {@code res/...};</li>
 * <li>{@code media/...}: the placeholder images, video (HLS) and audio the catalogue points at.</li>
 * </ul>
 * Tests and the start command set the system property "fio.api.url" to {@link #url()}.
 */
public final class StubBackend {

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mUrl;
    private final Api mApi;
    private final Search mSearch;
    private final Media mMedia = new Media();
    private final List<String> mRequests = new ArrayList<>();

    private StubBackend(HttpServer server, ExecutorService executor) {
        mServer = server;
        mExecutor = executor;
        mUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Catalogue catalogue = Catalogue.load();
        mApi = new Api(catalogue);
        mSearch = new Search(catalogue);
    }

    /**
     * Starts a server on 127.0.0.1 at the port (0: any free port).
     *
     * @throws UncheckedIOException when the port can't be bound
     */
    public static StubBackend start(int port) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        StubBackend backend = new StubBackend(server, executor);
        server.createContext("/", backend::dispatch);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    /**
     * The server's address, e.g. "http://127.0.0.1:8080/".
     */
    public String url() {
        return mUrl;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * Turns the Android early-bird offer on or off. It is off on every start, and nothing in the app, the start
     * command or the catalogue turns it on: only a test's own call, as BillingStandIn's for billing.
     */
    public void setEarlyBirdOffer(boolean on) {
        mApi.setEarlyBirdOffer(on);
    }

    /**
     * The API calls received so far, as "METHOD version route", e.g. "GET v1.1 program/3", and the uploads, as
     * "POST upload cloud".
     */
    public List<String> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /**
     * Runs the server alone on port 8080 (or the first argument) until the process ends.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubBackend backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Stand-in backend listening on " + backend.url());
        new CountDownLatch(1).await();
    }

    private void dispatch(HttpExchange exchange) {
        HttpCall call = new HttpCall(exchange, mUrl);
        try {
            String path = call.path();
            String[] segments = path.split("/", -1);
            String method = call.method();
            boolean read = method.equals("GET") || method.equals("HEAD");
            if (segments.length >= 3 && segments[0].equals("api")) {
                String route = path.substring(segments[0].length() + segments[1].length() + 2);
                synchronized (mRequests) {
                    mRequests.add(method + " " + segments[1] + " " + route.trim());
                }
                mApi.handle(call, route);
            } else if (method.equals("POST") && segments.length == 4 && segments[0].equals("1")
                    && segments[1].equals("indexes") && segments[3].equals("queries")) {
                mSearch.handle(call);
            } else if (method.equals("POST") && segments.length == 4 && segments[0].equals("v1_1")
                    && segments[3].equals("upload")) {
                synchronized (mRequests) {
                    mRequests.add(method + " upload " + segments[1]);
                }
                mMedia.upload(call, segments[1]);
            } else if (read && segments.length > 1 && segments[0].equals("media")) {
                mMedia.serveStatic(call, path.substring("media/".length()));
            } else if (read && segments.length > 2 && segments[0].equals("res")) {
                mMedia.serveUpload(call, path.substring("res/".length()));
            } else {
                call.error(404, "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!call.answered()) {
                try {
                    call.error(500, "Server error: " + e);
                } catch (IOException ignored) {
                    // The client has gone; nothing more to do.
                }
            }
        } finally {
            exchange.close();
        }
    }
}
