/*
 * Maps native bitmap-format numbers to Java constants. Each constant stores its explicit native
 * value, and swigToEnum turns a native value back into its constant.
 */
package com.opera.android.op;

public enum AndroidBitmapFormat {
  ANDROID_BITMAP_FORMAT_NONE(0),
  ANDROID_BITMAP_FORMAT_RGBA_8888(1),
  ANDROID_BITMAP_FORMAT_RGB_565(4),
  ANDROID_BITMAP_FORMAT_RGBA_4444(7),
  ANDROID_BITMAP_FORMAT_A_8(8);

  public final int swigValue() {
    return swigValue;
  }

  public static AndroidBitmapFormat swigToEnum(int swigValue) {
    AndroidBitmapFormat[] swigValues = AndroidBitmapFormat.class.getEnumConstants();
    // The fast path indexes by value and works only when the value equals the ordinal, as for NONE
    // (0) and RGBA_8888 (1). Values 4, 7 and 8 fail the check or fall outside the array, so they
    // go to the linear search.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AndroidBitmapFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // An unknown value, such as 2, throws rather than returning null.
    throw new IllegalArgumentException("No enum " + AndroidBitmapFormat.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AndroidBitmapFormat() {
    this.swigValue = AndroidBitmapFormat$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AndroidBitmapFormat(int swigValue) {
    this.swigValue = swigValue;
    AndroidBitmapFormat$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AndroidBitmapFormat(AndroidBitmapFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    AndroidBitmapFormat$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
