/*
 * Holds the counter that numbers PrivateRegistryFilter constants. Its private constructor means it
 * cannot be instantiated.
 */
package com.opera.android.op;

class PrivateRegistryFilter$SwigNext {
  static int next = 0;

  private PrivateRegistryFilter$SwigNext() {
  }
}
