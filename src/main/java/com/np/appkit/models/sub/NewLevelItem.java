/*
 * Describes one item unlocked at a level and derives its image path and caption. getPic turns
 * title into a file name and picks a suffix for it, and getDES formats either a level line or a
 * quantity line.
 */
package com.np.appkit.models.sub;

import android.text.TextUtils;

import com.np._data.ClashKeys;

public class NewLevelItem {
    public String title;
    public String item_level;
    public String quantity;
    public String name_n;
    public int level;
    public boolean isNew;

    public String getPic() {

        // Spaces become underscores and dots, hyphens and apostrophes are removed, so "Air Bomb"
        // maps to Air_Bomb.
        String name = title.replace(" ", "_");
        name = name.replace(".", "");
        name = name.replace("-", "");
        name = name.replace("\'", "");

        String pic = ClashKeys.get_path_units() + name + "1.png";
        if (title.equals("Bomb") || title.equals("Air Bomb") || title.equals("Giant Bomb")
                || title.equals("Seeking Air Mine") || title.equals("Skeleton Trap"))
            pic = ClashKeys.get_path_units() + name + "1_2.png";

        if (title.contains(" Alter"))
            pic = ClashKeys.get_path_units() + name + ".png";

        // An empty quantity overrides both earlier choices, giving the bare name plus .png.
        if (TextUtils.isEmpty(quantity))
            pic = ClashKeys.get_path_units() + name + ".png";

        return pic;
    }

    public String getTitle() {
        if (title != null)
            return title;

        return "CoC";
    }

    public String getDES() {
        String des;
        if (TextUtils.isEmpty(quantity))
            des = "level: " + item_level;
        else {
            des = "x" + quantity;
            if (isNew)
                des = "NEW " + des;
        }
        return des;
    }
}
