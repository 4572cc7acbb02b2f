/*
 * Shows a list of NewLevelItem entries in the item_list row layout. Each row gets a title, a
 * picture loaded by Glide from getPic and the getDES text as a subtitle, and is animated by
 * Helper.animateRecy when it binds. The list is kept by reference, and a null list counts as
 * empty.
 */
package com.np.appkit.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.Helper;
import com.np.appkit.models.sub.NewLevelItem;

import java.util.List;

public class NewLevelsAdapter extends RecyclerView.Adapter<NewLevelsAdapter.ViewHolder> {

    private final List<NewLevelItem> mValues;

    public NewLevelsAdapter(List<NewLevelItem> items) {

        mValues = items;


    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder holder = null;

        try {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
            holder = new ViewHolder(view);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

            Keys.reportCrash(e);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {

            Context mContext = holder.container.getContext();

            // mItem keeps the bound item so any code holding the ViewHolder can reach it.
            holder.mItem = mValues.get(position);
            holder.title.setText(holder.mItem.getTitle());

            Glide.with(mContext).load(holder.mItem.getPic()).into(holder.icon);

            holder.sub_title.setText(holder.mItem.getDES());

            Helper.animateRecy(holder.itemView, position);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

            Keys.reportCrash(e);
        }
    }


    @Override
    public int getItemCount() {
        if (mValues == null) return 0;
        return mValues.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * The view with id container must be a RelativeLayout, or the assignment throws
         * ClassCastException, which onCreateViewHolder reports.
         */
        public final RelativeLayout container;
        public final TextView title, sub_title;
        public final ImageView icon, favourite;


        public NewLevelItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            container = view.findViewById(R.id.container);
            title = view.findViewById(R.id.title);
            sub_title = view.findViewById(R.id.sub_title);
            icon = view.findViewById(R.id.icon);

            favourite = view.findViewById(R.id.favourite);

            // The subtitle is shown once per holder, because every bind here fills it.
            sub_title.setVisibility(View.VISIBLE);
        }


    }
}
