/*
 * Holds two lists of GuideModel entries, guide_gameplay and guide_beginer.
 */
package com.np.clash_royale.jsons;

import com.np.appkit.models.GuideModel;

import java.util.List;

public class GuideJson {
	public List<GuideModel> guide_gameplay;
	public List<GuideModel> guide_beginer;
}
