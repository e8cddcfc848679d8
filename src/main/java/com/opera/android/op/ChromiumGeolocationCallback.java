/*
 * Holds a pointer to a native geolocation callback and makes no native calls of its own; equality
 * and hashing follow the pointer.
 */
package com.opera.android.op;

public class ChromiumGeolocationCallback {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ChromiumGeolocationCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ChromiumGeolocationCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * An owning wrapper clears its flag and throws, leaving the pointer set; a non-owning one just
   * zeroes the pointer.
   */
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
    return obj instanceof ChromiumGeolocationCallback && ((ChromiumGeolocationCallback) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
}
