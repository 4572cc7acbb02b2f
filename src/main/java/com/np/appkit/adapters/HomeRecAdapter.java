/*
 * Binds HomeModel entries to item_home cards in one of two modes, fixed by typeId. With typeId 141
 * each card shows only the entry's image, and the button and description are hidden. With any
 * other typeId the button carries the entry name, the description shows when present, and the
 * image is circle-cropped through Glide except in the coc_toolkit flavor. Layouts may lack some
 * views, so the name, button and description are each checked for null. getItem lets callers read
 * an entry by position.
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
import com.np.appkit.R;
import com.np.appkit.models.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class HomeRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 141 selects the image-only card mode in onBindViewHolder.
     */
    int typeId = 0;

    private Context context;
    private List<HomeModel> data = new ArrayList<>();
    int width = 0;

    public HomeRecAdapter(Context context, List<HomeModel> data, int width, int typeId) {
        this.context = context;
        this.data = data;
        this.width = width;
        this.typeId = typeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;


        View view = null;
        try {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            holder = new HomeHolder(view);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }


        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            HomeHolder vh = (HomeHolder) holder;
            HomeModel model = data.get(position);

            String name = model.name;

            if (vh.txt_name != null) {

                vh.txt_name.setText(name);


            }

            if (typeId != 141) {

                if (vh.button != null) {

                    vh.button.setVisibility(View.VISIBLE);
                    vh.button.setText(name);

                }

                if (vh.txt_des != null) {

                    // A null or empty description hides its text view, since TextUtils.isEmpty
                    // treats both the same.
                    if (TextUtils.isEmpty(model.des)) {

                        vh.txt_des.setVisibility(View.GONE);
                    } else {

                        vh.txt_des.setText(model.des);
                    }


                }

                // do normal

                if (!Keys.isFlavor_coc_toolkit()) {
                    Glide.with(context).load(model.imgResId)
                            .apply(RequestOptions.circleCropTransform()).into(vh.image);

                } else {

                    // In the coc_toolkit flavor the resource is set directly, with no crop and no
                    // Glide.
                    vh.image.setImageResource(model.imgResId);
                }

            } else {

                // else do big image

                if (vh.button != null) {

                    vh.button.setVisibility(View.GONE);

                }

                if (vh.txt_des != null) {

                    vh.txt_des.setVisibility(View.GONE);

                }


                // Image-only mode shows the resource uncropped.
                vh.image.setImageResource(model.imgResId);

            }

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

    /**
     * An out-of-range position or a null list is reported, and the caller gets a new empty
     * HomeModel, so this never returns null.
     */
    public HomeModel getItem(int pos) {

        try {

            return data.get(pos);

        } catch (Exception e) {
            Keys.reportCrash(e);
        }

        return new HomeModel();
    }


    class HomeHolder extends RecyclerView.ViewHolder {
        public TextView txt_des, txt_name;
        public Button button;
        public CardView cardView;
        public ImageView image;

        public HomeHolder(View view) {
            super(view);
            button = view.findViewById(R.id.button);

            // The button starts hidden and only the normal mode in onBindViewHolder shows it.
            if (button != null) {

                button.setVisibility(View.GONE);
            }

            image = view.findViewById(R.id.image);
            cardView = view.findViewById(R.id.cardView);
            txt_name = view.findViewById(R.id.txt_name);
            txt_des = view.findViewById(R.id.txt_des);

        }
    }

    /**
     * Creates the list if needed and then appends. The caller must notify the adapter before the
     * new rows appear.
     */
    public void addAll(List<HomeModel> list) {

        if (data == null) {
            data = new ArrayList<>();

        }

        data.addAll(list);
    }
}
