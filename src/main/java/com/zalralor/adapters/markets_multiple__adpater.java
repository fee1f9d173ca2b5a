/*
 * Lists markets, one row each with a logo, distance, address and delete icon. Tapping delete
 * removes every shoppinglist row with that market's marketID from the local SQLite database. It
 * then drops the item from the in-memory markets list, which the adapter shares with its caller,
 * and refreshes the rows. Tapping the logo opens marketshopping with the market's and item's
 * details. Each clickable view carries its marketsItem as a tag, so listeners read the row's data
 * at click time.
 */
package com.zalralor.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralor.DatabaseHelper;
import com.zalralor.R;
import com.zalralor.marketshopping;
import com.zalralor.models.markets;
import com.zalralor.models.marketsItem;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Objects;

public class markets_multiple__adpater extends BaseAdapter {

    String TAG="markets_multiple__adpater";
    Context context;
    markets markets;

    LayoutInflater inflter;
    /**
     * Both are replaced on every delete tap, and the database is closed again before that tap's
     * handler returns.
     */
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;


    public markets_multiple__adpater(Context applicationContext, markets markets) {
        this.context = applicationContext;
        // The list is kept by reference, so deletions made below also change the caller's list.
        this.markets = markets;

        inflter = (LayoutInflater.from(applicationContext));

    }

    @Override
    public int getCount() {
        return markets.size();
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed here; the listeners read each row's marketsItem from view tags.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each row is inflated fresh, so visibility and images start from the layout's defaults.
        view = inflter.inflate(R.layout.markets_multiple_row, null);

        ImageView imgmarketsmultiplelogo = view.findViewById(R.id.markets_multiple_logo) ;
        TextView  marketsmultipledistance = view.findViewById(R.id.markets_multiple_distance);
        TextView marketsmultiplemapaddres = view.findViewById(R.id.markets_multiple_addres);
        ImageView marketsmultiplelocationIcon = view.findViewById(R.id.markets_multiple_locationIcon);
        ImageView markets_multiple_delete = view.findViewById(R.id.markets_multiple_delete);

        marketsmultiplelocationIcon.setImageResource(R.drawable.locationicon2);
        // An empty distance hides both the text and the pin while keeping their space; "3.1" shows
        // as "3.1 mi".
        if (!Objects.equals(markets.get(i).getDistance_(), "")) {
            marketsmultipledistance.setText(markets.get(i).getDistance_() + " mi");
            marketsmultipledistance.setVisibility(View.VISIBLE);
            marketsmultiplelocationIcon.setVisibility(View.VISIBLE);
        }
        else {
            marketsmultipledistance.setText("");
            marketsmultipledistance.setVisibility(View.INVISIBLE);
            marketsmultiplelocationIcon.setVisibility(View.INVISIBLE);
        }

            marketsmultiplemapaddres.setText(markets.get(i).getAddress_());

            // With an empty photo URL nothing is loaded, and the logo keeps whatever image the
            // layout gives it.
            if (!Objects.equals(markets.get(i).getPhoto(), ""))
            {
                Picasso.get().load(markets.get(i).getPhoto()).into(imgmarketsmultiplelogo);
            }

            // Both icons carry the row's item, so their listeners find it without the position.
            markets_multiple_delete.setTag(markets.get(i));

            imgmarketsmultiplelogo.setTag(markets.get(i));
            markets_multiple_delete.setImageResource(R.drawable.deleteicon);
        markets_multiple_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                marketsItem market = (marketsItem) view.getTag();

                mDBHelper = new DatabaseHelper(context);

                try {

                    // The database is updated before it is opened; an IOException is rethrown as
                    // an unchecked Error that propagates out of the click handler.
                    mDBHelper.updateDataBase();

                } catch (IOException mIOException) {
                    throw new Error("UnableToUpdateDatabase");
                }

                mDb = mDBHelper.getWritableDatabase();


                String query ="DELETE FROM shoppinglist WHERE marketID = ?";
                // The marketID is bound as a parameter, and one tap deletes every shoppinglist row
                // for that market, not only this item's.
                mDb.execSQL(query, new Object[]{market.getMarketID()});
                mDb.close();
                // The database delete runs first; the list entry is then removed by object match,
                // and notifyDataSetChanged redraws without it.
                markets_multiple__adpater.this.markets.remove(market);
                notifyDataSetChanged();

            }
        });


            imgmarketsmultiplelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                marketsItem market = (marketsItem) view.getTag();

                Intent intentshopping = new Intent(context, marketshopping.class);
                intentshopping.putExtra("ItemID", String.valueOf(market.getItemID()));
                // Unlike marketsAdapter's add icon, this sends the plain photo rather than the
                // full-size one, sends marketisAdd as a string and sends no isempty.
                intentshopping.putExtra("photo", String.valueOf(market.getPhoto()));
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
                // The item itself is marked before its flag is read back into the extras.
                market.setMarketisAdd(1);
                intentshopping.putExtra("marketisAdd", String.valueOf(market.getMarketisAdd()));
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when the stored context is not an
                // Activity.
                intentshopping.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentshopping);
            }
        });

            return view;

    }
}
