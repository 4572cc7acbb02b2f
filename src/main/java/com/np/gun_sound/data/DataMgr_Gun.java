/*
 * Serves the gun unit list cached in Global_Application and filters it by type and category ids.
 * getListAll builds the list through JsonMgr_Gun on first use. getListByType scans that list,
 * except for the favorites id, which returns FavoriteMgr's list instead. getListUnitsFilter maps
 * two root ids onto DataMgr root lookups.
 */
package com.np.gun_sound.data;

import android.content.Context;

import com.np._common.Global_Application;
import com.np._data.DataMgr;
import com.np._data.FavoriteMgr;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class DataMgr_Gun {
	public static List<Model_Unit>	getListAll(Context context)
	{
		if (Global_Application.listUnitsDone != null)
			return Global_Application.listUnitsDone;

		Global_Application.listUnitsDone = JsonMgr_Gun.getListAll(context);
		return Global_Application.listUnitsDone;
	}

	/**
	 * Because JsonMgr_Gun gives each unit typeId equal to catId, the branches trace as follows.
	 * (3,3) keeps category 3, (3,0) keeps type 3, and (-1,2) keeps category 2. (-1,-1) matches no
	 * branch and returns an empty list.
	 */
	public static List<Model_Unit>	getListByType(Context context,int type_id,int cat_id)
	{
		List<Model_Unit> result = new ArrayList<Model_Unit>();

		
			// 2000 selects the favorites list
			if (type_id == 2000)
			{
				return FavoriteMgr.getListFavorite(context);
			}

		for (Model_Unit model : getListAll(context))
		{
			if ((cat_id) > 0 && type_id >= 0)
			{
				if (model.typeId == type_id && model.catId == cat_id)
				{
					result.add(model);
				}
			}
			else if ((cat_id) <= 0 && type_id >= 0) // All
			{
				if (model.typeId == type_id )
				{
					result.add(model);
				}
			}

			else if ((cat_id) >= 0 && type_id < 0) // All
			{
				if (model.catId == cat_id )
				{
					result.add(model);
				}
			}

		}

		return result;
	}

	// Filter
	public static List<Model_Unit> getListUnitsFilter(Context context,int rootid) {
		List<Model_Unit> listUnitsFilter = new ArrayList<Model_Unit>();
		// Any root id other than 110 or 109 yields an empty list.
		if (rootid == 110)
		{
			listUnitsFilter.addAll(DataMgr.getListByRoot(context,440));
		}
		else if (rootid == 109)
		{
			listUnitsFilter.addAll(DataMgr.getListByRoot(context,120));
		}	
		return listUnitsFilter;
	}




}
