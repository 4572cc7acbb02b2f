/*
 * Shows a randomly generated deck as a grid of cards with its average elixir cost, and stores that
 * deck as the current build through Build_Deck_Mgr. The factory packs typeId and mTwoPane into the
 * arguments bundle and onCreate reads them back, so the fragment has to be created through
 * newInstance for getArguments() to hold them. onCreateView asks DataMgr_Royale.getRandomDeck for
 * a deck on every call, so rebuilding the view replaces the stored current build. EditHolder wraps
 * an edit dialog that works on that same stored current build.
 */
package com.np.clash_royale.deck;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.adapters.CocAdapter;
import com.np.appkit.common.DialogView;
import com.np.appkit.common.Helper;
import com.np.appkit.models.Model_Unit;
import com.np.clash_royale.data.DataMgr_Royale;
import com.np.clash_royale.deck.data.Build_Deck_Adapter;
import com.np.clash_royale.deck.data.Build_Deck_Mgr;
import com.np.clash_royale.deck.models.DeckModel;

import java.util.List;

public class DeckRandomFragment extends Fragment {

    /**
     * Read from the arguments in onCreate, defaulting to 0 when the key is absent.
     */
    private int typeId;
    private boolean mTwoPane;
    Context ctx;
    Build_Deck_Adapter adapter;
    int maxSpace;

    /**
     * Values go into the arguments bundle rather than constructor parameters, so the framework
     * restores them when it recreates the fragment.
     */
    public static DeckRandomFragment newInstance(int typeId, boolean mTwoPane) {
        DeckRandomFragment fragment = new DeckRandomFragment();
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        args.putBoolean("mTwoPane", mTwoPane);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.typeId = getArguments().getInt("typeId", 0);
        this.mTwoPane = getArguments().getBoolean("mTwoPane");
        // Kept for EditHolder, which reads ctx when it builds its dialog, so EditHolder must only
        // be created after onCreate has run.
        ctx = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.royale_deck_fragment_build, container, false);
        final RecyclerView gridList = view.findViewById(R.id.gridList);
        final TextView txtCost = view.findViewById(R.id.txtCost);

        // The same column count goes to the layout manager and to CocAdapter so both agree on how
        // many cards share a row.
        int columns = Keys.getColumnForGrid(getContext(), 300, mTwoPane);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns);

        DeckModel deckModel = DataMgr_Royale.getRandomDeck(getContext());
        // Saving here overwrites whatever current build was stored before, including a deck the
        // user loaded from the saved list.
        Build_Deck_Mgr.saveCurrBuild(deckModel, getContext());
        List<Model_Unit> list_cards = deckModel.list_cards;
        // The cost is appended by string concatenation, so it shows exactly as the model's field
        // prints.
        txtCost.setText("Average Elixir Cost: " + deckModel.average_elixir_cost);

        // Building it inflates the edit dialog's views and reads the stored setup config.
        EditHolder editHolder = new EditHolder();
        final CocAdapter cardsAdapter = new CocAdapter(list_cards, mTwoPane, 0, getContext(), layoutManager, columns, false);
        gridList.setLayoutManager(layoutManager);
        gridList.setAdapter(cardsAdapter);

        return view;
    }

    /**
     * Edit dialog for one card; as an inner class it reads the fragment's ctx and adapter fields
     * directly.
     */
    public class EditHolder {
        final Dialog dialog;
        Model_Unit coc;
        View v;
        ImageView icon;
        ImageView img_close;
        TextView title;
        TextView txt_cost;
        TextView txt_space;
        TextView txt_total;
        Spinner spinnerLevel;
        Spinner spinnerAmount;
        Button btnSave;
        Button btnClose;
        DeckModel itemClone;
        DeckModel item;

        public EditHolder() {
            DialogView dialogView = Helper.initDialogCustom(ctx, R.layout.dialog_calculator_item_edit);
            this.v = dialogView.view;
            this.dialog = dialogView.dialog;
            icon = v.findViewById(R.id.icon);
            title = v.findViewById(R.id.title);
            txt_cost = v.findViewById(R.id.txt_cost);
            txt_space = v.findViewById(R.id.txt_space);
            txt_total = v.findViewById(R.id.txt_total);
            spinnerLevel = v.findViewById(R.id.spinnerLevel);
            spinnerAmount = v.findViewById(R.id.spinnerAmount);
            btnSave = v.findViewById(R.id.btnSave);
            btnClose = v.findViewById(R.id.btnClose);
            img_close = v.findViewById(R.id.img_close);

            // Only the close icon gets a listener here, and it just dismisses the dialog.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Build_Deck_Mgr.loadSetup(ctx);
        }

        /**
         * Reads the stored current build and writes it back after refreshing the adapter, so the
         * stored deck is the one shown once the refresh finishes.
         */
        void saveBuild(int selectedLevel, int selectedAmount, int selectedSpace) {

            DeckModel currBuild = Build_Deck_Mgr.loadCurrBuild(ctx);
            // Animation is switched off first so notifyDataSetChanged does not replay the entry
            // animation on every rebound card.
            adapter.hasAimation(false);
            adapter.notifyDataSetChanged();
            Build_Deck_Mgr.saveCurrBuild(currBuild, ctx);
        }
    }
}
