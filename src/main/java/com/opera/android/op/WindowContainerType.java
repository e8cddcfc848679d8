/*
 * Mirrors a native enumeration. NORMAL is set to 0 explicitly, and each later constant takes the
 * next counter value, giving BACKGROUND 1, PERSISTENT 2 and MAX_VALUE 3.
 */
package com.opera.android.op;

public enum WindowContainerType {
  WINDOW_CONTAINER_TYPE_NORMAL(0),
  WINDOW_CONTAINER_TYPE_BACKGROUND,
  WINDOW_CONTAINER_TYPE_PERSISTENT,
  WINDOW_CONTAINER_TYPE_MAX_VALUE;

  public final int swigValue() {
    return swigValue;
  }

  public static WindowContainerType swigToEnum(int swigValue) {
    WindowContainerType[] swigValues = WindowContainerType.class.getEnumConstants();
    // Values equal ordinals here, so 0 to 3 hit the indexed fast path. Any other value falls
    // through the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WindowContainerType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WindowContainerType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WindowContainerType() {
    this.swigValue = WindowContainerType$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WindowContainerType(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past this value, so the next no-argument constant continues from it. For
    // example, NORMAL(0) sets the counter to 1.
    WindowContainerType$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WindowContainerType(WindowContainerType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    WindowContainerType$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
