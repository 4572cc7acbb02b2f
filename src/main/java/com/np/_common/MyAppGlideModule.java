package com.np._common;

import com.bumptech.glide.module.AppGlideModule;

// Application-wide Glide module; no custom configuration.
public final class MyAppGlideModule extends AppGlideModule {
}
