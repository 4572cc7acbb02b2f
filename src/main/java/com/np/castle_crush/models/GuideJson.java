/*
 * Groups beginner and video guide entries into two public lists.
 */
package com.np.castle_crush.models;

import com.np.appkit.models.GuideModel;

import java.util.List;

public class GuideJson { 
	public List<GuideModel> guide_beginner;
	public List<GuideModel> guide_videos;	 
}
