/*
 * Supplies filtered unit lists and caches the current one in Global_Application.listUnitsDone.
 * getListAllBy_MC_Edition narrows the full parsed list to one edition, and doList stores the
 * result as that cache, so later getListAll calls return the narrowed list. If getListAll is
 * called before any edition is chosen, it caches the full list instead.
 */
package com.np.mcpe_crafting.data;

import android.content.Context;

import com.np._common.Global_Application;
import com.np._data.FavoriteMgr;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class DataMgr_MCPE_Tool {

    public static List<Model_Unit> getListAll(Context context) {
        if (Global_Application.listUnitsDone != null)
            return Global_Application.listUnitsDone;
        Global_Application.listUnitsDone = JsonMgr_MCPE_Tool.getListAll(context);
        return Global_Application.listUnitsDone;
    }

    public static List<Model_Unit> getListByType(Context context, int rootId, int typeId) {
        List<Model_Unit> temps = new ArrayList<>();
        // 2000 is the favorites category
        if (rootId == 2000) {
            temps = FavoriteMgr.getListFavorite(context);
            return temps;
        }
        // Keeps units whose typeId is rootId or 0 and whose catId equals typeId, so units with
        // typeId 0 (roots and biomes) match under any rootId.
        for (Model_Unit obj : getListAll(context))
            if (obj.typeId == rootId || obj.typeId == 0)
                if (obj.catId == typeId)
                    temps.add(obj);
        return temps;
    }

    public static List<Model_Unit> getListAllBy_MC_Edition(Context context, int mc_version) {
        List<Model_Unit> temps = new ArrayList<>();
        for (Model_Unit obj : JsonMgr_MCPE_Tool.getListAll(context))
            if (obj.rootId == mc_version || obj.rootId == 0)
                temps.add(obj);
        doList(temps);
        return temps;
    }

    public static void doList(List<Model_Unit> temps) {
        int ids = 0;
        // Numbering restarts at 0 in list order. These are the same objects held in the cached
        // full list, so their index and id change there too.
        for (Model_Unit obj : temps) {
            obj.title = obj.name;
            obj.index = ids;
            obj.id = ids;
            ids++;
        }
        Global_Application.listUnitsDone = temps;
    }
}
