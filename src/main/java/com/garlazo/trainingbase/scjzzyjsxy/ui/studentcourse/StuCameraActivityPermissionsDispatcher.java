/*
 * Guards StuCameraActivity.requestCall behind CAMERA, WRITE_EXTERNAL_STORAGE and RECORD_AUDIO. If
 * all are held it calls requestCall at once; otherwise it shows the activity's rationale or asks
 * the system, and onRequestPermissionsResult turns the answer into requestCall or one of the
 * denial messages.
 */
package com.garlazo.trainingbase.scjzzyjsxy.ui.studentcourse;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StuCameraActivityPermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; other codes are ignored.
   */
  private static final int REQUEST_REQUESTCALL = 4;

  private static final String[] PERMISSION_REQUESTCALL = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  private StuCameraActivityPermissionsDispatcher() {
  }

  static void requestCallWithPermissionCheck(@NonNull StuCameraActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCALL)) {
      target.requestCall();
    } else {
      // A rationale is shown when the system reports one is due for any of the permissions; the
      // PermissionRequest then decides whether to ask again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCALL)) {
        target.showRationaleForCamera(new StuCameraActivityRequestCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull StuCameraActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTCALL:
      // Every entry must be granted. On refusal, no rationale flag means "don't ask again" was
      // chosen, which gets the settings hint; otherwise the plain denial toast.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestCall();
      } else {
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
   * Holds the activity weakly so a pending rationale dialog does not keep a destroyed activity
   * alive; each action silently does nothing once it is gone.
   */
  private static final class StuCameraActivityRequestCallPermissionRequest implements PermissionRequest {
    private final WeakReference<StuCameraActivity> weakTarget;

    private StuCameraActivityRequestCallPermissionRequest(@NonNull StuCameraActivity target) {
      this.weakTarget = new WeakReference<StuCameraActivity>(target);
    }

    @Override
    public void proceed() {
      StuCameraActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCALL, REQUEST_REQUESTCALL);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void cancel() {
      StuCameraActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
  	}
  }
}
