/*
 * Serves lists of Model_Unit entries, caching the full list in Global_Application.listUnitsDone
 * after the first load through JsonMgr_BBeach. getListByType filters that cached list, and
 * getListUnitsFilter maps two selector codes to DataMgr root lists.
 */
package com.np.bbeach.data;

import android.content.Context;

import com.np._common.Global_Application;
import com.np._data.DataMgr;
import com.np._data.FavoriteMgr;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class DataMgr_BBeach {

    public static List<Model_Unit> getListAll(Context mContext) {

        // Once set, the shared cache is returned as is, so every caller gets the same list object.
        if (Global_Application.listUnitsDone != null)
            return Global_Application.listUnitsDone;

        Global_Application.listUnitsDone = JsonMgr_BBeach.getListAll(mContext);
        return Global_Application.listUnitsDone;
    }

    public static List<Model_Unit> getListByType(Context mContext, int typeId, int catId) {
        List<Model_Unit> listDone = new ArrayList<>();

        // 2000 selects the favorites list
        if (typeId == 2000) {
            listDone = FavoriteMgr.getListFavorite(mContext);
            return listDone;
        }

        List<Model_Unit> listAll = DataMgr_BBeach.getListAll(mContext);

        for (Model_Unit child : listAll) {

            // catId > 0 with typeId >= 0 matches both, e.g. typeId 3 and catId 5; catId <= 0
            // matches type only; typeId < 0 with catId >= 0 matches category only; both negative
            // yields an empty list.
            if (catId > 0 && typeId >= 0) {
                if (child.typeId == typeId && child.catId == catId)
                    listDone.add(child);
                continue;
            }

            if (catId <= 0 && typeId >= 0) {
                if (child.typeId == typeId)
                    listDone.add(child);
                continue;
            }

            if (catId >= 0 && typeId < 0) {
                if (child.catId == catId)
                    listDone.add(child);
            }
        }
        return listDone;
    }

    public static List<Model_Unit> getListUnitsFilter(Context mContext, int select) {
        List<Model_Unit> list = new ArrayList<>();

        // Any select other than 110 or 109 returns an empty list.
        if (select == 110)
            list.addAll(DataMgr.getListByRoot(mContext, 440));

        if (select == 109)
            list.addAll(DataMgr.getListByRoot(mContext, 120));

        return list;
    }
}
