/*
 * Holds the integer category and type codes used to pick screen layouts, the asset folders for
 * item, mob and biome images, and two helpers that gather views from a view tree. Both helpers
 * walk children depth-first in child order, so the lists they return follow the order of the
 * layout. Craft_Holder depends on that order to match recipe slots to their images and containers.
 */
package com.np.mcpe_crafting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class KeysMCPE_Tool {
	public static final int Cat_Unit_Item_Root = 0;
	public static final int Cat_Unit_Item = 1;
	public static final int Cat_Unit_Mob = 2;
	public static final int Cat_Unit_Biome = 3;
	public static final int Type_Unit = 4;
	public static final int Type_Home_Unit_MC = 5;
	public static final int Type_Home_Unit_MCPE = 6;
	public static final int Type_Guide_Root = 10;
	public static final int Cat_Guide_Beginner = 12;
	public static final String imgPathItem = "file:///android_asset/images/items/";
	public static final String imgPathMob = "file:///android_asset/images/mobs/";
	public static final String imgPathBio = "file:///android_asset/images/biomes/";

	/**
	 * An ImageView is not a ViewGroup, so it is collected as a leaf. Any other group is searched
	 * recursively. For children [RelativeLayout(Img a), Img b] the result is [a, b].
	 */
	public static List<ImageView> getImagesViews(ViewGroup vGroup) {
		List<ImageView> views = new ArrayList<>();
		for (int i = 0; i < vGroup.getChildCount(); i++) {
			View child = vGroup.getChildAt(i);
			if (child instanceof ImageView) {
				views.add((ImageView) child);
			} else if (child instanceof ViewGroup) {
				views.addAll(getImagesViews((ViewGroup) child));
			}
		}
		return views;
	}

	/**
	 * A matching RelativeLayout is added without searching inside it, so a RelativeLayout nested
	 * in another one is never returned.
	 */
	public static List<RelativeLayout> getRelativeViews(ViewGroup vGroup) {
		List<RelativeLayout> views = new ArrayList<>();
		for (int i = 0; i < vGroup.getChildCount(); i++) {
			View child = vGroup.getChildAt(i);
			if (child instanceof RelativeLayout) {
				views.add((RelativeLayout) child);
			} else if (child instanceof ViewGroup) {
				views.addAll(getRelativeViews((ViewGroup) child));
			}
		}
		return views;
	}

}
