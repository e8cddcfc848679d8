/*
 * Opaque handle to a native color chooser, compared and hashed by pointer value and offering no
 * operations.
 */
package com.opera.android.op;

public class ColorChooser {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ColorChooser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ColorChooser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof ColorChooser && ((ColorChooser) obj).swigCPtr == swigCPtr;
  }
  
  /**
   * Uses the low 32 bits of the pointer, so equal wrappers always share a hash.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
  
}
