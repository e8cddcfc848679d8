/*
 * Holds the running counter that numbers MultipleChoiceDialogType constants as they are built.
 */
package com.opera.android.op;

class OpDelegate$MultipleChoiceDialogType$SwigNext {
  private OpDelegate$MultipleChoiceDialogType$SwigNext() {
  }

  static int next = 0;
}
