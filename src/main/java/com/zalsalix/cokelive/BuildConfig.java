package com.zalsalix.cokelive;

public final class BuildConfig {
}
