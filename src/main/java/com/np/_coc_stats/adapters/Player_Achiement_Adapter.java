/*
 * Lists a player's achievements, one row per entry, each showing a star icon, the achievement name
 * and progress written as "value/target". Every row uses the same layout and the AttrHolder type,
 * with no footer rows. A failure while binding a row is reported through Keys.reportCrash and the
 * row keeps whatever it showed before.
 */
package com.np._coc_stats.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.np._coc_stats.models.us.Achievement;
import com.np._common.Keys;
import com.np.appkit.R;

import java.util.ArrayList;
import java.util.List;

public class Player_Achiement_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int width = 0;
    private List<Achievement> data = new ArrayList<>();
    private Context context;
    public Player_Achiement_Adapter(Context context, List<Achievement> data) {
        this.context = context;
        // The caller's list is kept by reference; a null list gives a count of 0.
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_atrrs, parent, false);
            return new AttrHolder(v);
        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AttrHolder attrHolder = (AttrHolder) holder;
            Achievement item = data.get(position);
            // The drawable is found by a name built from the star count, for example 2 stars gives
            // "ic_stars_2" in the app package. If no such drawable exists, getIdentifier returns 0
            // and getDrawable throws, which is caught below and leaves the row's text unchanged.
            int id = context.getResources().getIdentifier("ic_stars_"+item.stars, "drawable", context.getPackageName());
            Drawable dr = context.getResources().getDrawable(id);
            attrHolder.icon.setImageDrawable(dr);
            attrHolder.text1.setText(item.name);
            // Progress reads, for example, value 7 and target 10 as "7/10".
            attrHolder.text2.setText(item.value + "/" + item.target);
        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class AttrHolder extends RecyclerView.ViewHolder {
        TextView text1, text2;
        ImageView icon;
        CardView cardView;
        public AttrHolder(View view) {
            super(view);
            // The views are looked up with plain findViewById rather than through ButterKnife.
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            icon = view.findViewById(R.id.icon);
        }
    }
}
