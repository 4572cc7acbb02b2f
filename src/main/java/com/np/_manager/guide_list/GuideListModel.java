/*
 * Pairs a display title with its unit list; listData is null when a manager matched no type.
 */
package com.np._manager.guide_list;

import com.np.appkit.models.Model_Unit;

import java.util.List;

public class GuideListModel {

    public String title;

    public List<Model_Unit> listData;

    public GuideListModel(String title, List<Model_Unit> listData) {
        this.title = title;
        this.listData = listData;
    }
}
