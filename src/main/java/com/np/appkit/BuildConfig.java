package com.np.appkit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.np.maps.clashofclans";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "coc_maps";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.9";
}
