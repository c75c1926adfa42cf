/*
 * Gates HomeFragment's requestXc behind the camera permission. requestXcWithPermissionCheck runs
 * it at once when the permission is granted; otherwise it shows the fragment's rationale or asks
 * the system. The fragment must pass its permission results to onRequestPermissionsResult, which
 * runs requestXc on a grant or reports the refusal.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.adminfragment;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {

  private static final String[] PERMISSION_REQUESTXC = new String[] {"android.permission.CAMERA"};

  /**
   * Links the system's reply to this permission; replies with other codes are ignored.
   */
  private static final int REQUEST_REQUESTXC = 0;

  private HomeFragmentPermissionsDispatcher() {
  }

  static void requestXcWithPermissionCheck(@NonNull HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTXC)) {
      target.requestXc();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTXC)) {
        target.showRationaleForXc(new HomeFragmentRequestXcPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull HomeFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTXC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestXc();
      } else {
        // After a denial, if no rationale is due, the user chose not to be asked again, so the
        // never-ask callback runs instead of the plain denial.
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

  private static final class HomeFragmentRequestXcPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a rationale left open does not keep the fragment alive; if the fragment
     * is gone, proceed and cancel do nothing.
     */
    private final WeakReference<HomeFragment> weakTarget;

    private HomeFragmentRequestXcPermissionRequest(@NonNull HomeFragment target) {
      this.weakTarget = new WeakReference<HomeFragment>(target);
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_REQUESTXC, REQUEST_REQUESTXC);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForXc();
    }
  }
}
