package com.zalvator.gtaskillc.util;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Runtime permissions: grants that are already held answer at once; the rest are asked through a
 * headless fragment, which receives the result for the activity. When any is refused, the
 * description tells the user what the permission is for and the callback hears onDenied.
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_CODE = 4201;
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionCallback callback;
    private String description;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(FragmentActivity activity, String[] permissions, String description,
                                   PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        this.callback = callback;
        this.description = description;
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    void onResult(Fragment fragment, int[] grantResults) {
        PermissionCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (grantResults.length == 0) {
            cb.onDenied();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (description != null && fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), description, Toast.LENGTH_SHORT).show();
                }
                cb.onDenied();
                return;
            }
        }
        cb.onGranted();
    }

    public void clearCallback() {
        callback = null;
    }

    public void release() {
        callback = null;
        description = null;
    }

    public static class RequestFragment extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                INSTANCE.onResult(this, grantResults);
            }
        }
    }
}
