// Stand-in for MNUpdateAPK (com.github.maning0303:MNUpdateAPK): headless fragment that opens the
// install-unknown-apps settings page for a result and then reports whether installs are allowed.
package com.maning.updatelibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class InstallPermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1026;
    private InstallUtils.InstallPermissionCallBack callBack;

    void setCallBack(InstallUtils.InstallPermissionCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + requireContext().getPackageName())), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || callBack == null) {
            return;
        }
        InstallUtils.InstallPermissionCallBack callBack = this.callBack;
        this.callBack = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (requireContext().getPackageManager().canRequestPackageInstalls()) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }
}
