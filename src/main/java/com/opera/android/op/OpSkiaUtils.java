/*
 * Static helpers that move bitmaps between Java objects and native SkBitmap handles, encode a
 * bitmap to OpSkData and decode it back, report its format, and scale, crop or sample colors over
 * a rectangle. Each helper passes the bitmap's native handle together with the wrapper. Helpers
 * that return native objects map handle 0 to null and otherwise give the caller an owning wrapper,
 * which frees the result on delete or finalize.
 */
package com.opera.android.op;

public class OpSkiaUtils {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public OpSkiaUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(OpSkiaUtils obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_OpSkiaUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    return obj instanceof OpSkiaUtils && ((OpSkiaUtils)obj).swigCPtr == swigCPtr;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public static void CopyToJavaBitmap(SkBitmap bitmap, Object javaBitmap) {
    OpJNI.OpSkiaUtils_CopyToJavaBitmap(SkBitmap.getCPtr(bitmap), bitmap, javaBitmap);
  }
  
  public static SkBitmap CreateFromJavaBitmap(Object javaBitmap) {
    long cPtr = OpJNI.OpSkiaUtils_CreateFromJavaBitmap(javaBitmap);
    return (cPtr == 0) ? null : new SkBitmap(cPtr, true);
  }
  
  public static OpSkData Encode(SkBitmap bitmap, int quality) {
    long cPtr = OpJNI.OpSkiaUtils_Encode(SkBitmap.getCPtr(bitmap), bitmap, quality);
    // quality is passed unchanged to native code, and a failed encode returns null.
    return (cPtr == 0) ? null : new OpSkData(cPtr, true);
  }
  
  public static SkBitmap Decode(OpSkData data) {
    long cPtr = OpJNI.OpSkiaUtils_Decode(OpSkData.getCPtr(data), data);
    return (cPtr == 0) ? null : new SkBitmap(cPtr, true);
  }
  
  public static AndroidBitmapFormat GetFormat(SkBitmap bitmap) {
    // swigToEnum turns the native int into an AndroidBitmapFormat constant.
    return AndroidBitmapFormat.swigToEnum(OpJNI.OpSkiaUtils_GetFormat(SkBitmap.getCPtr(bitmap), bitmap));
  }
  
  /**
   * Scale and DrawScaled write into a Java destination bitmap object and return the native success
   * flag.
   */
  public static boolean Scale(SkBitmap bitmap, Object dstBitmap) {
    return OpJNI.OpSkiaUtils_Scale(SkBitmap.getCPtr(bitmap), bitmap, dstBitmap);
  }
  
  public static boolean DrawScaled(SkBitmap bitmap, Object dstBitmap, int x1, int y1, int x2, int y2) {
    return OpJNI.OpSkiaUtils_DrawScaled(SkBitmap.getCPtr(bitmap), bitmap, dstBitmap, x1, y1, x2, y2);
  }
  
  /**
   * The rectangle is given by corners (x1,y1) and (x2,y2), passed unchanged, and the result is a
   * new owned bitmap or null.
   */
  public static SkBitmap Crop(SkBitmap bitmap, int x1, int y1, int x2, int y2) {
    long cPtr = OpJNI.OpSkiaUtils_Crop(SkBitmap.getCPtr(bitmap), bitmap, x1, y1, x2, y2);
    return (cPtr == 0) ? null : new SkBitmap(cPtr, true);
  }
  
  /**
   * AverageColor and HistogramColor return the native int result computed over the same corner
   * rectangle.
   */
  public static int AverageColor(SkBitmap bitmap, int x1, int y1, int x2, int y2) {
    return OpJNI.OpSkiaUtils_AverageColor(SkBitmap.getCPtr(bitmap), bitmap, x1, y1, x2, y2);
  }
  
  public static int HistogramColor(SkBitmap bitmap, int x1, int y1, int x2, int y2) {
    return OpJNI.OpSkiaUtils_HistogramColor(SkBitmap.getCPtr(bitmap), bitmap, x1, y1, x2, y2);
  }

  public OpSkiaUtils() {
    this(OpJNI.new_OpSkiaUtils(), true);
  }

}
