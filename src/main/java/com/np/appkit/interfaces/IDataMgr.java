package com.np.appkit.interfaces;

import android.content.Context;

import com.np.appkit.models.Model_Unit;

import java.util.List;

/**
 * Data-layer contract: returns the full list of units for the given context.
 */
public interface IDataMgr {
	// fetch all data: data layer
	public List<Model_Unit> getListAll(Context ctx);
}
