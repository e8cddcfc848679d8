/*
 * Holds a native pointer whose native object cannot be destroyed from Java. delete() on a
 * non-owning wrapper just clears the pointer; on an owning one it drops ownership and throws.
 * Equality and the hash compare the pointer, so two wrappers of the same native object are equal.
 */
package com.opera.android.op;

public class BrowserContext {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public BrowserContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BrowserContext obj) {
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
    return (obj instanceof BrowserContext) && ((BrowserContext)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
