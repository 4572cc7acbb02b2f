/*
 * Shows the saved army setups for one type in a grid. newInstance stores the type id and pane flag
 * as arguments, and onCreate reads them back. onCreateView loads the setups through BuildMgr and
 * binds them to a SetupAdapter on a grid whose column count comes from Keys.getColumnForGrid.
 */
package com.np.appkit.army;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.army.data.BuildMgr;
import com.np.appkit.army.data.SetupAdapter;
import com.np.appkit.army.models.SetupModel;

import java.util.List;

public class SetupListFragment extends Fragment {
    private boolean mTwoPane;
    private int typeId;
    Context ctx;

    /**
     * Stores the type id and pane flag in the arguments bundle that onCreate reads back.
     */
    public static SetupListFragment newInstance(int typeId, boolean mTwoPane) {
        SetupListFragment fragment = new SetupListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("typeId", typeId);
        arguments.putBoolean("mTwoPane", mTwoPane);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeId = getArguments().getInt("typeId", 0);
        mTwoPane = getArguments().getBoolean("mTwoPane");

        ctx = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View rootView = inflater.inflate(R.layout.fragment_build, container, false);

            boolean mIsLargeLayout = rootView.findViewById(R.id.tablet_list) != null;
            // Setups are loaded on every view creation, so the grid reflects the data saved at
            // that moment.
            List<SetupModel> list = BuildMgr.getListSetupCoC(getContext(), typeId);
            RecyclerView recyclerView = rootView.findViewById(R.id.gridList);
            // Passes 330 where the build list passes 300 as the size argument to
            // Keys.getColumnForGrid.
            int column = Keys.getColumnForGrid(getContext(), 330, mTwoPane);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), column);

            SetupAdapter adapter = new SetupAdapter(list, mIsLargeLayout, typeId, getContext(), layoutManager, column);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            return rootView;
        } catch (Exception e) {
            Keys.reportCrash(e);
            return null;
        }

    }


}
