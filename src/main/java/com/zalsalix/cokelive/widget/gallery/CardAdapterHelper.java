/*
 * Declares a public class with no fields or methods of its own.
 */
package com.zalsalix.cokelive.widget.gallery;

public class CardAdapterHelper {

}
