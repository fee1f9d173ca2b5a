/*
 * Follows items from marketlistings into marketshopping and checks both the screen and the
 * shoppinglist table behind it. addIntent picks an item and a market's add icon to get the intent
 * that marketlistings starts, and open runs marketshopping with that intent. query reads the table
 * back as text through DatabaseHelper, and the requests that ApiStub records show what
 * marketshopping sent. The tests cover adding, marking, editing and deleting, sharing, the search
 * that the settings turn on or off, the back button, the screen of all markets with a list, and
 * CartSearchListAdapter on its own.
 */
package com.zalralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralor.adapters.CartSearchListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

public class ShoppingListTest extends AppTestBase {

    /* picks the item, then the add icon of the market in listing row i: the intent that marketlistings starts */
    private static Intent addIntent(String itemID, String name, boolean isempty, int i) throws Exception {
        marketlistings activity = listings(itemID, name, isempty);
        ListView list = activity.findViewById(R.id.marketlistview);
        list.getAdapter().getView(i, null, list).findViewById(R.id.addicon).performClick();
        return next(activity);
    }

    private static marketshopping open(Intent intent) {
        // setup takes the activity through create, start and resume, so it acts on the intent at
        // once, which the tests below rely on.
        return Robolectric.buildActivity(marketshopping.class, intent).setup().get();
    }

    /* the list's rows, without its header */
    private static ListAdapter rows(marketshopping activity) {
        // The ListView has a header view, so its adapter is a HeaderViewListAdapter. The item rows
        // sit in the adapter it wraps, where position 0 is the first item, not the header.
        return ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.shoppinglistview)).getAdapter()).getWrappedAdapter();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Each row becomes its columns joined by commas and ended with ';'. Two rows (a, b) and (c, d)
     * give "a,b;c,d;", an empty table gives an empty string, and a NULL column appends the text
     * "null".
     */
    private static String query(String sql) {
        try (SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
             Cursor cursor = db.rawQuery(sql, null)) {
            StringBuilder rows = new StringBuilder();
            while (cursor.moveToNext()) {
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    rows.append(c == 0 ? "" : ",").append(cursor.getString(c));
                }
                rows.append(';');
            }
            return rows.toString();
        }
    }

    @Test
    public void addingStoresAnItemOncePerMarketAndShowsTheListByAisle() throws Exception {
        Intent milk = addIntent("101", "Milk", false, 0);
        open(milk);
        // Opening the same add intent twice must still store Milk only once for that market.
        open(milk);
        marketshopping activity = open(addIntent("103", "Bread", false, 0));
        // Newest ID first: Bread, added last, at aisle 2, then Milk at aisle 12, both at Green
        // Valley Market.
        assertEquals("Bread,2,Green Valley Market;Milk,12,Green Valley Market;",
                query("SELECT itemname, aisleno, marketname FROM shoppinglist ORDER BY ID DESC"));

        ListAdapter rows = rows(activity);
        assertEquals(2, rows.getCount());
        // Bread at aisle 2 comes before Milk at aisle 12, which is the order a numeric aisle sort
        // gives; a text sort would put 12 first.
        assertEquals("Bread", text(rows.getView(0, null, null), R.id.sh_itemname));
        assertEquals("Aisle 12", text(rows.getView(1, null, null), R.id.sh_txtaisleno));
        View header = ((ListView) activity.findViewById(R.id.shoppinglistview)).getAdapter().getView(0, null, null);
        assertEquals("12 Main St, Springfield", text(header, R.id.lbllocation_shopping));
        // The header shows the market's address, and its location icon is expected to be
        // invisible.
        assertEquals(View.INVISIBLE, header.findViewById(R.id.locationIcon_shopping).getVisibility());
    }

    @Test
    public void anUnknownItemGoesOnTheListAndToTheApi() throws Exception {
        open(addIntent("", "Oat Bread", true, 1));
        // An unknown item is stored with its typed name, an empty item ID and the ID of the market
        // in row 1, which is 2.
        assertEquals("Oat Bread,,2;", query("SELECT itemname, itemid, marketID FROM shoppinglist"));
        waitFor(() -> requests("sugesstAisleNoAndItem").size() == 1);
        // The API learns of the new item through itemID -1 and the typed name, and its type-ahead
        // then finds the item.
        assertEquals("-1", requests("sugesstAisleNoAndItem").get(0).get("itemID"));
        assertEquals("Oat Bread", requests("sugesstAisleNoAndItem").get(0).get("itemName"));
        assertTrue(new APICall().CallAPI("?f=Getitems&limit=10&name=oat", RuntimeEnvironment.getApplication(), false).contains("Oat Bread"));

        open(addIntent("", "Fish & Chips", true, 0));
        waitFor(() -> requests("sugesstAisleNoAndItem").size() == 2);
        // The ampersand must arrive inside itemName instead of splitting the query into another
        // parameter.
        assertEquals("Fish & Chips", requests("sugesstAisleNoAndItem").get(1).get("itemName"));
    }

    @Test
    public void markEditAndDeleteChangeTheRowAndTheTable() throws Exception {
        marketshopping activity = open(addIntent("101", "Milk", false, 0));
        View row = rows(activity).getView(0, null, null);

        // The status control toggles marked between 1 and 0, and the row's background between
        // light gray and white.
        row.findViewById(R.id.sh_itemstatus).performClick();
        assertEquals("1;", query("SELECT marked FROM shoppinglist"));
        assertEquals(activity.getColor(R.color.light_gray), ((ColorDrawable) row.getBackground()).getColor());
        row.findViewById(R.id.sh_itemstatus).performClick();
        assertEquals("0;", query("SELECT marked FROM shoppinglist"));
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) row.getBackground()).getColor());

        row.findViewById(R.id.sh_edit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Aisle Number", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText("7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's answer is applied through the main looper, so the looper is idled before
        // the table is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7;", query("SELECT aisleno FROM shoppinglist"));
        assertEquals("Aisle 7", text(rows(activity).getView(0, null, null), R.id.sh_txtaisleno));
        // The new aisle also goes to the API as sugesstAisleNo, together with the item's ID.
        waitFor(() -> requests("sugesstAisleNo").size() == 1);
        assertEquals("101", requests("sugesstAisleNo").get(0).get("itemID"));
        assertEquals("7", requests("sugesstAisleNo").get(0).get("aisleno"));

        row.findViewById(R.id.sh_delete).performClick();
        // Deleting empties both the adapter and the table.
        assertEquals(0, rows(activity).getCount());
        assertEquals("", query("SELECT * FROM shoppinglist"));
    }

    @Test
    public void shareSendsTheListAsAnImage() throws Exception {
        marketshopping activity = open(addIntent("101", "Milk", false, 0));
        activity.getSupportActionBar().getCustomView().findViewById(R.id.share_actionbar_icon).performClick();
        Intent chooser = next(activity);
        // Sharing goes through a chooser that wraps an ACTION_SEND of a PNG. Its stream is a
        // content URI under com.zalralor.fileprovider, and the image file in the cache must be
        // non-empty.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("content://com.zalralor.fileprovider/images/shared_image.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(new File(activity.getCacheDir(), "images/shared_image.png").length() > 0);
    }

    @Test
    public void theSettingsShowOrHideTheSearchWhoseSuggestionOpensTheMarkets() throws Exception {
        marketshopping activity = open(addIntent("101", "Milk", false, 0));
        AutoCompleteLoading shown = activity.findViewById(R.id.cartsearch);
        // The search appears only after getSettings has been answered, so the test waits for it to
        // show.
        waitFor(shown::isShown);

        shown.setText("bre");
        // 700 ms of looper time stays 50 ms short of the delay. The sleep gives any request
        // already started time to land, and the final idle would publish it, yet none is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown.getAdapter().getCount());   // typing waits 750 ms before it asks the API
        // Once the delay has passed, the API answers "bre" with one suggestion, and picking it
        // opens marketlistings for item 103.
        waitFor(() -> shown.getAdapter().getCount() == 1);
        ListView dropDown = new ListView(activity);
        dropDown.setAdapter(shown.getAdapter());
        shown.getOnItemClickListener().onItemClick(dropDown, shown.getAdapter().getView(0, null, dropDown), 0, 0);
        Intent intent = next(activity);
        assertEquals(marketlistings.class.getName(), intent.getComponent().getClassName());
        assertEquals("103", intent.getStringExtra("itemID"));

        // With searchEnabled set to 0 in the API's settings, a fresh marketshopping hides the box
        // once its getSettings call comes back, the second such call in this test. The sleep and
        // idle let that answer reach the UI thread.
        api.catalogue.settings().put("searchEnabled", "0");
        AutoCompleteLoading hidden = open(addIntent("101", "Milk", false, 0)).findViewById(R.id.cartsearch);
        waitFor(() -> requests("getSettings").size() == 2);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, hidden.getVisibility());

        // The intent is built first because addIntent itself calls the API. Only after that does
        // answerEvery send all calls to a server that returns empty bodies.
        Intent milk = addIntent("101", "Milk", false, 0);
        answerEvery("");
        AutoCompleteLoading unknown = open(milk).findViewById(R.id.cartsearch);
        // Once one call has been answered with the empty body, the search is expected to be
        // hidden, since an unreadable answer doesn't turn it on.
        waitFor(() -> answered.get() == 1);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, unknown.getVisibility());
    }

    @Test
    public void backFinishes() throws Exception {
        marketshopping activity = open(addIntent("101", "Milk", false, 0));
        // The action bar's home item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allMyListsShowsEachMarketWithAList() throws Exception {
        open(addIntent("101", "Milk", false, 0));
        open(addIntent("103", "Bread", false, 0));
        // Row 0 puts Milk and Bread at one market, and Bread's row 2 at another market, so
        // markets_multiple lists two markets.
        open(addIntent("103", "Bread", false, 2));
        markets_multiple activity = Robolectric.buildActivity(markets_multiple.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_markets_multiple);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("9 Lake Rd, Chatham", text(row, R.id.markets_multiple_addres));

        list.getAdapter().getView(1, null, list).findViewById(R.id.markets_multiple_logo).performClick();
        marketshopping market = open(next(activity));
        // The other market's list holds Milk and Bread, with Bread first.
        assertEquals(2, rows(market).getCount());
        assertEquals("Bread", text(rows(market).getView(0, null, null), R.id.sh_itemname));

        row.findViewById(R.id.markets_multiple_delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        // Deleting the first market's list leaves only the two items of market 1 in the table.
        assertEquals("1;1;", query("SELECT marketID FROM shoppinglist"));
    }

    @Test
    public void cartSearchAdapterFiltersThroughTheApiWithTheUsersPosition() throws Exception {
        // The position goes out with the filter's API call. Bread's first market is expected at
        // distance 0.0, with three markets in all.
        common.setUserLat("39.799");
        common.setUsrLng("-89.644");
        CartSearchListAdapter adapter = new CartSearchListAdapter(RuntimeEnvironment.getApplication());
        adapter.getFilter().filter("bread");
        waitFor(() -> adapter.getCount() == 1);
        assertEquals("Bread", adapter.getItem(0).getName());
        assertEquals("0.0", adapter.getItem(0).getMarkets().get(0).getDistance());
        assertEquals(3, adapter.getItem(0).getMarkets().size());

        // Running only the worker half for "rice" must leave the single Bread row in place.
        filterOnWorker(adapter.getFilter(), "rice");
        assertEquals(1, adapter.getCount());   // rows change only when the answer is published
    }
}
