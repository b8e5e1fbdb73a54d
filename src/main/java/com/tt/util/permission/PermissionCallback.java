/*
 * Base callback with empty hooks; subclasses override only the outcomes they need.
 */
package com.tt.util.permission;

public abstract class PermissionCallback {
  public void onDenied() {}

  public void onResult(boolean isPermissionGranted) {}
}
