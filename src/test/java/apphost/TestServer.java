/*
 * Starts one ApiServer lazily per class loader and hands it back with its store reset, so each
 * test begins with no data. A failed start becomes an IllegalStateException.
 */
package apphost;

import java.io.IOException;

import apistub.ApiServer;

/**
 * The API server stand-in for tests: one per Robolectric sandbox (the app's HttpClient keeps the address it read
 * first), emptied before each test, which then adds the data it needs.
 */
public final class TestServer {

    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer fresh() {
        if (server == null) {
            try {
                server = new ApiServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.store.reset();
        return server;
    }
}
