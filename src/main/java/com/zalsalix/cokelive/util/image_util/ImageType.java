/*
 * Enumerates image display modes, each declared with a short string label.
 */
package com.zalsalix.cokelive.util.image_util;

public enum ImageType {
    NULL(""),
    CIRCLE("circle"),
    BLUR("blur"),
    FITXY("fitXY"),
    FITX("fitX");

    ImageType(String type) {

    }
}
