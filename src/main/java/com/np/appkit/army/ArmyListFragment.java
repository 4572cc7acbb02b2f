/*
 * Shows the saved army list in a one-column RecyclerView, or an empty-state prompt when no army
 * exists. newInstance stores the two-pane flag in the arguments, onCreate reads it, loads the list
 * through BuildMgr.loadArmy and looks up the activity's tab bar, and onCreateView then builds
 * either the prompt or the list. The tab bar goes to ArmyAdapter and is also used by the prompt to
 * switch to the first tab.
 */
package com.np.appkit.army;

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
import com.np.appkit.army.data.ArmyAdapter;
import com.np.appkit.army.data.BuildMgr;
import com.np.appkit.army.models.ArmyModel;
import com.np.appkit.common.RecyclerTouchListener;

import java.util.List;

public class ArmyListFragment extends Fragment {
    Context ctx;
    List<ArmyModel> listData;
    private boolean mTwoPane;
    ArmyAdapter adapter;
    TabLayout tabLayout;
    /**
     * Nothing in this class assigns it, so ArmyAdapter always receives 0.
     */
    private int typeId;

    /**
     * Use this factory rather than the constructor: onCreate reads the flag from the arguments and
     * needs them to be set.
     */
    public static ArmyListFragment newInstance(boolean mTwoPane) {

        ArmyListFragment fragment = new ArmyListFragment();
        Bundle args = new Bundle();
        args.putBoolean("mTwoPane", mTwoPane);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTwoPane = this.getArguments().getBoolean("mTwoPane");
        ctx = getContext();
        listData = BuildMgr.loadArmy(ctx);

        // Looks up the tab bar in the host activity's layout, so it is null when the activity has
        // no view with that id.
        this.tabLayout = getActivity().findViewById(R.id.tabs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_build, container, false);


        // An empty army list swaps the whole layout for a prompt; tapping the prompt selects the
        // first tab.
        if (listData.size() == 0) {
            View emptyRootView = inflater.inflate(R.layout.fragment_empty_favourites, container, false);

            RelativeLayout emptyView = emptyRootView.findViewById(R.id.emptyView);

            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabLayout.getTabAt(0).select();
                }
            });
            ((TextView) emptyRootView.findViewById(R.id.title)).setText(getString(R.string.no_army));
            ((TextView) emptyRootView.findViewById(R.id.subtitle)).setText(getString(R.string.build_army));

            return emptyRootView;
        }


        // The tablet flag depends only on whether the inflated layout contains a tablet_list view.
        boolean isCategoryTablet = rootView.findViewById(R.id.tablet_list) != null;

        RecyclerView mRecyclerView = rootView.findViewById(R.id.gridList);

        int columns = 1;

        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(getContext(), columns);

        adapter = new ArmyAdapter(listData, isCategoryTablet, typeId, getContext(), tabLayout);

        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setAdapter(adapter);

        RecyclerTouchListener rv = new RecyclerTouchListener(ctx, mRecyclerView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, final int position) {

                ArmyModel unit = listData.get(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        });

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnItemTouchListener(rv);

        return rootView;
    }

}
