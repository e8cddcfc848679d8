/*
 * Java form of the native download states. The constants give no values, so the no-argument
 * constructor numbers them 0 to 3 in declaration order through the shared counter; swigToEnum maps
 * a native number back to its constant.
 */
package com.opera.android.op;

// The value order is a guess.
public enum DownloadItem$DownloadState {
  IN_PROGRESS,
  COMPLETE,
  CANCELLED,
  INTERRUPTED;

  public final int swigValue() {
    return swigValue;
  }

  public static DownloadItem$DownloadState swigToEnum(int swigValue) {
    DownloadItem$DownloadState[] swigValues = DownloadItem$DownloadState.class.getEnumConstants();
    // Since every value equals its ordinal, each valid value from 0 to 3 takes the direct lookup;
    // any other value goes through the search and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DownloadItem$DownloadState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DownloadItem$DownloadState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DownloadItem$DownloadState() {
    // Each constant takes the counter's current value and then advances it; for example, CANCELLED
    // gets 2.
    this.swigValue = DownloadItem$DownloadState$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DownloadItem$DownloadState(int swigValue) {
    this.swigValue = swigValue;
    DownloadItem$DownloadState$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DownloadItem$DownloadState(DownloadItem$DownloadState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    DownloadItem$DownloadState$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
