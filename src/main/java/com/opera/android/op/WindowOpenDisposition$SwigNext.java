/*
 * Counter for the next implicit enum value, advanced as each constant is built.
 */
package com.opera.android.op;

class WindowOpenDisposition$SwigNext {
  static int next = 0;

  private WindowOpenDisposition$SwigNext() {
  }
}
