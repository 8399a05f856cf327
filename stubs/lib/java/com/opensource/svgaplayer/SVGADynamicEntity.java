// Stand-in for SVGAPlayer's SVGADynamicEntity: images and texts the app puts into named layers of an animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, Bitmap> dynamicImages = new LinkedHashMap<>();
    final Map<String, StaticLayout> dynamicTexts = new LinkedHashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        if (bitmap == null) {
            dynamicImages.remove(forKey);
        } else {
            dynamicImages.put(forKey, bitmap);
        }
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicTexts.put(forKey, layoutText);
    }
}
