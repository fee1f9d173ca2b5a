/*
 * Feeds a list view with shopping-list rows held as string maps, each showing an item name, an
 * aisle label, a market name and an optional image, and greyed out when its "marked" value is "1".
 * getView gives every row three click handlers, each finding its row's map through the view tag: a
 * toggle that flips "marked", an aisle editor that opens a dialog, and a delete button. Each
 * handler writes its change to the shoppinglist table through a new DatabaseHelper, opening the
 * writable database and closing it afterwards. It then updates the list of maps and calls
 * notifyDataSetChanged so the rows are rebuilt from that list.
 */
package com.zalralor.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalralor.APICall;
import com.zalralor.DatabaseHelper;
import com.zalralor.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class shoppinglist_adpater extends BaseAdapter {
    Context context;
    /**
     * The list passed to the constructor is stored as is, so edits and removals made here also
     * show in the caller's list. Keys read here are "id", "itemid", "itemname", "aisleno",
     * "marketname", "itemimage" and "marked".
     */
    ArrayList<HashMap<String,String>> items = new ArrayList<>();

    LayoutInflater inflter;

    String TAG = "shoppinglist_adpater";

    /**
     * Reassigned by every click handler before use; the database obtained from it is closed at the
     * end of each handler.
     */
    private DatabaseHelper mDBHelper;

    private SQLiteDatabase mDb;

    public shoppinglist_adpater(Context applicationContext, ArrayList<HashMap<String,String>> Items) {
        this.context = applicationContext;
        // The field keeps the caller's list object, replacing the empty list created at its
        // declaration.
        this.items=Items;
        inflter = (LayoutInflater.from(applicationContext));
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds the row for position i by inflating the row layout anew on each call and filling it
     * from the map at that position.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        final View convertedview;
        convertedview = inflter.inflate(R.layout.shoppingitems_rows, null);
        TextView txtitemname = convertedview.findViewById(R.id.sh_itemname);
        TextView txtaisleno = convertedview.findViewById(R.id.sh_txtaisleno);
        TextView txtmarketname = convertedview.findViewById(R.id.sh_txtmarketname);

        ImageView itemimage = convertedview.findViewById(R.id.sh_imgitem);
        ImageView sh_edit = convertedview.findViewById(R.id.sh_edit);
        ImageView sh_delete = convertedview.findViewById(R.id.sh_delete);
        ImageView sh_itemstatus = convertedview.findViewById(R.id.sh_itemstatus);

        HashMap<String, String> itemdata = items.get(i);
        // Reads the map from the tag rather than the enclosing itemdata, since the tag set below
        // is what ties this button to its row.
        sh_itemstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int marked;
                HashMap<String, String> itemdata = (HashMap<String, String>) view.getTag();

                // Anything other than "1", null included, counts as unmarked, so the first tap on
                // such a row stores "1".
                if (Objects.equals(itemdata.get("marked"), "1")) {
                    itemdata.put("marked", "0");
                    marked = 0;
                    convertedview.setBackgroundColor(context.getColor(R.color.white));
                    sh_itemstatus.setImageResource(R.drawable.uncheckedshoppinglist);
                } else {
                    itemdata.put("marked", "1");
                    marked = 1;
                    convertedview.setBackgroundColor(context.getColor(R.color.light_gray));
                    sh_itemstatus.setImageResource(R.drawable.ic_baseline_check_24);
                }

                // Each database write follows the same order: create the helper, run
                // updateDataBase, get the writable database, execute, close. An IOException from
                // updateDataBase becomes an Error that is not caught here.
                mDBHelper = new DatabaseHelper(context);
                try {
                    mDBHelper.updateDataBase();
                } catch (IOException mIOException) {
                    throw new Error("UnableToUpdateDatabase");
                }
                mDb = mDBHelper.getWritableDatabase();
                // marked can only be 0 or 1 here; id and market name are bound as parameters, so
                // only that market's row for this id changes.
                String sqlupdate = "UPDATE shoppinglist SET marked = " + marked + " WHERE id = ? and marketname = ?";
                mDb.execSQL(sqlupdate, new Object[]{itemdata.get("id"), itemdata.get("marketname")});
                Log.d(TAG, sqlupdate);
                mDb.close();

                // Rebuilding the rows applies the desaturated icons drawn for marked rows, which
                // this handler does not set itself.
                notifyDataSetChanged();
            }
        });
        txtitemname.setText(itemdata.get("itemname"));
        // Only an exact empty string shows "UnKnown"; a missing key gives null, which is not equal
        // to "", and takes the first branch.
        if (!Objects.equals(itemdata.get("aisleno"), "")) {
            txtaisleno.setText(context.getString(R.string.Aisle, itemdata.get("aisleno")));
        } else {
            txtaisleno.setText(context.getString(R.string.Aisle, "UnKnown"));

        }
        txtmarketname.setText(itemdata.get("marketname"));
        // With an empty image string nothing is loaded, so the layout's own image stays.
        if (!Objects.equals(itemdata.get("itemimage"), "")) {
            Picasso.get().load(itemdata.get("itemimage")).into(itemimage);
        }

        sh_edit.setImageResource(R.drawable.ic_baseline_edit_24);

        // The same map object goes on all three buttons, so any of them reaches this row's data
        // from the clicked view alone.
        sh_itemstatus.setTag(itemdata);
        sh_edit.setTag(itemdata);
        sh_delete.setTag(itemdata);
        if (Objects.equals(itemdata.get("marked"), "1")) {
            sh_itemstatus.setImageResource(R.drawable.ic_baseline_check_24);
            convertedview.setBackgroundColor(context.getColor(R.color.light_gray));

            // Saturation 0 turns the filtered images to greyscale, and alpha 128 out of 255 draws
            // them at about half opacity.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            itemimage.setColorFilter(filter);
            sh_edit.setColorFilter(filter);
            sh_delete.setColorFilter(filter);
            itemimage.setImageAlpha(128);
            sh_edit.setImageAlpha(128);
            sh_delete.setImageAlpha(128);

        } else {
            // No filter or alpha needs resetting here because the row was freshly inflated in this
            // call.
            sh_itemstatus.setImageResource(R.drawable.uncheckedshoppinglist);
            convertedview.setBackgroundColor(context.getColor(R.color.white));
        }
        sh_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final HashMap<String, String> itemdata = (HashMap<String, String>) view.getTag();
                final EditText txtaisleno = new EditText(context);
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle("Aisle Number")
                        .setMessage("Enter Aisle Number")
                        .setView(txtaisleno)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Read when Ok is pressed, so the text is whatever was typed at
                                // that moment; an empty entry is also saved.
                                String aisleno = txtaisleno.getText().toString();
                                Log.d(TAG, aisleno);
                                Log.d(TAG, itemdata.get("itemid"));
                                String android_id = Settings.Secure.getString(context.getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                                // The API call runs off the main thread because Android disallows
                                // network access on it; failures are only printed and do not stop
                                // the local update below.
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        APICall apiCall = new APICall();
                                        try {
                                            // The aisle text is URL-encoded in UTF-8, so for
                                            // example "3 B" is sent as "3+B".
                                            apiCall.CallAPI("?f=sugesstAisleNo&limit=20&itemID=" + itemdata.get("itemid") + "&DeviceID=" + android_id + "&aisleno=" + URLEncoder.encode(aisleno, "UTF-8"), context.getApplicationContext(), true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Only rows with a non-empty itemid are reported to the API; rows
                                // without one are updated locally only.
                                if (!Objects.equals(itemdata.get("itemid"), "")) {
                                    thread.start();
                                }
                                mDBHelper = new DatabaseHelper(context);
                                try {
                                    mDBHelper.updateDataBase();
                                } catch (IOException mIOException) {
                                    throw new Error("UnableToUpdateDatabase");
                                }
                                mDb = mDBHelper.getWritableDatabase();
                                // Matches on ID alone, so every market's row with this id gets the
                                // new aisle.
                                String sqlupdate = "UPDATE shoppinglist SET aisleno = ? WHERE ID = ?";
                                mDb.execSQL(sqlupdate, new Object[]{aisleno, itemdata.get("id")});
                                Log.d(TAG, sqlupdate);
                                mDb.close();

                                // Updates the in-memory maps whose id and market name both match,
                                // so the shown row changes without reloading from the database.
                                for (int i = 0; i < items.size(); i++) {

                                    if (Objects.equals(items.get(i).get("id"), itemdata.get("id"))
                                            && Objects.equals(items.get(i).get("marketname"), itemdata.get("marketname"))) {
                                        items.get(i).put("aisleno", aisleno);
                                    }
                                }

                                notifyDataSetChanged();

                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            // Cancel does nothing but close the dialog; no database or list change
                            // is made.
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();

            }
        });

        sh_delete.setImageResource(R.drawable.deleteicon);
        sh_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> itemdata = (HashMap<String, String>) view.getTag();

                mDBHelper = new DatabaseHelper(context);
                try {
                    mDBHelper.updateDataBase();
                } catch (IOException mIOException) {
                    throw new Error("UnableToUpdateDatabase");
                }
                mDb = mDBHelper.getWritableDatabase();
                String sqldelete ;
                String deleteKey;
                // With an empty itemid the row is deleted by its id; otherwise by itemid, so every
                // row in that market sharing the itemid goes. For example itemid "42" in one
                // market removes all that market's rows with itemid "42".
                if(Objects.equals(itemdata.get("itemid"), "")) {
                    sqldelete = "DELETE FROM shoppinglist WHERE id = ? and marketname=?";
                    deleteKey = itemdata.get("id");
                }
                else{
                    sqldelete = "DELETE FROM shoppinglist WHERE itemid = ? and marketname=?";
                    deleteKey = itemdata.get("itemid");
                }

                mDb.execSQL(sqldelete, new Object[]{deleteKey, itemdata.get("marketname")});
                Log.d(TAG, sqldelete);
                mDb.close();
                // Removes the first map equal in content to this one; HashMap equality compares
                // entries, and this one is in the list.
                items.remove(itemdata);
                notifyDataSetChanged();
            }


        });


        return convertedview;
    }

}
