/*
 * Renders one row per market for a given item, showing distance, aisle, address and logo, and
 * turns taps into activity launches. The marketsempty flag, fixed at construction, decides two
 * things for every row: whether the aisle line is shown and which add-icon handler is attached.
 * Each clickable view carries its marketsItem as its tag, so listeners read the row's data at
 * click time rather than capturing a position. The add icon opens marketshopping with both market
 * and item details. The logo opens MarketdetailsActivity with market details only.
 */
package com.zalralor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralor.MarketdetailsActivity;
import com.zalralor.R;
import com.zalralor.marketshopping;
import com.zalralor.models.markets;
import com.zalralor.models.marketsItem;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class marketsAdapter extends BaseAdapter {

    String TAG="marketsAdapter";
    Context context;
    markets markets;
    /**
     * When true, rows hide the aisle, and the add icon raises the soft keyboard and launches with
     * isempty set to 1.
     */
    boolean marketsempty;
    LayoutInflater inflter;

    /**
     * The context may not be an Activity, which is why every launch below adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public marketsAdapter(Context applicationContext, markets markets, boolean marketsempty) {
        this.context = applicationContext;
        this.markets = markets;
        this.marketsempty=marketsempty;
        inflter = (LayoutInflater.from(applicationContext));

    }

    @Override
    public int getCount() {
        // The row count comes straight from the markets list given to the constructor, which must
        // not be null.
        return markets.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed through getItem or getItemId; the listeners below take each row's
        // marketsItem from view tags instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated for every position, so the visibility and text set below always
        // start from the layout's defaults.
        view = inflter.inflate(R.layout.market_listings_row, null);

        TextView txtAisleNo = view.findViewById(R.id.marketAisleNo);
        TextView txtMarketLoc = view.findViewById(R.id.marketLocation);
        TextView txtMarketDistanceCount = view.findViewById(R.id.marketDistance);
        ImageView imgMarketLogo = view.findViewById(R.id.imgMarketLogo);
        ImageView imgMarketLocIcon=view.findViewById(R.id.locationIcon);
        ImageView addicon=view.findViewById(R.id.addicon);

        // Only an exactly empty distance hides the distance text and the pin icon; INVISIBLE keeps
        // their space in the layout. A distance of "2.4" shows as "2.4 mi".
        if (!Objects.equals(markets.get(i).getDistance_(), "")) {
            txtMarketDistanceCount.setText(markets.get(i).getDistance_() + " mi");
            txtMarketDistanceCount.setVisibility(View.VISIBLE);
            imgMarketLocIcon.setVisibility(View.VISIBLE);
        }
        else {
            txtMarketDistanceCount.setText("");
            txtMarketDistanceCount.setVisibility(View.INVISIBLE);
            imgMarketLocIcon.setVisibility(View.INVISIBLE);
        }

        // GONE removes the aisle line together with its space, unlike the INVISIBLE used for the
        // distance.
        if (marketsempty) {
            txtAisleNo.setVisibility(View.GONE);

        }
        else
        {
            // The aisle value fills the format argument of the R.string.Aisle resource.
            txtAisleNo.setText(context.getString(R.string.Aisle, markets.get(i).getAisle()));
            txtAisleNo.setVisibility(View.VISIBLE);

        }


            txtMarketLoc.setText(markets.get(i).getAddress_());
            // Tagging the logo with the row's item lets its click listener recover the market
            // without knowing the position.
            imgMarketLogo.setTag(markets.get(i));
            // Picasso loads the market photo asynchronously into the logo view.
            Picasso.get().load(markets.get(i).getPhoto()).into(imgMarketLogo);

            imgMarketLocIcon.setImageResource(R.drawable.locationicon2);

            addicon.setImageResource(R.drawable.ic_baseline_add_circle_24);
            // The add icon gets the same item as its tag, and whichever handler is attached below
            // reads it.
            addicon.setTag(markets.get(i));
            // Both handlers open marketshopping with the same keys, but this one also toggles the
            // soft keyboard and sends isempty as 1.
            if (marketsempty)
            {
                addicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);


                        marketsItem market = (marketsItem) view.getTag();

                        Intent intentDetailsActivity = new Intent(context, marketshopping.class);
                        // String.valueOf turns a null field into the text "null", so each of these
                        // keys always receives a string. Only isempty and marketisAdd go as ints.
                        intentDetailsActivity.putExtra("ItemID", String.valueOf(market.getItemID()));
                        // The full-size market photo travels under the "photo" key.
                        intentDetailsActivity.putExtra("photo", String.valueOf(market.getPhotofull()));
                        intentDetailsActivity.putExtra("number", String.valueOf(market.getPhone()));
                        intentDetailsActivity.putExtra("lat", String.valueOf(market.getLatitude()));
                        intentDetailsActivity.putExtra("lng", String.valueOf(market.getLongitude()));
                        intentDetailsActivity.putExtra("address", String.valueOf(market.getAddress_()));
                        intentDetailsActivity.putExtra("distance", String.valueOf(market.getDistance_()));
                        intentDetailsActivity.putExtra("marketname", String.valueOf(market.getName()));


                        intentDetailsActivity.putExtra("ItemName", String.valueOf(market.getItemName()));
                        intentDetailsActivity.putExtra("AisleNo", String.valueOf(market.getAisle()));
                        intentDetailsActivity.putExtra("ItemPhoto", String.valueOf(market.getItemPhoto()));
                        intentDetailsActivity.putExtra("ItemPhotofull", String.valueOf(market.getItemPhotofull()));
                        intentDetailsActivity.putExtra("marketID", String.valueOf(market.getMarketID()));
                        intentDetailsActivity.putExtra("isempty", 1);
                        // The flag is written onto the list item itself before its value is read
                        // back, so the change is visible to anything else holding this item.
                        market.setMarketisAdd(1);
                        intentDetailsActivity.putExtra("marketisAdd", market.getMarketisAdd());
                        // Needed because the stored context may not be an Activity.
                        intentDetailsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentDetailsActivity);

                    }
                });
            }
            else {
                addicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The item comes from the clicked view's tag, which getView set to this
                        // row's market.
                        marketsItem market = (marketsItem) view.getTag();

                        Intent intentshopping = new Intent(context, marketshopping.class);
                        intentshopping.putExtra("ItemID", String.valueOf(market.getItemID()));
                        intentshopping.putExtra("photo", String.valueOf(market.getPhotofull()));
                        intentshopping.putExtra("number", String.valueOf(market.getPhone()));
                        intentshopping.putExtra("lat", String.valueOf(market.getLatitude()));
                        intentshopping.putExtra("lng", String.valueOf(market.getLongitude()));
                        intentshopping.putExtra("address", String.valueOf(market.getAddress_()));
                        intentshopping.putExtra("distance", String.valueOf(market.getDistance_()));
                        intentshopping.putExtra("marketname", String.valueOf(market.getName()));


                        intentshopping.putExtra("ItemName", String.valueOf(market.getItemName()));
                        intentshopping.putExtra("AisleNo", String.valueOf(market.getAisle()));
                        intentshopping.putExtra("ItemPhoto", String.valueOf(market.getItemPhoto()));
                        intentshopping.putExtra("ItemPhotofull", String.valueOf(market.getItemPhotofull()));
                        intentshopping.putExtra("marketID", String.valueOf(market.getMarketID()));
                        // isempty is 0 here, against 1 in the marketsempty handler; the other
                        // extras match.
                        intentshopping.putExtra("isempty", 0);
                        // As in the other handler, the shared item is marked before its flag is
                        // copied into the extras.
                        market.setMarketisAdd(1);
                        intentshopping.putExtra("marketisAdd", market.getMarketisAdd());
                        intentshopping.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentshopping);
                    }
                });
            }
            imgMarketLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    marketsItem market = (marketsItem) view.getTag();

                    // Only the market fields go to the details screen; no item name, aisle, item
                    // photos or market id are passed.
                    Intent intentDetailsActivity = new Intent(context, MarketdetailsActivity.class);
                    intentDetailsActivity.putExtra("ItemID", String.valueOf(market.getItemID()));
                    intentDetailsActivity.putExtra("photo", String.valueOf(market.getPhotofull()));
                    intentDetailsActivity.putExtra("number", String.valueOf(market.getPhone()));
                    intentDetailsActivity.putExtra("lat", String.valueOf(market.getLatitude()));
                    intentDetailsActivity.putExtra("lng", String.valueOf(market.getLongitude()));
                    intentDetailsActivity.putExtra("address", String.valueOf(market.getAddress_()));
                    intentDetailsActivity.putExtra("distance", String.valueOf(market.getDistance_()));
                    intentDetailsActivity.putExtra("marketname", String.valueOf(market.getName()));


                    intentDetailsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentDetailsActivity);

                }
            });
            return view;

    }
}
