/*
 * The static FixupURL turns user text plus a desired top-level domain into a URL string through
 * native code, so it needs no instance. The instance part only creates and owns a native object,
 * which delete() or the finalizer frees once.
 */
package com.opera.android.op;

public class OpURLFixerUpper {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OpURLFixerUpper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OpURLFixerUpper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpURLFixerUpper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof OpURLFixerUpper) && ((OpURLFixerUpper)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public static String FixupURL(String text, String desired_tld) {
    // Both strings are handed to native code unchanged, and the native result is returned as is.
    return OpJNI.OpURLFixerUpper_FixupURL(text, desired_tld);
  }

  public OpURLFixerUpper() {
    this(OpJNI.new_OpURLFixerUpper(), true);
  }

}
