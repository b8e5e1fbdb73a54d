/*
 * Checks and requests the calendar and location permission groups at runtime, and turns the
 * system's answer into calls on a PermissionCallback. requestPermissions stores the callback under
 * the request code in pendingCallbacks and asks only for the missing permissions. The activity
 * must pass its permission result to onRequestPermissionsResult on the same instance with the same
 * code. That method removes the callback and reports the outcome. When a permission is refused and
 * no rationale may be shown, it opens a settings dialog, which reports the user's choice through a
 * PermissionListener. One dialog is held statically and shared by every instance.
 */
package com.tt.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tt.util.ColorResIds;
import com.tt.util.ErrorMessages;
import com.tt.util.PermissionDenial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtil {

  private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
  private static final String[] CALENDAR_PERMISSIONS = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
  /**
   * Shared by every instance; a new dialog replaces it only when none exists or the current one is
   * not showing.
   */
  private static AlertDialog dialog;

  /**
   * Keyed by request code, so a second request with the same code replaces the first callback
   * before its result arrives.
   */
  private Map<Integer, PermissionCallback> pendingCallbacks = new HashMap<Integer, PermissionCallback>();

  /**
   * A null activity returns at once and the callback is never called. Below API 23 permissions are
   * granted at install time, so the result is reported as granted with no request made.
   */
  private void requestPermissions(final Activity activity, PermissionCallback callback, String[] permissions, boolean requestIfNeeded, int permissionCode) {
    if (activity == null) {
      return;
    }
    Context context = activity.getApplicationContext();
    if (Build.VERSION.SDK_INT < 23) {
      invokeResult(callback, true);
      return;
    }

    List<String> missingPermissions = new ArrayList<String>();
    for (String permission : permissions) {
      Log.d("PermissionUtils", "Checking permission: " + permission);
      // Every permission in the group is checked, and only the missing ones are requested. For
      // example, if coarse location is already granted, only fine location is requested.
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        Log.d("PermissionUtils", "Missing permission: " + permission);
        missingPermissions.add(permission);
      }
    }

    if (missingPermissions.isEmpty()) {
      Log.d("PermissionUtils", "Permission(s) already granted");
      invokeResult(callback, true);
    } else {
      Log.d("PermissionUtils", "Permission(s) not yet granted.");
      if (requestIfNeeded) {
        Log.d("PermissionUtils", "Requesting needed permissions.");
        // Stored before the request is sent, because the answer arrives later through
        // onRequestPermissionsResult.
        pendingCallbacks.put(permissionCode, callback);
        ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[missingPermissions.size()]), permissionCode);
      } else {
        Log.d("PermissionUtils", "Permissions not being requested.");
        // With requestIfNeeded false, any missing permission is reported as a denial and no prompt
        // is shown.
        invokeDenied(callback);
      }
    }
  }

  /**
   * Both invoke helpers accept a null callback, so callers may pass none.
   */
  private void invokeDenied(PermissionCallback callback) {
    if (callback != null) {
      callback.onDenied();
    }
  }

  private void invokeResult(PermissionCallback callback, boolean isPermissionGranted) {
    if (callback != null) {
      callback.onResult(isPermissionGranted);
    }
  }

  /**
   * Only checks and never prompts; true only if both calendar permissions are granted.
   */
  public static boolean hasCalendarPermission(Context context) {
    return verifyPermissions(context, CALENDAR_PERMISSIONS);
  }

  /**
   * Stops at the first permission that is not granted.
   */
  private static boolean verifyPermissions(Context context, String[] permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        Log.d("PermissionUtils", "Missing permission(s) in verifyPermissions: " + permission);
        return false;
      }
    }

    Log.d("PermissionUtils", "Permissions were already granted");
    return true;
  }

  public void requestCalendarPermission(Activity activity, PermissionCallback callback, boolean requestIfNeeded, int permissionCode) {
    requestPermissions(activity, callback, CALENDAR_PERMISSIONS, requestIfNeeded, permissionCode);
  }

  public void requestLocationPermission(Activity activity, PermissionCallback callback, boolean requestIfNeeded, int permissionCode) {
    requestPermissions(activity, callback, LOCATION_PERMISSIONS, requestIfNeeded, permissionCode);
  }
  /**
   * Within this class onResult is only called with true; every refusal goes through onDenied
   * instead. A request code with no stored callback still runs the whole check, with a null
   * callback.
   */
  public void onRequestPermissionsResult(final Activity activity, int permissionCode, String[] permissions, int[] grantResults, PermissionListener permissionListener) {
    PermissionCallback callback = pendingCallbacks.get(permissionCode);
    pendingCallbacks.remove(permissionCode);

    Log.d("PermissionUtils", "Permissions resolved for request #" + permissionCode + ": " + grantResults.length);
    // The system returns empty arrays when the request was interrupted, and this is treated as a
    // denial.
    if (grantResults.length == 0) {
      invokeDenied(callback);
      return;
    }
    // Stops at the first refused permission, so a later entry's result never changes the outcome.
    for (int i = 0; i < grantResults.length; i++) {
      Log.d("PermissionUtils", "Permission resolved: " + permissions[i] + "(" + grantResults[i] + " = " + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? "GRANTED" : "NOT GRANTED") + ")");
      final boolean permissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
      if (!permissionGranted) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
            //user check never ask again
            if (permissionCode == 783) {
              showSettingsDialog(activity.getString(ErrorMessages.title783), activity.getString(ErrorMessages.title783), activity, permissionListener, permissionCode);
            } else if (permissionCode == 784) {
              showSettingsDialog(activity.getString(ErrorMessages.title784), activity.getString(ErrorMessages.title784), activity, permissionListener, permissionCode);
            } else if (permissionCode == 786) {
              showSettingsDialog(activity.getString(ErrorMessages.title786), activity.getString(ErrorMessages.title786), activity, permissionListener, permissionCode);
            } else if (permissionCode == 785) {
              // Unlike the three cases above, this one passes a separate message string as the
              // second argument.
              showSettingsDialog(activity.getString(ErrorMessages.title785), activity.getString(ErrorMessages.message785), activity, permissionListener, permissionCode);
            }
            // In this case onDenied is not called; the outcome reaches the caller only through the
            // listener, once a dialog button is pressed.
            return;
          } else {
            //simply denied
            if (permissionListener != null) {
              permissionListener.onPermissionResult(permissionCode, PermissionDenial.NORMAL_DENIED);
            }
            Log.d("PermissionUtils", "Permission simply denied");
          }
        }
        // Below API 23 the rationale check is skipped, so the listener is not told and only
        // onDenied runs.
        invokeDenied(callback);
        return;
      }
    }

    Log.d("PermissionUtils", "All requested permissions granted for request #" + permissionCode);
    invokeResult(callback, true);

  }

  /**
   * The message joins the prefix, title, app name, location and suffix, then repeats location
   * before " on.". Any exception while building or showing the dialog is caught and ignored, so
   * the caller gets no signal.
   */
  public static void showSettingsDialog(String title, String location, Context context, PermissionListener permissionListener, int permissionCode) {
    try {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(context.getString(ErrorMessages.appName));
      String message = context.getString(ErrorMessages.messagePrefix) + " " + title + " " +
              context.getString(ErrorMessages.appName) + " " + location + " " +
              context.getString(ErrorMessages.messageSuffix) + " " + location + " on.";
      builder.setMessage(message);
      // Not cancelable, so the user has to pick one of the two buttons.
      builder.setCancelable(false);
      builder.setNegativeButton(context.getString(ErrorMessages.cancel), (dialog, which) -> {
        if (permissionListener != null) {
          // The Cancel button is the only path in this class that reports PERMANENT_DENIED.
          permissionListener.onPermissionResult(permissionCode, PermissionDenial.PERMANENT_DENIED);
        }
        dialog.cancel();
      });
      builder.setPositiveButton(context.getString(ErrorMessages.openSettings), (dialog, which) -> {
        //deeplink to setting screen
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Targets this app's own details screen in system settings, where the user can grant the
        // permission by hand.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        ((AppCompatActivity) context).startActivityForResult(intent, permissionCode);
      });
      // If a dialog is already showing, the new builder is dropped and the existing dialog stays
      // on screen.
      if (dialog == null) {
        dialog = builder.create();
        dialog.show();
      } else if(!dialog.isShowing()) {
        dialog = builder.create();
        dialog.show();
      }
      // Buttons are only available after show(), so they are recolored here rather than on the
      // builder.
      Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
      negativeButton.setTextColor(getColor(ColorResIds.textColor, context));
      Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      positiveButton.setTextColor(getColor(ColorResIds.textColor, context));
    } catch (Exception e) {
    }
  }
  /**
   * Resolves a color resource id to a color value for this context.
   */
  public static int getColor(int id, Context context) {
    return ContextCompat.getColor(context, id);
  }

  interface PermissionCode {
  }
}
