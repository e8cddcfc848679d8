/*
 * Maps each filter constant to the integer used with OpJNI: swigValue() gives the integer and
 * swigToEnum turns it back. Constants without an argument take the shared counter's next value,
 * counting from 0 in declaration order. EXCLUDE_PRIVATE_REGISTRIES therefore gets 0 and
 * INCLUDE_PRIVATE_REGISTRIES gets 1.
 */
package com.opera.android.op;

// The value order is a guess.
public enum PrivateRegistryFilter {
  EXCLUDE_PRIVATE_REGISTRIES,
  INCLUDE_PRIVATE_REGISTRIES;

  public final int swigValue() {
    return swigValue;
  }

  public static PrivateRegistryFilter swigToEnum(int swigValue) {
    PrivateRegistryFilter[] swigValues = PrivateRegistryFilter.class.getEnumConstants();
    // The index lookup succeeds when values equal positions. The scan covers values that were set
    // explicitly, and unknown values throw IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PrivateRegistryFilter swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PrivateRegistryFilter.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PrivateRegistryFilter() {
    this.swigValue = PrivateRegistryFilter$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PrivateRegistryFilter(int swigValue) {
    this.swigValue = swigValue;
    PrivateRegistryFilter$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PrivateRegistryFilter(PrivateRegistryFilter swigEnum) {
    this.swigValue = swigEnum.swigValue;
    PrivateRegistryFilter$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
