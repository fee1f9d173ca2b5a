/*
 * Drives MainActivity through Robolectric against the API that AppTestBase starts. The tests cover
 * the home screen's views, the type-ahead box whose picks start marketlistings, the clear icon,
 * location permission and updates, and how the screen moves up when the keyboard shows. type and
 * pick do what a user does in the AutoCompleteLoading box: they wait on the main looper for the
 * filter's answer and read the started intent back with next.
 */
package com.zalralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralor.models.sugesstionsItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeScreenTest extends AppTestBase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /* types into the search box and waits for the API's answer */
    private static ListAdapter type(AutoCompleteLoading box, String text) throws InterruptedException {
        box.setText(text);
        waitFor(() -> box.getAdapter().getCount() > 0);
        return box.getAdapter();
    }

    /* picks row i of the box's suggestions, as a touch on the drop-down does: marketlistings starts */
    private static Intent pick(MainActivity activity, AutoCompleteLoading box, int i) {
        // onItemClick needs an AdapterView as parent, so a bare ListView over the same adapter
        // takes the drop-down's place. Both the position and the id are i.
        ListView dropDown = new ListView(box.getContext());
        dropDown.setAdapter(box.getAdapter());
        box.getOnItemClickListener().onItemClick(dropDown, box.getAdapter().getView(i, null, dropDown), i, i);
        Intent intent = next(activity);
        assertEquals(marketlistings.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startShowsHomeScreen() {
        MainActivity activity = start();
        for (int id : new int[]{R.id.fullLogo, R.id.txtBelowLogo, R.id.lblmyshoppinglist, R.id.btnShoppingCart, R.id.txtSugesstions}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("my shopping list", ((TextView) activity.findViewById(R.id.lblmyshoppinglist)).getText().toString());
        // Index 2 of the compound drawables is the right-hand one, the clear icon that
        // theClearIconEmptiesTheBox touches.
        assertNotNull(((TextView) activity.findViewById(R.id.txtSugesstions)).getCompoundDrawables()[2]);
        assertTrue(!activity.getSupportActionBar().isShowing());

        activity.findViewById(R.id.btnShoppingCart).performClick();
        assertEquals(markets_multiple.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void threeLettersListTheApisMatchesAndPickingOneOpensItsMarkets() throws Exception {
        MainActivity activity = start();
        AutoCompleteLoading box = activity.findViewById(R.id.txtSugesstions);
        // Typing "mil" fills two rows. The row views show the item names, and the items themselves
        // are sugesstionsItem objects.
        ListAdapter suggestions = type(box, "mil");
        assertEquals(2, suggestions.getCount());
        assertEquals("Milk", ((TextView) suggestions.getView(0, null, null)).getText().toString());
        assertEquals("Almond Milk", ((sugesstionsItem) suggestions.getItem(1)).getName());
        // Runs only the worker half for "bread". It reaches the API but never publishes, which
        // checks that the worker half leaves the shown rows alone.
        filterOnWorker(((Filterable) suggestions).getFilter(), "bread");
        assertEquals(2, suggestions.getCount());   // rows change only when the answer is published

        Intent intent = pick(activity, box, 0);
        assertEquals("101", intent.getStringExtra("itemID"));
        assertEquals("Milk", intent.getStringExtra("SelItemName"));
        // isempty travels as a Boolean, which marketlistings reads with Boolean.TRUE.equals.
        assertEquals(Boolean.FALSE, intent.getSerializableExtra("isempty"));
    }

    @Test
    public void anUnknownNameOffersToAddIt() throws Exception {
        MainActivity activity = start();
        AutoCompleteLoading box = activity.findViewById(R.id.txtSugesstions);
        ListAdapter suggestions = type(box, "Oat Bread");
        // A name with no match becomes a single row that offers to add the typed name.
        assertEquals(1, suggestions.getCount());
        assertTrue(((TextView) suggestions.getView(0, null, null)).getText().toString().startsWith("Item Not Found. Add Item"));

        Intent intent = pick(activity, box, 0);
        assertEquals("Oat Bread", intent.getStringExtra("SelItemName"));
        assertEquals(Boolean.TRUE, intent.getSerializableExtra("isempty"));
    }

    @Test
    public void theClearIconEmptiesTheBox() {
        AutoCompleteLoading box = start().findViewById(R.id.txtSugesstions);
        box.setText("mi");
        // An ACTION_UP one pixel inside the box's right edge lands on the clear icon, and the text
        // becomes empty.
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.getRight() - 1, 5, 0));
        assertEquals("", box.getText().toString());
    }

    @Test
    public void grantedLocationGoesToCommonDeniedShowsToastAndUpdatesStopWhileInTheBackground() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // MainActivity asks for fine location during setup, with the request code 2 that
        // UserLocation uses.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

        // A refusal shows the toast and leaves the latitude at the empty value that AppTestBase
        // set.
        activity.onRequestPermissionsResult(2, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("We need location permission to show you market locations", ShadowToast.getTextOfLatestToast());
        assertEquals("", common.getUserLat());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        LocationManager manager = activity.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.78);
        here.setLongitude(-89.65);
        // The time matters because startLocationTracking keeps the cached fix with the largest
        // time.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Now that permission is granted, tracking starts and copies the cached GPS fix into
        // common as strings.
        activity.onRequestPermissionsResult(2, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("39.78", common.getUserLat());
        assertEquals("-89.65", common.getUsrLng());

        here.setLatitude(39.7);
        // The simulated fix reaches the registered listener through the main looper, so the looper
        // is idled before the check.
        shadowOf(manager).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("39.7", common.getUserLat());

        // Pausing must leave no listener on the location manager, and resuming must register one
        // again.
        controller.pause();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        controller.resume();
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theKeyboardMovesTheHomeScreenUpAndBack() {
        MainActivity activity = start();
        View content = activity.findViewById(android.R.id.content);
        View logo = activity.findViewById(R.id.fullLogo), box = activity.findViewById(R.id.txtSugesstions);

        // A visible IME takes 600 px at the bottom, and a second of looper time lets the screen's
        // movement finish.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder().setVisible(WindowInsets.Type.ime(), true)
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 600)).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logo.getTranslationY() < 0);
        // The box must move further up than the logo.
        assertTrue(box.getTranslationY() < logo.getTranslationY());

        // With the IME hidden, both views return to 0, within 0.01.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder().setVisible(WindowInsets.Type.ime(), false).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, logo.getTranslationY(), 0.01);
        assertEquals(0f, box.getTranslationY(), 0.01);
    }
}
