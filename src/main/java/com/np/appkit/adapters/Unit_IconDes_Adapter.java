/*
 * Shows a RecyclerView list of IconDesModel entries, each row an image loaded by Glide from its
 * picture and a text line from its des field. The list passed in at construction is the one
 * displayed and is extended in place by addAll, while create and bind report exceptions through
 * Keys.reportCrash and swallow out-of-memory errors.
 */
package com.np.appkit.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.models.sub.IconDesModel;

import java.util.ArrayList;
import java.util.List;

public class Unit_IconDes_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IconDesModel> data = new ArrayList<>();
    private Context context;

    class Unit_IconDes_Adapter_Holder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView txtTitle;

        public Unit_IconDes_Adapter_Holder(View iv) {
            super(iv);

            txtTitle = iv.findViewById(R.id.txtTitle);
            image = iv.findViewById(R.id.image);

        }

    }

    public Unit_IconDes_Adapter(Context context, List<IconDesModel> data) {
        this.context = context;
        // Replaces the empty default list with the caller's list, which may be null; getItemCount
        // and addAll both check for that case.
        this.data = data;

    }

    /**
     * Returns null when inflation fails, both after a reported exception and after an
     * OutOfMemoryError.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {

        try {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit_icons_des, parent,
                    false);

            return new Unit_IconDes_Adapter_Holder(v);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
            return null;
        }

        return null;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int
            i) {
        try {
            Unit_IconDes_Adapter_Holder holder = (Unit_IconDes_Adapter_Holder) viewHolder;

            IconDesModel dataModel = data.get(i);

            Glide.with(context).load(dataModel.getPic()).into(holder.image);

            holder.txtTitle.setText(dataModel.des);

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);

        }
    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    public void addAll(List<IconDesModel> ls) {

        if (data == null)
            return;

        // Appends to the shared list without notifying the RecyclerView, so the caller must send a
        // change notification afterwards for new rows to appear.
        data.addAll(ls);

    }

}
