// Stand-in for RxPermissions: the app only makes one, for the activity it asks for; the asking
// itself goes through the platform (util.PermissionHelper), so whatever a test grants is granted.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
