/*
 * Opens each calculator from the tools menu the way a user would, and checks the results it writes
 * as its input fields change. tool taps a tile of the menu, follows the DetailActivity intent it
 * starts and hands back the detail screen's root view. type fills one field and reads one result
 * view straight away, and shown reports which sections a calculator hides. The tests below treat
 * positions 0 to 3 of the menu as the village, builder base, gem-buying and XP calculators.
 */
package com.np.calc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.np._activities.DetailActivity;
import com.np._activities.MainActivity;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.common.ClashUtil;
import com.np.appkit.models.Model_Unit;
import com.np.testutil.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /** The tools menu's tile at position, opened as the menu opens it. */
    static View tool(int position) {
        DataMgr.getListAll(RuntimeEnvironment.getApplication());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("htype", "tools")).setup().get();
        Ui.idle();
        Ui.tapRow((RecyclerView) menu.findViewById(R.id.gridList), position);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen is built from the exact intent the menu started, so its extras match
        // what a real tap passes.
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        Ui.idle();
        return a.findViewById(R.id.mainCon);
    }

    static String type(View root, int field, String value, int result) {
        ((EditText) root.findViewById(field)).setText(value);
        // The result is read right after setText with no idling, so it must be written while the
        // text changes, during setText itself.
        return ((TextView) root.findViewById(result)).getText().toString();
    }

    static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void villageCalculatorConvertsResourcesDarkElixirAndTime() {
        View root = tool(0);
        Model_Unit unit = DataMgr.getListAll(RuntimeEnvironment.getApplication()).get(com.np._common.Global_Application.ToolGemCalcID);
        assertEquals(101, unit.catId);
        assertEquals(View.GONE, shown(root, R.id.con_gems_to_usd));
        assertEquals(View.VISIBLE, shown(root, R.id.con_DE_to_gems));
        // Amounts come back with thousands separators: the input 5000 reads as 5,000 in the
        // result, and each converted figure ends in Gems.
        assertEquals("5,000 G/E = 14 Gems", type(root, R.id.txtGoldElixir, "5000", R.id.txtResultGoldElixir));
        assertEquals("50 DE = 14 Gems", type(root, R.id.txtDark, "50", R.id.txtResultDark));
        assertEquals("2h = 30 Gems", type(root, R.id.txtHour, "2", R.id.txtResultTimeToGem));
        // The reverse conversion turns 10 gems into a time of 32m 3s.
        assertEquals("10 Gems = 32m 3s", type(root, R.id.txtGemToTime, "10", R.id.txtResultGemToTime));
    }

    @Test
    public void wholeDaysReadAsDays() {
        View root = tool(0);
        ((EditText) root.findViewById(R.id.txtHour)).setText("0");
        String tenDays = type(root, R.id.txtDay, "10", R.id.txtResultTimeToGem);
        // The expected figure uses the same ClashUtil methods as the screen, so this test fixes
        // only the text layout of the result.
        double gems = ClashUtil.doCalcTimeToGems(10 * 86400, false);
        assertEquals("10d = " + ClashUtil.getDoubleStringFormat(gems) + " Gems", tenDays);
        // Trimmed time text drops zero units: 864,000 + 18,000 = 882,000 seconds reads 10d 5h,
        // with no minutes or seconds.
        assertEquals("10d 5h", ClashUtil.getTimeStringTrim(10 * 86400 + 5 * 3600));
    }

    @Test
    public void builderBaseCalculatorUsesBuilderRates() {
        View root = tool(1);
        assertEquals(View.GONE, shown(root, R.id.con_gems_to_usd));
        assertEquals(View.GONE, shown(root, R.id.con_DE_to_gems));
        // Builder rates give other figures for the same inputs. Here 10 gems buy 13m 2s against
        // 32m 3s in the village calculator, and 2h costs 69 gems against 30.
        assertEquals("10 Gems = 13m 2s", type(root, R.id.txtGemToTime, "10", R.id.txtResultGemToTime));
        assertEquals("2h = 69 Gems", type(root, R.id.txtHour, "2", R.id.txtResultTimeToGem));
    }

    @Test
    public void buyingGemsShowsDollarsOnly() {
        View root = tool(2);
        assertEquals(View.VISIBLE, shown(root, R.id.con_gems_to_usd));
        assertEquals(View.GONE, shown(root, R.id.con_GE_to_gems));
        assertEquals(View.GONE, shown(root, R.id.con_time_to_gems));
        // Only the dollar section is visible, and 3,000 gems are priced at $24.98 USD.
        assertEquals("3,000 Gems = $24.98 USD", type(root, R.id.txtGemToUSD, "3000", R.id.txtResultGemToUSD));
    }

    @Test
    public void xpCalculatorGivesALevelsXpAndTheTotal() {
        View root = tool(3);
        assertEquals(View.VISIBLE, shown(root, R.id.xpContent));
        // Both fields take level 250. The first result is that level's own XP, 35,450, and the
        // second is the running total, 2,130,000.
        assertEquals("35,450", type(root, R.id.txtLevel1, "250", R.id.txtResult1));
        assertEquals("2,130,000", type(root, R.id.txtLevel2, "250", R.id.txtResult2));
    }
}
