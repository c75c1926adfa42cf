/*
 * Handles the camera permission for TeachHomeFragment before it runs requestXc. The check either
 * calls requestXc at once, hands the fragment a rationale callback, or asks the system. The
 * fragment must pass its permission results to onRequestPermissionsResult, which then calls
 * requestXc, showNeverAskForXc or showDeniedForXc.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.teachfragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TeachHomeFragmentPermissionsDispatcher {
    /**
     * Request code sent with the camera request; onRequestPermissionsResult acts only on this code
     * and ignores any other.
     */
    private static final int REQUEST_REQUESTXC = 6;

    private static final String[] PERMISSION_REQUESTXC = new String[]{"android.permission.CAMERA"};

    private TeachHomeFragmentPermissionsDispatcher() {
    }

    /**
     * Runs requestXc directly when the camera permission is already granted; otherwise it prompts,
     * showing the rationale first if the platform says one is due.
     */
    static void requestXcWithPermissionCheck(TeachHomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTXC)) {
            target.requestXc();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
            target.showRationaleForXc(new TeachHomeFragmentRequestXcPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
        }
    }

    static void onRequestPermissionsResult(TeachHomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTXC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestXc();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
                    target.showNeverAskForXc();
                } else {
                    target.showDeniedForXc();
                }
                break;
            default:
                break;
        }
    }

    private static final class TeachHomeFragmentRequestXcPermissionRequest implements PermissionRequest {
        /**
         * Weak so a rationale dialog that is still open does not keep the fragment alive; once it
         * is collected, proceed and cancel do nothing.
         */
        private final WeakReference<TeachHomeFragment> weakTarget;

        private TeachHomeFragmentRequestXcPermissionRequest(TeachHomeFragment target) {
            this.weakTarget = new WeakReference<TeachHomeFragment>(target);
        }

        @Override
        public void proceed() {
            TeachHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
        }

        @Override
        public void cancel() {
            TeachHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForXc();
        }
    }
}
