// Stand-in for the admob adapter library: the layout of a content ad row.
package com.clockbyte.admobadapter;

public class ContentAdLayoutContext {
    public ContentAdLayoutContext(int layoutId) {
    }
}
