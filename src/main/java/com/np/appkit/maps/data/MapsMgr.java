/*
 * Builds the map catalogue: four fixed categories, a town hall icon lookup, and a flat list of map
 * entries for each town hall level and category. getListMapsTH takes each category's default count
 * from MapCatModel and lets a matching MapCf entry override it. It caches the result in
 * Global_Application, so later calls return the first list whatever config they pass.
 */
package com.np.appkit.maps.data;

import com.np._common.Global_Application;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.maps.model.MapCatModel;
import com.np.appkit.models.MapCf;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.jsons.MapCf_Json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class 	MapsMgr {
	/**
	 * category data model
	 * @return
	 */
	public static List<MapCatModel> getListMapCats(){
		// The order added here sets the category order within each town hall level in
		// getListMapsTH.
		List<MapCatModel> list = new ArrayList<MapCatModel>();
		MapCatModel farming = new MapCatModel(131, "Farming", R.drawable.ic_tab_map_farming);
		MapCatModel trophy = new MapCatModel(130, "Trophy", R.drawable.ic_tab_map_trophy);
		MapCatModel war = new MapCatModel(132, "War", R.drawable.ic_tab_map_war);
		MapCatModel hybrid = new MapCatModel(133, "Hybrid", R.drawable.ic_summon_capacity_skeleton);

		list.add(farming);
		list.add(trophy);
		list.add(war);
		list.add(hybrid);
		return list;
	}
	
	public static int getDrawTH(int id) {
		int[] draws = {R.drawable.ic_th3, R.drawable.ic_th4, R.drawable.ic_th5, R.drawable.ic_th6, R.drawable.ic_th7,
				R.drawable.ic_th8, R.drawable.ic_th9, R.drawable.ic_th10, R.drawable.ic_th11, R.drawable.ic_th12};
		// Levels 3 to 12 index from zero, so level 7 gives index 4, which is ic_th7; any other id
		// returns 0.
		return id >= 3 && id <= 12 ? draws[id - 3] : 0;
	}
/**
 * get maps list, cached after the first build.
 * @param mapCfJsons map counts per town hall; when null, built-in counts are used
 * @return
 */

public static List<Model_Unit> getListMapsTH( MapCf_Json mapCfJsons) {

	// An empty cached list counts as unbuilt and is built again.
	if(Global_Application.listMapsTownHall!=null && Global_Application.listMapsTownHall.size()>0){
		return Global_Application.listMapsTownHall;
	}

	List<Model_Unit> list = new ArrayList<Model_Unit>();
	Model_Unit unit;
	List<MapCatModel> listMapCats = getListMapCats();

	MapCatModel mapCat = null;
	// Counts down, so the list starts with town hall 12.
	for(int i=12;i>=3;i--){

		Iterator<MapCatModel> ccMapsItr = listMapCats.iterator();

		{
			while (ccMapsItr.hasNext())
			{
				mapCat=ccMapsItr.next();
				int currMaxCount = mapCat.getMaxCountMap(i, mapCat.id);
				if(mapCfJsons!=null){
					Iterator<MapCf> itrTH = mapCfJsons.home_village.iterator();
					MapCf mapCf=null;
					while (itrTH.hasNext())
					{
						mapCf = itrTH.next();

						// Only an entry whose base_types is set stops the search; an entry with
						// null base_types keeps the default and scanning goes on.
						if(i==mapCf.id){
							if(mapCf.base_types!=null){

								if(mapCat.id==131){	
									currMaxCount = mapCf.base_types.farming;					
								}
								if(mapCat.id==133){
									currMaxCount = mapCf.base_types.hybrid;
								}
								if(mapCat.id==132){
									currMaxCount = mapCf.base_types.war;
								}
								if(mapCat.id==130){
									currMaxCount = mapCf.base_types.trophy;
								}

								break;
							}
						}

					}

				}
				// A count of 0 or less adds nothing. For example, town hall 5 War with no config
				// gives 12 entries, with pics 1.jpg to 12.jpg.
				for (int j = 1;j<=currMaxCount;j++)
				{
					unit = new Model_Unit();
					unit.start_gear_level=j;
					unit.typeId=i;
					unit.pic  = j+".jpg";
					unit.catId= mapCat.id;
					unit.mapCoCTypeId=141;
					unit.rootId=140;
					unit.catName=mapCat.name;
					String title="#"+j+" - TH "+unit.typeId+" - "+unit.catName;
					// The flavor picks the title form: '#3 - TH 5 - War' versus 'Town Hall 5(War)
					// - #3'.
					if(Keys.isFlavor_coc_maps() ==true){
						title="Town Hall "+unit.typeId+"("+unit.catName+") - #"+j;
					}
					unit.title=title;
					unit.name=unit.title;
					list.add(unit);

				}
			}
		}
	}

	Global_Application.listMapsTownHall= list;
	return list;
}


}
