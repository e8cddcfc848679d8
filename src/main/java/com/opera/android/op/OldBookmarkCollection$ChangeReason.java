/*
 * Mirrors a native bookmark change-reason enum. Each constant carries an int that is sent to
 * native code and turned back into a constant by swigToEnum. The counter lives in a separate class
 * because a Java enum constructor may not read the enum's own non-constant static fields.
 */
package com.opera.android.op;

// Only CHANGE_REASON_OTHER is known; its value is a guess.
public enum OldBookmarkCollection$ChangeReason {
  /**
   * This constant uses the no-arg constructor, so it takes next (0) and leaves next at 1.
   */
  CHANGE_REASON_OTHER;

  public final int swigValue() {
    return swigValue;
  }

  public static OldBookmarkCollection$ChangeReason swigToEnum(int swigValue) {
    OldBookmarkCollection$ChangeReason[] swigValues = OldBookmarkCollection$ChangeReason.class.getEnumConstants();
    // Fast path: when values run 0, 1, 2 in declaration order, each value is its own index, so 0
    // returns CHANGE_REASON_OTHER at once. Otherwise the code scans all constants and throws for
    // an unknown value such as 5.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (OldBookmarkCollection$ChangeReason swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + OldBookmarkCollection$ChangeReason.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private OldBookmarkCollection$ChangeReason() {
    this.swigValue = OldBookmarkCollection$ChangeReason$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private OldBookmarkCollection$ChangeReason(int swigValue) {
    this.swigValue = swigValue;
    // Constants that come later without a value continue counting from one past this explicit
    // value.
    OldBookmarkCollection$ChangeReason$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private OldBookmarkCollection$ChangeReason(OldBookmarkCollection$ChangeReason swigEnum) {
    this.swigValue = swigEnum.swigValue;
    OldBookmarkCollection$ChangeReason$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
