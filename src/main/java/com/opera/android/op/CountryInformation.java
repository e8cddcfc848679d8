/*
 * Java view of a native country-information struct. Each getter and setter forwards to a JNI call
 * with the stored pointer. The no-argument constructor allocates a native object that this wrapper
 * owns and frees on delete or on finalization.
 */
package com.opera.android.op;

public class CountryInformation {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CountryInformation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CountryInformation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization frees owned native memory if delete was never called. Repeat calls do nothing,
   * because delete zeroes the pointer.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared before the native free, so the object is freed at most once.
        OpJNI.delete_CountryInformation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof CountryInformation) && ((CountryInformation)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public CountryInformation() {
    this(OpJNI.new_CountryInformation(), true);
  }

  public void setMobile_country_code(String value) {
    OpJNI.CountryInformation_mobile_country_code_set(swigCPtr, this, value);
  }

  public String getMobile_country_code() {
    return OpJNI.CountryInformation_mobile_country_code_get(swigCPtr, this);
  }

  public void setMobile_network_code(String value) {
    OpJNI.CountryInformation_mobile_network_code_set(swigCPtr, this, value);
  }

  public String getMobile_network_code() {
    return OpJNI.CountryInformation_mobile_network_code_get(swigCPtr, this);
  }

  public void setIs_mobile_connection(boolean value) {
    OpJNI.CountryInformation_is_mobile_connection_set(swigCPtr, this, value);
  }

  public boolean getIs_mobile_connection() {
    return OpJNI.CountryInformation_is_mobile_connection_get(swigCPtr, this);
  }

}
