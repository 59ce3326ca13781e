/*
 * Runs one local HTTP server per JVM for the app's requests, and lets tests drive Android's main
 * looper until an asynchronous answer is in. start keeps the server's URL in a system property, so
 * later calls reuse it; it then sets the app's setting and checks that the client's BASE_URL reads
 * it. failRequests replaces the client's private retrofit field by reflection. waitUntil is the
 * polling loop that every screen test waits on.
 */
package stubserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Runs the server stand-in for tests. Use: call {@code TestServer.start();} in a test (e.g. in
 * its @Before) before the app's first fetch. It starts one server per JVM on a free port and
 * points the app's setting (network.RetrofitClient.SETTING) at it; it returns the base URL.
 */
public final class TestServer {

    /** Kept in a system property so that every Robolectric sandbox of the JVM finds the one server. */
    private static final String URL_PROPERTY = "stubserver.test.url";

    public static synchronized String start() {
        // A URL already set means the server runs in this JVM, so none is started.
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            try {
                // Port 0 lets the system choose a free port, which StubServer.start returns.
                url = "http://127.0.0.1:" + StubServer.start(0) + "/";
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(URL_PROPERTY, url);
        }
        System.setProperty(network.RetrofitClient.SETTING, url);
        // BASE_URL must already equal the URL just set; any other value means the client read its
        // setting earlier.
        if (!network.RetrofitClient.BASE_URL.equals(url)) {
            throw new IllegalStateException("The app's client was set up before TestServer.start()");
        }
        return url;
    }

    /**
     * With fail set, the app's requests fail as with no connection: its client is pointed at a
     * closed port. Unset, the app makes its client for the server again.
     */
    public static void failRequests(boolean fail) {
        // Binding port 0 finds a free port, and the socket closes when the try ends, so
        // connections to that port are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Field retrofitField = network.RetrofitClient.class.getDeclaredField("retrofit");
            retrofitField.setAccessible(true);
            retrofitField.set(null, fail ? new retrofit2.Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/")
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build() : null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, where Retrofit's (and Glide's) answers arrive, until done holds; fails
     * after 10 s.
     */
    public static void waitUntil(BooleanSupplier done) {
        // Checked before any idle, so a condition that already holds costs no wait.
        boolean held = done.getAsBoolean();
        // 400 rounds of 25 ms sleep make the 10 s limit.
        for (int i = 0; i < 400 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            held = done.getAsBoolean();
        }
        // A final idle even on success, so work posted along with the awaited answer runs before
        // the caller's asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", held);
    }
}
