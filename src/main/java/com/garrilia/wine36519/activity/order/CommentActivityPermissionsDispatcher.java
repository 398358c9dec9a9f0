package com.garrilia.wine36519.activity.order;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes the camera and album actions through the runtime permission checks. Each action has its
 * own permission set and request code.
 */
final class CommentActivityPermissionsDispatcher {
  private static final String[] PERMISSION_GETIMAGEFROMCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Codes 2 and 3 identify permission requests, which come back on a different callback from the
   * activity results.
   */
  private static final int REQUEST_GETIMAGEFROMCAMERA = 2;

  private static final String[] PERMISSION_GETIMAGEFROMALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETIMAGEFROMALBUM = 3;

  private CommentActivityPermissionsDispatcher() {
  }

  /**
   * With permission already granted, the camera runs directly. Otherwise the rationale hook is
   * used when Android asks for one, and the request goes straight to the system when it doesn't.
   */
  static void getImageFromCameraWithCheck(CommentActivity target) {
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

  static void getImageFromAlbumWithCheck(CommentActivity target) {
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
   * This must receive the activity's permission results with the same request codes, or neither
   * action resumes after a grant.
   */
  static void onRequestPermissionsResult(CommentActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETIMAGEFROMCAMERA:
      // Below target SDK 23, grantResults are not relied on. The current permission state is
      // checked directly, and a missing permission counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETIMAGEFROMCAMERA)) {
        target.onPhotoPermissionDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getImageFromCamera();
      } else {
        // After a refusal, Android stops offering a rationale once "never ask again" is set. That
        // case goes to the never-ask handler instead of plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGEFROMCAMERA)) {
          target.onPhotoPermissionNeverAsk();
        } else {
          target.onPhotoPermissionDenied();
        }
      }
      break;
      case REQUEST_GETIMAGEFROMALBUM:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETIMAGEFROMALBUM)) {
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
   * Holds the activity only weakly, so a pending rationale request doesn't keep a destroyed screen
   * alive. Once the activity has been collected, proceed and cancel do nothing.
   */
  private static final class GetImageFromCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<CommentActivity> weakTarget;

    private GetImageFromCameraPermissionRequest(CommentActivity target) {
      this.weakTarget = new WeakReference<CommentActivity>(target);
    }

    @Override
    public void proceed() {
      CommentActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGEFROMCAMERA, REQUEST_GETIMAGEFROMCAMERA);
    }

    @Override
    public void cancel() {
      CommentActivity target = weakTarget.get();
      if (target == null) return;
      target.onPhotoPermissionDenied();
    }
  }

  private static final class GetImageFromAlbumPermissionRequest implements PermissionRequest {
    private final WeakReference<CommentActivity> weakTarget;

    private GetImageFromAlbumPermissionRequest(CommentActivity target) {
      this.weakTarget = new WeakReference<CommentActivity>(target);
    }

    @Override
    public void proceed() {
      CommentActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETIMAGEFROMALBUM, REQUEST_GETIMAGEFROMALBUM);
    }

    @Override
    public void cancel() {
      CommentActivity target = weakTarget.get();
      if (target == null) return;
      target.readStorageDenied();
    }
  }
}
