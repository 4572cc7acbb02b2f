/*
 * Checks the two-sided unit comparison. It covers opening the screen from the units menu, stepping
 * one side's level, swapping a side through the picker activity and its returned result, and
 * starting the screen from a unit's detail page. It also tests the pairing rules of
 * KeysData.compareUnit directly. rows lays a grid out and reads each visible row as NAME=value, so
 * both sides can be matched entry by entry. fromUnitsMenu taps a tile of the units menu and builds
 * the compare screen from the intent it starts.
 */
package com.np.compare;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.np._activities.DetailActivity;
import com.np._activities.MainActivity;
import com.np._activities.compare.CompareUnitActivity;
import com.np._activities.compare.CompareUnitsListActivity;
import com.np._activities.compare.data.KeysData;
import com.np._activities.compare.data.UnitCompareModelList;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.models.SimpleModel;
import com.np.testutil.Screens;
import com.np.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompareTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** "NAME=value" of each shown row of a side's grid. */
    static List<String> rows(Activity a, int grid) {
        // Only rows the RecyclerView has laid out as children are read, so Ui.layout must run
        // first. Rows that fall beyond the 1080 by 1920 layout area are not read.
        RecyclerView list = a.findViewById(grid);
        Ui.layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.text1)).getText() + "=" + ((TextView) row.findViewById(R.id.text2)).getText());
        }
        return rows;
    }

    static CompareUnitActivity fromUnitsMenu() {
        DataMgr.getListAll(RuntimeEnvironment.getApplication());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("htype", "units")).setup().get();
        Ui.idle();
        // Position 4 of the units menu must start CompareUnitActivity, as the next check requires.
        Ui.tapRow((RecyclerView) menu.findViewById(R.id.gridList), 4);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(CompareUnitActivity.class.getName(), open.getComponent().getClassName());
        CompareUnitActivity a = Robolectric.buildActivity(CompareUnitActivity.class, open).setup().get();
        Ui.idle();
        return a;
    }

    @Test
    public void twoUnitsSideBySideWithPairedRowsAndDifferences() {
        CompareUnitActivity a = fromUnitsMenu();
        assertEquals("Barbarian", text(a, R.id.txtNameA));
        assertEquals("Archer", text(a, R.id.txtNameB));
        assertEquals("Lv 1/3", text(a, R.id.txtLevelA));
        List<String> levelA = rows(a, R.id.gridLevelAtr_A);
        List<String> levelB = rows(a, R.id.gridLevelAtr_B);
        assertEquals(levelA.size(), levelB.size());
        // Each side's value carries its difference from the other side. Barbarian's 45 hit points
        // against Archer's 20 read +25 on side A and -25 on side B.
        assertTrue(levelA.toString(), levelA.contains("HIT POINTS=45 (+25)"));
        assertTrue(levelB.toString(), levelB.contains("HIT POINTS=20 (-25)"));

        // Stepping side A to level 2 leaves side B at its level, so the difference becomes 90 − 20
        // = +70.
        a.findViewById(R.id.btnNextA).performClick();
        assertEquals("Lv 2/3", text(a, R.id.txtLevelA));
        assertTrue(rows(a, R.id.gridLevelAtr_A).contains("HIT POINTS=90 (+70)"));
        a.findViewById(R.id.btnBackA).performClick();
        // Two steps back from level 2 go to level 1 and then wrap to the last level, 3 of 3.
        a.findViewById(R.id.btnBackA).performClick();
        assertEquals("Lv 3/3", text(a, R.id.txtLevelA));
    }

    @Test
    public void pickerFiltersByTypedTextAndItsPickReplacesThatSide() {
        CompareUnitActivity a = fromUnitsMenu();
        a.findViewById(R.id.btnUnitB).performClick();
        // The pick button starts the picker for a result, tagged with side B's request code so
        // that the answer replaces only that side.
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CompareUnitActivity.Request_Select_Unit_B, ask.requestCode);

        CompareUnitsListActivity picker = Robolectric.buildActivity(CompareUnitsListActivity.class, ask.intent).setup().get();
        ((AutoCompleteTextView) picker.findViewById(R.id.search)).setText("cannon");
        Ui.idle();
        RecyclerView grid = picker.findViewById(R.id.gridList);
        assertEquals(2, grid.getAdapter().getItemCount());
        Ui.tapRow(grid, 1);
        // A tap on an entry finishes the picker with an index extra, which DataMgr.getItemByIndex
        // resolves back to the item.
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("Cannon", DataMgr.getItemByIndex(picker, picked.getIntExtra("index", -1)).title);

        // Delivers the picker's result back to the compare screen under the original request, as
        // the system would on return.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, picked);
        assertEquals("Barbarian", text(a, R.id.txtNameA));
        assertEquals("Cannon", text(a, R.id.txtNameB));
        // Even with a different item on side B, both attribute grids keep the same row count.
        assertEquals(rows(a, R.id.gridAtr_A).size(), rows(a, R.id.gridAtr_B).size());
    }

    @Test
    public void detailsCompareButtonPutsThatUnitOnSideA() {
        DetailActivity d = Screens.detail("Archer Queen");
        View add = d.findViewById(R.id.btnAddCompare);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent open = shadowOf(d).getNextStartedActivity();
        CompareUnitActivity a = Robolectric.buildActivity(CompareUnitActivity.class, open).setup().get();
        assertEquals("Archer Queen", text(a, R.id.txtNameA));
        // When the compare screen is opened from a detail screen, side B starts empty.
        assertEquals("", text(a, R.id.txtNameB));
    }

    @Test
    public void rowsOnlyOneSideHasAreHiddenOnTheOther() {
        SimpleModel hp = row("HIT POINTS", "100", true);
        SimpleModel speed = row("SPEED", "fast", false);
        SimpleModel range = row("RANGE", "5", true);
        // Side A holds HIT POINTS and SPEED, and side B holds RANGE and HIT POINTS. Each output
        // list has one row per distinct name: A's names first in A's order, then the names only B
        // has.
        UnitCompareModelList m = KeysData.compareUnit(Arrays.asList(hp, speed), Arrays.asList(range, row("HIT POINTS", "40", true)));
        assertEquals(3, m.listAtrrs1.size());
        assertEquals(3, m.listAtrrs2.size());
        // Numeric rows present on both sides get opposite differences: 100 − 40 = 60 for A and −60
        // for B.
        assertEquals(60f, m.listAtrrs1.get(0).compareValue, 0f);
        assertEquals(-60f, m.listAtrrs2.get(0).compareValue, 0f);
        assertEquals("SPEED", m.listAtrrs2.get(1).name);
        // A name only one side has still gets a row on the other side, kept for alignment but
        // marked hidden. SPEED is text, so its difference stays 0.
        assertFalse(m.listAtrrs2.get(1).isShow);
        assertEquals(0f, m.listAtrrs1.get(1).compareValue, 0f);
        assertFalse(m.listAtrrs1.get(2).isShow);
        assertTrue(m.listAtrrs2.get(2).isShow);
        // An empty first list with a null second list gives an empty result rather than an
        // exception.
        assertEquals(0, KeysData.compareUnit(new ArrayList<SimpleModel>(), null).listAtrrs1.size());
    }

    static SimpleModel row(String name, String value, boolean number) {
        SimpleModel m = new SimpleModel();
        m.name = name;
        m.value = value;
        m.isNumber = number;
        return m;
    }
}
