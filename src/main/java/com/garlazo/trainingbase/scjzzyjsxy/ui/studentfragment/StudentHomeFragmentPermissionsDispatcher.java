/*
 * Checks camera permission before the fragment opens the QR scanner. If the permission is held it
 * calls requestXc at once. Otherwise it either shows the fragment's rationale first or asks the
 * system directly under request code 5. The fragment must forward onRequestPermissionsResult here,
 * and the result is mapped to the scanner, a denied message, or a never-ask message.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentfragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StudentHomeFragmentPermissionsDispatcher {

    private static final int REQUEST_REQUESTXC = 5;

    private static final String[] PERMISSION_REQUESTXC = new String[]{"android.permission.CAMERA"};

    private StudentHomeFragmentPermissionsDispatcher() {
    }

    static void requestXcWithPermissionCheck(StudentHomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTXC)) {
            target.requestXc();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
                target.showRationaleForXc(new StudentHomeFragmentRequestXcPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
            }
        }
    }

    static void onRequestPermissionsResult(StudentHomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTXC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestXc();
                } else {
                    // A refusal where no rationale should be shown is treated as permanent, so the
                    // never-ask message is chosen. Otherwise the plain denied message is shown.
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
     * Handed to the rationale dialog. It holds the fragment weakly, so a dialog that outlives the
     * fragment neither keeps it in memory nor calls into it.
     */
    private static final class StudentHomeFragmentRequestXcPermissionRequest implements PermissionRequest {
        private final WeakReference<StudentHomeFragment> weakTarget;

        private StudentHomeFragmentRequestXcPermissionRequest(StudentHomeFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            StudentHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
        }

        @Override
        public void cancel() {
            StudentHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForXc();
        }
    }
}
