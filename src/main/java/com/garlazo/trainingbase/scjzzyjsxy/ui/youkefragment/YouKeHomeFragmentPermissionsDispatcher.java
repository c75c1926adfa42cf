/*
 * Gates the QR scan behind the camera permission. With the permission held, it calls requestXc at
 * once. Otherwise it shows the fragment's rationale dialog when the system advises one, or asks
 * the system directly with request code 7. The result handler opens the scanner on grant. On
 * denial it picks the never-ask or denied message.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.youkefragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class YouKeHomeFragmentPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; other codes are ignored.
     */
    private static final int REQUEST_REQUESTXC = 7;

    private static final String[] PERMISSION_REQUESTXC = new String[]{"android.permission.CAMERA"};


    private YouKeHomeFragmentPermissionsDispatcher() {
    }

    static void requestXcWithPermissionCheck(@NonNull YouKeHomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTXC)) {
            target.requestXc();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
                target.showRationaleForXc(new YouKeHomeFragmentRequestXcPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull YouKeHomeFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTXC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestXc();
                } else {
                    // After a denial, a false rationale flag is read as "don't ask again", so the
                    // user is sent to settings instead.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
                        target.showNeverAskForXc();
                    } else {
                        target.showDeniedForXc();
                    }
                }
                break;
        }
    }

    /**
     * Handed to the rationale dialog, whose buttons call proceed or cancel.
     */
    private static final class YouKeHomeFragmentRequestXcPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a dialog callback that runs after the fragment is gone returns
         * without acting.
         */
        private final WeakReference<YouKeHomeFragment> weakTarget;

        private YouKeHomeFragmentRequestXcPermissionRequest(@NonNull YouKeHomeFragment target) {
            this.weakTarget = new WeakReference<YouKeHomeFragment>(target);
        }

        @Override
        public void proceed() {
            YouKeHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
        }

        @Override
        public void cancel() {
            YouKeHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForXc();
        }
    }
}
