/*
 * Opaque handle to a native layer renderer, used only to carry its pointer and to compare and hash
 * wrappers.
 */
package com.opera.android.op;

public class ContentViewLayerRenderer {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ContentViewLayerRenderer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ContentViewLayerRenderer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * There is no finalizer, so dropping the wrapper frees nothing; an owning wrapper throws here.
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
    return obj instanceof ContentViewLayerRenderer && ((ContentViewLayerRenderer) obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int) swigCPtr;
  }
  
}
