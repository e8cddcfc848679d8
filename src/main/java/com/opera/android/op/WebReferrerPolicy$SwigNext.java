/*
 * Static counter used to number WebReferrerPolicy constants. It is never instantiated.
 */
package com.opera.android.op;

class WebReferrerPolicy$SwigNext {
  static int next = 0;

  private WebReferrerPolicy$SwigNext() {
  }
}
