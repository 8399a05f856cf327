/*
 * Requests Android runtime permissions through a headless Fragment that start adds to the given
 * FragmentManager. The builder holds the permission list and the callback, and start hands the
 * builder to the Fragment. The Fragment's onCreate finds the permissions not yet granted and
 * either reports success at once or asks the system for them. onRequestPermissionsResult re-checks
 * every requested permission and sorts each into granted, denied and denied-forever. It then
 * removes the Fragment and calls FullCallback, using onGranted only when nothing was denied.
 */
package com.brasano.aspectj.util;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 运行时权限申请：request(...).callback(...).start(fragmentManager)。
 * 通过加到 FragmentManager 里的无界面 Fragment 申请，结果回到 FullCallback。
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "com.brasano.aspectj.PermissionFragment";

    private final List<String> permissions;
    private FullCallback callback;

    public interface FullCallback {
        void onGranted(List<String> granted);

        /**
         * @param denied        被拒绝的权限
         * @param deniedForever 其中被拒绝且不再询问的权限
         */
        void onDenied(List<String> denied, List<String> deniedForever);
    }

    private PermissionUtils(String... permissions) {
        // Arrays.asList gives a fixed-size view over the varargs array; the code only ever reads
        // it.
        this.permissions = Arrays.asList(permissions);
    }

    public static PermissionUtils request(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * @param fragmentManager 发起申请的界面的 FragmentManager；为 null 时无法申请，按全部被拒绝回调
     */
    public void start(@Nullable FragmentManager fragmentManager) {
        // With no FragmentManager, every requested permission is reported as denied and none as
        // denied forever, so the caller still gets exactly one answer.
        if (fragmentManager == null) {
            DebugLog.error("没有可用于申请权限的界面");
            if (callback != null) callback.onDenied(new ArrayList<>(permissions), Collections.emptyList());
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.request = this;
        // commitNow runs the transaction before start returns, so the Fragment's onCreate check or
        // request is already under way. Allowing state loss lets a start after the host saved its
        // state go through instead of throwing.
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * 无界面 Fragment：已全部授予时直接回调，否则申请未授予的权限
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A;

        PermissionUtils request;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated by the system after the request was lost; nothing to report to.
                remove();
                return;
            }
            List<String> missing = new ArrayList<>();
            for (String permission : request.permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                // Everything is already granted, so every requested permission is reported as
                // granted and no system dialog is shown.
                finish(new ArrayList<>(request.permissions), new ArrayList<>(), new ArrayList<>());
            } else {
                // Only the missing permissions are asked for; the ones already granted are not
                // shown to the user again.
                requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || request == null) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            // Loops over the original request, not the result arrays, so permissions granted
            // before the dialog also land in granted. A permission that is still denied and has no
            // rationale to show counts as denied forever.
            for (String permission : request.permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!shouldShowRequestPermissionRationale(permission)) deniedForever.add(permission);
                }
            }
            finish(granted, denied, deniedForever);
        }

        private void finish(List<String> granted, List<String> denied, List<String> deniedForever) {
            // The callback is read and the removal is scheduled before reporting, so the headless
            // Fragment leaves the manager whichever way the result goes.
            FullCallback callback = request.callback;
            remove();
            if (callback == null) return;
            if (denied.isEmpty()) callback.onGranted(granted);
            else callback.onDenied(denied, deniedForever);
        }

        private void remove() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
