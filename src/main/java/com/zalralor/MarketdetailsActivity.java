/*
 * Shows one market from string extras of its starting intent: title, logo, address and distance,
 * plus two pairs of tappable views. One pair opens the dialer on the market's number and the other
 * opens a map app at its coordinates. An empty photo leaves the logo view unloaded, and an empty
 * distance hides that text.
 */
package com.zalralor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralor.databinding.ActivityMarketdetailsBinding;
import com.squareup.picasso.Picasso;

import java.util.Objects;

/* One market: logo, address, distance; call it or get directions to it */
public class MarketdetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMarketdetailsBinding binding = ActivityMarketdetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String photo = intent.getStringExtra("photo");
        String number = intent.getStringExtra("number");
        // Joined as "lat,lng" for the geo URI below; a missing extra turns into the text null
        // here.
        String position = intent.getStringExtra("lat") + "," + intent.getStringExtra("lng");
        String distance = intent.getStringExtra("distance");
        setTitle(intent.getStringExtra("marketname"));

        // Objects.equals lets a missing extra (null) pass, so only an empty string skips loading;
        // Picasso fetches the image off the main thread and sets it on the view.
        if (!Objects.equals(photo, "")) {
            Picasso.get().load(photo).into(binding.marketLogo);
        }
        binding.txtmarketaddress.setText(intent.getStringExtra("address"));
        if (!Objects.equals(distance, "")) {
            binding.txtmarketdistance.setText(distance + " mi");
        } else {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            binding.txtmarketdistance.setVisibility(View.INVISIBLE);
        }

        // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no call
        // permission is needed.
        View.OnClickListener call = view -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        binding.imgoutgoingcall.setOnClickListener(call);
        binding.txtoutgoingcall.setOnClickListener(call);

        // With lat 40.1 and lng -74.2 this gives geo:40.1,-74.2?q=40.1,-74.2, where the q part
        // asks the map app to drop a pin at that point.
        View.OnClickListener directions = view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position)));
        binding.imgdirectionicon.setOnClickListener(directions);
        binding.txtdirection.setOnClickListener(directions);
    }
}
