/*
 * Runs HomeFragment's location setup only once fine location, coarse location and external-storage
 * write are all granted. initLocationWithCheck either calls initLocation at once, passes the
 * fragment a rationale request, or asks the system. The fragment must forward the system's answer
 * to onRequestPermissionsResult, which reacts only to request code 8 and routes it to
 * initLocation, onLocationNeverAsk or onLocationDenied.
 */
package com.garrilia.wine36519.fragment;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {

  private static final int REQUEST_INITLOCATION = 8;
  private static final String[] PERMISSION_INITLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void initLocationWithCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITLOCATION)) {
      target.initLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_INITLOCATION)) {
      target.onLocationShowRationale(new InitLocationPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
    if (requestCode == REQUEST_INITLOCATION) {
      // For apps targeting below M, the current permission state is checked instead of
      // grantResults, and any missing permission is reported as a denial.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITLOCATION)) {
        target.onLocationDenied();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initLocation();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_INITLOCATION)) {
        target.onLocationNeverAsk();
      } else {
        target.onLocationDenied();
      }
    }
  }

  private static final class InitLocationPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the fragment alive; proceed and cancel do
     * nothing once it is collected.
     */
    private final WeakReference<HomeFragment> weakTarget;

    private InitLocationPermissionRequest(HomeFragment target) {
      this.weakTarget = new WeakReference<HomeFragment>(target);
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }
}
