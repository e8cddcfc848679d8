/*
 * Wraps a native GPU data manager that is reached only through the static GetInstance(), which
 * returns a non-owning wrapper, or null when the native side returns 0. Through that wrapper
 * callers read GPU info, request complete info and register or remove observers. Each observer is
 * passed both as its native pointer (0 for null) and as the Java object.
 */
package com.opera.android.op;

public class GpuDataManager {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public GpuDataManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GpuDataManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * No finalizer is declared, and an owning wrapper cannot be released: delete() clears the flag
   * and throws, so only a second call zeroes the pointer.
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
    return (obj instanceof GpuDataManager) && ((GpuDataManager)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public static GpuDataManager GetInstance() {
    long cPtr = OpJNI.GpuDataManager_GetInstance();
    return (cPtr == 0) ? null : new GpuDataManager(cPtr, false);
  }

  public GPUInfo GetGPUInfo() {
    // The GPUInfo wrapper is marked as owner of the native result, so its own release path is
    // responsible for freeing it.
    return new GPUInfo(OpJNI.GpuDataManager_GetGPUInfo(swigCPtr, this), true);
  }

  public void RequestCompleteGpuInfoIfNeeded() {
    OpJNI.GpuDataManager_RequestCompleteGpuInfoIfNeeded(swigCPtr, this);
  }

  public void AddObserver(GpuDataManagerObserver observer) {
    OpJNI.GpuDataManager_AddObserver(swigCPtr, this, GpuDataManagerObserver.getCPtr(observer), observer);
  }

  public void RemoveObserver(GpuDataManagerObserver observer) {
    OpJNI.GpuDataManager_RemoveObserver(swigCPtr, this, GpuDataManagerObserver.getCPtr(observer), observer);
  }

}
