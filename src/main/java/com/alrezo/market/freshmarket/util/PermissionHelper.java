/*
 * Checks each requested permission, asks the system only for those not yet granted, and reports
 * the outcome through the stored listener. handleRequestPermissionsResult answers the listener
 * from the latest requestPermissions call. Results with any other request code are ignored.
 */
package com.alrezo.market.freshmarket.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the activity for runtime permissions. If all are granted already, doAfterGrand runs at
 * once; otherwise the answer must be passed to handleRequestPermissionsResult from the activity's
 * onRequestPermissionsResult.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE = 1001;

    private Activity activity;
    private PermissionListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(PermissionListener listener, String... permissions) {
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Example: asked for camera and storage with camera already granted, only storage goes
            // into the system request.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // With nothing missing, doAfterGrand gets the full requested list at once and no
            // system dialog appears.
            listener.doAfterGrand(permissions);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults is read at the same index as permissions, so both arrays must be the same
        // length.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.doAfterGrand(permissions);
        } else {
            // Any refusal sends only the refused names, and doAfterGrand is then not called.
            listener.doAfterDenied(denied.toArray(new String[0]));
        }
    }

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }
}
