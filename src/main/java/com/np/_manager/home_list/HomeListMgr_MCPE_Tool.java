/*
 * Builds the single menu list for the block-building tool build. Entry ids come from constants in
 * KeysMCPE_Tool rather than literals, and each call returns new objects in a new list.
 */
package com.np._manager.home_list;

import com.np.appkit.R;
import com.np.appkit.models.HomeModel;
import com.np.mcpe_crafting.KeysMCPE_Tool;

import java.util.ArrayList;
import java.util.List;

public class HomeListMgr_MCPE_Tool {

    /**
     * Only the exact string "home" produces entries. Any other value returns an empty list, and
     * null throws NullPointerException.
     */
    public static List<HomeModel> getListHomeByType(String homeType) {
        List<HomeModel> listHome = new ArrayList<>();
        if (homeType.equals("home")) {
            listHome = getListHome();
        }
        return listHome;
    }

    /**
     * Returns three entries in order: both units entries, then the beginner guide. None of them
     * sets des.
     */
    public static List<HomeModel> getListHome() {
        List<HomeModel> listHome = new ArrayList<>();

        // ##### MINECRAFT
        // Units and Tools Minecraft
        HomeModel md_minecraft_units = new HomeModel();
        md_minecraft_units.name = "Minecraft Units";
        md_minecraft_units.id = KeysMCPE_Tool.Type_Home_Unit_MC;
        md_minecraft_units.imgResId = R.drawable.ic_home_units_th;

        HomeModel md_minecraft_units_th = new HomeModel();
        md_minecraft_units_th.name = "Minecraft PE Units";
        md_minecraft_units_th.id = KeysMCPE_Tool.Type_Home_Unit_MCPE;
        md_minecraft_units_th.imgResId = R.drawable.ic_home_units_bb;

        // GUIDES
        HomeModel md_guide_beginner = new HomeModel();
        md_guide_beginner.name = "Guide - Beginner";
        md_guide_beginner.id = KeysMCPE_Tool.Cat_Guide_Beginner;
        md_guide_beginner.imgResId = R.drawable.ic_home_guides;

        listHome.add(md_minecraft_units);
        listHome.add(md_minecraft_units_th);
        listHome.add(md_guide_beginner);

        return listHome;
    }

}
