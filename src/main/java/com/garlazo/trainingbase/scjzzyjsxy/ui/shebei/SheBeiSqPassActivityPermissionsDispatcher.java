/*
 * Guards the activity's requestXc behind the CAMERA permission. requestXcWithPermissionCheck runs
 * it at once if the permission is held, shows the activity's explanation first when the system
 * asks for one, and otherwise requests the permission with code 3. The activity passes
 * onRequestPermissionsResult here: a grant runs requestXc, and a refusal picks the never-ask or
 * denied message depending on whether an explanation would still be shown. The explanation path
 * holds the activity only weakly, so a choice made in a pending dialog does nothing once the
 * activity has been collected.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.shebei;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SheBeiSqPassActivityPermissionsDispatcher {
    /**
     * The request code matched in onRequestPermissionsResult; any other code goes to the default
     * branch and is ignored.
     */
    private static final int REQUEST_REQUESTXC = 3;

    private static final String[] PERMISSION_REQUESTXC = new String[]{"android.permission.CAMERA"};

    private SheBeiSqPassActivityPermissionsDispatcher() {
    }

    static void requestXcWithPermissionCheck(@NonNull SheBeiSqPassActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTXC)) {
            target.requestXc();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
                target.showRationaleForXc(new SheBeiSqPassActivityRequestXcPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull SheBeiSqPassActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTXC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestXc();
                } else {
                    // After a refusal, no explanation being due means the user blocked further
                    // prompts, so the never-ask message is shown instead of the plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
                        target.showNeverAskForXc();
                    } else {
                        target.showDeniedForXc();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class SheBeiSqPassActivityRequestXcPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending request does not keep a finished activity in memory.
         */
        private final WeakReference<SheBeiSqPassActivity> weakTarget;

        private SheBeiSqPassActivityRequestXcPermissionRequest(SheBeiSqPassActivity target) {
            this.weakTarget = new WeakReference<SheBeiSqPassActivity>(target);
        }

        @Override
        public void proceed() {
            SheBeiSqPassActivity target = weakTarget.get();
            if (target == null)
                return;
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
        }

        @Override
        public void cancel() {
            SheBeiSqPassActivity target = weakTarget.get();
            if (target == null)
                return;
            target.showDeniedForXc();
        }
    }
}
