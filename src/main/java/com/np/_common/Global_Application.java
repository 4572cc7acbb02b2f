/*
 * Application class that installs MultiDex and holds process-wide static state. This state
 * includes cached unit, build, deck and setup lists and the tool ids. Data managers such as
 * DataMgr_Clash fill these fields on first use and read them afterwards.
 */
package com.np._common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.np._coc_stats.models.us.Location;
import com.np.appkit.army.models.Model_Build_Item;
import com.np.appkit.army.models.SetupGlobalData;
import com.np.appkit.army.models.SetupModel;
import com.np.appkit.models.Model_Unit;
import com.np.appkit.models.jsons.MapCf_Json;
import com.np.clash_royale.deck.models.DeckModel;
import com.np.mcpe_crafting.models.GuideJson_MCPE_Tool;

import java.util.List;

public class Global_Application extends MultiDexApplication {
    /**
     * Set by DataMgr_Clash.getSetupGlobalData to the id of the last unit with catId 101 (105 for
     * the XP field); 0 until then.
     */
    public static int ToolGemCalcID = 0;
    public static int ToolXPCalcID = 0;
    public static List<Location> list_stats_locations;
    public static MapCf_Json mapCf_Json = null;
    public static List<Model_Unit> listUnitsAll;
    public static List<Model_Unit> listMapsTownHall;
    /**
     * Cache for DataMgr_Clash.getListAll; null means not loaded yet, and being static it lasts
     * until the process ends.
     */
    public static List<Model_Unit> listUnitsDone;
    public static List<Model_Build_Item> list_build_all = null;
    public static List<DeckModel> list_popular_decks = null;

    public static GuideJson_MCPE_Tool guideJson_mcpe_tool = null;

    public static List<SetupModel> listSetups;

    public static int ViewItemCount;
    public static int ViewItemCountPromote;

    public static Typeface fontCoC;
    public static SetupGlobalData setupItem;
    public static Bitmap bitmapPhoto;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the rest of
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
