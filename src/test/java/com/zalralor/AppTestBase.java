package com.zalralor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Filter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.zalralor.stubs.ApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/* Each test runs the app against a fresh API stand-in, with the user's position unknown */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiStub api;
    private HttpServer fixed;
    /**
     * This counts the bodies the fixed server has sent, so a test can wait until its call was
     * really answered.
     */
    protected final AtomicInteger answered = new AtomicInteger();

    @Before
    public void startApi() throws Exception {
        api = ApiStub.start();
        // common is static. Emptying the position keeps one test's coordinates out of the next.
        common.setUserLat("");
        common.setUsrLng("");
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.zalralor.com.squareup.picasso").close();
    }

    @After
    public void stopApi() {
        api.stop();
        // The fixed server must stop too, or its property and port outlive the test.
        stopFixed();
    }

    private void stopFixed() {
        if (fixed != null) {
            fixed.stop(0);
        }
    }

    /* points the app at a server that answers every call with this body, as a broken API would */
    protected void answerEvery(String body) throws IOException {
        // Only one fixed server runs at a time.
        stopFixed();
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // In HttpServer a length of 0 means a chunked body, so an empty body needs -1, which
            // sends none.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            // The count rises only after the exchange is closed, so a waiter sees a finished
            // answer.
            answered.incrementAndGet();
        });
        fixed.start();
        // Every later call goes to this server until the property is set again.
        System.setProperty("zalralor.FAdomain", "http://127.0.0.1:" + fixed.getAddress().getPort() + "/api.php");
    }

    /* runs the main looper until the condition holds: worker threads and filters answer on it */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 10 s. Each round advances the main looper 10 ms and sleeps 10 ms, so worker
        // threads can finish and post.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /* the half of a filter that a device runs on a worker thread (Robolectric runs both halves at once) */
    protected static void filterOnWorker(Filter filter, String text) throws Exception {
        // performFiltering is protected, so it is called by reflection. Its result is never
        // published, which is why the rows must not change.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(filter, text);
    }

    /* marketlistings as the app starts it, once its markets are shown */
    protected static marketlistings listings(String itemID, String name, boolean isempty) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), marketlistings.class)
                .putExtra("itemID", itemID).putExtra("SelItemName", name).putExtra("isempty", isempty);
        marketlistings activity = Robolectric.buildActivity(marketlistings.class, intent).setup().get();
        // showMarkets ends either way: a list with an adapter or the no-markets message.
        waitFor(() -> ((ListView) activity.findViewById(R.id.marketlistview)).getAdapter() != null
                || activity.findViewById(R.id.txtnoitems).isShown());
        return activity;
    }

    /* the calls of the API function f that the stand-in has received so far */
    protected List<Map<String, String>> requests(String f) {
        return api.requests.stream().filter(q -> f.equals(q.get("f"))).collect(Collectors.toList());
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
