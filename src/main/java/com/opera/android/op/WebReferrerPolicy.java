/*
 * Converts referrer policies to and from the integers exchanged with OpJNI. Counting from 0 in
 * declaration order, the Always, Default, Never and Origin constants carry 0 to 3.
 */
package com.opera.android.op;

// The value order is a guess.
public enum WebReferrerPolicy {
  WebReferrerPolicyAlways,
  WebReferrerPolicyDefault,
  WebReferrerPolicyNever,
  WebReferrerPolicyOrigin;

  public final int swigValue() {
    return swigValue;
  }

  public static WebReferrerPolicy swigToEnum(int swigValue) {
    WebReferrerPolicy[] swigValues = WebReferrerPolicy.class.getEnumConstants();
    // A value of 2 resolves at once to WebReferrerPolicyNever, because its stored value matches
    // its index. A value of 7 matches nothing and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WebReferrerPolicy swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WebReferrerPolicy.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WebReferrerPolicy() {
    this.swigValue = WebReferrerPolicy$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WebReferrerPolicy(int swigValue) {
    this.swigValue = swigValue;
    WebReferrerPolicy$SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's value and moves the counter past it. Two constants can then share
   * one value, and swigToEnum returns only one of them.
   */
  @SuppressWarnings("unused")
  private WebReferrerPolicy(WebReferrerPolicy swigEnum) {
    this.swigValue = swigEnum.swigValue;
    WebReferrerPolicy$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
