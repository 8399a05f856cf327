// Stand-in for EasyPhotos' ImageEngine: the app's image loader for the album screens; this stand-in has no screens, so it asks nothing of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
