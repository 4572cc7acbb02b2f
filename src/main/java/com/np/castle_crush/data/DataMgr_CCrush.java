/*
 * Supplies unit lists by loading every unit once from JsonMgr_CCrush into
 * Global_Application.listUnitsDone and filtering that shared cache by type and category ids, with
 * type id 2000 switching to the favorites list instead. Guide entries come straight from the JSON
 * loader on each call without caching. The filter method maps two codes to DataMgr root lists.
 */
package com.np.castle_crush.data;

import android.content.Context;

import com.np._common.Global_Application;
import com.np._data.DataMgr;
import com.np._data.FavoriteMgr;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class DataMgr_CCrush { 
	public static List<Model_Unit> getListAll_Guide(Context ctx) {
		return JsonMgr_CCrush.getAllList_Guide(ctx);
	}

	public static List<Model_Unit> getListAll(Context ctx) {
		// The cache lives in a shared static, so the first caller fills it for every later caller;
		// if the loader returns null, the next call loads again.
		if (Global_Application.listUnitsDone != null) {
			return Global_Application.listUnitsDone;
		}
		Global_Application.listUnitsDone = JsonMgr_CCrush.getListAll(ctx);
		return Global_Application.listUnitsDone;
	}

	public static List<Model_Unit> getListByType(Context context, int typeId,
			int catId) {
		List<Model_Unit> listUnitsByType = new ArrayList<Model_Unit>();
		// 2000 selects the favorites list
		if (typeId == 2000) {
			listUnitsByType = FavoriteMgr.getListFavorite(context);
		} else {
			for (Model_Unit item : getListAll(context)) {
				// typeId is matched against item.typeId and catId against item.catId. When both
				// are negative nothing matches, giving an empty list.
				if (catId > 0 && typeId >= 0) {
					if (item.typeId == typeId && item.catId == catId) {
						listUnitsByType.add(item);
					}
				} else if (catId <= 0 && typeId >= 0) {
					if (item.typeId == typeId) {
						listUnitsByType.add(item);
					}
				} else if (catId >= 0 && typeId < 0) {
					if (item.catId == catId) {
						listUnitsByType.add(item);
					}
				}
			}
		}
		return listUnitsByType;
	}

	public static List<Model_Unit> getListUnitsFilter(Context context, int type) {
		List<Model_Unit> listsFilter = new ArrayList<Model_Unit>();
		// Type 110 adds root 440 and type 109 adds root 120; any other type returns an empty list.
		if (type == 110) {
			listsFilter.addAll(DataMgr.getListByRoot(context, 440));
		} else if (type == 109)
			listsFilter.addAll(DataMgr.getListByRoot(context, 120));
		return listsFilter;
	}

}
