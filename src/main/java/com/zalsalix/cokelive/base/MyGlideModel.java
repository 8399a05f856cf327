package com.zalsalix.cokelive.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Marked as the app module so the library generates the typed request classes.
 */
@GlideModule
public class MyGlideModel extends AppGlideModule {
}
