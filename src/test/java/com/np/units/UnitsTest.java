/*
 * Robolectric tests that drive the home and detail screens through their views, using the Screens,
 * Ui and Servers helpers to open activities, run queued work and wait for loads. Home tests open
 * HomeActivity with a rootId extra. They check the tab strip and the titles on the shown page,
 * select tabs, and follow a search pick to the DetailActivity intent it starts. Detail tests open
 * a unit by its title, click its next, prev, ability, tab and heart controls, and read texts and
 * grid rows back. The favourites test carries state from a detail screen to a home screen opened
 * after it.
 */
package com.np.units;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._activities.DetailActivity;
import com.np._activities.HomeActivity;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;
import com.np.testutil.Screens;
import com.np.testutil.Servers;
import com.np.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    /**
     * Lets the generic findViewById result be read as a TextView. A view of another type fails
     * here with ClassCastException. An id that is not found gives null, so the caller's getText
     * throws.
     */
    static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void homeVillageTabsListTheUnitsOfEachTab() {
        // The rootId extra picks the tree the home screen shows. These tests take 121 as the home
        // village, with nine tabs, Troops first and Favorites at index 8. They take 122 as the
        // builder base, with seven tabs.
        HomeActivity a = Screens.home(new Intent().putExtra("rootId", 121));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(9, tabs.getTabCount());
        assertEquals("Troops", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorites", tabs.getTabAt(8).getText().toString());
        // This is read before any tab is selected, so it gives the titles on the first tab's page.
        List<String> troops = Screens.pageTitles(a);
        assertEquals("[Barbarian, Archer]", troops.toString());

        tabs.getTabAt(1).select();
        // The idle and the layout pass let the queued page change and the new page's layout finish
        // before its titles are read.
        Ui.idle();
        Ui.layout(a.getWindow().getDecorView());
        List<String> defenses = Screens.pageTitles(a);
        assertTrue(defenses.toString(), defenses.contains("Cannon") && defenses.contains("Archer Tower"));
        // Double Cannon is a builder base defense, as builderBaseCountsAreHeadedByTheBuilderHall
        // shows. Its absence here shows that the home village page leaves out the other village's
        // units.
        assertTrue(!defenses.contains("Double Cannon"));
    }

    @Test
    public void builderBaseLeavesHomeVillageUnitsOut() {
        HomeActivity a = Screens.home(new Intent().putExtra("rootId", 122));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        List<String> troops = Screens.pageTitles(a);
        // The builder base lists one troop, and neither of the home village's Barbarian and
        // Archer.
        assertEquals("[Raged Barbarian]", troops.toString());
    }

    @Test
    public void searchOffersMatchesAndOpensThePick() throws Exception {
        HomeActivity a = Screens.home(new Intent().putExtra("rootId", 121));
        AutoCompleteTextView search = a.findViewById(R.id.search);
        search.setText("Ba");
        ListAdapter adapter = search.getAdapter();
        // Filtering runs on a worker thread and posts its results to the main thread. The loop
        // therefore polls up to 200 times at 10 ms, about two seconds, idling between tries and
        // stopping at the first non-empty result. A filter that finds nothing leaves the list
        // empty, and the assertion below then fails with the empty list as its message.
        for (int i = 0; i < 200 && adapter.getCount() == 0; i++) {
            Thread.sleep(10);
            Ui.idle();
        }
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            offered.add(((Model_Unit) adapter.getItem(i)).title);
        }
        // Matches are not limited to a prefix or to the opened tree. "Raged Barbarian" holds "Ba"
        // mid-title and belongs to the builder base, while "Archer", which has no "ba", is left
        // out.
        assertTrue(offered.toString(), offered.contains("Barbarian") && offered.contains("Barbarian King")
                && offered.contains("Raged Barbarian") && offered.contains("Barracks"));
        assertTrue(!offered.contains("Archer"));

        // The index is the pick's position in the adapter, which is what setListSelection takes.
        // The dropdown must be showing for the selection to hold and for performCompletion to use
        // it rather than the typed text.
        int pick = offered.indexOf("Barbarian King");
        search.showDropDown();
        Ui.idle();
        search.setListSelection(pick);
        search.performCompletion();
        Ui.idle();
        // The started intent is captured, not run. The test checks its target class and resolves
        // item_id as an index into DataMgr.getListAll.
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        Model_Unit king = DataMgr.getListAll(a).get(opened.getIntExtra("item_id", -1));
        assertEquals("Barbarian King", king.title);
    }

    @Test
    public void unitDetailShowsTitleAttributesTabsAndBrowsesLevels() {
        DetailActivity a = Screens.detail("Barbarian");
        View root = a.findViewById(R.id.mainCon);
        Ui.layout(a.getWindow().getDecorView());
        assertEquals("Barbarian", text(root, R.id.title).getText().toString());
        // Barbarian has three levels, and the prev clicks below rely on that. From Level 2, one
        // prev gives Level 1 and a second wraps round to Level 3.
        assertEquals("3 Levels", text(root, R.id.subtitle).getText().toString());

        RecyclerView attrs = root.findViewById(R.id.attribute_grid);
        assertTrue(attrs.getAdapter().getItemCount() > 0);

        TabLayout tabs = root.findViewById(R.id.tabs_unit);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
        assertEquals("[Overview, Summary, Defensive Strategy, Offensive Strategy, Upgrade Differences, Trivia]", names.toString());
        // Index 5 is Trivia, the last tab. Selecting it hides cocContent at once, with no idle in
        // between.
        tabs.getTabAt(5).select();
        assertEquals(View.GONE, root.findViewById(R.id.cocContent).getVisibility());

        TextView level = text(root, R.id.current_level);
        assertEquals("Level 1", level.getText().toString());
        root.findViewById(R.id.next_button).performClick();
        assertEquals("Level 2", level.getText().toString());
        RecyclerView levelGrid = root.findViewById(R.id.level_grid);
        // A RecyclerView has children only for rows it has laid out, so the level grid is laid out
        // again after the next click before its rows are scanned. A HIT POINTS row that is not
        // bound leaves hitpoints false.
        Ui.layout(levelGrid);
        boolean hitpoints = false;
        for (int i = 0; i < levelGrid.getChildCount(); i++) {
            View row = levelGrid.getChildAt(i);
            if (text(row, R.id.text1).getText().toString().equals("HIT POINTS")) {
                hitpoints = text(row, R.id.text2).getText().toString().equals("90");
            }
        }
        assertTrue(hitpoints);
        root.findViewById(R.id.prev_button).performClick();
        root.findViewById(R.id.prev_button).performClick();
        assertEquals("Level 3", level.getText().toString());
    }

    @Test
    public void heroDetailBrowsesAbilityLevelsAndTownHallCounts() {
        View root = Screens.detail("Barbarian King").findViewById(R.id.mainCon);
        // Ability levels have their own buttons and counter, apart from the hero's levels.
        assertEquals("Iron Fist", text(root, R.id.ability_current_name).getText().toString());
        assertEquals("Ability Level 1", text(root, R.id.ability_current_level).getText().toString());
        root.findViewById(R.id.ability_next_button).performClick();
        assertEquals("Ability Level 2", text(root, R.id.ability_current_level).getText().toString());

        View cannon = Screens.detail("Cannon").findViewById(R.id.mainCon);
        // The header of the count row depends on the unit: Town Hall levels for this defense,
        // barracks level and training time for a troop, and Builder Hall levels for a builder base
        // defense.
        assertEquals(View.VISIBLE, cannon.findViewById(R.id.nums_builds_content).getVisibility());
        assertTrue(text(cannon, R.id.txt_num_th_name).getText().toString().startsWith("Town Hall Level"));
        android.widget.TableRow counts = cannon.findViewById(R.id.row_num_builds);
        assertEquals(12, counts.getChildCount());
        assertEquals("7", ((TextView) counts.getChildAt(11)).getText().toString());

        View barbarian = Screens.detail("Barbarian").findViewById(R.id.mainCon);
        assertEquals("Barracks Level / Training Time", text(barbarian, R.id.txt_num_th_name).getText().toString());
    }

    @Test
    public void builderBaseCountsAreHeadedByTheBuilderHall() {
        View camp = Screens.detail("Double Cannon").findViewById(R.id.mainCon);
        assertTrue(text(camp, R.id.txt_num_th_name).getText().toString().startsWith("Builder Hall Level"));
    }

    /**
     * Samples one pixel of the shown bitmap to tell two pictures apart. It needs a BitmapDrawable,
     * so a missing drawable fails with NullPointerException and another kind fails with
     * ClassCastException.
     */
    static int pixel(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(12, 12);
    }

    /**
     * NATIVE graphics gives bitmaps real pixel data, which pixel needs to compare two level
     * pictures.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void townHallAndLaboratoryShowWhatEachLevelBrings() throws Exception {
        Servers.start();
        View th = Screens.detail("Town Hall").findViewById(R.id.mainCon);
        View button = th.findViewById(R.id.th_level_activity);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("New at Town Hall level", ((TextView) button).getText().toString());
        button.performClick();
        assertEquals(View.VISIBLE, th.findViewById(R.id.thContent).getVisibility());
        assertEquals("New at this Town Hall level", text(th, R.id.txtNewLVDes).getText().toString());
        RecyclerView items = th.findViewById(R.id.level_grid_th);
        // Level 1 and level 2 each list two items.
        assertEquals(2, items.getAdapter().getItemCount());
        th.findViewById(R.id.next_button_th).performClick();
        assertEquals("Level 2", text(th, R.id.current_level_th).getText().toString());
        assertEquals(2, items.getAdapter().getItemCount());

        // A later level's picture that arrives after a quick next and prev is not shown.
        final ImageView picture = th.findViewById(R.id.imgLevel_th);
        // Waits until the level 2 picture is shown before sampling it, since pixel fails on an
        // empty image.
        assertTrue(Ui.await(() -> picture.getVisibility() == View.VISIBLE));
        int level2 = pixel(picture);
        th.findViewById(R.id.next_button_th).performClick();
        // levels is zero based, so index 2 is level 3. Its picture is loaded in full through Glide
        // before prev, so a late result for level 3 is ready while the screen is back on level 2.
        final String level3 = Screens.unit("Town Hall").levels.get(2).picture;
        Servers.awaitLoad(() -> Glide.with(RuntimeEnvironment.getApplication()).load(level3).submit().get());
        th.findViewById(R.id.prev_button_th).performClick();
        // Running the main looper delivers any queued image result. The picture may then be hidden
        // while level 2 loads again, but it must not show level 3's pixels.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picture.getVisibility() != View.VISIBLE || pixel(picture) == level2);
        assertTrue(Ui.await(() -> picture.getVisibility() == View.VISIBLE));
        assertEquals(level2, pixel(picture));
        assertEquals("Level 2", text(th, R.id.current_level_th).getText().toString());

        View lab = Screens.detail("Laboratory").findViewById(R.id.mainCon);
        assertEquals("New at this Laboratory level", text(lab, R.id.txtNewLVDes).getText().toString());
    }

    @Test
    public void heartAddsToFavouritesAndTheFavoritesTabListsIt() {
        DetailActivity d = Screens.detail("Archer");
        // The heart on Archer's detail screen adds it, and a home screen opened afterwards lists
        // it. The favourite therefore outlives the detail activity.
        d.findViewById(R.id.favourite).performClick();

        HomeActivity a = Screens.home(new Intent().putExtra("rootId", 121));
        TabLayout tabs = a.findViewById(R.id.tabs);
        tabs.getTabAt(8).select();
        Ui.idle();
        Ui.layout(a.getWindow().getDecorView());
        assertEquals("[Archer]", Screens.pageTitles(a).toString());
    }

    @Test
    public void emptyFavoritesShowsThePlaceholderThatGoesBackToTheFirstTab() {
        // Under rootId 123 the favourites tab sits at index 3. With nothing added in this test,
        // its page shows the placeholder.
        HomeActivity a = Screens.home(new Intent().putExtra("rootId", 123));
        TabLayout tabs = a.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        Ui.idle();
        Ui.layout(a.getWindow().getDecorView());
        ViewPager pager = a.findViewById(R.id.pager);
        View empty = null;
        // The placeholder is looked up among the pager's direct children, so its page must be
        // attached by the idle and layout above. If no child matches, empty stays null and the
        // assertion fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getId() == R.id.emptyView) empty = pager.getChildAt(i);
        }
        assertNotNull(empty);
        empty.performClick();
        Ui.idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
