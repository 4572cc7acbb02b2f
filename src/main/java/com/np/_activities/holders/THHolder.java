/*
 * Shows a unit's levels one at a time in a level viewer with a back button. The constructor finds
 * the views, wires back to hide thContent and show cocContent, picks the unlock text, then calls
 * loadLevels, which sets up a three-column grid and previous/next buttons that wrap around the
 * list. Both buttons only move currentLevelIndex and call reloadLevelAtrrs, which renders the
 * level at that index: its number, its picture loaded through Glide, and a grid of its new items.
 * A null entry in the level list is shown as an ad slot instead of a level.
 */
package com.np._activities.holders;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.adapters.NewLevelsAdapter;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.Model_Unit_Level;
import com.np.appkit.models.sub.NewLevelItem;

import java.util.ArrayList;
import java.util.List;

public class THHolder {

    Model_Unit coc;
    Context ctx;
    FrameLayout adNativeTHNew;
    public LinearLayout thContent;
    LinearLayout cocContent;
    Button btnBackTH;
    TextView current_level;
    ImageButton prev_button, next_button;
    RecyclerView level_grid;
    ImageView imgLevel;
    /** The last level picture's load; a newer level cancels it. */
    SimpleTarget levelTarget;
    TextView txtNewLVDes;
    /**
     * An empty model returns at once, leaving every view field null and no listeners attached; any
     * exception during setup is reported and leaves the viewer partly wired.
     */
    public THHolder(View rootView, Model_Unit model){
        try {
            if (model.isEmpty()) return;
            if (ctx == null) ctx = rootView.getContext();
            coc = model;
            adNativeTHNew = rootView.findViewById(R.id.adNativeTHNew);
            cocContent = rootView.findViewById(R.id.cocContent);
            thContent = rootView.findViewById(R.id.thContent);
            btnBackTH = rootView.findViewById(R.id.btnBackTH);
            String title = "Back to " + coc.title;
            btnBackTH.setText(title);
            current_level = rootView.findViewById(R.id.current_level_th);
            txtNewLVDes = rootView.findViewById(R.id.txtNewLVDes);
            prev_button = rootView.findViewById(R.id.prev_button_th);
            next_button = rootView.findViewById(R.id.next_button_th);
            level_grid = rootView.findViewById(R.id.level_grid_th);
            imgLevel = rootView.findViewById(R.id.imgLevel_th);

            btnBackTH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thContent.setVisibility(View.GONE);
                    cocContent.setVisibility(View.VISIBLE);
                }
            });
            // Only the exact name Town Hall gets the town hall unlock text; every other name gets
            // the lab text.
            if (coc.name.equals("Town Hall")) {
                txtNewLVDes.setText(ctx.getString(R.string.unlock_th));
            } else {
                txtNewLVDes.setText(ctx.getString(R.string.unlock_lab));
            }
            loadLevels();

        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }
    /**
     * Index into listLevels of the level on screen; the button handlers keep it between 0 and
     * size-1.
     */
    int currentLevelIndex = 0;
    List<Model_Unit_Level> listLevels;
    List<NewLevelItem> listNewItems;
    void loadLevels() {
        try {
            GridLayoutManager layoutManager = new GridLayoutManager(ctx, 3);
            level_grid.setLayoutManager(layoutManager);
            listLevels = coc.levels;
            // A null level list is treated as empty, and an empty list returns before any level is
            // shown or the buttons get listeners, so they do nothing.
            if (listLevels == null) {
                listLevels = new ArrayList<>();
            }
            if (listLevels.size() == 0) return;
            currentLevelIndex = 0;
            reloadLevelAtrrs();
            // Set up the previous button click event listener
            prev_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If this is the first level wrap around to the last one
                    if (currentLevelIndex == 0) {
                        // With five levels, previous from index 0 goes to 4, and next from 4 goes
                        // back to 0.
                        currentLevelIndex = listLevels.size() - 1;
                    } else {
                        // Go to the previous level
                        currentLevelIndex--;
                    }
                    reloadLevelAtrrs();
                }
            });

            // Set up the next button click event listener
            next_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If this is the last level wrap around to the first one
                    if (currentLevelIndex == listLevels.size() - 1) {
                        currentLevelIndex = 0;
                    } else {
                        // Go to the next level
                        currentLevelIndex++;
                    }
                    reloadLevelAtrrs();
                }
            });

        } catch (OutOfMemoryError e) {
        } catch (Exception ex) {
            Keys.reportCrash(ex);
        }
    }

    void reloadLevelAtrrs() {
        try {
            // The index is valid here because loadLevels returns on an empty list and the handlers
            // wrap it.
            Model_Unit_Level level = listLevels.get(currentLevelIndex);
            // The picture stays hidden until Glide delivers the new one, and the previous level's
            // load is cancelled, so the old image never shows beside the new level text.
            imgLevel.setVisibility(View.GONE);
            Glide.with(ctx).clear(levelTarget);
            if (level != null) {

                current_level.setText("Level " + level.level);
                // The callback casts the result to BitmapDrawable; any other Drawable type throws
                // there, the error is reported and the picture stays hidden.
                SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        try {
                            BitmapDrawable bitmap = (BitmapDrawable) resource;
                            bitmap.getBitmap();
                            imgLevel.setImageDrawable(resource);
                            imgLevel.setVisibility(View.VISIBLE);
                        } catch (OutOfMemoryError e) {
                        } catch (Exception e) {
                            Keys.reportCrash(e);
                        }
                    }
                };
                // Kept so the next reload can cancel this load before starting its own.
                levelTarget = simpleTarget;
                Glide.with(ctx)
                        .load(level.picture)
                        .into(simpleTarget);

                // A fresh adapter per level, filled with the items coc reports as new at that
                // level number.
                level_grid.setAdapter(new NewLevelsAdapter(coc.getListNewItems(level.level)));
                level_grid.setVisibility(View.VISIBLE);
                adNativeTHNew.setVisibility(View.GONE);
            } else {
                // A null entry shows an Ads label and the ad frame in place of the grid; no
                // picture load is started, so the image stays hidden.
                current_level.setText("Ads");
                level_grid.setVisibility(View.GONE);
                adNativeTHNew.setVisibility(View.VISIBLE);
            }
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            Keys.reportCrash(e);
        }
    }


}
