/*
 * Binds a list of SimpleModel rows into item_atrrs cards, each with a label in text1, a value in
 * text2 and an optional icon. The Model_Unit given to the constructor sets the mode for every row.
 * When it is set, onBindViewHolder sends each row through process, which marks effect rows by name
 * suffix, picks an icon from the unit's elixir type, formats numbers and then animates the row.
 * When it is null, process_for_stat lets Stats_Helper derive the name, value, icon or picture
 * instead. Exceptions thrown while creating or binding a row are passed to Keys.reportCrash, and
 * the row keeps whatever was already set.
 */
package com.np.appkit.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._coc_stats.mgr.Stats_Helper;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.Helper;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.SimpleModel;

import java.util.ArrayList;
import java.util.List;

public class AttrRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list is held by reference, so getItemCount always reads its current size.
     */
    private List<SimpleModel> data = new ArrayList<>();
    int width = 0;
    /**
     * Unit whose elixir_type picks the row icons; null switches every row to stat mode.
     */
    Model_Unit coc;

    public AttrRecAdapter(Context context, List<SimpleModel> data, Model_Unit coc) {
        this.context = context;
        this.data = data;
        this.coc = coc;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;


        View view = null;
        try {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_atrrs, parent, false);
            holder = new AttrHolder(view);

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
            Keys.reportCrash(e);
        }


        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            AttrHolder vh = (AttrHolder) holder;
            SimpleModel row = data.get(position);

            // The unit, when there is one, selects the mode, and only unit rows animate.
            if (this.coc != null) {

                process(row, vh);

                Helper.animateRecy(vh.itemView, position);

            } else {

                process_for_stat(row, vh);
            }


        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

            Keys.reportCrash(e);
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be built before any data
        // exists.
        if (data == null || data.size() <= 0) return 0;
        return data.size();
    }

    /**
     * Shows one attribute row of the unit. Suffixes are tested on the raw row.name while the shown
     * text is built in a separate copy, so the HTML added by one step never affects the next test.
     */
    void process(final SimpleModel row, AttrHolder vh) {
        try {

            String val = row.value;

            String name = row.name;

            // A trailing " A" becomes a cyan " (SLOW EFFECT)". The "__" appended first ties the
            // replace to the end of the name: "Damage A" becomes "Damage A__" and then "Damage
            // (SLOW EFFECT)", while an inner " A" without "__" after it is left alone.
            if (row.name.endsWith(" A")) {

                name = name + "__";

                name = String.format("<font color='#66d9ff'>%s</font>", name.replace(" A__", " (SLOW EFFECT)"));

            }

            // Same treatment for " B", shown in purple. Both checks read row.name, so at most one
            // applies.
            if (row.name.endsWith(" B")) {

                name = name + "__";

                name = String.format("<font color='#cc66ff'>%s</font>", name.replace(" B__", " (RAGE EFFECT)"));

            }


            // Html.fromHtml turns the font tags added above into coloured text.
            vh.text1.setText(Html.fromHtml(name));

            // icons...

            Drawable icon = null;

            // Lowercased once, for both the icon lookup and the "time" test below.
            String label = row.name.toLowerCase();

            if (this.coc != null) {

                icon = Helper.getDrawElixir(label, this.coc.elixir_type, context);

            }

            // Layouts without an icon view get the drawable on the right of text2.
            // setCompoundDrawables draws with the drawable's current bounds. A null icon clears
            // the one a recycled row still shows.
            if (vh.icon != null) {

                vh.icon.setImageDrawable(icon);

            } else {

                vh.text2.setCompoundDrawables(null, null, icon, null);
            }


            // Values whose label contains "time" keep their raw text; other numeric values go
            // through Function.getNumberFormat.
            if (!label.contains("time")) {

                if (row.isNumber) {

                    val = Function.getNumberFormat(val);

                }

            }


            vh.text2.setText(val);


        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

            Keys.reportCrash(e);
        }
    }

    /**
     * Stat mode. Stats_Helper.getDrawStats returns a model carrying the display name, value,
     * drawable and picture for this row, and only that returned model is read from here on.
     */
    void process_for_stat(final SimpleModel model, AttrHolder vh) {
        try {

            SimpleModel new_model = Stats_Helper.getDrawStats(model, context);

            Drawable icon = new_model.drawable;

            String value = new_model.value;

            String name = new_model.name;

            vh.text1.setText(Html.fromHtml(name));

            // A drawable takes priority over a picture. The picture is loaded with Glide only when
            // there is no drawable and the layout has an icon view.
            if (icon != null) {

                if (vh.icon != null) {

                    vh.icon.setImageDrawable(icon);

                } else {

                    vh.text2.setCompoundDrawables(null, null, icon, null);
                }


            } else

            {

                // show pic here
                // in case this is a player pic

                if (new_model.pic != null) {

                    if (vh.icon != null) {
                        Glide.with(context).load(new_model.pic).into(vh.icon);
                    }

                }


            }


            // Unlike unit mode, there is no "time" exception here; isNumber alone decides the
            // formatting.
            if (new_model.isNumber) {

                value = Function.getNumberFormat(value);

            }


            vh.text2.setText(value);


        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

            Keys.reportCrash(e);
        }
    }


    class AttrHolder extends RecyclerView.ViewHolder {
        public TextView text1, text2;
        public CardView cardView;
        public ImageView icon;

        /**
         * findViewById returns null for an id the layout lacks, which is why process and
         * process_for_stat check icon before using it.
         */
        public AttrHolder(View view) {
            super(view);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);

            icon = view.findViewById(R.id.icon);
        }
    }
}
