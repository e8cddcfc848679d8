/*
 * Carries an opaque native pointer with no ownership or cleanup. getCPtr gives 0 for null or for
 * an instance built with no arguments.
 */
package com.opera.android.op;

public class SWIGTYPE_p_uint64 {
  private long swigCPtr;

  public SWIGTYPE_p_uint64(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_uint64() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_uint64 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
