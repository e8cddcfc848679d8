/*
 * Holds a native data object built from a Java byte array, which this wrapper then owns and frees
 * on delete or finalize. size reports the native length as a long, and getBytes fills a
 * caller-supplied array. OpSkiaUtils.Encode produces these objects and OpSkiaUtils.Decode consumes
 * them.
 */
package com.opera.android.op;

public class OpSkData {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpSkData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpSkData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpSkData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpSkData && ((OpSkData)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public OpSkData(byte[] buffer) {
    this(OpJNI.new_OpSkData(buffer), true);
  }
  
  public long size() {
    return OpJNI.OpSkData_size(swigCPtr, this);
  }
  
  /**
   * No length check happens here, because the array passes straight to native code.
   */
  public void getBytes(byte[] bytes) {
    OpJNI.OpSkData_getBytes(swigCPtr, this, bytes);
  }

}
