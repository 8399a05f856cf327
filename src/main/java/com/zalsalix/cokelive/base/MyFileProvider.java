package com.zalsalix.cokelive.base;

import androidx.core.content.FileProvider;

/**
 * Empty subclass, so it can be declared under its own name; it adds no behavior.
 */
public class MyFileProvider extends FileProvider {
}
