/*
 * Receives the request code and the kind of denial when a permission request is refused.
 */
package com.tt.util.permission;

import com.tt.util.PermissionDenial;

public interface PermissionListener {
  void onPermissionResult(int requestCode, PermissionDenial permissionDenial);
}
