/*
 * Gets one longitude/latitude fix from the platform LocationManager and turns coordinates into an
 * address with Geocoder. locate picks the network provider, or GPS when network is off. If a last
 * known location exists it answers at once; otherwise it requests one update delivered on the main
 * looper. Failures come back through the listener with ERROR_NO_PROVIDER or ERROR_NO_PERMISSION
 * rather than as exceptions.
 */
package com.zalsalix.cokelive.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位（系统 LocationManager）与逆地理编码（系统 Geocoder）
 */
public class LocationUtils {

    /** 没有可用的定位方式 */
    public static final int ERROR_NO_PROVIDER = 1;
    /** 没有定位权限 */
    public static final int ERROR_NO_PERMISSION = 2;

    public enum Mode {
        /** 优先网络定位，不可用时用 GPS */
        AUTO
    }

    public interface OnResponseListener {
        void onLocation(double lng, double lat);

        void onFailure(String msg, int code);
    }

    private LocationUtils() {
    }

    /**
     * 定位一次：有最近的位置就直接返回，否则等待一次新的定位结果（在主线程回调）
     */
    @SuppressLint("MissingPermission")
    public static void locate(Context context, Mode mode, final OnResponseListener listener) {
        final LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = manager == null ? null : chooseProvider(manager, mode);
        // A missing LocationManager and no enabled provider are reported the same way, with
        // ERROR_NO_PROVIDER.
        if (provider == null) {
            listener.onFailure("定位服务不可用", ERROR_NO_PROVIDER);
            return;
        }
        try {
            // A cached fix is used whenever present, however old it is. A fresh update is
            // requested only when the provider has none.
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                listener.onLocation(last.getLongitude(), last.getLatitude());
                return;
            }
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocation(location.getLongitude(), location.getLatitude());
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                    // If the provider is turned off while waiting, the wait ends with a failure.
                    // Otherwise the listener hears nothing until a fix arrives.
                    listener.onFailure("定位服务已关闭", ERROR_NO_PROVIDER);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Both getLastKnownLocation and requestSingleUpdate throw SecurityException when
            // location permission is missing.
            listener.onFailure("没有定位权限", ERROR_NO_PERMISSION);
        }
    }

    /**
     * Network is tried before GPS, and null means neither is enabled.
     */
    private static String chooseProvider(LocationManager manager, Mode mode) {
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return LocationManager.NETWORK_PROVIDER;
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return LocationManager.GPS_PROVIDER;
        return null;
    }

    /**
     * 经纬度转地址
     *
     * @return 地址，查不到时为 null
     */
    public static Address getAddress(Context context, double lng, double lat) {
        try {
            // Geocoder takes latitude first, so the arguments are swapped from this method's lng,
            // lat order. Only the first match is requested.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) return addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            // Service failures and out-of-range coordinates end in null rather than an exception.
            e.printStackTrace();
        }
        return null;
    }
}
