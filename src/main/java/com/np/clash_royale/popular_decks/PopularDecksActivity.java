/*
 * Lets the user pick a deck category, an arena (only for the first category) and a sort order,
 * then shows the matching decks from DataMgr_Royale in a one-column list. Every spinner change
 * rewrites the shared cur_cat_id, cur_arena_id and cur_sort_type fields and calls loadData.
 * loadData reloads the decks, sorts them in descending order of the chosen measure and builds a
 * new adapter. When ads are enabled and Keys.isADSInGrid holds, the deck adapter is wrapped so
 * native ads appear between decks and refresh on a timer.
 */
package com.np.clash_royale.popular_decks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clockbyte.admobadapter.AdmobRecyclerAdapterWrapper;
import com.clockbyte.admobadapter.ContentAdLayoutContext;
import com.clockbyte.admobadapter.EAdType;
import com.clockbyte.admobadapter.InstallAppAdLayoutContext;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.CommonActivity;
import com.np.clash_royale.data.DataMgr_Royale;
import com.np.clash_royale.deck.models.DeckModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PopularDecksActivity extends CommonActivity {

	@BindView(R.id.spinner_decks_category)
	MaterialSpinner spinner_decks_category;
	@BindView(R.id.spinner_decks_arena)
	MaterialSpinner spinner_decks_arena;
	@BindView(R.id.spinner_decks_sort)
	MaterialSpinner spinner_decks_sort;

	@BindView(R.id.gridList)
	RecyclerView gridList;
	
	/**
	 * Read from the intent's typeId extra, with 170 as the fallback. No other code in this class
	 * reads it.
	 */
	int typeId = 170;
	/**
	 * cur_cat_id is the category spinner index plus one. cur_arena_id is the arena index plus one,
	 * or 0 when the category is not 1.
	 */
	int cur_cat_id = 1,cur_arena_id = 1;
	/**
	 * Must equal one of the sort spinner labels exactly. Any text that matches none of them falls
	 * through to popularity order in loadData.
	 */
	String cur_sort_type = "Sort by Popularity";
	public List<DeckModel> listData;
	Context ctx = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.royale_deck_popular_activity);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		//setupToolbar
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_back1);		
		//Intent
		Intent intent = getIntent();
		typeId = intent.getIntExtra("typeId",170);
		super.setTitleTB("Popular Decks");

		initView();
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Works out cur_cat_id and cur_arena_id again from the spinners' current selections.
		view_spinner_arena();
	}

	void loadData(){
		// listData is replaced on every load and then sorted in place.
		listData = DataMgr_Royale.getList_Popular_Decks(ctx,cur_cat_id,cur_arena_id);

		Comparator<DeckModel> comparator = new Comparator<DeckModel>() {
			@Override
			public int compare(DeckModel o1, DeckModel o2) {
				// Every branch compares o2 with o1, which gives descending order. For example, a
				// deck with win 55.2 comes before one with 48.0.
				if (cur_sort_type.equals("Sort by Average Crowns")){
					return Float.compare(o2.average_crowns,o1.average_crowns);
				}
				else if(cur_sort_type.equals("Sort by Completed Challenges")){
					return Float.compare(o2.complated_challenges,o1.complated_challenges);
				}else
				if(cur_sort_type.equals("Sort by Win %")){
					return Float.compare(o2.win,o1.win);
				} else{
					return Float.compare(o2.popularity,o1.popularity);
				}
			}
		};
		Collections.sort(listData, comparator);

		// admob
		PopularDeckAdapter adapter = new PopularDeckAdapter(ctx,listData);
		String id = getString(R.string.ad_id_na_list);
		adapterWrapper = new AdmobRecyclerAdapterWrapper(this, id, EnumSet.of(EAdType.ADVANCED_INSTALLAPP, EAdType.ADVANCED_CONTENT));
		adapterWrapper.setAdapter(adapter);

		InstallAppAdLayoutContext adInstall = new InstallAppAdLayoutContext(R.layout.ad_list_app_install);
		adapterWrapper.setInstallAdsLayoutContext(adInstall);
		ContentAdLayoutContext adContent = new ContentAdLayoutContext(R.layout.ad_list_content);
		adapterWrapper.setContentAdsLayoutContext(adContent);

		// Allows at most 15 ads, with the first at list index 2 and two decks between ads.
		adapterWrapper.setLimitOfAds(15);
		adapterWrapper.setNoOfDataBetweenAds(2);
		adapterWrapper.setFirstAdIndex(2);

		if(Keys.checkIsAds(this) && Keys.isADSInGrid){
			gridList.setAdapter(adapterWrapper);
			initUpdateAdsTimer();
		}else{
			gridList.setAdapter(adapter);
		}

		adapter.notifyDataSetChanged();
	}

	void initView(){

		loadSpinner();

		//LoadData
		GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
		gridList.setLayoutManager(mLayoutManager);
		loadData();

	}
	void loadSpinner(){

		String[] categories = new String[]{"Ladder","Tournament","2v2 Battle","Grand Challenge","Classic Challenge"};
		spinner_decks_category.setItems(categories);
		spinner_decks_category.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
			@Override
			public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
				// Positions 0 to 4 map to category ids 1 to 5, in the order of categories.
				cur_cat_id = position + 1;
				view_spinner_arena();

				// Only "Grand Challenge" and "Classic Challenge" contain " Challenge", so only
				// they get the challenge sort list.
				boolean isChallenge = item.contains(" Challenge");
				// Resets the sort to the new list's first option, dropping any earlier choice.
				view_spinner_sort(isChallenge);

				loadData();
			}
		});

		String[] arenas = new String[]{"Arena 1","Arena 2","Arena 3","Arena 4","Arena 5","Arena 6","Arena 7","Arena 8","Arena 9","Arena 10","Arena 11","Arena 12"};
		spinner_decks_arena.setItems(arenas);
		spinner_decks_arena.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
			@Override
			public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
				// Positions 0 to 11 map to arenas 1 to 12.
				cur_arena_id = position + 1;
				loadData();
			}
		});

		// Starts with the non-challenge sort list, which fits the first category.
		view_spinner_sort(false);
		spinner_decks_sort.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
			@Override
			public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
				cur_sort_type = item;
				loadData();
			}
		});
	}

	void view_spinner_arena(){
		cur_cat_id = spinner_decks_category.getSelectedIndex() + 1;
		// Only category 1 uses arenas. Every other category hides the arena spinner and queries
		// with arena 0.
		if(cur_cat_id != 1){
			spinner_decks_arena.setVisibility(View.GONE);
			cur_arena_id = 0;
		}else{
			spinner_decks_arena.setVisibility(View.VISIBLE);
			cur_arena_id = spinner_decks_arena.getSelectedIndex() + 1;
		}
	}

	void view_spinner_sort(boolean isChallenge){
		if(isChallenge){
			// cur_sort_type is set to the list's first label so that it stays in step with the
			// sort spinner's items.
			cur_sort_type = "Sort by Completed Challenges";
			String[] sorts = new String[]{"Sort by Completed Challenges","Sort by Popularity","Sort by Win %","Sort by Average Crowns"};
			spinner_decks_sort.setItems(sorts);
		}else {
			cur_sort_type = "Sort by Popularity";
			String[] sorts = new String[]{"Sort by Popularity","Sort by Win %","Sort by Average Crowns"};
			spinner_decks_sort.setItems(sorts);
		}
	}
	//timer
	Timer updateAdsTimer;
	AdmobRecyclerAdapterWrapper adapterWrapper;
	/**
	 * The first ad refresh comes after 60 s and then every 60 s. Timer tasks run off the main
	 * thread, so the refresh is posted back to the UI thread. The previous load's timer is
	 * cancelled, and the last one at destroy.
	 */
	private void initUpdateAdsTimer() {
		if (updateAdsTimer != null) updateAdsTimer.cancel();
		updateAdsTimer = new Timer();
		updateAdsTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Reads the adapterWrapper field at each tick, so it updates the wrapper
						// from the latest loadData.
						adapterWrapper.requestUpdateAd();
					}
				});
			}
		}, 60000, 60000);
	}
	@Override
	protected void onDestroy() {
		if (updateAdsTimer != null) updateAdsTimer.cancel();
		super.onDestroy();
	}

	//Menu_Top
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Defers to CommonActivity and adds no items of its own.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
