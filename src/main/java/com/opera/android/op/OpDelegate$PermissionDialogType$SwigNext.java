/*
 * Holds the running counter that numbers PermissionDialogType constants as they are built.
 */
package com.opera.android.op;

class OpDelegate$PermissionDialogType$SwigNext {
  private OpDelegate$PermissionDialogType$SwigNext() {
  }

  static int next = 0;
}
