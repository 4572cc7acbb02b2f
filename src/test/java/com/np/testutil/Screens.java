package com.np.testutil;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.np._activities.DetailActivity;
import com.np._activities.HomeActivity;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.models.Model_Unit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: open the program's list and detail screens as its own code opens them. */
public class Screens {

    public static HomeActivity home(Intent intent) {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Ui.idle();
        Ui.layout(a.getWindow().getDecorView());
        Ui.idle();
        return a;
    }

    /** The titles shown by the grid of the pager's current page. */
    public static List<String> pageTitles(HomeActivity a) {
        Ui.layout(a.getWindow().getDecorView());
        ViewPager pager = a.findViewById(R.id.pager);
        pager.computeScroll();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView grid = page.findViewById(R.id.gridList);
            if (page.getLeft() != pager.getScrollX() || grid == null) continue;
            Ui.layout(grid);
            for (int j = 0; j < grid.getChildCount(); j++) {
                titles.add(((TextView) grid.getChildAt(j).findViewById(R.id.title)).getText().toString());
            }
        }
        return titles;
    }

    /** The first item of the program's full list with that title. */
    public static Model_Unit unit(String title) {
        for (Model_Unit u : DataMgr.getListAll(RuntimeEnvironment.getApplication())) {
            if (title.equals(u.title)) return u;
        }
        throw new AssertionError("no item " + title);
    }

    /** DetailActivity of that item, opened with its id as Keys.goDetail opens it. */
    public static DetailActivity detail(String title) {
        Intent intent = new Intent().putExtra("item_id", unit(title).id);
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Ui.idle();
        return a;
    }
}
