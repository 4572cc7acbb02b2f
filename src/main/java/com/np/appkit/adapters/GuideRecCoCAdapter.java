/*
 * Lists guide entries as cards, each with a title, a "View Guide" button and an image. The adapter
 * starts empty and grows only through addAll, which does not notify RecyclerView, so the caller
 * must signal the change itself. The typeId given at construction selects, through GuideListMgr,
 * the fallback image for entries without a picture.
 */
package com.np.appkit.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.np._common.Keys;
import com.np._manager.guide_list.GuideListMgr;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class GuideRecCoCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Model_Unit> data = new ArrayList<>();

    /**
     * Fixed for the adapter's life, so every row without a picture gets the same guide image.
     */
    int typeId = 0;

    public GuideRecCoCAdapter(Context context, int typeId) {
        this.context = context;
        this.typeId = typeId;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;

        try {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_list, parent, false);
            holder = new GuideHolder(view);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

            Keys.reportCrash(e);
        }


        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        try {

            GuideHolder vh = (GuideHolder) holder;

            Model_Unit coc = data.get(position);

            // The button label is the same on every row; only the title and image change.
            vh.button.setText("View Guide");


            // Without a picture the row falls back to a per-type guide image set as the
            // background, and a picture a recycled row still shows is cleared. A picture is
            // loaded circle-cropped into the image itself.
            if (TextUtils.isEmpty(coc.picture)) {

                int resId = GuideListMgr.getResId_Guide(typeId);

                Glide.with(context).clear(vh.image);
                vh.image.setBackgroundResource(resId);
            } else {
                Glide.with(context).load(coc.picture)
                        .apply(RequestOptions.circleCropTransform()).into(vh.image);

            }


            // The title is taken from coc.name directly, not from getTitle.
            vh.txtTitle.setText(coc.name);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        if (data == null || data.size() <= 0) return 0;
        return data.size();
    }


    class GuideHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public Button button;
        public CardView cardView;
        public ImageView image;

        public GuideHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            button = view.findViewById(R.id.button);
            image = view.findViewById(R.id.image);
            cardView = view.findViewById(R.id.cardView);

        }
    }

    /**
     * Appends in order and keeps duplicates. A null list makes addAll throw NullPointerException.
     */
    public void addAll(List<Model_Unit> list) {
        if (data == null) return;
        data.addAll(list);
    }
}
