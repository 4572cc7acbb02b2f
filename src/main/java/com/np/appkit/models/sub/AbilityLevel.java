/*
 * Holds one level of an ability's stats as public fields and turns them into display rows.
 * getAttrList walks this class's declared fields by reflection, skips level and any null value,
 * and builds one SimpleModel per remaining field with an upper-cased, space-separated label and
 * the value as text.
 */
package com.np.appkit.models.sub;

import com.np.appkit.models.SimpleModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AbilityLevel {
    public int level;
    public String ability_time;
    public String summoned_units;
    public String number_of_bats;
    public String skeletons;
    public String max_hp_increase;
    public String damage;
    public String health_recovery;
    public String recharge_time;
    public String damage_increase;
    public String percent_hp_increase;
    public String speed_increase;

    public List<SimpleModel> getAttrList() {
        // fields left out of the attribute list
        String[] excluded = new String[]{
                "level"
        };

        List<SimpleModel> mList = new ArrayList<>();
        try {
            // Any field added to this class is picked up here with no other change to the method.
            Field[] allFields = this.getClass().getDeclaredFields();
            for (Field field : allFields) {
                String name = field.getName();
                Object val = field.get(this);

                // Null String fields drop out here, so only stats the data actually set become
                // rows.
                if (!Arrays.asList(excluded).contains(name) && val != null) {
                    if (name.equals("hitpoints")) {
                        name = "hit_points";
                    }
                    // For example damage_increase becomes DAMAGE INCREASE after the upper-casing
                    // below.
                    String label = name.replace("_", " ");

                    SimpleModel simpleModel = new SimpleModel();
                    simpleModel.name = label.toUpperCase();
                    simpleModel.value = val.toString();

                    if (val instanceof Integer) {
                        simpleModel.isNumber = true;
                        if (((int) val) > -1)
                            mList.add(simpleModel);
                    }

                    if (val instanceof String) {
                        simpleModel.isNumber = false;
                        if (val != null)
                            mList.add(simpleModel);
                    }
                }
            }

        } catch (IllegalAccessException e) {

        }

        // The list comes back empty when every String field is null.
        return mList;
    }
}
