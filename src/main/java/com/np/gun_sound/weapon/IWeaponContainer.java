/*
 * Contract for a weapon list: parallel arrays indexed by weapon number, an icon lookup, and a
 * count.
 */
package com.np.gun_sound.weapon;

/*무기들을 정리하는 인터페이스*/
public interface IWeaponContainer {
    public int[] getWeaponSoundsId();
    public int[] getWeaponBackgroundsResId();
    public int getIconsIdRes(int weaponNum, int defaultValue);
    public int getSelectImageId();
    public String[] getWeaponsNames();
    public String[] getWeaponsDescriptions();
    public int weaponsAmt();
}
