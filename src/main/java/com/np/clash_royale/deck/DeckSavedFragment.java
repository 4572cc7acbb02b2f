/*
 * Lists the decks saved through Build_Deck_Mgr.saveArmy one per row, or shows an empty-state view
 * that sends the user to the first tab when none exist. onCreate reads the saved list once and
 * finds the host activity's TabLayout; both are handed to DeckSavedAdapter, whose load and delete
 * actions write back to storage and switch tabs. Because the list is read only in onCreate, a
 * rebuilt view reuses that same list object, which the adapter edits in place on delete.
 */
package com.np.clash_royale.deck;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.np.appkit.R;
import com.np.appkit.common.RecyclerTouchListener;
import com.np.clash_royale.deck.data.Build_Deck_Mgr;
import com.np.clash_royale.deck.data.DeckSavedAdapter;
import com.np.clash_royale.deck.models.DeckSavedModel;

import java.util.List;

public class DeckSavedFragment extends Fragment {

    private int typeId;
    private boolean mTwoPane;
    Context ctx;
    DeckSavedAdapter adapter;
    List<DeckSavedModel> listData;
    TabLayout tabLayout;

    public static DeckSavedFragment newInstance(boolean mTwoPane) {
        DeckSavedFragment fragment = new DeckSavedFragment();
        Bundle args = new Bundle();
        args.putBoolean("mTwoPane", mTwoPane);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must exist, so the fragment has to be created through newInstance.
        this.mTwoPane = getArguments().getBoolean("mTwoPane");
        ctx = getContext();
        // loadArmy returns an empty list instead of null when nothing is stored, so the size check
        // in onCreateView needs no null guard.
        listData = Build_Deck_Mgr.loadArmy(ctx);
        // Looked up in the host activity rather than in this fragment's view, so the activity
        // layout must contain a view with id tabs.
        tabLayout = getActivity().findViewById(R.id.tabs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.royale_deck_fragment_build, container, false);

        // With no saved decks the build layout inflated above is discarded and the empty-state
        // view is returned instead.
        if (listData.size() == 0) {
            View emptyView = inflater.inflate(R.layout.fragment_empty_favourites, container, false);
            RelativeLayout emptyContainers = emptyView.findViewById(R.id.emptyView);
            emptyContainers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab 0 is the same tab DeckSavedAdapter selects after loading a deck.
                    tabLayout.getTabAt(0).select();
                }
            });
            TextView title = emptyView.findViewById(R.id.title);
            title.setText(getString(R.string.no_army));
            TextView txt_subtitle = emptyView.findViewById(R.id.subtitle);
            txt_subtitle.setText(getString(R.string.build_army));
            return emptyView;
        }

        final View rootMain = view.findViewById(R.id.tablet_list);
        // The tablet variant of the layout is recognised by whether it contains tablet_list; the
        // flag becomes the adapter's twoAvailable.
        final boolean isTablet = rootMain != null;
        TextView txtCost = view.findViewById(R.id.txtCost);
        // Hidden because each saved deck row shows its own average cost.
        txtCost.setVisibility(View.GONE);
        final RecyclerView gridList = view.findViewById(R.id.gridList);
        // One column, so each saved deck takes a full-width row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);

        adapter = new DeckSavedAdapter(listData, isTablet, typeId, getContext(), tabLayout);
        gridList.setLayoutManager(layoutManager);
        gridList.setAdapter(adapter);
        // Both callbacks are empty; row actions go through the Load and Delete buttons wired in
        // DeckSavedAdapter.
        RecyclerTouchListener touchListener = new RecyclerTouchListener(ctx, gridList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        });

        gridList.setItemAnimator(new DefaultItemAnimator());
        gridList.addOnItemTouchListener(touchListener);
        return view;
    }
}
