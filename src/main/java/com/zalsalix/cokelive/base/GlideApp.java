/*
 * Declares only a private constructor, so no code outside can instantiate it.
 */
package com.zalsalix.cokelive.base;

public final class GlideApp  {

    private GlideApp() { }

}
