/*
 * Holds one army build: an id, name, type and requirement text, plus its list of build items.
 */
package com.np.appkit.army.models;

import java.util.ArrayList;
import java.util.List;

public class ArmyModel {
    public int id;
    public String buildName;
    public String buildTHNeed;
    public String buildType;
    public List<Model_Build_Item> listBuild;

    public ArmyModel(){}



    /**
     * Returns a new list that holds only the items with a positive amount; a null listBuild gives
     * an empty list.
     */
    public List<Model_Build_Item> getlistTrain(){
        List<Model_Build_Item> list = new ArrayList<>();

        if(listBuild == null) return list;

        for(Model_Build_Item m : listBuild){
            if(m.amount > 0){
                list.add(m);
            }
        }

        return list;
    }

}
