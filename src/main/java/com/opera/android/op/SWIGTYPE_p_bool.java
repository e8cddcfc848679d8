/*
 * Opaque holder for a native pointer with no ownership or cleanup, and a null holder maps to
 * pointer 0.
 */
package com.opera.android.op;

public class SWIGTYPE_p_bool {
  private long swigCPtr;
  
  public SWIGTYPE_p_bool(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  public SWIGTYPE_p_bool() {
    swigCPtr = 0;
  }
  
  public static long getCPtr(SWIGTYPE_p_bool obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
