/*
 * Exercises marketlistings and the screens reached from it. listings from AppTestBase starts the
 * screen with an item's extras and waits until either the list or the no-markets message shows.
 * row builds row i through the list's adapter, and text reads a TextView in it. The tests follow
 * the add icon to marketshopping and the logo to MarketdetailsActivity, checking the extras and
 * intents each one produces.
 */
package com.zalralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MarketListingsTest extends AppTestBase {

    private static View row(marketlistings activity, int i) {
        ListView list = activity.findViewById(R.id.marketlistview);
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aKnownItemListsTheMarketsThatCarryItNearestFirst() throws Exception {
        // Set before the screen starts, so GetMarkets receives this position as xcord and ycord.
        common.setUserLat("39.77");
        common.setUsrLng("-89.68");
        marketlistings activity = listings("101", "Milk", false);
        assertEquals("Milk", activity.getTitle().toString());
        ListAdapter markets = ((ListView) activity.findViewById(R.id.marketlistview)).getAdapter();
        assertEquals(2, markets.getCount());
        View row = row(activity, 0);
        assertEquals("Aisle 4", text(row, R.id.marketAisleNo));
        assertEquals("480 Oak Ave, Springfield", text(row, R.id.marketLocation));
        // Row 0 is 0.0 mi from the user and row 1 some number of miles away, which is the
        // nearest-first order the test's name expects.
        assertEquals("0.0 mi", text(row, R.id.marketDistance));
        assertEquals("Aisle 12", text(row(activity, 1), R.id.marketAisleNo));
        assertTrue(text(row(activity, 1), R.id.marketDistance).matches("[0-9.]+ mi"));

        row.findViewById(R.id.addicon).performClick();
        Intent add = next(activity);
        assertEquals(marketshopping.class.getName(), add.getComponent().getClassName());
        // For a known item, the add intent carries marketisAdd 1, the aisle as its bare number (4
        // for the row showing "Aisle 4") and the market's ID.
        assertEquals(1, add.getIntExtra("marketisAdd", 0));
        assertEquals("4", add.getStringExtra("AisleNo"));
        assertEquals("2", add.getStringExtra("marketID"));
    }

    @Test
    public void anUnknownItemListsEveryMarketWithoutAisleAndAddsTheTypedName() throws Exception {
        marketlistings activity = listings("", "Oat Bread", true);
        // With isempty true and an empty item ID, every market in the API's answer is listed,
        // three here.
        assertEquals(3, ((ListView) activity.findViewById(R.id.marketlistview)).getAdapter().getCount());
        View row = row(activity, 0);
        assertEquals(View.GONE, row.findViewById(R.id.marketAisleNo).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.marketDistance).getVisibility());

        row.findViewById(R.id.addicon).performClick();
        Intent add = next(activity);
        assertEquals(marketshopping.class.getName(), add.getComponent().getClassName());
        // Here the flag is an int extra, not the Boolean that marketlistings itself receives.
        // ItemName is the typed name that loadMarkets set on each market.
        assertEquals(1, add.getIntExtra("isempty", 0));
        assertEquals("Oat Bread", add.getStringExtra("ItemName"));
        assertEquals("", add.getStringExtra("ItemID"));
    }

    @Test
    public void noMarketsShowsTheMessageWithItsImage() throws Exception {
        marketlistings activity = listings("105", "Green Tea", false);
        TextView message = activity.findViewById(R.id.txtnoitems);
        assertTrue(message.isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.marketlistview).getVisibility());
        Spanned text = (Spanned) message.getText();
        // The img marker in the message becomes exactly one ImageSpan, and the words stay in the
        // text.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        assertTrue(text.toString().contains("No market"));
    }

    @Test
    public void anEmptyOrNonJsonAnswerShowsTheMessage() throws Exception {
        for (String body : new String[]{"", "<html>Service Unavailable</html>"}) {
            // An empty body parses to null, and the HTML raises a JsonParseException. loadMarkets
            // turns both into an empty list, so the message shows either way.
            answerEvery(body);
            assertTrue(listings("101", "Milk", false).findViewById(R.id.txtnoitems).isShown());
        }
    }

    @Test
    public void theLogoOpensTheMarketsDetailsWhichCallAndGiveDirections() throws Exception {
        marketlistings activity = listings("103", "Bread", false);
        row(activity, 0).findViewById(R.id.imgMarketLogo).performClick();
        Intent details = next(activity);
        assertEquals(MarketdetailsActivity.class.getName(), details.getComponent().getClassName());

        MarketdetailsActivity market = Robolectric.buildActivity(MarketdetailsActivity.class, details).setup().get();
        assertEquals("Green Valley Market", market.getTitle().toString());
        assertEquals("12 Main St, Springfield", ((TextView) market.findViewById(R.id.txtmarketaddress)).getText().toString());
        // With the user's position still empty, the distance is expected to be invisible.
        assertEquals(View.INVISIBLE, market.findViewById(R.id.txtmarketdistance).getVisibility());

        market.findViewById(R.id.txtoutgoingcall).performClick();
        Intent call = next(market);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Calling opens the dialer with the market's number instead of placing the call.
        assertEquals(Uri.parse("tel:2175550101"), call.getData());

        market.findViewById(R.id.imgdirectionicon).performClick();
        Intent directions = next(market);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Directions open a geo URI centred on the market, with the same coordinates repeated as
        // the query.
        assertEquals(Uri.parse("geo:39.7990,-89.6440?q=39.7990,-89.6440"), directions.getData());
    }
}
