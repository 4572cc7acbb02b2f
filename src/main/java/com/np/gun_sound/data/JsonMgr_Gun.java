/*
 * Builds the full list of gun units from eight weapon containers and caches it in
 * Global_Application.listUnitsAll. For each container in turn, the parallel arrays of names,
 * descriptions, background ids and sound ids are read at the same index into a Model_Unit. Each
 * unit's category and type are the container's position in the list. doList then numbers all units
 * from 0, so index and id equal list position. The static array fields hold only the data of the
 * container most recently read.
 */
package com.np.gun_sound.data;

import android.content.Context;

import com.np._common.Global_Application;
import com.np.appkit.models.Model_Unit;
import com.np.gun_sound.KeysGun;
import com.np.gun_sound.weapon.AssaultRifles;
import com.np.gun_sound.weapon.AutomaticPistols;
import com.np.gun_sound.weapon.EtcGun;
import com.np.gun_sound.weapon.IWeaponContainer;
import com.np.gun_sound.weapon.MachineGuns;
import com.np.gun_sound.weapon.RevolverPistols;
import com.np.gun_sound.weapon.ShotGuns;
import com.np.gun_sound.weapon.SniperRifles;
import com.np.gun_sound.weapon.SubMachineGuns;

import java.util.ArrayList;
import java.util.List;

public class JsonMgr_Gun {


	private static String[]  			        weaponsNames;

	private static int[]	                    weaponSoundsSrcId;
	private static int[]	                    weaponBackgroundsRes;
	private static String[] weaponsDescription;
	/**
	 * Category ids come from positions in this list, so the order of the adds below fixes each
	 * weapon's catId and catName.
	 */
	private static ArrayList<IWeaponContainer> weaponTypeContainers = new ArrayList<>();

	public static List<Model_Unit> getListAll(final Context context)
	{
		if (Global_Application.listUnitsAll != null)
			return Global_Application.listUnitsAll;
		final List<Model_Unit> list=new ArrayList<>();

		weaponTypeContainers.add(new AssaultRifles(context));
		weaponTypeContainers.add(new SubMachineGuns(context));
		weaponTypeContainers.add(new SniperRifles(context));
		weaponTypeContainers.add(new AutomaticPistols(context));
		weaponTypeContainers.add(new RevolverPistols(context));
		weaponTypeContainers.add(new MachineGuns(context));
		weaponTypeContainers.add(new ShotGuns(context));
		weaponTypeContainers.add(new EtcGun(context));
		for(IWeaponContainer wc: weaponTypeContainers) {
			weaponSoundsSrcId = wc.getWeaponSoundsId();
			weaponBackgroundsRes = wc.getWeaponBackgroundsResId();
			weaponsDescription = wc.getWeaponsDescriptions();
			weaponsNames = wc.getWeaponsNames();
			// The names array sets the count, so the description, background and sound arrays must
			// be at least as long or indexing throws.
			for( int i =0; i<weaponsNames.length; i++){
				final Model_Unit model_unit=new Model_Unit();

				model_unit.des = weaponsDescription[i];
				model_unit.icon_res_id=wc.getIconsIdRes(i,0);
				model_unit.pic_res_id =weaponBackgroundsRes[i];
				model_unit.title=weaponsNames[i];
				model_unit.name= model_unit.title;
				model_unit.sound = weaponSoundsSrcId[i];
				// Example: SniperRifles is added third, so its units get catId 2 and typeId 2,
				// which DataMgr_Gun.getListByType matches.
				model_unit.catId=weaponTypeContainers.indexOf(wc);
				model_unit.typeId=model_unit.catId;
				model_unit.rootId = 100;
				model_unit.catName = KeysGun.getTypeSr(model_unit.catId);

				list.add(model_unit);
			}

		}

		// Ids run across containers: if the first container has 5 names, the first unit of the
		// second container gets id 5.
		doList(list);
		Global_Application.listUnitsAll=list;
		return list;
	}





	/**
	 * Also stores the list in the cache itself, so calling it on another list replaces
	 * listUnitsAll.
	 */
	public static void doList(List<Model_Unit> list)
	{
		int id=0;
		for (final Model_Unit unitsModel : list)
		{
			unitsModel.name= unitsModel.title;
			unitsModel.index = id;
			unitsModel.id= unitsModel.index;
			id++;
		}
		Global_Application.listUnitsAll=list;
	}


}
