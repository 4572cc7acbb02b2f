/*
 * Supplies the revolver category through IWeaponContainer: static arrays carry background and
 * sound ids for every instance, while names, descriptions and the icon TypedArray are held per
 * instance. The getters return stored references without copies, weaponsAmt gives the background
 * id count, and toString returns revolver_pistols.
 */
package com.np.gun_sound.weapon;

import android.content.Context;
import android.content.res.TypedArray;

/*리볼버권총 및 그와 관련된 무기 정보*/
public class RevolverPistols implements IWeaponContainer {
    private static final String TYPE_NAME = "revolver_pistols";
    private static final int[] WEAPON_SRC_ID = {

    };
    private final static int[] WEAPON_SOUNDS_SRC_ID = {

    };

    private String[] weaponsNames = null;
    private String[] weaponsDescriptions = null;
    private TypedArray iconsId = null;

    public RevolverPistols(Context context){

    }

    @Override
    public int[] getWeaponSoundsId() {
        return WEAPON_SOUNDS_SRC_ID;
    }

    @Override
    public int[] getWeaponBackgroundsResId() {
        return WEAPON_SRC_ID;
    }

    @Override
    public int getIconsIdRes(int weaponNum, int defaultValue) {
        // TypedArray.getResourceId gives back defaultValue when the entry at weaponNum holds no
        // resource reference.
        return iconsId.getResourceId(weaponNum, defaultValue);
    }

    @Override
    public String[] getWeaponsNames() {
        return weaponsNames;
    }

    @Override
    public String[] getWeaponsDescriptions() {
        return weaponsDescriptions;
    }

    @Override
    public int weaponsAmt() {
        return WEAPON_SRC_ID.length;
    }

    @Override
    public int getSelectImageId() {
        return 0;
    }

    public String toString(){
        return TYPE_NAME;
    }
}
