/*
 * Wraps a native point by pointer. Point(x, y) creates one through OpJNI and owns it, so delete or
 * finalization frees it once.
 */
package com.opera.android.op;

public class Point {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Point(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Zeroing swigCPtr makes later calls no-ops, and getCPtr then returns 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_Point(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof Point) && ((Point)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Point(int x, int y) {
    this(OpJNI.new_Point(x, y), true);
  }

}
