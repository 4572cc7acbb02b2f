/*
 * Hosts an army builder with three pager pages: two build lists (types 183 and 185) and a
 * saved-army list, plus a calculator dialog and a save dialog. initTabs creates the tabs and links
 * tab selection and page changes to each other, then loadViewPager attaches a fresh PagerAdapter.
 * Clearing or saving calls loadViewPager again, so the pages are rebuilt from stored data.
 * CalcHolder reads the current build and setup through BuildMgr to total costs and times, and
 * SaveHolder appends the current build as a named ArmyModel. Both dialogs are built once and shown
 * again, so their views and switch states persist.
 */
package com.np.appkit.army;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.np._common.Keys;
import com.np._data.JsonMgr_Clash;
import com.np.appkit.R;
import com.np.appkit.army.data.ArmyTrainAdapter;
import com.np.appkit.army.data.BuildMgr;
import com.np.appkit.army.models.ArmyModel;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.army.models.SetupConfig;
import com.np.appkit.army.models.SetupModel;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.DialogView;
import com.np.appkit.common.Helper;
import com.np.appkit.common.helper.Function;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.Model_Unit_Level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuildActivity extends CommonActivity {

	/**
	 * The activity keeps itself as a Context so anonymous listeners and the inner holders can hand
	 * it to BuildMgr, adapters and dialogs.
	 */
	Context ctx = this;
	private ViewPager viewPager;
	/**
	 * Set once in onCreate and passed to every page fragment and calculator adapter, so layout
	 * mode is fixed for the activity's lifetime.
	 */
	private boolean mTwoPane;
	private TabLayout tabLayout;
	FloatingActionButton fab, fab2;
	/**
	 * Created at the end of onCreate and used by the save menu action.
	 */
	SaveHolder saveHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_build);
		super.onCreate(savedInstanceState);

		Toolbar myToolbar = findViewById(R.id.toolbar);
		if (myToolbar != null) {
			myToolbar.setNavigationIcon(R.drawable.ic_back1);
		}

		super.setTitleTB("Build Army");

		mTwoPane = false;
		if (findViewById(R.id.sidebar) != null) {
			// The sidebar is only present in the two-pane layout.
			mTwoPane = true;
			
			// A unit with id and index of -1 is handed to Keys.goDetail as the first item for the
			// detail area in the two-pane layout.
			Model_Unit item = new Model_Unit();
			item.id = -1;
			item.index = -1;
			
			Keys.goDetail(mTwoPane, item, ctx);

		}

		// initTabs needs the views inflated above, and it must finish before loadViewPager reads
		// the tab count.
		initTabs();
		saveHolder = new SaveHolder();
	}

	void loadViewPager() {
		// The tab count is 3 after initTabs, so the adapter has three pages. A new adapter makes
		// the pager ask getItem for new fragments, which is how cleared or saved data reaches the
		// pages. Selecting tab 0 moves the pager there through the tab listener.
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),
				tabLayout.getTabCount(), mTwoPane);
		viewPager.setAdapter(adapter);
		tabLayout.getTabAt(0).select();
	}

	void initTabs() {
		// Local to initTabs and captured by the first FAB's listener, so one calculator dialog
		// serves every press.
		final CalcHolder calcHolder = new CalcHolder();
		fab = findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calcHolder.show();
			}
		});

		fab2 = findViewById(R.id.fab2);
		fab2.setVisibility(View.VISIBLE);
		fab2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(ctx, SetupActivity.class);
				startActivity(mIntent);
			}
		});

		// Tab
		tabLayout = findViewById(R.id.tabs);

		TabLayout.Tab tab_troops = tabLayout.newTab();
		tab_troops.setCustomView(R.layout.item_tab);
		tab_troops.setText((JsonMgr_Clash.getTypeSr(183)));
		tab_troops.setIcon(R.drawable.ic_tab_troops_th);

		TabLayout.Tab tab_spells = tabLayout.newTab();
		tab_spells.setCustomView(R.layout.item_tab);
		tab_spells.setText((JsonMgr_Clash.getTypeSr(185)));
		tab_spells.setIcon(R.drawable.ic_tab_spells_th);

		TabLayout.Tab tab_army = tabLayout.newTab();
		tab_army.setCustomView(R.layout.item_tab);
		tab_army.setText(("My Army"));
		tab_army.setIcon(R.drawable.ic_camp);

		tabLayout.addTab(tab_troops);
		tabLayout.addTab(tab_spells);
		tabLayout.addTab(tab_army);

		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		// Tab clicks drive the pager, and the page listener below selects the matching tab, so
		// swipes and taps stay in step.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		// ViewPager
		viewPager = findViewById(R.id.pager);
		viewPager
				.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						tabLayout.getTabAt(position).select();
						// Page 2 is the saved-army list, where clear, save and the calculator FAB
						// do not apply, so they are hidden there.
						if (position == 2) {
							showBuildAction(false);
						} else {
							showBuildAction(true);
						}
					}
				});
		loadViewPager();
	}

	public class PagerAdapter extends FragmentStatePagerAdapter {
		int tabCount;
		boolean mTwoPane;

		public PagerAdapter(FragmentManager fm, int numOfTabs, boolean isPane) {
			super(fm);
			mTwoPane = isPane;
			this.tabCount = numOfTabs;
		}

		@Override
		public Fragment getItem(int position) {
			// Positions follow the tab order added in initTabs. Any position past the three tabs
			// yields null, which getCount keeps the pager from asking for.
			switch (position) {
			case 0:
				return BuildListFragment.newInstance(183, mTwoPane);

			case 1:
				return BuildListFragment
						.newInstance(185, mTwoPane);

			case 2:
				return ArmyListFragment.newInstance(mTwoPane);
			default:
				return null;
			}
		}

		@Override
		public int getCount() {
			return tabCount;
		}
	}

	/**
	 * Asks for confirmation first. The negative button has no listener, so choosing it only closes
	 * the dialog and leaves the build intact.
	 */
	void clear() {
		new AlertDialog.Builder(this)
				.setTitle("Clear Army Build")
				.setMessage("Do you really want to clear?")
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								clearBuild();
							}
						}).setNegativeButton(android.R.string.no, null).show();
	}

	/**
	 * Entries are kept and only their amounts are set to 0, and the whole list is saved back. The
	 * pager is rebuilt afterwards so the list pages show the zeroed amounts. Any failure is
	 * reported and the screen is left as it was.
	 */
	void clearBuild() {
		try {
			List<Model_Build_Item> builds = BuildMgr.loadCurrBuild(ctx);
			for (Model_Build_Item b : builds) {
				b.amount = 0;
			}
			BuildMgr.saveCurrBuild(builds, ctx);
			loadViewPager();
		} catch (Exception e) {
			Keys.reportCrash(e);
		}
	}

	/**
	 * Toggles both build menu actions and the calculator FAB together, so they are always visible
	 * or hidden as a group.
	 */
	void showBuildAction(boolean isShow) {
		super.showMenuItem(R.id.action_clear, isShow);
		super.showMenuItem(R.id.action_save, isShow);

		if (isShow) {
			fab.setVisibility(View.VISIBLE);
		} else {
			fab.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// When the menu is first built, the build actions are shown.
		showBuildAction(true);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {

		case R.id.action_clear:
			clear();
			return true;

		case R.id.action_save:
			saveHolder.show();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Calculator dialog for the current build. It lists troops, spells and heroes in horizontal
	 * lists and shows their counts, costs and training times. The base times are cached so the two
	 * switches can recompute the displayed times without reloading data.
	 */
	class CalcHolder {
		LinearLayoutManager layoutManager;
		TextView txtTroopCount, txtSpellCount, spell_elixir_cost,
				spell_de_cost, spell_time, troop_time, hero_time,
				troop_elixir_cost, troop_de_cost;
		RecyclerView gridListHeros, gridListSpells, gridListTroops;
		SwitchCompat switch_troop_spell, switch_troop_boost;
		Button btnClose;
		ImageView img_close;
		/**
		 * Raw totals from the last show(). The switch listeners and the load methods derive the
		 * displayed, possibly quartered, times from these.
		 */
		int timeTroop, timeSpell, timeHero;

		View root;
		Dialog dialog;
		SetupConfig config;

		public CalcHolder() {
			DialogView dv = Helper.initDialogCustom(ctx,
					R.layout.dialog_army_queue);
			root = dv.view;
			dialog = dv.dialog;

			hero_time = root.findViewById(R.id.hero_time);
			txtTroopCount = root.findViewById(R.id.txtTroopCount);
			txtSpellCount = root.findViewById(R.id.txtSpellCount);

			troop_elixir_cost = root
					.findViewById(R.id.troop_elixir_cost);
			troop_de_cost = root.findViewById(R.id.troop_de_cost);
			spell_elixir_cost = root
					.findViewById(R.id.spell_elixir_cost);
			spell_de_cost = root.findViewById(R.id.spell_de_cost);
			spell_time = root.findViewById(R.id.spell_time);
			troop_time = root.findViewById(R.id.troop_time);

			switch_troop_spell = root
					.findViewById(R.id.switch_troop_spell);
			switch_troop_spell
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton compoundButton,
								boolean isSpell) {
							// The spell switch shows a quarter of the cached spell time, e.g. 600
							// becomes 150, and turning it off shows the full value again.
							int spellTime = timeSpell;
							if (isSpell) {
								spellTime = Math.round(timeSpell / 4);
							}
							spell_time.setText(ClashUtil.getTimeStringTrim(spellTime));
						}
					});
			switch_troop_boost = root
					.findViewById(R.id.switch_troop_boost);
			switch_troop_boost
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton compoundButton,
								boolean isBoost) {
							// The boost switch quarters troop and hero times together. Spell time
							// is left to the other switch.
							int troopTime = timeTroop, troopBoss = timeHero;
							if (isBoost) {
								troopTime = Math.round(timeTroop / 4);
								troopBoss = Math.round(timeHero / 4);
							}
							troop_time.setText(ClashUtil.getTimeStringTrim(troopTime));
							hero_time.setText(ClashUtil.getTimeStringTrim(troopBoss));
						}
					});

			gridListHeros = root
					.findViewById(R.id.gridListHeros);
			gridListSpells = root
					.findViewById(R.id.gridListSpells);
			gridListTroops = root
					.findViewById(R.id.gridListTroops);

			btnClose = root.findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			img_close = root.findViewById(R.id.img_close);
			img_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		void show() {
			// The setup is reloaded on every show, before loadTroops, because getTotal reads
			// barrack counts from it.
			config = BuildMgr.loadSetup(ctx);
			dialog.show();
			loadTroops();
			loadSpells();
			loadHero();
		}

		/**
		 * Sums cost and time over the list, split by elixir_type, and returns them in a fresh
		 * item. The caller reads total_time, total_cost, total_space and real_total_space. On an
		 * exception, the crash is reported and a partly filled item is returned.
		 */
		Model_Build_Item getTotal(List<Model_Build_Item> lst, int type) {
			Model_Build_Item item = new Model_Build_Item();
			try {
				int cost_e = 0, cost_dark = 0, time_e = 0, time_dark = 0;
				for (Model_Build_Item itm : lst) {
					// Matching ignores case. Items whose type is neither value add to no total.
					if (itm.elixir_type.toLowerCase().equals("elixir")) {
						cost_e += itm.total_cost;
						time_e += itm.total_time;
					}
					if (itm.elixir_type.toLowerCase().equals("dark elixir")) {
						cost_dark += itm.total_cost;
						time_dark += itm.total_time;
					}
				}

				// Troops train in parallel across the available barracks
				int totalTime = time_e + time_dark;
				// Only type 183 divides by barrack counts. For example, elixir time 900 with 3
				// valid barracks gives 300, and dark time 400 with no valid dark barracks stays
				// 400, so the total is 700. Other types use the plain sum.
				if (type == 183) {
					totalTime = 0;
					int numberBarrack = config.getBarrackNumberValid();
					if (numberBarrack > 0) {
						totalTime += Math.round(time_e / numberBarrack);
					} else {
						totalTime += time_e;
					}

					numberBarrack = config.getDarkBarrackNumberValid();
					if (numberBarrack > 0) {
						totalTime += Math.round(time_dark / numberBarrack);
					} else {
						totalTime += time_dark;
					}
				}

				item.total_time = totalTime;
				// total_space is reused to carry the dark-elixir cost, and the load methods print
				// it in the DE cost fields.
				item.total_cost = cost_e;
				item.total_space = cost_dark;

				// The count shown in the dialog comes from BuildMgr.getTotalSpace, not from the
				// list totals above.
				item.real_total_space = BuildMgr.getTotalSpace(type, ctx);
			} catch (Exception e) {
				Keys.reportCrash(e);
			}
			return item;
		}

		void loadTroops() {
			try {
				// Only entries with an amount are listed. A new layout manager is made for each
				// load because a RecyclerView takes its own manager instance.
				List<Model_Build_Item> lst = BuildMgr
						.getListBuildByTypeHasAmount(ctx, 183);
				ArmyTrainAdapter itemArAdapter = new ArmyTrainAdapter(lst,
						mTwoPane, 183, ctx);
				layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
				gridListTroops.setLayoutManager(layoutManager);
				gridListTroops.setAdapter(itemArAdapter);
				Model_Build_Item item = getTotal(lst, 183);
				txtTroopCount.setText("Troops: " + item.real_total_space
						+ "/240");
				// Cached before the text is set so the boost switch can later rescale it.
				timeTroop = item.total_time;
				// The switches keep their state between shows, so a boost still on applies here.
				troop_time.setText(ClashUtil.getTimeStringTrim(switch_troop_boost.isChecked() ? Math.round(timeTroop / 4) : timeTroop));
				troop_elixir_cost.setText(ClashUtil
						.getDoubleStringFormat(item.total_cost));
				troop_de_cost.setText(ClashUtil
						.getDoubleStringFormat(item.total_space));
			} catch (Exception e) {
				Keys.reportCrash(e);
			}
		}

		void loadSpells() {
			try {
				List<Model_Build_Item> lst = BuildMgr
						.getListBuildByTypeHasAmount(ctx, 185);
				ArmyTrainAdapter itemArAdapter = new ArmyTrainAdapter(lst,
						mTwoPane, 185, ctx);
				layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
				gridListSpells.setLayoutManager(layoutManager);
				gridListSpells.setAdapter(itemArAdapter);
				Model_Build_Item item = getTotal(lst, 185);
				txtSpellCount.setText("Spells: " + item.real_total_space
						+ "/11");
				timeSpell = item.total_time;
				spell_time.setText(ClashUtil.getTimeStringTrim(switch_troop_spell.isChecked() ? Math.round(timeSpell / 4) : timeSpell));
				spell_elixir_cost.setText(ClashUtil
						.getDoubleStringFormat(item.total_cost));
				spell_de_cost.setText(ClashUtil
						.getDoubleStringFormat(item.total_space));
			} catch (Exception e) {
				Keys.reportCrash(e);
			}
		}

		void loadHero() {
			try {
				int maxRegenTime = 0;
				// Setups of type 200 are turned into hero rows. Hero time is the longest regen
				// time among them, not a sum.
				List<SetupModel> lstSetup = BuildMgr
						.getListSetupCoC(ctx, 200);
				List<Model_Build_Item> lstHero = new ArrayList<Model_Build_Item>();
				for (SetupModel itm : lstSetup) {
					Model_Build_Item item = new Model_Build_Item();
					// The level object is looked up for every setup, but only setups with a level
					// above 0 are listed and counted.
					Model_Unit_Level unitLevel = itm.coc.getLevel(itm.setupLevel);
					if (itm.setupLevel > 0) {
						item.pic = itm.coc.picture;
						item.level = itm.setupLevel;
						item.total_time = Function.getInt(unitLevel.regen_time);
						lstHero.add(item);
						maxRegenTime = Math.max(maxRegenTime, item.total_time);
					}
				}

				// For example, regen times 10 and 15 give a max of 15, so timeHero is 900 before
				// any boost is applied.
				timeHero = maxRegenTime * 60;

				layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
				gridListHeros.setLayoutManager(layoutManager);
				ArmyTrainAdapter itemArAdapter = new ArmyTrainAdapter(lstHero,
						mTwoPane, 200, ctx);
				gridListHeros.setAdapter(itemArAdapter);

				hero_time.setText(ClashUtil.getTimeStringTrim(switch_troop_boost.isChecked() ? Math.round(timeHero / 4) : timeHero));
			} catch (Exception e) {
				Keys.reportCrash(e);
			}
		}

	}

	/**
	 * Save dialog that names the current build and records its type and TH choice. Its spinners
	 * are filled once in the constructor, and show() only redisplays the dialog, keeping earlier
	 * input.
	 */
	class SaveHolder {

		EditText txtName;
		View root;
		Dialog dialog;
		Spinner spinnerType, spinnerTH;
		Button btnSave, btnClose;
		ImageView img_close;
		ImageView icon;

		public SaveHolder() {
			DialogView dv = Helper.initDialogCustom(ctx,
					R.layout.dialog_save_army);
			root = dv.view;
			dialog = dv.dialog;

			icon = root.findViewById(R.id.icon);
			txtName = root.findViewById(R.id.txtName);
			spinnerType = root.findViewById(R.id.spinnerType);
			spinnerTH = root.findViewById(R.id.spinnerTH);

			btnSave = root.findViewById(R.id.btnSave);
			btnSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty name blocks saving and shows an error on the field. The dialog
					// stays open.
					if (txtName.getText().toString().length() == 0) {
						txtName.setError("Army name..., Please!");
						return;
					}
					saveBuild();
					dialog.dismiss();
					// saveBuild rebuilds the pager, which selects tab 0. This line runs
					// afterwards, so the saved-army tab is where the user ends up.
					tabLayout.getTabAt(2).select();
				}
			});

			btnClose = root.findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			img_close = root.findViewById(R.id.img_close);
			img_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			loadDataTh();
			loadType();
		}

		void show() {
			dialog.show();
		}

		void loadDataTh() {
			List<String> categories = new ArrayList<>();
			// Eleven entries, "TH 1" to "TH 11", stored as display text.
			for (int i = 1; i <= 11; i++) {
				categories.add("TH " + i);
			}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
					ctx, R.layout.item_spinner, categories);
			dataAdapter
					.setDropDownViewResource(android.R.layout.select_dialog_item);
			spinnerTH.setAdapter(dataAdapter);
			spinnerTH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					Function.getInt(spinnerTH.getSelectedItem().toString());
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}

		void loadType() {
			List<String> categories = new ArrayList<>();
			categories.add("Farming");
			categories.add("War");
			categories.add("Trophy");
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
					ctx, R.layout.item_spinner, categories);
			dataAdapter
					.setDropDownViewResource(android.R.layout.select_dialog_item);
			spinnerType.setAdapter(dataAdapter);
			spinnerType
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int pos, long id) {
							Function.getInt(spinnerType.getSelectedItem().toString());
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
		}

		/**
		 * Appends a new ArmyModel built from BuildMgr.getListBuildAll and the dialog's text, then
		 * saves the whole army list back. Spinner values are stored as their display strings.
		 */
		void saveBuild() {
			List<ArmyModel> lstBuild = BuildMgr.loadArmy(ctx);
			ArmyModel item = new ArmyModel();
			item.listBuild = BuildMgr.getListBuildAll(ctx);
			item.buildName = txtName.getText().toString();
			item.buildType = spinnerType.getSelectedItem().toString();
			item.buildTHNeed = spinnerTH.getSelectedItem().toString();

			// The id is the count before adding, e.g. 3 saved armies gives the new one id 3.
			item.id = lstBuild.size();
			lstBuild.add(item);

			BuildMgr.saveArmy(lstBuild, ctx);
			// The rebuilt pager lets the saved-army page show the new entry.
			loadViewPager();
		}
	}
}
