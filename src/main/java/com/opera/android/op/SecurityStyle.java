/*
 * Mirrors a native enumeration with constants that each carry an int value taken from a shared
 * counter. All four constants here use the no-argument constructor, so they get the values 0 to 3
 * in declaration order.
 */
package com.opera.android.op;

public enum SecurityStyle {
  SECURITY_STYLE_UNKNOWN,
  SECURITY_STYLE_UNAUTHENTICATED,
  SECURITY_STYLE_AUTHENTICATION_BROKEN,
  SECURITY_STYLE_AUTHENTICATED;

  public final int swigValue() {
    return swigValue;
  }

  public static SecurityStyle swigToEnum(int swigValue) {
    SecurityStyle[] swigValues = SecurityStyle.class.getEnumConstants();
    // The fast path works when a value equals its ordinal. Any other value goes to a linear scan,
    // and an unknown value such as 7 throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SecurityStyle swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SecurityStyle.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SecurityStyle() {
    // Takes the current counter value and then advances the counter by one.
    this.swigValue = SecurityStyle$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SecurityStyle(int swigValue) {
    this.swigValue = swigValue;
    SecurityStyle$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SecurityStyle(SecurityStyle swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SecurityStyle$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
