/*
 * Holds the beginner guide entries as a list of GuideModel.
 */
package com.np.mcpe_crafting.models;

import com.np.appkit.models.GuideModel;

import java.util.List;

public class GuideJson_MCPE_Tool {

    public List<GuideModel> guide_beginner;

}
