// Stand-in for the admob adapter library (only the Royale flavor uses it): the kinds of ad rows.
package com.clockbyte.admobadapter;

public enum EAdType {
    ADVANCED_INSTALLAPP, ADVANCED_CONTENT
}
