/*
 * Shows one market's shopping list from a local SQLite table, under a header with the market's
 * logo, address and distance. onCreate reads market and item details from the launching intent.
 * When marketisAdd is 1 it inserts the item, unless a row with the same item name and market name
 * already exists, and then reloads the list; otherwise it only loads the list. A background
 * request for remote settings decides whether the autocomplete search box appears, and picking a
 * suggestion opens marketlistings for that item. The share icon draws every list row into one
 * bitmap, saves it as a PNG in the cache folder and offers it through a chooser.
 */
package com.zalralor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zalralor.adapters.AutoCompleteAdapter;
import com.zalralor.adapters.shoppinglist_adpater;
import com.zalralor.models.appremotesettings;
import com.zalralor.models.sugesstionsItem;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class marketshopping extends AppCompatActivity {

    /**
     * Created once in onCreate; mDb is reopened from it on each load or insert and closed again
     * before that method returns.
     */
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;
    /**
     * Set from the launch intent in onCreate; loadCartItemsLocal reads photo, address and distance
     * for the header, and the list icon reloads rows by marketID.
     */
    String distance; String marketID; String address, photo;
    private static final String TAG = "marketshopping";
    /**
     * Custom action-bar icons: the list icon starts hidden and the share icon shown, and clicking
     * the list icon restores that state.
     */
    ImageView imgshowShoppinglist,imgshareShoppinglist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_marketshopping);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ListView cartlistview =  findViewById(R.id.shoppinglistview);

        AutoCompleteLoading cartsearch = findViewById(R.id.cartsearch);
        // Stays hidden until the settings request in loadSettings reports that search is enabled.
        cartsearch.setVisibility(View.GONE);
        cartsearch.setFocusableInTouchMode(true);
        cartsearch.setAutoCompleteDelay(750);
        // A threshold of 3 means the suggestion dropdown needs at least three typed characters.
        cartsearch.setThreshold(3);

        cartsearch.setOnTouchListener((view, event) -> {
            view.performClick();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of the compound drawables is the right-hand icon; for example, with a
                // right edge at 1000 and an icon 60 wide, a lift at x 950 counts as a tap on the
                // icon and clears the text.
                if (event.getRawX() >= (cartsearch.getRight() - cartsearch.getCompoundDrawables()[2].getBounds().width())) {
                    cartsearch.setText("");
                    // Returning true consumes the touch so the view does not also handle it as a
                    // normal tap.
                    return true;
                }
            }
            return false;
        });

        AutoCompleteAdapter adapter = new AutoCompleteAdapter(this, R.layout.autocomplete_dropdown);
        cartsearch.setAdapter(adapter);

        cartsearch.setOnItemClickListener((parent, itemView, pos, id) -> {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before leaving for the listings screen.
            imm.hideSoftInputFromWindow(itemView.getApplicationWindowToken(), 0);

            // Dropdown rows from AutoCompleteAdapter are read as sugesstionsItem, whose ID and
            // name are passed on.
            sugesstionsItem autosuggessionItem = (sugesstionsItem) parent.getItemAtPosition(pos);
            Intent intent = new Intent(marketshopping.this, marketlistings.class);
            intent.putExtra("itemID", autosuggessionItem.getItemID());
            intent.putExtra("SelItemName", autosuggessionItem.getName());
            startActivity(intent);
        });
        cartsearch.clearFocus();

        //Set Back button
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null){
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#8CC151")));
            actionbar.setTitle(Html.fromHtml("<font color='#FFFFFF'>Shopping List</font>"));
            actionbar.show();

            /* Show Action Bar Custom button */
            actionbar.setDisplayOptions(actionbar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);

            ViewGroup inflaterFrameLayout = (ViewGroup) LayoutInflater.from(marketshopping.this).inflate(R.layout.shopping_action_bar_buttons, null);
            imgshowShoppinglist = inflaterFrameLayout.findViewById(R.id.list_actionbar_icon);
            imgshareShoppinglist= inflaterFrameLayout.findViewById(R.id.share_actionbar_icon);

            imgshowShoppinglist.setScaleType(ImageView.ScaleType.CENTER);
            imgshowShoppinglist.setImageResource(R.drawable.ic_baseline_view_list_24);
            imgshowShoppinglist.setVisibility(View.INVISIBLE);


            imgshareShoppinglist.setScaleType(ImageView.ScaleType.CENTER);
            imgshareShoppinglist.setImageResource(R.drawable.ic_baseline_share_24);
            imgshareShoppinglist.setVisibility(View.VISIBLE);

            imgshareShoppinglist.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View view) {
                    // The header added in loadCartItemsLocal makes the list's adapter include that
                    // header row, so the image starts with the market details.
                    Bitmap cartlistviewBitmap = getWholeListViewItemsToBitmap(cartlistview);
                    shareImageandText(cartlistviewBitmap);
                }
            });

            imgshowShoppinglist.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View view) {
                    cartlistview.setVisibility(View.VISIBLE);
                    imgshowShoppinglist.setVisibility(View.INVISIBLE);
                    imgshareShoppinglist.setVisibility(View.VISIBLE);
                    cartsearch.setText("");
                    // Rebuilds the rows from the database for the marketID taken from the intent.
                    loadCartItemsLocal(marketID);
                }
            });

            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,  Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // The margin is in pixels and keeps the icons off the action bar's right edge.
            layoutParams.rightMargin = 40;
            actionbar.setCustomView(inflaterFrameLayout, layoutParams);

        }

        //Create DB connection
        mDBHelper = new DatabaseHelper(this);
        try {
            // A failed database update stops the activity by throwing an Error instead of running
            // with an outdated database.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }

        /* Get Params */
        Intent intent =  getIntent();
        String ItemID=  intent.getStringExtra("ItemID");
        String ItemName =  intent.getStringExtra("ItemName");
        String AisleNo =  intent.getStringExtra("AisleNo");
        distance = intent.getStringExtra("distance");
        String marketname=intent.getStringExtra("marketname");
        String ItemPhoto=intent.getStringExtra("ItemPhoto");
        String ItemPhotofull=intent.getStringExtra("ItemPhotofull");
        marketID=intent.getStringExtra("marketID");
        address=intent.getStringExtra("address");
        photo=intent.getStringExtra("photo");

        // Both flags default to 0 when the extra is missing, so a plain launch only shows the
        // list.
        int marketisAdd= intent.getIntExtra("marketisAdd",0);
        int isempty= intent.getIntExtra("isempty",0);

        /* Add the item when requested, otherwise just show the market's list */
        if (marketisAdd == 1) {
            // addTocartLocal finishes by calling loadCartItemsLocal, so both branches end with the
            // list shown.
            this.addTocartLocal(ItemID, ItemName, AisleNo, distance, marketname, ItemPhoto, ItemPhotofull, marketID, address, photo, isempty);
        }else{
            this.loadCartItemsLocal(marketID);
        }

        try {
            this.loadSettings(cartsearch);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /* Renders every adapter row and stacks them into one tall bitmap */
    public static Bitmap getWholeListViewItemsToBitmap(ListView listView) {

        ListAdapter adapter = listView.getAdapter();
        // The total height is the sum of the row heights; rows 120, 80 and 80 tall give a
        // 280-pixel bitmap.
        int itemscount = adapter.getCount();
        int allitemsheight = 0;
        List<Bitmap> bmps = new ArrayList<Bitmap>();

        for (int i = 0; i < itemscount; i++) {

            View childView = adapter.getView(i, null, listView);
            // Width is fixed to the list's width, and the height is unspecified so each row takes
            // its natural height, even rows currently off screen.
            childView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // Layout gives the detached row a size; without it the drawing cache would have
            // nothing to draw.
            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            childView.setDrawingCacheEnabled(true);
            childView.buildDrawingCache();
            bmps.add(childView.getDrawingCache());
            allitemsheight += childView.getMeasuredHeight();
        }

        Bitmap bigbitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), allitemsheight, Bitmap.Config.ARGB_8888);
        Canvas bigcanvas = new Canvas(bigbitmap);

        Paint paint = new Paint();
        int iHeight = 0;

        for (int k = 0; k < bmps.size(); k++) {
            Bitmap bmp = bmps.get(k);
            // Each row is drawn directly below the previous one; heights 120, 80 and 80 put them
            // at y 0, 120 and 200.
            bigcanvas.drawBitmap(bmp, 0, iHeight, paint);
            iHeight += bmp.getHeight();

            // The row bitmap is recycled once copied, freeing its memory right away.
            bmp.recycle();
        }

        return bigbitmap;
    }

    private void shareImageandText(Bitmap bitmap) {
        // getImageToShare returns null when writing the file fails.
        Uri uri = getImageToShare(bitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        intent.putExtra(Intent.EXTRA_TEXT,"ZalraLor Shopping List");
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent,"Share Via"));

    }

    private Uri getImageToShare(Bitmap bitmap) {
        // Uses one fixed file name, so each share overwrites the image from the last one.
        File imagefolder = new File(getCacheDir(),"images");
        Uri uri = null;
        try {
            imagefolder.mkdirs();
            File file = new File(imagefolder,"shared_image.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            // A FileProvider content URI lets the receiving app read the file without access to
            // this app's cache path.
            uri = FileProvider.getUriForFile(this, "com.zalralor.fileprovider", file);
        } catch (Exception e) {
            Log.d("",e.getMessage());
        }
        return uri;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes this screen.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void loadSettings(final AutoCompleteLoading cartsearch) throws IOException {
        // The network call runs on its own thread, and the result is handed back with
        // runOnUiThread because views may only be changed on the UI thread.
        Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    APICall api = new APICall();
                    String JSONResponse = api.CallAPI("?f=getSettings",getApplicationContext(), true);
                    // A null response leaves the search box in its current hidden state.
                    if(JSONResponse != null) {
                        Gson gson = new Gson();

                        final appremotesettings settingsitem = gson.fromJson(JSONResponse, appremotesettings.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Search is hidden only when the settings fail to parse or
                                // searchEnabled equals "0"; any other value, including a missing
                                // field, shows it.
                                if (settingsitem == null || Objects.equals(settingsitem.getSearchEnabled(), "0")) {
                                    cartsearch.setVisibility(View.GONE);
                                }
                                else {
                                    cartsearch.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }

    void loadCartItemsLocal(String marketID){
        mDb = mDBHelper.getWritableDatabase();

        if(mDb != null) {
            ArrayList<HashMap<String, String>> itemarray  = new ArrayList<>();
            // Rows for this market are sorted by aisle number so the list follows the store's
            // layout.
            Cursor cursor = mDb.rawQuery("SELECT * FROM shoppinglist where marketID = ? order by aisleno ASC", new String[]{String.valueOf(marketID)});

            // With no rows the list gets an empty adapter and shows only the header.
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("itemname",cursor.getString(cursor.getColumnIndex("itemname")));
                    item.put("itemid",cursor.getString(cursor.getColumnIndex("itemid")));
                    item.put("aisleno",cursor.getString(cursor.getColumnIndex("aisleno")));
                    item.put("distance",cursor.getString(cursor.getColumnIndex("distance")));
                    item.put("marketname",cursor.getString(cursor.getColumnIndex("marketname")));
                    item.put("marked",cursor.getString(cursor.getColumnIndex("marked")));
                    item.put("itemimage",cursor.getString(cursor.getColumnIndex("itemimage")));
                    item.put("itemimagefull",cursor.getString(cursor.getColumnIndex("itemimagefull")));
                    // The adapter's lower-case "id" key is filled from the table's "ID" column.
                    item.put("id",cursor.getString(cursor.getColumnIndex("ID")));
                    itemarray.add(item);
                } while (cursor.moveToNext());
            }

            cursor.close();
            mDb.close();
            ListView sortListview = findViewById(R.id.shoppinglistview);

            // The header is added only on the first load; later reloads, such as from the list
            // icon, only replace the adapter.
            if(sortListview.getHeaderViewsCount() == 0) {
                View header = getLayoutInflater().inflate(R.layout.market_details_header, sortListview, false);
                final ImageView imageView = header.findViewById(R.id.marketLogo_shoppinglist);
                if(!Objects.equals(this.photo, "")) {
                    Picasso.get().load(this.photo).into(imageView);
                }

                final TextView txtdistance =header.findViewById(R.id.lbldistance_shopping);
                final TextView txtaddress =header.findViewById(R.id.lbllocation_shopping);
                txtaddress.setText(this.address);

                final ImageView locationIcon =  header.findViewById(R.id.locationIcon_shopping);
                locationIcon.setImageResource(R.drawable.locationicon2);

                // A distance such as "2.4" shows as "2.4 mi"; an empty distance shows a blank and
                // makes the pin icon invisible while it still takes up its space.
                if(!Objects.equals(this.distance, "")) {
                    txtdistance.setText(this.distance + " mi");
                    locationIcon.setVisibility(View.VISIBLE);
                }else{
                    txtdistance.setText(" ");
                    locationIcon.setVisibility(View.INVISIBLE);
                }
                // Passing false makes the header row unselectable.
                sortListview.addHeaderView(header, null, false);
            }

            shoppinglist_adpater adapter = new shoppinglist_adpater(this, itemarray);
            sortListview.setAdapter(adapter);
        }
    }

    void addTocartLocal(String ItemID, String ItemName, String AisleNo, String distance, String marketname,String ItemPhoto,String ItemPhotofull,String marketID,String address, String photo,int isempty){
        mDb = mDBHelper.getWritableDatabase();

        // Add to cart
        String countQuery = "SELECT count(*) FROM shoppinglist where itemname = ? and marketname = ?";
        // Duplicates are found by item name and market name, not by item ID.
        Cursor cursor      = mDb.rawQuery(countQuery, new String[]{String.valueOf(ItemName), String.valueOf(marketname)});

        // Stays -1 if the cursor is null or empty, and in that case nothing is inserted.
        int count = -1;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // count(*) returns exactly one row, so the loop reads one value.
                count = cursor.getInt(0);
            } while (cursor.moveToNext());

            if(count == 0){
                String query = "INSERT INTO shoppinglist (itemname, itemid, aisleno, distance, marketname,marked,itemimage,itemimagefull,marketID,marketAddress,marketLogo) Values (?, ?, ?, ?, ?, 0, ?, ? ,  ?,  ?,  ? )";
                // New rows start with marked set to 0; String.valueOf turns a missing extra into
                // the text "null", while marketID is bound as it is.
                mDb.execSQL(query, new Object[]{String.valueOf(ItemName), String.valueOf(ItemID), String.valueOf(AisleNo), String.valueOf(distance), String.valueOf(marketname), String.valueOf(ItemPhoto), String.valueOf(ItemPhotofull), marketID, String.valueOf(address), String.valueOf(photo)});
                Log.d("marketshopping",query);
            }

            // Closed before the suggestion thread starts and before loadCartItemsLocal reopens the
            // database.
            mDb.close();

            // When isempty is 1, the aisle and item the user entered are sent to the server in the
            // background.
            if (isempty == 1){
                final String android_id = Settings.Secure.getString(marketshopping.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                final Context cxt = getApplicationContext();
                // A one-element array lets the Runnable replace the ID, since a captured local
                // must stay effectively final.
                final String[] ItemIDt = new String[]{ItemID};
                Thread thread = new Thread(new Runnable(){
                    @Override
                    public void run() {
                        try {
                            APICall api = new APICall();
                            if (ItemIDt[0].equals("")) {
                                // An empty item ID is sent as -1.
                                ItemIDt[0] = "-1";
                            }
                            // The aisle and item name are URL-encoded in UTF-8, while the item ID,
                            // device ID and marketID are appended unencoded.
                            api.CallAPI("?f=sugesstAisleNoAndItem&limit=20&itemID=" + ItemIDt[0] + "&DeviceID=" + android_id + "&aisleno=" + URLEncoder.encode(AisleNo, "UTF-8") + "&marketID=" + marketID + "&itemName=" + URLEncoder.encode(ItemName, "UTF-8"), cxt, true);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();
            }
        }

        // Reloads the list whether or not a row was inserted, so the screen always shows this
        // market's current list.
        loadCartItemsLocal(marketID);
    }
}
