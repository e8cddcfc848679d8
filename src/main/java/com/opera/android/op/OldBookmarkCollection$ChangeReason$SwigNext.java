/*
 * Holds the counter that numbers ChangeReason constants declared without an explicit value; the
 * counter starts at 0.
 */
package com.opera.android.op;

class OldBookmarkCollection$ChangeReason$SwigNext {
  static int next = 0;

  private OldBookmarkCollection$ChangeReason$SwigNext() {
  }
}
