package com.zalralor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zalralor.stubs.ApiStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/* Each test runs the app against a fresh API stand-in, with the user's position unknown */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiStub api;

    @Before
    public void startApi() throws Exception {
        api = ApiStub.start();
        common.setUserLat("");
        common.setUsrLng("");
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.zalralor.com.squareup.picasso").close();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /* runs the main looper until the condition holds: worker threads and filters answer on it */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /* marketlistings as the app starts it, once its markets are shown */
    protected static marketlistings listings(String itemID, String name, boolean isempty) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), marketlistings.class)
                .putExtra("itemID", itemID).putExtra("SelItemName", name).putExtra("isempty", isempty);
        marketlistings activity = Robolectric.buildActivity(marketlistings.class, intent).setup().get();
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
