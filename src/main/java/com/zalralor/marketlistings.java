/*
 * Shows the markets for one item chosen on another screen. onCreate reads the item's ID, its name
 * and the isempty flag from the intent, titles the screen with the name and passes all three to
 * loadMarkets. loadMarkets calls GetMarkets on a new thread with the item ID and the user's
 * position, and turns any failure into an empty list. It then posts the result to showMarkets on
 * the UI thread, which shows either the message or the list through marketsAdapter.
 */
package com.zalralor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralor.adapters.marketsAdapter;
import com.zalralor.databinding.ActivityMarketlistingsBinding;
import com.zalralor.models.markets;
import com.zalralor.models.marketsItem;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/* The markets that carry the chosen item; for an item the API doesn't know (isempty), the markets it may be added at */
public class marketlistings extends AppCompatActivity {
    private ActivityMarketlistingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMarketlistingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String itemID = intent.getStringExtra("itemID");
        String itemName = intent.getStringExtra("SelItemName");
        // A missing extra, or one that isn't a Boolean, counts as false, so only an explicit true
        // marks the item as unknown.
        boolean isempty = Boolean.TRUE.equals(intent.getSerializableExtra("isempty"));
        setTitle(itemName);
        loadMarkets(itemID, itemName, isempty);
    }

    void loadMarkets(String itemID, String itemName, boolean isempty) {
        final Context cxt = getApplicationContext();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                APICall api = new APICall();
                // Networking must stay off the main thread, hence the worker thread. Passing
                // patient allows 15 s before CallAPI gives up and returns null.
                String JSONResponse = api.CallAPI("?f=GetMarkets&itemID=" + itemID + "&xcord=" + common.getUserLat() + "&ycord=" + common.getUsrLng(), cxt, true);
                markets parsed = null;
                try {
                    // A null body (an HTTP error or no connection) skips parsing. An empty body
                    // makes Gson return null. Both cases end up as the empty list below.
                    parsed = JSONResponse == null ? null : new Gson().fromJson(JSONResponse, markets.class);
                } catch (JsonParseException e) {   // not the markets' JSON: shown as no markets
                    Log.d("marketlistings", "GetMarkets: " + e);
                }
                markets marketlist = parsed == null ? new markets() : parsed;
                if (isempty) {
                    for (marketsItem market : marketlist) {
                        market.setItemName(itemName);   // the typed name goes on the list of the market it is added at
                    }
                }
                runOnUiThread(() -> showMarkets(marketlist, isempty));
            }
        });
        thread.start();
    }

    void showMarkets(markets marketlist, boolean isempty) {
        if (marketlist.isEmpty()) {
            binding.txtnoitems.setText("No market [img src=locationicon2/] near you carries this item yet.");
            binding.txtnoitems.setVisibility(View.VISIBLE);
            binding.marketlistview.setVisibility(View.GONE);
        } else {
            binding.marketlistview.setAdapter(new marketsAdapter(this, marketlist, isempty));
        }
    }
}
