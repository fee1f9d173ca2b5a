/*
 * Supplies item-name suggestions to an autocomplete field by asking a remote API for each typed
 * constraint. The filter's performFiltering makes the blocking network call and parses the JSON
 * reply with Gson into a suggestion list. publishResults then swaps that list into the shared data
 * field, which getCount, getItem and getView all read. When the server returns no matches, a
 * single placeholder item is produced instead: it is flagged empty and carries the typed text.
 * getView draws that placeholder as a centred "Item Not Found" line with an Add Item link instead
 * of a name.
 */
package com.zalralor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalralor.APICall;
import com.zalralor.R;
import com.zalralor.models.sugesstions;
import com.zalralor.models.sugesstionsItem;
import com.google.gson.Gson;

import java.net.URLEncoder;

public class AutoCompleteAdapter extends ArrayAdapter<sugesstionsItem> implements Filterable {
    LayoutInflater flater;

    /**
     * The resource id goes to ArrayAdapter, but getView builds every row from
     * R.layout.autocomplete_dropdown instead.
     */
    public AutoCompleteAdapter(Context context, int resource) {
        super(context, resource);
       flater=LayoutInflater.from(context);
    }



    @Override
    public int getCount() {
        if (data != null)
            return data.size();
        return 0;
    }

    @Override
    public sugesstionsItem getItem(int position) {
        // A position at or past the end, or a null entry, gives null rather than throwing.
        if (position<data.size() && data.get(position)!=null) {
            return data.get(position);
        }
        return  null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is inflated fresh, so the placeholder styling set below never carries over
        // into a later normal row.
        View rowview =flater.inflate(R.layout.autocomplete_dropdown,null);
        TextView t1=rowview.findViewById(R.id.text1);
        // The empty flag marks the placeholder built in performFiltering; its name holds the typed
        // text but is not shown here.
        if (data.get(position).getEmpty()==true)
        {
            Spanned spanned = Html.fromHtml("Item Not Found.  <a href=''>Add Item</a>");
            t1.setText(spanned);

            t1.setMaxLines(1);
            t1.setLinkTextColor(Color.BLUE);
            t1.setTextColor(Color.BLACK);
            t1.setTypeface(null, Typeface.BOLD);
            t1.setTextSize(17);
            t1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // The "empty" tag marks this view as the placeholder row rather than a real
            // suggestion.
            t1.setTag("empty");
        }else {
            t1.setText(data.get(position).getName());
        }
        return rowview;
    }

    private sugesstions data=new sugesstions();


    @Override
    public Filter getFilter() {
        Filter dataFilter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint skips the request and publishes a count of zero.
                if (constraint != null) {
                    try {
                        String url = "?f=Getitems&limit=10&name=";

                        APICall apiCall=new APICall();

                        // The typed text is URL-encoded as UTF-8 before it is appended, so "ice
                        // cream" is sent as name=ice+cream; the request asks for at most 10 items.
                        String json=apiCall.CallAPI(url+URLEncoder.encode(constraint.toString(), "UTF-8"), getContext(),false);

                        Gson gson=new Gson();

                        sugesstions  responseitems=gson.fromJson(json,sugesstions.class);

                        if (responseitems.size()==0) {

                            // no match: show a single placeholder row offering to add the item
                            sugesstions eleitem=new sugesstions();
                            sugesstionsItem emptyitem=new sugesstionsItem();
                            emptyitem.setEmpty(true);
                            emptyitem.setName(constraint.toString());
                            eleitem.add(emptyitem);

                            results.values = eleitem;
                            results.count = eleitem.size();

                        }else{
                            results.values = responseitems;
                            results.count = responseitems.size();
                        }
                    }
                    catch (Exception e) {
                        // A failure in the request, encoding or parsing lands here and leaves the
                        // results at count 0, so publishResults keeps the previous list.
                        e.printStackTrace();

                    }




                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // A zero count, whether from a null constraint or a failure, leaves data untouched
                // and only invalidates the list.
                if (results != null && results.count > 0) {
                    data = (sugesstions) results.values;   // swapped on the UI thread, where the list reads it
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return dataFilter;
    }


}
