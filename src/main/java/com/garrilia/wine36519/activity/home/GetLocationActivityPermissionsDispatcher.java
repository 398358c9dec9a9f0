/*
 * Routes GetLocationActivity's two location lookups through a runtime check for fine and coarse
 * location plus external-storage write. Each WithCheck entry runs the activity's method at once
 * when all three permissions are held. Otherwise it either hands a PermissionRequest to the
 * activity's rationale hook or asks the system directly. The system's answer returns through
 * onRequestPermissionsResult, where the request code selects which method to resume. The activity
 * must forward its own onRequestPermissionsResult here for the granted path to work.
 */
package com.garrilia.wine36519.activity.home;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GetLocationActivityPermissionsDispatcher {
  private static final String[] PERMISSION_INITLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Codes 6 and 7 tell the two flows apart in onRequestPermissionsResult, even though both ask for
   * the same three permissions.
   */
  private static final int REQUEST_INITLOCATION = 6;

  private static final String[] PERMISSION_INITDETAILEDLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_INITDETAILEDLOCATION = 7;

  private GetLocationActivityPermissionsDispatcher() {
  }

  static void initLocationWithCheck(GetLocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
      target.initLocation();
    } else {
      // When a rationale should be shown, the activity's hook decides whether to continue through
      // the PermissionRequest or stop.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOCATION)) {
        target.onLocationShowRationale(new InitLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
      }
    }
  }

  static void initDetailedLocationWithCheck(GetLocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITDETAILEDLOCATION)) {
      target.initDetailedLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITDETAILEDLOCATION)) {
        target.onLocationShowRationale(new InitDetailedLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_INITDETAILEDLOCATION, REQUEST_INITDETAILEDLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(GetLocationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITLOCATION:
      // Below target SDK 23 the grant array is not consulted. If the permissions are still not
      // held, the result is treated as a denial.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
          target.onLocationDenied();
          return;
      }
      // verifyPermissions requires every entry to be granted. For example, fine location granted
      // but storage denied takes the else branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initLocation();
      } else {
        // After a denial, if no rationale is offered the user has chosen not to be asked again, so
        // the never-ask hook runs instead of the plain denial hook.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOCATION)) {
          target.onLocationNeverAsk();
        } else {
          target.onLocationDenied();
        }
      }
      break;
      case REQUEST_INITDETAILEDLOCATION:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITDETAILEDLOCATION)) {
          target.onLocationDenied();
          return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initDetailedLocation();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITDETAILEDLOCATION)) {
          target.onLocationNeverAsk();
        } else {
          target.onLocationDenied();
        }
      }
      break;
      // Request codes not issued by this dispatcher are ignored.
      default:
      break;
    }
  }

  private static final class InitLocationPermissionRequest implements PermissionRequest {
    /**
     * A weak reference does not keep the activity alive while the request is pending; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<GetLocationActivity> weakTarget;

    private InitLocationPermissionRequest(GetLocationActivity target) {
      this.weakTarget = new WeakReference<GetLocationActivity>(target);
    }

    /**
     * Uses the same request code as the direct path, so the answer lands in the same case of
     * onRequestPermissionsResult.
     */
    @Override
    public void proceed() {
      GetLocationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
    }

    @Override
    public void cancel() {
      GetLocationActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }

  private static final class InitDetailedLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<GetLocationActivity> weakTarget;

    private InitDetailedLocationPermissionRequest(GetLocationActivity target) {
      this.weakTarget = new WeakReference<GetLocationActivity>(target);
    }

    /**
     * Mirrors the request above but resumes initDetailedLocation through code 7.
     */
    @Override
    public void proceed() {
      GetLocationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITDETAILEDLOCATION, REQUEST_INITDETAILEDLOCATION);
    }

    @Override
    public void cancel() {
      GetLocationActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }
}
