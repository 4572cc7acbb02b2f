/*
 * Shows four tabs with a ViewPager, and each page is a SetupListFragment for one setup type. The
 * three static arrays are matched by index: tab i, its title, its icon and page i all belong to
 * SETUP_TYPES[i]. Two listeners keep the tab selection and the visible page in step in both
 * directions.
 */
package com.np.appkit.army;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;

/**
 * The army setup: barracks (202), spell factories (203), army camps (201) and heroes (200), one
 * SetupListFragment a tab.
 */
public class SetupActivity extends CommonActivity {
	/**
	 * These three arrays must stay the same length and in the same order, because tabs and pages
	 * are built by index from all of them.
	 */
	static final int[] SETUP_TYPES = {202, 203, 201, 200};
	static final String[] SETUP_TITLES = {"Barracks", "Spells", "Army Camps", "Heroes"};
	static final int[] SETUP_ICONS = {R.drawable.ic_barracks, R.drawable.ic_tab_spells_th, R.drawable.ic_camp, R.drawable.ic_tab_hero_th};

	TabLayout tabLayout;
	ViewPager viewPager;
	boolean mTwoPane;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setup);
		super.onCreate(savedInstanceState);

		Toolbar myToolbar = findViewById(R.id.toolbar);
		if (myToolbar != null) {
			myToolbar.setNavigationIcon(R.drawable.ic_back1);
		}
		super.setTitleTB("Army Setup");
		// Two-pane mode is on when the inflated layout contains a sidebar view, and every fragment
		// receives this flag.
		mTwoPane = findViewById(R.id.sidebar) != null;

		tabLayout = findViewById(R.id.tabs);
		for (int i = 0; i < SETUP_TYPES.length; i++) {
			TabLayout.Tab tab = tabLayout.newTab();
			tab.setCustomView(R.layout.item_tab);
			tab.setText(SETUP_TITLES[i]);
			tab.setIcon(SETUP_ICONS[i]);
			tabLayout.addTab(tab);
		}
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

		viewPager = findViewById(R.id.pager);
		// getItem creates a new fragment for the requested position. FragmentStatePagerAdapter may
		// destroy pages that are off screen and recreate them later through getItem.
		viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return SetupListFragment.newInstance(SETUP_TYPES[position], mTwoPane);
			}

			@Override
			public int getCount() {
				return SETUP_TYPES.length;
			}
		});
		// Swiping selects the matching tab, and tapping a tab moves the pager. Without both
		// listeners the two would drift apart.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
	}
}
