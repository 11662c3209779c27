// Stand-in for XXPermissions (com.github.getActivity:XXPermissions): headless fragment that asks
// the platform for the missing permissions and reports the result to the callback
// (onGranted for the granted ones, then onDenied; never = the platform gives no rationale).
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;
    private List<String> permissions;
    private OnPermissionCallback callback;

    void setRequest(List<String> permissions, OnPermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<String> asked = new LinkedHashSet<>();
        for (String permission : permissions) {
            if (!XXPermissions.isGranted(requireContext(), permission)) {
                asked.addAll(Arrays.asList(XXPermissions.platformPermissions(permission)));
            }
        }
        requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> results = new ArrayList<>();
        for (int i = 0; i < asked.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                results.add(asked[i]);
            }
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (XXPermissions.isGranted(requireContext(), permission)
                    || results.containsAll(Arrays.asList(XXPermissions.platformPermissions(permission)))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                for (String platform : XXPermissions.platformPermissions(permission)) {
                    if (!results.contains(platform) && !shouldShowRequestPermissionRationale(platform)) {
                        never = true;
                    }
                }
            }
        }
        OnPermissionCallback callback = this.callback;
        this.callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
