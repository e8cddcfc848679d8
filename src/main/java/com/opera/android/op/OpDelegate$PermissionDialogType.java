/*
 * Maps native permission dialog kinds to Java constants with int values drawn from a shared
 * counter. As declared, they take 0, 1 and 2 and leave the counter at 3. swigToEnum returns the
 * constant for an int, checking the array slot first and then scanning.
 */
package com.opera.android.op;

public enum OpDelegate$PermissionDialogType {
  GeolocationPermission,
  UserMediaPermission,
  QuotaPermission;

  public final int swigValue() {
    return swigValue;
  }

  public static OpDelegate$PermissionDialogType swigToEnum(int swigValue) {
    OpDelegate$PermissionDialogType[] swigValues = OpDelegate$PermissionDialogType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (OpDelegate$PermissionDialogType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + OpDelegate$PermissionDialogType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private OpDelegate$PermissionDialogType() {
    this.swigValue = OpDelegate$PermissionDialogType$SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private OpDelegate$PermissionDialogType(int swigValue) {
    // An explicit value also moves the counter to value+1, so a constant declared after one set to
    // 10 would get 11.
    this.swigValue = swigValue;
    OpDelegate$PermissionDialogType$SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private OpDelegate$PermissionDialogType(OpDelegate$PermissionDialogType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    OpDelegate$PermissionDialogType$SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;
}
