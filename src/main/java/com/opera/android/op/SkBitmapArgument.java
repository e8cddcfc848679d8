/*
 * Extends OpArguments with a bitmap field stored on the native side. The base class receives the
 * pointer returned by OpJNI.SkBitmapArgument_SWIGUpcast, while this class keeps its own. getBitmap
 * returns null for a zero pointer and otherwise a non-owning SkBitmap, so that wrapper never frees
 * the bitmap.
 */
package com.opera.android.op;

public class SkBitmapArgument extends OpArguments {
  private transient long swigCPtr;

  public SkBitmapArgument(long cPtr, boolean cMemoryOwn) {
    super(OpJNI.SkBitmapArgument_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SkBitmapArgument obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is the inherited field, so it is already false when super.delete() runs after the
   * native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_SkBitmapArgument(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof SkBitmapArgument) && ((SkBitmapArgument)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public SkBitmapArgument() {
    this(OpJNI.new_SkBitmapArgument(), true);
  }

  public void setBitmap(SkBitmap value) {
    OpJNI.SkBitmapArgument_bitmap_set(swigCPtr, this, SkBitmap.getCPtr(value), value);
  }

  public SkBitmap getBitmap() {
    long cPtr = OpJNI.SkBitmapArgument_bitmap_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SkBitmap(cPtr, false);
  }

}
