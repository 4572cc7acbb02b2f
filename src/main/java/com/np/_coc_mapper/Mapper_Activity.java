/*
 * Shows a map picture from the img extra in mapView and a horizontal strip of stickers loaded from
 * DataMgr_Clash for STICKER_TYPE. A strip tap calls addSticker, which creates a new ImageView
 * centred in the mainCon container and attaches a touch listener that drags it with the finger.
 * listStickers is shared by the strip adapter and the tap handler, so a tapped position maps to
 * the same item that was drawn.
 */
package com.np._coc_mapper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.np._common.Keys;
import com.np._data.DataMgr_Clash;
import com.np.appkit.R;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.RecyclerTouchListener;
import com.np.appkit.common.helper.Function;
import com.np.appkit.common.helper.UIUtil;

import java.util.List;

/**
 * The attack mapper: the map picture ("img" extra, may be absent) with the home village's troop,
 * spell, siege machine and hero stickers; a tapped sticker lands on the map, and each placed one
 * can be dragged.
 */
public class Mapper_Activity extends CommonActivity {
    // Stickers are the home village's units (DataMgr_Clash.getListBuildAll_Stickers filters by catId).
    static final int STICKER_TYPE = 121;
    /**
     * Square edge, in dp, of every sticker view, converted to pixels in newStickerView.
     */
    static final int STICKER_SIZE_DP = 40;

    ImageView mapView;
    FrameLayout mapContainer;
    List<Model_Build_Item> listStickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (!UIUtil.setContentView(this, R.layout.activity_mapper)) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_back1);
            setTitleTB("Attack Mapper");

            mapView = findViewById(R.id.mapView);
            mapContainer = findViewById(R.id.mainCon);
            String img = getIntent().getStringExtra("img");
            // Without an img extra the map stays empty, but stickers can still be placed.
            if (img != null) {
                Glide.with(this).load(img).into(mapView);
            }

            listStickers = DataMgr_Clash.getListBuildAll_Stickers(this, STICKER_TYPE);
            RecyclerView gridList = findViewById(R.id.gridList);
            gridList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            gridList.setAdapter(new StickerAdapter());
            gridList.addOnItemTouchListener(new RecyclerTouchListener(this, gridList, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (position >= 0) addSticker(listStickers.get(position));
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        } catch (OutOfMemoryError e) {
            finish();
        } catch (Exception e) {
            Keys.reportCrash(e);
            finish();
        }
    }

    /**
     * Uses generic ViewGroup.LayoutParams, which suit a RecyclerView cell; addSticker swaps them
     * for FrameLayout ones.
     */
    ImageView newStickerView() {
        int size = Function.dpToPx(STICKER_SIZE_DP, this);
        ImageView view = new ImageView(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return view;
    }

    /** Places the sticker in the middle of the map; a drag moves it. */
    void addSticker(Model_Build_Item item) {
        final ImageView sticker = newStickerView();
        sticker.setContentDescription(item.title);
        Glide.with(this).load(item.pic).into(sticker);
        int size = sticker.getLayoutParams().width;
        // The map container is a FrameLayout, so the sticker gets FrameLayout params of the same
        // size; with their default top-left gravity, setX and setY alone fix its place.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        sticker.setLayoutParams(params);
        // Centring example: in a 1000 x 800 px container with a 120 px sticker, x = (1000 - 120) /
        // 2 = 440 and y = (800 - 120) / 2 = 340.
        sticker.setX((mapContainer.getWidth() - size) / 2f);
        sticker.setY((mapContainer.getHeight() - size) / 2f);
        sticker.setOnTouchListener(new View.OnTouchListener() {
            // Offset between the view's corner and the finger, kept per sticker across one drag.
            float dx, dy;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Example: a sticker at x 200 with the finger down at raw x 250 gives dx -50;
                    // a move to raw x 300 sets x to 250, so the point under the finger stays put.
                    // Raw coordinates are used because the view itself moves.
                    dx = v.getX() - event.getRawX();
                    dy = v.getY() - event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.setX(event.getRawX() + dx);
                    v.setY(event.getRawY() + dy);
                }
                // Returning true claims the gesture, so the move events keep coming to this
                // sticker.
                return true;
            }
        });
        mapContainer.addView(sticker);
    }

    class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and no extra
            // fields are needed.
            return new RecyclerView.ViewHolder(newStickerView()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Model_Build_Item item = listStickers.get(position);
            holder.itemView.setContentDescription(item.title);
            Glide.with(Mapper_Activity.this).load(item.pic).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return listStickers == null ? 0 : listStickers.size();
        }
    }
}
