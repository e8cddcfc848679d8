/*
 * Mirrors a native enumeration. UNKNOWN is fixed at 0 and each later constant takes the next
 * counter value, so SUPPRESS_OPEN is 1 and CURRENT_TAB is 2, up to IGNORE_ACTION at 10.
 */
package com.opera.android.op;

public enum WindowOpenDisposition {
  UNKNOWN(0),
  SUPPRESS_OPEN,
  CURRENT_TAB,
  SINGLETON_TAB,
  NEW_FOREGROUND_TAB,
  NEW_BACKGROUND_TAB,
  NEW_POPUP,
  NEW_WINDOW,
  SAVE_TO_DISK,
  OFF_THE_RECORD,
  IGNORE_ACTION;

  public final int swigValue() {
    return swigValue;
  }

  public static WindowOpenDisposition swigToEnum(int swigValue) {
    WindowOpenDisposition[] swigValues = WindowOpenDisposition.class.getEnumConstants();
    // The range checks protect the array index. swigToEnum(4) returns NEW_FOREGROUND_TAB directly,
    // while 11 or -1 skips the fast path, scans and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WindowOpenDisposition swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WindowOpenDisposition.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WindowOpenDisposition() {
    // Takes the current counter value and then advances the counter by one.
    this.swigValue = WindowOpenDisposition$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WindowOpenDisposition(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past this value. For example, UNKNOWN(0) leaves the counter at 1 for
    // SUPPRESS_OPEN.
    WindowOpenDisposition$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WindowOpenDisposition(WindowOpenDisposition swigEnum) {
    this.swigValue = swigEnum.swigValue;
    WindowOpenDisposition$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
