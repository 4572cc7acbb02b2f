/*
 * Backs an autocomplete dropdown of Model_Unit entries. The name filter scans the full list for
 * titles that contain the typed text and publishes up to eight matches. Those matches replace
 * suggestions, which getView and getItemAtPosition index into, and are copied into the
 * ArrayAdapter's own list, which sets the row count. Errors are reported through Keys.reportCrash,
 * and out-of-memory errors are dropped.
 */
package com.np.appkit.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends ArrayAdapter<Model_Unit> {

    private List<Model_Unit> itemsAll;
    /**
     * Current matches, indexed by row position; it starts as the same list object as itemsAll and
     * is replaced by each published filter result.
     */
    private List<Model_Unit> suggestions;
    Context ctx;

    public SearchAdapter(List<Model_Unit> items, Context context) {
        // Only the row layout goes to the superclass, so the ArrayAdapter's own list starts empty
        // and shows no rows until a filter pass adds matches.
        super(context, R.layout.item_search);
        ctx = context;
        itemsAll = items;
        suggestions = items;
    }

    public Model_Unit getItemAtPosition(int pos) {
        return suggestions.get(pos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        try {
            view = convertView;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_search, null);
            }

            if (suggestions == null || suggestions.size() == 0) {
                return view;
            }

            Model_Unit item = suggestions.get(position);

            if (item != null) {
                TextView subtitle = view.findViewById(R.id.subtitle);

                TextView title = view.findViewById(R.id.title);
                ImageView imageView = view.findViewById(R.id.icon);

                // A non-empty picture wins; otherwise a positive icon_res_id is loaded, and with
                // neither the image view keeps whatever a recycled row last showed.
                if (TextUtils.isEmpty(item.picture)) {

                    if (item.icon_res_id > 0)
                        Glide.with(ctx).load(item.icon_res_id).into(imageView);
                } else
                    Glide.with(ctx).load(item.picture).into(imageView);

                title.setText(item.title);
                subtitle.setText(item.catName + " - " + Keys.getRootName(item.rootId));
            }

            return view;
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }

        // Reached only after a caught error, so the caller then gets null instead of a row.
        return null;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            String str = "";

            try {

                Model_Unit item = (Model_Unit) resultValue;
                str = item.getName();
            } catch (OutOfMemoryError e) {
            } catch (Exception e) {
                Keys.reportCrash(e);
                return "";
            }

            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = null;
            try {
                if (constraint != null) {
                    // Retrieve the autocomplete results.
                    List<Model_Unit> searchData = new ArrayList<>();

                    int count = 0;

                    for (Model_Unit item : itemsAll) {
                        // Case-insensitive substring test on the title, so typing "ank" matches
                        // "Tank".
                        if (item.title.toLowerCase().contains(constraint.toString().toLowerCase())) {

                            searchData.add(item);

                            count++;
                            // Caps the matches at eight: with ten matching titles, the eighth add
                            // makes count 8, which exceeds 7 and ends the loop.
                            if (count > 7)
                                break;
                        }
                    }

                    // Assign the data to the FilterResults
                    filterResults = new FilterResults();
                    filterResults.values = searchData;
                    filterResults.count = searchData.size();

                    return filterResults;
                } else
                    return new FilterResults();
            } catch (OutOfMemoryError e) {
            } catch (Exception e) {
                Keys.reportCrash(e);
            }

            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            try {
                // Runs on the UI thread after performFiltering; suggestions is swapped before the
                // adapter list is rebuilt, so getView indexes the same matches the row count
                // reflects.
                suggestions = (ArrayList<Model_Unit>) results.values;

                if (results != null && results.count > 0) {

                    clear();

                    for (Model_Unit sd : suggestions) {
                        add(sd);
                    }
                    notifyDataSetChanged();
                } else {
                    // Nothing matched, so the old entries go and the dropdown is told its data is
                    // no longer valid.
                    clear();
                    notifyDataSetInvalidated();
                }
            } catch (OutOfMemoryError e) {
            } catch (Exception e) {
                Keys.reportCrash(e);
            }
        }

    };
}
