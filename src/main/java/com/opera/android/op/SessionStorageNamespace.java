/*
 * Wraps a native namespace pointer, with equality by address. Its native destructor cannot be
 * called from Java.
 */
package com.opera.android.op;

public class SessionStorageNamespace {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public SessionStorageNamespace(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SessionStorageNamespace obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * An owning wrapper clears its ownership and then throws UnsupportedOperationException, so its
   * pointer stays set. A non-owning wrapper just zeroes its pointer.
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
    return (obj instanceof SessionStorageNamespace) && ((SessionStorageNamespace)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
