/*
 * Wraps a native suggestion provider pointer, with identity by pointer value and no finalizer.
 * delete() on an owning wrapper clears ownership and throws UnsupportedOperationException. The
 * pointer stays set until a second call zeroes it.
 */
package com.opera.android.op;

public class SuggestionProvider {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SuggestionProvider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SuggestionProvider obj) {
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
    return (obj instanceof SuggestionProvider) && ((SuggestionProvider)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
