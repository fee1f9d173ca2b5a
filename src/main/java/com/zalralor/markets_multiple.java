/*
 * Lists the markets in the shopping list table, one row per marketID, sorted by name. The database
 * is brought up to date and re-read on each onResume, so changes made on other screens show when
 * the user returns; onCreate only sets up the layout.
 */
package com.zalralor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralor.adapters.markets_multiple__adpater;
import com.zalralor.databinding.ActivityMarketsMultipleBinding;
import com.zalralor.models.markets;
import com.zalralor.models.marketsItem;

import java.io.IOException;

/* Every market that holds a shopping list */
public class markets_multiple extends AppCompatActivity {
    private ActivityMarketsMultipleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMarketsMultipleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // updateDataBase has to run before getWritableDatabase: it runs the schema from assets
        // while the stored version is below DB_VERSION, and the helper's onCreate does nothing.
        DatabaseHelper mDBHelper = new DatabaseHelper(this);
        try {
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            // An IOException reading the schema ends the app with an Error, since the list needs
            // the table.
            throw new Error("UnableToUpdateDatabase");
        }
        SQLiteDatabase mDb = mDBHelper.getWritableDatabase();
        markets marketlist = new markets();
        // GROUP BY marketID folds a market's several list entries into one row; the other columns
        // come from whichever of those rows SQLite picks for bare columns. Column order here fixes
        // the indices 0 to 4 read below.
        Cursor cursor = mDb.rawQuery("SELECT marketID, marketname, marketAddress, marketLogo, distance FROM shoppinglist GROUP BY marketID ORDER BY marketname", null);
        while (cursor.moveToNext()) {
            marketsItem market = new marketsItem();
            market.setMarketID(cursor.getString(0));
            market.setName(cursor.getString(1));
            market.setAddress_(cursor.getString(2));
            market.setPhoto(cursor.getString(3));
            market.setDistance_(cursor.getString(4));
            marketlist.add(market);
        }
        cursor.close();
        // The cursor is read fully into marketlist before closing, so the adapter holds no open
        // cursor.
        mDb.close();
        binding.lvMarketsMultiple.setAdapter(new markets_multiple__adpater(this, marketlist));
    }
}
