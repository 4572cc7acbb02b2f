/*
 * Shows a deck screen with two pages, a random deck and the saved decks, kept in step with a tab
 * bar in both directions. onCreate sets the layout, fills the detail pane when a sidebar is
 * present, builds the tabs and pager, and only then creates the save dialog holder. One floating
 * button opens the save dialog and the other rebuilds the pager to reroll the random deck; both
 * hide on the saved-deck page. Saving appends the current build to the stored list, rebuilds the
 * pager and moves to the saved page.
 */
package com.np.clash_royale.deck;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.np.appkit.R;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.common.CommonActivity;
import com.np.appkit.common.DialogView;
import com.np.appkit.common.Helper;
import com.np.appkit.models.Model_Unit;
import com.np.clash_royale.deck.data.Build_Deck_Mgr;
import com.np.clash_royale.deck.models.DeckSavedModel;
import com.np.clash_royale.deck.models.SetupConfig;
import com.alvanex.ads.AdBaner;

import java.util.ArrayList;
import java.util.List;

public class DeckActivity extends CommonActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * fab opens the save dialog and fab2 rerolls; onPageSelected shows both only on page 0.
     */
    FloatingActionButton fab;
    FloatingActionButton fab2;

    /**
     * Activity reference used by the inner holders to build dialogs and adapters and to reach the
     * deck store.
     */
    Context ctx = this;
    /**
     * Created at the end of onCreate; fab clicks and the save menu item both call show on it.
     */
    SaveHolder saveHolder;
    /**
     * True when the layout holds a sidebar; handed to every page fragment through PagerAdapter.
     */
    private boolean mTwoPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is in place before super.onCreate runs, so anything the parent does with
        // views works against this layout.
        setContentView(R.layout.royale_deck_activity_build);
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_back1);
        }
        super.setTitleTB("Random Deck");
        mTwoPane = false;
        // A sidebar means the two-pane layout; a unit with id and index -1 is passed to goDetail
        // so the detail pane is filled at start.
        if (findViewById(R.id.sidebar) != null) {
            mTwoPane = true;

            Model_Unit item = new Model_Unit();
            item.id = -1;
            item.index = -1;
            Keys.goDetail(mTwoPane, item, ctx);
        }
        initTabs();
        AdBaner.loadBaner(this);
        // Assigned after initTabs has wired the fab listeners, which read saveHolder only when
        // tapped.
        saveHolder = new SaveHolder();

    }

    void loadViewPager() {
        // Setting a new adapter makes the pager ask getItem for its pages again, which is how a
        // reroll and a refresh of the saved list both happen; the page count comes from the tabs,
        // so they must exist first.
        final PagerAdapter adapter = new PagerAdapter(
                getSupportFragmentManager(), tabLayout.getTabCount(), mTwoPane);
        viewPager.setAdapter(adapter);
        // If tab 0 was not already selected, the tab listener then moves the pager to page 0.
        tabLayout.getTabAt(0).select();
    }

    void reloadRandomDeck() {
        // Rebuilding the pager is all the reroll button does.
        loadViewPager();
    }

    void clearBuild() {
    }

    void initTabs() {
        new CalcHolder();

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveHolder.show();
            }
        });
        fab2 = findViewById(R.id.fab2);
        // Starts visible; onPageSelected later hides it together with fab on page 1.
        fab2.setVisibility(View.VISIBLE);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadRandomDeck();
            }
        });
        tabLayout = findViewById(R.id.tabs);
        TabLayout.Tab tabBuild = tabLayout.newTab();
        tabBuild.setCustomView(R.layout.item_tab);
        tabBuild.setText("Random Desk");

        TabLayout.Tab tabSetting = tabLayout.newTab();
        tabSetting.setCustomView(R.layout.item_tab);
        tabSetting.setText("Setting");
        tabSetting.setIcon(R.drawable.ic_settings_white_24dp);

        TabLayout.Tab tabArmy = tabLayout.newTab();
        tabArmy.setCustomView(R.layout.item_tab);
        tabArmy.setText("My Desk");

        // Two tabs are added, so the adapter gets a count of 2 and positions 0 and 1 are the pages
        // shown; adding a tab adds a page.
        tabLayout.addTab(tabBuild);
        tabLayout.addTab(tabArmy);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Tab to pager half of the sync; onPageSelected below handles pager to tab.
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

        // loadViewPager at the end of this method needs both tabLayout and viewPager assigned.
        viewPager = findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the tab bar to a swipe; the resulting onTabSelected asks setCurrentItem
                // for the page already shown.
                tabLayout.getTabAt(position).select();

                // Page 1 holds the saved decks list; both floating buttons hide there and return
                // on page 0.
                if (position == 1) {
                    showBuildAction(false);
                } else {
                    showBuildAction(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadViewPager();
    }

    void clear() {
        // Only the positive button calls clearBuild; the negative button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("Clear Army Build")
                .setMessage("Do you really want to clear?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        clearBuild();
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    void showBuildAction(boolean show) {
        // GONE rather than INVISIBLE, so hidden buttons take no layout space.
        int visibility = (show) ? View.VISIBLE : View.GONE;
        fab2.setVisibility(visibility);
        fab.setVisibility(visibility);
    }

    /**
     * Maps pager positions to fragments: 0 is the random deck, 1 and 2 the saved list, anything
     * else null. The page count is fixed when the adapter is built.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int tabCount;
        boolean mTwoPane;

        public PagerAdapter(FragmentManager fm, int tabCount, boolean mTwoPane) {
            super(fm);
            this.mTwoPane = mTwoPane;
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return DeckRandomFragment.newInstance(0, mTwoPane);

                case 1:
                    return DeckSavedFragment.newInstance(mTwoPane);

                case 2:
                    return DeckSavedFragment.newInstance(mTwoPane);

                // Positions above 2 get no fragment, so the tab count passed in must stay at 3 or
                // below.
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
     * Any items come from the parent call; returning true lets the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_clear) {
            clear();
            return true;
        } else if (id == R.id.action_save) {
            saveHolder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the save dialog once per activity and fills its two spinners at construction. Saving
     * checks the name, appends the deck to the stored list, closes the dialog and moves to the
     * saved tab.
     */
    class SaveHolder {
        final Dialog dialog;
        View v;
        EditText txtName;
        Spinner spinnerTH;
        Spinner spinnerType;
        Button btnSave, btnClose;
        ImageView icon, img_close;

        public SaveHolder() {
            DialogView dv = Helper.initDialogCustom(ctx,
                    R.layout.dialog_save_army);
            v = dv.view;
            dialog = dv.dialog;
            icon = v.findViewById(R.id.icon);
            txtName = v.findViewById(R.id.txtName);
            spinnerType = v.findViewById(R.id.spinnerType);
            spinnerTH = v.findViewById(R.id.spinnerTH);
            btnSave = v.findViewById(R.id.btnSave);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = txtName.getText().toString();
                    // Only an empty name is refused; a name of spaces passes.
                    if (name.length() == 0) {
                        txtName.setError("Army name..., Please!");
                        return;
                    }
                    saveBuild();
                    dialog.dismiss();

                    // saveBuild already rebuilt the pager and selected tab 0, so selecting tab 1
                    // here moves the pager to the saved decks page.
                    tabLayout.getTabAt(1).select();

                }
            });
            img_close = v.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btnClose = v.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
            List<String> list = new ArrayList<String>();
            // Builds 11 labels, "TH 1" through "TH 11"; a spinner with items starts on position 0,
            // so getSelectedItem in saveBuild has a value.
            int start = 1;
            int maxTH = 11;
            while (start <= maxTH) {
                list.add("TH " + start);
                start++;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,
                    R.layout.item_spinner, list);
            adapter.setDropDownViewResource(android.R.layout.select_dialog_item);
            spinnerTH.setAdapter(adapter);
            spinnerTH
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
        }

        void loadType() {
            List<String> list = new ArrayList<String>();
            // Three fixed build types; saveBuild stores the chosen text as is.
            list.add("Farming");
            list.add("War");
            list.add("Trophy");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx,
                    R.layout.item_spinner, list);
            adapter.setDropDownViewResource(android.R.layout.select_dialog_item);
            spinnerType.setAdapter(adapter);
            spinnerType
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
        }

        void saveBuild() {
            // Reads the stored list, appends one entry and writes the whole list back.
            List<DeckSavedModel> listArmy = Build_Deck_Mgr.loadArmy(ctx);
            DeckSavedModel modelBuild = new DeckSavedModel();
            // The deck saved is whatever loadCurrBuild returns from the store, not read from the
            // page on screen.
            modelBuild.deckModel = Build_Deck_Mgr.loadCurrBuild(ctx);
            modelBuild.deckName = txtName.getText().toString();
            modelBuild.buildType = spinnerType.getSelectedItem().toString();
            // Stores the label text, such as "TH 9", not a number.
            modelBuild.buildTHNeed = spinnerTH.getSelectedItem().toString();
            // The id is the list size before adding, so with 3 saved decks the new one gets id 3.
            modelBuild.id = listArmy.size();
            listArmy.add(modelBuild);
            Build_Deck_Mgr.saveArmy(listArmy, ctx);
            // Rebuilds the pager so the saved page is created again after the write.
            loadViewPager();
        }
    }

    /**
     * Builds a queue dialog with count, cost and time views and two switches that show the stored
     * times either as is or divided by 4. show reloads the setup config before opening the dialog.
     */
    class CalcHolder {

        View v;
        Dialog dialog;
        TextView txtTroopCount;
        TextView txtSpellCount;
        TextView troop_elixir_cost;
        TextView troop_de_cost;
        TextView spell_elixir_cost;
        TextView spell_de_cost;
        RecyclerView gridListHeros;
        RecyclerView gridListSpells;
        RecyclerView gridListTroops;
        TextView spell_time;
        TextView troop_time;
        TextView hero_time;
        Button btnClose;
        LinearLayoutManager layoutManager;
        ImageView img_close;

        SwitchCompat switch_troop_spell, switch_troop_boost;
        /**
         * Undivided times that the switches display either unchanged or divided by 4.
         */
        int timeSpell, timeTroop, timeHero;
        SetupConfig config;

        public CalcHolder() {
            DialogView dv = Helper.initDialogCustom(ctx,
                    R.layout.dialog_army_queue);
            v = dv.view;
            dialog = dv.dialog;
            hero_time = v.findViewById(R.id.hero_time);
            txtTroopCount = v.findViewById(R.id.txtTroopCount);
            txtSpellCount = v.findViewById(R.id.txtSpellCount);
            troop_elixir_cost = v
                    .findViewById(R.id.troop_elixir_cost);
            troop_de_cost = v.findViewById(R.id.troop_de_cost);
            spell_elixir_cost = v
                    .findViewById(R.id.spell_elixir_cost);
            spell_de_cost = v.findViewById(R.id.spell_de_cost);
            spell_time = v.findViewById(R.id.spell_time);
            troop_time = v.findViewById(R.id.troop_time);
            switch_troop_spell = v
                    .findViewById(R.id.switch_troop_spell);

            switch_troop_spell
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            int time = timeSpell;
                            if (isChecked) {
                                // Integer division runs first, so a time of 10 becomes 2, and
                                // Math.round then returns that same 2.
                                time = Math.round(timeSpell / 4);
                            }
                            spell_time.setText(ClashUtil.getTimeStringTrim(time));
                        }
                    });

            switch_troop_boost = v
                    .findViewById(R.id.switch_troop_boost);

            switch_troop_boost
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            // Unchecking shows the undivided troop and hero times again.
                            int timeTroopNew = timeTroop;
                            int timeHeroNew = timeHero;
                            if (isChecked) {
                                timeTroopNew = Math.round(timeTroop / 4);
                                timeHeroNew = Math.round(timeHero / 4);
                            }
                            troop_time.setText(ClashUtil
                                    .getTimeStringTrim(timeTroopNew));
                            hero_time.setText(ClashUtil
                                    .getTimeStringTrim(timeHeroNew));
                        }
                    });
            gridListHeros = v.findViewById(R.id.gridListHeros);
            gridListSpells = v
                    .findViewById(R.id.gridListSpells);
            gridListTroops = v
                    .findViewById(R.id.gridListTroops);
            btnClose = v.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            img_close = v.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        void show() {
            // The config is read again on each show, so a setup saved elsewhere appears the next
            // time the dialog opens.
            config = Build_Deck_Mgr.loadSetup(ctx);
            dialog.show();

            loadTroops();
            loadSpells();
            loadHero();
        }

        void loadTroops() {

        }

        void loadSpells() {

        }

        void loadHero() {

        }
    }
}
