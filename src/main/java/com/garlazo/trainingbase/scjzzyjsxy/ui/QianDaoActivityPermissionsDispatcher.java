/*
 * Routes QianDaoActivity's permission needs. requestCallWithPermissionCheck calls requestCall when
 * all four permissions are held. When a rationale is due, it hands showRationaleForCamera a
 * request object whose proceed and cancel act on the screen. Otherwise it asks the system
 * directly. The activity forwards system results to onRequestPermissionsResult, which matches
 * request code 2.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class QianDaoActivityPermissionsDispatcher {
    private static final int REQUEST_REQUESTCALL = 2;

    /**
     * All four must be granted before requestCall runs.
     */
    private static final String[] PERMISSION_REQUESTCALL = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private QianDaoActivityPermissionsDispatcher() {
    }

    static void requestCallWithPermissionCheck(@NonNull QianDaoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALL)) {
            target.requestCall();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCALL)) {
            target.showRationaleForCamera(new QianDaoActivityRequestCallPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
        }
    }

    static void onRequestPermissionsResult(@NonNull QianDaoActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCALL:
                // verifyPermissions needs every result granted, so one denial fails the whole
                // request.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCall();
                } else {
                    // No rationale after a denial is taken to mean the system will no longer ask.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCALL)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale dialog does not keep a closed screen
     * alive; proceed and cancel do nothing once the activity has been collected.
     */
    private static final class QianDaoActivityRequestCallPermissionRequest implements PermissionRequest {
        private final WeakReference<QianDaoActivity> weakTarget;

        private QianDaoActivityRequestCallPermissionRequest(QianDaoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            QianDaoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
        }

        @Override
        public void cancel() {
            QianDaoActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
