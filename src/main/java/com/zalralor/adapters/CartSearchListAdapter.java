/*
 * Backs a shopping search list whose rows come from a remote item search near the user's position.
 * ValueFilter runs on the filter's worker thread and sends the typed text to the API, together
 * with the user's latitude and longitude from common. It parses the reply with Gson, and
 * publishResults replaces mData with the parsed list and refreshes the views. getCount, getItem
 * and getView all read mData, so every row reflects the most recently published search.
 */
package com.zalralor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalralor.APICall;
import com.zalralor.R;
import com.zalralor.common;
import com.zalralor.models.shoppingsugesstions;
import com.zalralor.models.shoppingsugesstionsItem;
import com.google.gson.Gson;

import java.net.URLEncoder;

public class CartSearchListAdapter extends BaseAdapter implements Filterable {


    private LayoutInflater inflater;
    shoppingsugesstions mData = new shoppingsugesstions();
    /**
     * Created lazily in getFilter and reused for every later call.
     */
    ValueFilter valueFilter;
    Context AppContext;

    public CartSearchListAdapter(Context AppContext) {
        this.AppContext = AppContext;
    }

    @Override
    public int getCount() {

        // mData becomes null when a search fails or gets no reply, and this check then reports
        // zero rows.
        if (mData != null)
            return mData.size();
        return 0;
    }

    // get data item for a given position
    @Override
    public shoppingsugesstionsItem getItem(int position) {

        // There is no bounds check here, so callers must pass a position below getCount.
        return mData.get(position);

    }


    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        // The inflater is fetched from the parent's context for the first row and kept for all
        // later rows.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vi = inflater.inflate(R.layout.cartsearchsuggesstionrow, null);
        TextView suggesstionTitle = vi.findViewById(R.id.SugesstionName);

        // Each pass overwrites the title, so the row ends up showing the market id of the last
        // market in the item's list; with no markets, the loop sets no text.
        for(int j=0;j< mData.get(position).getMarkets().size();j++) {
            suggesstionTitle.setText(mData.get(position).getMarkets().get(j).getMarket_id());
        }
        return vi;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            if (constraint != null) {

                try {


                    /**API Calling**/
                    APICall apiCall = new APICall();
                    /** Json Of All items**/
                    String json = apiCall.CallAPI("?f=GetitemsforShopping&limit=20&name=" + URLEncoder.encode(constraint.toString(), "UTF-8")+"&xcord="+ common.getUserLat()+"&ycord="+common.getUsrLng(), AppContext.getApplicationContext(), false);
                    // A null reply stores null values, which publishResults then copies into
                    // mData.
                    if (json == null) {
                        results.values = null;
                        results.count = 0;
                    } else {

                        Gson gson = new Gson();

                        shoppingsugesstions  responseitems=gson.fromJson(json,shoppingsugesstions.class);


                            // An empty parsed list is still published, with a count of 0.
                            results.values = responseitems;
                            results.count = responseitems.size();

                    }

                }

                catch (Exception ex)
                {
                    // After an exception results.values stays null, so the displayed list is
                    // emptied too.
                    ex.printStackTrace();

                }

            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // There is no count check here, so every completed search replaces the list, even with
            // null or empty results.
            mData = (shoppingsugesstions) results.values;
            notifyDataSetChanged();
        }

    }



}
