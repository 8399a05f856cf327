/*
 * Caches values in the private SharedPreferences file named cache and stores every value as a
 * string: strings and boxed primitives via String.valueOf, anything else as Gson JSON. get picks
 * its parser from the runtime type of its default, so the default must match the type that was
 * stored. The overloads without a Context use the application from Utils.getApp(). Writes go
 * through SPCompat, which prefers apply and falls back to commit.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Method;

/**
 * 使用SP做一些缓存操作
 *
 */
public class SPUtils {

    private static SharedPreferences getPrefs(Context context) {
        String name = "cache";
        SharedPreferences prefs = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        return prefs;
    }

    public static <E> void put(@NonNull final String key, @NonNull final E object) {
        put(Utils.getApp(),key,object);
    }

    public static <E> E get(@NonNull final String key, @NonNull final E defaultObject) {
        return get(Utils.getApp(),key,defaultObject);
    }

    public static <E> void put(Context context,@NonNull final String key, @NonNull final E object) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        // Everything is written with putString, so get can always read it back with getString.
        if (object instanceof String) {
            edit.putString(key, (String) object);
        } else if (object instanceof Integer) {
            edit.putString(key, String.valueOf((Integer) object));
        } else if (object instanceof Boolean) {
            edit.putString(key, String.valueOf((Boolean) object));
        } else if (object instanceof Float) {
            edit.putString(key, String.valueOf((Float) object));
        } else if (object instanceof Long) {
            edit.putString(key, String.valueOf((Long) object));
        } else if (object instanceof Double) {
            edit.putString(key, String.valueOf((Double) object));
        } else{
            edit.putString(key,new Gson().toJson(object));
        }
        SPCompat.apply(edit);
    }

    public static <E> E get(Context context,@NonNull final String key, @NonNull final E defaultObject) {
        SharedPreferences sp = getPrefs(context);
        // For primitive types, a missing key yields the default's own string, which parses back to
        // the default: get("n", 0) with no entry parses "0", and after put("n", 5) it parses "5"
        // into 5.
        String result = sp.getString(key,String.valueOf(defaultObject));
        // A stored value that is not a number of the default's type, such as "true" read with an
        // Integer default, throws NumberFormatException; Boolean.valueOf gives false for anything
        // except "true" in any case.
        if (defaultObject instanceof String) {
            //noinspection unchecked
            return (E) result;
        } else if (defaultObject instanceof Integer) {
            //noinspection unchecked
            return (E) Integer.valueOf(result);
        } else if (defaultObject instanceof Boolean) {
            //noinspection unchecked
            return (E) Boolean.valueOf(result);
        } else if (defaultObject instanceof Float) {
            //noinspection unchecked
            return (E) Float.valueOf(result);
        } else if (defaultObject instanceof Long) {
            //noinspection unchecked
            return (E) Long.valueOf(result);
        }else if (defaultObject instanceof Double) {
            //noinspection unchecked
            return (E) Double.valueOf(result);
        }
        // Objects need this contains check because the fallback from String.valueOf is toString
        // output, not JSON. fromJson then uses the default's runtime class, so generic type
        // arguments such as a list's element type are not available.
        if (!sp.contains(key)) {
            return defaultObject;
        }
        //noinspection unchecked
        return (E) new Gson().fromJson(result,defaultObject.getClass());
    }

    private static class SPCompat {

        /**
         * Looked up once when SPCompat is first used; null means apply was not found.
         */
        private static final Method applyMethod = findApplyMethod();

        /**
         * 通过反射查找apply()方法，找不到时返回null
         */
        private static Method findApplyMethod() {
            try {
                Class[] clz = {};
                return SharedPreferences.Editor.class.getMethod("apply", clz);
            } catch (NoSuchMethodException ignored) {
                // Method doesn't exist, fall back to commit.
            }
            return null;
        }

        /**
         * 通过反射调用apply()，不可用时退回commit()
         */
        public static void apply(SharedPreferences.Editor editor) {
            // apply writes asynchronously and returns at once; if apply is missing or invoke
            // throws, commit writes synchronously instead.
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception ignored) {

            }
            editor.commit();
        }
    }


}
