package com.np._activities.compare.data;

import com.np.appkit.models.SimpleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Two attribute lists of equal length, row i of one facing row i of the other.
 */
public class UnitCompareModelList {
    public List<SimpleModel> listAtrrs1 = new ArrayList<>();
    public List<SimpleModel> listAtrrs2 = new ArrayList<>();
}
