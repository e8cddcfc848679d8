/*
 * Holds the running counter that AndroidBitmapFormat's constructors use to number constants
 * declared without values.
 */
package com.opera.android.op;

class AndroidBitmapFormat$SwigNext {
  static int next = 0;

  private AndroidBitmapFormat$SwigNext() {
  }
}
