// Stand-in for the admob adapter library: the layout of an install-app ad row.
package com.clockbyte.admobadapter;

public class InstallAppAdLayoutContext {
    public InstallAppAdLayoutContext(int layoutId) {
    }
}
