package com.np._activities.compare.data;

import com.np.appkit.common.helper.Function;
import com.np.appkit.models.SimpleModel;

import java.util.List;

public class KeysData {

    /**
     * Pairs the rows of a and b by name: a's rows in their order, then the rows only b has. A
     * side that lacks a row gets a hidden one. Where both values are numbers, each side's
     * compareValue is its value less the other's.
     */
    public static UnitCompareModelList compareUnit(List<SimpleModel> a, List<SimpleModel> b) {
        UnitCompareModelList models = new UnitCompareModelList();
        if (a != null) {
            for (SimpleModel rowA : a) {
                addPair(models, rowA, find(b, rowA.name));
            }
        }
        if (b != null) {
            for (SimpleModel rowB : b) {
                if (find(a, rowB.name) == null) {
                    addPair(models, null, rowB);
                }
            }
        }
        return models;
    }

    static SimpleModel find(List<SimpleModel> list, String name) {
        if (list == null || name == null) return null;
        for (SimpleModel row : list) {
            if (name.equals(row.name)) return row;
        }
        return null;
    }

    static void addPair(UnitCompareModelList models, SimpleModel rowA, SimpleModel rowB) {
        if (rowA != null) rowA.isShow = true;
        if (rowB != null) rowB.isShow = true;
        rowA = rowA == null ? hidden(rowB) : rowA;
        rowB = rowB == null ? hidden(rowA) : rowB;
        if (rowA.isShow && rowB.isShow && rowA.isNumber && rowB.isNumber
                && Function.isNumeric(rowA.value) && Function.isNumeric(rowB.value)) {
            float diff = Float.parseFloat(rowA.value) - Float.parseFloat(rowB.value);
            rowA.compareValue = diff;
            rowB.compareValue = -diff;
        }
        models.listAtrrs1.add(rowA);
        models.listAtrrs2.add(rowB);
    }

    static SimpleModel hidden(SimpleModel other) {
        SimpleModel row = new SimpleModel();
        row.name = other.name;
        row.value = "";
        row.typeAtrr = other.typeAtrr;
        row.isShow = false;
        return row;
    }
}
