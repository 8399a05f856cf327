/*
 * Parses JSON text into a given class with a fresh default Gson on each call, with no custom type
 * adapters.
 */
package com.zalsalix.cokelive.net.utils;

import com.google.gson.Gson;

public class JsonUtil {

    public static Gson createGson() {
        return new Gson();
    }

    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        return createGson().fromJson(json, clazz);
    }
}
