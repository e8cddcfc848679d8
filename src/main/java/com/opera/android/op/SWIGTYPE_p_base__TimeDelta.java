/*
 * Carries an opaque native pointer that it never frees. The boolean argument is ignored, and the
 * no-argument constructor gives pointer 0.
 */
package com.opera.android.op;

public class SWIGTYPE_p_base__TimeDelta {
  private long swigCPtr;

  public SWIGTYPE_p_base__TimeDelta(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_base__TimeDelta() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_base__TimeDelta obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
