/*
 * Wraps a native bitmap whose width, height, reset and emptiness queries go through OpJNI with
 * this pointer. An owning wrapper frees the bitmap once, on delete() or on finalization. Wrappers
 * made with ownership false, such as those from SkBitmapArgument.getBitmap, never free it.
 */
package com.opera.android.op;

public class SkBitmap {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SkBitmap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SkBitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_SkBitmap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof SkBitmap) && ((SkBitmap)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public int width() {
    return OpJNI.SkBitmap_width(swigCPtr, this);
  }

  public int height() {
    return OpJNI.SkBitmap_height(swigCPtr, this);
  }

  public void reset() {
    OpJNI.SkBitmap_reset(swigCPtr, this);
  }

  public boolean empty() {
    return OpJNI.SkBitmap_empty(swigCPtr, this);
  }

}
