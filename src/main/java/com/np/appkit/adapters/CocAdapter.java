/*
 * Shows Model_Unit entries as grid cells and picks one row layout for the whole adapter at
 * construction, from isItemLarge and typeId. The constructor also installs a span lookup on the
 * caller's grid layout manager and reads the favourite ids once through FavoriteMgr. Each bind
 * sets the title, favourite marker, picture or resource icon, title line count and level subtitle.
 * Each of these is set in both branches, so a recycled row keeps nothing from the item it showed
 * before.
 */
package com.np.appkit.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.np._common.Keys;
import com.np._data.FavoriteMgr;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;

import java.util.List;

public class CocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Model_Unit> data;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    Context ctx;

    int colums = 2;

    Model_Unit coc;

    boolean mTwoPane;

    int typeId;

    CoCHolder holder;

    boolean isItemLarge = false;

    int resId = 0;

    List<Integer> listIdsFavorites;

    public CocAdapter(List<Model_Unit> items, boolean mTwoPane, int typeId, Context context, LinearLayoutManager layoutManager, int colums, boolean isItemLarge) {

        this.isItemLarge = isItemLarge;

        this.data = items;

        this.mTwoPane = mTwoPane;

        this.typeId = typeId;

        this.ctx = context;

        this.colums = colums;

        // A value below 1, such as 0, is raised to 1 so a full-width span never asks for zero
        // columns. The layout manager passed in must be a GridLayoutManager, because it is cast
        // below.
        if (this.colums < 1) {

            this.colums = 1;

        }

        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An item fills one cell; a loading row would fill all colums cells, for example
                // all 3 in a 3-column grid.
                switch (getItemViewType(position)) {
                    case VIEW_TYPE_ITEM:
                        return 1;
                    case VIEW_TYPE_LOADING:
                        return CocAdapter.this.colums; //number of columns of the grid
                    default:
                        return 1;
                }
            }
        });

        // Favourite ids are read once here, and binding only checks coc.id against this list.
        listIdsFavorites = FavoriteMgr.loadArray(ctx);


        if (isItemLarge) {

            this.resId = R.layout.item_list_large;

        } else {

            this.resId = R.layout.item_list;
        }

        // typeId 2000 forces the small layout even when isItemLarge asked for the large one.
        if (
                this.typeId == 2000
                ) {
            this.resId = R.layout.item_list;
        }


    }

    @Override
    public int getItemViewType(int position) {

        return VIEW_TYPE_ITEM;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (viewType == VIEW_TYPE_ITEM) {

            View view = null;
            try {

                view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                holder = new CoCHolder(view);

            } catch (OutOfMemoryError e) {

            } catch (Exception e) {
                Keys.reportCrash(e);
            }


        }

        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {

            if (holder instanceof CoCHolder) {


                // The holder and coc fields are overwritten on every bind, so they hold only the
                // last bound row.
                this.holder = (CoCHolder) holder;

                final Context mContext = this.holder.container.getContext();

                coc = data.get(position);

                this.holder.title.setText(coc.getTitle());

                if (listIdsFavorites.contains(coc.id)) {

                    this.holder.favourite.setVisibility(View.VISIBLE);
                } else {

                    this.holder.favourite.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(coc.picture)) {

                    String pic = coc.picture;

                    // Maps and wallpapers load the URL built by getPic_clash(true) instead of the
                    // raw picture field.
                    if (coc.isMapsOrWallpapers()) {
                        pic = coc.getPic_clash(true);
                    }

                    Glide.with(mContext).load(pic).into(this.holder.icon);
                } else {

                    // Without a picture, the bundled icon resource is loaded with a cross-fade. It
                    // is circle-cropped unless Keys.isFlavor_coc_toolkit() is true.
                    if (!Keys.isFlavor_coc_toolkit()) {
                        Glide.with(mContext).load(coc.icon_res_id).apply(RequestOptions.circleCropTransform()).transition(DrawableTransitionOptions.withCrossFade()).into(this.holder.icon);
                    } else {

                        Glide.with(mContext).load(coc.icon_res_id).transition(DrawableTransitionOptions.withCrossFade()).into(this.holder.icon);

                    }


                }


                if (coc.isVideoGuide()) {

                    // Video guide titles are held at exactly two lines.
                    this.holder.title.setMaxLines(2);
                    this.holder.title.setLines(2);
                } else {
                    // A holder reused from a video-guide row drops its forced two lines.
                    this.holder.title.setMinLines(1);
                }


                String levelSr = coc.getLevelSr();

                // The subtitle is made visible again on purpose, because a recycled row may have
                // had it hidden.
                if (!TextUtils.isEmpty(levelSr)) {

                    this.holder.sub_title.setVisibility(View.VISIBLE);
                    this.holder.sub_title.setText(levelSr);
                } else {

                    this.holder.sub_title.setVisibility(View.GONE);
                }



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


}
