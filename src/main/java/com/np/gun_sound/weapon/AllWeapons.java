/*
 * Flattens the data of several weapon containers into one combined container. The constructor
 * walks the given list in order and appends each container's sounds, backgrounds, names,
 * descriptions and icon ids to growing lists, then copies them into fixed arrays that are never
 * rebuilt. A weapon's combined index is its position inside its own container plus the sizes of
 * all earlier containers. For example, with containers of 2 and 3 names, combined index 3 is the
 * second container's index 1.
 */
package com.np.gun_sound.weapon;

import java.util.ArrayList;

/*무기목록을 종류에 상관없이 합친다.*/
public class AllWeapons implements IWeaponContainer {
    /**
     * Key returned by toString to identify this combined list.
     */
    private static final String TYPE_NAME = "all_weapons";
    private final int[] weaponSoundsId;
    private final int[] weaponBackgroundsResId;
    private String[] weaponsNames;
    private String[] weaponsDescriptions;
    private final int[] weaponIconsId;

    /**
     * Every container must return non-null arrays from its getters, since each loop reads .length
     * on them; an empty list gives zero-length arrays everywhere.
     */
    public AllWeapons(ArrayList<IWeaponContainer> weaponContainers){
        ArrayList<Integer> soundIds = new ArrayList<>();
        ArrayList<Integer> backgroundIds = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> descriptions = new ArrayList<>();
        ArrayList<Integer> iconIds = new ArrayList<>();

        // List order decides combined indices, so callers must pass containers in the order they
        // want weapons shown.
        for(IWeaponContainer weaponContainer : weaponContainers) {
            for (int i = 0; i < weaponContainer.getWeaponSoundsId().length; i++) {
                soundIds.add(weaponContainer.getWeaponSoundsId()[i]);
            }
            for (int i = 0; i < weaponContainer.getWeaponBackgroundsResId().length; i++) {
                backgroundIds.add(weaponContainer.getWeaponBackgroundsResId()[i]);
            }

            for (int i = 0; i < weaponContainer.getWeaponsNames().length; i++) {
                names.add(weaponContainer.getWeaponsNames()[i]);
            }

            for (int i = 0; i < weaponContainer.getWeaponsDescriptions().length; i++) {
                descriptions.add(weaponContainer.getWeaponsDescriptions()[i]);
            }

            // Icons are collected once per name, with -1 as the default, so the icon array always
            // has the same length as the name array.
            for (int i = 0; i < weaponContainer.getWeaponsNames().length; i++) {
                iconIds.add(weaponContainer.getIconsIdRes(i, -1));
            }
        }

        // The Integer lists are unboxed into int arrays so the getters can return the primitive
        // arrays the interface declares.
        weaponSoundsId = new int[soundIds.size()];
        for(int i = 0; i < weaponSoundsId.length; i++){
            weaponSoundsId[i] = soundIds.get(i);
        }


        weaponBackgroundsResId = new int[backgroundIds.size()];
        for(int i = 0; i < weaponBackgroundsResId.length; i++){
            weaponBackgroundsResId[i] = backgroundIds.get(i);
        }

        weaponsNames = new String[names.size()];
        for(int i = 0; i < weaponsNames.length; i++){
            weaponsNames[i] = names.get(i);
        }

        weaponsDescriptions = new String[descriptions.size()];
        for(int i = 0; i < weaponsDescriptions.length; i++){
            weaponsDescriptions[i] = descriptions.get(i);
        }

        weaponIconsId = new int[iconIds.size()];
        for(int i = 0; i < weaponIconsId.length; i++){
            weaponIconsId[i] = iconIds.get(i);
        }

    }

    @Override
    public int[] getWeaponSoundsId() {
        return weaponSoundsId;
    }

    @Override
    public int[] getWeaponBackgroundsResId() {
        return weaponBackgroundsResId;
    }

    @Override
    public int getIconsIdRes(int weaponNum, int defaultValue) {
        // Reads the icon id resolved in the constructor, so defaultValue has no effect here;
        // weaponNum must be within 0 to length minus one or an ArrayIndexOutOfBoundsException is
        // thrown.
        return weaponIconsId[weaponNum];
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
        // Counts background ids, which matches the other arrays only when every container keeps
        // its arrays the same length.
        return weaponBackgroundsResId.length;
    }

    @Override
    public int getSelectImageId() {
        return 0;
    }

    public String toString(){
        return TYPE_NAME;
    }

}
