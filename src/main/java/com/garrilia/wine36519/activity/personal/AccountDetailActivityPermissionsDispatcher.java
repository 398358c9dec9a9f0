/*
 * Wraps AccountDetailActivity's two image-picking actions in Android runtime-permission checks.
 * Each WithCheck method runs the action at once when every listed permission is held. Otherwise it
 * either hands the activity a PermissionRequest so it can show a rationale, or asks the system
 * directly. The system's answer comes back through onRequestPermissionsResult, which the activity
 * has to forward, and the request code picks which action's outcome is handled.
 */
package com.garrilia.wine36519.activity.personal;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AccountDetailActivityPermissionsDispatcher {
  /**
   * The camera action runs only when both permissions are granted, so one denied permission counts
   * as a denial of the whole set.
   */
  private static final String[] PERMISSION_GETIMAGEFROMCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Request codes 4 and 5 let onRequestPermissionsResult tell the camera and album flows apart, so
   * the two values must stay distinct.
   */
  private static final int REQUEST_GETIMAGEFROMCAMERA = 4;

  private static final String[] PERMISSION_GETIMAGEFROMALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETIMAGEFROMALBUM = 5;

  private AccountDetailActivityPermissionsDispatcher() {
  }

  /**
   * There are three outcomes. If the permissions are already held, getImageFromCamera runs at
   * once. If a rationale should be shown, the activity gets a request object that it later
   * proceeds or cancels. Otherwise the system dialog opens, and the answer arrives in
   * onRequestPermissionsResult.
   */
  static void getImageFromCameraWithCheck(AccountDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETIMAGEFROMCAMERA)) {
      target.getImageFromCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEFROMCAMERA)) {
        target.onPhotoPermissionRationale(new GetImageFromCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGEFROMCAMERA, REQUEST_GETIMAGEFROMCAMERA);
      }
    }
  }

  /**
   * Follows the same flow as the camera check, with a single storage-read permission and the
   * readStorage callbacks.
   */
  static void getImageFromAlbumWithCheck(AccountDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETIMAGEFROMALBUM)) {
      target.getImageFromAlbum();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEFROMALBUM)) {
        target.readStorageRationale(new GetImageFromAlbumPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGEFROMALBUM, REQUEST_GETIMAGEFROMALBUM);
      }
    }
  }

  /**
   * Must be called from the activity's own permission-result callback; any request code other than
   * the two above falls to default and is ignored.
   */
  static void onRequestPermissionsResult(AccountDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETIMAGEFROMCAMERA:
      // When the app targets a version below M, the held permissions are checked directly instead
      // of trusting grantResults, and a missing permission is reported as a plain denial.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETIMAGEFROMCAMERA)) {
        target.onPhotoPermissionDenied();
        return;
      }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getImageFromCamera();
        } else {
          // A denial with no rationale to show means the user chose not to be asked again, so the
          // never-ask callback fires; otherwise it is an ordinary denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEFROMCAMERA)) {
            target.onPhotoPermissionNeverAsk();
          } else {
            target.onPhotoPermissionDenied();
          }
        }
        break;
      case REQUEST_GETIMAGEFROMALBUM:
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETIMAGEFROMALBUM)) {
        target.readStorageDenied();
        return;
      }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getImageFromAlbum();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEFROMALBUM)) {
            target.readStorageNeverAsk();
          } else {
            target.readStorageDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly, so a rationale left pending does not keep a finished activity in
   * memory; once the activity is collected, proceed and cancel do nothing.
   */
  private static final class GetImageFromCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<AccountDetailActivity> weakTarget;

    private GetImageFromCameraPermissionRequest(AccountDetailActivity target) {
      this.weakTarget = new WeakReference<AccountDetailActivity>(target);
    }

    @Override
    public void proceed() {
      AccountDetailActivity target = weakTarget.get();
      if (target == null) return;
      // Proceeding sends the same permissions and code as the direct path, so the answer lands in
      // the same result branch.
      ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGEFROMCAMERA, REQUEST_GETIMAGEFROMCAMERA);
    }

    @Override
    public void cancel() {
      AccountDetailActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale is handled exactly like a denial.
      target.onPhotoPermissionDenied();
    }
  }

  /**
   * Album counterpart of the camera request; cancel reports readStorageDenied.
   */
  private static final class GetImageFromAlbumPermissionRequest implements PermissionRequest {
    private final WeakReference<AccountDetailActivity> weakTarget;

    private GetImageFromAlbumPermissionRequest(AccountDetailActivity target) {
      this.weakTarget = new WeakReference<AccountDetailActivity>(target);
    }

    @Override
    public void proceed() {
      AccountDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGEFROMALBUM, REQUEST_GETIMAGEFROMALBUM);
    }

    @Override
    public void cancel() {
      AccountDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.readStorageDenied();
    }
  }
}
