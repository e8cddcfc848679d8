/*
 * Maps native multiple-choice dialog kinds to Java constants that each carry an int value. The
 * values come from a counter in a separate holder class, because an enum constructor may not read
 * the enum's own non-constant static fields. swigToEnum turns an int back into its constant.
 */
package com.opera.android.op;

public enum OpDelegate$MultipleChoiceDialogType {
  AudioSource,
  VideoSource;

  public final int swigValue() {
    return swigValue;
  }

  public static OpDelegate$MultipleChoiceDialogType swigToEnum(int swigValue) {
    OpDelegate$MultipleChoiceDialogType[] swigValues = OpDelegate$MultipleChoiceDialogType.class.getEnumConstants();
    // When values match declaration order, the index lookup succeeds at once: 1 gives VideoSource;
    // otherwise a scan runs, and a value with no constant, such as 5, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (OpDelegate$MultipleChoiceDialogType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + OpDelegate$MultipleChoiceDialogType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private OpDelegate$MultipleChoiceDialogType() {
    this.swigValue = OpDelegate$MultipleChoiceDialogType$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private OpDelegate$MultipleChoiceDialogType(int swigValue) {
    this.swigValue = swigValue;
    OpDelegate$MultipleChoiceDialogType$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private OpDelegate$MultipleChoiceDialogType(OpDelegate$MultipleChoiceDialogType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    OpDelegate$MultipleChoiceDialogType$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
