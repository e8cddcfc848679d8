/*
 * Counter that numbers WebAudioElementPlayState constants. Its private constructor blocks
 * instances.
 */
package com.opera.android.op;

class WebAudioElementPlayState$SwigNext {
  static int next = 0;

  private WebAudioElementPlayState$SwigNext() {
  }
}
