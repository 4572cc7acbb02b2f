/*
 * Feeds a spinner or dropdown from SpinnerModel entries and lets the shown entries be narrowed by
 * text. listAll keeps every entry, while listSearch holds the entries currently shown, and
 * getCount, getItem, getItemId and getView all read listSearch. StringFilter matches the typed
 * text against listAll and hands the result to publishResults, which swaps listSearch and
 * notifies. Rows use the rank_item_spinner_selected layout unless the three-argument constructor
 * passes true, which switches them to rank_item_spinner.
 */
package com.np._coc_stats.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._coc_stats.models.SpinnerModel;
import com.np._common.Keys;
import com.np.appkit.R;

import java.util.ArrayList;
import java.util.List;

public class SSpinner_Adapter extends ArrayAdapter<SpinnerModel> implements Filterable {
    /**
     * Both lists start as the same list object, and filtering replaces only listSearch.
     */
    private List<SpinnerModel> listAll, listSearch;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * getView inflates this layout, not the layout given to the super constructor.
     */
    int resId = R.layout.rank_item_spinner_selected;
    private StringFilter mStringFilter = new StringFilter();

    public SSpinner_Adapter(Context context, List<SpinnerModel> locations) {
        super(context, R.layout.rank_item_spinner_selected, locations);
        init(context, locations, false);
    }

    public SSpinner_Adapter(Context context, List<SpinnerModel> locations, boolean isUseSpinnerItem) {
        super(context, R.layout.rank_item_spinner, locations);
        init(context, locations, isUseSpinnerItem);
    }

    void init(Context context, List<SpinnerModel> locations, boolean isUseSpinnerItem) {
        this.mContext = context;
        this.listAll = locations;
        this.listSearch = locations;
        mInflater = LayoutInflater.from(context);
        if (isUseSpinnerItem) resId = R.layout.rank_item_spinner;
    }

    @Override
    public int getCount() {
        return listSearch == null ? 0 : listSearch.size();
    }

    @Override
    public SpinnerModel getItem(int i) {
        return listSearch.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the entry's hashCode, or -1 when the list is null or the index is past the
        // end.
        if (listSearch != null && i < listSearch.size()) {
            return listSearch.get(i).hashCode();
        }
        return -1;
    }

    void load_view(SpinnerModel item, View view) {
        ImageView icon = view.findViewById(R.id.icon_spinner);
        TextView text = view.findViewById(R.id.text_spinner);
        // A non-empty URL is loaded first. A non-zero resource id is loaded after it, so when both
        // are set the resource request replaces the URL request on the same view.
        if (!TextUtils.isEmpty(item.pic)) {
            Glide.with(mContext).load(item.pic).into(icon);
        }
        if (item.picResId != 0) {
            Glide.with(mContext).load(item.picResId).into(icon);
        }
        text.setText(item.name);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // An existing convertView is reused and only re-filled by load_view.
        if (view == null) {
            view = mInflater.inflate(resId, parent, false);
        }
        SpinnerModel item = listSearch.get(position);
        load_view(item, view);
        return view;
    }

    @Override
    public Filter getFilter() {
        return mStringFilter;
    }


    public class StringFilter extends Filter {
        @Override
        public String convertResultToString(Object resultValue) {
            try {
                // Returns the model's name. A result that is not a SpinnerModel is reported and
                // produces "" instead.
                return ((SpinnerModel) resultValue).name;
            } catch (OutOfMemoryError e) {
            } catch (Exception ex) {
                Keys.reportCrash(ex);
            }
            return "";
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // An empty or null constraint restores the full list.
            if (!TextUtils.isEmpty(constraint)) {
                List<SpinnerModel> filteredList = new ArrayList<>();
                // case-insensitive match on name or name code
                constraint = constraint.toString().toLowerCase();
                // Every entry of listAll is tested, so results never depend on an earlier filter;
                // for example, with name "Gold League" and code "gl", typing "GL" matches through
                // the code and "league" through the name.
                for (SpinnerModel model : listAll) {
                    boolean validate = model.name.toLowerCase().contains(constraint.toString());
                    if (model.name_code != null) {
                        validate = validate || model.name_code.toLowerCase().contains(constraint.toString());
                    }
                    if (validate) {
                        filteredList.add(model);
                    }
                }
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            } else {
                filterResults.count = listAll.size();
                filterResults.values = listAll;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The new list is either listAll itself or a freshly built list, and
            // notifyDataSetChanged makes the dropdown redraw from it.
            listSearch = (List<SpinnerModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
