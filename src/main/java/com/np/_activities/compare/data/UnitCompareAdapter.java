/*
 * Binds each SimpleModel row to an item_atrrs view. The name goes in text1, the value in text2
 * with the difference appended and coloured, and, when a unit is given, an elixir-type icon is
 * chosen by the row name. Rows with isShow false use INVISIBLE, not GONE, so they still take up
 * their height.
 */
package com.np._activities.compare.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.Helper;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.SimpleModel;

import java.util.List;

/**
 * One side of a comparison: name/value rows, each with its difference to the other side. Hidden
 * rows keep their place, so the two sides stay level; both sides are drawn alike (isSideA).
 */
public class UnitCompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<SimpleModel> data;
    private final Model_Unit coc;

    public UnitCompareAdapter(Context context, List<SimpleModel> data, Model_Unit coc, boolean isSideA) {
        this.context = context;
        this.data = data;
        this.coc = coc;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_atrrs, parent, false);
        return new CompareHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            CompareHolder vh = (CompareHolder) holder;
            SimpleModel row = data.get(position);
            vh.itemView.setVisibility(row.isShow ? View.VISIBLE : View.INVISIBLE);
            vh.text1.setText(row.name);
            String val = row.value;
            // Numeric values are run through the number formatter, except rows whose lowercase
            // name contains "time", which keep their raw text.
            if (row.isNumber && !row.name.toLowerCase().contains("time")) {
                val = Function.getNumberFormat(val);
            }
            // A zero difference adds nothing. A positive one, e.g. 12, gets " (+" before the
            // formatted number and dark green text. A negative one gets no "+", so any minus sign
            // comes from the formatted number, and the text turns dark red.
            if (row.compareValue != 0) {
                val += (row.compareValue > 0 ? " (+" : " (") + Function.getNumberFormat(row.compareValue) + ")";
                vh.text2.setTextColor(row.compareValue > 0 ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40));
            }
            vh.text2.setText(val);
            // The icon is looked up only when a unit is given and the layout has an icon view,
            // since findViewById gives null otherwise.
            if (coc != null && vh.icon != null) {
                Drawable icon = Helper.getDrawElixir(row.name.toLowerCase(), coc.elixir_type, context);
                vh.icon.setImageDrawable(icon);
            }
        } catch (Exception e) {
            // A bad row is logged and left partly bound rather than breaking the list.
            Keys.reportCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class CompareHolder extends RecyclerView.ViewHolder {
        TextView text1, text2;
        ImageView icon;

        CompareHolder(View view) {
            super(view);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            icon = view.findViewById(R.id.icon);
        }
    }
}
