package com.np.gun_sound;

public class KeysGun {

    /**
     * The label of a weapon group, by its position in JsonMgr_Gun's container order; "" otherwise.
     */
    public static String getTypeSr(int catId) {
        String[] names = {"Assault Rifles", "Submachine Guns", "Sniper Rifles", "Automatic Pistols",
                "Revolver Pistols", "Machine Guns", "Shotguns", "Grenades and Others"};
        if (catId < 0 || catId >= names.length) return "";
        return names[catId];
    }
}
