/*
 * Holds seven lists of GuideModel entries, one per guide section such as beginner, strategy, loot
 * and artifacts.
 */
package com.np.bbeach.models.jsons;

import com.np.appkit.models.GuideModel;

import java.util.List;

public class GuideJson {
    public List<GuideModel> guide_beginer;
    public List<GuideModel> guide_strategy;
    public List<GuideModel> guide_calc;
    public List<GuideModel> guide_social;
    public List<GuideModel> guide_loot;
    public List<GuideModel> guide_opponents;
    public List<GuideModel> guide_artifacts;

}
