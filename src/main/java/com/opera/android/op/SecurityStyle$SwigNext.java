/*
 * Shared counter that supplies the next implicit value while the enum constants initialize.
 */
package com.opera.android.op;

class SecurityStyle$SwigNext {
  static int next = 0;

  private SecurityStyle$SwigNext() {
  }
}
