/*
 * Holds a native password form record and exposes each of its fields as a get/set pair that
 * forwards this wrapper's pointer to OpJNI. Strings and booleans cross by value, and URL fields
 * cross as GURL pointers. The scheme crosses as the integer kept by the nested Scheme enum. An
 * owning wrapper frees the record itself, on delete() or on finalization.
 */
package com.opera.android.op;

public class PasswordForm {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PasswordForm(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PasswordForm obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed after it. A later
   * call, such as the finalizer after an explicit delete(), therefore does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_PasswordForm(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof PasswordForm) && ((PasswordForm)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits of the pointer. Equal wrappers still hash alike, because
    // equals compares the full value.
    return (int)swigCPtr;
  }

  // Only SCHEME_HTML is used; its value is a guess.
  public enum Scheme {
    SCHEME_HTML;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * First tries the value as an index, which matches when constants are numbered 0, 1, 2 in
     * order. Otherwise it scans every constant and throws IllegalArgumentException when none
     * carries the value.
     */
    public static Scheme swigToEnum(int swigValue) {
      Scheme[] swigValues = Scheme.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Scheme swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Scheme.class + " with value " + swigValue);
    }

    /**
     * Numbers a constant with the counter's next value, so constants declared without an argument
     * count up from 0 in declaration order.
     */
    @SuppressWarnings("unused")
    private Scheme() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * An explicit value also moves the counter, so a following constant without an argument gets
     * that value plus one, for example 5 then 6.
     */
    @SuppressWarnings("unused")
    private Scheme(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Scheme(Scheme swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a holder class because an enum constructor may not read the enum's own
     * static fields, which are not yet initialized while the constants are being built.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  public PasswordForm() {
    this(OpJNI.new_PasswordForm(), true);
  }

  public void setSignon_realm(String value) {
    OpJNI.PasswordForm_signon_realm_set(swigCPtr, this, value);
  }

  public String getSignon_realm() {
    return OpJNI.PasswordForm_signon_realm_get(swigCPtr, this);
  }

  public void setOrigin(GURL value) {
    OpJNI.PasswordForm_origin_set(swigCPtr, this, GURL.getCPtr(value), value);
  }

  public GURL getOrigin() {
    // The URL is wrapped with ownership false, so this GURL never frees it. A zero pointer gives
    // null.
    long cPtr = OpJNI.PasswordForm_origin_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GURL(cPtr, false);
  }

  public void setAction(GURL value) {
    OpJNI.PasswordForm_action_set(swigCPtr, this, GURL.getCPtr(value), value);
  }

  public GURL getAction() {
    long cPtr = OpJNI.PasswordForm_action_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GURL(cPtr, false);
  }

  /**
   * A null value throws NullPointerException here, before any native call.
   */
  public void setScheme(PasswordForm.Scheme value) {
    OpJNI.PasswordForm_scheme_set(swigCPtr, this, value.swigValue());
  }

  /**
   * An integer that no Scheme constant carries makes swigToEnum throw IllegalArgumentException.
   */
  public PasswordForm.Scheme getScheme() {
    return PasswordForm.Scheme.swigToEnum(OpJNI.PasswordForm_scheme_get(swigCPtr, this));
  }

  public void setUsername_value(String value) {
    OpJNI.PasswordForm_username_value_set(swigCPtr, this, value);
  }

  public String getUsername_value() {
    return OpJNI.PasswordForm_username_value_get(swigCPtr, this);
  }

  public void setPassword_value(String value) {
    OpJNI.PasswordForm_password_value_set(swigCPtr, this, value);
  }

  public String getPassword_value() {
    return OpJNI.PasswordForm_password_value_get(swigCPtr, this);
  }

  public void setUsername_element(String value) {
    OpJNI.PasswordForm_username_element_set(swigCPtr, this, value);
  }

  public String getUsername_element() {
    return OpJNI.PasswordForm_username_element_get(swigCPtr, this);
  }

  public void setPassword_element(String value) {
    OpJNI.PasswordForm_password_element_set(swigCPtr, this, value);
  }

  public String getPassword_element() {
    return OpJNI.PasswordForm_password_element_get(swigCPtr, this);
  }

  public void setSubmit_element(String value) {
    OpJNI.PasswordForm_submit_element_set(swigCPtr, this, value);
  }

  public String getSubmit_element() {
    return OpJNI.PasswordForm_submit_element_get(swigCPtr, this);
  }

  public void setSsl_valid(boolean value) {
    OpJNI.PasswordForm_ssl_valid_set(swigCPtr, this, value);
  }

  public boolean getSsl_valid() {
    return OpJNI.PasswordForm_ssl_valid_get(swigCPtr, this);
  }

}
